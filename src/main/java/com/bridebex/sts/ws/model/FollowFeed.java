package com.bridebex.sts.ws.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The "follow_feed" object a response may carry in its data. The app reads nothing from it, so
 * every key in it is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowFeed implements Serializable {

    public FollowFeed() {
    }
}
