/*
 * Holds one shootout record as a Jackson-bound object, with a getter and setter per JSON key and
 * no other logic. The first three keys carry shooting counts and the last four goalkeeping counts.
 * These match Shootout_ and Powerplay_ respectively by key name.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are skipped. The shots and the shots_against counters share one object. All fields
 * are primitives, so NON_NULL never drops a key, and an absent key is written as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "shots",
    "missed_shots",
    "goals",
    "shots_against",
    "goals_against",
    "saves",
    "saves_pct"
})
public class Shootout {

    // An int, so a JSON null here reads as 0 under Jackson's default settings and cannot be told
    // apart from a real 0 on output.
    @JsonProperty("shots")
    private int shots;
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("shots_against")
    private int shotsAgainst;
    @JsonProperty("goals_against")
    private int goalsAgainst;
    // Not derived from shots_against and goals_against: input of 8 shots against, 2 goals against
    // and 5 saves keeps 5, not a recomputed 6.
    @JsonProperty("saves")
    private int saves;
    // A float, so a fractional saves_pct such as 0.875 or 87.5 is kept.
    @JsonProperty("saves_pct")
    private float savesPct;

    @JsonProperty("shots")
    public int getShots() {
        return shots;
    }

    @JsonProperty("shots")
    public void setShots(int shots) {
        this.shots = shots;
    }

    @JsonProperty("missed_shots")
    public int getMissedShots() {
        return missedShots;
    }

    @JsonProperty("missed_shots")
    public void setMissedShots(int missedShots) {
        this.missedShots = missedShots;
    }

    @JsonProperty("goals")
    public int getGoals() {
        return goals;
    }

    @JsonProperty("goals")
    public void setGoals(int goals) {
        this.goals = goals;
    }

    @JsonProperty("shots_against")
    public int getShotsAgainst() {
        return shotsAgainst;
    }

    @JsonProperty("shots_against")
    public void setShotsAgainst(int shotsAgainst) {
        this.shotsAgainst = shotsAgainst;
    }

    @JsonProperty("goals_against")
    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    @JsonProperty("goals_against")
    public void setGoalsAgainst(int goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    @JsonProperty("saves")
    public int getSaves() {
        return saves;
    }

    @JsonProperty("saves")
    public void setSaves(int saves) {
        this.saves = saves;
    }

    @JsonProperty("saves_pct")
    public float getSavesPct() {
        return savesPct;
    }

    // Stored as given. Nothing recomputes it when saves or shots_against change, so after
    // setSaves(7) with 8 shots against, the old percentage stays.
    @JsonProperty("saves_pct")
    public void setSavesPct(float savesPct) {
        this.savesPct = savesPct;
    }

}
