/*
 * Holds one feed post that is both parsed by Jackson and stored by Realm. The post has text,
 * author names, a media list and tagged users. Jackson fills it through the setters. The feed_id
 * and media setters cooperate so that each media entry ends up carrying this feed's id, whichever
 * of the two keys is read first. The feed text is passed through ConstantMethod.decodeFromBase as
 * it is set. Unknown keys are skipped, and null fields are omitted on write.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.ConstantMethod;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Feed News Details:
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FeedNewsInfoObject extends RealmObject implements Serializable {

    /**
     * Realm primary key; it identifies this post's stored record and is also the value stamped
     * onto each media entry.
     */
    @PrimaryKey
    @JsonProperty("feed_id")
    private String feed_id;

    @JsonProperty("has_media")
    private String has_media;

    @JsonProperty("sts_count")
    private String sts_count;

    @JsonProperty("unique_id")
    private String unique_id;

    @JsonProperty("feed_media")
    private RealmList<MediaObject> arrayMedia;

    @JsonProperty("post_user_id")
    private String post_user_id;

    @JsonProperty("feed_details")
    private String feed_details;

    @JsonProperty("created_date")
    private String created_date;

    @JsonProperty("user_id")
    private String user_id;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("last_name")
    private String last_name;

    @JsonProperty("profile_pic")
    private String profile_pic;

    @JsonProperty("post_first_name")
    private String post_first_name;

    @JsonProperty("post_last_name")
    private String post_last_name;

    /**
     * It has no default, so it stays null when the response carries no tagged_users key.
     */
    @JsonProperty("tagged_users")
    private RealmList<TaggedUser> taggedUsers;

    /**
     * Realm and Jackson both create instances through this public no-argument constructor before
     * filling the fields.
     */
    public FeedNewsInfoObject() {
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        // The id is assigned first, because setArrayMedia reads it back through getFeed_id.
        this.feed_id = feed_id;
        // This covers the case where media arrived before the id. For example, feed_media is set
        // first while feed_id is still null, so nothing is stamped; when feed_id is set later,
        // re-running setArrayMedia on the stored list copies the new id onto every entry.
        if (getArrayMedia() != null) {
            setArrayMedia(getArrayMedia());
        }
    }

    public String getHas_media() {
        return has_media;
    }

    public void setHas_media(String has_media) {
        this.has_media = has_media;
    }

    public String getSts_count() {
        return sts_count;
    }

    public void setSts_count(String sts_count) {
        this.sts_count = sts_count;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public RealmList<MediaObject> getArrayMedia() {
        return arrayMedia;
    }

    public void setArrayMedia(RealmList<MediaObject> arrayMedia) {
        // Stamping happens only when both the id and the list are present; otherwise the list is
        // stored as given. Every element must be non-null, because setFeed_id is called on each
        // one in list order.
        if (getFeed_id() != null && arrayMedia != null) {
            for (int i = 0; i < arrayMedia.size(); i++) {
                arrayMedia.get(i).setFeed_id(this.getFeed_id());
            }
        }
        this.arrayMedia = arrayMedia;
    }

    public String getPost_user_id() {
        return post_user_id;
    }

    public void setPost_user_id(String post_user_id) {
        this.post_user_id = post_user_id;
    }

    public String getFeed_details() {
        return feed_details;
    }

    public void setFeed_details(String feed_details) {
        // Jackson routes feed_details through here, so the stored text is the result of
        // ConstantMethod.decodeFromBase, not the raw JSON value.
        this.feed_details = ConstantMethod.decodeFromBase(feed_details);
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUser_id() {
        return user_id;
    }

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

    public String getPost_first_name() {
        return post_first_name;
    }

    public void setPost_first_name(String post_first_name) {
        this.post_first_name = post_first_name;
    }

    public String getPost_last_name() {
        return post_last_name;
    }

    public void setPost_last_name(String post_last_name) {
        this.post_last_name = post_last_name;
    }

    /**
     * To assign list of tagged users
     */
    public void setTaggedUsers(RealmList<TaggedUser> taggedUsers) {
        // This stores the given reference as is; passing null clears the tagged users.
        this.taggedUsers = taggedUsers;
    }

    /**
     * To get list of tagged users
     */
    public RealmList<TaggedUser> getTaggedUsers() {
        return taggedUsers;
    }

}
