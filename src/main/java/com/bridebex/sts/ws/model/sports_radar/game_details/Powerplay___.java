/*
 * Holds eight power-play counters as a flat Jackson-bound object, with a getter and setter per
 * JSON key and no other logic. Its keys are Powerplay's numeric keys without opportunities, and
 * there is no strength list. The key order differs from Powerplay, so the same numbers come out in
 * a different order. Unlike Powerplay, it does not implement Serializable.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are skipped. The property order fixes the key order in the output. All fields are
 * primitives, so an absent key and a real 0 look the same, and both are written.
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
public class Powerplay___ {

    // Under Jackson's default settings, a fractional JSON number such as 3.7 is truncated to 3
    // here and in the other int fields. A number beyond the int range makes the read fail.
    @JsonProperty("shots")
    private int shots;
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("assists")
    private int assists;
    // Kept apart from faceoffs_won and faceoffs_lost. Nothing checks that 12 faceoffs equals 7 won
    // plus 5 lost, so all three are written back exactly as read.
    @JsonProperty("faceoffs")
    private int faceoffs;
    @JsonProperty("faceoffs_won")
    private int faceoffsWon;
    @JsonProperty("faceoffs_lost")
    private int faceoffsLost;
    // A float, as in Powerplay, so a fractional value such as 52.6 is kept.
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

    @JsonProperty("faceoff_win_pct")
    public float getFaceoffWinPct() {
        return faceoffWinPct;
    }

    // Accepts any float, including negatives or values above 100, since nothing checks the range.
    @JsonProperty("faceoff_win_pct")
    public void setFaceoffWinPct(float faceoffWinPct) {
        this.faceoffWinPct = faceoffWinPct;
    }

}
