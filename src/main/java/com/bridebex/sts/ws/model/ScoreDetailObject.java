/*
 * Carries the full detail of one score post as parsed by Jackson: owner, scores, state flags,
 * dates, like and comment counts, and nested comments, participants, news or RSS info and media.
 * Unlike ScoreBasicObject it is not a Realm row, though its media is still held in a RealmList.
 * setSts_id and setArrayMedia stamp each media item with sts_id whichever of the two JSON keys
 * comes first. Setters for the scores, score status, the withdraw and over flags, comments and
 * follow status let callers update a loaded detail in place.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.ConstantMethod;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown keys are ignored when parsing, and nulls are omitted on output, so a field set to null
 * disappears from the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScoreDetailObject implements Serializable {

    @JsonProperty("sts_id")
    private String sts_id;

    @JsonProperty("owner_id")
    private String owner_id;

    @JsonProperty("score_time")
    private String score_time;

    @JsonProperty("home_score")
    private String home_score;

    @JsonProperty("away_score")
    private String away_score;

    @JsonProperty("is_withdraw")
    private String is_withdraw;

    @JsonProperty("withdraw_date")
    private String withdraw_date;

    @JsonProperty("is_over")
    private String is_over;

    @JsonProperty("created_date")
    private String created_date;

    @JsonProperty("expired_date")
    private String expired_date;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("last_name")
    private String last_name;

    @JsonProperty("profile_pic")
    private String profile_pic;

    @JsonProperty("score_status")
    private String score_status;

    /**
     * Counts arrive and stay as strings, so callers must parse them before doing arithmetic; a
     * missing key leaves null.
     */
    @JsonProperty("no_of_like")
    private String no_of_like;

    @JsonProperty("no_of_comment")
    private String no_of_comment;

    /**
     * Plain ArrayList that setArrayComments can replace; it is null when the response has no
     * comments key.
     */
    @JsonProperty("comments")
    private ArrayList<CommentObject> arrayComments;

    @JsonProperty("sts_participants")
    private ArrayList<STSParticipantObject> arrayParticipants;

    @JsonProperty("sts_type_id")
    private String sts_type_id;

    @JsonProperty("sts_type")
    private String sts_type;

    @JsonProperty("sts_info")
    private String sts_info;

    @JsonProperty("sts_news_feed_info")
    private STSNewsInfoObject feedInfoObj;

    @JsonProperty("sts_rss_info")
    private FeedRSSInfoObject rssInfoObj;

    /**
     * Media items here take their feed id from sts_id through the two setters below.
     */
    @JsonProperty("sts_media")
    private RealmList<MediaObject> arrayMedia;

    @JsonProperty("has_media")
    private String has_media;

    @JsonProperty("sports_name")
    private String sports_name;

    @JsonProperty("feed_following_status")
    private String feed_following_status;

    public String getSts_id() {
        return sts_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public String getScore_time() {
        return score_time;
    }

    public String getHome_score() {
        return home_score;
    }

    public String getAway_score() {
        return away_score;
    }

    public String getIs_withdraw() {
        return is_withdraw;
    }

    public String getWithdraw_date() {
        return withdraw_date;
    }

    public String getIs_over() {
        return is_over;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getExpired_date() {
        return expired_date;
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

    public String getNo_of_like() {
        return no_of_like;
    }

    public String getNo_of_comment() {
        return no_of_comment;
    }

    public ArrayList<CommentObject> getArrayComments() {
        return arrayComments;
    }

    /**
     * Replaces the list reference only; the previous list is left unchanged.
     */
    public void setArrayComments(ArrayList<CommentObject> arrayComments) {
        this.arrayComments = arrayComments;
    }

    /**
     * The score setters store the text as given, with no numeric check.
     */
    public void setHome_score(String home_score) {
        this.home_score = home_score;
    }

    public void setAway_score(String away_score) {
        this.away_score = away_score;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public void setIs_withdraw(String is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public void setIs_over(String is_over) {
        this.is_over = is_over;
    }

    public ArrayList<STSParticipantObject> getArrayParticipants() {
        return arrayParticipants;
    }

    public String getSts_type_id() {
        return sts_type_id;
    }

    public String getSts_type() {
        return sts_type;
    }

    public String getSts_info() {
        return sts_info;
    }

    /**
     * Same conversion as ScoreBasicObject.setSts_info: Jackson sends sts_info through here, so the
     * field holds the decoded result rather than the received text.
     */
    public void setSts_info(String sts_info) {
        this.sts_info = ConstantMethod.decodeFromBase(sts_info);
    }

    public String getHas_media() {
        return has_media;
    }

    public RealmList<MediaObject> getArrayMedia() {
        return arrayMedia;
    }

    /**
     * Each media item's feed id is set to sts_id only when sts_id is known and the list is not
     * null. Items are modified in place, so the caller's list changes too.
     */
    public void setArrayMedia(RealmList<MediaObject> arrayMedia) {

        if (sts_id != null && arrayMedia != null) {
            for (int i = 0; i < arrayMedia.size(); i++) {
                arrayMedia.get(i).setFeed_id(sts_id);
            }
        }

        this.arrayMedia = arrayMedia;
    }

    /**
     * Keys are read in input order, so media parsed before sts_id was stored unstamped; re-running
     * setArrayMedia on the stored list stamps it now. Example: sts_media [m1] followed by sts_id
     * "7" gives m1 the feed id "7". A null id stamps nothing, and the items keep whatever id they
     * had.
     */
    public void setSts_id(String sts_id) {
        this.sts_id = sts_id;

        if (arrayMedia != null) {
            setArrayMedia(arrayMedia);
        }
    }

    public STSNewsInfoObject getFeedInfoObj() {
        return feedInfoObj;
    }

    public FeedRSSInfoObject getRssInfoObj() {
        return rssInfoObj;
    }

    public String getSports_name() {
        return sports_name;
    }

    /**
     * Stored as given, with no check on its value.
     */
    public void setFeed_following_status(String feed_following_status) {
        this.feed_following_status = feed_following_status;
    }

    public String getFeed_following_status() {
        return feed_following_status;
    }
}
