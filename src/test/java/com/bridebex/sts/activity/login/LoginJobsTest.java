/*
 * Drives the app's login, sign-up, forgot-password, terms-link and tutorial screens end to end
 * under Robolectric, against a stub backend started once for the class and shared by every test.
 * Each test reaches its screen from a fresh launch through the private helpers at the bottom,
 * which type into fields and tap views, then ask the driver for the next activity or read the
 * latest dialog. Alerts are read through ShadowDialog's latest dialog, so each check must come
 * right after the tap that raised it. The after-hook closes the alert helper's static dialog
 * between tests.
 */
package com.bridebex.sts.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.TutorialScreenActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.WSConstants;
import com.bridebex.sts.helper.alertViews.AlertPopUP;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a common phone's screen, with real text measures, where the sign-up form shows its five rows
 * at once as its code expects (it finds a row's field by its place among the shown rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    /**
     * Started before any test and stopped after all of them; each test registers its own distinct
     * usernames on it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The handle is kept so that stopBackend can stop it and so that registerUser and call can
        // reach the same server.
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The alert helper keeps its last dialog in a static field: close it while this test's window lives. */
    @After
    public void closeAlert() {
        AlertPopUP.dismissDialog();
    }

    @Test
    public void logInWithEmailOpensHomeAndIsRemembered() throws Exception {
        // The account is made directly on the server, so this test covers only the login flow, not
        // sign-up.
        AppDriver.registerUser(server, "casey", "secret12");
        // Logs in with the email rather than the username, so the login field must accept either.
        Activity home = AppDriver.logIn("casey@example.com", "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // The stored password preference must not hold the plain password, even as part of a
        // longer value.
        assertFalse(ConstantMethod.getPreference(home, "k_current_pass").contains("secret12"));

        // No remember-me tap was made, so the default holds and the relaunch must skip Login and
        // land on Home.
        AppDriver.launch();
        Activity next = AppDriver.next(15000);
        assertTrue(String.valueOf(next), next instanceof HomeActivity);
    }

    @Test
    public void signUpGoesThroughTheTutorialToHomeAndTheAccountLogsIn() throws Exception {
        Activity signUp = openSignUp();
        // The values fill the rows in order: first name, last name, username, email, password.
        fillSignUp(signUp, "Robin", "Miles", "robin.m", "robin@example.com", "robin123");
        // Tapping the consent text ticks acceptance; without it the sign-up is refused, as the
        // last sign-up test shows.
        signUp.findViewById(R.id.textAcceptTermAndCondition).performClick();
        signUp.findViewById(R.id.btnSignUp).performClick();

        Activity tutorial = AppDriver.next(15000);
        assertTrue(String.valueOf(tutorial), tutorial instanceof TutorialScreenActivity);
        // gotIt swipes through every page before the button is tapped.
        gotIt(tutorial).performClick();
        Activity home = AppDriver.next(15000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // After sign-up, Home must open on the profile tab, read from the intent extra; -1 would
        // mean the extra is absent.
        assertEquals(STSConstant.HomeTabs.PROFILE.getTab(), home.getIntent().getIntExtra("bundle_current_tab", -1));
        assertFalse(ConstantMethod.getPreference(home, "k_current_pass").contains("robin123"));

        // Sign-up sets no remember-me: the next start asks to log in. The new name logs in straight
        // to Home: "Got it" marked the tutorial seen on the server.
        Activity login = coldStart();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        home = logInOn(login, "robin.m", "robin123");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() throws Exception {
        Activity signUp = openSignUp();
        TextView links = signUp.findViewById(R.id.textAcceptTermAndCondition);
        // Both clickable spans in the consent text are collected; the test relies on index 0
        // opening the terms page and index 1 opening the privacy page.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);

        // Calling onClick directly avoids hit-testing a touch on the span's place in the text.
        spans[0].onClick(links);
        Activity terms = AppDriver.next(2000);
        assertTrue(String.valueOf(terms), terms instanceof TermsAndConditionActivity);
        assertTrue(AppDriver.texts(terms).contains("Terms & Conditions"));
        // The page's WebView must have loaded exactly the terms URL constant.
        assertEquals(WSConstants.URL_TERMS_AND_CONDITION, loadedUrl(terms));

        spans[1].onClick(links);
        Activity privacy = AppDriver.next(2000);
        // The privacy page is checked only by its title text and its URL, not by its activity
        // class.
        assertTrue(AppDriver.texts(privacy).contains("Privacy Policy"));
        assertEquals(WSConstants.URL_PRIVACY, loadedUrl(privacy));
    }

    @Test
    public void forgotPasswordAnswersWithTheServersMessage() throws Exception {
        AppDriver.registerUser(server, "jordan", "secret12");
        Activity login = openLogin();
        ((TextView) login.findViewById(R.id.editUserName)).setText("jordan");
        // With a username entered, the tap first asks for confirmation, and the message names that
        // user.
        login.findViewById(R.id.textForgot).performClick();
        assertEquals(login.getString(R.string.L_RESTORE_PASS_MSG, "jordan"), alertText());
        // Confirming sends the request; the idle gives the backend's reply time to raise a second
        // alert, which becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.idle(1500);
        // This literal is the reply text from the stub backend, not an app string resource.
        assertEquals("A link to reset your password has been sent to your email address", alertText());
    }

    @Test
    public void forgotPasswordNeedsAUsernameAndTellsOfAnUnknownOne() throws Exception {
        Activity login = openLogin();
        TextView userName = login.findViewById(R.id.editUserName);
        // A username the app rejects before any request, so no confirmation dialog should appear.
        userName.setText("abc");
        login.findViewById(R.id.textForgot).performClick();
        AppDriver.idle(300);
        // The result is null because no dialog has been shown in this test yet; the complaint
        // appears as on-screen text instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppDriver.texts(login).contains(login.getString(R.string.L_INVALID_USERNAME)));

        // A name that passes the local check gets the confirmation, and only the server then
        // reports that no account exists.
        userName.setText("nobody.here");
        login.findViewById(R.id.textForgot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.idle(1500);
        assertEquals("No account is registered with nobody.here", alertText());
    }

    @Test
    public void loginChecksItsFieldsAndTheStoredPassword() throws Exception {
        AppDriver.registerUser(server, "morgan", "secret12");
        Activity login = openLogin();

        // Each call overwrites both fields, taps Login and reads the alert, moving from empty
        // fields to a short id, then a short password, then a valid-looking but wrong password
        // that only the server can reject.
        assertEquals(login.getString(R.string.L_FILL_ALL_INFO), loginAlert(login, "", ""));
        assertEquals(login.getString(R.string.L_INVALID_USERNAME_OR_EMAIL), loginAlert(login, "mo", "secret12"));
        assertEquals(login.getString(R.string.L_INVALID_PASSWORD), loginAlert(login, "morgan", "abc"));
        assertEquals(login.getString(R.string.ALT_INVALID_USERNAME_PASS), loginAlert(login, "morgan", "wrong123"));
        // None of the four failed attempts may start another activity.
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginWithoutRememberMeAsksAgainAtTheNextStart() throws Exception {
        AppDriver.registerUser(server, "riley", "secret12");
        Activity login = openLogin();
        // The tap turns remember-me off; the first login test shows it is on when left untouched.
        login.findViewById(R.id.textRememberMe).performClick();
        Activity home = logInOn(login, "riley", "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // With a default of true, the check passes only if the preference was actually stored as
        // false.
        assertFalse(ConstantMethod.getBooleanPreferenceWithDefaultVal(home, "k_remember_me", true));

        Activity next = coldStart();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void aNewUserSeesTheTutorialUntilGotItEvenOffline() throws Exception {
        // Registers through the raw API call rather than registerUser; the login below then lands
        // on the tutorial instead of Home.
        AppDriver.call(server, "Register", "{\"username\":\"sam.new\",\"email\":\"sam@example.com\",\"password\":\"secret12\","
                + "\"first_name\":\"Sam\",\"last_name\":\"Newman\"}");
        Activity tutorial = AppDriver.logIn("sam.new", "secret12");
        assertTrue(String.valueOf(tutorial), tutorial instanceof TutorialScreenActivity);

        // Remembered but the tutorial not yet seen: the next start shows the tutorial again.
        tutorial = coldStart();
        assertTrue(String.valueOf(tutorial), tutorial instanceof TutorialScreenActivity);

        ConnectivityManager connectivity = (ConnectivityManager) tutorial.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself as offline before Got it is tapped.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        gotIt(tutorial).performClick();
        AppDriver.idle(100);
        // The offline notice shows as on-screen text, yet Home still opens next.
        assertTrue(AppDriver.texts(tutorial).contains(tutorial.getString(R.string.ALT_OFFLINE)));
        Activity home = AppDriver.next(2000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // The new-user flag must be stored as false even though the server was never reached.
        assertFalse(ConstantMethod.getBooleanPreferenceWithDefaultVal(home, "k_new_user", true));
    }

    @Test
    public void signUpChecksItsFieldsTheTakenUsernameAndTheTerms() throws Exception {
        AppDriver.registerUser(server, "taken.name", "secret12");
        Activity signUp = openSignUp();

        // An empty form is refused before anything is sent.
        signUp.findViewById(R.id.btnSignUp).performClick();
        assertEquals(signUp.getString(R.string.L_FILL_ALL_INFO), alertText());

        // A one-letter first name is refused even though every other field is filled.
        fillSignUp(signUp, "A", "Lee", "taken.name", "alex@example.com", "alex1234");
        signUp.findViewById(R.id.btnSignUp).performClick();
        assertEquals(signUp.getString(R.string.L_INVALID_FIRSTNAME), alertText());

        // With a valid first name, the taken username is reported; the focus moves in fillSignUp
        // let the app check availability with the server.
        fillSignUp(signUp, "Alex", "Lee", "taken.name", "alex@example.com", "alex1234");
        signUp.findViewById(R.id.btnSignUp).performClick();
        assertEquals(signUp.getString(R.string.L_NOT_AVAILABLE_USERNAME), alertText());

        // A free name but the terms not ticked: nothing is sent.
        fillSignUp(signUp, "Alex", "Lee", "alex.lee", "alex@example.com", "alex1234");
        signUp.findViewById(R.id.btnSignUp).performClick();
        AppDriver.idle(300);
        // The terms notice appears as on-screen text, not as a dialog.
        assertTrue(AppDriver.texts(signUp).contains("Accept Terms and Condition First!"));
        assertNull(shadowOf(signUp.getApplication()).getNextStartedActivity());
    }

    /** From the start: the launcher, then the Login screen. */
    private static Activity openLogin() throws Exception {
        AppDriver.launch();
        Activity login = AppDriver.next(15000);
        // A launch with no remembered login must open Login.
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return login;
    }

    /** From the start: Login, then its "Sign up" text. */
    private static Activity openSignUp() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.textSignUp).performClick();
        Activity signUp = AppDriver.next(2000);
        assertTrue(String.valueOf(signUp), signUp instanceof SignUpActivity);
        return signUp;
    }

    /** Launches the app again in the same process state (preferences kept), answering its first screen. */
    private static Activity coldStart() throws Exception {
        AppDriver.launch();
        return AppDriver.next(15000);
    }

    /**
     * Fills both fields and taps Login, then returns whatever activity opens next, so callers
     * check its type themselves.
     */
    private static Activity logInOn(Activity login, String loginId, String password) throws Exception {
        ((TextView) login.findViewById(R.id.editUserName)).setText(loginId);
        ((TextView) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return AppDriver.next(15000);
    }

    /** Taps Login with the given fields, answering the alert that shows. */
    private static String loginAlert(Activity login, String loginId, String password) {
        ((TextView) login.findViewById(R.id.editUserName)).setText(loginId);
        ((TextView) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Waits for any server check to finish, so the latest dialog is the final answer and not
        // an earlier one.
        AppDriver.idle(1500);
        return alertText();
    }

    /** Types each sign-up row as a user does, moving the focus on so that username and email are checked. */
    private static void fillSignUp(Activity signUp, String... values) {
        RecyclerView rows = signUp.findViewById(R.id.recyclerSignUpInfo);
        for (int i = 0; i < values.length; i++) {
            // Rows are picked by their position among the RecyclerView's laid-out children, so
            // each value's index must match a row that is shown on screen.
            EditText field = rows.getChildAt(i).findViewById(R.id.editField);
            // Focusing each field before typing makes the previous field lose focus, which starts
            // that field's check.
            field.requestFocus();
            field.setText(values[i]);
        }
        // Moving the focus back to the first row makes the last field lose focus too, so its check
        // also runs.
        rows.getChildAt(0).findViewById(R.id.editField).requestFocus();
        AppDriver.idle(1500);
    }

    /** Swipes page by page to the tutorial's last page, answering its "Got it" button. */
    private static View gotIt(Activity tutorial) {
        ViewPager pages = tutorial.findViewById(R.id.pageTutorial);
        // Starts at 1 because page 0 is already showing; with four pages the loop sets pages 1, 2
        // and 3 in turn.
        for (int i = 1; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            // Idles after each swipe so the pager settles on that page before the next one.
            AppDriver.idle(300);
        }
        return tutorial.findViewById(R.id.btnGotIt);
    }

    private static String loadedUrl(Activity page) {
        AppDriver.idle(300);
        // Both the terms page and the privacy page hold their WebView under the id
        // webViewTutorial; the shadow records the last URL passed to it.
        return shadowOf((WebView) page.findViewById(R.id.webViewTutorial)).getLastLoadedUrl();
    }

    private static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless a dialog exists and is still showing, so an alert that was already
        // dismissed is never read.
        assertTrue(dialog != null && dialog.isShowing());
        // Reads the message from the textSubMessage view in the dialog's layout.
        return ((TextView) dialog.findViewById(R.id.textSubMessage)).getText().toString();
    }
}
