/*
 * Maps a player-profile JSON object to typed fields through Jackson, and back again when written.
 * Unknown keys are skipped on read, and null fields are left out on write. playerDetailList is
 * outside both directions, so it only holds what a caller sets.
 */
package com.bridebex.sts.ws.model.sports_radar.player_details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * A player-profile answer: the player's name, build, experience and birthplace. playerDetailList
 * is no part of the answer: PrimitiveValueParser fills it with one row per attribute for the
 * player-details screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "full_name",
        "abbr_name",
        "height",
        "weight",
        "experience",
        "birth_place"
})
public class PlayerDetailResponse implements Serializable {

    // Each key is named on the field and on both accessors; renaming one without the others gives
    // Jackson two differently named properties.
    @JsonProperty("id")
    private String id;
    @JsonProperty("full_name")
    private String fullName;
    @JsonProperty("abbr_name")
    private String abbrName;
    // Boxed so a missing or null "height" stays null rather than becoming 0. With {"height": 74}
    // the getter returns 74, but unboxing an absent value into an int throws NullPointerException.
    @JsonProperty("height")
    private Integer height;
    @JsonProperty("weight")
    private Integer weight;
    // Kept as text, unlike height and weight, so whatever string the answer carries is held as it
    // is.
    @JsonProperty("experience")
    private String experience;
    @JsonProperty("birth_place")
    private String birthPlace;
    // Starts null after reading, since @JsonIgnore keeps Jackson from ever setting it; callers
    // must set it before reading rows from it.
    @JsonIgnore
    private List<PlayerAttributesModel> playerDetailList;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("abbr_name")
    public String getAbbrName() {
        return abbrName;
    }

    @JsonProperty("abbr_name")
    public void setAbbrName(String abbrName) {
        this.abbrName = abbrName;
    }

    @JsonProperty("height")
    public Integer getHeight() {
        return height;
    }

    @JsonProperty("height")
    public void setHeight(Integer height) {
        this.height = height;
    }

    @JsonProperty("weight")
    public Integer getWeight() {
        return weight;
    }

    @JsonProperty("weight")
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @JsonProperty("experience")
    public String getExperience() {
        return experience;
    }

    @JsonProperty("experience")
    public void setExperience(String experience) {
        this.experience = experience;
    }

    @JsonProperty("birth_place")
    public String getBirthPlace() {
        return birthPlace;
    }

    @JsonProperty("birth_place")
    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    @JsonIgnore
    public List<PlayerAttributesModel> getPlayerDetailList() {
        return playerDetailList;
    }

    @JsonIgnore
    public void setPlayerDetailList(List<PlayerAttributesModel> playerDetailList) {
        this.playerDetailList = playerDetailList;
    }

}
