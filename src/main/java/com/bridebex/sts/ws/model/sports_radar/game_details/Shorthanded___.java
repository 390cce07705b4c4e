/*
 * Holds shot, goal, assist and faceoff counts that Jackson binds from the snake_case keys named in
 * the annotations and writes back in the listed order. The field, getter and setter of each stat
 * share one key name, so Jackson treats them as a single property. Values pass through unchanged:
 * nothing here computes or checks one stat from another.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Every field is a primitive, so NON_NULL omits nothing and missing stats serialize as 0.
 * Unknown incoming keys are skipped rather than failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "shots",
        "goals",
        "missed_shots",
        "assists",
        "faceoffs",
        "faceoffs_won",
        "faceoffs_lost",
        "faceoff_win_pct"
})
public class Shorthanded___ {

    // A JSON null for this key is stored as 0 under Jackson's default handling of primitives, the
    // same as an absent key.
    @JsonProperty("shots")
    private int shots;
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("assists")
    private int assists;
    // faceoffs, faceoffs_won and faceoffs_lost are stored independently; if the feed sends 20, 12
    // and 7, all three are kept as given with no sum check.
    @JsonProperty("faceoffs")
    private int faceoffs;
    @JsonProperty("faceoffs_won")
    private int faceoffsWon;
    @JsonProperty("faceoffs_lost")
    private int faceoffsLost;
    // A float, so a fractional percentage such as 52.6 is kept.
    @JsonProperty("faceoff_win_pct")
    private float faceoffWinPct;

    @JsonProperty("shots")
    public int getShots() {
        return shots;
    }

    @JsonProperty("shots")
    public void setShots(int shots) {
        this.shots = shots;
    }

    @JsonProperty("goals")
    public int getGoals() {
        return goals;
    }

    @JsonProperty("goals")
    public void setGoals(int goals) {
        this.goals = goals;
    }

    @JsonProperty("missed_shots")
    public int getMissedShots() {
        return missedShots;
    }

    @JsonProperty("missed_shots")
    public void setMissedShots(int missedShots) {
        this.missedShots = missedShots;
    }

    @JsonProperty("assists")
    public int getAssists() {
        return assists;
    }

    @JsonProperty("assists")
    public void setAssists(int assists) {
        this.assists = assists;
    }

    @JsonProperty("faceoffs")
    public int getFaceoffs() {
        return faceoffs;
    }

    @JsonProperty("faceoffs")
    public void setFaceoffs(int faceoffs) {
        this.faceoffs = faceoffs;
    }

    @JsonProperty("faceoffs_won")
    public int getFaceoffsWon() {
        return faceoffsWon;
    }

    @JsonProperty("faceoffs_won")
    public void setFaceoffsWon(int faceoffsWon) {
        this.faceoffsWon = faceoffsWon;
    }

    @JsonProperty("faceoffs_lost")
    public int getFaceoffsLost() {
        return faceoffsLost;
    }

    @JsonProperty("faceoffs_lost")
    public void setFaceoffsLost(int faceoffsLost) {
        this.faceoffsLost = faceoffsLost;
    }

    // Returns the percentage exactly as read; it is not derived from faceoffsWon and faceoffsLost,
    // so 12 won of 20 still yields whatever value the feed supplied.
    @JsonProperty("faceoff_win_pct")
    public float getFaceoffWinPct() {
        return faceoffWinPct;
    }

    // A JSON null passed in for this key becomes 0.0 rather than an error.
    @JsonProperty("faceoff_win_pct")
    public void setFaceoffWinPct(float faceoffWinPct) {
        this.faceoffWinPct = faceoffWinPct;
    }

}
