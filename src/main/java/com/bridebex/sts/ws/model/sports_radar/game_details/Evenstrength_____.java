/*
 * Holds the same eight skater keys as Evenstrength___, but as boxed Integer and Float, so an
 * absent value stays distinct from zero. A key missing from the JSON or sent as null leaves its
 * field null, and NON_NULL then leaves that key out on write. For example, {"shots":5} reads to
 * shots 5 with seven nulls and writes back as {"shots":5}. Every field is a boxed number, and
 * those are Serializable, so Java serialization of an instance needs nothing more.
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
public class Evenstrength_____ implements Serializable{

    // May be null. A caller that unboxes it into an int, as in int s = getShots(), throws
    // NullPointerException when the key was absent.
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
    // Won plus lost is not checked against faceoffs. Each of the three may be null on its own, so
    // a caller summing them must handle a null in any one.
    @JsonProperty("faceoffs_won")
    private Integer faceoffsWon;
    @JsonProperty("faceoffs_lost")
    private Integer faceoffsLost;
    // A Float, so a JSON number like 0.5 stays fractional and null means no percentage was sent.
    // Passing null to the setter removes the key from the next write.
    @JsonProperty("faceoff_win_pct")
    private Float faceoffWinPct;

    /**
     * @return The shots
     */
    @JsonProperty("shots")
    public Integer getShots() {
        return shots;
    }

    /**
     * @param shots The shots
     */
    @JsonProperty("shots")
    public void setShots(Integer shots) {
        this.shots = shots;
    }

    /**
     * @return The goals
     */
    @JsonProperty("goals")
    public Integer getGoals() {
        return goals;
    }

    /**
     * @param goals The goals
     */
    @JsonProperty("goals")
    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    /**
     * @return The missedShots
     */
    @JsonProperty("missed_shots")
    public Integer getMissedShots() {
        return missedShots;
    }

    /**
     * @param missedShots The missed_shots
     */
    @JsonProperty("missed_shots")
    public void setMissedShots(Integer missedShots) {
        this.missedShots = missedShots;
    }

    /**
     * @return The assists
     */
    @JsonProperty("assists")
    public Integer getAssists() {
        return assists;
    }

    /**
     * @param assists The assists
     */
    @JsonProperty("assists")
    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    /**
     * @return The faceoffs
     */
    @JsonProperty("faceoffs")
    public Integer getFaceoffs() {
        return faceoffs;
    }

    /**
     * @param faceoffs The faceoffs
     */
    @JsonProperty("faceoffs")
    public void setFaceoffs(Integer faceoffs) {
        this.faceoffs = faceoffs;
    }

    /**
     * @return The faceoffsWon
     */
    @JsonProperty("faceoffs_won")
    public Integer getFaceoffsWon() {
        return faceoffsWon;
    }

    /**
     * @param faceoffsWon The faceoffs_won
     */
    @JsonProperty("faceoffs_won")
    public void setFaceoffsWon(Integer faceoffsWon) {
        this.faceoffsWon = faceoffsWon;
    }

    /**
     * @return The faceoffsLost
     */
    @JsonProperty("faceoffs_lost")
    public Integer getFaceoffsLost() {
        return faceoffsLost;
    }

    /**
     * @param faceoffsLost The faceoffs_lost
     */
    @JsonProperty("faceoffs_lost")
    public void setFaceoffsLost(Integer faceoffsLost) {
        this.faceoffsLost = faceoffsLost;
    }

    /**
     * @return The faceoffWinPct
     */
    @JsonProperty("faceoff_win_pct")
    public Float getFaceoffWinPct() {
        return faceoffWinPct;
    }

    /**
     * @param faceoffWinPct The faceoff_win_pct
     */
    @JsonProperty("faceoff_win_pct")
    public void setFaceoffWinPct(Float faceoffWinPct) {
        this.faceoffWinPct = faceoffWinPct;
    }

}
