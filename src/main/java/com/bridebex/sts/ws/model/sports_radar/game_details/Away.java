/*
 * Binds the away side of a game summary: identity strings, a boxed points score, one Statistics
 * object and a list of Player_ entries, each null when its key is missing. It uses the same
 * Statistics class as Home, but its players list is typed Player_ where Home's is Player. Those
 * two types carry different statistics classes, so code walking both sides cannot share one list
 * type.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * The away team of a game summary: its name, score, team statistics and players.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "alias",
        "market",
        "points",
        "statistics",
        "players"
})
public class Away implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("alias")
    private String alias;
    @JsonProperty("market")
    private String market;
    // Integer, so an absent score stays null. It is read only from this key and is not summed from
    // the players' figures.
    @JsonProperty("points")
    private Integer points;
    // Null when the key is absent. Statistics must stay Serializable for this object to serialize.
    @JsonProperty("statistics")
    private Statistics statistics;
    // Starts null, not empty, so check for null before iterating. Each element is a Player_, not a
    // Player.
    @JsonProperty("players")
    private List<Player_> players = null;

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

    @JsonProperty("alias")
    public String getAlias() {
        return alias;
    }

    @JsonProperty("alias")
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @JsonProperty("market")
    public String getMarket() {
        return market;
    }

    @JsonProperty("market")
    public void setMarket(String market) {
        this.market = market;
    }

    @JsonProperty("points")
    public Integer getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(Integer points) {
        this.points = points;
    }

    @JsonProperty("statistics")
    public Statistics getStatistics() {
        return statistics;
    }

    @JsonProperty("statistics")
    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    @JsonProperty("players")
    public List<Player_> getPlayers() {
        return players;
    }

    @JsonProperty("players")
    public void setPlayers(List<Player_> players) {
        this.players = players;
    }

}
