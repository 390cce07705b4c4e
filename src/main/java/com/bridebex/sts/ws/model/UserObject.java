/*
 * Holds a user record exchanged as JSON through Jackson. Each JSON key maps to a private field by
 * its @JsonProperty name, and every value is kept as a String except the teams list of TeamObject.
 * Unknown keys in the input are skipped, and on output any field still null is left out, so a
 * partly filled object writes only the keys it has. Jackson reads and writes the annotated fields
 * directly, so keys with no getter or setter, such as auth_token, device_type and modified_date,
 * still round-trip. setBio is the only setter that changes its input: it routes the bio through
 * ConstantMethod.decodeFromBase.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.ConstantMethod;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * NON_NULL drops only null fields, so an empty string or an empty teams list is still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserObject implements Serializable {

    /**
     * Only getIs_new_user exposes this value and there is no setter, so other Java code can read
     * it but only Jackson fills it.
     */
    @JsonProperty("is_new_user")
    private String is_new_user;

    @JsonProperty("user_id")
    private String user_id;

    @JsonProperty("email")
    private String email;

    @JsonProperty("profile_pic")
    private String profile_pic;

    @JsonProperty("profile_pic_thumb")
    private String profile_pic_thumb;

    @JsonProperty("date_of_birth")
    private String date_of_birth;

    @JsonProperty("gender")
    private String gender;

    @JsonProperty("nationality")
    private String nationality;

    @JsonProperty("location")
    private String location;

    @JsonProperty("bio")
    private String bio;

    /**
     * Counts such as wins, loss, ties and ranking are Strings. Jackson turns a JSON number like 7
     * into the text "7", and callers must parse it themselves.
     */
    @JsonProperty("wins")
    private String wins;

    @JsonProperty("loss")
    private String loss;

    @JsonProperty("ties")
    private String ties;

    @JsonProperty("withdraw")
    private String withdraw;

    @JsonProperty("ranking")
    private String ranking;

    @JsonProperty("user_name")
    private String user_name;

    @JsonProperty("last_name")
    private String last_name;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("allow_notification")
    private String allow_notification;

    @JsonProperty("device_type")
    private String device_type;

    /**
     * No accessor exists for this field, so only Jackson reads or writes it, through the field
     * annotation. No method in this class touches it.
     */
    @JsonProperty("auth_token")
    private String auth_token;

    @JsonProperty("teammates_count")
    private String teammates_count;

    @JsonProperty("friend_status")
    private String friend_status;

    @JsonProperty("user_follow_status")
    private String user_follow_status;

    /**
     * The Java name differs from the JSON key. Jackson joins getArrayTeams and setArrayTeams to
     * this field through their shared name, and the annotation renames the whole property to
     * teams, so no separate arrayTeams key appears.
     */
    @JsonProperty("teams")
    private ArrayList<TeamObject> arrayTeams;

    @JsonProperty("follower_count")
    private String follower_count;

    @JsonProperty("following_count")
    private String following_count;

    @JsonProperty("modified_date")
    private String modified_date;

    @JsonProperty("profile_follow_status")
    private String profile_follow_status;

    @JsonProperty("sender_id")
    private String sender_id;

    @JsonProperty("receiver_id")
    private String receiver_id;

    @JsonProperty("pending_teammates_requests")
    private String pending_teammates_requests;

    @JsonProperty("block_status")
    private String block_status;

    public String getUser_id() {
        return user_id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getGender() {
        return gender;
    }

    public String getNationality() {
        return nationality;
    }

    public String getLocation() {
        return location;
    }

    public String getBio() {
        return bio;
    }

    public String getWins() {
        return wins;
    }

    public String getLoss() {
        return loss;
    }

    public String getTies() {
        return ties;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getRanking() {
        return ranking;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTeammates_count() {
        return teammates_count;
    }

    public String getPending_teammates_requests() {
        return pending_teammates_requests;
    }

    public void setPending_teammates_requests(String pendingTeammateRequests) {
        this.pending_teammates_requests = pendingTeammateRequests;
    }

    public void setTeammates_count(String teammates_count) {
        this.teammates_count = teammates_count;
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

    public String getProfile_follow_status() {
        return profile_follow_status;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public String getAllow_notification() {
        return allow_notification;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    /**
     * Jackson prefers a setter over a field when reading, so a bio from JSON is decoded here
     * before it is stored. getBio then returns that decoded text unchanged, and writing emits the
     * stored decoded form rather than the original input.
     */
    public void setBio(String bio) {
        this.bio = ConstantMethod.decodeFromBase(bio);
    }

    public ArrayList<TeamObject> getArrayTeams() {
        return arrayTeams;
    }

    public void setArrayTeams(ArrayList<TeamObject> arrayTeams) {
        this.arrayTeams = arrayTeams;
    }

    public void setAllow_notification(String allow_notification) {
        this.allow_notification = allow_notification;
    }

    public String getProfile_pic_thumb() {
        return profile_pic_thumb;
    }

    public String getIs_new_user() {
        return is_new_user;
    }

    public String getBlock_status() {
        return block_status;
    }
}
