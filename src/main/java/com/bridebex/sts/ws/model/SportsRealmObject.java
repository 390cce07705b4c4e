/*
 * Realm-stored copy of a sport with just its id and name, which Jackson can fill from the same
 * JSON keys as SportsObject.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SportsRealmObject extends RealmObject {
    /**
     * id is the Realm primary key and must be unique among stored sports.
     */
    @PrimaryKey
    @JsonProperty("id")
    private String id;

    @JsonProperty("sports_name")
    private String sports_name;

    public String getId() {
        return id;
    }

    public String getSports_name() {
        return sports_name;
    }
}
