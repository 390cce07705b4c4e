/*
 * Holds the web-service addresses for the app. setServerType picks a host and builds
 * SERVER_MAIN_URL, a base that ends in "?Service=", and the many string constants below are bare
 * service names with no host or path. SERVER_MAIN_URL and HOST_URL stay empty until setServerType
 * is called with 0 or 1, so that call must come before any base-plus-name address is built. The
 * page addresses further down are absolute and fixed, so neither the chosen server nor the
 * sts.host setting changes them.
 */
package com.bridebex.sts.constant;

public class WSConstants {
    /**
     * Starts empty and is written only by setServerType, which then builds SERVER_MAIN_URL from
     * it.
     */
    private static String HOST_URL = "";
    /**
     * Public and not final, so any caller can read or reassign it. setServerType overwrites it on
     * each call with 0 or 1, and any other argument leaves the previous value in place.
     */
    public static String SERVER_MAIN_URL = "";

    /**
     * These two codes are what setServerType compares its argument with. The public serverType
     * constant below equals ENV_PROD, but the method never reads that constant, because its
     * parameter of the same name shadows it.
     */
    private static final int ENV_DEV = 0;
    private static final int ENV_PROD = 1;

    /**
     *  * Use serverType as "1" for Live ServerBaseUrl. * Use serverType as "0" for Staging ServerBaseUrl.
     */
     public static final int serverType = 1;

    /**
     *  * Set ServerBaseUrl depending on the given server type: 0 -> STAGING, 1 -> LIVE.
     */
    public static void setServerType(int serverType) {
        // Staging builds its base with an extra "/PG/sts_app/STS_WebService" path while live uses
        // "/WebServices", so the same service name reaches a different script path on each host.
        if (serverType == ENV_DEV) {
            HOST_URL = "http://staging.devhost.example";
            SERVER_MAIN_URL = HOST_URL + "/PG/sts_app/STS_WebService/STSService.php?Service=";
        } else if (serverType == ENV_PROD) {
            // The "sts.host" setting points the app at another host (the backend stand-in).
            HOST_URL = System.getProperty("sts.host", "https://app.matchhub.example");
            // Example: with no sts.host property set, the default host is used, and
            // SERVER_MAIN_URL + URL_LOGIN ends in "/WebServices/STSService.php?Service=Login".
            // Setting the property only swaps the part before "/WebServices".
            SERVER_MAIN_URL = HOST_URL + "/WebServices/STSService.php?Service=";
        }
    }

    //BRANCH
    public static String URL_BRANCH_DEFAULT_IMAGE = "https://app.matchhub.example/WebServices/default_placeholder.png";

    /**
     * These page addresses are full addresses fixed at class load, like the branch placeholder
     * image above, and setServerType does not rebuild them. They are public and not final, so
     * other code could reassign them.
     */
    public static String URL_FAQ = "http://www.matchhub.example/faqs/";
    public static String URL_TERMS_AND_CONDITION = "http://www.matchhub.example/terms-of-use/";
    public static String URL_PRIVACY = "http://www.matchhub.example/privacy-policy/";
    public static String URL_WEB = "http://www.matchhub.example/#download";
    public static String URL_ABOUT_US = "http://www.matchhub.example/aboutus/";


    /**
     * From here on each constant is a bare service name with no host or path. SERVER_MAIN_URL,
     * which ends in "Service=", is the only value built to take such a name after it.
     */
    public static final String URL_REGISTER = "Register";
    public static final String URL_LOGIN = "Login";
    public static final String URL_FORGOT_PASSWORD = "ForgotPassword";
    public static final String URL_CHANGE_PASSWORD = "ChangePassword";
    public static final String URL_LOGOUT = "Logout";
    public static final String URL_VALIDATE_USERNAME = "ValidateUserName";
    public static final String URL_VALIDATE_EMAIL = "ValidateEmail";
    public static final String URL_ALLOW_NOTIFICATION = "AllowNotification";
    public static final String URL_UPDATE_DEVICE_TOKEN = "UpdateDeviceToken";
    public static final String URL_READ_NOTIFICATIONS = "ReadNotifications";

    public static final String URL_UPDATE_PROFILE = "UpdateProfile";
    public static final String URL_UPDATE_PROFILE_PICTURE = "UpdateProfilePicture";
    public static final String URL_PROFILE_DETAIL = "ProfileDetail";

    public static final String URL_SEARCH_FEED = "SearchFeedNew";
    public static final String URL_SEARCH_TEAMS = "SearchTeams";
    public static final String URL_GET_NEWS_FEED = "GetNewsFeedsWithAd";
    public static final String URL_REPORT_FEED = "ReportFeed";
    public static final String URL_DELETE_NEWS_FEED = "DeleteNewsFeed";
    public static final String URL_FOLLOW_USER = "FollowUser";
    public static final String URL_UNFOLLOW_USER = "UnFollowUser";
    public static final String URL_GET_ALL_TEAMS = "GetAllTeams";
    public static final String URL_CREATE_NEWS_FEED = "CreateNewsFeed";
    public static final String URL_ADD_TEAM_TO_FAVORITES = "AddTeamToFavorites";
    public static final String URL_BLOCK_USER = "BlockUser";
    public static final String URL_ADD_POST_TO_TIMELINE = "AddPostToTimeLine";

    public static final String URL_GET_FEED_DETAIL = "GetFeedDetail";
    public static final String URL_GET_MATCHES = "getMatches";
    public static final String URL_GET_COMPETITIONS = "getCompetitions";
    public static final String URL_GET_PLAYERS = "getPlayers";
    public static final String URL_GET_TEAMMATE_SUGGESTION = "GetSuggestedTeamMates";
    public static final String URL_SEND_TEAMMATE_REQUEST = "SendTeamMateRequest";
    public static final String URL_TEAMMATE_REQUEST_ACTION = "TeamMateRequestAction";
    public static final String URL_GET_STS_INVITATIONS = "GetSTSInvitations";
    public static final String URL_STS_INVITATION_ACTION = "STSInvitationAction";
    public static final String URL_GET_TEAMMATES = "GetTeamMates";
    public static final String URL_GET_ALL_TEAMMATES = "GetAllTeamMates";
    public static final String URL_LOAD_MORE_SEARCH = "LoadMoreSearch";
    public static final String URL_GET_LIVE_SPORTS = "GetLiveSports";

    public static final String URL_TRIVIA_RESULT = "GetTriviaResult";
    public static final String URL_TRIVIA_TOP_RESULT = "GetTriviaAllResult";
    public static final String URL_GET_TRIVIA_QUESTION = "GetTriviaQuestion";
    public static final String URL_TRIVIA_ATTEMPT = "SaveTriviaAttempt";
    public static final String URL_SAVE_TRIVIA_ANSWER = "SaveTriviaAnswer";
    public static final String URL_TRIVIA_WEEKLY_RESULT = "GetTriviaWeekResult";

    public static final String URL_CREATE_SCORE = "CreateScoreNew";
    public static final String URL_GET_PLAYER_STATS = "getTeamsForPlayerWidget";
    /**
     * This name lacks the URL_ prefix its neighbours have, but its value is a bare service name of
     * the same form.
     */
    public static final String GETTEAMAMTESBYTEAMNAME = "getSearchedTeamMatesByTeamNames";
    public static final String URL_GET_ALL_SPORTS = "GetAllSports";
    public static final String URL_GET_ALL_FILTER = "GetAllFilterSports";
    public static final String URL_TRACK_USER_ADS = "TrackUserAdsNew";
    public static final String URL_GET_ADVERTISEMENT_FOR_FEED = "GetAdvertisementForFeed";
    public static final String URL_SCORE_DETAILS = "ScoreDetails";

    public static final String URL_GET_USER_NEWS_FEED = "GetUserNewsFeed";
    public static final String URL_GET_RECENT_SCORES = "GetRecentScores";
    public static final String URL_GET_TRENDING_SCORES = "GetTrendingScores";
    public static final String URL_MY_SCORES = "MyScores";
    public static final String URL_ADD_VOTE_TO_SCORE = "AddVoteToScore";
    public static final String URL_WITHDRAW_SCORE = "WithDrawScore";
    public static final String URL_CONFIRM_SCORE_RESULT = "ConfirmScoreResult";

    public static final String URL_LIKE_FEEDS = "LikeFeeds";
    public static final String URL_GET_RANKINGS = "GetRankings";
    public static final String URL_GET_FOLLOWINGS = "GetFollowings";
    public static final String URL_GET_FOLLOWERS = "GetFollowers";
    public static final String FOLLOW_UNFOLLOW_FEED_AND_SCORE = "followUnfollowFeedScore";
    public static final String URL_GET_UNREAD_TAB_COUNT = "GetUnreadTabCount";

    public static final String URL_ADD_COMMENT = "AddComments";
    public static final String URL_LIKE_COMMENTS = "LikeComments";
    public static final String URL_LOAD_MORE_COMMENTS = "LoadMoreComments";
    public static final String URL_DELETE_COMMENT = "DeleteComment";

    public static final String URL_ADD_REPLY_TO_COMMENTS = "AddReplyToComments";
    public static final String URL_LIKE_REPLY = "LikeReply";
    public static final String URL_DELETE_REPLY = "DeleteReply";

    public static final String URL_LOAD_MORE_REPLY = "LoadMoreReply";
    public static final String URL_TUTORIAL_REVIEW = "TutorialReview";

    public static final String REMOVE_TEAMMATE = "deteamMateUser";
}
