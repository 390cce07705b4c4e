/*
 * Exercises score challenges (STS) end to end against a stub backend shared by the class: creating
 * them from several starting points, inviting, joining, declining, voting, commenting, replying,
 * reporting, withdrawing, and settling once their hours run out. Helpers fall into two groups.
 * Backend seeders (team, score, vote) call the server directly, as another user's device would. UI
 * drivers (stsTab, subTab, detail, clickRow, row, back, pickAll, settle) tap views and then idle
 * so the app's backend replies can land. A child activity's result is handed to its parent
 * explicitly, through back or receiveResult, before the parent's screen is checked. Two tests move
 * the server clock forward and move it back in a finally block, so later tests see normal time.
 */
package com.bridebex.sts.activity.sts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.sts.STSReplyFragment;
import com.bridebex.sts.fragment.sts.STSTabBaseFragment;
import com.bridebex.sts.ws.model.ImageObject;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Score challenges, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class STSJobsTest {

    /**
     * Started before the first test and stopped after the last; every helper and test uses it.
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

    /** Makes two users teammates through the backend, as their devices would. */
    static void team(String a, String b) throws Exception {
        // The request has to exist before TeamMateRequestAction can accept it with status "1";
        // afterwards the two users are teammates in both directions for the participant picker.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\"}");
        AppDriver.call(server, "TeamMateRequestAction", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\",\"status\":\"1\"}");
    }

    /** Home's STS tab, selected. */
    static STSTabBaseFragment stsTab(Activity home) {
        ((android.support.design.widget.TabLayout) home.findViewById(R.id.tabLayoutMain)).getTabAt(STSConstant.HomeTabs.STS.getTab()).select();
        // The idle lets the STS tab attach its fragment before the fragment manager is searched;
        // an AssertionError is raised if no STSTabBaseFragment is attached.
        AppDriver.idle(1500);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof STSTabBaseFragment) {
                return (STSTabBaseFragment) f;
            }
        }
        throw new AssertionError("no STS tab");
    }

    /** Ends the child activity and hands its result back to the activity that started it. */
    static void back(Activity parent, Activity child) {
        // onBackPressed finishes the child; its result code and data are then read from its shadow
        // and delivered to the parent with the child's starting intent, so the parent handles it
        // as the answer to the request that started the child.
        child.onBackPressed();
        Intent started = child.getIntent();
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Gives the parent time to update its fields from the result before the caller reads them.
        AppDriver.idle(1000);
    }

    /**
     * An id of 0 clicks the whole row; any other id clicks that view inside the row.
     */
    static void clickRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling alone leaves no views in a test run; measuring and laying out at 1080 by 1920
        // makes the layout manager create the row, so findViewByPosition can return it. A row that
        // still is not created fails the assert instead of returning null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    static File picture() throws Exception {
        // An 8 by 8 PNG in a temp file gives the media picker result a real path the create screen
        // can read.
        File file = File.createTempFile("sts", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void createScoreWithSportTeammatesHoursAndPicture() throws Exception {
        String me = AppDriver.registerUser(server, "cleo", "secret12");
        String ann = AppDriver.registerUser(server, "annie", "secret12");
        String bob = AppDriver.registerUser(server, "bobby", "secret12");
        // Two teammates, so the picker later has exactly two rows.
        team(me, ann);
        team(me, bob);
        Activity home = AppDriver.logIn("cleo", "secret12");
        STSTabBaseFragment tab = stsTab(home);
        tab.getView().findViewById(R.id.imageAdd).performClick();
        Activity create = AppDriver.next(3000);
        assertTrue(String.valueOf(create), create instanceof STSCreateScoreActivity);

        ((TextView) create.findViewById(R.id.editScoreText)).setText("Home wins tonight");
        create.findViewById(R.id.layoutSports).performClick();
        Activity sports = AppDriver.next(3000);
        AppDriver.idle(1500);
        // The first sport is picked; the check only requires some sport name to be filled in.
        clickRow((RecyclerView) sports.findViewById(R.id.recyclerViewSports), 0, 0);
        back(create, sports);
        String sport = ((TextView) create.findViewById(R.id.textSportsVal)).getText().toString();
        assertTrue(sport, sport.length() > 0);

        create.findViewById(R.id.layoutParticipants).performClick();
        AppDriver.idle(1500);
        Activity people = AppDriver.next(3000);
        assertTrue(String.valueOf(people), people instanceof STSSelectParticipantsActivity);
        people.findViewById(R.id.btnSelectAll).performClick();
        back(create, people);
        // Select all on two teammates makes the participant count "2".
        assertEquals("2", ((TextView) create.findViewById(R.id.textParticipantsVal)).getText().toString());
        create.findViewById(R.id.layoutParticipants).performClick();
        people = AppDriver.next(3000);
        // Reopening the picker with both already selected must still list each teammate once, not
        // twice.
        assertEquals("each teammate once", 2, ((RecyclerView) people.findViewById(R.id.recyclerViewParticipants)).getAdapter().getItemCount());
        back(create, people);

        create.findViewById(R.id.layoutSTSHours).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        ListView list = (ListView) hours.findViewById(R.id.listCategory);
        // The first entry of the hours list is the 24-hour choice.
        shadowOf(list).performItemClick(0);
        assertEquals("24 hrs", ((TextView) create.findViewById(R.id.textSelectTimeVal)).getText().toString());

        create.findViewById(R.id.layoutMedia).performClick();
        // The media tap starts a picker for a result; the test answers it with one chosen image
        // under the "selectedImages" extra instead of running the picker.
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        ArrayList<ImageObject> chosen = new ArrayList<>();
        chosen.add(new ImageObject(1, "pic.png", picture().getPath(), true, 1, 0));
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", chosen));

        create.findViewById(R.id.textSettleScore).performClick();
        AppDriver.idle(3000);

        // A successful settle finishes the create screen; its result is passed to home by hand so
        // the My Scores list reloads.
        assertTrue(create.isFinishing());
        shadowOf(home).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        AppDriver.idle(1500);
        RecyclerView mine = (RecyclerView) tab.getView().findViewById(R.id.recyclerViewMyScores);
        View row = row(mine, 0);
        assertEquals("Home wins tonight", ((TextView) row.findViewById(R.id.textSTSInfo)).getText().toString());
        String left = ((TextView) row.findViewById(R.id.textRemainingTime)).getText().toString();
        // A 24-hour challenge checked seconds after creation shows about 23 hours and some minutes
        // left, hence "23h".
        assertTrue(left, left.contains("23h"));
        assertTrue(((android.view.ViewGroup) row.findViewById(R.id.layoutImages)).getChildCount() > 0);
        for (String player : new String[]{ann, bob}) {
            JsonNode invites = AppDriver.call(server, "GetSTSInvitations", "{\"user_id\":\"" + player + "\",\"start_index\":\"0\"}");
            // Each teammate's newest invitation carries the text, decoded from the Base64 sts_info
            // with the default flags.
            assertEquals("Home wins tonight", new String(android.util.Base64.decode(invites.path("data").path("sts_invitations").path(0).path("sts_info").asText(), 0)));
        }
    }

    /** Creates a challenge as the owner's device would, answering its sts_id. */
    static String score(String owner, String text, String... participants) throws Exception {
        // Builds the JSON array body: for participants p and q the loop yields "p","q", with a
        // comma before every id except the first.
        StringBuilder ids = new StringBuilder();
        for (String p : participants) {
            ids.append(ids.length() == 0 ? "" : ",").append('"').append(p).append('"');
        }
        // NO_WRAP keeps the Base64 text on one line inside the JSON string; the created challenge
        // lasts 24 hours and its sts_id is returned.
        return AppDriver.call(server, "CreateScoreNew", "{\"user_id\":\"" + owner + "\",\"sports_id\":\"0\",\"sts_info\":\""
                + android.util.Base64.encodeToString(text.getBytes("UTF-8"), android.util.Base64.NO_WRAP) + "\",\"score_time\":\"24\",\"sts_type\":\"STS\",\"participants\":["
                + ids + "]}").path("data").path("sts_id").asText();
    }

    static void vote(String user, String sts, String side) throws Exception {
        // side is the score_status value, such as HOME_SCORE.
        AppDriver.call(server, "AddVoteToScore", "{\"user_id\":\"" + user + "\",\"sts_id\":\"" + sts + "\",\"score_type\":\"STS\",\"score_status\":\"" + side + "\"}");
    }

    /** The list of the STS sub-tab, shown. */
    static RecyclerView subTab(STSTabBaseFragment tab, STSConstant.STSTabs which, int listId) {
        // Switching the pager shows the sub-tab; the list is then looked up from the tab's view
        // after the idle.
        tab.viewPagerSTS.setCurrentItem(which.getTab());
        AppDriver.idle(1500);
        return (RecyclerView) tab.getView().findViewById(listId);
    }

    /** Opens the first row of a score list on its detail screen. */
    static STSScoreDetailActivity detail(RecyclerView list) throws Exception {
        // Clicks the whole first row and requires the detail screen to open.
        clickRow(list, 0, 0);
        Activity detail = AppDriver.next(3000);
        assertTrue(String.valueOf(detail), detail instanceof STSScoreDetailActivity);
        AppDriver.idle(1000);
        return (STSScoreDetailActivity) detail;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idle(1000);
    }

    static boolean shows(Activity activity, int stringId) {
        // True if any text on the screen equals the string resource.
        return AppDriver.texts(activity).contains(activity.getString(stringId));
    }

    @Test
    public void joinedInvitationShowsInMyRecentAndTrendingScores() throws Exception {
        String me = AppDriver.registerUser(server, "dora", "secret12");
        String owner = AppDriver.registerUser(server, "ozzie", "secret12");
        score(owner, "Derby day", me);
        score(owner, "Cup tie", me);
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("dora", "secret12"));
        // The empty-state layout shows while the user has no scores of their own.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.layoutNoScores).getVisibility());
        RecyclerView invites = subTab(tab, STSConstant.STSTabs.INVITATION, R.id.recyclerViewInvitations);
        assertEquals("Cup tie", ((TextView) row(invites, 0).findViewById(R.id.textSTSInfo)).getText().toString());
        // A refresh on another sub-tab leaves each invitation listed once.
        subTab(tab, STSConstant.STSTabs.TRENDING, R.id.recyclerViewTrending);
        tab.getView().findViewById(R.id.imageRefresh).performClick();
        AppDriver.idle(1500);
        // After a refresh on Trending, the Invitations list must still hold 2 rows, not repeated
        // rows.
        assertEquals(2, subTab(tab, STSConstant.STSTabs.INVITATION, R.id.recyclerViewInvitations).getAdapter().getItemCount());
        clickRow(invites, 0, R.id.btnDecline);
        AppDriver.idle(1500);
        assertEquals("Derby day", ((TextView) row(invites, 0).findViewById(R.id.textSTSInfo)).getText().toString());
        clickRow(invites, 0, R.id.btnJoin);
        AppDriver.idle(1500);
        // Joining removes the last invitation from the list.
        assertEquals(0, invites.getAdapter().getItemCount());
        subTab(tab, STSConstant.STSTabs.MY_SCORE, R.id.recyclerViewMyScores);
        tab.getView().findViewById(R.id.imageRefresh).performClick();
        AppDriver.idle(1500);
        RecyclerView mine = (RecyclerView) tab.getView().findViewById(R.id.recyclerViewMyScores);
        assertEquals("Derby day", ((TextView) row(mine, 0).findViewById(R.id.textSTSInfo)).getText().toString());
        // The joined challenge is the only row in My Scores.
        assertEquals(1, mine.getAdapter().getItemCount());
        // Each list, shown after a refresh on another sub-tab, lists each score once.
        for (Object[] list : new Object[][]{{STSConstant.STSTabs.RECENT, R.id.recyclerViewRecent}, {STSConstant.STSTabs.TRENDING, R.id.recyclerViewTrending},
                {STSConstant.STSTabs.RECENT, R.id.recyclerViewRecent}, {STSConstant.STSTabs.TRENDING, R.id.recyclerViewTrending}}) {
            // Recent and Trending are each visited twice, with a refresh between visits, so
            // repeated reloads can be caught.
            RecyclerView shown = subTab(tab, (STSConstant.STSTabs) list[0], (Integer) list[1]);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < shown.getAdapter().getItemCount(); i++) {
                rows.add(((TextView) row(shown, i).findViewById(R.id.textSTSInfo)).getText().toString());
            }
            // The joined challenge must appear exactly once in each list, whatever else the list
            // holds.
            assertEquals(list[0] + " " + rows, 1, Collections.frequency(rows, "Derby day"));
            tab.getView().findViewById(R.id.imageRefresh).performClick();
            AppDriver.idle(1500);
        }
    }

    @Test
    public void votesMoveTheCountsAndCommentsNeedAVoteFirst() throws Exception {
        String me = AppDriver.registerUser(server, "vera", "secret12");
        String owner = AppDriver.registerUser(server, "otto", "secret12");
        score(owner, "Penalty or not", me);
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("vera", "secret12"));
        STSScoreDetailActivity detail = detail(subTab(tab, STSConstant.STSTabs.RECENT, R.id.recyclerViewRecent));
        assertEquals("Penalty or not", text(detail, R.id.textSTSInfo));

        ((TextView) detail.findViewById(R.id.editComments)).setText("Clear penalty");
        tap(detail, R.id.imageSend);
        // With no vote yet, sending the comment shows the vote-first alert instead of posting.
        assertTrue(AppDriver.texts(detail).toString(), shows(detail, R.string.SD_ALT_ADD_VOTE_BEFORE_COMMENT));

        tap(detail, R.id.btnHome);
        assertEquals("1", text(detail, R.id.textHomeScore));
        // A second tap on the same side undoes the vote (1 back to 0); a tap on the other side
        // then moves it to away.
        tap(detail, R.id.btnHome);
        assertEquals("0", text(detail, R.id.textHomeScore));
        tap(detail, R.id.btnAway);
        assertEquals("0", text(detail, R.id.textHomeScore));
        assertEquals("1", text(detail, R.id.textAwayScore));

        ((TextView) detail.findViewById(R.id.editComments)).setText("Clear penalty");
        // The comment is sent again now that a vote exists and must be the first row.
        tap(detail, R.id.imageSend);
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerViewComments);
        View comment = row(comments, 0);
        assertEquals("Clear penalty", ((TextView) comment.findViewById(R.id.textComment)).getText().toString());
        comment.findViewById(R.id.btnHome).performClick();
        AppDriver.idle(1000);
        assertEquals("1", ((TextView) row(comments, 0).findViewById(R.id.textHomeScore)).getText().toString());

        row(comments, 0).findViewById(R.id.textReplyHead).performClick();
        AppDriver.idle(1500);
        STSReplyFragment reply = null;
        // Keeps the last reply fragment found among those attached.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof STSReplyFragment) {
                reply = (STSReplyFragment) f;
            }
        }
        assertNotNull(reply);
        ((TextView) reply.getView().findViewById(R.id.editReply)).setText("No way");
        reply.getView().findViewById(R.id.imageSend).performClick();
        AppDriver.idle(1500);
        RecyclerView replies = (RecyclerView) reply.getView().findViewById(R.id.recyclerViewReplies);
        View replyRow = row(replies, 0);
        assertEquals("No way", ((TextView) replyRow.findViewById(R.id.textComment)).getText().toString());
        replyRow.findViewById(R.id.btnAway).performClick();
        AppDriver.idle(1000);
        assertEquals("1", ((TextView) row(replies, 0).findViewById(R.id.textAwayScore)).getText().toString());
        reply.dismiss();
        AppDriver.idle(500);
        // After the reply sheet closes, the reply shows in the comment row's own reply list.
        assertTrue(AppDriver.texts(row(comments, 0).findViewById(R.id.recyclerViewReply)).contains("No way"));
    }

    @Test
    public void ownerFollowsAndWithdrawsBeforeExpiry() throws Exception {
        String me = AppDriver.registerUser(server, "wanda", "secret12");
        String other = AppDriver.registerUser(server, "walt", "secret12");
        String sts = score(me, "Rematch", other);
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("wanda", "secret12"));
        STSScoreDetailActivity detail = detail((RecyclerView) tab.getView().findViewById(R.id.recyclerViewMyScores));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnWithDraw).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.image_report_feed).getVisibility());

        // The follow state is read before and after the tap; the owner starts FOLLOWING, and the
        // tap turns it to NOT-FOLLOWING.
        String before = AppDriver.call(server, "ScoreDetails", "{\"user_id\":\"" + me + "\",\"sts_id\":\"" + sts + "\"}").path("data").path("score_detail").path(0).path("feed_following_status").asText();
        tap(detail, R.id.linear_follow_unfollow_main_view);
        String after = AppDriver.call(server, "ScoreDetails", "{\"user_id\":\"" + me + "\",\"sts_id\":\"" + sts + "\"}").path("data").path("score_detail").path(0).path("feed_following_status").asText();
        assertEquals("FOLLOWING", before);
        assertEquals("NOT-FOLLOWING", after);

        tap(detail, R.id.btnWithDraw);
        // Withdrawing asks for confirmation; the positive button sends it, after which the backend
        // marks is_withdraw as "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(detail).toString(), shows(detail, R.string.SD_SCORE_WITHDRAWN));
        assertEquals("1", AppDriver.call(server, "ScoreDetails", "{\"user_id\":\"" + me + "\",\"sts_id\":\"" + sts + "\"}").path("data").path("score_detail").path(0).path("is_withdraw").asText());
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        String me = AppDriver.registerUser(server, "rita", "secret12");
        String owner = AppDriver.registerUser(server, "roger", "secret12");
        score(owner, "Offside call", me);
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("rita", "secret12"));
        STSScoreDetailActivity detail = detail(subTab(tab, STSConstant.STSTabs.RECENT, R.id.recyclerViewRecent));
        tap(detail, R.id.image_report_feed);
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btnSend).performClick();
        // Send with an empty reason keeps the report dialog open.
        assertTrue(report.isShowing());
        ((TextView) report.findViewById(R.id.editPostDescription)).setText("Spam");
        report.findViewById(R.id.btnSend).performClick();
        AppDriver.idle(1500);
        assertTrue(!report.isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        // With a reason, the report dialog closes and a different dialog is showing.
        assertTrue(String.valueOf(done), done != report && done.isShowing());
    }

    @Test
    public void afterItsHoursTheResultIsSettledFromTheVotesAndVotingIsOver() throws Exception {
        String me = AppDriver.registerUser(server, "xena", "secret12");
        String owner = AppDriver.registerUser(server, "xavi", "secret12");
        String sts = score(owner, "Who wins the derby", me);
        AppDriver.call(server, "STSInvitationAction", "{\"participant_id\":\"" + me + "\",\"sts_id\":\"" + sts + "\",\"status\":\"1\"}");
        vote(owner, sts, "HOME_SCORE");
        // 25 hours in milliseconds, one hour past the 24 that score sets.
        server.advanceClock(25 * 3600_000L);
        try {
            STSTabBaseFragment tab = stsTab(AppDriver.logIn("xena", "secret12"));
            STSScoreDetailActivity detail = detail((RecyclerView) tab.getView().findViewById(R.id.recyclerViewMyScores));
            assertTrue(AppDriver.texts(detail).toString(), shows(detail, R.string.SD_SCORE_SETTLED));
            tap(detail, R.id.btnAway);
            assertTrue(AppDriver.texts(detail).toString(), shows(detail, R.string.SD_SCORE_OVER));
            // A vote after the result is settled is refused: the over message shows and the away
            // count stays "0".
            assertEquals("0", text(detail, R.id.textAwayScore));
            JsonNode profile = AppDriver.call(server, "ProfileDetail", "{\"requester_id\":\"" + me + "\",\"profile_id\":\"" + me + "\"}");
            // The participant's profile must count one loss after settlement.
            assertEquals(profile.toString(), 1, profile.findValue("loss").asInt());
        } finally {
            // Runs even when an assert fails, so later tests get the normal clock back.
            server.advanceClock(-25 * 3600_000L);
        }
    }

    @Test
    public void blankTextAndNoTeammatesGiveTheirAlerts() throws Exception {
        AppDriver.registerUser(server, "lonely", "secret12");
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("lonely", "secret12"));
        tab.getView().findViewById(R.id.imageAdd).performClick();
        Activity create = AppDriver.next(3000);
        tap(create, R.id.textSettleScore);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(create.getString(R.string.SP_FILL_ALL_INFO), ((TextView) alert.findViewById(R.id.textSubMessage)).getText().toString());
        alert.dismiss();
        tap(create, R.id.layoutParticipants);
        AppDriver.idle(1000);
        alert = ShadowDialog.getLatestDialog();
        assertEquals(create.getString(R.string.SP_NO_PARTICIPANTS_ERROR), ((TextView) alert.findViewById(R.id.textSubMessage)).getText().toString());
    }

    /** Writes the text, settles, and answers the newest of the user's scores as the backend keeps it. */
    static JsonNode settle(Activity create, String text, String me) throws Exception {
        ((TextView) create.findViewById(R.id.editScoreText)).setText(text);
        // Clicks settle on the create screen, which must then be finishing; the newest of the
        // user's scores (index 0 in MyScores) is returned.
        create.findViewById(R.id.textSettleScore).performClick();
        AppDriver.idle(2500);
        assertTrue(create.isFinishing());
        return AppDriver.call(server, "MyScores", "{\"user_id\":\"" + me + "\",\"start_index\":\"0\"}").path("data").path("my_scores").path(0);
    }

    /** Picks every teammate on the participant picker the Create screen opens. */
    static void pickAll(Activity create) throws Exception {
        create.findViewById(R.id.layoutParticipants).performClick();
        AppDriver.idle(1500);
        // Opening the picker needs at least one teammate; the selection is then returned to the
        // create screen by back.
        Activity people = AppDriver.next(3000);
        assertTrue(String.valueOf(people), people instanceof STSSelectParticipantsActivity);
        people.findViewById(R.id.btnSelectAll).performClick();
        back(create, people);
    }

    static boolean invited(String user, String sts) throws Exception {
        // True only if some invitation for the user has this sts_id.
        for (JsonNode row : AppDriver.call(server, "GetSTSInvitations", "{\"user_id\":\"" + user + "\",\"start_index\":\"0\"}").path("data").path("sts_invitations")) {
            if (sts.equals(row.path("sts_id").asText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void scoreFromAFeedPostCarriesThePost() throws Exception {
        String me = AppDriver.registerUser(server, "nora", "secret12");
        String pal = AppDriver.registerUser(server, "ned", "secret12");
        String poster = AppDriver.registerUser(server, "nils", "secret12");
        team(me, pal);
        String feedId = AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + poster + "\",\"feed_details\":\""
                + android.util.Base64.encodeToString("What a goal".getBytes("UTF-8"), android.util.Base64.NO_WRAP) + "\"}")
                .path("data").path("feed_id").asText();
        Activity home = AppDriver.logIn("nora", "secret12");
        AppDriver.idle(1500);
        RecyclerView feeds = (RecyclerView) home.findViewById(R.id.recyclerViewFeeds);
        View card = null;
        // Takes the first feed row that has an STS button while the post's text is somewhere on
        // the screen.
        for (int i = 0; card == null && i < feeds.getAdapter().getItemCount(); i++) {
            View row = row(feeds, i);
            if (row.findViewById(R.id.btnSTS) != null && AppDriver.texts(home).contains("What a goal")) {
                card = row;
            }
        }
        assertNotNull(card);
        card.findViewById(R.id.btnSTS).performClick();
        Activity create = AppDriver.next(3000);
        assertTrue(String.valueOf(create), create instanceof STSCreateScoreActivity);
        assertEquals(View.VISIBLE, create.findViewById(R.id.layoutFeed).getVisibility());
        pickAll(create);
        JsonNode made = settle(create, "Offside before it", me);
        assertEquals("NEWS_FEED", made.path("sts_type").asText());
        assertEquals(feedId, made.path("sts_type_id").asText());
        assertTrue(invited(pal, made.path("sts_id").asText()));
    }

    @Test
    public void scoreFromALiveGameCardCarriesTheGame() throws Exception {
        String me = AppDriver.registerUser(server, "lara", "secret12");
        String pal = AppDriver.registerUser(server, "leon", "secret12");
        team(me, pal);
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("lara", "secret12"));
        tab.viewPagerSTS.setCurrentItem(STSConstant.STSTabs.LIVE_STS.getTab());
        AppDriver.idle(2500);
        View settle = null;
        // Walks the tab's pager fragments and each one's child cards, keeping the first card that
        // has a settle button and is the one marked visible to the user.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            for (Fragment card : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (settle == null && card.getView() != null && card.getView().findViewById(R.id.btnSettleScore) != null && card.getUserVisibleHint()) {
                    settle = card.getView().findViewById(R.id.btnSettleScore);
                }
            }
        }
        assertNotNull(settle);
        settle.performClick();
        Activity create = AppDriver.next(3000);
        assertTrue(String.valueOf(create), create instanceof STSCreateScoreActivity);
        assertEquals(View.VISIBLE, create.findViewById(R.id.layoutLiveSport).getVisibility());
        // The game id the card passed in the intent is later compared with sts_type_id.
        String game = create.getIntent().getStringExtra("bundle_feed_id");
        pickAll(create);
        JsonNode made = settle(create, "Home side by two", me);
        assertEquals("LIVE_SPORTS", made.path("sts_type").asText());
        assertEquals(game, made.path("sts_type_id").asText());
        assertTrue(invited(pal, made.path("sts_id").asText()));
    }

    @Test
    public void settleButtonOnAFriendsProfileFillsTheParticipant() throws Exception {
        String me = AppDriver.registerUser(server, "fay", "secret12");
        String friend = AppDriver.registerUser(server, "finn", "secret12");
        score(friend, "Finn says so", AppDriver.registerUser(server, "fred", "secret12"));
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("fay", "secret12"));
        RecyclerView recent = subTab(tab, STSConstant.STSTabs.RECENT, R.id.recyclerViewRecent);
        // Tapping the author image on the first Recent row opens the author's profile.
        clickRow(recent, 0, R.id.imageUser);
        AppDriver.idle(1500);
        Activity profile = AppDriver.next(3000);
        assertTrue(String.valueOf(profile), profile instanceof com.bridebex.sts.activity.user.FriendProfileActivity);
        profile.findViewById(R.id.btnSettleScore).performClick();
        Activity create = AppDriver.next(3000);
        assertTrue(String.valueOf(create), create instanceof STSCreateScoreActivity);
        assertEquals("1", text(create, R.id.textParticipantsVal));
        JsonNode made = settle(create, "Not this time", me);
        assertEquals("STS", made.path("sts_type").asText());
        assertTrue(invited(friend, made.path("sts_id").asText()));
    }

    @Test
    public void theDetailsCountdownEndingConfirmsTheResult() throws Exception {
        String me = AppDriver.registerUser(server, "cora", "secret12");
        String owner = AppDriver.registerUser(server, "cole", "secret12");
        String sts = score(owner, "Last minute winner", me);
        AppDriver.call(server, "STSInvitationAction", "{\"participant_id\":\"" + me + "\",\"sts_id\":\"" + sts + "\",\"status\":\"1\"}");
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("cora", "secret12"));
        STSScoreDetailActivity detail = detail((RecyclerView) tab.getView().findViewById(R.id.recyclerViewMyScores));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textTimeVal).getVisibility());
        // 24 hours plus one minute: 86,400,000 + 60,000 = 86,460,000 ms, just past the 24-hour
        // window.
        long day = 24 * 3600_000L + 60_000L;
        server.advanceClock(day);
        try {
            // The device clock moves too, so the countdown on the detail screen sees the end and
            // hides its time view.
            android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + day);
            AppDriver.idle(1500);
            assertEquals(View.GONE, detail.findViewById(R.id.textTimeVal).getVisibility());
            boolean settled = false;
            // Any push of type "14" naming this sts_id is enough, so the OR runs over every push
            // the user received.
            for (java.util.Map<String, String> push : server.pushMessages(me)) {
                settled |= "14".equals(push.get("notification_type")) && sts.equals(push.get("notification_type_id"));
            }
            assertTrue(server.pushMessages(me).toString(), settled);
            tap(detail, R.id.btnHome);
            assertTrue(AppDriver.texts(detail).toString(), shows(detail, R.string.SD_SCORE_OVER));
        } finally {
            server.advanceClock(-day);
        }
    }

    @Test
    public void scoreFromAnRssCardCarriesTheArticle() throws Exception {
        String me = AppDriver.registerUser(server, "rosa", "secret12");
        String pal = AppDriver.registerUser(server, "rudy", "secret12");
        team(me, pal);
        Activity home = AppDriver.logIn("rosa", "secret12");
        AppDriver.idle(1500);
        RecyclerView feeds = (RecyclerView) home.findViewById(R.id.recyclerViewFeeds);
        Intent opened = null;
        // Gives up after 20 page loads; i indexes the loaded rows.
        for (int i = 0, pages = 0; opened == null && pages < 20; i++) {
            if (i >= feeds.getAdapter().getItemCount()) {
                // The articles sit below the newer posts and scores: load the next page, as the list's bottom does.
                for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.bridebex.sts.fragment.news.NewsFeedFragment) {
                        ((com.bridebex.sts.fragment.news.NewsFeedFragment) f).onRefresh(com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection.BOTTOM);
                    }
                }
                AppDriver.idle(1000);
                pages++;
                // i is stepped back so the same index is tried again once the next page has
                // loaded.
                i--;
                continue;
            }
            View button = row(feeds, i).findViewById(R.id.btnSTS);
            // Only a row whose adapter view type is the RSS cell counts; other cards also carry an
            // STS button.
            if (button != null && feeds.getAdapter().getItemViewType(i) == com.bridebex.sts.adapter.list_adapter.NewsFeedListAdapter.FeedTypeCell.RSS.getType()) {
                button.performClick();
                // The button's start request is read from the application's shadow, and the create
                // screen is then built from that intent.
                opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        assertNotNull(opened);
        assertEquals("RSS_FEED", opened.getStringExtra("bundle_feed_type"));
        Activity create = org.robolectric.Robolectric.buildActivity(STSCreateScoreActivity.class, opened).setup().get();
        AppDriver.idle(1000);
        pickAll(create);
        JsonNode made = settle(create, "Fake news", me);
        assertEquals("RSS_FEED", made.path("sts_type").asText());
        assertEquals(opened.getStringExtra("bundle_feed_id"), made.path("sts_type_id").asText());
        assertTrue(invited(pal, made.path("sts_id").asText()));
    }

    @Test
    public void mentionsInAScoreAreNotSentAsHashtags() throws Exception {
        String me = AppDriver.registerUser(server, "hana", "secret12");
        team(me, AppDriver.registerUser(server, "hugo", "secret12"));
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("hana", "secret12"));
        tab.getView().findViewById(R.id.imageAdd).performClick();
        JsonNode made = settle(AppDriver.next(3000), "Derby @hugo #goal", me);
        assertEquals("goal", made.path("tag_name").asText());
    }

    @Test
    public void aSuggestionTappedAfterTheMentionIsDeletedKeepsTheText() throws Exception {
        String me = AppDriver.registerUser(server, "mira", "secret12");
        team(me, AppDriver.registerUser(server, "milo", "secret12"));
        STSTabBaseFragment tab = stsTab(AppDriver.logIn("mira", "secret12"));
        tab.getView().findViewById(R.id.imageAdd).performClick();
        Activity create = AppDriver.next(3000);
        AppDriver.idle(1500);
        TextView edit = (TextView) create.findViewById(R.id.editScoreText);
        // "@mi" brings up teammate suggestions; replacing the text with "h" removes the mention
        // before a suggestion is tapped.
        edit.setText("@mi");
        AppDriver.idle(1000);
        edit.setText("h");
        clickRow((RecyclerView) create.findViewById(R.id.recycler_user_at_the_rate), 0, 0);
        // The late tap on a suggestion must leave the typed text unchanged.
        assertEquals("h", edit.getText().toString());
    }
}
