/*
 * Models one news feed item that Jackson reads from a reply and that Realm can store, keyed by
 * feed_id. Every field except feed_details is bound directly through @JsonProperty and exposed
 * only by a getter. feed_details alone has a setter, which Jackson uses in place of the field, so
 * the stored text is the result of ConstantMethod.decodeFromBase, the counterpart of the
 * encodeToBase call RequestObject applies to outgoing text.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bridebex.sts.constant.ConstantMethod;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@RealmClass
public class STSNewsInfoObject extends RealmObject implements Serializable {

  @PrimaryKey
  @JsonProperty("feed_id")
  private String feed_id;

  @JsonProperty("user_id")
  private String user_id;

  @JsonProperty("has_media")
  private String has_media;

  @JsonProperty("feed_details")
  private String feed_details;

  @JsonProperty("feed_user_profile_pic")
  private String feed_user_profile_pic;

  @JsonProperty("created_date")
  private String created_date;

  @JsonProperty("first_name")
  private String first_name;

  @JsonProperty("last_name")
  private String last_name;

  /**
   * Media attached to the feed, read from "feed_media" into a RealmList so Realm can store it
   * together with the item.
   */
  @JsonProperty("feed_media")
  private RealmList<MediaObject> arrayMedia;

  public String getFeed_id() {
    return feed_id;
  }

  public String getUser_id() {
    return user_id;
  }

  public String getHas_media() {
    return has_media;
  }

  public String getFeed_details() {
    return feed_details;
  }

  public String getFeed_user_profile_pic() {
    return feed_user_profile_pic;
  }

  public String getCreated_date() {
    return created_date;
  }

  public String getFirst_name() {
    return first_name;
  }

  public String getLast_name() {
    return last_name;
  }

  public RealmList<MediaObject> getArrayMedia() {
    return arrayMedia;
  }

  public void setFeed_details(String feedDetailsText) {
    feed_details = ConstantMethod.decodeFromBase(feedDetailsText);
  }
}
