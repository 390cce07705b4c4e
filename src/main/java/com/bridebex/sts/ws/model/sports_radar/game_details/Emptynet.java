/*
 * Groups four nested objects under the keys total, powerplay, shorthanded and evenstrength, each
 * mapped by Jackson to its own class; the evenstrength one, Evenstrength__, carries just
 * goals_against. Unknown keys are ignored when reading. A nested object missing from the JSON
 * stays null and is left out when writing, and the others are written in the order fixed by
 * @JsonPropertyOrder.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "total",
        "powerplay",
        "shorthanded",
        "evenstrength"
})
public class Emptynet {

    @JsonProperty("total")
    private Total__ total;
    @JsonProperty("powerplay")
    private Powerplay__ powerplay;
    @JsonProperty("shorthanded")
    private Shorthanded__ shorthanded;
    // Evenstrength__ holds an int, so a present evenstrength block always writes goals_against, as
    // 0 when the input had no such key.
    @JsonProperty("evenstrength")
    private Evenstrength__ evenstrength;

    /**
     * @return The total
     */
    @JsonProperty("total")
    public Total__ getTotal() {
        // Returns null when the input had no total key, so callers must check before reading into
        // it.
        return total;
    }

    /**
     * @param total The total
     */
    @JsonProperty("total")
    public void setTotal(Total__ total) {
        this.total = total;
    }

    /**
     * @return The powerplay
     */
    @JsonProperty("powerplay")
    public Powerplay__ getPowerplay() {
        return powerplay;
    }

    /**
     * @param powerplay The powerplay
     */
    @JsonProperty("powerplay")
    public void setPowerplay(Powerplay__ powerplay) {
        this.powerplay = powerplay;
    }

    /**
     * @return The shorthanded
     */
    @JsonProperty("shorthanded")
    public Shorthanded__ getShorthanded() {
        return shorthanded;
    }

    /**
     * @param shorthanded The shorthanded
     */
    @JsonProperty("shorthanded")
    public void setShorthanded(Shorthanded__ shorthanded) {
        this.shorthanded = shorthanded;
    }

    /**
     * @return The evenstrength
     */
    @JsonProperty("evenstrength")
    public Evenstrength__ getEvenstrength() {
        return evenstrength;
    }

    /**
     * @param evenstrength The evenstrength
     */
    @JsonProperty("evenstrength")
    public void setEvenstrength(Evenstrength__ evenstrength) {
        this.evenstrength = evenstrength;
    }

}
