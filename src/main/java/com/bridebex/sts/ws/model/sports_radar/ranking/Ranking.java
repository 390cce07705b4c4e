/*
 * Binds one poll entry of a rankings answer to typed fields with Jackson. Unknown keys are skipped
 * on read, and null fields are omitted on write, in the order listed below.
 */
package com.bridebex.sts.ws.model.sports_radar.ranking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * One team of a college poll: its rank and its record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "market",
        "rank",
        "wins",
        "losses"
})
public class Ranking implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("market")
    private String market;
    // Boxed like wins and losses, so an entry missing "rank" reads back as null, not 0.
    @JsonProperty("rank")
    private Integer rank;
    // For {"rank": 3, "wins": 10, "losses": 2} the getters return 3, 10 and 2. If "losses" is
    // absent, getLosses() returns null, and assigning it to an int throws NullPointerException.
    @JsonProperty("wins")
    private Integer wins;
    @JsonProperty("losses")
    private Integer losses;

    // The same key sits on the field and on both accessors, so a rename has to change all three.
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

    @JsonProperty("rank")
    public Integer getRank() {
        return rank;
    }

    @JsonProperty("rank")
    public void setRank(Integer rank) {
        this.rank = rank;
    }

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

}
