/*
 * Holds three shooting counters for a shootout, bound to JSON by Jackson with unknown keys skipped
 * and keys written as shots, goals, missed_shots. Every field is an int, so NON_NULL drops none of
 * them and an absent key is written back as 0.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "shots",
    "goals",
    "missed_shots"
})
public class Shootout_ {

    @JsonProperty("shots")
    private int shots;
    @JsonProperty("goals")
    private int goals;
    // Not checked against shots: 3 shots with 5 missed_shots is kept as read.
    @JsonProperty("missed_shots")
    private int missedShots;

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

}
