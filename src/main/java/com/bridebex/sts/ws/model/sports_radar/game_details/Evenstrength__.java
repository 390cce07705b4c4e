/*
 * Holds a single int, goals_against, mapped by Jackson. A missing key or JSON null reads as 0, and
 * the key is always written because a primitive is never null.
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
public class Evenstrength__ {

    // Any other keys in the same JSON object are skipped, not stored.
    @JsonProperty("goals_against")
    private int goalsAgainst;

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

}
