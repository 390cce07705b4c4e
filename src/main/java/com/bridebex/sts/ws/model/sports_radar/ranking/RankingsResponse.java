package com.bridebex.sts.ws.model.sports_radar.ranking;

import com.bridebex.sts.ws.model.sports_radar.ranking.nhl.Conference;
import com.bridebex.sts.ws.model.sports_radar.ranking.nhl.Team;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A rankings answer. College polls list rankings; NHL rankings list conferences, whose divisions
 * hold the ranked teams. teamsForNhl is no part of the answer: the rankings screen fills it with the
 * NHL teams in conference and division order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rankings",
        "conferences"
})
public class RankingsResponse implements Serializable {

    @JsonProperty("rankings")
    private List<Ranking> rankings = null;
    @JsonProperty("conferences")
    private List<Conference> conferences = null;
    @JsonIgnore
    private ArrayList<Team> teamsForNhl;

    @JsonProperty("rankings")
    public List<Ranking> getRankings() {
        return rankings;
    }

    @JsonProperty("rankings")
    public void setRankings(List<Ranking> rankings) {
        this.rankings = rankings;
    }

    @JsonProperty("conferences")
    public List<Conference> getConferences() {
        return conferences;
    }

    @JsonProperty("conferences")
    public void setConferences(List<Conference> conferences) {
        this.conferences = conferences;
    }

    @JsonIgnore
    public ArrayList<Team> getTeamsForNhl() {
        return teamsForNhl;
    }

    @JsonIgnore
    public void setTeamsForNhl(ArrayList<Team> teamsForNhl) {
        this.teamsForNhl = teamsForNhl;
    }

}
