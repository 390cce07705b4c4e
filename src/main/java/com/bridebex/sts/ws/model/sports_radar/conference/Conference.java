/*
 * Binds one conference object: three identity strings and two optional child lists, divisions and
 * teams, each set only when the answer holds that key. Division itself holds a conference list, so
 * the two types can nest either way, and Jackson follows whichever shape arrives. Keys without a
 * field are skipped, and the property order only sets key order when writing.
 */
package com.bridebex.sts.ws.model.sports_radar.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * A conference of the league hierarchy or of a standings answer. An NHL conference holds its
 * divisions, a college conference holds its teams. Serializable, since lists of it travel in
 * Intent extras and Bundles.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "alias",
        "divisions",
        "teams"
})
public class Conference implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("alias")
    private String alias;
    // Starts null, not empty. An answer without this key leaves it null, so callers must check
    // before iterating.
    @JsonProperty("divisions")
    private List<Division> divisions = null;
    // Null when absent, like divisions. Nothing here makes the two lists exclusive, so both can be
    // set if an answer carries both keys.
    @JsonProperty("teams")
    private List<Team> teams = null;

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

    @JsonProperty("divisions")
    public List<Division> getDivisions() {
        return divisions;
    }

    @JsonProperty("divisions")
    public void setDivisions(List<Division> divisions) {
        this.divisions = divisions;
    }

    @JsonProperty("teams")
    public List<Team> getTeams() {
        return teams;
    }

    @JsonProperty("teams")
    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

}
