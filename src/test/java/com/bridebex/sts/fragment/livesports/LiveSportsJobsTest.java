/*
 * Exercises the Live page under Home's STS tab against a shared test backend. liveTab registers a
 * user, logs in, picks the main tab and then the STS tab's Live page. sports and page read the
 * LiveSportsPagerAdapter's arrayLiveSports and the shown page's view, and tapSport clicks a sport
 * in the side menu. The tests cover paging, filtering and clearing by sport, the settle button
 * that opens STSCreateScoreActivity with the game, location-based ordering and the offline alert.
 * Each test logs in with its own user name on the one server.
 */
package com.bridebex.sts.fragment.livesports;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.sts.STSCreateScoreActivity;
import com.bridebex.sts.adapter.viewpager_adapter.LiveSportsPagerAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.ws.model.LiveSportsObject;
import com.bridebex.sts.ws.model.SportsRealmObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live games filtered by sport and a game's settle button: from the start, through H/STS→Live. */
@RunWith(RobolectricTestRunner.class)
public class LiveSportsJobsTest {

    /**
     * One server for the whole class, started and stopped by the two static hooks.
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

    /** Logs in from the start and opens Home's STS tab, then its Live page. */
    private static Activity liveTab(String user) throws Exception {
        // Registration and login come first; the assert shows what launched if Home didn't.
        AppDriver.registerUser(server, user, "secret12");
        Activity home = AppDriver.logIn(user, "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        ((TabLayout) home.findViewById(R.id.tabLayoutMain)).getTabAt(1).select();
        AppDriver.idle(500);
        ((TabLayout) home.findViewById(R.id.tabLayoutSTS)).getTabAt(2).select();
        AppDriver.idle(1500);
        return home;
    }

    private static ViewPager pager(Activity home) {
        return home.findViewById(R.id.pagerLiveSports);
    }

    /** The sport names of the games the Live page holds, in page order. */
    private static List<String> sports(Activity home) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's list directly, so it includes games whose pages haven't been laid
        // out; it is the same list object, so later filtering shows up here.
        for (LiveSportsObject game : ((LiveSportsPagerAdapter) pager(home).getAdapter()).arrayLiveSports) {
            out.add(game.getSports_name());
        }
        return out;
    }

    /** The view of the page the pager shows. */
    private static View page(Activity home) {
        ViewPager pager = pager(home);
        // The cast assumes each pager item is a support Fragment; its getView is the root of the
        // page now shown.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the side menu's row of the given sport. */
    private static void tapSport(Activity home, String name) {
        RecyclerView menu = home.findViewById(R.id.recyclerViewMenu);
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled out of
        // view is not found; a missing sport fails with an AssertionError naming it.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textSportsName)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    @Test
    public void liveGamesOnePageAtATimeFilteredBySport() throws Exception {
        Activity home = liveTab("lena");
        // The list is copied before sorting so the adapter's own order is left alone; sorting
        // removes the dependence on order, and the expected result is four games, two of them NFL.
        List<String> all = new ArrayList<>(sports(home));
        java.util.Collections.sort(all);
        assertEquals("[NBA, NFL, NFL, NHL]", all.toString());
        // One game per page: the first, then the next.
        ViewPager pager = pager(home);
        LiveSportsObject first = ((LiveSportsPagerAdapter) pager.getAdapter()).arrayLiveSports.get(0);
        assertEquals(first.getTeam_name_1(), text(page(home), R.id.textTeam1));
        assertEquals(first.getTeam_name_2(), text(page(home), R.id.textTeam2));
        // After moving to page 1, the page shows the second game's first team.
        pager.setCurrentItem(1);
        AppDriver.idle(300);
        assertEquals(((LiveSportsPagerAdapter) pager.getAdapter()).arrayLiveSports.get(1).getTeam_name_1(), text(page(home), R.id.textTeam1));

        // The side menu lists the sports that have games, kept in Realm.
        home.findViewById(R.id.imageMenu).performClick();
        AppDriver.idle(500);
        // Realm keeps one row per sport: three rows, although NFL has two games.
        assertEquals(3, ((BaseActivity) home).realm.where(SportsRealmObject.class).findAll().size());
        assertTrue(AppDriver.texts(home).toString(), AppDriver.texts(home).containsAll(java.util.Arrays.asList("NFL", "NBA", "NHL")));

        // One sport chosen: only its games.
        tapSport(home, "NFL");
        home.findViewById(R.id.btnFilter).performClick();
        AppDriver.idle(1500);
        assertEquals("[NFL, NFL]", sports(home).toString());
        assertEquals(((LiveSportsPagerAdapter) pager.getAdapter()).arrayLiveSports.get(pager.getCurrentItem()).getTeam_name_1(),
                text(page(home), R.id.textTeam1));

        // The filter cleared: all games again.
        home.findViewById(R.id.imageMenu).performClick();
        AppDriver.idle(300);
        // Tapping the same sport again unselects it, and Filter then brings back all four games.
        tapSport(home, "NFL");
        home.findViewById(R.id.btnFilter).performClick();
        AppDriver.idle(1500);
        assertEquals(4, sports(home).size());
    }

    @Test
    public void settleScoreOpensTheCreateScreenWithTheGame() throws Exception {
        Activity home = liveTab("sam");
        // Game 0 is the first page, the one on screen after liveTab.
        LiveSportsObject game = ((LiveSportsPagerAdapter) pager(home).getAdapter()).arrayLiveSports.get(0);
        page(home).findViewById(R.id.btnSettleScore).performClick();
        Activity create = AppDriver.next(5000);
        assertTrue(String.valueOf(create), create instanceof STSCreateScoreActivity);
        // The create screen gets the feed type LIVE_SPORTS and the game's live_sports_id as its
        // feed id, and it shows both team names.
        assertEquals("LIVE_SPORTS", create.getIntent().getStringExtra("bundle_feed_type"));
        assertEquals(game.getLive_sports_id(), create.getIntent().getStringExtra("bundle_feed_id"));
        List<String> texts = AppDriver.texts(create);
        assertTrue(texts.toString(), texts.contains(game.getTeam_name_1()) && texts.contains(game.getTeam_name_2()));
    }

    @Test
    public void liveGamesRulesAndErrors() throws Exception {
        // A device location: the request carries it, and the nearest game comes first.
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted and both providers are enabled before the simulated location,
        // so the app can read it when the Live page loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(47.6);
        here.setLongitude(-122.3);
        shadowOf(lm).simulateLocation(here);
        Activity home;
        // home is declared outside the try so it stays usable after the finally, which resets the
        // location even when liveTab or the assert fails.
        try {
            home = liveTab("gus");
            // With the device near 47.6, -122.3, the NHL game comes first.
            assertEquals("NHL", sports(home).get(0));
        } finally {
            // The app keeps the fix in static fields; the next tests start with none.
            com.bridebex.sts.constant.AppConstant.latitude = 0;
            com.bridebex.sts.constant.AppConstant.longitude = 0;
        }

        // Offline: the Live page shows the offline alert and no games.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline for the filter request below.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.imageMenu).performClick();
        AppDriver.idle(300);
        tapSport(home, "NBA");
        home.findViewById(R.id.btnFilter).performClick();
        AppDriver.idle(1000);
        // The newest dialog is the offline alert, and the filtered list ends up empty instead of
        // keeping the old games.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
        assertEquals(0, sports(home).size());
    }
}
