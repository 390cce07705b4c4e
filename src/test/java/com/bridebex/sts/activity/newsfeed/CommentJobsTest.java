/*
 * Robolectric tests that drive a news-feed post's comment screen through the real UI against a
 * stub backend started once for the class, then check both the shown rows and what the backend
 * stored. Each test registers its users and seeds a post with direct backend calls, logs in, finds
 * the post card on Home by its text and opens its comment screen. Helpers find shown rows by text,
 * read comments back from the backend, and find and confirm the Delete of a long-press popup. The
 * static lastFeedId is written by logInWithPost and is read right after that call.
 */
package com.bridebex.sts.activity.newsfeed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.SplashActivity;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Comment on a feed post and reply to comments, from the start. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    /**
     * Shared by every test of the class: started in startBackend and stopped in stopBackend, which
     * is why each test registers user names of its own.
     */
    private static BackendServer server;
    /**
     * Feed id of the post seeded by the latest logInWithPost call; tests copy or use it right
     * after that call.
     */
    private static String lastFeedId;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Standard Base64 with padding over the UTF-8 bytes; post texts and comments go to the backend
     * in this form, and texts() decodes them the same way. For example "Hi" becomes "SGk=".
     */
    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Another user's post, answering its feed_id. */
    static String post(String userId, String text) throws Exception {
        // The JSON is built by concatenation: only the text is Base64-encoded, and the user id
        // goes in as it is. unique_id is the text's hashCode, so two posts with the same text send
        // the same unique_id. A missing path does not throw, because path() yields a missing node
        // at each step.
        return AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + userId + "\",\"feed_detail\":\"" + b64(text)
                + "\",\"unique_id\":\"" + text.hashCode() + "\"}").path("data").path("feeds").path(0).path("feed_id").asText();
    }

    /** The newest post of the user's feed. */
    static String firstFeedId(BackendServer server, String viewer) throws Exception {
        // Asks GetNewsFeedsWithAd with the viewer as both requester and request_users and answers
        // the feed_id at index 0.
        return AppDriver.call(server, "GetNewsFeedsWithAd", "{\"user_id\":\"" + viewer + "\",\"request_users\":\"" + viewer + "\"}")
                .path("data").path("feeds").path(0).path("feed_id").asText();
    }

    static JsonNode comments(String feedId, String viewer) throws Exception {
        // Reads the first page (start_index 0) of the post's comments straight from the backend.
        // Tests pass "x" as the viewer. The answer is the comments node, whose size() is 0 whether
        // the array is empty or absent.
        return AppDriver.call(server, "LoadMoreComments", "{\"user_id\":\"" + viewer + "\",\"comment_type\":\"NEWS_FEED\",\"comment_type_id\":\""
                + feedId + "\",\"start_index\":\"0\"}").path("data").path("comments");
    }

    /** The shown row of a list whose texts hold the given text. */
    static View row(RecyclerView list, String text) {
        // Only the children the RecyclerView currently holds are searched, so a row that is not
        // laid out counts as absent. The first match wins, and null means none.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (holds(child, text)) {
                return child;
            }
        }
        return null;
    }

    static boolean holds(View view, String text) {
        // A matching TextView decides by its own isShown(), so a hidden view with the text answers
        // false and the search goes on in its siblings. Matching is by substring: "Mine" also
        // matches "Mine too".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** From Home, the comment screen of the post card that shows the text. */
    static Activity openComments(Activity home, String postText) throws Exception {
        RecyclerView feeds = home.findViewById(R.id.recyclerViewFeeds);
        View card = row(feeds, postText);
        // The failure message lists Home's texts so a missing card can be diagnosed.
        assertNotNull("card " + postText + " in " + AppDriver.texts(home), card);
        // imageComments is looked up inside the found card, so the tap goes to that post and not
        // to another card's button.
        card.findViewById(R.id.imageComments).performClick();
        // Waits up to 5000 ms for the next started activity. The type check makes a wrong or
        // missing screen fail here.
        Activity comments = AppDriver.next(5000);
        assertTrue(String.valueOf(comments), comments instanceof NewsCommentActivity);
        AppDriver.idle(1500);
        return comments;
    }

    static Activity logInWithPost(String author, String viewer, String text, boolean teammates) throws Exception {
        // Both users get the same password; the answers are their backend user ids.
        String authorId = AppDriver.registerUser(server, author, "secret12");
        String viewerId = AppDriver.registerUser(server, viewer, "secret12");
        // The teammate link is a request from author to viewer followed by its acceptance with
        // status "1". The first test passes true and then expects the author among the mention
        // suggestions.
        if (teammates) {
            AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + authorId + "\",\"receiver_id\":\"" + viewerId + "\"}");
            AppDriver.call(server, "TeamMateRequestAction", "{\"sender_id\":\"" + authorId + "\",\"receiver_id\":\"" + viewerId + "\",\"status\":\"1\"}");
        }
        // The post is created for the author before the viewer logs in, so Home opens with it
        // already in the feed.
        lastFeedId = post(authorId, text);
        Activity home = AppDriver.logIn(viewer, "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        AppDriver.idle(2500);
        return home;
    }

    /**
     * Takes one comment through its life. Blank text keeps Send off, a partial @ name opens
     * suggestions, and picking one completes the mention. Sending stores the comment with its
     * tagged user. A like, a follow toggle both ways and the Home card's comment count after going
     * back follow.
     */
    @Test
    public void commentWithMentionLikeItAndFollowThePost() throws Exception {
        Activity home = logInWithPost("ava_c", "ben_c", "Game night tonight", true);
        String feedId = lastFeedId;
        Activity screen = openComments(home, "Game night tonight");

        View send = screen.findViewById(R.id.imageSend);
        EditText edit = screen.findViewById(R.id.editComments);
        // Whitespace-only text counts as blank, so Send must not become clickable.
        edit.setText("   ");
        assertFalse("send stays disabled while blank", send.isClickable());

        // The trailing "@av" is a partial mention. After the short pause the suggestion list must
        // be shown and must hold the post's author.
        edit.setText("See you there @av");
        RecyclerView suggestions = screen.findViewById(R.id.recycler_user_at_the_rate);
        AppDriver.idle(300);
        assertTrue(suggestions.isShown());
        View suggestion = row(suggestions, "ava_c");
        assertNotNull("suggestion ava_c", suggestion);
        suggestion.performClick();
        // Tapping the suggestion completes the partial name, so the full mention must now be in
        // the text and Send must be enabled.
        assertTrue(edit.getText().toString(), edit.getText().toString().contains("@ava_c"));
        assertTrue(send.isClickable());
        send.performClick();
        AppDriver.idle(2000);

        RecyclerView list = screen.findViewById(R.id.recyclerViewComments);
        View comment = row(list, "See you there");
        assertNotNull("new comment in " + AppDriver.texts(screen), comment);
        // Checks the backend, not only the UI: there is exactly one comment, and its first tagged
        // user is the author. The argument to asText is its default for a missing name, so a
        // failure prints the whole stored array.
        JsonNode stored = comments(feedId, "x");
        assertEquals(1, stored.size());
        assertEquals("ava_c", stored.path(0).path("tagged_users").path(0).path("user_name").asText(stored.toString()));

        comment.findViewById(R.id.imageLikes).performClick();
        AppDriver.idle(1500);
        // The row is looked up again after the like, and both the shown count and the stored
        // no_of_like must read "1".
        assertEquals("1", ((TextView) row(list, "See you there").findViewById(R.id.textLikesCount)).getText().toString());
        assertEquals("1", comments(feedId, "x").path(0).path("no_of_like").asText());

        TextView follow = screen.findViewById(R.id.text_follow_unfollow);
        // Only the change of the label is checked, not its words, while the backend status must be
        // exactly "FOLLOWING".
        String before = follow.getText().toString();
        screen.findViewById(R.id.linear_follow_unfollow_main_view).performClick();
        AppDriver.idle(1000);
        assertFalse(before.equals(follow.getText().toString()));
        // The feed detail is asked for as the commenter, whose id is taken from the stored
        // comment, so the status read is the viewer's own.
        assertEquals("FOLLOWING", AppDriver.call(server, "GetFeedDetail", "{\"user_id\":\"" + stored.path(0).path("user_id").asText()
                + "\",\"feed_id\":\"" + feedId + "\"}").path("data").path("feeds").path(0).path("feed_following_status").asText());

        // A second tap must bring back the first label and leave the stored status other than
        // "FOLLOWING".
        screen.findViewById(R.id.linear_follow_unfollow_main_view).performClick();
        AppDriver.idle(1000);
        assertEquals(before, follow.getText().toString());
        assertFalse("FOLLOWING".equals(AppDriver.call(server, "GetFeedDetail", "{\"user_id\":\"" + stored.path(0).path("user_id").asText()
                + "\",\"feed_id\":\"" + feedId + "\"}").path("data").path("feeds").path(0).path("feed_following_status").asText()));

        // Back on Home, the card's comment count must show the new comment, and the reopened
        // screen must still list it.
        screen.onBackPressed();
        AppDriver.idle(1500);
        View card = row((RecyclerView) home.findViewById(R.id.recyclerViewFeeds), "Game night tonight");
        assertEquals("1", ((TextView) card.findViewById(R.id.textCommentCount)).getText().toString());
        Activity again = openComments(home, "Game night tonight");
        assertNotNull("comment stays after reopening", row((RecyclerView) again.findViewById(R.id.recyclerViewComments), "See you there"));
    }

    /**
     * Adds a comment through the UI and replies to it in the reply dialog. It then deletes first
     * the reply and then the comment by long-press, checking the stored reply count and the
     * comment list after each step.
     */
    @Test
    public void replyToACommentThenDeleteReplyAndCommentByLongPress() throws Exception {
        Activity home = logInWithPost("dan_c", "eve_c", "Derby day", false);
        String feedId = lastFeedId;
        Activity screen = openComments(home, "Derby day");
        EditText edit = screen.findViewById(R.id.editComments);
        edit.setText("Who wins?");
        screen.findViewById(R.id.imageSend).performClick();
        AppDriver.idle(2000);
        RecyclerView list = screen.findViewById(R.id.recyclerViewComments);
        View comment = row(list, "Who wins?");
        assertNotNull(comment);

        comment.findViewById(R.id.textReplyHead).performClick();
        AppDriver.idle(1500);
        // The reply dialog is a support DialogFragment added under the tag "dialog". Its views
        // live in the dialog's window, not in the activity's content, so lookups go through that
        // window's decor view.
        android.support.v4.app.DialogFragment reply = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("reply dialog", reply);
        View replyView = reply.getDialog().getWindow().getDecorView();
        EditText replyEdit = replyView.findViewById(R.id.editReply);
        View replySend = replyView.findViewById(R.id.imageSend);
        // A single space is blank as well, so the reply's Send must stay off.
        replyEdit.setText(" ");
        assertFalse(replySend.isClickable());
        replyEdit.setText("The home side");
        replySend.performClick();
        AppDriver.idle(2000);
        RecyclerView replies = replyView.findViewById(R.id.recyclerViewReplies);
        View replyRow = row(replies, "The home side");
        assertNotNull("reply shows", replyRow);
        // The reply must show in two places: the dialog's list and the nested reply list inside
        // the comment's row on the screen behind it.
        assertNotNull("reply shows under its comment", row((RecyclerView) row(list, "Who wins?").findViewById(R.id.recyclerViewReply), "The home side"));
        assertEquals(1, comments(feedId, "x").path(0).path("no_of_reply").asInt());

        // Long-press the reply row, then tap Delete and Yes through confirmDelete; the stored
        // reply count must drop back to 0.
        replyRow.performLongClick();
        AppDriver.idle(500);
        confirmDelete(screen);
        assertEquals(0, comments(feedId, "x").path(0).path("no_of_reply").asInt());
        reply.dismiss();
        AppDriver.idle(500);

        row(list, "Who wins?").performLongClick();
        AppDriver.idle(500);
        confirmDelete(screen);
        // With its only comment deleted, the post's stored list is empty and the row is gone from
        // the screen.
        assertEquals(0, comments(feedId, "x").size());
        assertEquals(null, row(list, "Who wins?"));
    }

    /**
     * A comment notification for the viewer's own post must open its comment screen showing both
     * the post and the comment. A rebuilt screen must still show the post. A notification for a
     * deleted post must open nothing after Home.
     */
    @Test
    public void aCommentNotificationOpensThePostThroughGetFeedDetailUnlessItIsGone() throws Exception {
        // A third user writes the comment, so it comes from someone other than the post's owner.
        String other = AppDriver.registerUser(server, "hal_c", "secret12");
        Activity home = logInWithPost("ian_c", "joy_c", "Old post", false);
        // The logged-in user's id is read from the app's stored preference, so the two posts below
        // are made as that user.
        String me = com.bridebex.sts.constant.ConstantMethod.getPreference(home, "k_logged_in_user");
        String mine = post(me, "My match report");
        String gone = post(me, "Soon deleted");
        AppDriver.call(server, "AddComments", "{\"user_id\":\"" + other + "\",\"comment_type\":\"NEWS_FEED\",\"comment_type_id\":\""
                + mine + "\",\"comment\":\"" + b64("Great read") + "\"}");
        // Home is finished first, and tapNotification must then reach a Home again.
        home.finish();

        Activity opened = tapNotification(mine);
        assertTrue(String.valueOf(opened), opened instanceof NewsCommentActivity);
        AppDriver.idle(1500);
        String shown = AppDriver.texts(opened).toString();
        assertTrue(shown, shown.contains("My match report") && shown.contains("Great read"));
        // Rebuilt (a rotation), the screen still has the post.
        ActivityController<NewsCommentActivity> rotated = Robolectric.buildActivity(NewsCommentActivity.class, opened.getIntent()).setup();
        AppDriver.idle(1500);
        // recreate() destroys the activity and builds it again from its saved state with the same
        // intent; the post text must survive this.
        rotated.recreate();
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(rotated.get()).toString().contains("My match report"));
        opened.finish();

        // The second post is deleted on the backend first. After Home, AppDriver.next must answer
        // null within 3000 ms, so no further screen opened.
        AppDriver.call(server, "DeleteNewsFeed", "{\"user_id\":\"" + me + "\",\"feed_id\":\"" + gone + "\"}");
        assertNull("no screen for a deleted post", tapNotification(gone));
    }

    /** Taps a "comment on your post" notification: the launcher with its extras, then Home; answers what Home opens. */
    static Activity tapNotification(String feedId) throws Exception {
        // The launcher gets the notification type, the feed id and the feed type as extras.
        // setup() runs it through create, start and resume. The method then waits up to 15000 ms
        // for Home and up to 3000 ms for whatever Home opens next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("bundle_notification_type", "10").putExtra("bundle_notification_type_id", feedId).putExtra("feed_type", "NEWS_FEED");
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Activity home = AppDriver.next(15000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        return AppDriver.next(3000);
    }

    /**
     * The post is deleted on the backend after its comment screen is open. Sending must then show
     * the app's generic error text and add no row.
     */
    @Test
    public void aCommentOnAPostDeletedMeanwhileShowsTheErrorAndAddsNothing() throws Exception {
        Activity home = logInWithPost("kai_c", "liv_c", "Short lived", false);
        Activity screen = openComments(home, "Short lived");
        // The owner's id needed by DeleteNewsFeed is read from GetFeedDetail, asked for as the
        // viewer "x".
        AppDriver.call(server, "DeleteNewsFeed", "{\"user_id\":\"" + AppDriver.call(server, "GetFeedDetail", "{\"user_id\":\"x\",\"feed_id\":\""
                + lastFeedId + "\"}").path("data").path("feeds").path(0).path("user_id").asText() + "\",\"feed_id\":\"" + lastFeedId + "\"}");
        ((EditText) screen.findViewById(R.id.editComments)).setText("Anyone?");
        screen.findViewById(R.id.imageSend).performClick();
        String error = screen.getString(R.string.ALT_ERROR_MESSAGE);
        String shown = "";
        // Polls up to 20 times with 100 ms pauses and stops as soon as the error text shows; the
        // assert below reports the last texts seen.
        for (int i = 0; i < 20 && !shown.contains(error); i++) {
            AppDriver.idle(100);
            shown = AppDriver.texts(screen).toString();
        }
        assertTrue(shown, shown.contains(error));
        assertNull(row((RecyclerView) screen.findViewById(R.id.recyclerViewComments), "Anyone?"));
    }

    /**
     * Seeds three comments, two by the post's author around one by the viewer, and three replies
     * on the first comment. Long-press must offer Delete only on the viewer's rows. This is
     * checked before a row is removed, after it, and again inside the reply dialog.
     */
    @Test
    public void aRowBoundAgainOffersDeleteOnlyOnTheUsersOwnCommentsAndReplies() throws Exception {
        Activity home = logInWithPost("fay_c", "gus_c", "Cup final", false);
        String me = com.bridebex.sts.constant.ConstantMethod.getPreference(home, "k_logged_in_user");
        String author = AppDriver.call(server, "GetFeedDetail", "{\"user_id\":\"x\",\"feed_id\":\"" + lastFeedId + "\"}")
                .path("data").path("feeds").path(0).path("user_id").asText();
        // target is the id of the first comment; it is the parent of the replies below.
        String target = add("AddComments", author, "\"comment_type\":\"NEWS_FEED\",\"comment_type_id\":\"" + lastFeedId + "\",\"comment", "Other A");
        add("AddComments", me, "\"comment_type\":\"NEWS_FEED\",\"comment_type_id\":\"" + lastFeedId + "\",\"comment", "Mine");
        add("AddComments", author, "\"comment_type\":\"NEWS_FEED\",\"comment_type_id\":\"" + lastFeedId + "\",\"comment", "Other B");
        // The replies go author, viewer, author, so the viewer's own reply sits between two
        // others.
        for (String[] reply : new String[][]{{author, "Other R1"}, {me, "Mine R"}, {author, "Other R2"}}) {
            add("AddReplyToComments", reply[0], "\"comment_id\":\"" + target + "\",\"reply", reply[1]);
        }
        Activity screen = openComments(home, "Cup final");
        RecyclerView list = screen.findViewById(R.id.recyclerViewComments);
        ((EditText) screen.findViewById(R.id.editComments)).setText("Mine too");
        screen.findViewById(R.id.imageSend).performClick();
        AppDriver.idle(2000);
        // Every shown row is checked before any deletion.
        noDeleteOnOthers(screen, list);
        row(list, "Mine too").performLongClick();
        AppDriver.idle(500);
        confirmDelete(screen);
        // The expected order is the reverse of insertion. The comments were added as Other A, Mine
        // and Other B, then Mine too, which was just deleted. So the decoded list reads [Other B,
        // Mine, Other A].
        assertEquals("[Other B, Mine, Other A]", texts(comments(lastFeedId, "x"), "comment"));
        assertNull(row(list, "Mine too"));
        // Checked again once the list has changed through the deletion.
        noDeleteOnOthers(screen, list);

        row(list, "Other A").findViewById(R.id.textReplyHead).performClick();
        AppDriver.idle(1500);
        View replyView = ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().getWindow().getDecorView();
        RecyclerView replies = replyView.findViewById(R.id.recyclerViewReplies);
        ((EditText) replyView.findViewById(R.id.editReply)).setText("Mine R too");
        replyView.findViewById(R.id.imageSend).performClick();
        AppDriver.idle(2000);
        // Inside the reply dialog, too, only rows with "Mine" in their text are skipped.
        noDeleteOnOthers(screen, replies);
    }

    /** Adds a comment or reply as its author's device would, answering its id. */
    static String add(String service, String userId, String keys, String text) throws Exception {
        // keys must end with the name of the text field without its closing quote; this line
        // closes it and adds the encoded text. Example: keys "comment_id":"C","reply and text "Hi"
        // give {"user_id":"U","comment_id":"C","reply":"SGk="}. The answer is the comment_id of
        // the first entry under data's comments.
        JsonNode data = AppDriver.call(server, service, "{\"user_id\":\"" + userId + "\"," + keys + "\":\"" + b64(text) + "\"}").path("data");
        return data.path("comments").path(0).path("comment_id").asText();
    }

    static String texts(JsonNode rows, String key) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Decodes each row's field from Base64 as UTF-8, keeping the backend's row order; the list
        // prints as [a, b].
        rows.forEach(r -> out.add(new String(Base64.getDecoder().decode(r.path(key).asText()), java.nio.charset.StandardCharsets.UTF_8)));
        return out.toString();
    }

    /** A long-press on each shown row of another user offers no Delete. */
    static void noDeleteOnOthers(Activity screen, RecyclerView list) {
        // Rows whose texts include "Mine" belong to the viewer and are skipped. Every other shown
        // row is long-pressed and must leave no Delete view in any popup.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!holds(list.getChildAt(i), "Mine")) {
                list.getChildAt(i).performLongClick();
                AppDriver.idle(300);
                assertNull("Delete on " + AppDriver.texts(list.getChildAt(i)), deleteButton(screen));
            }
        }
    }

    /** The Delete of a shown long-press popup, or null. */
    static View deleteButton(Activity screen) {
        // Looks in each top-level support fragment and, one level down, in its child fragments.
        // Only DialogFragments with a live dialog count. If several hold a textDelete view, the
        // last one found wins; null means no popup offers Delete.
        View delete = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                View v = ((android.support.v4.app.DialogFragment) f).getDialog().findViewById(R.id.textDelete);
                delete = v != null ? v : delete;
            }
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) c).getDialog() != null) {
                    View v = ((android.support.v4.app.DialogFragment) c).getDialog().findViewById(R.id.textDelete);
                    delete = v != null ? v : delete;
                }
            }
        }
        return delete;
    }

    /** The long-press popup's Delete, then Yes on the confirmation. */
    static void confirmDelete(Activity screen) {
        // Fails if no popup offers Delete. Otherwise it taps Delete and then the positive button
        // of the most recently shown Dialog, which must be the confirmation.
        View delete = deleteButton(screen);
        assertNotNull("delete popup", delete);
        delete.performClick();
        AppDriver.idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnPositive).performClick();
        AppDriver.idle(2000);
    }
}
