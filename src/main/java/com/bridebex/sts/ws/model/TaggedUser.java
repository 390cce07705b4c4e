/*
 * Holds a user's name and numeric id, which Jackson fills from user_name and user_id and Realm
 * stores under the id. Unknown JSON keys are ignored, nulls are omitted on output, and user_name
 * is written before user_id.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm object for a tagged user
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "user_name",
        "user_id"
})
public class TaggedUser extends RealmObject implements Serializable {

    @JsonProperty("user_name")
    private String userName;

    // Integer primary key, so each stored tagged user needs a distinct id.
    @PrimaryKey
    @JsonProperty("user_id")
    private Integer userId;


    // No-argument constructor, which Realm requires for its model classes; the fields stay null
    // until set.
    public TaggedUser() {

    }

    @JsonProperty("user_name")
    public String getUserName() {
        return userName;
    }

    @JsonProperty("user_name")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @JsonProperty("user_id")
    public Integer getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
