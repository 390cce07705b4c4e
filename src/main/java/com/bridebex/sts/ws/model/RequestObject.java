/*
 * Collects the fields of an outgoing web-service request and turns them into JSON with Jackson.
 * Callers fill it through setters. Most fields have no getter, so Jackson reads their values
 * straight from the @JsonProperty-annotated fields, while the two CommonViewInfo lists are reached
 * through their public getters. Because of the NON_NULL rule only the fields a caller has set end
 * up in the JSON, so one class serves many different calls. Four free-text setters (comment,
 * reply, bio, sts_info) pass their text through ConstantMethod.encodeToBase before storing it, so
 * the stored and sent value is that result, not the caller's text.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.activity.sts.STSTriviaRankingActivity;
import com.bridebex.sts.constant.ConstantMethod;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ignoreUnknown lets JSON with keys this class lacks be read without failing. NON_NULL drops every
 * reference field that is still null, so a request built by calling only setLogin_id, setPassword,
 * setDevice_type and setDevice_token carries just those four keys plus isbonus. isbonus is a
 * primitive, cannot be null and is therefore always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestObject implements Serializable {

  @JsonProperty("cn_long_name")
  private String cn_long_name;

  @JsonProperty("search_type")
  private String search_type;

  @JsonProperty("cn_short_name")
  private String cn_short_name;

  @JsonProperty("hash_tags")
  private String[] hash_tags;

  @JsonProperty("login_id")
  private String login_id;

  @JsonProperty("password")
  private String password;

  @JsonProperty("device_type")
  private String device_type;

  @JsonProperty("participants")
  private int[] participants;

  @JsonProperty("email")
  private String email;

  @JsonProperty("bio")
  private String bio;

  @JsonProperty("username")
  private String username;

  @JsonProperty("first_name")
  private String first_name;

  @JsonProperty("last_name")
  private String last_name;

  @JsonProperty("nick_name")
  private String nick_name;

  @JsonProperty("user_id")
  private String user_id;

  @JsonProperty("search_text")
  private String search_text;

  @JsonProperty("ownerId")
  String ownerId;

  @JsonProperty("status")
  private String status;

  @JsonProperty("sts_id")
  private String sts_id;

  @JsonProperty("sts_info")
  private String sts_info;

  @JsonProperty("sts_type_id")
  private String sts_type_id;

  /**
   * Sent under the key "user_name", which is separate from the "username" key of the username
   * field, so the two can carry different values in one request.
   */
  @JsonProperty("user_name")
  private String profileUserName;

  @JsonProperty("comment_type_id")
  private String comment_type_id;

  @JsonProperty("sports_id")
  private String sports_id;

  @JsonProperty("otherUserId")
  private String otherUserId;
  @JsonProperty("latitude")
  private String latitude;

  @JsonProperty("longitude")
  private String longitude;

  @JsonProperty("locality")
  private String locality;

  @JsonProperty("location")
  private String location;

  @JsonProperty("score_type")
  private String score_type;

  @JsonProperty("feed_details")
  private String feed_details;

  @JsonProperty("feed_id")
  private String feed_id;

  @JsonProperty("score_time")
  private String score_time;

  @JsonProperty("score_type_id")
  private String score_type_id;

  @JsonProperty("score_status")
  private String score_status;

  @JsonProperty("view_type")
  private String view_type;

  /**
   * Mapped to the key "user_tags". The C-style array declaration is the same type as String[].
   * setTagUsersList stores the caller's array itself, so later changes to its elements show in the
   * JSON.
   */
  @JsonProperty("user_tags")
  private String tagUsersList[];

  @JsonProperty("ads_id")
  private String ads_id;

  @JsonProperty("comment")
  private String comment;

  @JsonProperty("reply")
  private String reply;

  @JsonProperty("comment_id")
  private String comment_id;

  @JsonProperty("reply_id")
  private String reply_id;

  @JsonProperty("followStatus")
  private String followStatus;

  /**
   * Written as "feedType", a different key from the "feed_type" carried by the feed_type field
   * further down; setting both puts both keys in the request.
   */
  @JsonProperty("feedType")
  private String feed_type_of_sts_and_feed;

  @JsonProperty("route")
  private String route;

  @JsonProperty("start_index")
  private String start_index;

  @JsonProperty("state")
  private String state;

  @JsonProperty("allow_notification")
  private String allow_notification;

  @JsonProperty("friend_id")
  private String friend_id;

  @JsonProperty("friend_status")
  private String friend_status;

  @JsonProperty("sender_id")
  private String sender_id;

  @JsonProperty("postal_code")
  private String postal_code;

  @JsonProperty("filter_sport")
  private String filter_sport;

  @JsonProperty("receiver_id")
  private String receiver_id;

  @JsonProperty("profile_id")
  private String profile_id;

  @JsonProperty("device_token")
  private String device_token;

  @JsonProperty("request_date")
  private String request_date;

  @JsonProperty("participant_id")
  private String participant_id;

  @JsonProperty("requester_id")
  private String requester_id;

  @JsonProperty("request_users")
  private String request_users;

  @JsonProperty("request_type")
  private String request_type;

  @JsonProperty("team_id")
  private String team_id;

  @JsonProperty("is_favorite")
  private String is_favorite;

  @JsonProperty("comment_type")
  private String comment_type;

  @JsonProperty("sub_locality")
  private String sub_locality;

  @JsonProperty("block_user_id")
  private String block_user_id;

  @JsonProperty("report_desc")
  private String report_desc;

  @JsonProperty("sts_type")
  private String sts_type;

  @JsonProperty("is_block")
  private String is_block;

  @JsonProperty("feed_type")
  private String feed_type;

  /**
   * qdate, qid, ansid, right_ans and timetake have no access modifier and are package-private;
   * Jackson still writes them because each is annotated.
   */
  @JsonProperty("qdate")
  String qdate;

  @JsonProperty("qid")
  String qid;

  @JsonProperty("ansid")
  String ansid;

  @JsonProperty("right_ans")
  String right_ans;

  @JsonProperty("timetake")
  String timetake;

  /**
   * A primitive int, so NON_NULL never drops it: every serialized request carries "isbonus", as 0
   * unless setIsbonus was called with another value.
   */
  @JsonProperty("isbonus")
  int isbonus;

  private ArrayList<CommonViewInfo> arrayParams;
  private ArrayList<CommonViewInfo> arrayFiles;

  /**
   * Written as a nested JSON value shaped by the Weekdate type declared inside
   * STSTriviaRankingActivity.
   */
  @JsonProperty("weekdate")
  STSTriviaRankingActivity.Weekdate weekdate;

  /**
   * Most setters have no matching getter, so their values are only read back by Jackson from the
   * annotated fields when the request is serialized.
   */
  public void setReport_desc(String report_desc) {
    this.report_desc = report_desc;
  }

  public void setIs_block(String is_block) {
    this.is_block = is_block;
  }

  public void setLogin_id(String login_id) {
    this.login_id = login_id;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setDevice_type(String device_type) {
    this.device_type = device_type;
  }

  public void setDevice_token(String device_token) {
    this.device_token = device_token;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setFirst_name(String first_name) {
    this.first_name = first_name;
  }

  public void setLast_name(String last_name) {
    this.last_name = last_name;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public void setRequester_id(String requester_id) {
    this.requester_id = requester_id;
  }

  public void setProfile_id(String profile_id) {
    this.profile_id = profile_id;
  }

  public void setSender_id(String sender_id) {
    this.sender_id = sender_id;
  }

  public void setReceiver_id(String receiver_id) {
    this.receiver_id = receiver_id;
  }

  public void setFriend_id(String friend_id) {
    this.friend_id = friend_id;
  }

  public void setStart_index(String start_index) {
    this.start_index = start_index;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setFriend_status(String friend_status) {
    this.friend_status = friend_status;
  }

  public void setSearch_text(String search_text) {
    this.search_text = search_text;
  }

  public void setSts_id(String sts_id) {
    this.sts_id = sts_id;
  }

  public void setParticipant_id(String participant_id) {
    this.participant_id = participant_id;
  }

  public void setFeed_details(String feed_details) {
    this.feed_details = feed_details;
  }

  public void setScore_time(String score_time) {
    this.score_time = score_time;
  }

  /**
   * Stores the caller's array by reference, so changing its elements after this call changes what
   * is serialized. A null argument removes the "participants" key.
   */
  public void setParticipants(int[] participants) {
    this.participants = participants;
  }

  public void setFeed_id(String feed_id) {
    this.feed_id = feed_id;
  }

  public void setComment_id(String comment_id) {
    this.comment_id = comment_id;
  }

  public void setReply_id(String reply_id) {
    this.reply_id = reply_id;
  }

  /**
   * Stores the encodeToBase result, not the text itself. There is no getter, so that value reaches
   * only the JSON under "comment", and a caller that later needs the original text must keep its
   * own copy.
   */
  public void setComment(String commentText) {
    this.comment = ConstantMethod.encodeToBase(commentText);
  }

  public void setScore_type_id(String score_type_id) {
    this.score_type_id = score_type_id;
  }

  public void setScore_status(String score_status) {
    this.score_status = score_status;
  }

  public void setScore_type(String score_type) {
    this.score_type = score_type;
  }

  /**
   * Passes the text through encodeToBase like setComment and writes the result under "reply".
   */
  public void setReply(String replyText) {
    this.reply = ConstantMethod.encodeToBase(replyText);
  }

  /**
   * Returns the live list, not a copy, so additions through it change the request. This getter is
   * also what makes Jackson serialize the list.
   */
  public ArrayList<CommonViewInfo> getArrayParams() {
    return arrayParams;
  }

  public void setArrayParams(ArrayList<CommonViewInfo> arrayParams) {
    this.arrayParams = arrayParams;
  }

  public ArrayList<CommonViewInfo> getArrayFiles() {
    return arrayFiles;
  }

  public void setArrayFiles(ArrayList<CommonViewInfo> arrayFiles) {
    this.arrayFiles = arrayFiles;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  /**
   * Passes the bio text through ConstantMethod.encodeToBase before storing it under "bio".
   */
  public void setBio(String bioText) {
    this.bio = ConstantMethod.encodeToBase(bioText);
  }

  public void setNick_name(String nick_name) {
    this.nick_name = nick_name;
  }

  public void setRequest_date(String request_date) {
    this.request_date = request_date;
  }

  public void setRequest_type(String request_type) {
    this.request_type = request_type;
  }

  /**
   * Passes the text through encodeToBase like setComment; the stored "sts_info" is the
   * encodeToBase result.
   */
  public void setSts_info(String stsInfoText) {
    this.sts_info = ConstantMethod.encodeToBase(stsInfoText);
  }

  public void setSts_type(String sts_type) {
    this.sts_type = sts_type;
  }

  public void setSts_type_id(String sts_type_id) {
    this.sts_type_id = sts_type_id;
  }

  public void setComment_type_id(String comment_type_id) {
    this.comment_type_id = comment_type_id;
  }

  public void setComment_type(String comment_type) {
    this.comment_type = comment_type;
  }

  public void setRequest_users(String request_users) {
    this.request_users = request_users;
  }

  public void setSearch_type(String search_type) {
    this.search_type = search_type;
  }

  public void setTeam_id(String team_id) {
    this.team_id = team_id;
  }

  public void setIs_favorite(String is_favorite) {
    this.is_favorite = is_favorite;
  }

  public void setFeed_type(String feed_type) {
    this.feed_type = feed_type;
  }

  public void setHash_tags(String[] hash_tags) {
    this.hash_tags = hash_tags;
  }

  public void setSports_id(String sports_id) {
    this.sports_id = sports_id;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setCn_long_name(String cn_long_name) {
    this.cn_long_name = cn_long_name;
  }

  public void setCn_short_name(String cn_short_name) {
    this.cn_short_name = cn_short_name;
  }

  public void setLocality(String locality) {
    this.locality = locality;
  }

  public void setFilter_sport(String filter_sport) {
    this.filter_sport = filter_sport;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setAds_id(String ads_id) {
    this.ads_id = ads_id;
  }

  public void setPostal_code(String postal_code) {
    this.postal_code = postal_code;
  }

  public void setRoute(String route) {
    this.route = route;
  }

  public void setSub_locality(String sub_locality) {
    this.sub_locality = sub_locality;
  }

  public void setAllow_notification(String allow_notification) {
    this.allow_notification = allow_notification;
  }

  public void setView_type(String view_type) {
    this.view_type = view_type;
  }

  public void setBlock_user_id(String block_user_id) {
    this.block_user_id = block_user_id;
  }

  public void setTagUsersList(String[] tagUsersList) {
    this.tagUsersList = tagUsersList;
  }

  public void setProfileUserName(String profileUserName) {
    this.profileUserName = profileUserName;
  }

  public void setOtherUserId(String otherUserId) {
    this.otherUserId = otherUserId;
  }

  public void setFollowStatus(String followStatus) {
    this.followStatus = followStatus;
  }

  public void setFeed_type_of_sts_and_feed(String feed_type_of_sts_and_feed) {
    this.feed_type_of_sts_and_feed = feed_type_of_sts_and_feed;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public void setQdate(String qdate) {
    this.qdate = qdate;
  }

  public void setQid(String qid) {
    this.qid = qid;
  }

  public void setAnsid(String ansid) {
    this.ansid = ansid;
  }

  public void setRight_ans(String right_ans) {
    this.right_ans = right_ans;
  }

  public void setTimetake(String timetake) {
    this.timetake = timetake;
  }

  public void setIsbonus(int isbonus) {
    this.isbonus = isbonus;
  }

  /**
   * Stores the Weekdate object itself. It is only serialized when the request is written, so its
   * state at that moment is what is sent.
   */
  public void setWeekdate(STSTriviaRankingActivity.Weekdate weekdate) {
    this.weekdate = weekdate;
  }
}
