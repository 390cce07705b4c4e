/*
 * Robolectric tests that drive the app from login through Home and the Profile tab's gear into
 * Settings, against one stub backend shared by the whole class, with a fresh app process before
 * each test. Static helpers open Settings, reach rows by adapter position, read the message of the
 * dialog still showing, and ask the server for a user's allow_notification flag. The tests chain
 * these to check the notification switch, the change-password rules, the FAQ and About pages,
 * sharing, and logout. Rows are reached by fixed positions: 3 FAQ, 4 About, 5 notifications, 6
 * change password, 7 share, 8 logout.
 */
package com.bridebex.sts.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.login.LoginActivity;
import com.bridebex.sts.activity.login.TermsAndConditionActivity;
import com.bridebex.sts.adapter.list_adapter.SettingsListAdapter;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.FeedObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings jobs from the program's start: Login, Home, Profile tab, the gear. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Static because the class-level setup and teardown methods are static; users registered on it
     * persist across tests, so each test registers a name of its own.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class rather than per test; only the app process is renewed before
        // each test.
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void freshProcess() throws Exception {
        // Runs before every test so none starts from the screens or state a previous test left
        // behind in the app.
        AppDriver.freshProcess();
    }

    /** From Home, the Profile tab's gear opens Settings. */
    static SettingsActivity openSettings(Activity home) throws Exception {
        // Precondition: callers must pass Home; the assertion message names whatever activity
        // arrived instead.
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        ((ViewPager) home.findViewById(R.id.viewPagerMain)).setCurrentItem(3);
        // Lets the pager settle on page 3 so the Profile page, and with it the gear, is laid out
        // before the lookup below.
        AppDriver.idle(500);
        home.findViewById(R.id.imageSettings).performClick();
        // The gear starts Settings as a new activity, taken from AppDriver.next with 3000 as its
        // limit.
        Activity settings = AppDriver.next(3000);
        assertTrue(String.valueOf(settings), settings instanceof SettingsActivity);
        return (SettingsActivity) settings;
    }

    static RecyclerView.ViewHolder row(Activity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.recyclerViewSettings);
        // RecyclerView only binds holders for rows on screen, so without scrolling and idling
        // first, findViewHolderForAdapterPosition would answer null for a low row and callers
        // would fail on it.
        list.scrollToPosition(position);
        AppDriver.idle(100);
        return list.findViewHolderForAdapterPosition(position);
    }

    static void tapRow(Activity settings, int position) {
        // The click goes to the row's layoutMain child, not to itemView itself.
        row(settings, position).itemView.findViewById(R.id.layoutMain).performClick();
    }

    static SettingsListAdapter adapter(Activity settings) {
        // Casts, so it fails unless the Settings list uses SettingsListAdapter.
        return (SettingsListAdapter) ((RecyclerView) settings.findViewById(R.id.recyclerViewSettings)).getAdapter();
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Answers null both when no dialog was ever shown and when the latest one is dismissed, so
        // a null from save means no alert is up.
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.textSubMessage);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Requester and profile are the same id, so this reads the user's own record; the tests expect
     * "1" for on and "0" for off, and a missing field reads as an empty string through path().
     */
    static String user(String id) throws Exception {
        return AppDriver.call(server, "ProfileDetail", "{\"requester_id\":\"" + id + "\",\"profile_id\":\"" + id + "\"}")
                .path("data").path("user_details").path(0).path("allow_notification").asText();
    }

    @Test
    public void notificationsSwitchedOffStayOffAfterRestart() throws Exception {
        String id = AppDriver.registerUser(server, "nora", "secret12");
        SettingsActivity settings = openSettings(AppDriver.logIn("nora", "secret12"));
        // Precondition: a newly registered user starts with notifications on.
        assertTrue(adapter(settings).isSwitchOn());
        ImageView toggle = row(settings, 5).itemView.findViewById(R.id.imageSwitch);
        toggle.performClick();
        AppDriver.idle(1000);
        // The tap must have reached the server within the one-second idle, and the adapter's
        // cached user must match it.
        assertEquals("0", user(id));
        assertEquals("0", adapter(settings).getUserObject().getAllow_notification());

        // A restart: the remembered user goes from the launcher to Home, which refreshes the profile.
        AppDriver.launch();
        // A cold start goes from the launcher to Home through several activities, hence the longer
        // 15000 limit.
        SettingsActivity again = openSettings(AppDriver.next(15000));
        AppDriver.idle(500);
        assertFalse(adapter(again).isSwitchOn());
        ImageView shown = row(again, 5).itemView.findViewById(R.id.imageSwitch);
        // Checks the drawable resource actually shown, not only the adapter's flag.
        assertEquals(R.drawable.img_switch_off, shadowOf(shown.getDrawable()).getCreatedFromResId());

        // The server honours it: another user's teammate request makes no notification.
        String other = AppDriver.registerUser(server, "nora2", "secret12");
        // Sent straight to the server, as the other user's device would, with the app not
        // involved.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + other + "\",\"receiver_id\":\"" + id + "\"}");
        assertTrue(server.pushMessages(id).isEmpty());
    }

    @Test
    public void notificationSwitchOfflineShowsAlertAndSendsNothing() throws Exception {
        String id = AppDriver.registerUser(server, "olga", "secret12");
        SettingsActivity settings = openSettings(AppDriver.logIn("olga", "secret12"));
        // A null active network is how the app is made to see itself offline.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((ImageView) row(settings, 5).itemView.findViewById(R.id.imageSwitch)).performClick();
        AppDriver.idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The flag on the server is unchanged, still the default "1".
        assertEquals("1", user(id));
    }

    static Activity changePassword(String name, String password) throws Exception {
        AppDriver.registerUser(server, name, password);
        SettingsActivity settings = openSettings(AppDriver.logIn(name, password));
        // Row 6 opens the change-password screen as its own activity.
        tapRow(settings, 6);
        Activity change = AppDriver.next(3000);
        assertTrue(String.valueOf(change), change instanceof ChangePasswordActivity);
        return change;
    }

    static String save(Activity change, String current, String next, String repeat) {
        RecyclerView list = change.findViewById(R.id.recyclerViewChangePass);
        String[] values = {current, next, repeat};
        // Positions 0, 1 and 2 hold current, new and repeated password; no scrolling is done, so
        // all three rows must already be bound.
        for (int i = 0; i < 3; i++) {
            ((EditText) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.editField)).setText(values[i]);
        }
        change.findViewById(R.id.btnSave).performClick();
        AppDriver.idle(1000);
        // Null here means the save raised no alert.
        return dialogMessage();
    }

    @Test
    public void changedPasswordLogsInAndOldOneDoesNot() throws Exception {
        Activity change = changePassword("pavel", "secret12");
        // Success shows no alert; its message appears among the screen's texts instead.
        assertNull(save(change, "secret12", "better34", "better34"));
        assertTrue(AppDriver.texts(change).toString(), AppDriver.texts(change).contains("Your password has been changed successfully"));
        String stored = ConstantMethod.getPreference(change, "k_current_pass");
        // The stored value does not hold the new password as plain text, yet
        // ConstantMethod.checkPassword accepts the new password against it.
        assertFalse(stored.contains("better34"));
        assertTrue(ConstantMethod.checkPassword("better34", stored));
        // The server now rejects the old password.
        assertEquals("failed", AppDriver.call(server, "Login", "{\"login_id\":\"pavel\",\"password\":\"secret12\"}").path("status").asText());

        // Logged out (a fresh install), the Login screen takes the new password.
        ConstantMethod.clearWholePreference(change);
        // Drops intents queued by earlier screens so logIn takes only what starts from here.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(AppDriver.logIn("pavel", "better34") instanceof HomeActivity);
    }

    @Test
    public void changePasswordRulesGiveTheCodesMessages() throws Exception {
        Activity change = changePassword("quinn", "secret12");
        Context c = change;
        assertEquals(c.getString(R.string.L_FILL_ALL_INFO), save(change, "", "", ""));
        assertEquals(c.getString(R.string.CH_VALID_CUR_PASS), save(change, "wrong999", "better34", "better34"));
        assertEquals(c.getString(R.string.CH_PASS_NOT_MATCH), save(change, "secret12", "better34", "better35"));
        assertEquals(c.getString(R.string.CH_NEW_PASS_SAME_AS_CURRENT_PASS), save(change, "secret12", "secret12", "secret12"));
        assertEquals(c.getString(R.string.L_INVALID_PASSWORD), save(change, "secret12", "abc", "abc"));
        // With a correct current password, empty new fields give the invalid-password message
        // rather than the fill-all one, which these cases show only when every field is empty.
        assertEquals(c.getString(R.string.L_INVALID_PASSWORD), save(change, "secret12", "", ""));
        // An empty current password with filled new fields is reported as a wrong current
        // password.
        assertEquals(c.getString(R.string.CH_VALID_CUR_PASS), save(change, "", "better34", "better34"));
        // Nothing reached the server: the old password still logs in.
        assertEquals("success", AppDriver.call(server, "Login", "{\"login_id\":\"quinn\",\"password\":\"secret12\"}").path("status").asText());
    }

    @Test
    public void faqAndAboutOpenTheirPages() throws Exception {
        AppDriver.registerUser(server, "rhea", "secret12");
        SettingsActivity settings = openSettings(AppDriver.logIn("rhea", "secret12"));
        String[] pages = {"faqs", "aboutus"};
        // Paired with pages by index: row 3 must load a URL containing /faqs/, row 4 one
        // containing /aboutus/.
        int[] rows = {3, 4};
        for (int i = 0; i < 2; i++) {
            tapRow(settings, rows[i]);
            Activity page = AppDriver.next(3000);
            assertTrue(String.valueOf(page), page instanceof TermsAndConditionActivity);
            // Gives the page time to load its URL before the shadow web view is read.
            AppDriver.idle(500);
            String url = shadowOf((WebView) page.findViewById(R.id.webViewTutorial)).getLastLoadedUrl();
            assertTrue(url, url.contains("/" + pages[i] + "/"));
        }
    }

    @Test
    public void shareSendsTheAppsLink() throws Exception {
        AppDriver.registerUser(server, "sami", "secret12");
        SettingsActivity settings = openSettings(AppDriver.logIn("sami", "secret12"));
        tapRow(settings, 7);
        // Read as a raw started intent, which must itself be ACTION_SEND rather than wrapped in a
        // chooser.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://www.sportsapp.example/#download", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void confirmedLogoutClearsUserAndRealmAndLandsOnLogin() throws Exception {
        String id = AppDriver.registerUser(server, "tara", "secret12");
        AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + id + "\",\"feed_detail\":\""
                + android.util.Base64.encodeToString("Game day".getBytes("UTF-8"), android.util.Base64.NO_WRAP) + "\"}");
        Activity home = AppDriver.logIn("tara", "secret12");
        AppDriver.idle(1000);
        // Precondition: login cached at least one feed row in Realm, so the zero count after
        // logout shows it was cleared.
        assertTrue(Realm.getDefaultInstance().where(FeedObject.class).findAll().size() > 0);
        SettingsActivity settings = openSettings(home);
        tapRow(settings, 8);
        // Confirms the logout alert with its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.idle(1000);
        Activity login = AppDriver.next(3000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        // Both preferences read back as empty strings once logout has cleared them.
        assertEquals("", ConstantMethod.getPreference(login, "k_logged_in_user"));
        assertEquals("", ConstantMethod.getPreference(login, "k_current_pass"));
        assertEquals(0, Realm.getDefaultInstance().where(FeedObject.class).findAll().size());

        // The next cold start shows Login.
        AppDriver.launch();
        // With no remembered user, a cold start ends on Login.
        assertTrue(AppDriver.next(15000) instanceof LoginActivity);
    }

    @Test
    public void logoutCancelledOrOfflineKeepsTheUser() throws Exception {
        AppDriver.registerUser(server, "uma", "secret12");
        SettingsActivity settings = openSettings(AppDriver.logIn("uma", "secret12"));
        tapRow(settings, 8);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.ALT_ALERT_LOGOUT_MSG), dialogMessage());
        // Cancelling must close the alert and leave Settings open.
        confirm.findViewById(R.id.btnNegative).performClick();
        AppDriver.idle(500);
        assertFalse(confirm.isShowing());
        assertFalse(settings.isFinishing());

        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapRow(settings, 8);
        // Offline, a confirmed logout only swaps in the offline alert and keeps the logged-in user
        // stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.idle(500);
        assertEquals(settings.getString(R.string.ALT_OFFLINE), dialogMessage());
        assertFalse(settings.isFinishing());
        assertFalse(ConstantMethod.getPreference(settings, "k_logged_in_user").isEmpty());
    }
}
