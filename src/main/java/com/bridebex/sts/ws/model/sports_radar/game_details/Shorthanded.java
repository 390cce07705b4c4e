/*
 * Holds short-handed counters and a list of Strength_ entries as a Jackson-bound object, with a
 * getter and setter per key and no other logic. Its key order is Powerplay's with opportunities
 * removed. Its list is typed Strength_ rather than Strength, so a list taken from a Powerplay
 * cannot be passed to setStrength here. Because the class implements Serializable, Java
 * serialization also writes the strength list and, with it, the list's elements.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are skipped. Unlike Powerplay there is no opportunities field, so that key in the
 * input is ignored. NON_NULL can drop only the strength list, because the primitive fields are always
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "faceoffs_won",
    "faceoffs_lost",
    "shots",
    "goals",
    "missed_shots",
    "assists",
    "faceoff_win_pct",
    "faceoffs",
    "strength"
})
public class Shorthanded implements Serializable{

    @JsonProperty("faceoffs_won")
    private int faceoffsWon;
    @JsonProperty("faceoffs_lost")
    private int faceoffsLost;
    @JsonProperty("shots")
    private int shots;
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("assists")
    private int assists;
    // A float, as in Powerplay, so a fractional value such as 52.6 is kept.
    @JsonProperty("faceoff_win_pct")
    private float faceoffWinPct;
    // Kept separately from faceoffs_won and faceoffs_lost: 10 faceoffs with 4 won and 3 lost is
    // written back unchanged.
    @JsonProperty("faceoffs")
    private int faceoffs;
    // Null until set, and then omitted from output. An empty JSON array gives an empty list, which
    // is written as [].
    @JsonProperty("strength")
    private List<Strength_> strength = null;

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

    @JsonProperty("faceoff_win_pct")
    public float getFaceoffWinPct() {
        return faceoffWinPct;
    }

    @JsonProperty("faceoff_win_pct")
    public void setFaceoffWinPct(float faceoffWinPct) {
        this.faceoffWinPct = faceoffWinPct;
    }

    @JsonProperty("faceoffs")
    public int getFaceoffs() {
        return faceoffs;
    }

    @JsonProperty("faceoffs")
    public void setFaceoffs(int faceoffs) {
        this.faceoffs = faceoffs;
    }

    // Returns the stored list, not a copy, so adding or removing elements through it changes this
    // object.
    @JsonProperty("strength")
    public List<Strength_> getStrength() {
        return strength;
    }

    // Keeps the passed list itself, so later changes the caller makes to that list show here.
    @JsonProperty("strength")
    public void setStrength(List<Strength_> strength) {
        this.strength = strength;
    }

}
