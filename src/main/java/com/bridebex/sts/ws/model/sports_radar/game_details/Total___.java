/*
 * Holds the same kind of summed counters as Total, with int counts and two float percentages,
 * bound to JSON keys through Jackson. Compared with Total, it lacks team_penalties,
 * team_penalty_minutes, powerplays and winning_goal, places plus_minus before the percentages on
 * output, and does not implement Serializable. Jackson fills it through the setters and reads it
 * through the getters. No value is derived, no field is checked against another, and calls need no
 * particular order.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL never drops a key here, since every field is primitive, so zeros are always written.
 * ignoreUnknown matters more than in Total: input carrying keys this class has no field for, such
 * as powerplays or winning_goal, is read without error, and those values are lost.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "goals",
        "assists",
        "penalties",
        "penalty_minutes",
        "shots",
        "blocked_att",
        "missed_shots",
        "hits",
        "giveaways",
        "takeaways",
        "blocked_shots",
        "faceoffs_won",
        "faceoffs_lost",
        "plus_minus",
        "shooting_pct",
        "faceoff_win_pct",
        "faceoffs",
        "points",
        "overtime_goals",
        "overtime_assists",
        "overtime_shots",
        "penalties_major",
        "penalties_minor",
        "penalties_misconduct",
        "emptynet_goals"
})
public class Total___ {

    // A key missing from the input leaves its int at 0, so an absent count and a reported 0 look
    // the same to callers.
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("assists")
    private int assists;
    @JsonProperty("penalties")
    private int penalties;
    @JsonProperty("penalty_minutes")
    private int penaltyMinutes;
    @JsonProperty("shots")
    private int shots;
    @JsonProperty("blocked_att")
    private int blockedAtt;
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("hits")
    private int hits;
    @JsonProperty("giveaways")
    private int giveaways;
    @JsonProperty("takeaways")
    private int takeaways;
    @JsonProperty("blocked_shots")
    private int blockedShots;
    @JsonProperty("faceoffs_won")
    private int faceoffsWon;
    @JsonProperty("faceoffs_lost")
    private int faceoffsLost;
    // Signed int, so a value such as -3 is stored and returned as -3.
    @JsonProperty("plus_minus")
    private int plusMinus;
    // shooting_pct is a float, as in Total, so a fractional input such as 12.5 is kept.
    @JsonProperty("shooting_pct")
    private float shootingPct;
    // Kept as a float, so a value such as 47.5 keeps its fraction; it is not worked out here from
    // faceoffs_won and faceoffs_lost.
    @JsonProperty("faceoff_win_pct")
    private float faceoffWinPct;
    // Stored independently of faceoffs_won and faceoffs_lost; no step checks that the two add up
    // to this total.
    @JsonProperty("faceoffs")
    private int faceoffs;
    @JsonProperty("points")
    private int points;
    @JsonProperty("overtime_goals")
    private int overtimeGoals;
    @JsonProperty("overtime_assists")
    private int overtimeAssists;
    @JsonProperty("overtime_shots")
    private int overtimeShots;
    @JsonProperty("penalties_major")
    private int penaltiesMajor;
    @JsonProperty("penalties_minor")
    private int penaltiesMinor;
    @JsonProperty("penalties_misconduct")
    private int penaltiesMisconduct;
    @JsonProperty("emptynet_goals")
    private int emptynetGoals;

    // The field, getter and setter share one JSON name, which is how Jackson links them as one
    // property. The quoted string sets the key, so editing it in only one place separates the
    // pieces.
    @JsonProperty("goals")
    public int getGoals() {
        return goals;
    }

    @JsonProperty("goals")
    public void setGoals(int goals) {
        this.goals = goals;
    }

    @JsonProperty("assists")
    public int getAssists() {
        return assists;
    }

    @JsonProperty("assists")
    public void setAssists(int assists) {
        this.assists = assists;
    }

    @JsonProperty("penalties")
    public int getPenalties() {
        return penalties;
    }

    @JsonProperty("penalties")
    public void setPenalties(int penalties) {
        this.penalties = penalties;
    }

    @JsonProperty("penalty_minutes")
    public int getPenaltyMinutes() {
        return penaltyMinutes;
    }

    @JsonProperty("penalty_minutes")
    public void setPenaltyMinutes(int penaltyMinutes) {
        this.penaltyMinutes = penaltyMinutes;
    }

    @JsonProperty("shots")
    public int getShots() {
        return shots;
    }

    @JsonProperty("shots")
    public void setShots(int shots) {
        this.shots = shots;
    }

    @JsonProperty("blocked_att")
    public int getBlockedAtt() {
        return blockedAtt;
    }

    @JsonProperty("blocked_att")
    public void setBlockedAtt(int blockedAtt) {
        this.blockedAtt = blockedAtt;
    }

    @JsonProperty("missed_shots")
    public int getMissedShots() {
        return missedShots;
    }

    @JsonProperty("missed_shots")
    public void setMissedShots(int missedShots) {
        this.missedShots = missedShots;
    }

    @JsonProperty("hits")
    public int getHits() {
        return hits;
    }

    @JsonProperty("hits")
    public void setHits(int hits) {
        this.hits = hits;
    }

    @JsonProperty("giveaways")
    public int getGiveaways() {
        return giveaways;
    }

    @JsonProperty("giveaways")
    public void setGiveaways(int giveaways) {
        this.giveaways = giveaways;
    }

    @JsonProperty("takeaways")
    public int getTakeaways() {
        return takeaways;
    }

    @JsonProperty("takeaways")
    public void setTakeaways(int takeaways) {
        this.takeaways = takeaways;
    }

    @JsonProperty("blocked_shots")
    public int getBlockedShots() {
        return blockedShots;
    }

    @JsonProperty("blocked_shots")
    public void setBlockedShots(int blockedShots) {
        this.blockedShots = blockedShots;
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

    @JsonProperty("plus_minus")
    public int getPlusMinus() {
        return plusMinus;
    }

    @JsonProperty("plus_minus")
    public void setPlusMinus(int plusMinus) {
        this.plusMinus = plusMinus;
    }

    // Returns the stored float unchanged; no rounding or scaling is applied on the way in or out.
    @JsonProperty("shooting_pct")
    public float getShootingPct() {
        return shootingPct;
    }

    @JsonProperty("shooting_pct")
    public void setShootingPct(float shootingPct) {
        this.shootingPct = shootingPct;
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

    @JsonProperty("points")
    public int getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(int points) {
        this.points = points;
    }

    @JsonProperty("overtime_goals")
    public int getOvertimeGoals() {
        return overtimeGoals;
    }

    @JsonProperty("overtime_goals")
    public void setOvertimeGoals(int overtimeGoals) {
        this.overtimeGoals = overtimeGoals;
    }

    @JsonProperty("overtime_assists")
    public int getOvertimeAssists() {
        return overtimeAssists;
    }

    @JsonProperty("overtime_assists")
    public void setOvertimeAssists(int overtimeAssists) {
        this.overtimeAssists = overtimeAssists;
    }

    @JsonProperty("overtime_shots")
    public int getOvertimeShots() {
        return overtimeShots;
    }

    @JsonProperty("overtime_shots")
    public void setOvertimeShots(int overtimeShots) {
        this.overtimeShots = overtimeShots;
    }

    @JsonProperty("penalties_major")
    public int getPenaltiesMajor() {
        return penaltiesMajor;
    }

    @JsonProperty("penalties_major")
    public void setPenaltiesMajor(int penaltiesMajor) {
        this.penaltiesMajor = penaltiesMajor;
    }

    @JsonProperty("penalties_minor")
    public int getPenaltiesMinor() {
        return penaltiesMinor;
    }

    @JsonProperty("penalties_minor")
    public void setPenaltiesMinor(int penaltiesMinor) {
        this.penaltiesMinor = penaltiesMinor;
    }

    @JsonProperty("penalties_misconduct")
    public int getPenaltiesMisconduct() {
        return penaltiesMisconduct;
    }

    @JsonProperty("penalties_misconduct")
    public void setPenaltiesMisconduct(int penaltiesMisconduct) {
        this.penaltiesMisconduct = penaltiesMisconduct;
    }

    // Last in the output order; the setter stores any int without range checks.
    @JsonProperty("emptynet_goals")
    public int getEmptynetGoals() {
        return emptynetGoals;
    }

    @JsonProperty("emptynet_goals")
    public void setEmptynetGoals(int emptynetGoals) {
        this.emptynetGoals = emptynetGoals;
    }

}
