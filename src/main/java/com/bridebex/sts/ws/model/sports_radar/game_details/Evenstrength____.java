/*
 * Holds four skater counts as ints mapped by Jackson: shots, goals, missed shots and assists,
 * without the faceoff fields that Evenstrength carries. Any faceoff keys in the input are dropped
 * by ignoreUnknown, and a missing or null count becomes 0. Each written object therefore carries
 * exactly these four keys, in the listed order.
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
        "missed_shots",
        "assists"
})
public class Evenstrength____ {

    @JsonProperty("shots")
    private int shots;
    @JsonProperty("goals")
    private int goals;
    // Nothing ties missed_shots to shots or goals. With shots 10 and goals 2, missed_shots keeps
    // the input value and is not derived from the others.
    @JsonProperty("missed_shots")
    private int missedShots;
    @JsonProperty("assists")
    private int assists;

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

}
