/*
 * Drives the logged-in user's own Profile tab end to end under Robolectric, against one backend
 * server shared by all tests in the class. Tests seed data through backend calls and log in with
 * openProfileTab. They then tap through the picture options dialog, the cropper,
 * ProfileUpdateActivity and FavoritesTeamActivity. Results are checked in three places: the
 * screen, the backend profile, and the user object the app keeps in preferences. Several tests
 * relaunch the app with AppDriver.launch to check that changes survive a restart. The picture test
 * fills a media store with a generated photo and grants permissions before tapping, while the
 * permission test leaves them ungranted.
 */
package com.bridebex.sts.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.MediaStoreStandIn;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.UserObject;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.bridebex.sts.activity.user.ProfileScreens.alertMessage;
import static com.bridebex.sts.activity.user.ProfileScreens.joined;
import static com.bridebex.sts.activity.user.ProfileScreens.openPlayers;
import static com.bridebex.sts.activity.user.ProfileScreens.openProfileTab;
import static com.bridebex.sts.activity.user.ProfileScreens.profileView;
import static com.bridebex.sts.activity.user.ProfileScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the own profile: the Profile tab, its picture, editing it, favourite teams. Native
 * graphics so the cropper decodes the picked photo; a phone-sized screen so the edit form's rows
 * all show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest {

    /**
     * Started once before the first test and stopped after the last, so data from one test stays
     * on it for the tests that follow.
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

    /**
     * Looks up a user's backend profile with that user as both parties. Tests compare counts and
     * fields against this answer.
     */
    static JsonNode profile(String id) throws Exception {
        return ProfileScreens.profile(server, id, id);
    }

    static void post(String userId, String text) throws Exception {
        ProfileScreens.post(server, userId, text);
    }

    /**
     * Reads the user object the app saved under k_user_obj in the application's preferences, so
     * tests can check that the app's own copy agrees with the backend.
     */
    private static UserObject storedUser() {
        return (UserObject) ConstantMethod.getPreferenceObjectJson(RuntimeEnvironment.getApplication(), "k_user_obj", UserObject.class);
    }

    /**
     * Taps a row of the latest dialog's listCategory list and idles so its action starts. Option 0
     * leads to choosing a photo, and option 1 opens ProfileUpdateActivity.
     */
    private static void tapOption(int position) {
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listCategory);
        shadowOf(options).performItemClick(position);
        AppDriver.idle(300);
    }

    @Test
    public void profileTabShowsNameCountsTeamsAndOwnPosts() throws Exception {
        String id = AppDriver.registerUser(server, "pat", "secret12");
        String mate = AppDriver.registerUser(server, "quinn", "secret12");
        // The request is sent and then answered through TeamMateRequestAction directly on the
        // backend. After that, the Teammates count on screen must read 1.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + mate + "\",\"receiver_id\":\"" + id + "\"}");
        AppDriver.call(server, "TeamMateRequestAction", "{\"sender_id\":\"" + mate + "\",\"receiver_id\":\"" + id + "\",\"status\":\"1\"}");
        AppDriver.call(server, "AddTeamToFavorites", "{\"user_id\":\"" + id + "\",\"team_id\":\"1\",\"is_favorite\":\"1\"}");
        post(id, "Hello from pat");
        post(mate, "Hello from quinn");

        HomeActivity home = openProfileTab("pat", "secret12");
        final View profile = profileView(home);
        // Own posts load asynchronously. Once the own post shows, the teammate's post must still
        // be absent, so the tab shows only the user's own posts.
        waitFor("own post", () -> joined(profile).contains("Hello from pat"), 5000);
        String shown = joined(profile);
        assertTrue(shown, shown.contains("pat Tester\n@pat"));
        assertTrue(shown, shown.contains("1\nTeammates"));
        assertTrue(shown, shown.contains("Hello from pat"));
        assertFalse(shown, shown.contains("Hello from quinn"));
        // One favourite team was added, so the teams list must be visible with exactly one item.
        RecyclerView teams = (RecyclerView) profile.findViewById(R.id.recyclerTeams);
        assertEquals(View.VISIBLE, teams.getVisibility());
        assertEquals(1, teams.getAdapter().getItemCount());
    }

    @Test
    public void pickedAndCroppedPictureBecomesAvatarOnProfileAndPosts() throws Exception {
        String id = AppDriver.registerUser(server, "robin", "secret12");
        post(id, "Robin was here");
        // Installs MediaStoreStandIn and adds a single-colour photo to it; addPhoto answers the
        // Uri later handed back as the picker result.
        MediaStoreStandIn.install();
        Uri photo = MediaStoreStandIn.addPhoto(Color.rgb(0x1f, 0x6f, 0xeb));
        // Camera and storage permissions are granted up front, so the first option goes straight
        // to the picker without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HomeActivity home = openProfileTab("robin", "secret12");
        profileView(home).findViewById(R.id.imageUser).performClick();
        tapOption(0);
        // The picker is started for result with request code 200. Feeding it RESULT_OK and the
        // photo's Uri hands the picture to the app, which then shows the crop dialog.
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(200, chooser.requestCode);
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        AppDriver.idle(1500);

        Dialog crop = ShadowDialog.getLatestDialog();
        final ViewGroup cropper = (ViewGroup) crop.findViewById(R.id.cropImageView);
        // Waits up to ten seconds for the cropper's progress bar to stop showing. A cropper with
        // no ProgressBar child counts as ready at once.
        waitFor("the picture in the cropper", () -> {
            for (int i = 0; i < cropper.getChildCount(); i++) {
                if (cropper.getChildAt(i) instanceof android.widget.ProgressBar) {
                    return cropper.getChildAt(i).getVisibility() != View.VISIBLE;
                }
            }
            return true;
        }, 10000);
        // After Done, the backend's profile_pic must be an address on this server's host, and the
        // stored user must carry the same value. The user's earlier post must also show it as the
        // author picture.
        crop.findViewById(R.id.btnDone).performClick();
        AppDriver.idle(4000);

        String picture = profile(id).path("profile_pic").asText();
        assertTrue(picture, picture.startsWith(server.host()));
        assertEquals(picture, storedUser().getProfile_pic());
        JsonNode posts = AppDriver.call(server, "GetUserNewsFeed", "{\"requester_id\":\"" + id + "\",\"profile_id\":\"" + id + "\"}");
        assertEquals(picture, posts.path("data").path("feeds").path(0).path("profile_pic").asText());
    }

    @Test
    public void pictureWithoutCameraPermissionIsCancelled() throws Exception {
        AppDriver.registerUser(server, "sam", "secret12");
        HomeActivity home = openProfileTab("sam", "secret12");
        profileView(home).findViewById(R.id.imageUser).performClick();
        tapOption(0);
        // Without granted permissions, the first option asks for them, and the first one requested
        // must be the camera. Denying it shows a cancelling toast. The loop then drains every
        // started-for-result intent, and none of them may carry the picker's request code 200.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idle(200);
        assertEquals("Cancelling, required permissions are not granted", ShadowToast.getTextOfLatestToast());
        for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            assertFalse(String.valueOf(started.intent), started.requestCode == 200);
        }
    }

    @Test
    public void backOnTheProfileTabLeavesTheAppWithTheMenuInPlace() throws Exception {
        AppDriver.registerUser(server, "nico", "secret12");
        HomeActivity home = openProfileTab("nico", "secret12");
        // Back on the Profile tab finishes Home, and menu_frame must still hold its single child.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.menu_frame)).getChildCount());
    }

    /**
     * Each row of the edit form sits at the position its HeaderParamsUpdate value gives. Waiting
     * until more children than that index are laid out keeps getChildAt from answering null, which
     * relies on the phone-sized screen showing all rows.
     */
    private static EditText field(Activity update, final ProfileUpdateActivity.HeaderParamsUpdate row) {
        final RecyclerView rows = (RecyclerView) update.findViewById(R.id.recyclerViewProfile);
        waitFor("profile rows", () -> rows.getChildCount() > row.getParamIndex(), 3000);
        return (EditText) rows.getChildAt(row.getParamIndex()).findViewById(R.id.editField);
    }

    /**
     * The second picture option opens ProfileUpdateActivity.
     */
    private static Activity openProfileUpdate(HomeActivity home) throws Exception {
        profileView(home).findViewById(R.id.imageUser).performClick();
        tapOption(1);
        Activity update = AppDriver.next(3000);
        assertTrue(String.valueOf(update), update instanceof ProfileUpdateActivity);
        return update;
    }

    @Test
    public void editedProfileShowsAtOnceAndAfterRestart() throws Exception {
        String id = AppDriver.registerUser(server, "terry", "secret12");
        HomeActivity home = openProfileTab("terry", "secret12");
        Activity update = openProfileUpdate(home);
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.FirstName).setText("Terence");
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.LastName).setText("Hill");
        // The user name is typed while focused, then focus moves to City and the test idles one
        // second before tapping update. The next test follows the same order before expecting the
        // taken-name alert.
        EditText userName = field(update, ProfileUpdateActivity.HeaderParamsUpdate.NickName);
        userName.requestFocus();
        userName.setText("terryhill");
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.City).requestFocus();
        AppDriver.idle(1000);
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.City).setText("Lakeside");
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.Bio).setText("Weekend goalkeeper");
        update.findViewById(R.id.btnUpdate).performClick();
        AppDriver.idle(1500);
        // The backend must hold the new user name once the update has gone through.
        assertEquals("terryhill", profile(id).path("user_name").asText());
        // At once, the bio added to an empty profile shows on the Profile tab.
        assertTrue(joined(profileView(home)).contains("Weekend goalkeeper"));

        // AppDriver.launch restarts the app, and the activity reached within fifteen seconds must
        // be Home. Its Profile tab must show the new first and last name, the city and the handle
        // in that order, plus the bio.
        AppDriver.launch();
        Activity again = AppDriver.next(15000);
        assertTrue(String.valueOf(again), again instanceof HomeActivity);
        ProfileScreens.selectTab(again, 3);
        String shown = joined(profileView((HomeActivity) again));
        assertTrue(shown, shown.contains("Terence Hill\nLakeside\n@terryhill"));
        assertTrue(shown, shown.contains("Weekend goalkeeper"));
    }

    @Test
    public void takenUserNameAndEmptyNamesAreRefused() throws Exception {
        String id = AppDriver.registerUser(server, "uma", "secret12");
        AppDriver.registerUser(server, "victor", "secret12");
        HomeActivity home = openProfileTab("uma", "secret12");
        Activity update = openProfileUpdate(home);

        EditText userName = field(update, ProfileUpdateActivity.HeaderParamsUpdate.NickName);
        userName.requestFocus();
        // The other registered user's name is already taken, so update shows the
        // unavailable-user-name alert.
        userName.setText("victor");
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.City).requestFocus();
        AppDriver.idle(1000);
        update.findViewById(R.id.btnUpdate).performClick();
        AppDriver.idle(300);
        assertEquals(update.getString(R.string.L_NOT_AVAILABLE_USERNAME), alertMessage());

        // A first name of one space, an empty last name and an empty user name give the fill-all
        // alert. The backend keeps the original user name throughout.
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.FirstName).setText(" ");
        field(update, ProfileUpdateActivity.HeaderParamsUpdate.LastName).setText("");
        userName.setText("");
        update.findViewById(R.id.btnUpdate).performClick();
        AppDriver.idle(300);
        assertEquals(update.getString(R.string.L_FILL_ALL_INFO), alertMessage());
        assertEquals("uma", profile(id).path("user_name").asText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // natively drawn, the edit mode's frames take minutes
    public void twoTeamsAddedOneRemovedLeavesOneAfterRestart() throws Exception {
        String id = AppDriver.registerUser(server, "wendy", "secret12");
        HomeActivity home = openProfileTab("wendy", "secret12");
        // The add-to-favourites image opens FavoritesTeamActivity, and the idle that follows lets
        // its sections load.
        profileView(home).findViewById(R.id.imageAddToFav).performClick();
        Activity teams = AppDriver.next(3000);
        assertTrue(String.valueOf(teams), teams instanceof FavoritesTeamActivity);
        AppDriver.idle(1000);

        // One team from the sections' grid, one found by searching.
        RecyclerView sections = (RecyclerView) teams.findViewById(R.id.recyclerViewTeams);
        // The first section holds an inner grid of team images, and tapping the first image adds
        // that team.
        RecyclerView grid = (RecyclerView) sections.getChildAt(0).findViewById(R.id.recyclerViewTeams);
        grid.getChildAt(0).findViewById(R.id.imageTeam).performClick();
        AppDriver.idle(1000);
        // Appending one character at a time fires a text change for each character, as typing
        // does.
        for (char typed : "Rams".toCharArray()) {
            ((EditText) teams.findViewById(R.id.editSearchMain)).append(String.valueOf(typed));
        }
        final RecyclerView found = (RecyclerView) teams.findViewById(R.id.recyclerViewSearchTeams);
        waitFor("search results", () -> found.getChildCount() > 0, 3000);
        assertTrue(joined(found), joined(found).contains("Ridgeview Rams"));
        found.getChildAt(0).findViewById(R.id.imageAdd).performClick();
        AppDriver.idle(1000);
        // The backend must now hold two favourite teams.
        assertEquals(2, profile(id).path("teams").size());

        // Leaves search, then removes one in edit mode: Cancel keeps it, Yes removes it.
        teams.findViewById(R.id.imageCancelSearch).performClick();
        AppDriver.idle(1000);
        // After leaving search, the first section holds the favourites. textEdit switches that
        // section to edit mode, where each tile shows imageClose.
        View favourites = sections.getChildAt(0);
        favourites.findViewById(R.id.textEdit).performClick();
        AppDriver.idle(300);
        RecyclerView favouriteGrid = (RecyclerView) favourites.findViewById(R.id.recyclerViewTeams);
        favouriteGrid.getChildAt(0).findViewById(R.id.imageClose).performClick();
        AppDriver.idle(300);
        // Removing a team asks for confirmation. Cancel leaves both teams; the second attempt,
        // answered yes, leaves one team on the backend and in the stored user object.
        assertEquals(teams.getString(R.string.F_ALT_CONFIRM_REMOVE_FAV), alertMessage());
        ProfileScreens.answerAlert(false);
        assertEquals(2, profile(id).path("teams").size());
        favouriteGrid.getChildAt(0).findViewById(R.id.imageClose).performClick();
        AppDriver.idle(300);
        ProfileScreens.answerAlert(true);
        assertEquals(1, profile(id).path("teams").size());
        assertEquals(1, storedUser().getArrayTeams().size());

        // After a restart, the Profile tab must list exactly one team.
        AppDriver.launch();
        Activity again = AppDriver.next(15000);
        ProfileScreens.selectTab(again, 3);
        RecyclerView shownTeams = (RecyclerView) profileView((HomeActivity) again).findViewById(R.id.recyclerTeams);
        assertEquals(1, shownTeams.getAdapter().getItemCount());
    }

    @Test
    public void unfollowingFromAPartlyLoadedListCountsTheWholeList() throws Exception {
        String me = AppDriver.registerUser(server, "gale", "secret12");
        // Follows 21 freshly registered users, so the whole Following list is larger than what the
        // screen shows at first. Unfollowing one must bring the count to 20 everywhere: on the
        // backend, in the stored user and on the Following label.
        for (int i = 0; i < 21; i++) {
            AppDriver.call(server, "FollowUser", "{\"user_id\":\"" + me + "\",\"friend_id\":\""
                    + AppDriver.registerUser(server, "galefan" + i, "secret12") + "\"}");
        }
        HomeActivity home = openProfileTab("gale", "secret12");
        View players = openPlayers(home, 1);
        final RecyclerView following = (RecyclerView) players.findViewById(R.id.recyclerViewPlayer);
        waitFor("the first page", () -> following.getChildCount() > 0, 3000);
        following.getChildAt(0).findViewById(R.id.btnUnFollow).performClick();
        AppDriver.idle(1000);
        assertEquals("20", profile(me).path("following_count").asText());
        assertEquals("20", storedUser().getFollowing_count());
        assertTrue(joined(players), joined(players).contains("Following\n20"));
    }
}
