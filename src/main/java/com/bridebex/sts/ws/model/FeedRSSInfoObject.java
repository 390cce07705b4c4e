/*
 * Holds the RSS-specific part of a feed entry: it is read from JSON by Jackson, stored by Realm,
 * and kept by FeedObject in rss_info. Every field is a string apart from the tagged-user list, and
 * each accessor only stores or returns its field, with no conversion. The class relies on Java's
 * implicit no-argument constructor, which Jackson and Realm use to create instances.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * <h1>FeedRSSInfoObject</h1>
 * <p>Model class to retrieve RSS feed details</p>
 **/

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FeedRSSInfoObject extends RealmObject implements Serializable {

    /**
     * The JSON id doubles as the Realm primary key, so two entries with the same id cannot exist
     * as separate stored rows.
     */
    @PrimaryKey
    @JsonProperty("id")
    private String id;

    @JsonProperty("publication_date")
    private String publication_date;

    @JsonProperty("feed_orig_url")
    private String feed_orig_url;

    @JsonProperty("team_id")
    private String team_id;

    @JsonProperty("team_name")
    private String team_name;

    @JsonProperty("team_logo")
    private String team_logo;

    @JsonProperty("sports_type")
    private String sports_type;

    @JsonProperty("sports_name")
    private String sports_name;

    /**
     * Favourite flag, kept as the string the service sends. Callers interpret its value.
     */
    @JsonProperty("is_favorite")
    private String is_favorite;

    @JsonProperty("feed_short_text")
    private String feed_short_text;

    /**
     * The JSON key tagged_users maps to a differently named field. The RealmList lets the tagged
     * users be stored with their parent entry as a to-many relation.
     */
    @JsonProperty("tagged_users")
    private RealmList<TaggedUser> taggedUsers;


    public String getId() {
        return id;
    }

    public String getPublication_date() {
        return publication_date;
    }

    public String getFeed_orig_url() {
        return feed_orig_url;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public String getSports_type() {
        return sports_type;
    }

    public String getSports_name() {
        return sports_name;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublication_date(String publication_date) {
        this.publication_date = publication_date;
    }

    public void setFeed_orig_url(String feed_orig_url) {
        this.feed_orig_url = feed_orig_url;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public void setSports_type(String sports_type) {
        this.sports_type = sports_type;
    }

    public void setSports_name(String sports_name) {
        this.sports_name = sports_name;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getFeed_short_text() {
        return feed_short_text;
    }

    public void setFeed_short_text(String feed_short_text) {
        this.feed_short_text = feed_short_text;
    }

    /**
     * Replaces the whole list reference rather than adding to it.
     */
    public void setTaggedUsers(RealmList<TaggedUser> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public RealmList<TaggedUser> getTaggedUsers() {
        return taggedUsers;
    }
}
