/*
 * Carries the service's reply to a like on a feed, comment or reply. Jackson fills the annotated
 * private fields directly, since most of them have no setters. It is a plain serialisable value,
 * not a Realm model.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * <h1>LikeResObject</h1>
 * <p>Model class to retrieve like details response</p>
 **/

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LikeResObject implements Serializable {

    /**
     * Has no JSON annotation and defaults to 0. setPosition is the only place in this class that
     * assigns it.
     */
    private int position;
    private @JsonProperty("like_status")
    String like_status;
    private @JsonProperty("feed_id")
    String feed_id;
    private @JsonProperty("comment_id")
    String comment_id;
    private @JsonProperty("reply_id")
    String reply_id;
    /**
     * The like count arrives as a string.
     */
    private @JsonProperty("likes")
    String likes;

    public String getComment_id() {
        return comment_id;
    }

    public String getLikes() {
        return likes;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLike_status() {
        return like_status;
    }

    public String getFeed_id() {
        return feed_id;
    }

}
