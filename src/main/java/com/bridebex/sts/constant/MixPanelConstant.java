/*
 * Groups the fixed strings used as Mixpanel event names, property keys and property values, plus
 * one small enum. Each group is an annotation interface whose members are implicitly public static
 * final String constants, so callers read them as MixPanelConstant.MixPanelEvents.APP_LAUNCH and
 * the like. With SOURCE retention the annotation types themselves are not present when the app
 * runs; only the constants matter. The string values, not the constant names, are what reach the
 * analytics calls, so editing a value starts a new event or property in the recorded data, while
 * renaming a constant does not.
 */
package com.bridebex.sts.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MixPanelConstant {

    /**
     * Event names. CREATE_SCORE sends "Create STS", so the constant name and the sent text differ.
     * WIDGET_TYPE here holds the same text as MixPanelPageSubEvents.WIDGET_TYPE, so the two cannot
     * be told apart by value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixPanelEvents {
        String APP_LAUNCH = "App Launch";
        String TRENDING_SCORE = "Trending Score";
        String RECENT_SCORE = "Recent Score";
        String USER_SEARCH = "User Search";
        String LIVESPORT = "Live Sport";
        String MATCH_LIST = "Match List";
        String ACCESSED_PLAYERS_LIST = "Accessed Players List";
        String ACCESSED_WIDGET = "Accessed Widget";
        String WIDGET_TYPE = "Widget Type";
        String ACCESS_SCORE = "Access Score";
        String CREATE_SCORE = "Create STS";
        String CREATE_POST = "Create Post";
        String FOLLOW = "Follow";
        String WITHDRAW_SCORE = "Withdraw Score";
        String SHARE = "Social Media Share";
        String ADD_TEAM_TO_FAVORITE = "Add Favorite Team";
        String REMOVE_TEAM_FROM_FAVORITE = "Remove Favorite Team";
        String ADD_COMMENT_ON_SCORE = "Add Comment On Score";
        String MENTION_USERS = "Mention User";
        String ADVERTISEMENT_VIEW = "Advertisement View";
        String RSS_FEED_VIEW = "RSS Feed View";
        String PAGE_VIEWED = "Page Viewed";
        String ACCESSED_TEAM_LIST = "Accessed Teams List";
        String TEAM_LIST = "Team List";
        String ACCESSED_TRIVIA = "Accessed Trivia";
        String COMPLETED_TRIVIA = "Completed Trivia";
        String TRIVIA_TAB = "Trivia Tab";
    }

    /**
     * The lower-case enum name is used as it stands. Its constants carry no separate string field,
     * so any text taken from them comes from name() or toString() and would change if a constant
     * were renamed.
     */
    public enum category {
        STS, Post, Comment, Reply
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MixPanelGameScoreSubEvents {

        String SPORTS_NAME = "Sports Name";
        String CATEGORY_NAME = "Category Name";
        String CONFERENCE_NAME = "Conference Name";
        String GAME_NAME = "Game Name";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MixPanelGameScoreEvents {

        String ACCESS_SPORTS_CATEGORY = "Access Sports Category";
        String ACCESS_SCHEDULE_FOR_CONFERENCE = "Access Schedule For Conference";
        String ACCESS_GAME_SCORE_FOR_SPORTS = "Access Game Score For Sports";
    }

    /**
     * Keys for user profile properties rather than for events. USERNAME and EMAIL use the
     * dollar-prefixed names that Mixpanel reserves for its built-in people properties; the others
     * are free-form keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PeopleInfo {

        String USERNAME = "$name";
        String EMAIL = "$email";

        String FIRST_NAME = "First Name";
        String LAST_NAME = "Last Name";
        String PERMISSION_LEVELS = "Permission Levels";
        String FAVORITE_TEAM = "Favorite Teams";
        String FOLLOWERS = "Follower";

    }

    /**
     * SCORE_DETAIL has the same text, "Score Detail", as MixPanelPageSubEvents.SCORE_DETAILS.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixPanelTimeEvents {

        String LIVE_SPORTS = "Live Sports Tab";
        String TRENDING = "Trending Tab";
        String NEWS_FEED = "News Feed Tab";
        String INVITATION = "STS Invitations Tab";
        String RECENT = "Recent Tab";
        String MY_SCORE = "My Scores Tab";
        String PROFILE = "Profile Tab";
        String SCORE_DETAIL = "Score Detail";
        String WIDGET_VIEW = "Widget View";
    }


    public @interface MixPanelPermissionLevel {

        String CAMERA = "CAMERA";
        String ALLOW_NOTIFICATION = "Allow Notification";
        String STAY_LOGGED_IN = "Stay Logged In";
        String ACCESS_FINE_LOCATION = "Access Location";
        String WRITE_EXTERNAL_STORAGE = "Write External Storage";
        String READ_EXTERNAL_STORAGE = "Read External Storage";

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MixPanelScoreType {

        String NORMAL = "Normal";
        String FEED_SCORE = "Score on Feed";
        String RSS_FEED_SCORE = "Score on RSS";
        String LIVE_SPORT_SCORE = "Score on Live Sport";
    }

    /**
     * Property keys in two styles. Most are title-case phrases, but WIDGET_TITLE,
     * WIDGET_COMPETITION, WIDGET_TEAM and WIDGET_TYPE_TIME_EVENT are lower-case snake case, so
     * "Widget Type" and "widget_type" end up as two separate properties.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixPanelPageSubEvents {

        String SCORE_TYPE = "Score Type";
        String PAGE_NAME = "Page Name";
        String SCORE_ID = "Score Id";
        String HOME_SCORE = "Home Score";
        String AWAY_SCORE = "Away Score";
        String SCORE_TIME = "Score Time";
        String WIDGET_TYPE = "Widget Type";
        String WIDGET_TITLE = "widget_title";
        String WIDGET_COMPETITION = "competition";
        String WIDGET_TEAM = "team";
        String WIDGET_TYPE_TIME_EVENT = "widget_type";

        String LAUNCH_TIME = "Launch Time";
        String HASH_TAG = "Hashtag";
        String MENTION_TO = "Mention To";
        String MEDIA_ATTACHED = "Media Attached";
        String MEDIA_INFO = "Media Info";
        String SHARE_CHANNEL = "Share Channel";
        String SHARE_INFO = "Share Info";
        String SHARE_IMAGE = "Share Image";
        String TEAM_LOGO = "Team Logo";
        String TEAM_NAME = "Team Name";
        String TEAM_INFO = "Team Info";
        String MATCH_LOCATION = "Match Location";
        String ADVERTISEMENT_LINK = "Advertisement Link";
        String RSS_FEED_LINK = "RSS Feed Link";
        String COMMENTS_COUNT = "Total Comments";
        String SPORTS = "Sports";

        String SEARCH_WORDS = "Search Word";
        String TRIVIA_FOR_DATE = "Trivia For Date";

        String CATEGORY = "Category";
        String POST_DETAILS = "Post Detail";
        String SCORE_DETAILS = "Score Detail";
        String FEED_DETAIL = "Feed Detail";
        String EXTERNAL_STORAGE = "External Storage";
        String ZIP_CODE = "ZipCode";
    }
}
