package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Same keys as the faceoff block in Evenstrength; every value here is an int but the float win
 * percentage. Missing keys and JSON nulls read as 0, and NON_NULL never omits these primitives, so a
 * written object always carries all eight keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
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
public class Evenstrength___ {

    @JsonProperty("shots")
    private int shots;
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("assists")
    private int assists;
    @JsonProperty("faceoffs")
    private int faceoffs;
    @JsonProperty("faceoffs_won")
    private int faceoffsWon;
    @JsonProperty("faceoffs_lost")
    private int faceoffsLost;
    // A float, as in Evenstrength, so a fractional percentage such as 0.55 is kept.
    @JsonProperty("faceoff_win_pct")
    private float faceoffWinPct;

    /**
     * @return The shots
     */
    @JsonProperty("shots")
    public int getShots() {
        return shots;
    }

    /**
     * @param shots The shots
     */
    @JsonProperty("shots")
    public void setShots(int shots) {
        this.shots = shots;
    }

    /**
     * @return The goals
     */
    @JsonProperty("goals")
    public int getGoals() {
        return goals;
    }

    /**
     * @param goals The goals
     */
    @JsonProperty("goals")
    public void setGoals(int goals) {
        this.goals = goals;
    }

    /**
     * @return The missedShots
     */
    @JsonProperty("missed_shots")
    public int getMissedShots() {
        return missedShots;
    }

    /**
     * @param missedShots The missed_shots
     */
    @JsonProperty("missed_shots")
    public void setMissedShots(int missedShots) {
        this.missedShots = missedShots;
    }

    /**
     * @return The assists
     */
    @JsonProperty("assists")
    public int getAssists() {
        return assists;
    }

    /**
     * @param assists The assists
     */
    @JsonProperty("assists")
    public void setAssists(int assists) {
        this.assists = assists;
    }

    /**
     * @return The faceoffs
     */
    @JsonProperty("faceoffs")
    public int getFaceoffs() {
        return faceoffs;
    }

    /**
     * @param faceoffs The faceoffs
     */
    @JsonProperty("faceoffs")
    public void setFaceoffs(int faceoffs) {
        this.faceoffs = faceoffs;
    }

    /**
     * @return The faceoffsWon
     */
    @JsonProperty("faceoffs_won")
    public int getFaceoffsWon() {
        return faceoffsWon;
    }

    /**
     * @param faceoffsWon The faceoffs_won
     */
    @JsonProperty("faceoffs_won")
    public void setFaceoffsWon(int faceoffsWon) {
        this.faceoffsWon = faceoffsWon;
    }

    /**
     * @return The faceoffsLost
     */
    @JsonProperty("faceoffs_lost")
    public int getFaceoffsLost() {
        return faceoffsLost;
    }

    /**
     * @param faceoffsLost The faceoffs_lost
     */
    @JsonProperty("faceoffs_lost")
    public void setFaceoffsLost(int faceoffsLost) {
        this.faceoffsLost = faceoffsLost;
    }

    /**
     * @return The faceoffWinPct
     */
    @JsonProperty("faceoff_win_pct")
    public float getFaceoffWinPct() {
        return faceoffWinPct;
    }

    /**
     * @param faceoffWinPct The faceoff_win_pct
     */
    @JsonProperty("faceoff_win_pct")
    public void setFaceoffWinPct(float faceoffWinPct) {
        this.faceoffWinPct = faceoffWinPct;
    }

}
