/*
 * Realm row holding one media file path; the path itself is the primary key, so equal paths map to
 * one stored row.
 */
package com.bridebex.sts.ws.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class PendingMediaPath extends RealmObject implements Serializable {

    @PrimaryKey
    private String media_path;

    public String getMedia_path() {
        return media_path;
    }

    public void setMedia_path(String media_path) {
        this.media_path = media_path;
    }
}
