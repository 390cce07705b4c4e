/*
 * Holds a small set of against-counts, a save percentage as a float and a text credit value,
 * filled by Jackson through the setters and read back through the getters with no logic between
 * them. Unlike Total, it does not implement Serializable.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL matters only for credit, the one reference field, which is left out of the output when
 * null. Unknown keys are skipped on input.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "shots_against",
        "goals_against",
        "saves",
        "total_goals_against",
        "total_shots_against",
        "saves_pct",
        "credit"
})
public class Total_ {

    @JsonProperty("shots_against")
    private int shotsAgainst;
    @JsonProperty("goals_against")
    private int goalsAgainst;
    @JsonProperty("saves")
    private int saves;
    @JsonProperty("total_goals_against")
    private int totalGoalsAgainst;
    @JsonProperty("total_shots_against")
    private int totalShotsAgainst;
    // Stored as received; it is not computed from saves and shots_against.
    @JsonProperty("saves_pct")
    private float savesPct;
    // Stays null when the input has no credit key. The getter can therefore return null, and
    // callers must check before using it.
    @JsonProperty("credit")
    private String credit;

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

    @JsonProperty("total_goals_against")
    public int getTotalGoalsAgainst() {
        return totalGoalsAgainst;
    }

    @JsonProperty("total_goals_against")
    public void setTotalGoalsAgainst(int totalGoalsAgainst) {
        this.totalGoalsAgainst = totalGoalsAgainst;
    }

    @JsonProperty("total_shots_against")
    public int getTotalShotsAgainst() {
        return totalShotsAgainst;
    }

    @JsonProperty("total_shots_against")
    public void setTotalShotsAgainst(int totalShotsAgainst) {
        this.totalShotsAgainst = totalShotsAgainst;
    }

    @JsonProperty("saves_pct")
    public float getSavesPct() {
        return savesPct;
    }

    @JsonProperty("saves_pct")
    public void setSavesPct(float savesPct) {
        this.savesPct = savesPct;
    }

    @JsonProperty("credit")
    public String getCredit() {
        return credit;
    }

    @JsonProperty("credit")
    public void setCredit(String credit) {
        this.credit = credit;
    }

}
