/*
 * Carries up to five filter strings for a widget request. Each stays null until its setter runs,
 * and NON_NULL leaves any null one out of the written JSON. So a call that sets only sport and
 * country sends just those two keys, plus any set fields of RequestObject.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body of the game-score widget calls (getCompetitions, getMatches,
 * getTeamsForPlayerWidget, getPlayers). Like RequestObject, only the fields that were set are
 * written, so each call sends just its own keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WidgetObject extends RequestObject {

    @JsonProperty("widget_type")
    private String widget_type;

    @JsonProperty("sport")
    private String sport;

    @JsonProperty("country")
    private String country;

    @JsonProperty("competition")
    private String competition;

    @JsonProperty("team")
    private String team;

    /**
     * Jackson needs this no-argument constructor to build the object, and all five filters start
     * null.
     */
    public WidgetObject() {
    }

    public String getWidget_type() {
        return widget_type;
    }

    public void setWidget_type(String widget_type) {
        this.widget_type = widget_type;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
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

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
