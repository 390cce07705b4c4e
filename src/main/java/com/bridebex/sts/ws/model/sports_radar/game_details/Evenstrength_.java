/*
 * Holds goaltending counts read from JSON: shots against, goals against and saves as ints, and the
 * save percentage as a float. A missing key or a JSON null leaves each at 0, and all four keys are
 * always written, in the order set by @JsonPropertyOrder.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "shots_against",
        "goals_against",
        "saves",
        "saves_pct"
})
public class Evenstrength_ {

    // A 0 here cannot tell a real zero from an absent key.
    @JsonProperty("shots_against")
    private int shotsAgainst;
    @JsonProperty("goals_against")
    private int goalsAgainst;
    // Stored as sent, not derived. With 30 shots against and 2 goals against, saves holds the
    // input value rather than a computed 28, and saves_pct is never recalculated either.
    @JsonProperty("saves")
    private int saves;
    @JsonProperty("saves_pct")
    private float savesPct;

    /**
     * @return The shotsAgainst
     */
    @JsonProperty("shots_against")
    public int getShotsAgainst() {
        return shotsAgainst;
    }

    /**
     * @param shotsAgainst The shots_against
     */
    @JsonProperty("shots_against")
    public void setShotsAgainst(int shotsAgainst) {
        this.shotsAgainst = shotsAgainst;
    }

    /**
     * @return The goalsAgainst
     */
    @JsonProperty("goals_against")
    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    /**
     * @param goalsAgainst The goals_against
     */
    @JsonProperty("goals_against")
    public void setGoalsAgainst(int goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    /**
     * @return The saves
     */
    @JsonProperty("saves")
    public int getSaves() {
        return saves;
    }

    /**
     * @param saves The saves
     */
    @JsonProperty("saves")
    public void setSaves(int saves) {
        this.saves = saves;
    }

    /**
     * @return The savesPct
     */
    @JsonProperty("saves_pct")
    public float getSavesPct() {
        return savesPct;
    }

    /**
     * @param savesPct The saves_pct
     */
    @JsonProperty("saves_pct")
    public void setSavesPct(float savesPct) {
        this.savesPct = savesPct;
    }

}
