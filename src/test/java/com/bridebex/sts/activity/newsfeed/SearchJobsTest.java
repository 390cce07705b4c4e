/*
 * Drives the search screen against a stub backend that is started once for the class and shared by
 * every test. Each test first seeds users, posts, scores or favourites with direct backend calls.
 * It then opens search through openSearch, runs queries through search and locates rows through
 * find. Finally it checks both the rows shown and the backend state after taps. Because the
 * backend outlives each test, each test registers its users under its own prefix ("gullsfan",
 * "kestrel", "quill") and queries only that prefix, so rows from other tests never match.
 */
package com.bridebex.sts.activity.newsfeed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.sts.STSScoreDetailActivity;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static com.bridebex.sts.activity.newsfeed.CommentJobsTest.b64;
import static com.bridebex.sts.activity.newsfeed.CommentJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search people, posts, challenges and teams from the News search bar, and act on the rows. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Assigned before any test and stopped after all of them; every helper and test talks to this
     * one instance.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Logs the searcher in and opens Search from the News search bar. */
    static Activity openSearch(String searcher) throws Exception {
        // Registration has to come before logIn, and login must land on HomeActivity or the search
        // field below would not exist.
        AppDriver.registerUser(server, searcher, "secret12");
        Activity home = AppDriver.logIn(searcher, "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // Lets the home screen settle before the click, so the search field is attached and
        // clickable.
        AppDriver.idle(1500);
        home.findViewById(R.id.textSearchMain).performClick();
        // The click starts a new activity; next returns it, and the assert fails fast if something
        // other than SearchActivity opened.
        Activity search = AppDriver.next(5000);
        assertTrue(String.valueOf(search), search instanceof SearchActivity);
        return search;
    }

    /** The row holding the text, scrolling the list to it. */
    static View find(RecyclerView list, String text) {
        // The adapter is re-read on each pass because it is null until a search fills the list;
        // with no adapter or zero items the loop never runs and null comes back. Each position is
        // scrolled into view and idled first so its row is bound before row looks for the text
        // among the laid-out children.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle(100);
            View found = row(list, text);
            if (found != null) {
                return found;
            }
        }
        // Null means no position in the list showed the text.
        return null;
    }

    /**
     * Sets the query and fires the keyboard's search action rather than clicking a button; the
     * idle gives the backend reply time to fill the list.
     */
    static void search(Activity screen, String text) {
        EditText edit = screen.findViewById(R.id.editSearchMain);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle(2000);
    }

    @Test
    public void searchListsEachKindShowsMoreAndTeamFans() throws Exception {
        // Four fans with suffixes a to d, registered in that order, so "@gullsfana" is the oldest.
        String[] fans = new String[4];
        for (int i = 0; i < fans.length; i++) {
            fans[i] = AppDriver.registerUser(server, "gullsfan" + (char) ('a' + i), "secret12");
        }
        // Only fan a marks team 1 as a favourite, which is why the fans list later holds a but not
        // b.
        AppDriver.call(server, "AddTeamToFavorites", "{\"user_id\":\"" + fans[0] + "\",\"team_id\":\"1\",\"is_favorite\":\"1\"}");
        AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + fans[1] + "\",\"feed_detail\":\"" + b64("Go Gulls go") + "\"}");
        AppDriver.call(server, "CreateScoreNew", "{\"user_id\":\"" + fans[2] + "\",\"sports_id\":\"1\",\"score_time\":\"24\",\"sts_info\":\""
                + b64("Gulls by ten") + "\"}");
        Activity screen = openSearch("sam_s");
        RecyclerView list = screen.findViewById(R.id.recyclerSearch);

        // Whitespace alone must not query; a null adapter counts as zero rows, so either outcome
        // of an ignored query passes.
        search(screen, "   ");
        assertEquals("a blank query sends nothing", 0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());

        search(screen, "gulls");
        String shown = String.valueOf(AppDriver.texts(screen));
        // One row of each kind must match: the team, a person, a post and a score.
        for (String text : new String[]{"Harbor City Gulls", "@gullsfand", "Go Gulls go", "Gulls by ten"}) {
            assertNotNull(text + " in " + shown, find(list, text));
        }
        // Person results are capped at three, newest first: of the four fans only d, c and b
        // appear, so the oldest, a, must be absent until Show more.
        assertNull("three people first, newest first", find(list, "@gullsfana"));

        // The Show more row under the people section leads to the full person list.
        View more = find(list, screen.getString(R.string.SE_SHOW_MORE_USERS));
        assertNotNull(shown, more);
        more.findViewById(R.id.textShowMore).performClick();
        AppDriver.idle(2000);
        // The full list is a second RecyclerView on the same screen, so it is looked up after the
        // tap.
        RecyclerView moreList = screen.findViewById(R.id.recyclerSearchWithLoadMore);
        assertNotNull(find(moreList, "@gullsfana"));
        assertNotNull(find(moreList, "@gullsfand"));

        // Back closes the full list and returns to the grouped results, where the team row is
        // still findable.
        screen.onBackPressed();
        AppDriver.idle(500);
        // The team row's fans link lists the users who favourited that team.
        find(list, "Harbor City Gulls").findViewById(R.id.txt_show_fans).performClick();
        AppDriver.idle(2000);
        RecyclerView fansList = screen.findViewById(R.id.recyclerSearchWithLoadMore);
        assertNotNull("fan listed: " + AppDriver.texts(screen), find(fansList, "gullsfana"));
        // Fan b posted about the team but never favourited it, so b must not be listed.
        assertNull(find(fansList, "gullsfanb"));
    }

    @Test
    public void followInviteLikeAndOpenFromResults() throws Exception {
        String kim = AppDriver.registerUser(server, "kestrelkim", "secret12");
        String lee = AppDriver.registerUser(server, "kestrellee", "secret12");
        // The eight-line post body is long enough to be collapsed in the result row.
        AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + kim + "\",\"feed_detail\":\"" + b64("Kestrel kickoff\n1\n2\n3\n4\n5\n6\n7") + "\"}");
        AppDriver.call(server, "CreateScoreNew", "{\"user_id\":\"" + lee + "\",\"sports_id\":\"1\",\"score_time\":\"24\",\"sts_info\":\""
                + b64("Kestrel cup final") + "\"}");
        Activity screen = openSearch("tia_s");
        search(screen, "kestrel");
        RecyclerView list = screen.findViewById(R.id.recyclerSearch);

        View kimRow = find(list, "@kestrelkim");
        kimRow.findViewById(R.id.status_main_view).performClick();
        AppDriver.idle(1500);
        // After the follow tap the row shows its followed status, and the backend counts exactly
        // one follower.
        assertTrue(((TextView) find(list, "@kestrelkim").findViewById(R.id.text_status1)).isShown());
        JsonNode followers = AppDriver.call(server, "GetFollowers", "{\"user_id\":\"" + kim + "\",\"requester_id\":\"" + kim + "\"}");
        assertEquals(followers.toString(), "1", followers.path("data").path("follower_count").asText());

        View leeRow = find(list, "@kestrellee");
        leeRow.findViewById(R.id.image_button_add_teammate).performClick();
        AppDriver.idle(1500);
        // The teammate button turns the row's status into the pending-request label, and the
        // receiver's request list names the searcher.
        assertEquals(screen.getString(R.string.pending_request), ((TextView) find(list, "@kestrellee").findViewById(R.id.text_status)).getText().toString());
        JsonNode requests = AppDriver.call(server, "GetTeamMates", "{\"user_id\":\"" + lee + "\",\"requester_id\":\"" + lee + "\",\"start_index\":\"0\"}");
        assertEquals(requests.toString(), "tia_s", requests.path("data").path("teammate_request").path(0).path("user_name").asText());

        View post = find(list, "Kestrel kickoff");
        // The eight-line post starts collapsed, with its toggle.
        assertTrue(post.findViewById(R.id.textViewMore).isShown());
        post.findViewById(R.id.imageLikes).performClick();
        AppDriver.idle(1500);
        assertEquals("1", ((TextView) find(list, "Kestrel kickoff").findViewById(R.id.textLikesCount)).getText().toString());
        // The like is checked both on the row's counter and in the backend's like count for the
        // post.
        assertEquals("1", AppDriver.call(server, "GetFeedDetail", "{\"user_id\":\"" + kim + "\",\"feed_id\":\"" + CommentJobsTest.firstFeedId(server, kim)
                + "\"}").path("data").path("feeds").path(0).path("no_of_like").asText());

        find(list, "Kestrel kickoff").findViewById(R.id.imageComments).performClick();
        Activity comments = AppDriver.next(5000);
        assertTrue(String.valueOf(comments), comments instanceof NewsCommentActivity);
        AppDriver.idle(1000);
        assertTrue(AppDriver.texts(comments).toString(), AppDriver.texts(comments).toString().contains("Kestrel kickoff"));

        find(list, "Kestrel cup final").performClick();
        Activity detail = AppDriver.next(5000);
        assertTrue(String.valueOf(detail), detail instanceof STSScoreDetailActivity);
        AppDriver.idle(1000);
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).toString().contains("Kestrel cup final"));
    }

    @Test
    public void noMatchListsNothingAFailedInviteShowsTheServersMessageAndOfflineAlerts() throws Exception {
        String mae = AppDriver.registerUser(server, "quillmae", "secret12");
        AppDriver.registerUser(server, "quillned", "secret12");
        Activity screen = openSearch("uma_s");
        // The searcher's own backend id is read from the preference saved at login, so the other
        // user can send it a request.
        String uma = com.bridebex.sts.constant.ConstantMethod.getPreference(screen, "k_logged_in_user");
        RecyclerView list = screen.findViewById(R.id.recyclerSearch);

        search(screen, "zzqx");
        // No person row contains "@", so a query matching nobody leaves no person rows.
        assertNull(AppDriver.texts(screen).toString(), find(list, "@"));

        search(screen, "quill");
        // A request already pending from the other side makes the app's own request fail; the
        // alert must show the server's text.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + mae + "\",\"receiver_id\":\"" + uma + "\"}");
        find(list, "@quillmae").findViewById(R.id.image_button_add_teammate).performClick();
        AppDriver.idle(1500);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("You are already teammates or a request is pending",
                ((TextView) alert.findViewById(R.id.textSubMessage)).getText().toString());
        alert.findViewById(R.id.btnPositive).performClick();

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline; the follow tap must
        // then show the offline alert instead of calling the backend.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        find(list, "@quillned").findViewById(R.id.status_main_view).performClick();
        AppDriver.idle(300);
        assertEquals(screen.getString(R.string.ALT_OFFLINE),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textSubMessage)).getText().toString());
        // The follower count read back is still "0".
        assertEquals("0", AppDriver.call(server, "GetFollowers", "{\"user_id\":\"" + mae + "\",\"requester_id\":\"" + mae + "\"}")
                .path("data").path("follower_count").asText());
    }
}
