/*
 * Describes one search result in a single flat shape that mixes post fields (scores, counts,
 * media), team fields, and user and follow fields. Keys absent from the JSON stay null and are
 * dropped again on output. The later fields use Integer for ids and flags, so a missing key gives
 * null rather than 0. Many setters exist, so a caller can adjust a parsed hit without reparsing
 * it.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchDetailObject implements Serializable {

    @JsonProperty("search_id")
    private String search_id;

    /**
     * search_type and search_user are free strings; setSearch_type lets a caller retag a hit after
     * parsing.
     */
    @JsonProperty("search_type")
    private String search_type;

    @JsonProperty("search_user")
    private String search_user;

    @JsonProperty("created_date")
    private String created_date;

    @JsonProperty("modified_date")
    private String modified_date;

    @JsonProperty("owner_id")
    private String owner_id;

    @JsonProperty("last_active_date")
    private String last_active_date;

    @JsonProperty("no_of_comment")
    private String no_of_comment;

    @JsonProperty("no_of_like")
    private String no_of_like;

    @JsonProperty("home_score")
    private String home_score;

    @JsonProperty("away_score")
    private String away_score;

    /**
     * Plain ArrayList here, unlike the RealmList the score objects use; setArrayMedia stamps each
     * item with search_id.
     */
    @JsonProperty("feed_media")
    private ArrayList<MediaObject> arrayMedia;

    @JsonProperty("search_title")
    private String search_title;

    /**
     * Held as a string and changeable after parsing through setLike_status, as is the like count
     * through setNo_of_like.
     */
    @JsonProperty("like_status")
    private String like_status;

    @JsonProperty("search_pic")
    private String search_pic;

    /**
     * Boxed Integer: null when the key is missing, and unboxing that null into an int throws
     * NullPointerException.
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("team_name")
    private String teamName;
    @JsonProperty("team_logo")
    private String teamLogo;
    @JsonProperty("sports_type")
    private Integer sportsType;
    @JsonProperty("sports_name")
    private String sportsName;
    /**
     * These flags are Integers, so compare them with equals, or unbox them only after a null
     * check.
     */
    @JsonProperty("is_favorite")
    private Integer isFavorite;
    @JsonProperty("user_name")
    private String userName;
    @JsonProperty("user_follow_status")
    private Integer userFollowStatus;
    @JsonProperty("profile_follow_status")
    private Integer profileFollowStatus;
    /**
     * Unlike the follow flags above, friend status is a String, so it is compared as text rather
     * than as a number.
     */
    @JsonProperty("friend_status")
    private String friendStatus;
    /**
     * Same key as in ScoreDetailObject, and likewise kept as a string.
     */
    @JsonProperty("feed_following_status")
    private String feed_following_status;

    public String getSearch_title() {
        return search_title;
    }

    public String getSearch_pic() {
        return search_pic;
    }

    /**
     * The setters for pic, title, owner and type overwrite parsed values with no conversion.
     */
    public void setSearch_pic(String search_pic) {
        this.search_pic = search_pic;
    }

    /**
     * Changing the id later leaves feed ids already stamped on media items as they are;
     * setArrayMedia must be called again to update them.
     */
    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public String getSearch_type() {
        return search_type;
    }

    public String getSearch_user() {
        return search_user;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getLast_active_date() {
        return last_active_date;
    }

    public String getNo_of_comment() {
        return no_of_comment;
    }

    public String getNo_of_like() {
        return no_of_like;
    }

    public String getHome_score() {
        return home_score;
    }

    public String getAway_score() {
        return away_score;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public ArrayList<MediaObject> getArrayMedia() {
        return arrayMedia;
    }

    /**
     * Stamps every item unconditionally, and setSearch_id does not re-stamp. search_id must
     * therefore be set first, or the items get its current value, which is null if it is unset.
     * A null list is stored as is. Items are modified in place.
     */
    public void setArrayMedia(ArrayList<MediaObject> arrayMedia) {

        // Jackson calls this for the feed_media key in input order, so when feed_media precedes
        // search_id in the JSON, each item receives null. Example: search_id "5" followed by
        // feed_media [m1, m2] gives both items the feed id "5". An empty list runs the loop zero
        // times.
        if (arrayMedia != null) {
            for (int i = 0; i < arrayMedia.size(); i++) {
                arrayMedia.get(i).setFeed_id(search_id);
            }
        }

        this.arrayMedia = arrayMedia;
    }

    public void setSearch_title(String search_title) {
        this.search_title = search_title;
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public Integer getSportsType() {
        return sportsType;
    }

    public void setSportsType(Integer sportsType) {
        this.sportsType = sportsType;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getSportsName() {
        return sportsName;
    }

    public void setSportsName(String sportsName) {
        this.sportsName = sportsName;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    public Integer getUserFollowStatus() {
        return userFollowStatus;
    }

    public void setUserFollowStatus(Integer userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }

    public Integer getProfileFollowStatus() {
        return profileFollowStatus;
    }

    public void setProfileFollowStatus(Integer profileFollowStatus) {
        this.profileFollowStatus = profileFollowStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFeed_following_status(String feed_following_status) {
        this.feed_following_status = feed_following_status;
    }

    public String getFeed_following_status() {
        return feed_following_status;
    }
}
