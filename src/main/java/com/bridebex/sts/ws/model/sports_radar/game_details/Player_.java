/*
 * Binds one entry of the away players list with the same keys as Player: id, first and last name
 * and a statistics object, each left null when the answer omits it. The names are separate
 * strings, so joining them needs a null check on each.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A player of the away team of a game summary, with the player's statistics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "first_name",
        "last_name",
        "statistics"
})
public class Player_ implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    // Typed Statistics___, the only difference in shape from Player, whose statistics are
    // Statistics_. A method written for one player class will not accept the other, and the type
    // must be Serializable for this object to serialize.
    @JsonProperty("statistics")
    private Statistics___ statistics;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("first_name")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("first_name")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("last_name")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("last_name")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("statistics")
    public Statistics___ getStatistics() {
        return statistics;
    }

    // A null argument clears the statistics, and NON_NULL then omits the key on writing.
    @JsonProperty("statistics")
    public void setStatistics(Statistics___ statistics) {
        this.statistics = statistics;
    }

}
