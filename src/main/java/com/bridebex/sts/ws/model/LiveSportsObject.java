/*
 * Describes one live match as returned by the service: the sport, two teams with names and logos,
 * start and end times, score and location. Jackson fills the annotated private fields directly,
 * and the class offers only getters, so callers cannot change an instance after mapping. Unknown
 * keys are skipped, and nulls are left out if the object is written back to JSON.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**

 <h1>LiveSportsObject</h1>
 <p>Model class to retrieve live sports details</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LiveSportsObject implements Serializable {

    @JsonProperty("live_sports_id")
    private String live_sports_id;
    @JsonProperty("sports_name")
    private String sports_name;
    /**
     * The JSON key here is sport_type, singular, unlike the sports_name key above. Changing either
     * annotation's key stops that field from being filled.
     */
    @JsonProperty("sport_type")
    private String sport_type;
    /**
     * Teams come as numbered pairs: fields ending in 1 describe one side and fields ending in 2
     * the other. For example, team_name_1 and team_logo_1 go with team_id_1.
     */
    @JsonProperty("team_id_1")
    private String team_id_1;
    @JsonProperty("team_id_2")
    private String team_id_2;
    /**
     * Match times stay as the raw strings from the service; no parsing happens in this class.
     */
    @JsonProperty("match_start_date")
    private String match_start_date;
    @JsonProperty("match_end_date")
    private String match_end_date;
    @JsonProperty("match_logo")
    private String match_logo;
    @JsonProperty("score")
    private String score;
    @JsonProperty("team_name_1")
    private String team_name_1;
    @JsonProperty("team_logo_1")
    private String team_logo_1;
    @JsonProperty("team_name_2")
    private String team_name_2;
    @JsonProperty("team_logo_2")
    private String team_logo_2;

    @JsonProperty("match_location")
    private String match_location;

    public String getSport_type() {
        return sport_type;
    }

    public String getTeam_id_1() {
        return team_id_1;
    }

    public String getTeam_id_2() {
        return team_id_2;
    }

    public String getMatch_start_date() {
        return match_start_date;
    }

    public String getMatch_end_date() {
        return match_end_date;
    }

    public String getMatch_logo() {
        return match_logo;
    }

    public String getScore() {
        return score;
    }

    public String  getLive_sports_id() {
        return live_sports_id;
    }

    public String getTeam_name_1() {
        return team_name_1;
    }

    public String getTeam_logo_1() {
        return team_logo_1;
    }

    public String getTeam_name_2() {
        return team_name_2;
    }

    public String getTeam_logo_2() {
        return team_logo_2;
    }

    public String getSports_name() {
        return sports_name;
    }

    public String getMatch_location() {
        return match_location;
    }
}
