/*
 * Holds the vote results for a score post parsed from JSON: the proposed home and away scores,
 * their vote counts, a status and a type id. There are no setters, so Jackson fills the private
 * fields directly through their annotations, and callers can only read them afterwards.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScoreVoteObject implements Serializable {

    @JsonProperty("sts_id")
    private String sts_id;

    @JsonProperty("home_score")
    private String home_score;

    @JsonProperty("away_score")
    private String away_score;

    @JsonProperty("score_status")
    private String score_status;

    /**
     * Counts are kept as the strings received and are null if the key is missing.
     */
    @JsonProperty("home_score_count")
    private String home_score_count;

    @JsonProperty("away_score_count")
    private String away_score_count;

    @JsonProperty("score_type_id")
    private String score_type_id;

    public String getHome_score_count() {
        return home_score_count;
    }

    public String getAway_score_count() {
        return away_score_count;
    }

    public String getScore_status() {
        return score_status;
    }

    public String getSts_id() {
        return sts_id;
    }

    public String getHome_score() {
        return home_score;
    }

    public String getAway_score() {
        return away_score;
    }

    public String getScore_type_id() {
        return score_type_id;
    }
}
