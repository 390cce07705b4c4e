/*
 * Binds one division object: three identity strings plus a conferences list and a teams list, each
 * filled only from a key present in the answer. Conference in turn holds a division list, so
 * nesting can run either way depending on the answer. Keys without a field are skipped, and null
 * fields are left out when the object is written.
 */
package com.bridebex.sts.ws.model.sports_radar.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * A division of the league hierarchy or of a standings answer. A college division holds its
 * conferences, an NHL division holds its teams. Serializable, since lists of it travel in Intent
 * extras.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "alias",
        "conferences",
        "teams"
})
public class Division implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("alias")
    private String alias;
    // Null rather than empty when the key is missing, so iterate only after a null check.
    @JsonProperty("conferences")
    private List<Conference> conferences = null;
    // Independent of conferences: either list, both or neither may be set, and nothing here
    // enforces one shape.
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

    @JsonProperty("conferences")
    public List<Conference> getConferences() {
        return conferences;
    }

    @JsonProperty("conferences")
    public void setConferences(List<Conference> conferences) {
        this.conferences = conferences;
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
