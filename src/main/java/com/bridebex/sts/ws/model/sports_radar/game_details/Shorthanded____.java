/*
 * Carries four integer counters (shots, goals, missed shots and assists) between JSON and Java
 * through Jackson, the same keys as the faceoff-bearing variant minus its faceoff data; any
 * faceoff keys in the input are dropped by ignoreUnknown.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "shots",
        "goals",
        "missed_shots",
        "assists"
})
public class Shorthanded____ {

    // Primitive fields default to 0, so a missing key and an explicit 0 cannot be told apart after
    // reading, and NON_NULL never drops them on writing.
    @JsonProperty("shots")
    private int shots;
    @JsonProperty("goals")
    private int goals;
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("assists")
    private int assists;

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

}
