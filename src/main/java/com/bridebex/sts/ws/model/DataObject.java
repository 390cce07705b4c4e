/*
 * Top-level payload that one Jackson parse of a server response fills in. Each JSON key maps to
 * one field: lists of sports, teams, scores, comments, feeds, users, and search results, plus
 * several counts and flags. Any key the response lacks leaves its field null, and unknown keys are
 * ignored, so one class serves many different responses. Callers pick the getter that matches the
 * call they made and must expect null for everything else. Only follow_feed has a setter; the
 * other fields are written by Jackson directly.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Common Information including all the Details. Response is kept in this object
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataObject implements Serializable {

    @JsonProperty("all_sports")
    private ArrayList<SportsObject> arraySports;

    /**
     * A LinkedHashMap keeps the keys in the order Jackson reads them from the JSON object, so
     * iterating the map follows the response order.
     */
    @JsonProperty("teams")
    private LinkedHashMap<String, ArrayList<TeamObject>> arrayAllTeams;

    @JsonProperty("sports_teams")
    private ArrayList<TeamObject> arraySportTeams;

    @JsonProperty("all_filter_sports")
    private ArrayList<SportsRealmObject> arrayFilterSports;

    @JsonProperty("teammate_suggestions")
    private ArrayList<TeamMateObject> arrayTeammatesuggestion;

    /**
     * Counts and flags in this class are strings, not numbers or booleans, so callers compare or
     * parse the text themselves.
     */
    @JsonProperty("feed_count")
    private String feed_count;

    @JsonProperty("sts_count")
    private String sts_count;

    @JsonProperty("profile_count")
    private String profile_count;

    @JsonProperty("live_sport_count")
    private String live_sport_count;

    @JsonProperty("unique_id")
    private String unique_id;

    @JsonProperty("allow_notification")
    private String allow_notification;

    @JsonProperty("team_res_obj")
    private ArrayList<TeamObject> arrayTeamRes;

    @JsonProperty("search_load")
    private ArrayList<SearchDetailObject> arraySearchLoad;

    @JsonProperty("sts_invitations")
    private ArrayList<ScoreBasicObject> arraySTSInvitations;

    @JsonProperty("pending_invitations")
    private String pending_invitations;

    @JsonProperty("trending_scores")
    private ArrayList<ScoreBasicObject> arrayTrendingScores;

    @JsonProperty("recent_scores")
    private ArrayList<ScoreBasicObject> arrayRecent_scores;

    @JsonProperty("score_detail")
    private ArrayList<ScoreDetailObject> arrayScoreDetails;

    /**
     * Rankings, user_details and users all hold UserObject lists under separate keys. Each is
     * filled only by the response that carries that key.
     */
    @JsonProperty("rankings")
    private ArrayList<UserObject> arrayRankings;

    @JsonProperty("my_scores")
    private ArrayList<ScoreBasicObject> arrayScores;

    @JsonProperty("comments")
    private ArrayList<CommentObject> arrayComments;

    @JsonProperty("reply")
    private ArrayList<ReplyObject> arrayReply;

    /**
     * Separate like results for replies, comments and feeds, each bound to its own key; a single
     * response normally fills at most the one it concerns.
     */
    @JsonProperty("reply_like")
    private LikeResObject likeReply;

    @JsonProperty("comments_like")
    private LikeResObject likeComment;

    @JsonProperty("score_info")
    private ArrayList<ScoreVoteObject> arrayVotes;

    /**
     * Followers and followings each come with a separate count string, which Jackson fills
     * independently of the list's size.
     */
    @JsonProperty("followers")
    private ArrayList<TeamMateObject> arrayFollowers;

    @JsonProperty("follower_count")
    private String follower_count;

    @JsonProperty("followings")
    private ArrayList<TeamMateObject> arrayFollowings;

    @JsonProperty("following_count")
    private String following_count;

    @JsonProperty("profile_picture_name")
    private String profile_picture_name;

    @JsonProperty("profile_picture_thumb_name")
    private String profile_picture_thumb_name;

    @JsonProperty("feeds")
    private ArrayList<FeedObject> arrayFeeds;

    @JsonProperty("advertisements")
    private ArrayList<AdvertisementObject> arrayAdvertisement;

    @JsonProperty("feed_like")
    private LikeResObject likeFeed;

    @JsonProperty("feed_id")
    private String feed_id;

    @JsonProperty("live_sports")
    private ArrayList<LiveSportsObject> arrayLiveSports;

    @JsonProperty("sender_id")
    private String sender_id;

    @JsonProperty("receiver_id")
    private String receiver_id;

    @JsonProperty("friend_status")
    private String friend_status;

    @JsonProperty("teammates_count")
    private String teammates_count;

    @JsonProperty("pending_teammates_requests")
    private String pending_teammates_requests;

    @JsonProperty("teammate_request")
    private ArrayList<TeamMateObject> arrayTeamMateRequests;

    @JsonProperty("teammates")
    private ArrayList<TeamMateObject> arrayTeamMates;

    @JsonProperty("user_details")
    private ArrayList<UserObject> arrayUserDetails;

    @JsonProperty("users")
    private ArrayList<UserObject> arrayUsers;

    @JsonProperty("is_blocked")
    private String is_blocked;

    /**
     * The JSON key searched_teams fills this SearchCommonObject, while the similar key
     * search_teams fills the TeamObject list in arraySearchTeams. Keep the two keys distinct when
     * editing either mapping.
     */
    @JsonProperty("searched_teams")
    private SearchCommonObject search_teams;

    @JsonProperty("search_people")
    private SearchCommonObject search_people;

    @JsonProperty("search_feed")
    private SearchCommonObject search_feed;

    @JsonProperty("search_sts")
    private SearchCommonObject search_sts;

    @JsonProperty("media_info")
    private ArrayList<String> media_info;

    @JsonProperty("follow_feed")
    private FollowFeed followFeed;

    /**
     * Getters here return the field reference itself, so a caller changing a returned list changes
     * the list held by this object.
     */
    public ArrayList<UserObject> getArrayUsers() {
        return arrayUsers;
    }

    public ArrayList<UserObject> getArrayUserDetails() {
        return arrayUserDetails;
    }

    public ArrayList<TeamMateObject> getArrayTeamMates() {
        return arrayTeamMates;
    }

    public String getPending_teammates_requests() {
        return pending_teammates_requests;
    }

    public String getTeammates_count() {
        return teammates_count;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public ArrayList<TeamMateObject> getArrayTeamMateRequests() {
        return arrayTeamMateRequests;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public ArrayList<UserObject> getArrayRankings() {
        return arrayRankings;
    }

    public SearchCommonObject getSearch_teams() {
        return search_teams;
    }

    public SearchCommonObject getSearch_people() {
        return search_people;
    }

    public SearchCommonObject getSearch_feed() {
        return search_feed;
    }

    public SearchCommonObject getSearch_sts() {
        return search_sts;
    }

    public ArrayList<SearchDetailObject> getArraySearchLoad() {
        return arraySearchLoad;
    }

    public ArrayList<ScoreBasicObject> getArrayScores() {
        return arrayScores;
    }

    public String getPending_invitations() {
        return pending_invitations;
    }

    public ArrayList<ScoreBasicObject> getArraySTSInvitations() {
        return arraySTSInvitations;
    }

    public ArrayList<ScoreBasicObject> getArrayTrendingScores() {
        return arrayTrendingScores;
    }

    public ArrayList<ScoreBasicObject> getArrayRecent_scores() {
        return arrayRecent_scores;
    }

    public ArrayList<ScoreDetailObject> getArrayScoreDetails() {
        return arrayScoreDetails;
    }

    public ArrayList<CommentObject> getArrayComments() {
        return arrayComments;
    }

    public ArrayList<ReplyObject> getArrayReply() {
        return arrayReply;
    }

    public LikeResObject getLikeReply() {
        return likeReply;
    }

    public LikeResObject getLikeComment() {
        return likeComment;
    }

    public ArrayList<ScoreVoteObject> getArrayVotes() {
        return arrayVotes;
    }

    public ArrayList<TeamMateObject> getArrayFollowers() {
        return arrayFollowers;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public ArrayList<TeamMateObject> getArrayFollowings() {
        return arrayFollowings;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getProfile_picture_name() {
        return profile_picture_name;
    }

    public String getProfile_picture_thumb_name() {
        return profile_picture_thumb_name;
    }

    public ArrayList<FeedObject> getArrayFeeds() {
        return arrayFeeds;
    }

    public ArrayList<AdvertisementObject> getArrayAdvertisement() {
        return arrayAdvertisement;
    }

    public LikeResObject getLikeFeed() {
        return likeFeed;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public LinkedHashMap<String, ArrayList<TeamObject>> getArrayAllTeams() {
        return arrayAllTeams;
    }

    /**
     * Returns the list bound to the search_teams key, not the searched_teams object returned by
     * getSearch_teams.
     */
    public ArrayList<TeamObject> getArraySearchTeams() {
        return arraySearchTeams;
    }

    public ArrayList<TeamObject> getArrayTeamRes() {
        return arrayTeamRes;
    }

    /**
     * The field is declared among the getters, but Jackson maps by annotation, not position, so it
     * binds like the fields above.
     */
    @JsonProperty("search_teams")
    private ArrayList<TeamObject> arraySearchTeams;

    public ArrayList<SportsObject> getArraySports() {
        return arraySports;
    }

    public ArrayList<TeamObject> getArraySportTeams() {
        return arraySportTeams;
    }

    public ArrayList<LiveSportsObject> getArrayLiveSports() {
        return arrayLiveSports;
    }

    public String getAllow_notification() {
        return allow_notification;
    }

    public ArrayList<SportsRealmObject> getArrayFilterSports() {
        return arrayFilterSports;
    }

    public ArrayList<TeamMateObject> getArrayTeammatesuggestion() {
        return arrayTeammatesuggestion;
    }

    public String getFeed_count() {
        return feed_count;
    }

    public String getSts_count() {
        return sts_count;
    }

    public String getProfile_count() {
        return profile_count;
    }

    public String getLive_sport_count() {
        return live_sport_count;
    }

    public String getIs_blocked() {
        // Holds the block flag as text, as received; it is null when the response has no
        // is_blocked key.
        return is_blocked;
    }

    public ArrayList<String> getMedia_info() {
        return media_info;
    }

    /**
     * To get follow feed information
     */
    @JsonProperty("follow_feed")
    public FollowFeed getFollowFeed() {
        // The getter, the setter and the field all carry the follow_feed key, so Jackson treats
        // them as one property for both reading and writing.
        return followFeed;
    }

    /**
     * To assign follow feed info
     */
    @JsonProperty("follow_feed")
    public void setFollowFeed(FollowFeed followFeed) {
        // Replaces the whole reference. Passing null clears it, and NON_NULL then leaves
        // follow_feed out when the object is written.
        this.followFeed = followFeed;
    }

}
