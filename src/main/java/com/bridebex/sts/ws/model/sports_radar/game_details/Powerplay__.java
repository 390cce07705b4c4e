/*
 * Carries a single goals_against counter for Jackson binding with unknown keys skipped. As an int
 * it defaults to 0, so an absent key and a real 0 are written out alike.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "goals_against"
})
public class Powerplay__ {

    @JsonProperty("goals_against")
    private int goalsAgainst;

    @JsonProperty("goals_against")
    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    @JsonProperty("goals_against")
    public void setGoalsAgainst(int goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

}
