package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are skipped. These are the same four keys as Powerplay_, all primitives.
 * NON_NULL never drops one, and an absent key or a JSON null is written back as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "shots_against",
    "goals_against",
    "saves",
    "saves_pct"
})
public class Shorthanded_ {

    @JsonProperty("shots_against")
    private int shotsAgainst;
    @JsonProperty("goals_against")
    private int goalsAgainst;
    @JsonProperty("saves")
    private int saves;
    // A float, so a fractional saves_pct such as 91.7 is kept.
    @JsonProperty("saves_pct")
    private float savesPct;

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

    @JsonProperty("saves_pct")
    public void setSavesPct(float savesPct) {
        this.savesPct = savesPct;
    }

}
