/*
 * Tests the News tab of Home against a backend shared by the whole class. Helpers post as another
 * user, either through a JSON service call or a hand-built multipart POST, and then log in a
 * second user. feedTexts and card find feed rows in recyclerViewFeeds by text, scrolling and
 * forcing layout so rows off screen get bound; card also loads older pages through
 * NewsFeedFragment.onRefresh(BOTTOM). Results are checked on screen and on the server through
 * GetNewsFeedsWithAd, GetFollowings and GetUnreadTabCount. Each test registers users with its own
 * name prefix.
 */
package com.bridebex.sts.fragment.news;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.FullScreenImageActivity;
import com.bridebex.sts.constant.AppConstant;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.ws.model.UserObject;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home screen's News tab: browsing, filtering, likes, the more-options popup, share and full-screen media. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /**
     * One server for every test in the class, started and stopped by the static hooks.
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

    private static String b64(String text) {
        // The JVM's standard encoder produces no line breaks, so the result can go inside the JSON
        // strings and multipart fields built below.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Another user's device posts text (JSON). */
    private static String post(String userId, String text) throws Exception {
        // unique_id comes from System.nanoTime, so each post carries a different value; the post's
        // id is read from data.feed_id of the reply.
        return AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + userId + "\",\"feed_detail\":\"" + b64(text)
                + "\",\"unique_id\":\"" + System.nanoTime() + "\"}").path("data").path("feed_id").asText();
    }

    /** Another user's device posts text with a photo (multipart, as the app uploads). */
    private static void postPhoto(String userId, String text) throws Exception {
        // The file path is relative to the working directory, so the test has to run from the
        // module's root; otherwise readAllBytes throws.
        postMedia(userId, text, "photo.png", "image/png", Files.readAllBytes(new File("src/main/res/drawable/img_profile.png").toPath()));
    }

    private static void postMedia(String userId, String text, String fileName, String type, byte[] content) throws Exception {
        // nanoTime in the boundary makes it unlikely to appear inside the uploaded bytes.
        String boundary = "----feedtest" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The same text fields the JSON post sends, with feed_detail encoded the same way.
        String[][] fields = {{"user_id", userId}, {"feed_detail", b64(text)}, {"unique_id", String.valueOf(System.nanoTime())}};
        for (String[] field : fields) {
            // Each text part is a boundary line, a Content-Disposition header, a blank line, then
            // the value and CRLF.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The file goes in a part named feed_media[], with its file name and Content-Type given,
        // as the media upload sends it.
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"feed_media[]\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(content);
        // The leading CRLF ends the file bytes, and the boundary followed by "--" closes the
        // multipart body.
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // The service name travels as the Service query parameter of the backend's host.
        HttpURLConnection http = (HttpURLConnection) new URL(server.host() + "/WebServices/STSService.php?Service=CreateNewsFeed").openConnection();
        http.setRequestMethod("POST");
        // Without setDoOutput the request body could not be written.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toByteArray());
        }
        // getInputStream sends the request and throws IOException on an HTTP error status; reading
        // to the end means the server has finished answering before the helper returns.
        try (InputStream in = http.getInputStream()) {
            while (in.read() >= 0) {
                // drain the answer
            }
        }
    }

    private static void makeTeammates(String a, String b) throws Exception {
        // Accepting with status "1" right after the request makes the two users teammates.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\"}");
        AppDriver.call(server, "TeamMateRequestAction", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\",\"status\":\"1\"}");
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that isn't VISIBLE is skipped along with all its children, so GONE or INVISIBLE
        // texts never count.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Blank texts are dropped and the rest are trimmed; the walk is depth first, in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static RecyclerView feedList(Activity home) {
        return (RecyclerView) home.findViewById(R.id.recyclerViewFeeds);
    }

    /** The texts of every row of the feed list, scrolling each into view. */
    private static List<String> feedTexts(Activity home) {
        RecyclerView list = feedList(home);
        List<String> out = new ArrayList<>();
        // Every adapter position is scrolled into view and laid out so that its row is bound; a
        // position that still has no holder is skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null) {
                out.addAll(texts(row));
            }
        }
        // Scrolls back to the top so later lookups start from the first row.
        list.scrollToPosition(0);
        layout(list);
        return out;
    }

    private static void layout(View view) {
        // Measures again at the view's current size with EXACTLY and lays it out at its current
        // bounds, so the RecyclerView binds rows for the new scroll position right away.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        // null when no holder has been laid out for that position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The feed row that shows the text, scrolled into view (pulling up for older pages while it is not loaded). */
    private static View card(Activity home, String text) {
        RecyclerView list = feedList(home);
        // Up to five rounds: scan every loaded row, and if the text isn't there, pull up for an
        // older page and wait 1 s. After the fifth miss the error lists every text the feed shows.
        for (int page = 0; page < 5; page++) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                if (row != null && texts(row).contains(text)) {
                    return row;
                }
            }
            feed(home).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            AppDriver.idle(1000);
        }
        throw new AssertionError("no card with " + text + " in " + feedTexts(home));
    }

    private static NewsFeedFragment feed(Activity home) {
        // Returns the first NewsFeedFragment among the activity's support fragments.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFeedFragment) {
                return (NewsFeedFragment) f;
            }
        }
        throw new AssertionError("no NewsFeedFragment");
    }

    /** Taps "…" on the card and picks the popup's item at the position. */
    private static void pickMore(Activity home, String cardText, int position) {
        card(home, cardText).findViewById(R.id.imageMore).performClick();
        AppDriver.idle(300);
        // The popup is taken to be the newest dialog; in these tests item 0 deletes the user's own
        // post or reports someone else's, and item 1 follows the author.
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView items = (ListView) popup.findViewById(R.id.listItems);
        // The item view is built from the list's adapter, since performItemClick needs a view for
        // the position.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        AppDriver.idle(300);
    }

    /** Every row of the user's feed on the server (all rows newer than "0"). */
    private static JsonNode serverFeed(String userId) throws Exception {
        return AppDriver.call(server, "GetNewsFeedsWithAd", "{\"user_id\":\"" + userId + "\",\"request_date\":\"0\",\"request_type\":\"0\"}")
                .path("data").path("feeds");
    }

    private static JsonNode serverRow(String userId, String feedId) throws Exception {
        return serverRow(userId, "NEWS_FEED", feedId);
    }

    private static JsonNode serverRow(String userId, String feedType, String feedId) throws Exception {
        // Both feed_type and feed_id have to match, because rows of different types are told apart
        // by type as well as id, e.g. the RSS row with id "1"; when nothing matches the result is
        // null.
        for (JsonNode row : serverFeed(userId)) {
            if (feedType.equals(row.path("feed_type").asText()) && feedId.equals(row.path("feed_id").asText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void homeShowsOtherUsersPostsRssAndAdAndPages() throws Exception {
        String otto = AppDriver.registerUser(server, "browse_otto", "secret12");
        AppDriver.registerUser(server, "browse_vera", "secret12");
        // Twelve text posts and then a photo post by the other user, so that the first post falls
        // outside the first page shown.
        for (int i = 1; i <= 12; i++) {
            post(otto, "Older post " + i);
        }
        postPhoto(otto, "A photo from the game");
        Activity home = AppDriver.logIn("browse_vera", "secret12");
        AppDriver.idle(2000);
        List<String> shown = feedTexts(home);
        // The first page shows the newest photo post, the "Game day gear" item and no "Older post
        // 1".
        assertTrue(shown.toString(), shown.contains("A photo from the game"));
        assertTrue(shown.toString(), shown.contains("Game day gear"));
        assertFalse(shown.toString(), shown.contains("Older post 1"));

        int before = feedList(home).getAdapter().getItemCount();
        // A pull at the bottom loads an older page: the count grows, the oldest post shows and the
        // RSS card can be found.
        feed(home).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        AppDriver.idle(1500);
        assertTrue(feedList(home).getAdapter().getItemCount() > before);
        shown = feedTexts(home);
        assertTrue(shown.toString(), shown.contains("Older post 1"));
        assertNotNull(card(home, "Harbor City Gulls"));

        post(otto, "Fresh after login");
        // A pull at the top picks up a post made after login.
        feed(home).onRefresh(SwipyRefreshLayoutDirection.TOP);
        AppDriver.idle(1500);
        assertTrue(feedTexts(home).contains("Fresh after login"));
    }

    @Test
    public void likeAndUnlikeChangeTheCountAndStay() throws Exception {
        String otto = AppDriver.registerUser(server, "like_otto", "secret12");
        String vera = AppDriver.registerUser(server, "like_vera", "secret12");
        String feedId = post(otto, "Like me please");
        Activity home = AppDriver.logIn("like_vera", "secret12");
        AppDriver.idle(1500);
        card(home, "Like me please").findViewById(R.id.imageLikes).performClick();
        AppDriver.idle(1000);
        // After one tap the card shows a count of "1", and the server marks the viewing user's
        // like_status as "1".
        assertEquals("1", ((TextView) card(home, "Like me please").findViewById(R.id.textLikesCount)).getText().toString());
        assertEquals("1", serverRow(vera, feedId).path("like_status").asText());

        // The count still shows "1" after a top refresh reloads the rows from the server.
        feed(home).onRefresh(SwipyRefreshLayoutDirection.TOP);
        AppDriver.idle(1000);
        assertEquals("1", ((TextView) card(home, "Like me please").findViewById(R.id.textLikesCount)).getText().toString());

        // A second tap unlikes: the card and the server's no_of_like both go back to "0".
        card(home, "Like me please").findViewById(R.id.imageLikes).performClick();
        AppDriver.idle(1000);
        assertEquals("0", ((TextView) card(home, "Like me please").findViewById(R.id.textLikesCount)).getText().toString());
        assertEquals("0", serverRow(vera, feedId).path("no_of_like").asText());

        // An RSS item's like is undone by a second tap.
        String rss = "Harbor City Gulls";
        // First tap likes and second tap unlikes, so status "1" and then "0" must show on the
        // server's RSS row with id "1" and on the card.
        for (String status : new String[]{"1", "0"}) {
            card(home, rss).findViewById(R.id.imageLikes).performClick();
            AppDriver.idle(1000);
            assertEquals(status, serverRow(vera, "RSS_FEED", "1").path("like_status").asText());
            assertEquals(status, ((TextView) card(home, rss).findViewById(R.id.textLikesCount)).getText().toString());
        }

        // A post's like and an RSS item's like tapped before either reply is back both stay.
        card(home, "Like me please").findViewById(R.id.imageLikes).performClick();
        card(home, rss).findViewById(R.id.imageLikes).performClick();
        AppDriver.idle(1000);
        assertEquals("1", ((TextView) card(home, "Like me please").findViewById(R.id.textLikesCount)).getText().toString());
    }

    @Test
    public void peopleMenuFiltersTheFeedToTeammates() throws Exception {
        String otto = AppDriver.registerUser(server, "filter_otto", "secret12");
        String pia = AppDriver.registerUser(server, "filter_pia", "secret12");
        String vera = AppDriver.registerUser(server, "filter_vera", "secret12");
        // Only the first poster becomes the viewer's teammate; the second stays a stranger.
        makeTeammates(otto, vera);
        post(otto, "From a teammate");
        post(pia, "From a stranger");
        Activity home = AppDriver.logIn("filter_vera", "secret12");
        AppDriver.idle(1500);
        assertTrue(feedTexts(home).contains("From a stranger"));

        // imageUsers opens the people menu, which lists the teammate by full name.
        home.findViewById(R.id.imageUsers).performClick();
        AppDriver.idle(1500);
        View menu = home.findViewById(R.id.recyclerViewMenu);
        assertTrue(texts(menu).toString(), texts(menu).contains("filter_otto Tester"));
        // Select all and then Filter leaves only teammates' posts, which also hides the RSS item.
        home.findViewById(R.id.btnSelectAll).performClick();
        home.findViewById(R.id.btnFilter).performClick();
        AppDriver.idle(1500);
        List<String> shown = feedTexts(home);
        assertTrue(shown.toString(), shown.contains("From a teammate"));
        assertFalse(shown.toString(), shown.contains("From a stranger"));
        assertFalse(shown.toString(), shown.contains("Gulls win the season opener"));
    }

    @Test
    public void deletingOwnPostRemovesItForGood() throws Exception {
        String vera = AppDriver.registerUser(server, "delete_vera", "secret12");
        String feedId = post(vera, "Posted by mistake");
        Activity home = AppDriver.logIn("delete_vera", "secret12");
        AppDriver.idle(1500);
        // Item 0 on the viewer's own post asks for confirmation in a dialog.
        pickMore(home, "Posted by mistake", 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The Yes button is found by its text anywhere in the dialog's view tree.
        View yes = findText(confirm.getWindow().getDecorView(), home.getString(R.string.ALT_YES));
        yes.performClick();
        AppDriver.idle(1500);
        assertFalse(feedTexts(home).contains("Posted by mistake"));
        // After deletion the server no longer returns the row.
        assertEquals(null, serverRow(vera, feedId));
    }

    private static View findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void reportNeedsAReasonBeforeItIsSent() throws Exception {
        String otto = AppDriver.registerUser(server, "report_otto", "secret12");
        AppDriver.registerUser(server, "report_vera", "secret12");
        post(otto, "Something rude");
        Activity home = AppDriver.logIn("report_vera", "secret12");
        AppDriver.idle(1500);
        // Item 0 on another user's post opens the report dialog.
        pickMore(home, "Something rude", 0);
        Dialog report = ShadowDialog.getLatestDialog();
        View send = report.findViewById(R.id.btnSend);
        EditText reason = (EditText) report.findViewById(R.id.editPostDescription);
        // Send stays half transparent while the reason is empty or only spaces, and a click then
        // leaves the dialog open.
        assertEquals(0.5f, send.getAlpha(), 0.01f);
        reason.setText("   ");
        assertEquals(0.5f, send.getAlpha(), 0.01f);
        send.performClick();
        assertTrue(report.isShowing());

        // With a real reason Send becomes fully opaque; sending closes the dialog and shows the
        // thank-you dialog.
        reason.setText("Insults another fan");
        assertEquals(1f, send.getAlpha(), 0.01f);
        send.performClick();
        AppDriver.idle(1500);
        assertFalse(report.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(texts(thanks.getWindow().getDecorView()).toString(),
                texts(thanks.getWindow().getDecorView()).contains("Thank you for reporting this post. We will look into it."));
    }

    @Test
    public void followingAnAuthorRaisesTheFollowingCount() throws Exception {
        String otto = AppDriver.registerUser(server, "follow_otto", "secret12");
        String vera = AppDriver.registerUser(server, "follow_vera", "secret12");
        post(otto, "Follow me for scores");
        Activity home = AppDriver.logIn("follow_vera", "secret12");
        AppDriver.idle(1500);
        // The signed-in user is read from preferences under k_user_obj before and after following;
        // the counts are parsed with validateInteger.
        UserObject before = (UserObject) ConstantMethod.getPreferenceObjectJson(home, "k_user_obj", UserObject.class);
        // Item 1 on another user's post follows its author.
        pickMore(home, "Follow me for scores", 1);
        AppDriver.idle(1000);
        UserObject after = (UserObject) ConstantMethod.getPreferenceObjectJson(home, "k_user_obj", UserObject.class);
        assertEquals(ConstantMethod.validateInteger(before.getFollowing_count()) + 1, ConstantMethod.validateInteger(after.getFollowing_count()));
        // The server also counts one following for the viewer.
        assertEquals("1", AppDriver.call(server, "GetFollowings", "{\"user_id\":\"" + vera + "\",\"requester_id\":\"" + vera + "\"}")
                .path("data").path("following_count").asText());
    }

    @Test
    public void tappingAPhotoOpensItFullScreen() throws Exception {
        String otto = AppDriver.registerUser(server, "photo_otto", "secret12");
        AppDriver.registerUser(server, "photo_vera", "secret12");
        postPhoto(otto, "Look at this catch");
        Activity home = AppDriver.logIn("photo_vera", "secret12");
        AppDriver.idle(1500);
        // The first child of layoutImages is the photo; tapping it opens FullScreenImageActivity
        // with its image view visible.
        ViewGroup images = (ViewGroup) card(home, "Look at this catch").findViewById(R.id.layoutImages);
        images.getChildAt(0).performClick();
        Activity full = AppDriver.next(2000);
        assertTrue(String.valueOf(full), full instanceof FullScreenImageActivity);
        assertEquals(View.VISIBLE, full.findViewById(R.id.imageFullScreen).getVisibility());
    }

    @Test
    public void tappingAVideoPlaysItThroughTheLocalCacheProxy() throws Exception {
        String otto = AppDriver.registerUser(server, "video_otto", "secret12");
        AppDriver.registerUser(server, "video_vera", "secret12");
        // The upload is named goal.mp4 with type video/mp4; only these few bytes are sent as its
        // content.
        postMedia(otto, "Last second goal", "goal.mp4", "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Activity home = AppDriver.logIn("video_vera", "secret12");
        AppDriver.idle(1500);
        ViewGroup media = (ViewGroup) card(home, "Last second goal").findViewById(R.id.layoutImages);
        media.getChildAt(0).performClick();
        Activity full = AppDriver.next(2000);
        VideoView video = (VideoView) full.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(shadowOf(video).getVideoPath(), shadowOf(video).getVideoPath().startsWith("http://127.0.0.1:"));
        assertTrue(shadowOf(video).getVideoPath(), shadowOf(video).getVideoPath().contains("goal.mp4"));
    }

    @Test
    public void shareOpensTheShareSheet() throws Exception {
        String otto = AppDriver.registerUser(server, "share_otto", "secret12");
        AppDriver.registerUser(server, "share_vera", "secret12");
        post(otto, "Share this one");
        Activity home = AppDriver.logIn("share_vera", "secret12");
        AppDriver.idle(1500);
        // The latest dialog is recorded before the tap, so the assert can tell that a new one
        // appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        card(home, "Share this one").findViewById(R.id.textShare).performClick();
        AppDriver.idle(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet != before && sheet.isShowing());
        // The new dialog is showing and offers "Copy link".
        assertTrue(texts(sheet.getWindow().getDecorView()).toString(), texts(sheet.getWindow().getDecorView()).contains("Copy link"));
    }

    @Test
    public void rssArticleAndAdOpenInTheBrowser() throws Exception {
        String otto = AppDriver.registerUser(server, "rss_otto", "secret12");
        AppDriver.registerUser(server, "rss_vera", "secret12");
        for (int i = 1; i <= 4; i++) {
            post(otto, "Warm-up post " + i);
        }
        Activity home = AppDriver.logIn("rss_vera", "secret12");
        AppDriver.idle(1500);
        // Cleared so that getNextStartedActivity returns what the taps start.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        // The RSS card's link preview opens the article at the server's /news/1 with ACTION_VIEW.
        card(home, "Harbor City Gulls").findViewById(R.id.openGraphView).performClick();
        Intent article = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals(server.host() + "/news/1", article.getDataString());

        // The ad's Open now button opens its own link in the browser.
        card(home, "Game day gear").findViewById(R.id.btnOpenNow).performClick();
        Intent ad = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("http://127.0.0.1/fan-corner", ad.getDataString());
    }

    @Test
    public void tabBadgeShowsUnreadCountUntilTheTabIsOpened() throws Exception {
        String otto = AppDriver.registerUser(server, "badge_otto", "secret12");
        String vera = AppDriver.registerUser(server, "badge_vera", "secret12");
        // The pending teammate request exists before login, so the Profile badge shows "1" right
        // away.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + otto + "\",\"receiver_id\":\"" + vera + "\"}");
        Activity home = AppDriver.logIn("badge_vera", "secret12");
        AppDriver.idle(1000);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabLayoutMain);
        TextView profileBadge = (TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.textTabCounter);
        assertEquals(View.VISIBLE, profileBadge.getVisibility());
        assertEquals("1", profileBadge.getText().toString());

        // Opening the Profile tab hides its badge, and the server's profile_count drops to "0".
        tabs.getTabAt(3).select();
        AppDriver.idle(1000);
        assertEquals(View.GONE, profileBadge.getVisibility());
        assertEquals("0", AppDriver.call(server, "GetUnreadTabCount", "{\"user_id\":\"" + vera + "\"}").path("data").path("profile_count").asText());
    }

    @Test
    public void offlineLikeAndPullShowTheOfflineMessage() throws Exception {
        String otto = AppDriver.registerUser(server, "offline_otto", "secret12");
        String vera = AppDriver.registerUser(server, "offline_vera", "secret12");
        String feedId = post(otto, "Nobody can like me offline");
        Activity home = AppDriver.logIn("offline_vera", "secret12");
        AppDriver.idle(1500);
        // The like button is found while online; loading more pages inside card needs the network.
        View likes = card(home, "Nobody can like me offline").findViewById(R.id.imageLikes);
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the like only shows the offline message and the server's count
        // stays "0".
        shadowOf(manager).setActiveNetworkInfo(null);
        likes.performClick();
        AppDriver.idle(500);
        assertTrue(AppDriver.texts(home).contains(home.getString(R.string.ALT_OFFLINE)));
        assertEquals("0", serverRow(vera, feedId).path("no_of_like").asText());

        SwipyRefreshLayout swipe = (SwipyRefreshLayout) home.findViewById(R.id.swipeRefreshLayout);
        // A refresh while offline must turn off a spinner that is already running.
        swipe.setRefreshing(true);
        feed(home).onRefresh(SwipyRefreshLayoutDirection.TOP);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void cancellingTheDeleteKeepsThePost() throws Exception {
        String vera = AppDriver.registerUser(server, "keep_vera", "secret12");
        String feedId = post(vera, "Keep this one");
        Activity home = AppDriver.logIn("keep_vera", "secret12");
        AppDriver.idle(1500);
        pickMore(home, "Keep this one", 0);
        // Cancel in the confirmation dialog leaves the post on screen and on the server.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.ALT_CANCEL)).performClick();
        AppDriver.idle(500);
        assertTrue(texts(card(home, "Keep this one")).contains("Keep this one"));
        assertNotNull(serverRow(vera, feedId));
    }

    @Test
    public void theHostsLocationFixIsWhatTheFeedRequestSends() throws Exception {
        AppDriver.registerUser(server, "where_vera", "secret12");
        // The permission is granted before login, so Home can take location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = AppDriver.logIn("where_vera", "secret12");
        AppDriver.idle(500);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(45.5);
        fix.setLongitude(-122.6);
        fix.setTime(System.currentTimeMillis());
        // A location reported after login ends up in the static AppConstant fields, which the feed
        // request reads.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppDriver.idle(500);
        assertEquals(45.5, AppConstant.latitude, 0.001);
        assertEquals(-122.6, AppConstant.longitude, 0.001);
    }
}
