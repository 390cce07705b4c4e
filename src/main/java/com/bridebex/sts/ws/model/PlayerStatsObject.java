/*
 * Carries one player statistics entry read from JSON, with every value held as text except the
 * is_header flag. Each field is bound by its @JsonProperty name, unknown keys are ignored, and
 * null fields are left out when written. The class has no behaviour beyond its getters and
 * setters.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PlayerStatsObject implements Serializable {

    public PlayerStatsObject() {
    }

    @JsonProperty("team")
    private String team;

    @JsonProperty("player")
    private String player;

    /**
     * Kept as a String like the rest of the fields; the class does not check or transform its
     * content, so whatever the JSON holds reaches the getter unchanged.
     */
    @JsonProperty("embedded_code")
    private String embedded_code;

    @JsonProperty("season")
    private String season;

    @JsonProperty("country")
    private String country;

    @JsonProperty("competition")
    private String competition;

    @JsonProperty("week")
    private String week;

    @JsonProperty("match")
    private String match;


    /**
     * match_date is plain text, not a Date, so any ordering or formatting is up to the caller.
     */
    @JsonProperty("match_date")
    private String match_date;

    /**
     * This is a primitive boolean, so it is always written, even under NON_NULL, and a missing key
     * leaves it false.
     */
    @JsonProperty("is_header")
    private boolean is_header;


    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getEmbedded_code() {
        return embedded_code;
    }

    public void setEmbedded_code(String embedded_code) {
        this.embedded_code = embedded_code;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public boolean isIs_header() {
        return is_header;
    }

    public void setIs_header(boolean is_header) {
        this.is_header = is_header;
    }
}
