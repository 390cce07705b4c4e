/*
 * Describes one media item attached to a feed, mapped from JSON by Jackson and stored by Realm. It
 * points back to its feed through feed_id and feed_type, held as plain strings rather than a Realm
 * relation. Finding a feed's media therefore means matching ids. The accessors only store and
 * return values.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * <h1>MediaObject</h1>
 * <p>Model class to retrieve feed media details</p>
 **/

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MediaObject extends RealmObject implements Serializable {

    /**
     * media_id is both the JSON key and the Realm primary key, so stored media are unique by this
     * id.
     */
    @PrimaryKey
    @JsonProperty("media_id")
    private String media_id;

    @JsonProperty("media_type")
    private String media_type;

    @JsonProperty("media_url")
    private String media_url;

    @JsonProperty("feed_id")
    private String feed_id;

    @JsonProperty("feed_type")
    private String feed_type;

    @JsonProperty("media_thumb_name")
    private String media_thumb_name;

    /**
     * Public no-argument constructor, required by Realm and used by Jackson to create an instance
     * before filling its fields.
     */
    public MediaObject() {
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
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
    }

    public String getMedia_thumb_name() {
        return media_thumb_name;
    }

    public void setMedia_thumb_name(String media_thumb_name) {
        this.media_thumb_name = media_thumb_name;
    }
}
