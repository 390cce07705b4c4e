/*
 * Holds just two int against-counts read from and written to JSON; a missing key leaves its count
 * at 0, and ignoreUnknown lets the rest of a larger object be skipped. Nothing ties these values
 * to Total_, and no value is derived.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "goals_against",
        "shots_against"
})
public class Total__ {
    @JsonProperty("goals_against")
    private int goalsAgainst;
    @JsonProperty("shots_against")
    private int shotsAgainst;

    @JsonProperty("goals_against")
    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    @JsonProperty("goals_against")
    public void setGoalsAgainst(int goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    @JsonProperty("shots_against")
    public int getShotsAgainst() {
        return shotsAgainst;
    }

    @JsonProperty("shots_against")
    public void setShotsAgainst(int shotsAgainst) {
        this.shotsAgainst = shotsAgainst;
    }
}
