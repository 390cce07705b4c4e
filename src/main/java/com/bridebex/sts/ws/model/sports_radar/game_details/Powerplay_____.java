/*
 * Holds the same eight power-play keys, in the same order, as Powerplay___, but with boxed Integer
 * and Float fields, so a key missing from the input stays null. Because of NON_NULL, a null field
 * is left out on output: input {"shots":3} is written back as {"shots":3} rather than with seven
 * zero keys. Every field type is Serializable, so Java serialization can write every field of this
 * Serializable class.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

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
public class Powerplay_____ implements Serializable {

    @JsonProperty("shots")
    private Integer shots;
    @JsonProperty("goals")
    private Integer goals;
    @JsonProperty("missed_shots")
    private Integer missedShots;
    @JsonProperty("assists")
    private Integer assists;
    @JsonProperty("faceoffs")
    private Integer faceoffs;
    @JsonProperty("faceoffs_won")
    private Integer faceoffsWon;
    @JsonProperty("faceoffs_lost")
    private Integer faceoffsLost;
    // Boxed like the counters, so a missing faceoff_win_pct is null rather than 0.0.
    @JsonProperty("faceoff_win_pct")
    private Float faceoffWinPct;

    // May return null. Assigning the result to an int unboxes it and throws NullPointerException
    // when the key was absent from the input.
    @JsonProperty("shots")
    public Integer getShots() {
        return shots;
    }

    @JsonProperty("shots")
    public void setShots(Integer shots) {
        this.shots = shots;
    }

    @JsonProperty("goals")
    public Integer getGoals() {
        return goals;
    }

    @JsonProperty("goals")
    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    @JsonProperty("missed_shots")
    public Integer getMissedShots() {
        return missedShots;
    }

    @JsonProperty("missed_shots")
    public void setMissedShots(Integer missedShots) {
        this.missedShots = missedShots;
    }

    @JsonProperty("assists")
    public Integer getAssists() {
        return assists;
    }

    @JsonProperty("assists")
    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    @JsonProperty("faceoffs")
    public Integer getFaceoffs() {
        return faceoffs;
    }

    @JsonProperty("faceoffs")
    public void setFaceoffs(Integer faceoffs) {
        this.faceoffs = faceoffs;
    }

    @JsonProperty("faceoffs_won")
    public Integer getFaceoffsWon() {
        return faceoffsWon;
    }

    @JsonProperty("faceoffs_won")
    public void setFaceoffsWon(Integer faceoffsWon) {
        this.faceoffsWon = faceoffsWon;
    }

    @JsonProperty("faceoffs_lost")
    public Integer getFaceoffsLost() {
        return faceoffsLost;
    }

    @JsonProperty("faceoffs_lost")
    public void setFaceoffsLost(Integer faceoffsLost) {
        this.faceoffsLost = faceoffsLost;
    }

    @JsonProperty("faceoff_win_pct")
    public Float getFaceoffWinPct() {
        return faceoffWinPct;
    }

    // Passing null clears the value, and the key is then dropped from the next JSON output.
    @JsonProperty("faceoff_win_pct")
    public void setFaceoffWinPct(Float faceoffWinPct) {
        this.faceoffWinPct = faceoffWinPct;
    }

}
