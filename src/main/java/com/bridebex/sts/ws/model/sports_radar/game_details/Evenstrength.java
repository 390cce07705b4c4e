/*
 * Holds one set of skater counts read from JSON by Jackson: shots, goals, missed shots, assists
 * and faceoff totals as ints, a float faceoff win percentage, and a list of Strength__ entries.
 * The counts are primitives, so a missing key or a JSON null leaves them at 0. They are never null
 * either, so every written object carries all eight numeric keys. Only strength, which starts
 * null, is dropped until a list is set. No value here is derived from another: faceoffs,
 * faceoffs_won, faceoffs_lost and faceoff_win_pct are each stored as the input gave them.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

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
public class Evenstrength implements Serializable {

    // Nothing checks that faceoffs_won plus faceoffs_lost equals faceoffs. With 11 won and 9 lost,
    // the object keeps whatever faceoffs value the JSON gave, 20 or otherwise.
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
    // A float, so a fractional share survives. It is never recomputed from the won and lost counts
    // and holds the input figure unchanged, whatever scale the feed uses.
    @JsonProperty("faceoff_win_pct")
    private float faceoffWinPct;
    @JsonProperty("faceoffs")
    private int faceoffs;
    // Starts null so the key is left out on write; once an empty list is set, it is written as [].
    // setStrength keeps the caller's list object itself, so later changes to that list show
    // through getStrength.
    @JsonProperty("strength")
    private List<Strength__> strength = null;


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
     * @return The strength
     */
    @JsonProperty("strength")
    public List<Strength__> getStrength() {
        return strength;
    }

    /**
     * @param strength The strength
     */
    @JsonProperty("strength")
    public void setStrength(List<Strength__> strength) {
        this.strength = strength;
    }

}
