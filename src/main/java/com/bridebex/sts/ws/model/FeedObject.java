/*
 * Holds one feed entry as both a Jackson-mapped web-service payload and a Realm-stored row, with
 * nested score, news and RSS sub-objects. Most accessors just store and return strings, but two
 * setters derive state. setCreated_date also parses a Date into sorted_date. setFeed_details
 * decodes the body through ConstantMethod.decodeFromBase unless the entry is an RSS feed. Because
 * that choice depends on feed_type, setFeed_type re-runs setFeed_details on any details already
 * stored, so the result is the same whichever of the two setters is called first, provided each is
 * called once. Unknown JSON keys are ignored, and null fields are left out when serialising.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.STSConstant;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * <h1>FeedObject</h1>
 * <p>Model class to retrieve feed details</p>
 **/

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FeedObject extends RealmObject implements Serializable {

    @JsonProperty("sts_info")
    private ScoreBasicObject sts_info;

    @JsonProperty("news_feed_info")
    private FeedNewsInfoObject news_feed_info;

    @JsonProperty("rss_info")
    private FeedRSSInfoObject rss_info;

    /**
     * It has no JSON mapping, so the caller fills it. Realm treats objects with an equal id as the
     * same stored row.
     */
    @PrimaryKey
    private String id;

    @JsonProperty("feed_id")
    private String feed_id;

    @JsonProperty("post_user_id")
    private String post_user_id;

    @JsonProperty("user_id")
    private String user_id;

    @JsonProperty("feed_type")
    private String feed_type;

    @JsonProperty("feed_details")
    private String feed_details;

    /**
     * Counts and status flags arrive as strings, so callers convert them before doing arithmetic
     * or comparisons.
     */
    @JsonProperty("no_of_like")
    private String no_of_like;

    @JsonProperty("no_of_comment")
    private String no_of_comment;

    @JsonProperty("modified_date")
    private String modified_date;

    @JsonProperty("created_date")
    private String created_date;

    @JsonProperty("first_name")
    private String first_name;

    @JsonProperty("last_name")
    private String last_name;

    @JsonProperty("profile_pic")
    private String profile_pic;

    @JsonProperty("user_name")
    private String user_name;

    @JsonProperty("like_status")
    private String like_status;

    @JsonProperty("user_follow_status")
    private String user_follow_status;

    @JsonProperty("feed_following_status")
    private String feed_following_status;

    private int ui_type;

    private Date sorted_date;  // Parsed from created_date


    public FeedObject() {
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public Date getSorted_date() {
        return sorted_date;
    }

    /**
     * Despite the parameter name, setCreated_date is what calls this, passing created_date. The
     * text is parsed with the pattern yyyy-MM-dd HH:mm:ss. A string in another layout still goes
     * to DateConstants.getDateFromString unchanged, so whatever that method returns is what
     * sorted_date holds.
     */
    public void setSorted_date(String modified_date) {
        this.sorted_date = DateConstants.getDateFromString(modified_date, "yyyy-MM-dd HH:mm:ss");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(String feed_type) {
        this.feed_type = feed_type;

        // Re-applies the type-dependent handling to details that arrived before the type. With a
        // non-RSS type, the raw text stored earlier is decoded at this point.
        if (feed_details != null)
            setFeed_details(feed_details);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFeed_details() {
        return feed_details;
    }

    public void setFeed_details(String feed_details) {
        // With no type yet, the raw text is kept so that setFeed_type can decode it later. With an
        // RSS type, compared ignoring case, the text is kept as is. Any other type stores the
        // decoded form.
        if (feed_type != null) {
            if (feed_type.equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType()))
                this.feed_details = feed_details;
            else
                this.feed_details = ConstantMethod.decodeFromBase(feed_details);
        } else
            this.feed_details = feed_details;
    }

    public String getNo_of_like() {
        return no_of_like;
    }

    public void setNo_of_like(String no_of_like) {
        this.no_of_like = no_of_like;
    }

    public String getNo_of_comment() {
        return no_of_comment;
    }

    public void setNo_of_comment(String no_of_comment) {
        this.no_of_comment = no_of_comment;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
        // Keeps sorted_date in step with created_date, so any list sorted on getSorted_date
        // follows creation time, not modified_date.
        setSorted_date(created_date);
    }

    public String getModified_date() {
        return modified_date;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * Overload that stores a ready Date without parsing. It bypasses created_date, so the two can
     * differ after this call.
     */
    public void setSorted_date(Date sorted_date) {
        this.sorted_date = sorted_date;
    }

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public ScoreBasicObject getSts_info() {
        return sts_info;
    }

    public void setSts_info(ScoreBasicObject sts_info) {
        this.sts_info = sts_info;
    }

    public FeedNewsInfoObject getNews_feed_info() {
        return news_feed_info;
    }

    public void setNews_feed_info(FeedNewsInfoObject news_feed_info) {
        this.news_feed_info = news_feed_info;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public FeedRSSInfoObject getRss_info() {
        return rss_info;
    }

    public void setRss_info(FeedRSSInfoObject rss_info) {
        this.rss_info = rss_info;
    }

    public String getPost_user_id() {
        return post_user_id;
    }

    public void setPost_user_id(String post_user_id) {
        this.post_user_id = post_user_id;
    }

    public void setFeed_following_status(String feed_following_status) {
        this.feed_following_status = feed_following_status;
    }

    public String getFeed_following_status() {
        return feed_following_status;
    }
}
