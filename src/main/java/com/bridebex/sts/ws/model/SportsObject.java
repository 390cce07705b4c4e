/*
 * Jackson model of one sport record from the web service, holding its id, name, team count, dates
 * and nested teams. Keys not declared here are ignored on read, and null fields are left out on
 * write. It is Serializable, and the TeamObject elements of its team list are Serializable too.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SportsObject implements Serializable {
    /**
     * Kept as the raw string from the response, not parsed into a number.
     */
    @JsonProperty("total_teams")
    private String total_teams;
    @JsonProperty("id")
    private String id;
    @JsonProperty("sports_name")
    private String sports_name;
    @JsonProperty("teams")
    private ArrayList<TeamObject> arrayTeams;
    @JsonProperty("created_date")
    private String created_date;
    @JsonProperty("modified_date")
    private String modified_date;

    public String getId() {
        return id;
    }

    public String getSports_name() {
        return sports_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getTotal_teams() {
        return total_teams;
    }

    public ArrayList<TeamObject> getArrayTeams() {
        return arrayTeams;
    }
}
