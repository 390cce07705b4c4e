package com.bridebex.sts.activity.gamescore;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.gamescore.standingDetails.StandingDetails;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.Cell;
import com.bridebex.sts.fragment.gamescore.GameScoreFragment;
import com.bridebex.sts.tableview.TableView;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.sportsdata.SportsDataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game-score area, joined to its host: GameScoreFragment in a logged-in
 * HomeActivity, and the screens it opens, against the backend and sports-data stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScoreJobsTest {

    /**
     * Shared by every test of the class: set in startServers and stopped in stopServers.
     */
    private static BackendServer server;
    private static SportsDataServer sportsData;

    @BeforeClass
    public static void startServers() throws Exception {
        server = AppDriver.startBackend();
        sportsData = new SportsDataServer(0, new File("stubs/sportsdata/data.json")).start();
        System.setProperty("sts.sportsdata.host", sportsData.host());
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
        sportsData.stop();
    }

    /** Logs a new user in and shows the game-score list in Home's side menu, as its GAME_SCORE branch does. */
    private static HomeActivity gameScoreList(String user) throws Exception {
        // Registration also marks the tutorial as seen, so the login should end on Home, which the
        // cast below relies on.
        AppDriver.registerUser(server, user, "secret12");
        HomeActivity home = (HomeActivity) AppDriver.logIn(user, "secret12");
        // commitNow runs the transaction at once, so the fragment's views exist before the menu
        // opens and the idle below runs.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame, GameScoreFragment.newInstance()).commitNow();
        // AppDriver.texts only collects views whose isShown is true, so the menu is opened before
        // its rows are searched.
        home.getSlidingMenu().showMenu();
        AppDriver.idle(500);
        return home;
    }

    /** Taps the row of a list that shows the given text, answering the row. */
    private static View tapRowWithText(Activity screen, int listId, String text) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // Only rows currently laid out are searched, so a row scrolled off the screen is not found
        // and the helper throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppDriver.texts(row).contains(text)) {
                row.performClick();
                // A second of main-looper time lets the click's posted work run, such as a group
                // expanding or an activity being started.
                AppDriver.idle(1000);
                return row;
            }
        }
        // The failure message lists every text found in the list, showing what was there instead.
        throw new AssertionError(text + " not in " + AppDriver.texts(list));
    }

    /** Taps a row of a list and answers the screen it opens. */
    private static Activity tapRow(Activity screen, int listId, int row) throws Exception {
        // Idles first so the list has laid out its rows; getChildAt counts from the first row on
        // screen, not from the adapter position, and answers null past the last child, so the
        // click then throws NullPointerException.
        AppDriver.idle(1000);
        ((RecyclerView) screen.findViewById(listId)).getChildAt(row).performClick();
        // Answers null when no activity starts within three seconds.
        return AppDriver.next(3000);
    }

    /** Taps the given day on a horizontal calendar, scrolling back to it when it is not shown. */
    private static void tapDay(RecyclerView calendar, LocalDate day) {
        // Day cells are matched by their two-digit day number: for example, day 5 is looked for as
        // "05".
        String number = String.format(Locale.US, "%02d", day.getDayOfMonth());
        // Up to 20 tries, each scrolling toward the list's start, so only days at or before the
        // visible ones can be reached; a later day that is not shown ends in the AssertionError.
        for (int tries = 0; tries < 20; tries++) {
            for (int i = 0; i < calendar.getChildCount(); i++) {
                if (AppDriver.texts(calendar.getChildAt(i)).contains(number)) {
                    calendar.getChildAt(i).performClick();
                    AppDriver.idle(1500);
                    return;
                }
            }
            // Integer division: with a width of 720 px, each try scrolls back 240 px.
            calendar.scrollBy(-calendar.getWidth() / 3, 0);
            AppDriver.idle(100);
        }
        throw new AssertionError(day + " not on the calendar");
    }

    private static JsonNode sportsData(String path) throws Exception {
        try (InputStream in = new URL(sportsData.host() + path).openStream()) {
            return new ObjectMapper().readTree(in);
        }
    }

    @Test
    public void scoreListOpensTheNhlRankingsOfASeason() throws Exception {
        HomeActivity home = gameScoreList("rankings");
        tapRowWithText(home, R.id.recycler_sports_list, "NHL");
        Activity subCategory = AppDriver.next(3000);
        // The sub-category screen is told its sport through this intent extra.
        assertEquals("NHL", subCategory.getIntent().getStringExtra(SportsSubCategory.SportsNameIntent));
        Activity rankings = tapRow(subCategory, R.id.recycler_sports_sub_category, 1);
        AppDriver.idle(1000);
        List<String> texts = AppDriver.texts(rankings);
        // Only the first division of each conference is checked; each of its teams must show as
        // market, a space, then name.
        for (JsonNode conference : sportsData("/nhl/production/v6/en/seasons/2018/REG/rankings.json").path("conferences")) {
            for (JsonNode team : conference.path("divisions").path(0).path("teams")) {
                assertTrue(texts.toString(), texts.contains(team.path("market").asText() + " " + team.path("name").asText()));
            }
        }

        // The NHL row's holder, recycled for NFL, opens NFL's group instead of NHL's screen.
        RecyclerView sports = (RecyclerView) home.findViewById(R.id.recycler_sports_list);
        // Position 5 must be laid out, or findViewHolderForAdapterPosition answers null; binding
        // position 0 into this holder is what makes it recycled.
        RecyclerView.ViewHolder recycled = sports.findViewHolderForAdapterPosition(5);
        int rows = sports.getAdapter().getItemCount();
        sports.getAdapter().bindViewHolder(recycled, 0);
        // Drops intents started earlier, so the null check below sees only what this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        recycled.itemView.performClick();
        AppDriver.idle(500);
        // The NFL group expands by three rows, and no activity is started.
        assertEquals(rows + 3, sports.getAdapter().getItemCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void standingsFollowFromTheStandInsGames() throws Exception {
        HomeActivity home = gameScoreList("standings");
        tapRowWithText(home, R.id.recycler_sports_list, "NHL");
        // Row 2 of the sub-category list leads to conferences, then the first conference to its
        // divisions, then the first division to the detail table.
        Activity conferences = tapRow(AppDriver.next(3000), R.id.recycler_sports_sub_category, 2);
        Activity divisions = tapRow(conferences, R.id.recycler_standings_lists, 0);
        Activity details = tapRow(divisions, R.id.recycler_standings_lists, 0);
        AppDriver.idle(1000);
        JsonNode teams = sportsData("/nhl/production/v6/en/seasons/2018/REG/standings.json")
                .path("conferences").path(0).path("divisions").path(0).path("teams");
        JsonNode team = teams.path(0);
        String teamName = team.path("market").asText() + " " + team.path("name").asText();
        List<String> texts = AppDriver.texts(details);
        // games_played and wins are compared as JSON text, so the table must show them as the feed
        // writes them, for example 82 rather than 82.0.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(teamName,
                team.path("games_played").asText(), team.path("wins").asText())));

        // The table's search field keeps the rows that hold its text.
        ((EditText) details.findViewById(R.id.query_string)).setText(team.path("name").asText());
        AppDriver.idle(500);
        texts = AppDriver.texts(details);
        assertTrue(texts.toString(), texts.contains(teamName));
        // The division's second team must be filtered out; this relies on its name not containing
        // the first team's name.
        assertFalse(texts.toString(), texts.contains(teams.path(1).path("market").asText() + " " + teams.path(1).path("name").asText()));

        // After a process restart (the statics gone) the restored screen shows the table again.
        Bundle saved = new Bundle();
        // A separate StandingDetails built from the same intent only fills the bundle; the
        // restored instance below gets its state from that bundle alone.
        Robolectric.buildActivity(StandingDetails.class, details.getIntent()).setup().saveInstanceState(saved);
        // Both statics are set to null in one chained assignment, so the restored screen has only
        // the bundle and the intent to rebuild from.
        StandingDetails.sportsName = StandingDetails.conferenceName = null;
        Activity restored = Robolectric.buildActivity(StandingDetails.class, details.getIntent()).setup(saved).get();
        AppDriver.idle(1000);
        assertTrue(AppDriver.texts(restored).toString(), AppDriver.texts(restored).contains(teamName));
    }

    @Test
    public void scheduleOpensBoxScoreAndPlayerProfile() throws Exception {
        HomeActivity home = gameScoreList("schedules");
        tapRowWithText(home, R.id.recycler_sports_list, "NCAA MB");
        Activity hierarchy = tapRow(AppDriver.next(3000), R.id.recycler_sports_sub_category, 0);
        Activity conferences = tapRow(hierarchy, R.id.recycler_sports_conference, 0);
        Activity games = tapRow(conferences, R.id.recycler_sports_divisions, 0);
        Activity boxScore = tapRow(games, R.id.recycler_conference_list, 0);
        AppDriver.idle(1000);
        // The box score's GAME_ID extra picks the summary to compare against.
        JsonNode summary = sportsData("/ncaamb/production/v4/en/games/" + boxScore.getIntent().getStringExtra("GAME_ID") + "/summary.json");
        // Points are compared as JSON text, so the screen must show them as whole numbers.
        assertTrue(AppDriver.texts(boxScore).containsAll(Arrays.asList(summary.path("home").path("alias").asText(),
                summary.path("home").path("points").asText(), summary.path("away").path("points").asText())));
        boxScore.findViewById(R.id.relative_player_view).performClick();
        AppDriver.idle(1000);
        // An away player's assists-to-turnover ratio keeps its fraction, as a home player's does.
        TableView away = (TableView) boxScore.findViewById(R.id.tableview_away);
        JsonNode players = summary.path("away").path("players");
        int row = 0;
        // Finds the first away player whose ratio has a fraction: 1.5 % 1 is 0.5 and stops the
        // loop, while 2.0 % 1 is 0. A path past the array reads as 0.0, so the data file must hold
        // such a player.
        while (players.path(row).path("statistics").path("assists_turnover_ratio").asDouble() % 1 == 0) {
            row++;
        }
        List<String> cells = new ArrayList<>();
        // Assumes the table's row index follows the order of the feed's players array.
        for (Object cell : away.getAdapter().getCellRowItemsOfRow(row)) {
            cells.add(String.valueOf(((Cell) cell).getData()));
        }
        // floatValue then String.valueOf gives text such as "1.5", which is what String.valueOf of
        // a Float cell holding the same value prints.
        assertTrue(cells.toString(), cells.contains(String.valueOf(players.path(row).path("statistics").path("assists_turnover_ratio").floatValue())));
        ((TableView) boxScore.findViewById(R.id.tableview_home)).getRowHeaderRecyclerView().getChildAt(0).performClick();
        Activity player = AppDriver.next(3000);
        AppDriver.idle(1000);
        JsonNode profile = sportsData("/ncaamb/production/v4/en/players/" + player.getIntent().getStringExtra("PLAYER_ID") + "/profile.json");
        assertTrue(AppDriver.texts(player).contains(profile.path("full_name").asText()));
    }

    @Test
    public void anEmptySearchAndADateWithNoGamesShowNothing() throws Exception {
        HomeActivity home = gameScoreList("nogames");
        tapRowWithText(home, R.id.recycler_sports_list, "NHL");
        Activity hierarchy = tapRow(AppDriver.next(3000), R.id.recycler_sports_sub_category, 0);
        AppDriver.idle(1000);
        EditText search = (EditText) hierarchy.findViewById(R.id.textSearchMain);
        // A search matching no conference empties the adapter; clearing the text brings the full
        // list back before row 0 is tapped.
        search.setText("no such conference");
        AppDriver.idle(300);
        assertEquals(0, ((RecyclerView) hierarchy.findViewById(R.id.recycler_sports_conference)).getAdapter().getItemCount());
        search.setText("");
        AppDriver.idle(300);
        Activity divisions = tapRow(hierarchy, R.id.recycler_sports_conference, 0);
        Activity games = tapRow(divisions, R.id.recycler_sports_divisions, 0);
        AppDriver.idle(1000);
        // Yesterday the stand-in's NHL had only a Central division game: none in this division.
        tapDay((RecyclerView) games.findViewById(R.id.calendarView), LocalDate.now().minusDays(1));
        assertEquals(View.VISIBLE, games.findViewById(R.id.text_no_game).getVisibility());
        assertEquals(0, ((RecyclerView) games.findViewById(R.id.recycler_conference_list)).getAdapter().getItemCount());
    }

    /** Today, yesterday, today again and a day without games: each lists only its own games of the group, or "no game". */
    private static void scheduleDaysShowTheirOwnGames(String user, String sport, String schedulePath) throws Exception {
        HomeActivity home = gameScoreList(user);
        tapRowWithText(home, R.id.recycler_sports_list, sport);
        Activity hierarchy = tapRow(AppDriver.next(3000), R.id.recycler_sports_sub_category, 0);
        Activity games = tapRow(tapRow(hierarchy, R.id.recycler_sports_conference, 0), R.id.recycler_sports_divisions, 0);
        RecyclerView list = (RecyclerView) games.findViewById(R.id.recycler_conference_list);
        LocalDate today = LocalDate.now();
        // Today comes twice to check that returning to a day shows its own games again and not the
        // previous day's.
        for (LocalDate day : Arrays.asList(today, today.minusDays(1), today, today.minusDays(3))) {
            tapDay((RecyclerView) games.findViewById(R.id.calendarView), day);
            List<String> dayGames = new ArrayList<>();
            // The path template takes year, month and day as %d, so month 3 is written "3", not
            // "03".
            for (JsonNode game : sportsData(String.format(Locale.US, schedulePath, day.getYear(), day.getMonthValue(), day.getDayOfMonth())).path("games")) {
                // Each game is keyed as homeAlias-awayAlias, the same form built from the row
                // texts below.
                dayGames.add(game.path("home").path("alias").asText() + "-" + game.path("away").path("alias").asText());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                String shown = ((TextView) list.getChildAt(i).findViewById(R.id.text_sports_name_home)).getText() + "-"
                        + ((TextView) list.getChildAt(i).findViewById(R.id.text_sports_name_away)).getText();
                assertTrue(day + ": " + shown + " not in " + dayGames, dayGames.contains(shown));
            }
            int count = list.getAdapter().getItemCount();
            // Today must list at least one game; the other days may list none.
            assertTrue(day + " lists none of today's games", count > 0 || !day.equals(today));
            // The no-game text is VISIBLE exactly when the adapter is empty, and GONE otherwise.
            assertEquals(count == 0 ? View.VISIBLE : View.GONE, games.findViewById(R.id.text_no_game).getVisibility());
        }
    }

    @Test
    public void ncaaHockeyScheduleDaysShowTheirOwnGamesOrNoGame() throws Exception {
        scheduleDaysShowTheirOwnGames("hockeydays", "NCAA Hockey", "/ncaamh-p3/games/%d/%d/%d/schedule.json");
    }

    @Test
    public void nhlScheduleDaysShowTheirOwnGamesOrNoGame() throws Exception {
        scheduleDaysShowTheirOwnGames("nhldays", "NHL", "/nhl/production/v6/en/games/%d/%d/%d/schedule.json");
    }

    @Test
    public void nflSeasonListsItsWeeksAndAMatchOpensItsWidget() throws Exception {
        HomeActivity home = gameScoreList("nflseason");
        tapRowWithText(home, R.id.recycler_sports_list, "NFL");
        // A second tap on a child row of the now expanded NFL group, in the same side-menu list.
        tapRowWithText(home, R.id.recycler_sports_list, "Game Statistics");
        AppDriver.idle(1000);
        // The match row's text must also be what the widget screen shows.
        tapRowWithText(home, R.id.seasonListView, "Harbor City Gulls - Ridgeview Rams");
        Activity widget = AppDriver.next(3000);
        assertTrue(widget instanceof WidgetDetailActivity);
        assertTrue(AppDriver.texts(widget).toString(), AppDriver.texts(widget).contains("Harbor City Gulls - Ridgeview Rams"));
    }

    @Test
    public void nbaBoxScoreListsTheDaysMatches() throws Exception {
        HomeActivity home = gameScoreList("nbaday");
        tapRowWithText(home, R.id.recycler_sports_list, "NBA");
        tapRowWithText(home, R.id.recycler_sports_list, "Box Score");
        AppDriver.idle(1000);
        tapRowWithText(home, R.id.seasonListView, "Capital Comets - Desert Dunes");
        assertTrue(AppDriver.next(3000) instanceof WidgetDetailActivity);
    }

    @Test
    public void playerStatisticsFilterNarrowsTeamsAndPlayers() throws Exception {
        HomeActivity home = gameScoreList("playerstats");
        tapRowWithText(home, R.id.recycler_sports_list, "NFL");
        tapRowWithText(home, R.id.recycler_sports_list, "Player Statistics");
        AppDriver.idle(1000);
        EditText filter = (EditText) home.findViewById(R.id.textSearchMain);
        // A filter that matches nothing empties the list, "Rams" leaves exactly one row, and empty
        // text restores all rows.
        filter.setText("nobody");
        AppDriver.idle(300);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.seasonListView)).getAdapter().getItemCount());
        filter.setText("Rams");
        AppDriver.idle(300);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.seasonListView)).getAdapter().getItemCount());
        filter.setText("");
        AppDriver.idle(300);
        // Tapping a team replaces the rows of the same seasonListView with its players.
        tapRowWithText(home, R.id.seasonListView, "Harbor City Gulls");
        AppDriver.idle(1000);
        tapRowWithText(home, R.id.seasonListView, "Sam Rivers");
        assertTrue(AppDriver.next(3000) instanceof WidgetDetailActivity);
    }

    @Test
    public void aSeasonWithoutPlayersListsNone() throws Exception {
        HomeActivity home = gameScoreList("noseasonplayers");
        tapRowWithText(home, R.id.recycler_sports_list, "NFL");
        tapRowWithText(home, R.id.recycler_sports_list, "Player Statistics");
        AppDriver.idle(1000);
        tapRowWithText(home, R.id.seasonListView, "Harbor City Gulls");
        AppDriver.idle(1000);
        // txtSeason opens a dialog whose listCategory list holds the seasons; item 0 is taken as
        // the Preseason.
        home.findViewById(R.id.txtSeason).performClick();
        // The stand-in's Gulls have players of 2018 and 2019 only, none of the Preseason.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listCategory)).performItemClick(0);
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtEmptyMsg).getVisibility());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.seasonListView)).getAdapter().getItemCount());
    }

    @Test
    public void nhlBoxScoreListsTheTeamsTotalShots() throws Exception {
        HomeActivity home = gameScoreList("nhlshots");
        tapRowWithText(home, R.id.recycler_sports_list, "NHL");
        Activity hierarchy = tapRow(AppDriver.next(3000), R.id.recycler_sports_sub_category, 0);
        Activity games = tapRow(tapRow(hierarchy, R.id.recycler_sports_conference, 0), R.id.recycler_sports_divisions, 0);
        // Today's Atlantic game of the Harriers is finished, so it has a box score.
        tapRowWithText(games, R.id.recycler_conference_list, "HFX");
        Activity boxScore = AppDriver.next(3000);
        AppDriver.idle(1000);
        JsonNode summary = sportsData("/nhl/production/v6/en/games/" + boxScore.getIntent().getStringExtra("GAME_ID") + "/summary.json");
        RecyclerView stats = (RecyclerView) boxScore.findViewById(R.id.recycler_game_statistics);
        List<String> shots = new ArrayList<>();
        List<String> faceoffs = new ArrayList<>();
        // The statistics list may show only some rows at a time, so it scrolls down half its
        // height per try, up to 20 tries, until both rows have been read.
        for (int tries = 0; (shots.isEmpty() || faceoffs.isEmpty()) && tries < 20; tries++) {
            for (int i = 0; i < stats.getChildCount(); i++) {
                View row = stats.getChildAt(i);
                String name = ((TextView) row.findViewById(R.id.text_property_name)).getText().toString();
                // Other rows write into a throwaway list, and a row already read is not read
                // again, so the first sighting wins.
                List<String> values = name.equals("Shots") ? shots : name.equals("Faceoff win %") ? faceoffs : new ArrayList<>();
                if (values.isEmpty()) {
                    values.add(((TextView) row.findViewById(R.id.text_home_value)).getText().toString());
                    values.add(((TextView) row.findViewById(R.id.text_away_value)).getText().toString());
                }
            }
            stats.scrollBy(0, stats.getHeight() / 2);
            AppDriver.idle(100);
        }
        // Shots are compared as JSON text, so they must show as whole numbers.
        assertEquals(Arrays.asList(summary.path("home").path("statistics").path("total").path("shots").asText(),
                summary.path("away").path("statistics").path("total").path("shots").asText()), shots);
        // The faceoff win percentage keeps its fraction.
        assertEquals(Arrays.asList(String.valueOf(summary.path("home").path("statistics").path("total").path("faceoff_win_pct").floatValue()),
                String.valueOf(summary.path("away").path("statistics").path("total").path("faceoff_win_pct").floatValue())), faceoffs);
    }
}
