/*
 * Holds one reply read from JSON, with author details, like and score counters, and tagged users.
 * Most fields have only getters, so Jackson fills them straight through their annotated private
 * fields. The like, score, reply and tag fields also have setters, so code can update a reply
 * after it is parsed. Unknown keys are ignored and null fields are omitted on write.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.ConstantMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ReplyObject implements Serializable {

    @JsonProperty("reply_id")
    private String reply_id;

    @JsonProperty("user_id")
    private String user_id;

    @JsonProperty("reply")
    private String reply;

    @JsonProperty("comment_id")
    private String comment_id;

    @JsonProperty("created_date")
    private String created_date;

    /**
     * Counters and status values are strings, so changing a like count means parsing it, adjusting
     * it and writing the new text back through setNo_of_like.
     */
    @JsonProperty("no_of_like")
    private String no_of_like;

    @JsonProperty("like_status")
    private String like_status;

    @JsonProperty("home_score_count")
    private String home_score_count;

    @JsonProperty("away_score_count")
    private String away_score_count;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("last_name")
    private String last_name;

    @JsonProperty("profile_pic")
    private String profile_pic;

    @JsonProperty("score_status")
    private String score_status;


    @JsonProperty("creator_score_status")
    private String creator_score_status;

    /**
     * Starts as an empty list, so getTaggedUsers is non-null for a reply whose JSON has no
     * tagged_users key. An explicit null in the JSON, or a call to setTaggedUsers(null), still
     * leaves it null. Under NON_NULL an empty list is still written.
     */
    @JsonProperty("tagged_users")
    private List<TaggedUser> taggedUsers = new ArrayList<>();

    public ReplyObject() {
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getReply() {
        return reply;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getNo_of_like() {
        return no_of_like;
    }

    public String getHome_score_count() {
        return home_score_count;
    }

    public String getAway_score_count() {
        return away_score_count;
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

    public String getScore_status() {
        return score_status;
    }

    public String getCreator_score_status() {
        return creator_score_status;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public void setNo_of_like(String no_of_like) {
        this.no_of_like = no_of_like;
    }

    public void setHome_score_count(String home_score_count) {
        this.home_score_count = home_score_count;
    }

    public void setAway_score_count(String away_score_count) {
        this.away_score_count = away_score_count;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public void setCreator_score_status(String creator_score_status) {
        this.creator_score_status = creator_score_status;
    }


    public void setReply(String reply) {
        // Passes the value through ConstantMethod.decodeFromBase before storing it. Jackson binds
        // the reply key through this setter, so getReply returns the decoded text, and passing
        // already decoded text here would decode it a second time.
        this.reply = ConstantMethod.decodeFromBase(reply);
    }

    public void setTaggedUsers(List<TaggedUser> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public List<TaggedUser> getTaggedUsers() {
        return taggedUsers;
    }
}
