/*
 * Defines the enums and string groups shared across the app for response status words, tab
 * positions, score and feed kinds, notification codes and share keys. Most enums pair each
 * constant with an int or String code held in a final field and set through a private or package
 * constructor, and the code is what callers store or compare, not the ordinal. A few enums add a
 * static lookup that walks a chain of conditional expressions from code back to constant. Each
 * chain ends in a default constant instead of throwing, so an unknown code quietly maps to that
 * default. The String lookups call equalsIgnoreCase on their argument, so a null argument throws
 * NullPointerException.
 */
package com.bridebex.sts.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class STSConstant {


    /**
     * Maps each outcome to the lower-case word held in status. There is no reverse lookup, so
     * callers compare against getStatus() themselves.
     */
    public enum ResponseStatus {
        SUCCESS("success"),
        FAILED("failed");

        private final String status;

        private ResponseStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Tab codes are not in declaration order: PROFILE is 3 and GAME_SCORE is 4, while their
     * ordinals are 4 and 3. Code must use getTab() and getTabFromPos() rather than ordinal() or
     * values()[i].
     */
    public enum HomeTabs {
        NEWS(0), STS(1), TODAY(2), GAME_SCORE(4), PROFILE(3);

        private final int tab;

        private HomeTabs(int status) {
            this.tab = status;
        }

        public static HomeTabs getTabFromPos(int tab) {

            // Tests PROFILE, TODAY, STS and GAME_SCORE in turn and falls back to NEWS. For
            // example, 4 gives GAME_SCORE and 3 gives PROFILE, while 0 and any unknown position,
            // such as 5 or -1, both give NEWS.
            return tab == PROFILE.getTab() ? PROFILE :
                    tab == TODAY.getTab() ? TODAY :
                            tab == STS.getTab() ? STS :
                                    tab == GAME_SCORE.getTab() ? GAME_SCORE :
                                    NEWS;
        }

        public int getTab() {
            return tab;
        }
    }

    /**
     * Here the codes 0 to 2 happen to equal the ordinals.
     */
    public enum PlayerTabs {
        TEAMMATES(0), FOLLOWING(1), FOLLOWER(2);

        private final int tab;

        private PlayerTabs(int status) {
            this.tab = status;
        }

        public static PlayerTabs getTabFromPos(int tab) {

            // Only FOLLOWER (2) and FOLLOWING (1) are tested, so 0 and every other value, for
            // example 9, return TEAMMATES.
            return tab == FOLLOWER.getTab() ? FOLLOWER :
                    tab == FOLLOWING.getTab() ? FOLLOWING :
                            TEAMMATES;
        }

        public int getTab() {
            return tab;
        }
    }

    public enum STSTabs {
        MY_SCORE(0), RECENT(1), LIVE_STS(2), TRENDING(3), INVITATION(4);

        private final int tab;

        private STSTabs(int status) {
            this.tab = status;
        }

        public static STSTabs getTabFromPos(int tab) {

            // LIVE_STS (2) is the fallback rather than a tested case, so 2 and any out-of-range
            // position such as 7 both give LIVE_STS. By contrast, 3 gives TRENDING and 4 gives
            // INVITATION.
            return tab == MY_SCORE.getTab() ? MY_SCORE :
                    tab == RECENT.getTab() ? RECENT :
                            tab == TRENDING.getTab() ? TRENDING :
                                    tab == INVITATION.getTab() ? INVITATION :
                                            LIVE_STS;
        }

        public int getTab() {
            return tab;
        }
    }

    public enum StatusSTSScore {
        NONE("NONE"),
        HOME_SCORE("HOME_SCORE"),
        AWAY_SCORE("AWAY_SCORE");

        private final String score;

        private StatusSTSScore(String status) {
            this.score = status;
        }

        public static StatusSTSScore getStatusFromScore(String score) {

            // Matching ignores case, so "home_score" gives HOME_SCORE and "Away_Score" gives
            // AWAY_SCORE. Any other text, including "NONE", gives NONE, and a null score throws
            // NullPointerException.
            return score.equalsIgnoreCase(HOME_SCORE.getScore()) ? HOME_SCORE :
                    score.equalsIgnoreCase(AWAY_SCORE.getScore()) ? AWAY_SCORE :
                            NONE;

        }

        public String getScore() {
            return score;
        }
    }

    /**
     * No lookup from text is defined. Each String code equals its constant name, so valueOf() on
     * the exact upper-case text would also find the constant.
     */
    public enum STSScoreType {
        NONE("NONE"),
        STS("STS"),
        COMMENT("COMMENT"),
        REPLY("REPLY");

        private final String scoreType;

        private STSScoreType(String status) {
            this.scoreType = status;
        }

        public String getScoreType() {
            return scoreType;
        }
    }

    public enum SearchType {
        SHOW_MORE("SHOW_MORE"),
        PEOPLE("PEOPLE"),
        FEED("FEED"),
        STS("STS"),
        TEAMS("TEAMS");

        private final String searchType;

        private SearchType(String status) {
            this.searchType = status;
        }

        public String getSearchType() {
            return searchType;
        }

    }


    /**
     * Numeric codes are declared out of order: NOTIFICATION_RSS is 25 but sits between 17 and 18,
     * and NONE is 45. Ordinals cannot stand in for these codes.
     */
    public enum NotificationType {

        NOTIFICATION_FOLLOW(1),
        NOTIFICATION_TEAM_MATE_REQUEST(2), NOTIFICATION_TEAM_MATE_REQUEST_ACCEPT(3),
        NOTIFICATION_TEAM_MATE_REQUEST_DECLINE(4),
        NOTIFICATION_STS_INVITATION_REQUEST(5),
        NOTIFICATION_STS_INVITATION_ACCEPT(6),
        NOTIFICATION_STS_INVITATION_DECLINE(7),
        NOTIFICATION_NEWS_FEED_ADD_POST(8),
        NOTIFICATION_NEWS_FEED_ADD_POST_PROFILE(9),
        NOTIFICATION_NEWS_FEED_COMMENT(10), NOTIFICATION_NEWS_FEED_SUB_COMMENT(11),
        NOTIFICATION_STS_COMMENT(12), NOTIFICATION_STS_SUB_COMMENT(13),
        NOTIFICATION_CREATE_STS(14),
        NOTIFICATION_CREATE_STS_OVER_NEWS_FEED(15),
        NOTIFICATION_NEWS_FEED_TAG(16),
        NOTIFICATION_LIVESPORT_FAV_TEAM(17),
        NOTIFICATION_RSS(25),
        NOTIFICATION_TAGGED_IN_STS(18),
        NOTIFICATION_TAGGED_IN_NEWS_FEED(19),
        NOTIFICATION_TAGGED_IN_COMMENT(20),
        NOTIFICATION_TAGGED_IN_REPLY(21),
        NOTIFICATION_TAGGED_IN_STS_COMMENT(22),
        NOTIFICATION_TAGGED_IN_STS_REPLY(23),
        NOTIFICATION_FOLLOW_FEED_STS(24),
        NONE(45);

        private final int notificationType;

        private NotificationType(int status) {
            this.notificationType = status;
        }

        // Several related notification codes collapse onto the same screen type
        public static NotificationType getNotification(int value) {

            // Only some codes map to themselves. Codes 11, 20 and 21 give
            // NOTIFICATION_NEWS_FEED_COMMENT; 19 gives NOTIFICATION_NEWS_FEED_ADD_POST; 18, 22 and
            // 23 give NOTIFICATION_CREATE_STS; and 17 gives NOTIFICATION_NEWS_FEED_TAG. Codes 1 to
            // 10, 12 to 16, 24 and 25 return their own constant. Anything else, 45 included,
            // returns NONE, so a new code needs its own branch before the final NONE or it will be
            // treated as unknown.
            return value == NOTIFICATION_FOLLOW.getStatus() ? NOTIFICATION_FOLLOW :
                    value == NOTIFICATION_TEAM_MATE_REQUEST.getStatus() ? NOTIFICATION_TEAM_MATE_REQUEST :
                            value == NOTIFICATION_TEAM_MATE_REQUEST_ACCEPT.getStatus() ? NOTIFICATION_TEAM_MATE_REQUEST_ACCEPT :
                                    value == NOTIFICATION_TEAM_MATE_REQUEST_DECLINE.getStatus() ?
                                            NOTIFICATION_TEAM_MATE_REQUEST_DECLINE :
                                            value == NOTIFICATION_STS_INVITATION_REQUEST.getStatus() ?
                                                    NOTIFICATION_STS_INVITATION_REQUEST :
                                                    value == NOTIFICATION_STS_INVITATION_ACCEPT.getStatus() ?
                                                            NOTIFICATION_STS_INVITATION_ACCEPT :
                                                            value == NOTIFICATION_STS_INVITATION_DECLINE.getStatus() ?
                                                                    NOTIFICATION_STS_INVITATION_DECLINE :
                                                                    value == NOTIFICATION_NEWS_FEED_ADD_POST.getStatus() ?
                                                                            NOTIFICATION_NEWS_FEED_ADD_POST :
                                                                            value == NOTIFICATION_NEWS_FEED_ADD_POST_PROFILE.getStatus() ?
                                                                                    NOTIFICATION_NEWS_FEED_ADD_POST_PROFILE :
                                                                                    value == NOTIFICATION_NEWS_FEED_COMMENT.getStatus() ?
                                                                                            NOTIFICATION_NEWS_FEED_COMMENT :
                                                                                            value == NOTIFICATION_NEWS_FEED_SUB_COMMENT.getStatus() ?
                                                                                                    NOTIFICATION_NEWS_FEED_COMMENT :
                                                                                                    value == NOTIFICATION_TAGGED_IN_NEWS_FEED.getStatus() ?
                                                                                                            NOTIFICATION_NEWS_FEED_ADD_POST : value == NOTIFICATION_TAGGED_IN_COMMENT.getStatus() ?
                                                                                                            NOTIFICATION_NEWS_FEED_COMMENT : value == NOTIFICATION_TAGGED_IN_REPLY.getStatus() ?
                                                                                                            NOTIFICATION_NEWS_FEED_COMMENT : value == NOTIFICATION_STS_COMMENT.getStatus() ?
                                                                                                            NOTIFICATION_STS_COMMENT :
                                                                                                            value == NOTIFICATION_STS_SUB_COMMENT.getStatus() ?
                                                                                                                    NOTIFICATION_STS_SUB_COMMENT : value == NOTIFICATION_CREATE_STS.getStatus() ?
                                                                                                                    NOTIFICATION_CREATE_STS : value == NOTIFICATION_TAGGED_IN_STS_COMMENT.getStatus() ?
                                                                                                                    NOTIFICATION_CREATE_STS : value == NOTIFICATION_TAGGED_IN_STS_REPLY.getStatus() ?
                                                                                                                    NOTIFICATION_CREATE_STS : value == NOTIFICATION_TAGGED_IN_STS.getStatus() ?
                                                                                                                    NOTIFICATION_CREATE_STS :
                                                                                                                    value == NOTIFICATION_CREATE_STS_OVER_NEWS_FEED.getStatus() ?
                                                                                                                            NOTIFICATION_CREATE_STS_OVER_NEWS_FEED :
                                                                                                                            value == NOTIFICATION_NEWS_FEED_TAG.getStatus() ?
                                                                                                                                    NOTIFICATION_NEWS_FEED_TAG :
                                                                                                                                    value == NOTIFICATION_LIVESPORT_FAV_TEAM.getStatus() ?
                                                                                                                                            NOTIFICATION_NEWS_FEED_TAG :
                                                                                                                                            value == NOTIFICATION_RSS.getStatus() ? NOTIFICATION_RSS :
                                                                                                                                            value == NOTIFICATION_FOLLOW_FEED_STS.getStatus() ?
                                                                                                                                                    NOTIFICATION_FOLLOW_FEED_STS : NONE;
        }

        public int getStatus() {
            return notificationType;
        }
    }

    /**
     * CANCEL is 0, so a zero code means cancel rather than no action.
     */
    public enum RequestActionStatus {

        CANCEL(0), ACCEPT(1), DECLINE(2);

        private final int status;

        private RequestActionStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Like ShareDeepLinkKey below, this is an annotation interface used only to hold String
     * constants. Each value here ends in an underscore.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareIdentifier {
        String APP_SHARE = "AppShare_";
        String SCORE = "STSDetails_";
        String FEEDS = "FeedDetails_";
        String RSS_FEED = "RSSFeedDetails_";
        String LIVE_SPORT = "LiveSports_";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareDeepLinkKey {
        String SCORE_ID = "sts_id";
        String FEEDS_ID = "feed_id";
        String RSS_FEED_ID = "URL_id";
        String LIVE_SPORT_ID = "livesport_id";
    }

    /**
     * Follow is 1 and UnFollow is 0, the reverse of declaration order, so ordinal() would give the
     * opposite code from getStatus().
     */
    public enum FollowStatus {

        Follow(1), UnFollow(0);

        private final int status;

        private FollowStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum TeamMateStatus {

        NONE("NONE"), SENDER_SENT_REQUEST("SENDER_SENT_REQUEST"),
        RECEIVER_SENT_REQUEST("RECEIVER_SENT_REQUEST"), FRIEND("FRIEND");

        private final String status;

        private TeamMateStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Here the codes equal the ordinals, as they also do in FeedUIType and PendingPostStatus, but
     * getLoadingType() is still the value to pass or compare.
     */
    public enum LoadingType {
        PULL_TO_REFRESH(0), LOAD_MORE(1);

        private final int loadingType;

        LoadingType(int loadingType) {
            this.loadingType = loadingType;
        }

        public int getLoadingType() {
            return loadingType;
        }
    }

    public enum FeedType {

        NEWS_FEED("NEWS_FEED"), STS("STS"), RSS_FEED("RSS_FEED"),
        LIVE_SPORTS("LIVE_SPORTS");

        private final String feedType;

        private FeedType(String feedType) {
            this.feedType = feedType;
        }

        public static FeedType getFeedTypeFromStr(String feedType) {

            // Tests STS, RSS_FEED and LIVE_SPORTS, ignoring case. Everything else, including
            // "news_feed" and unknown types such as "VIDEO", becomes NEWS_FEED, and a null
            // argument throws NullPointerException.
            return feedType.equalsIgnoreCase(STS.getFeedType()) ? STS
                    : feedType.equalsIgnoreCase(RSS_FEED.getFeedType()) ? RSS_FEED :
                    feedType.equalsIgnoreCase(LIVE_SPORTS.getFeedType()) ? LIVE_SPORTS : NEWS_FEED;

        }

        public String getFeedType() {
            return feedType;
        }
    }

    public enum MediaType {
        NONE("NONE"), IMAGE("IMAGE"), VIDEO("VIDEO");

        private final String mediaType;

        MediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getMediaType() {
            return mediaType;
        }
    }

    public enum FeedUIType {
        FEED(0), USER_TIMELINE(1), NOTIFICATION(2);

        private final int uiType;

        FeedUIType(int uiType) {
            this.uiType = uiType;
        }

        public int getUiType() {
            return uiType;
        }
    }

    /**
     * NONE is 0, so a zero status reads as no pending state rather than as a failure.
     */
    public enum PendingPostStatus {
        NONE(0), FAILED(1), IN_PROGRESS(2);

        private final int status;

        PendingPostStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
