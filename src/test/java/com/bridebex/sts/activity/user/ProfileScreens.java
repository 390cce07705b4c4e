package com.bridebex.sts.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.fragment.profile.ProfileTabBaseFragment;
import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps and looks shared by the profile and other-users tests. */
final class ProfileScreens {

    private ProfileScreens() {
    }

    /** From the start: logs in and taps the Profile tab, answering Home. */
    static HomeActivity openProfileTab(String user, String password) throws Exception {
        Activity home = AppDriver.logIn(user, password);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        selectTab(home, 3);
        return (HomeActivity) home;
    }

    /** From the Profile tab: taps the teammates count, then the given players tab; answers the Profile tab's view. */
    static View openPlayers(HomeActivity home, int tab) {
        profileView(home).findViewById(R.id.textTeamMates).performClick();
        AppDriver.idle(1000);
        View view = profileView(home);
        ((TabLayout) view.findViewById(R.id.tabLayoutPlayer)).getTabAt(tab).select();
        AppDriver.idle(1500);
        return view;
    }

    static void selectTab(Activity home, int tab) {
        ((TabLayout) home.findViewById(R.id.tabLayoutMain)).getTabAt(tab).select();
        AppDriver.idle(1000);
    }

    /** The Profile tab's own view (the pager keeps the other tabs' views laid out beside it). */
    static View profileView(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileTabBaseFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Profile tab");
    }

    /** Runs the main looper until the condition holds, or fails after maxMillis. */
    static void waitFor(String what, BooleanSupplier condition, long maxMillis) {
        for (long spent = 0; !condition.getAsBoolean(); spent += 100) {
            if (spent > maxMillis) {
                throw new AssertionError("waited in vain for " + what);
            }
            AppDriver.idle(100);
        }
    }

    /** Texts shown under a view, joined. */
    static String joined(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The message of the alert the app shows last. */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no alert", dialog);
        return ((TextView) dialog.findViewById(R.id.textSubMessage)).getText().toString();
    }

    /** Taps the latest alert's positive (OK/Yes) or negative (Cancel) button. */
    static void answerAlert(boolean positive) {
        ShadowDialog.getLatestDialog().findViewById(positive ? R.id.btnPositive : R.id.btnNegative).performClick();
        AppDriver.idle(1000);
    }

    /** A user's profile as the given viewer gets it from the server. */
    static JsonNode profile(BackendServer server, String viewer, String id) throws Exception {
        return AppDriver.call(server, "ProfileDetail", "{\"requester_id\":\"" + viewer + "\",\"profile_id\":\"" + id + "\"}")
                .path("data").path("user_details").path(0);
    }

    /** Another device posts on the feed. */
    static void post(BackendServer server, String userId, String text) throws Exception {
        AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + userId + "\",\"feed_details\":\""
                + Base64.getEncoder().encodeToString(text.getBytes("UTF-8")) + "\"}");
    }

    /** Makes two users teammates, as their devices would (a request, then its acceptance). */
    static void makeTeammates(BackendServer server, String sender, String receiver) throws Exception {
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + sender + "\",\"receiver_id\":\"" + receiver + "\"}");
        AppDriver.call(server, "TeamMateRequestAction", "{\"sender_id\":\"" + sender + "\",\"receiver_id\":\"" + receiver + "\",\"status\":\"1\"}");
    }

    static void favourite(BackendServer server, String userId, String teamId) throws Exception {
        AppDriver.call(server, "AddTeamToFavorites", "{\"user_id\":\"" + userId + "\",\"team_id\":\"" + teamId + "\",\"is_favorite\":\"1\"}");
    }
}
