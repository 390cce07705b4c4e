/*
 * Holds a feed post kept in the local Realm database, keyed by unique_id, together with its media
 * paths and tagged users as Realm lists. Jackson also binds this class, through its getters and
 * setters, because no field carries a JSON name. Unknown keys are skipped on read, and null fields
 * are left out on write. Text passed to setFeed_details is stored only after it has been run
 * through ConstantMethod.encodeToBase, so the getter returns that stored form rather than the text
 * that was given.
 */
package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bridebex.sts.constant.ConstantMethod;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PendingFeedObject extends RealmObject implements Serializable {

    /**
     * Realm primary key. A second object saved with the same value replaces or clashes with the
     * first instead of adding a row, so each pending post needs its own id.
     */
    @PrimaryKey
    private String unique_id;

    private String feed_id;


    private String user_id;

    private String feed_details;
    
    private RealmList<PendingMediaPath> arrayMediaUrl;

    private Date created_date;

    /**
     * post_status and ui_type are ints, so they are never null and NON_NULL never drops them; on
     * an object where they were never set, both carry 0.
     */
    private int post_status;

    private int ui_type;

    private String post_user_id;

    private String hash_tags;

    private RealmList<TaggedUser> tagUsersList;

    public PendingFeedObject() {
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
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
        // Applies ConstantMethod.encodeToBase before storing, so passing the getter's result back
        // in here would encode the text twice.
        this.feed_details = ConstantMethod.encodeToBase(feed_details);
    }

    public RealmList<PendingMediaPath> getArrayMediaUrl() {
        return arrayMediaUrl;
    }

    public void setArrayMediaUrl(RealmList<PendingMediaPath> arrayMediaUrl) {
        this.arrayMediaUrl = arrayMediaUrl;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public int getPost_status() {
        return post_status;
    }

    public void setPost_status(int post_status) {
        this.post_status = post_status;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public String getPost_user_id() {
        return post_user_id;
    }

    public void setPost_user_id(String post_user_id) {
        this.post_user_id = post_user_id;
    }

    public String getHash_tags() {
        return hash_tags;
    }

    public void setHash_tags(String hash_tags) {
        this.hash_tags = hash_tags;
    }

    public void setTagUsersList(RealmList<TaggedUser> tagUsersList) {
        this.tagUsersList = tagUsersList;
    }

    public RealmList<TaggedUser> getTagUsersList() {
        return tagUsersList;
    }
}
