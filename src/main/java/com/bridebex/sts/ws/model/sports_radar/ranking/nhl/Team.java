/*
 * Reads one NHL team of a rankings answer with Jackson, nested inside a division. Unknown keys are
 * skipped on read, and null fields are left out on write in id, name, market, rank order.
 */
package com.bridebex.sts.ws.model.sports_radar.ranking.nhl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * An NHL team of a rankings answer with its division, conference and wildcard rank.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "market",
        "rank"
})
public class Team implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("market")
    private String market;
    // The "rank" key is read as a nested Rank object rather than a number, unlike the poll entry
    // in Ranking. It stays null when the answer lacks it, so callers must check before reading
    // from it.
    @JsonProperty("rank")
    private Rank rank;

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
    public Rank getRank() {
        return rank;
    }

    @JsonProperty("rank")
    public void setRank(Rank rank) {
        this.rank = rank;
    }

}
