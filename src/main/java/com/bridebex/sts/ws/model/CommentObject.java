/*
 * Holds one comment from a JSON response: its author and profile fields, its like, reply and score
 * counts, nested replies and tagged users. Jackson fills most fields directly by their
 * @JsonProperty keys and skips unknown keys. Where a setter exists, Jackson binds that key through
 * the setter instead. As a result, the comment text always passes through
 * ConstantMethod.decodeFromBase on read, and the counts and statuses can be rewritten after
 * parsing by whoever holds the object.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.ConstantMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Comments Details:
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommentObject implements Serializable {

    @JsonProperty("comment_id")
    private String comment_id;

    @JsonProperty("user_id")
    private String user_id;

    @JsonProperty("comment_type")
    private String comment_type;

    @JsonProperty("comment_type_id")
    private String comment_type_id;

    @JsonProperty("comment")
    private String comment;

    /**
     * Counts are kept as text, exactly as they arrive, so any arithmetic on likes or replies needs
     * the caller to parse and then re-set the string through the matching setter.
     */
    @JsonProperty("no_of_like")
    private String no_of_like;

    @JsonProperty("no_of_reply")
    private String no_of_reply;

    @JsonProperty("created_date")
    private String created_date;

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

    @JsonProperty("like_status")
    private String like_status;

    /**
     * The Java name differs from the JSON key: the getter and setter pair links to this field, so
     * Jackson reads and writes it as user_name rather than username.
     */
    @JsonProperty("user_name")
    private String username;

    /**
     * It has no default, so it stays null when the response has no reply key; callers of
     * getArrayReply must check for null before iterating.
     */
    @JsonProperty("reply")
    private ArrayList<ReplyObject> arrayReply;

    /**
     * It starts as an empty list, so the getter returns a non-null list when the key is absent. An
     * explicit JSON null for tagged_users, or a null passed to setTaggedUsers, replaces it with
     * null.
     */
    @JsonProperty("tagged_users")
    private List<TaggedUser> taggedUsers = new ArrayList<>();

    /**
     * Comments Details: Getters && Setters
     */

    public String getComment_id() {
        return comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getComment() {
        return comment;
    }

    public String getNo_of_reply() {
        return no_of_reply;
    }

    public String getNo_of_like() {
        return no_of_like;
    }

    public String getCreated_date() {
        return created_date;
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

    public ArrayList<ReplyObject> getArrayReply() {
        return arrayReply;
    }

    public void setNo_of_like(String no_of_like) {
        this.no_of_like = no_of_like;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public void setCreator_score_status(String creator_score_status) {
        this.creator_score_status = creator_score_status;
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

    public void setNo_of_reply(String no_of_reply) {
        this.no_of_reply = no_of_reply;
    }

    public void setArrayReply(ArrayList<ReplyObject> arrayReply) {
        this.arrayReply = arrayReply;
    }

    public String getComment_type_id() {
        return comment_type_id;
    }

    public String getComment_type() {
        return comment_type;
    }

    public void setComment(String comment) {
        // Jackson routes the JSON comment key through this setter. The stored text is therefore
        // whatever ConstantMethod.decodeFromBase returns, not the raw value, and a caller setting
        // text by hand gets the same conversion applied.
        this.comment = ConstantMethod.decodeFromBase(comment);
    }

    /**
     * To assign list of tagged users
     */
    public void setTaggedUsers(List<TaggedUser> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    /**
     * To get list of tagged users
     */
    public List<TaggedUser> getTaggedUsers() {
        return taggedUsers;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
