/*
 * Carries the same fifteen counters and two percentages as Total____, plus a number_of_shifts
 * count, between JSON and Java, with no computation in any accessor. Unlike Total____, it
 * implements Serializable, so instances can also go through Java object serialization. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field changes that value and makes bytes serialized under the earlier shape
 * unreadable. Each key is named on its field, getter and setter, which must be renamed together.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Holds the same totals as Total____ plus number_of_shifts. Keys not listed are ignored on read.
 * All fields are primitives, so a missing key reads as 0 and NON_NULL omits nothing on write.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"goals", "assists", "penalties", "penalty_minutes", "shots", "blocked_att", "missed_shots", "hits", "giveaways", "takeaways", "blocked_shots", "faceoffs_won", "faceoffs_lost", "number_of_shifts", "points", "shooting_pct", "faceoff_win_pct", "faceoffs"})
public class Total_____ implements Serializable {
    // Declaration order is alphabetical and has no effect on output. JsonPropertyOrder places
    // number_of_shifts after faceoffs_lost and before points, so it is the fourteenth key in
    // written JSON.
    @JsonProperty("assists")
    private int assists;
    @JsonProperty("blocked_att")
    private int blockedAtt;
    @JsonProperty("blocked_shots")
    private int blockedShots;
    // faceoff_win_pct and shooting_pct are floats, so a fractional input such as 52.5 is kept.
    @JsonProperty("faceoff_win_pct")
    private float faceoffWinPct;
    @JsonProperty("faceoffs")
    private int faceoffs;
    @JsonProperty("faceoffs_lost")
    private int faceoffsLost;
    @JsonProperty("faceoffs_won")
    private int faceoffsWon;
    @JsonProperty("giveaways")
    private int giveaways;
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("hits")
    private int hits;
    @JsonProperty("missed_shots")
    private int missedShots;
    // This is the one property Total____ lacks. Because unknown keys are ignored there, JSON
    // carrying number_of_shifts that is read into Total____ loses this value without any error.
    @JsonProperty("number_of_shifts")
    private int numberOfShifts;
    @JsonProperty("penalties")
    private int penalties;
    @JsonProperty("penalty_minutes")
    private int penaltyMinutes;
    @JsonProperty("points")
    private int points;
    @JsonProperty("shooting_pct")
    private float shootingPct;
    @JsonProperty("shots")
    private int shots;
    @JsonProperty("takeaways")
    private int takeaways;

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

    // Setters take any int without a range check and overwrite the old value. Under Jackson
    // defaults, a JSON null for an int key becomes 0.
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

    // Returns 0 whether the key was absent, null or truly zero, so callers cannot tell a missing
    // shift count from a game with no shifts.
    @JsonProperty("number_of_shifts")
    public int getNumberOfShifts() {
        return numberOfShifts;
    }

    @JsonProperty("number_of_shifts")
    public void setNumberOfShifts(int numberOfShifts) {
        this.numberOfShifts = numberOfShifts;
    }

    @JsonProperty("points")
    public int getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(int points) {
        this.points = points;
    }

    @JsonProperty("shooting_pct")
    public float getShootingPct() {
        return shootingPct;
    }

    @JsonProperty("shooting_pct")
    public void setShootingPct(float shootingPct) {
        this.shootingPct = shootingPct;
    }

    // Stored as given and never derived from faceoffs_won and faceoffs_lost. Won 12 and lost 8 do
    // not make this 60 unless the input said 60.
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

    // Written last according to JsonPropertyOrder. Like every counter here, it is not checked
    // against faceoffs_won plus faceoffs_lost.
    @JsonProperty("faceoffs")
    public void setFaceoffs(int faceoffs) {
        this.faceoffs = faceoffs;
    }
}
