package com.bridebex.sts.ws.model.sports_radar.standing;

import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * A season-standings answer. NHL and college basketball standings list conferences (NHL ones
 * with their divisions); college hockey standings list divisions with their conferences. Both are
 * the conference-package types, so the lists can be handed on to the standings screens as they are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "conferences",
        "divisions"
})
public class StandingsResponse implements Serializable {

    @JsonProperty("conferences")
    private List<Conference> conferences = null;
    @JsonProperty("divisions")
    private List<Division> divisions = null;

    @JsonProperty("conferences")
    public List<Conference> getConferences() {
        return conferences;
    }

    @JsonProperty("conferences")
    public void setConferences(List<Conference> conferences) {
        this.conferences = conferences;
    }

    @JsonProperty("divisions")
    public List<Division> getDivisions() {
        return divisions;
    }

    @JsonProperty("divisions")
    public void setDivisions(List<Division> divisions) {
        this.divisions = divisions;
    }

}
