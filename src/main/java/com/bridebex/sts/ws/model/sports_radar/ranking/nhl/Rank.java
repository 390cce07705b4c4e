/*
 * Holds three integer ranking positions, keyed division, conference and wildcard, as a Jackson
 * data object that ignores unknown input keys and omits null values on output.
 */
package com.bridebex.sts.ws.model.sports_radar.ranking.nhl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Serializable allows Java object serialization, and each field is an Integer wrapper, which is
 * itself serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "division",
        "conference",
        "wildcard"
})
public class Rank implements Serializable {

    @JsonProperty("division")
    private Integer division;
    @JsonProperty("conference")
    private Integer conference;
    @JsonProperty("wildcard")
    private Integer wildcard;

    @JsonProperty("division")
    public Integer getDivision() {
        return division;
    }

    @JsonProperty("division")
    public void setDivision(Integer division) {
        this.division = division;
    }

    @JsonProperty("conference")
    public Integer getConference() {
        return conference;
    }

    @JsonProperty("conference")
    public void setConference(Integer conference) {
        this.conference = conference;
    }

    // Null when the input has no wildcard key, so callers must check before unboxing.
    @JsonProperty("wildcard")
    public Integer getWildcard() {
        return wildcard;
    }

    @JsonProperty("wildcard")
    public void setWildcard(Integer wildcard) {
        this.wildcard = wildcard;
    }

}
