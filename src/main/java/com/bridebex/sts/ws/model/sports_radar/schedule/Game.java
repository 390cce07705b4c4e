/*
 * Maps one game of a daily schedule JSON answer onto Java fields, with the two teams as nested
 * Home and Away objects that Jackson fills from the "home" and "away" objects. The points are
 * Integer rather than int, so a game that has no score keeps null instead of 0. With NON_NULL,
 * those nulls are dropped again when the object is written out. Unknown keys in the feed are
 * ignored, so extra feed fields do not break reading.
 */
package com.bridebex.sts.ws.model.sports_radar.schedule;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A game of a daily schedule. status is the feed's word ("scheduled", "closed", ...); the points
 * stay null until the game has a score.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "status",
        "scheduled",
        "home_points",
        "away_points",
        "home",
        "away"
})
public class Game implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("status")
    private String status;
    // Stays the feed's raw text; nothing here parses it, so any comparison by day or time needs
    // its own parsing.
    @JsonProperty("scheduled")
    private String scheduled;
    @JsonProperty("home_points")
    private Integer homePoints;
    @JsonProperty("away_points")
    private Integer awayPoints;
    @JsonProperty("home")
    private Home home;
    @JsonProperty("away")
    private Away away;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("scheduled")
    public String getScheduled() {
        return scheduled;
    }

    @JsonProperty("scheduled")
    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }

    // Answers null, not 0, while the game has no score; unboxing it straight into an int would
    // throw NullPointerException.
    @JsonProperty("home_points")
    public Integer getHomePoints() {
        return homePoints;
    }

    @JsonProperty("home_points")
    public void setHomePoints(Integer homePoints) {
        this.homePoints = homePoints;
    }

    // Same rule as getHomePoints: null until scored, so check before unboxing or doing arithmetic.
    @JsonProperty("away_points")
    public Integer getAwayPoints() {
        return awayPoints;
    }

    @JsonProperty("away_points")
    public void setAwayPoints(Integer awayPoints) {
        this.awayPoints = awayPoints;
    }

    @JsonProperty("home")
    public Home getHome() {
        return home;
    }

    @JsonProperty("home")
    public void setHome(Home home) {
        this.home = home;
    }

    @JsonProperty("away")
    public Away getAway() {
        return away;
    }

    @JsonProperty("away")
    public void setAway(Away away) {
        this.away = away;
    }

}
