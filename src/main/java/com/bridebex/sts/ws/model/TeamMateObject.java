/*
 * Realm-stored profile of a user: name parts, picture, friend and follow states, request sender
 * and receiver ids, user name and team name. Jackson fills each field from the snake_case key on
 * its annotation, ignores unknown keys and omits nulls when writing. Every field has a plain
 * getter and setter, and all values, ids included, are kept as strings.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@RealmClass
public class TeamMateObject extends RealmObject implements Serializable {

    /**
     * Realm primary key taken from user_id; it must be unique among stored team mates.
     */
    @PrimaryKey
    @JsonProperty("user_id")
    private String user_id;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("last_name")
    private String last_name;

    @JsonProperty("profile_pic")
    private String profile_pic;

    /**
     * The three status fields are stored as raw strings, with no check on their values.
     */
    @JsonProperty("friend_status")
    private String friend_status;

    @JsonProperty("user_follow_status")
    private String user_follow_status;

    @JsonProperty("friend_follow_status")
    private String friend_follow_status;

    /**
     * sender_id and receiver_id are kept apart from user_id, and nothing here ties them together.
     */
    @JsonProperty("sender_id")
    private String sender_id;

    @JsonProperty("receiver_id")
    private String receiver_id;

    @JsonProperty("user_name")
    private String user_name;
    /**
     * Only this field uses a camelCase Java name, but JSON still reads it from team_name.
     */
    @JsonProperty("team_name")
    private String teamName;

    public String getUser_id() {
        return user_id;
    }

    /**
     * Realm does not allow the primary key of an object it already manages to change, so set this
     * before the object is stored.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getFriend_follow_status() {
        return friend_follow_status;
    }

    public void setFriend_follow_status(String friend_follow_status) {
        this.friend_follow_status = friend_follow_status;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }


}
