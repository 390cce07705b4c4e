/*
 * Jackson model of one team within a sport, holding its id, name, logo, sport type, sport name and
 * a favorite marker. Unknown keys are ignored and nulls are omitted on output. It is Serializable,
 * matching SportsObject, which holds a list of it.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TeamObject implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("team_name")
    private String team_name;
    @JsonProperty("team_logo")
    private String team_logo;
    @JsonProperty("sports_type")
    private String sports_type;
    /**
     * The favorite marker is kept as the string the server sends, and no boolean conversion
     * happens here.
     */
    @JsonProperty("is_favorite")
    private String is_favorite;
    @JsonProperty("sports_name")
    private String sports_name;

    public String getId() {
        return id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public String getSports_type() {
        return sports_type;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public String getSports_name() {
        return sports_name;
    }

}
