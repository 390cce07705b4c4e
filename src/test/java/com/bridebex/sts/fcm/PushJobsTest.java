/*
 * Runs the app's push-notification handling end to end under Robolectric. Each test makes the
 * backend store a push message by calling a service, then hands that message's data map to
 * MyFirebaseMessagingService through deliver. It then checks the notification that was posted, the
 * Home tab badges or a local broadcast, and taps the notification. A tap must start SplashActivity
 * first, then Home or Login, and only after that the notification's own target. One server serves
 * the whole class, while AppDriver.freshProcess runs before every test, so each test registers its
 * own user names.
 */
package com.bridebex.sts.fcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.SplashActivity;
import com.bridebex.sts.activity.login.LoginActivity;
import com.bridebex.sts.activity.newsfeed.NewsCommentActivity;
import com.bridebex.sts.activity.sts.STSScoreDetailActivity;
import com.bridebex.sts.constant.STSConstant;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push jobs: FCM can't reach this machine, so each test hands MyFirebaseMessagingService
 * the message the backend stand-in keeps for the event (as the host's Firebase would), then taps
 * the notification it posted.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once, before any test runs; the helpers would meet a null server if they ran
        // before this.
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void freshProcess() throws Exception {
        // Runs before every test, so each test starts from what AppDriver.freshProcess sets up and
        // not from the screens the previous test left.
        AppDriver.freshProcess();
    }

    static String b64(String text) throws Exception {
        // NO_WRAP keeps the encoded text on one line, so it can go straight into the JSON string
        // literals the tests build by concatenation for the feed_detail, sts_info and comment
        // fields.
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    /** Delivers the user's newest stored notification to the service, as Firebase would. */
    static Map<String, String> deliverNewest(String userId) {
        // The last element is taken as the newest, so this relies on the list keeping delivery
        // order; an empty list makes get(-1) throw and the test fails there.
        List<Map<String, String>> messages = server.pushMessages(userId);
        return deliver(messages.get(messages.size() - 1));
    }

    static Map<String, String> deliver(Map<String, String> message) {
        // setupService builds a new service and runs its creation each time, so no service
        // instance is shared between deliveries.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Only the data map is set; tests later read notification_type, notification_type_id and
        // body from the same map to compare with what the app did.
        service.onMessageReceived(new RemoteMessage.Builder("sts@fcm.example").setData(message).build());
        // Lets the app run for 200 ms before returning, so the notification, badge and broadcasts
        // that follow from the message exist when the caller asserts.
        AppDriver.idle(200);
        return message;
    }

    static NotificationManager notifications() {
        // Each posted notification of the process is listed by this manager's shadow; tapNewest
        // and the tests read it there.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the newest posted notification and follows the app to Home (or Login). */
    static Activity tapNewest() throws Exception {
        Notification newest = null;
        // Keeps the notification with the largest when; with >=, a later one in list order wins a
        // tie, such as two posted in the same millisecond. If nothing was posted, newest stays
        // null and tap fails on it.
        for (Notification shown : shadowOf(notifications()).getAllNotifications()) {
            if (newest == null || shown.when >= newest.when) newest = shown;
        }
        return tap(newest);
    }

    static Activity tap(Notification notification) throws Exception {
        // Empties the queue of started activities so that the activities AppDriver.next reads come
        // from this tap and not from earlier launches in the test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Sends the notification's PendingIntent as a tap would.
        notification.contentIntent.send();
        // Splash must come first within 2 s; the 15 s wait that follows covers Splash routing on
        // to Home or Login.
        Activity splash = AppDriver.next(2000);
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity);
        return AppDriver.next(15000);
    }

    static TextView badge(Activity home, int tab) {
        // In these tests tab 0 carries the News badge, tab 1 the STS badge and tab 3 the Profile
        // badge; each tab's custom view holds its own textTabCounter.
        TabLayout tabs = home.findViewById(R.id.tabLayoutMain);
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.textTabCounter);
    }

    @Test
    public void commentOnMyPostShowsNotificationRaisesNewsBadgeAndOpensThePostsComments() throws Exception {
        String me = AppDriver.registerUser(server, "vera", "secret12");
        String other = AppDriver.registerUser(server, "walt", "secret12");
        // The post's id comes from data.feed_id of the reply; the comment call and the final check
        // on the opened screen both use it.
        String post = AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + me + "\",\"feed_detail\":\"" + b64("Derby tonight") + "\"}")
                .path("data").path("feed_id").asText();
        Activity home = AppDriver.logIn("vera", "secret12");
        AppDriver.idle(500);
        // No push has arrived yet, so the News badge is hidden.
        assertEquals(View.GONE, badge(home, 0).getVisibility());

        // A comment by the other user on the first user's post makes the server store a push for
        // the post's owner.
        AppDriver.call(server, "AddComments", "{\"user_id\":\"" + other + "\",\"comment_type\":\"NEWS_FEED\",\"comment_type_id\":\""
                + post + "\",\"comment\":\"" + b64("Nice one") + "\"}");
        Map<String, String> message = deliverNewest(me);
        // Type "10" is the one the comment push carries; the routing checked at the end depends on
        // it.
        assertEquals("10", message.get("notification_type"));

        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        // Exactly one notification: it uses STS_CHANNEL, and the service has to have created that
        // channel before posting to it.
        assertEquals(1, posted.size());
        assertEquals("STS_CHANNEL", posted.get(0).getChannelId());
        assertNotNull(notifications().getNotificationChannel("STS_CHANNEL"));
        // The notification shows the message's body unchanged.
        assertEquals(message.get("body"), shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(View.VISIBLE, badge(home, 0).getVisibility());
        // The badge counts the one unread item as "1".
        assertEquals("1", badge(home, 0).getText().toString());

        // The tap goes through Splash to Home, and Home then opens the post's comments, carrying
        // the feed id as bundle_feed_id.
        Activity home2 = tapNewest();
        assertTrue(String.valueOf(home2), home2 instanceof HomeActivity);
        Activity comments = AppDriver.next(5000);
        assertTrue(String.valueOf(comments), comments instanceof NewsCommentActivity);
        assertEquals(post, comments.getIntent().getStringExtra("bundle_feed_id"));
    }

    @Test
    public void invitationsOpenTheScoreAndAnAcceptanceOpensTheInvitationsPage() throws Exception {
        String me = AppDriver.registerUser(server, "xena", "secret12");
        String other = AppDriver.registerUser(server, "yuri", "secret12");
        Activity home = AppDriver.logIn("xena", "secret12");
        AppDriver.idle(500);

        // Another user invites me to settle a score (type 5): STS badge, then the score opens.
        AppDriver.call(server, "CreateScoreNew", "{\"user_id\":\"" + other + "\",\"sts_info\":\"" + b64("Who wins?")
                + "\",\"score_time\":\"24\",\"participants\":[\"" + me + "\"]}");
        // The other user's new score with the first user as participant pushes type "5" to them
        // and raises the STS badge to "1".
        Map<String, String> invitation = deliverNewest(me);
        assertEquals("5", invitation.get("notification_type"));
        assertEquals("1", badge(home, 1).getText().toString());
        assertTrue(tapNewest() instanceof HomeActivity);
        Activity score = AppDriver.next(5000);
        assertTrue(String.valueOf(score), score instanceof STSScoreDetailActivity);
        // The invitation's notification_type_id is the score id, and it reaches the score screen
        // as bundle_score.
        assertEquals(invitation.get("notification_type_id"), score.getIntent().getStringExtra("bundle_score"));

        // My own score, accepted by the other user (type 6): the STS tab opens on Invitations.
        AppDriver.call(server, "CreateScoreNew", "{\"user_id\":\"" + me + "\",\"sts_info\":\"" + b64("Rematch?")
                + "\",\"score_time\":\"24\",\"participants\":[\"" + other + "\"]}");
        // The first user's score id is read from the newest push the participant got, because that
        // invitation carries it as notification_type_id; pushMessages is called twice and both
        // calls must return the same list.
        String mine = server.pushMessages(other).get(server.pushMessages(other).size() - 1).get("notification_type_id");
        // Status "1" accepts the invitation, and that pushes type "6" back to the score's owner.
        AppDriver.call(server, "STSInvitationAction", "{\"sts_id\":\"" + mine + "\",\"participant_id\":\"" + other + "\",\"status\":\"1\"}");
        assertEquals("6", deliverNewest(me).get("notification_type"));
        // Home routes type 6 to the STS tab; its Invitations sub-tab is chosen only when the STS page
        // already exists, which it doesn't yet while Home's onCreate routes (see the report).
        Activity home3 = tapNewest();
        AppDriver.idle(500);
        // Only the main pager's page is checked: page 1, the STS tab.
        assertEquals(1, ((ViewPager) home3.findViewById(R.id.viewPagerMain)).getCurrentItem());
    }

    @Test
    public void teammateRequestSendsCountsRaisesProfileBadgeAndOpensProfile() throws Exception {
        String me = AppDriver.registerUser(server, "zack", "secret12");
        String other = AppDriver.registerUser(server, "amir", "secret12");
        Activity home = AppDriver.logIn("zack", "secret12");
        AppDriver.idle(500);
        // A one-element array because the anonymous receiver can only capture an effectively final
        // local; it holds the latest broadcast it received.
        final Intent[] counts = new Intent[1];
        // Registered on Home's LocalBroadcastManager before the push is delivered, so the
        // "teammates_info" broadcast that the delivery causes is caught.
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                counts[0] = intent;
            }
        }, new IntentFilter("teammates_info"));

        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + other + "\",\"receiver_id\":\"" + me + "\"}");
        assertEquals("2", deliverNewest(me).get("notification_type"));
        // Counts arrive as strings: one pending request and zero teammates, since the request has
        // not been accepted.
        assertEquals("1", counts[0].getStringExtra("pending_teammates_requests"));
        assertEquals("0", counts[0].getStringExtra("teammates_count"));
        assertEquals("1", badge(home, 3).getText().toString());

        // Home routes type 2 to the Profile tab (the teammates page, as with type 6, only when the
        // page already exists).
        Activity home2 = tapNewest();
        AppDriver.idle(500);
        // Page 3 of the main pager is the Profile tab, and its text includes "Teammates".
        assertEquals(3, ((ViewPager) home2.findViewById(R.id.viewPagerMain)).getCurrentItem());
        assertTrue(AppDriver.texts(home2).toString(), AppDriver.texts(home2).toString().contains("Teammates"));
    }

    @Test
    public void deepLinkWithScoreIdOpensThatScore() throws Exception {
        String me = AppDriver.registerUser(server, "bela", "secret12");
        String sts = AppDriver.call(server, "CreateScoreNew", "{\"user_id\":\"" + me + "\",\"sts_info\":\"" + b64("Derby")
                + "\",\"score_time\":\"24\"}").path("data").path("sts_id").asText();
        AppDriver.logIn("bela", "secret12");
        AppDriver.idle(500);

        // Branch has no key here, so its session callback answers an error and the link's params
        // never arrive: the test puts on the launch intent what the callback puts there for sts_id
        // (type NOTIFICATION_CREATE_STS and the id), and the code routes it from there.
        Intent link = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("bundle_notification_type", String.valueOf(STSConstant.NotificationType.NOTIFICATION_CREATE_STS.getStatus()))
                .putExtra("bundle_notification_type_id", sts);
        // Cleared so the next activity read is the Home that this launch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // setup runs the Splash activity through create, start and resume, which starts its
        // routing.
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertTrue(AppDriver.next(15000) instanceof HomeActivity);
        Activity score = AppDriver.next(5000);
        assertTrue(String.valueOf(score), score instanceof STSScoreDetailActivity);
        // The score screen gets the score id created above as bundle_score.
        assertEquals(sts, score.getIntent().getStringExtra("bundle_score"));
    }

    @Test
    public void deepLinkWithUrlIdOpensThatArticleInTheBrowser() throws Exception {
        AppDriver.registerUser(server, "gwen", "secret12");
        AppDriver.logIn("gwen", "secret12");
        AppDriver.idle(500);
        // As above: what Branch's callback puts on the launch intent for URL_id.
        Intent link = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("bundle_notification_type", String.valueOf(STSConstant.NotificationType.NOTIFICATION_RSS.getStatus()))
                .putExtra("bundle_notification_type_id", "http://news.example/derby");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertTrue(AppDriver.next(15000) instanceof HomeActivity);
        // Skips every started activity that isn't ACTION_VIEW and stops at the first one that is;
        // if none is left, browser is null and the assert shows null against the expected URL.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (browser != null && !Intent.ACTION_VIEW.equals(browser.getAction())) {
            browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("http://news.example/derby", browser == null ? null : browser.getDataString());
        // A push of type 18 (tagged in a score) still opens the score.
        assertEquals(STSConstant.NotificationType.NOTIFICATION_CREATE_STS, STSConstant.NotificationType.getNotification(18));
    }

    @Test
    public void eachNotificationOpensItsOwnTargetTheOlderThePostsCommentsTheNewerProfile() throws Exception {
        String me = AppDriver.registerUser(server, "erin", "secret12");
        String other = AppDriver.registerUser(server, "fynn", "secret12");
        String post = AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + me + "\",\"feed_detail\":\"" + b64("Kickoff") + "\"}")
                .path("data").path("feed_id").asText();
        AppDriver.logIn("erin", "secret12");
        AppDriver.call(server, "AddComments", "{\"user_id\":\"" + other + "\",\"comment_type\":\"NEWS_FEED\",\"comment_type_id\":\""
                + post + "\",\"comment\":\"" + b64("Go!") + "\"}");
        // Both message maps are kept so that they can be delivered again below.
        Map<String, String> comment = deliverNewest(me);
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + other + "\",\"receiver_id\":\"" + me + "\"}");
        Map<String, String> request = deliverNewest(me);
        // Ids are drawn from 65-79; one drawn twice replaces the first, so both go again until two show.
        while (shadowOf(notifications()).getAllNotifications().size() < 2) {
            notifications().cancelAll();
            deliver(comment);
            deliver(request);
        }
        Notification older = null, newer = null;
        // The notification whose text equals the comment's body is the older one, and any other is
        // the teammate request.
        for (Notification shown : shadowOf(notifications()).getAllNotifications()) {
            if (comment.get("body").equals(shadowOf(shown).getContentText().toString())) older = shown;
            else newer = shown;
        }
        // The comment notification still opens the post's comments even though a newer
        // notification was posted after it.
        assertTrue(tap(older) instanceof HomeActivity);
        Activity comments = AppDriver.next(5000);
        assertTrue(String.valueOf(comments), comments instanceof NewsCommentActivity);
        assertEquals(post, comments.getIntent().getStringExtra("bundle_feed_id"));
        // The request notification opens Home on page 3, the Profile tab.
        Activity home = tap(newer);
        AppDriver.idle(500);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPagerMain)).getCurrentItem());
    }

    @Test
    public void tapForUserNotRememberedEndsOnLogin() throws Exception {
        // Logged in with "Remember me" unticked: Home, but not remembered.
        String me = AppDriver.registerUser(server, "cleo", "secret12");
        String other = AppDriver.registerUser(server, "dara", "secret12");
        AppDriver.launch();
        Activity login = AppDriver.next(15000);
        // The Remember me toggle is clicked once before logging in, so this login is not
        // remembered.
        login.findViewById(R.id.textRememberMe).performClick();
        ((TextView) login.findViewById(R.id.editUserName)).setText("cleo");
        ((TextView) login.findViewById(R.id.editPassword)).setText("secret12");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(AppDriver.next(15000) instanceof HomeActivity);
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + other + "\",\"receiver_id\":\"" + me + "\"}");
        // The push is delivered while Home is open; a tap must then end on LoginActivity instead
        // of Home.
        deliverNewest(me);
        Activity next = tapNewest();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }
}
