/*
 * Maps one team row of a standings JSON answer: who the team is (id, name, market) and its record
 * (wins, losses, win_pct, point_diff). The numbers are boxed, so a key missing from the feed
 * leaves null instead of 0, and Jackson converts the JSON numbers into Integer and Float. Keys
 * this class does not name, such as other record columns, are ignored when reading, and nulls are
 * left out when writing.
 */
package com.bridebex.sts.ws.model.sports_radar.standing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A standings row of the NHL standings table: the team and its record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "market",
        "wins",
        "losses",
        "win_pct",
        "point_diff"
})
public class Team implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("market")
    private String market;
    @JsonProperty("wins")
    private Integer wins;
    @JsonProperty("losses")
    private Integer losses;
    // As a Float, a fraction such as 0.5 keeps its decimals, but only about seven significant
    // digits survive, so longer feed values are rounded.
    @JsonProperty("win_pct")
    private Float winPct;
    // Also a Float, so a whole difference such as 12 prints as "12.0" through String.valueOf.
    @JsonProperty("point_diff")
    private Float pointDiff;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("market")
    public String getMarket() {
        return market;
    }

    @JsonProperty("market")
    public void setMarket(String market) {
        this.market = market;
    }

    // Answers null, not 0, when the feed had no wins; unboxing it then throws
    // NullPointerException.
    @JsonProperty("wins")
    public Integer getWins() {
        return wins;
    }

    @JsonProperty("wins")
    public void setWins(Integer wins) {
        this.wins = wins;
    }

    @JsonProperty("losses")
    public Integer getLosses() {
        return losses;
    }

    @JsonProperty("losses")
    public void setLosses(Integer losses) {
        this.losses = losses;
    }

    @JsonProperty("win_pct")
    public Float getWinPct() {
        return winPct;
    }

    @JsonProperty("win_pct")
    public void setWinPct(Float winPct) {
        this.winPct = winPct;
    }

    @JsonProperty("point_diff")
    public Float getPointDiff() {
        return pointDiff;
    }

    @JsonProperty("point_diff")
    public void setPointDiff(Float pointDiff) {
        this.pointDiff = pointDiff;
    }

}
