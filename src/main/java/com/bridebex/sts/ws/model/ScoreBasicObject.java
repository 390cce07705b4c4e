/*
 * Holds one score post both as a Jackson-mapped JSON record and as a Realm row keyed by sts_id,
 * with media and tagged users kept as Realm lists. Jackson fills most fields straight from the
 * JSON keys named in their annotations. Where a setter exists, Jackson calls it instead, so the
 * setter's side effects run during parsing. setSts_id and setArrayMedia work together so each
 * media item ends up with this post's sts_id as its feed id, whichever of the two keys arrives
 * first. setSts_info stores a converted form of the incoming text, not the raw string.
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
 * Unknown JSON keys are skipped instead of failing the parse, and null fields are left out when
 * this object is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScoreBasicObject extends RealmObject implements Serializable {

    /**
     * Realm uses this as the primary key, so two stored score objects cannot share one sts_id.
     */
    @PrimaryKey
    @JsonProperty("sts_id")
    private String sts_id;

    @JsonProperty("status")
    private String status;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("last_name")
    private String last_name;

    @JsonProperty("profile_pic")
    private String profile_pic;

    @JsonProperty("owner_id")
    private String owner_id;

    @JsonProperty("score_time")
    private String score_time;

    @JsonProperty("sender_id")
    private String sender_id;

    @JsonProperty("home_score")
    private String home_score;

    @JsonProperty("away_score")
    private String away_score;

    @JsonProperty("is_over")
    private String is_over;

    @JsonProperty("is_withdraw")
    private String is_withdraw;

    @JsonProperty("withdraw_date")
    private String withdraw_date;

    @JsonProperty("created_date")
    private String created_date;

    @JsonProperty("modified_date")
    private String modified_date;

    @JsonProperty("score_status")
    private String score_status;

    @JsonProperty("expired_date")
    private String expired_date;

    @JsonProperty("sts_type_id")
    private String sts_type_id;

    @JsonProperty("sts_type")
    private String sts_type;

    @JsonProperty("sts_info")
    private String sts_info;

    @JsonProperty("tag_name")
    private String tag_name;

    @JsonProperty("user_name")
    private String user_name;

    @JsonProperty("sts_news_feed_info")
    private STSNewsInfoObject feedInfoObj;

    @JsonProperty("sts_rss_info")
    private FeedRSSInfoObject rssInfoObj;

    /**
     * Realm list of media; the two setters below keep each item's feed id equal to sts_id.
     */
    @JsonProperty("sts_media")
    private RealmList<MediaObject> arrayMedia;

    @JsonProperty("has_media")
    private String has_media;

    @JsonProperty("sports_name")
    private String sports_name;

    @JsonProperty("tagged_users")
    private RealmList<TaggedUser> taggedUsers;

    /**
     * Jackson calls setters in the order the keys appear, so if sts_media came first its items
     * were stored unstamped; passing the stored list back through setArrayMedia stamps them now.
     * Example: sts_media [m1, m2] followed by sts_id "42" leaves m1 and m2 with feed id "42".
     * Setting a new id later re-stamps the items to it, while setting null stamps nothing and the
     * items keep their old id.
     */
    public void setSts_id(String sts_id) {
        this.sts_id = sts_id;

        if (arrayMedia != null) {
            setArrayMedia(arrayMedia);
        }
    }

    public String getStatus() {
        return status;
    }

    public String getSts_id() {
        return sts_id;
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

    public String getIs_over() {
        return is_over;
    }

    public String getIs_withdraw() {
        return is_withdraw;
    }

    public String getWithdraw_date() {
        return withdraw_date;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getScore_status() {
        return score_status;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setHome_score(String home_score) {
        this.home_score = home_score;
    }

    public void setAway_score(String away_score) {
        this.away_score = away_score;
    }

    public String getSts_type_id() {
        return sts_type_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getSts_type() {
        return sts_type;
    }

    public String getSts_info() {
        return sts_info;
    }

    /**
     * Jackson routes the sts_info key through this setter, so the field holds whatever
     * ConstantMethod.decodeFromBase returns for the JSON text, and getSts_info never hands back
     * the received string.
     */
    public void setSts_info(String sts_info) {
        this.sts_info = ConstantMethod.decodeFromBase(sts_info);
    }

    public String getTag_name() {
        return tag_name;
    }

    public STSNewsInfoObject getFeedInfoObj() {
        return feedInfoObj;
    }

    public FeedRSSInfoObject getRssInfoObj() {
        return rssInfoObj;
    }

    public String getHas_media() {
        return has_media;
    }

    public RealmList<MediaObject> getArrayMedia() {
        return arrayMedia;
    }

    /**
     * Stamps only when sts_id is already known; otherwise setSts_id does it later. A null list
     * is stored as is, with nothing to stamp. Items are changed in place, so
     * the caller's list sees the new feed ids.
     */
    public void setArrayMedia(RealmList<MediaObject> arrayMedia) {

        if (sts_id != null && arrayMedia != null) {
            for (int i = 0; i < arrayMedia.size(); i++) {
                arrayMedia.get(i).setFeed_id(sts_id);
            }
        }

        this.arrayMedia = arrayMedia;
    }

    public String getSports_name() {
        return sports_name;
    }

    /**
     * Stored as given; tagged users get no id stamping, unlike media items.
     */
    public void setTaggedUsers(RealmList<TaggedUser> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public RealmList<TaggedUser> getTaggedUsers() {
        return taggedUsers;
    }
}
