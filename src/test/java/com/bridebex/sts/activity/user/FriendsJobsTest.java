/*
 * Drives the app end to end under Robolectric, against one backend server shared by every test in
 * the class, and exercises what a user can do with other users' profiles. Each test registers
 * fresh users and seeds posts, favourites, follows or teammate links through direct backend calls.
 * It then logs in through AppDriver, taps through real activities, fragments and menus, and checks
 * both the screen text and the backend's own answers from profile lookups or named calls.
 * openAuthorFromPost is the common path from the News feed to another user's profile, and small
 * helpers find fragments, popup menu items and list rows. Because the server and its data outlive
 * each test, every test registers user names that no other test in the class uses.
 */
package com.bridebex.sts.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.SplashActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.fragment.news.NewsFeedFragment;
import com.bridebex.sts.fragment.profile.ProfileTimeLineFragment;
import com.bridebex.sts.ws.model.UserObject;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static com.bridebex.sts.activity.user.ProfileScreens.alertMessage;
import static com.bridebex.sts.activity.user.ProfileScreens.answerAlert;
import static com.bridebex.sts.activity.user.ProfileScreens.favourite;
import static com.bridebex.sts.activity.user.ProfileScreens.joined;
import static com.bridebex.sts.activity.user.ProfileScreens.makeTeammates;
import static com.bridebex.sts.activity.user.ProfileScreens.openProfileTab;
import static com.bridebex.sts.activity.user.ProfileScreens.post;
import static com.bridebex.sts.activity.user.ProfileScreens.profile;
import static com.bridebex.sts.activity.user.ProfileScreens.profileView;
import static com.bridebex.sts.activity.user.ProfileScreens.openPlayers;
import static com.bridebex.sts.activity.user.ProfileScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs about other users: their profile, following, teammates, suggestions, blocking, rankings. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {

    /**
     * Started once before the first test and stopped after the last. Users, posts, follows and
     * blocks created by one test therefore stay on it for the tests that run later.
     */
    private static BackendServer server;

    /**
     * Runs once per class, and must run before any test, because every test and helper here reads
     * the server field.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the shared server only after every test in the class has run.
        server.stop();
    }

    /**
     * Returns the first fragment in the activity's support fragment manager that is an instance of
     * type, cast to it, or null when none is attached. Tests use the null result to assert that a
     * fragment, such as the friend timeline, is absent. Only fragments held directly by this
     * manager are searched, not nested child fragments.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * From the start: logs in, finds the author's post on the News tab and taps its author's
     * picture, answering Home and the author's profile.
     */
    private static Activity[] openAuthorFromPost(String user, String text) throws Exception {
        // Logs in with the password used at registration. The returned activity must be
        // HomeActivity; otherwise the assertion message prints whatever was reached instead.
        Activity home = AppDriver.logIn(user, "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // The feed list sits inside Home's NewsFeedFragment, so that fragment must already be
        // attached after login. A null fragment here fails with a NullPointerException rather than
        // an assertion.
        final RecyclerView feeds = (RecyclerView) fragment((HomeActivity) home, NewsFeedFragment.class).getView().findViewById(R.id.recyclerViewFeeds);
        // Posts load asynchronously, so the joined text of the whole list is polled for up to five
        // seconds before its rows are searched.
        waitFor("the post on the feed", () -> joined(feeds).contains(text), 5000);
        // Scans only the rows currently laid out as children, clicks the author picture of the
        // first matching row and stops. If no laid-out row holds the text, nothing is clicked and
        // the next-activity wait below fails.
        for (int i = 0; i < feeds.getChildCount(); i++) {
            if (joined(feeds.getChildAt(i)).contains(text)) {
                feeds.getChildAt(i).findViewById(R.id.imageUser).performClick();
                break;
            }
        }
        // Waits up to five seconds for the activity that the picture tap launched, and requires it
        // to be the friend's profile.
        Activity friend = AppDriver.next(5000);
        assertTrue(String.valueOf(friend), friend instanceof FriendProfileActivity);
        // Index 0 is Home and index 1 is the friend profile. Tests that later press back or switch
        // tabs keep index 0 for that purpose.
        return new Activity[]{home, friend};
    }

    /** Taps an item of the PopupMenu the screen shows last. */
    private static void tapMenuItem(String title) {
        // Robolectric records the most recently shown PopupWindow on the application's shadow. The
        // PopupMenu opened by the preceding tap is expected to be that window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu", popup);
        // The popup's content view is searched depth first for the ListView that holds the menu
        // items.
        ListView list = findList(popup.getContentView());
        // Matches an item by comparing its string form with title exactly. The click passes the
        // laid-out child, its position and its adapter id, as a real tap would. Idling afterwards
        // lets the menu action run before the caller continues.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(title)) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                AppDriver.idle(300);
                return;
            }
        }
        // Reached only when no adapter item's text equals the title.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search that returns the first ListView in the tree, counting the view itself, or
     * null when the tree holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anotherUsersProfileOpensFromTheirPost() throws Exception {
        // registerUser answers the backend id of the new user. The screen is expected to show the
        // registered name followed by Tester, and then the name again after @.
        String me = AppDriver.registerUser(server, "alex", "secret12");
        String other = AppDriver.registerUser(server, "blair", "secret12");
        favourite(server, other, "2");
        post(server, other, "Blair says hi");
        Activity friend = openAuthorFromPost("alex", "Blair says hi")[1];
        // joined flattens the window's visible texts into one string, so a single contains check
        // can span adjacent views, as the newline between the display name and the handle shows.
        String shown = joined(friend.getWindow().getDecorView());
        assertTrue(shown, shown.contains("blair Tester\n@blair"));
        // The invite label, formatted with the user name, shows that no teammate request is
        // pending yet.
        assertTrue(shown, shown.contains(friend.getString(R.string.P_INVITE_TO_BE_TEAMMATE, "blair")));
        // Not a teammate: no timeline.
        assertNull(fragment((FragmentActivity) friend, ProfileTimeLineFragment.class));
        assertEquals(me, profile(server, other, me).path("user_id").asText());
    }

    @Test
    public void followingAndUnfollowingChangeBothUsersCountsAndLists() throws Exception {
        String me = AppDriver.registerUser(server, "casey", "secret12");
        String other = AppDriver.registerUser(server, "dana", "secret12");
        post(server, other, "Dana's day");
        Activity[] screens = openAuthorFromPost("casey", "Dana's day");
        Activity friend = screens[1];
        // Tapping the follow label sends the follow. One second of idling lets the backend answer
        // and the label switch to Unfollow.
        friend.findViewById(R.id.textFollowStatus).performClick();
        AppDriver.idle(1000);
        assertEquals(friend.getString(R.string.P_UNFOLLOW), ((android.widget.TextView) friend.findViewById(R.id.textFollowStatus)).getText().toString());
        // Counts come back as strings, hence the comparison with "1". The follower's following
        // count and the author's follower count must both move.
        assertEquals("1", profile(server, me, me).path("following_count").asText());
        assertEquals("1", profile(server, me, other).path("follower_count").asText());
        // GetFollowers is called with the author as both user and requester, and its first
        // follower must be the new follower.
        JsonNode followers = AppDriver.call(server, "GetFollowers", "{\"user_id\":\"" + other + "\",\"requester_id\":\"" + other + "\"}");
        assertEquals(me, followers.path("data").path("followers").path(0).path("user_id").asText());

        // Back on my Profile tab: Teammates count -> Following tab lists dana; unfollow there.
        friend.findViewById(R.id.imageBack).performClick();
        HomeActivity home = (HomeActivity) screens[0];
        // Selects the fourth tab, the Profile tab. Page 1 of the players screen is the Following
        // list.
        ProfileScreens.selectTab(home, 3);
        View players = openPlayers(home, 1);
        final RecyclerView following = (RecyclerView) players.findViewById(R.id.recyclerViewPlayer);
        // The followed user is the only one being followed, so row 0 below is that user's row.
        waitFor("the followed user", () -> joined(following).contains("dana Tester"), 3000);
        following.getChildAt(0).findViewById(R.id.btnUnFollow).performClick();
        AppDriver.idle(1000);
        // Unfollowing from the list brings both counts back to zero and removes the row from the
        // list.
        assertEquals("0", profile(server, me, me).path("following_count").asText());
        assertEquals("0", profile(server, me, other).path("follower_count").asText());
        assertFalse(joined(following).contains("dana Tester"));
    }

    @Test
    public void teammateRequestSentThenCancelledLeavesNone() throws Exception {
        String me = AppDriver.registerUser(server, "eden", "secret12");
        String other = AppDriver.registerUser(server, "farah", "secret12");
        post(server, other, "Farah on the field");
        Activity friend = openAuthorFromPost("eden", "Farah on the field")[1];
        // The same button toggles between sending and cancelling a teammate request, and its label
        // tells which state the screen believes it is in.
        android.widget.Button invite = (android.widget.Button) friend.findViewById(R.id.btnInviteTeamMate);
        invite.performClick();
        AppDriver.idle(1000);
        assertEquals(friend.getString(R.string.P_CANCEL_TEAMMATE_REQUEST, "farah"), invite.getText().toString());
        // The pending request shows on the receiver's side under teammate_request, queried with
        // the receiver as both user and requester.
        JsonNode requests = AppDriver.call(server, "GetTeamMates", "{\"user_id\":\"" + other + "\",\"requester_id\":\"" + other + "\"}");
        assertEquals(me, requests.path("data").path("teammate_request").path(0).path("user_id").asText());

        // A second tap cancels the request. Afterwards the label reverts and the receiver's
        // teammate_request array is empty.
        invite.performClick();
        AppDriver.idle(1000);
        assertEquals(friend.getString(R.string.P_INVITE_TO_BE_TEAMMATE, "farah"), invite.getText().toString());
        requests = AppDriver.call(server, "GetTeamMates", "{\"user_id\":\"" + other + "\",\"requester_id\":\"" + other + "\"}");
        assertEquals(0, requests.path("data").path("teammate_request").size());
    }

    /** The teammates tab's request pager, waited for. */
    private static View requestPage(View players) {
        final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) players.findViewById(R.id.viewPagerRequest);
        waitFor("a teammate request", () -> pager.getVisibility() == View.VISIBLE && pager.getChildCount() > 0, 3000);
        return pager.getChildAt(0);
    }

    @Test
    public void requestSeenByTheOtherUserAcceptedMakesTeammatesAndShowsTimeline() throws Exception {
        String sender = AppDriver.registerUser(server, "gale", "secret12");
        String me = AppDriver.registerUser(server, "harper", "secret12");
        post(server, sender, "Gale's timeline post");
        // The request is created directly on the backend, so the receiver's app sees it only
        // through what it loads after login.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + sender + "\",\"receiver_id\":\"" + me + "\"}");

        // openProfileTab logs in and lands on the Profile tab. Page 0 of the players screen holds
        // both the request pager and the teammates list used below.
        HomeActivity home = openProfileTab("harper", "secret12");
        View players = openPlayers(home, 0);
        View request = requestPage(players);
        assertTrue(joined(request), joined(request).contains("gale Tester"));
        request.findViewById(R.id.btnAccept).performClick();
        AppDriver.idle(1500);
        // Accepting makes the backend report FRIEND between the two users and raises the sender's
        // teammates count to one.
        assertEquals("FRIEND", profile(server, me, sender).path("friend_status").asText());
        assertEquals("1", profile(server, sender, sender).path("teammates_count").asText());

        // The new teammate in my list opens with their timeline, and their teammates list holds me.
        final RecyclerView mates = (RecyclerView) players.findViewById(R.id.recyclerViewTeamMates);
        // The accepted sender is the receiver's only teammate, so row 0 is the sender's row.
        waitFor("the new teammate", () -> joined(mates).contains("gale Tester"), 3000);
        mates.getChildAt(0).findViewById(R.id.imageUser).performClick();
        Activity friend = AppDriver.next(5000);
        assertTrue(String.valueOf(friend), friend instanceof FriendProfileActivity);
        // Unlike a non-teammate profile, a teammate's profile attaches the timeline fragment, and
        // the sender's earlier post must appear in it.
        assertNotNull(fragment((FragmentActivity) friend, ProfileTimeLineFragment.class));
        waitFor("the teammate's timeline", () -> joined(friend.getWindow().getDecorView()).contains("Gale's timeline post"), 5000);
        // The teammates count on the friend profile opens FriendsTeamMatesActivity, whose list
        // must include the receiver.
        friend.findViewById(R.id.textTeamMates).performClick();
        Activity theirMates = AppDriver.next(5000);
        assertTrue(String.valueOf(theirMates), theirMates instanceof FriendsTeamMatesActivity);
        waitFor("harper among gale's teammates", () -> joined(theirMates.getWindow().getDecorView()).contains("harper Tester"), 3000);
    }

    @Test
    public void teammateWithNoPostsShowsAnEmptyTimeline() throws Exception {
        String me = AppDriver.registerUser(server, "sage", "secret12");
        // Links the two users as teammates on the backend. Only the user who logs in posts; the
        // new teammate has no posts.
        makeTeammates(server, AppDriver.registerUser(server, "tatum", "secret12"), me);
        post(server, me, "Sage's own post");
        HomeActivity home = openProfileTab("sage", "secret12");
        final RecyclerView own = (RecyclerView) profileView(home).findViewById(R.id.recyclerViewFeeds);
        // Waits until the own timeline holds exactly one item, so the check made after returning
        // compares against a fully loaded list.
        waitFor("my own timeline", () -> own.getAdapter().getItemCount() == 1, 5000);
        final RecyclerView mates = (RecyclerView) openPlayers(home, 0).findViewById(R.id.recyclerViewTeamMates);
        waitFor("the teammate", () -> joined(mates).contains("tatum Tester"), 3000);
        mates.getChildAt(0).findViewById(R.id.imageUser).performClick();
        Activity friend = AppDriver.next(5000);
        // The friend profile's list shares its view id with the Profile tab's list, so it is
        // reached through the friend's own ProfileTimeLineFragment to keep the two lists apart.
        final RecyclerView timeline = (RecyclerView) fragment((FragmentActivity) friend, ProfileTimeLineFragment.class).getView().findViewById(R.id.recyclerViewFeeds);
        waitFor("an empty timeline", () -> timeline.getAdapter().getItemCount() == 0, 5000);
        // Back on my Profile tab, my timeline still holds my post.
        friend.findViewById(R.id.imageBack).performClick();
        AppDriver.idle(1500);
        // Checks that loading the friend's empty timeline left the own timeline's single post in
        // place.
        assertEquals(1, own.getAdapter().getItemCount());
    }

    @Test
    public void declinedRequestLeavesNoTeammatesAndNoRequest() throws Exception {
        String sender = AppDriver.registerUser(server, "indy", "secret12");
        String me = AppDriver.registerUser(server, "jules", "secret12");
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + sender + "\",\"receiver_id\":\"" + me + "\"}");
        HomeActivity home = openProfileTab("jules", "secret12");
        View request = requestPage(openPlayers(home, 0));
        // Declining sets the backend relation back to NONE, and the user object stored under
        // k_user_obj must show zero pending requests.
        request.findViewById(R.id.btnDecline).performClick();
        AppDriver.idle(1500);
        assertEquals("NONE", profile(server, me, sender).path("friend_status").asText());
        // The stored user object holds the pending request count as a string.
        assertEquals("0", ((UserObject) ConstantMethod.getPreferenceObjectJson(home, "k_user_obj", UserObject.class)).getPending_teammates_requests());
        // Neither a pending request nor a teammate remains for the receiver.
        JsonNode requests = AppDriver.call(server, "GetTeamMates", "{\"user_id\":\"" + me + "\",\"requester_id\":\"" + me + "\"}");
        assertEquals(0, requests.path("data").path("teammate_request").size());
        assertEquals(0, requests.path("data").path("teammates").size());
    }

    @Test
    public void suggestionsListAFanOfTheSameTeam() throws Exception {
        String me = AppDriver.registerUser(server, "kit", "secret12");
        String fan = AppDriver.registerUser(server, "lane", "secret12");
        String other = AppDriver.registerUser(server, "moss", "secret12");
        // The logged-in user and one other user share a favourite team value, while the third user
        // has a different one. The suggestions must list the shared fan and not the third user.
        favourite(server, me, "3");
        favourite(server, fan, "3");
        favourite(server, other, "4");
        HomeActivity home = openProfileTab("kit", "secret12");
        View players = openPlayers(home, 0);
        // The suggestion link on the Teammates page opens TeamMateSuggestionActivity.
        players.findViewById(R.id.textSuggestion).performClick();
        Activity suggestions = AppDriver.next(3000);
        assertTrue(String.valueOf(suggestions), suggestions instanceof TeamMateSuggestionActivity);
        final View list = suggestions.findViewById(R.id.recyclerViewSuggestion);
        waitFor("the other fan", () -> joined(list).contains("lane Tester"), 3000);
        assertFalse(joined(list).contains("moss Tester"));
    }

    @Test
    public void removingATeammateAndBlockingTakeEffectAndUnblockingUndoesIt() throws Exception {
        String me = AppDriver.registerUser(server, "noor", "secret12");
        String other = AppDriver.registerUser(server, "oakley", "secret12");
        // The two users start as teammates, and the other user follows the logged-in one; the
        // notification intent later in this test builds on that follow.
        makeTeammates(server, other, me);
        AppDriver.call(server, "FollowUser", "{\"user_id\":\"" + other + "\",\"friend_id\":\"" + me + "\"}");
        post(server, other, "Oakley posts");
        Activity friend = openAuthorFromPost("noor", "Oakley posts")[1];
        // As teammates, the profile carries the timeline fragment before anything is removed.
        assertNotNull(fragment((FragmentActivity) friend, ProfileTimeLineFragment.class));

        // The more button opens a PopupMenu. Removing the teammate asks for confirmation, answered
        // yes.
        friend.findViewById(R.id.imageMoreFriend).performClick();
        tapMenuItem(friend.getString(R.string.P_MENU_REMOVE_TEAMMATE));
        answerAlert(true);
        assertEquals("NONE", profile(server, me, other).path("friend_status").asText());
        // After removal the backend reports NONE, and the profile hides layoutProfileCommon.
        assertEquals(View.GONE, friend.findViewById(R.id.layoutProfileCommon).getVisibility());

        friend.findViewById(R.id.imageMoreFriend).performClick();
        // Once confirmed, blocking finishes the profile screen and sets block_status to 1 on the
        // backend.
        tapMenuItem(friend.getString(R.string.P_MENU_BLOCK));
        answerAlert(true);
        assertTrue(friend.isFinishing());
        assertEquals("1", profile(server, me, other).path("block_status").asText());
        // The blocker's news feed from the backend must then hold no row authored by the blocked
        // user. An empty feed passes as well.
        JsonNode feed = AppDriver.call(server, "GetNewsFeedsWithAd", "{\"user_id\":\"" + me + "\"}");
        for (JsonNode row : feed.path("data").path("feeds")) {
            assertFalse(row.toString(), other.equals(row.path("user_id").asText()));
        }

        // The earlier "oakley follows you" notification, tapped, opens the blocked profile: unblock.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("bundle_notification_type", "1").putExtra("bundle_notification_type_id", other);
        // Starts the splash screen with the notification extras, as a tapped notification would.
        // The first next call takes the activity the splash moves on to, and the second takes the
        // one after it, which must be the blocked user's profile.
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        AppDriver.next(15000);
        Activity blocked = AppDriver.next(5000);
        assertTrue(String.valueOf(blocked), blocked instanceof FriendProfileActivity);
        // A blocked profile shows imageMoreBlock, whose menu offers Unblock. The confirmation
        // alert names the user's display name.
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.imageMoreBlock).getVisibility());
        blocked.findViewById(R.id.imageMoreBlock).performClick();
        tapMenuItem(blocked.getString(R.string.P_MENU_UNBLOCK));
        assertEquals(blocked.getString(R.string.P_UNBLOCK_USER_DESC, "oakley Tester"), alertMessage());
        answerAlert(true);
        // Confirming the unblock sets block_status back to 0.
        assertEquals("0", profile(server, me, other).path("block_status").asText());
    }

    @Test
    public void rankingsListUsersInOrderOfResults() throws Exception {
        String me = AppDriver.registerUser(server, "pia", "secret12");
        String winner = AppDriver.registerUser(server, "quade", "secret12");
        String loser = AppDriver.registerUser(server, "rory", "secret12");
        // quade challenges rory, pia's vote makes quade win once the hour has passed.
        JsonNode sts = AppDriver.call(server, "CreateScoreNew", "{\"user_id\":\"" + winner + "\",\"sts_info\":\""
                + java.util.Base64.getEncoder().encodeToString("Who wins?".getBytes("UTF-8")) + "\",\"score_time\":\"1\",\"participants\":[\"" + loser + "\"]}");
        String stsId = sts.path("data").path("sts_id").asText();
        // The logged-in user votes HOME_SCORE on the new entry, using the sts_id the create call
        // answered.
        AppDriver.call(server, "AddVoteToScore", "{\"user_id\":\"" + me + "\",\"sts_id\":\"" + stsId + "\",\"score_type\":\"STS\",\"score_status\":\"HOME_SCORE\"}");
        // Moves the server clock 7,200,000 ms ahead so that the result can be confirmed. The
        // finally block moves it back even if the call throws, so later tests see the normal
        // clock.
        server.advanceClock(2 * 3600_000L);
        try {
            AppDriver.call(server, "ConfirmScoreResult", "{\"user_id\":\"" + winner + "\",\"sts_id\":\"" + stsId + "\"}");
        } finally {
            server.advanceClock(-2 * 3600_000L);
        }
        assertEquals("1", profile(server, me, winner).path("wins").asText());

        HomeActivity home = openProfileTab("pia", "secret12");
        // Tapping the ranking label shows recyclerViewRanking. More than two items means the three
        // new users can all be present, although users from earlier tests may be listed too.
        profileView(home).findViewById(R.id.textRanking).performClick();
        AppDriver.idle(1000);
        final RecyclerView ranking = (RecyclerView) profileView(home).findViewById(R.id.recyclerViewRanking);
        waitFor("the ranking", () -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() > 2, 5000);
        java.util.List<String> rows = rows(ranking);
        // The winner must be first and the loser last, with the voter somewhere between them.
        // indexOf fails, listing all rows, when a name is missing.
        assertEquals(rows.toString(), 0, indexOf(rows, "quade Tester"));
        assertTrue(rows.toString(), indexOf(rows, "pia Tester") < indexOf(rows, "rory Tester"));
        assertEquals(rows.toString(), rows.size() - 1, indexOf(rows, "rory Tester"));

        // The winner's profile, and from it the same ranking.
        ranking.scrollToPosition(0);
        AppDriver.idle(300);
        ranking.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity friend = AppDriver.next(5000);
        assertTrue(String.valueOf(friend), friend instanceof FriendProfileActivity);
        friend.findViewById(R.id.textRanking).performClick();
        Activity theirs = AppDriver.next(5000);
        assertTrue(String.valueOf(theirs), theirs instanceof FriendsRankingActivity);
        final RecyclerView theirRanking = (RecyclerView) theirs.findViewById(R.id.recyclerViewRanking);
        waitFor("the friend's ranking", () -> theirRanking.getAdapter() != null && theirRanking.getAdapter().getItemCount() > 2, 5000);
        // The ranking opened from the winner's profile must list the same rows in the same order.
        assertEquals(rows, rows(theirRanking));
    }

    /** Each row's texts, scrolling the list through as a user would. */
    private static java.util.List<String> rows(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle(100);
            out.add(joined(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    /**
     * Answers the index of the first row whose text contains name. When no row does, it throws an
     * AssertionError listing all rows instead of returning -1.
     */
    private static int indexOf(java.util.List<String> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not in " + rows);
    }
}
