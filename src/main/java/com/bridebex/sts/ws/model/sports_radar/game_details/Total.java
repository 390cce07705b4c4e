/*
 * Holds one JSON object of summed counting statistics, with one int field per counter, two float
 * percentages and one boolean flag, and passes values through unchanged. Jackson builds it from
 * the parsed feed with the setters and writes it back with the getters; nothing here computes or
 * checks any value. The class implements Serializable, and every field is a primitive, so Java
 * serialization needs nothing beyond the class itself. Instances have no shared state and no
 * required call order: each setter overwrites one field and each getter returns it.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * NON_NULL never drops anything in this class, because primitive fields cannot be null, so every
 * key is written even when its value is 0 or false. With ignoreUnknown, keys the feed adds later
 * are skipped instead of failing the whole parse. The order list only fixes the key order on
 * output and has no effect on reading.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "goals",
        "assists",
        "penalties",
        "penalty_minutes",
        "team_penalties",
        "team_penalty_minutes",
        "shots",
        "blocked_att",
        "missed_shots",
        "hits",
        "giveaways",
        "takeaways",
        "blocked_shots",
        "faceoffs_won",
        "faceoffs_lost",
        "powerplays",
        "shooting_pct",
        "faceoff_win_pct",
        "faceoffs",
        "points",
        "plus_minus",
        "overtime_goals",
        "overtime_assists",
        "overtime_shots",
        "winning_goal",
        "penalties_major",
        "penalties_minor",
        "penalties_misconduct",
        "emptynet_goals"
})
public class Total implements Serializable {

    // Any key missing from the input leaves its field at the Java default, 0 for ints and false
    // for the boolean, so a missing count and a real 0 look the same afterwards. A number too
    // large for an int makes Jackson fail the parse rather than wrap around.
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("assists")
    private int assists;
    @JsonProperty("penalties")
    private int penalties;
    @JsonProperty("penalty_minutes")
    private int penaltyMinutes;
    @JsonProperty("team_penalties")
    private int teamPenalties;
    @JsonProperty("team_penalty_minutes")
    private int teamPenaltyMinutes;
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
    @JsonProperty("powerplays")
    private int powerplays;
    // shooting_pct is a float, so a fractional value such as 12.5 keeps its digits.
    @JsonProperty("shooting_pct")
    private float shootingPct;
    // faceoff_win_pct is a float too, so 52.6 stays 52.6.
    @JsonProperty("faceoff_win_pct")
    private float faceoffWinPct;
    // Each counter is stored as received, and no setter compares one field with another. For
    // example, faceoffs 20 with faceoffs_won 12 and faceoffs_lost 9 is kept exactly as given,
    // without correction or error.
    @JsonProperty("faceoffs")
    private int faceoffs;
    @JsonProperty("points")
    private int points;
    // The field is a signed int, so a negative value such as -2 is stored and written back as -2.
    @JsonProperty("plus_minus")
    private int plusMinus;
    @JsonProperty("overtime_goals")
    private int overtimeGoals;
    @JsonProperty("overtime_assists")
    private int overtimeAssists;
    @JsonProperty("overtime_shots")
    private int overtimeShots;
    // Boolean rather than a count; an absent key leaves it false, which cannot be told apart from
    // an explicit false in the input.
    @JsonProperty("winning_goal")
    private boolean winningGoal;
    @JsonProperty("penalties_major")
    private int penaltiesMajor;
    @JsonProperty("penalties_minor")
    private int penaltiesMinor;
    @JsonProperty("penalties_misconduct")
    private int penaltiesMisconduct;
    @JsonProperty("emptynet_goals")
    private int emptynetGoals;

    // The field, getter and setter all carry the same JSON name, so Jackson joins them into one
    // property. The annotation, not the Java name, sets the key, so renaming a method is harmless,
    // but changing the string in only one of the three places breaks that link.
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

    @JsonProperty("team_penalties")
    public int getTeamPenalties() {
        return teamPenalties;
    }

    @JsonProperty("team_penalties")
    public void setTeamPenalties(int teamPenalties) {
        this.teamPenalties = teamPenalties;
    }

    @JsonProperty("team_penalty_minutes")
    public int getTeamPenaltyMinutes() {
        return teamPenaltyMinutes;
    }

    @JsonProperty("team_penalty_minutes")
    public void setTeamPenaltyMinutes(int teamPenaltyMinutes) {
        this.teamPenaltyMinutes = teamPenaltyMinutes;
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

    @JsonProperty("powerplays")
    public int getPowerplays() {
        return powerplays;
    }

    @JsonProperty("powerplays")
    public void setPowerplays(int powerplays) {
        this.powerplays = powerplays;
    }

    // Returns the stored float as read, since shooting_pct is never worked out here from goals and
    // shots; with goals 3 and shots 24, the value is whatever the JSON held, not a computed 12.5.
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

    @JsonProperty("plus_minus")
    public int getPlusMinus() {
        return plusMinus;
    }

    @JsonProperty("plus_minus")
    public void setPlusMinus(int plusMinus) {
        this.plusMinus = plusMinus;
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

    // The boolean getter uses the "is" prefix, which Jackson also accepts by convention; the
    // explicit annotation keeps the key as winning_goal rather than a name derived from the
    // method.
    @JsonProperty("winning_goal")
    public boolean isWinningGoal() {
        return winningGoal;
    }

    @JsonProperty("winning_goal")
    public void setWinningGoal(boolean winningGoal) {
        this.winningGoal = winningGoal;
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

    @JsonProperty("emptynet_goals")
    public int getEmptynetGoals() {
        return emptynetGoals;
    }

    // Like every setter here, it stores the argument without range checks, so a negative or very
    // large count passes straight through to the getter and to any later serialization.
    @JsonProperty("emptynet_goals")
    public void setEmptynetGoals(int emptynetGoals) {
        this.emptynetGoals = emptynetGoals;
    }

}
