package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A goaltender's time on ice, as minutes:seconds text, by game situation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "total",
        "powerplay",
        "shorthanded",
        "evenstrength",
        "overtime"
})
public class TimeOnIce implements Serializable {

    @JsonProperty("total")
    private String total;
    @JsonProperty("powerplay")
    private String powerplay;
    @JsonProperty("shorthanded")
    private String shorthanded;
    @JsonProperty("evenstrength")
    private String evenstrength;
    @JsonProperty("overtime")
    private String overtime;

    @JsonProperty("total")
    public String getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(String total) {
        this.total = total;
    }

    @JsonProperty("powerplay")
    public String getPowerplay() {
        return powerplay;
    }

    @JsonProperty("powerplay")
    public void setPowerplay(String powerplay) {
        this.powerplay = powerplay;
    }

    @JsonProperty("shorthanded")
    public String getShorthanded() {
        return shorthanded;
    }

    @JsonProperty("shorthanded")
    public void setShorthanded(String shorthanded) {
        this.shorthanded = shorthanded;
    }

    @JsonProperty("evenstrength")
    public String getEvenstrength() {
        return evenstrength;
    }

    @JsonProperty("evenstrength")
    public void setEvenstrength(String evenstrength) {
        this.evenstrength = evenstrength;
    }

    @JsonProperty("overtime")
    public String getOvertime() {
        return overtime;
    }

    @JsonProperty("overtime")
    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

}
