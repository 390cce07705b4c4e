/*
 * Maps a time-on-ice JSON object onto one int count and six text values through Jackson, each key
 * bound by matching field, getter and setter annotations. Text values are kept exactly as received
 * and never parsed; unknown keys are ignored on input and null text fields are left out on output.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "shifts",
        "powerplay",
        "shorthanded",
        "avg",
        "evenstrength",
        "total",
        "overtime"
})
public class TimeOnIce_ {

    // Primitive int, unlike the other fields: a missing key leaves 0, and because 0 is not null,
    // NON_NULL still writes it, so an absent count comes back out as shifts 0.
    @JsonProperty("shifts")
    private int shifts;
    @JsonProperty("powerplay")
    private String powerplay;
    @JsonProperty("shorthanded")
    private String shorthanded;
    @JsonProperty("avg")
    private String avg;
    @JsonProperty("evenstrength")
    private String evenstrength;
    @JsonProperty("total")
    private String total;
    @JsonProperty("overtime")
    private String overtime;

    @JsonProperty("shifts")
    public int getShifts() {
        return shifts;
    }

    // Accepts any int, including negatives; no range check is made.
    @JsonProperty("shifts")
    public void setShifts(int shifts) {
        this.shifts = shifts;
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

    @JsonProperty("avg")
    public String getAvg() {
        return avg;
    }

    @JsonProperty("avg")
    public void setAvg(String avg) {
        this.avg = avg;
    }

    @JsonProperty("evenstrength")
    public String getEvenstrength() {
        return evenstrength;
    }

    @JsonProperty("evenstrength")
    public void setEvenstrength(String evenstrength) {
        this.evenstrength = evenstrength;
    }

    @JsonProperty("total")
    public String getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(String total) {
        this.total = total;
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
