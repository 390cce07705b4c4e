/*
 * Drives the daily trivia feature end to end under Robolectric, against a stub backend that is
 * started once for the class and stopped after it. Each test registers a user through AppDriver,
 * logs in and opens Home's third tab. It then plays or inspects trivia through the real screens,
 * while helpers read the questions from the question screen's intent and check what the backend
 * stored through direct service calls. playToday is the shared path: it answers the first question
 * right, the second wrong, lets the third time out, and returns the success screen that the bonus,
 * review and ranking tests continue from. Because the server lives for the whole class, each test
 * uses its own user names.
 */
package com.bridebex.sts.activity.sts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.ws.model.QuestionObject;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily trivia: from the start, through Home's Trivia tab. */
@RunWith(RobolectricTestRunner.class)
public class TriviaJobsTest {

    /**
     * Shared by every test in the class. It is set before the first test and stopped after the
     * last, so data saved by one test stays on the server for the later ones.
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

    /** Logs in from the start and opens Home's Trivia tab. */
    private static Activity triviaTab(String user) throws Exception {
        AppDriver.registerUser(server, user, "secret12");
        Activity home = AppDriver.logIn(user, "secret12");
        // The activity's string form is the failure message, so a wrong landing screen shows which
        // activity opened instead.
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        ((TabLayout) home.findViewById(R.id.tabLayoutMain)).getTabAt(2).select();
        // Lets the tab switch and its content settle before the calendar is looked up.
        AppDriver.idle(500);
        return home;
    }

    /** Taps the calendar's day at the given place (0 = a month ago, last = today). */
    private static void tapDay(Activity home, boolean today) {
        RecyclerView calendar = home.findViewById(R.id.calendarView);
        // The last adapter position is today; position 0 is the earliest day the calendar holds.
        int position = today ? calendar.getAdapter().getItemCount() - 1 : 0;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the day is scrolled into view and the layout idled before the holder is fetched.
        calendar.scrollToPosition(position);
        AppDriver.idle(300);
        calendar.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle(100);
    }

    @SuppressWarnings("unchecked")
    private static List<QuestionObject> questions(Activity question) {
        // The question list travels as a serializable extra under the question screen's
        // ARG_QUESTION key. The cast is unchecked, so a different type in the extra fails only
        // where an element is used.
        return (List<QuestionObject>) question.getIntent().getSerializableExtra(STSTriviaQuestionActivity.ARG_QUESTION);
    }

    private static RadioButton choice(Activity question, int index) {
        // There are five fixed choice buttons; an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.rbQuestion1, R.id.rbQuestion2, R.id.rbQuestion3, R.id.rbQuestion4, R.id.rbQuestion5};
        return question.findViewById(ids[index]);
    }

    private static int rightIndex(QuestionObject q) {
        for (int i = 0; i < q.getAnswer().size(); i++) {
            // An answer is marked right by the string "1" in right_ans, and the first such answer
            // wins. When none is marked, -1 is returned, which choice would reject.
            if ("1".equals(q.getAnswer().get(i).getRight_ans())) {
                return i;
            }
        }
        return -1;
    }

    /** Plays today's trivia from the Trivia tab: the first right, the second wrong, the third timed out. */
    private static Activity playToday(Activity home) throws Exception {
        tapDay(home, true);
        home.findViewById(R.id.tvStart).performClick();
        Activity question = AppDriver.next(10000);
        assertTrue(String.valueOf(question), question instanceof STSTriviaQuestionActivity);
        List<QuestionObject> qs = questions(question);
        assertEquals(3, qs.size());
        // The screen's progress label reads "n of total", here the first of three.
        assertTrue(AppDriver.texts(question).contains("1 of 3"));
        choice(question, rightIndex(qs.get(0))).performClick();
        question.findViewById(R.id.llNext).performClick();
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(question).contains("2 of 3"));
        assertTrue(AppDriver.texts(question).contains(qs.get(1).getQuestion_title()));
        // Counts the visible choice buttons, so buttons left over from a question with more
        // answers must be hidden.
        int shown = 0;
        for (int c = 0; c < 5; c++) {
            shown += choice(question, c).isShown() ? 1 : 0;
        }
        assertEquals("only this question's choices show", qs.get(1).getAnswer().size(), shown);
        // Adding one modulo the answer count picks the neighbour of the right answer, which is
        // always wrong while there are at least two answers. With the right answer at index 3 of
        // 4, the pick is index 0.
        choice(question, (rightIndex(qs.get(1)) + 1) % qs.get(1).getAnswer().size()).performClick();
        question.findViewById(R.id.llNext).performClick();
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(question).contains("3 of 3"));
        // No choice is made on the third question; the long idle lets its timer run out, after
        // which the success screen is expected to start on its own.
        AppDriver.idle(16000);
        Activity success = AppDriver.next(5000);
        assertTrue(String.valueOf(success), success instanceof STSTriviaSuccessActivity);
        return success;
    }

    private static JsonNode result(String user, String qdate) throws Exception {
        // The user id comes from the backend's Login reply at data.users[0].user_id. Jackson's
        // path never returns null, so a missing field yields an empty id instead of an exception.
        String id = AppDriver.call(server, "Login", "{\"login_id\":\"" + user + "\",\"password\":\"secret12\"}")
                .path("data").path("users").path(0).path("user_id").asText();
        // Returns the data array of saved answers for that day, one entry per answered or
        // timed-out question.
        return AppDriver.call(server, "GetTriviaResult", "{\"user_id\":\"" + id + "\",\"qdate\":\"" + qdate + "\",\"isbonus\":0}").path("data");
    }

    @Test
    public void playTodaysTriviaEndsOnTheSuccessScreen() throws Exception {
        Activity success = playToday(triviaTab("tina"));
        assertTrue(AppDriver.texts(success).toString(), ((TextView) success.findViewById(R.id.tvDate)).getText().toString()
                .startsWith(success.getString(R.string.you_successfully_finished_the_sts_trivia_for_today)));
        // LocalDate's toString gives the ISO yyyy-MM-dd form used as qdate.
        JsonNode answers = result("tina", LocalDate.now().toString());
        assertEquals(3, answers.size());
        // Mirrors playToday: the first saved answer matches the right one, and the second is a
        // real but different answer. The third has givenansid 0 because nothing was picked before
        // the timeout.
        assertEquals(answers.get(0).path("right_ansid").asLong(), answers.get(0).path("givenansid").asLong());
        assertTrue(answers.get(1).path("givenansid").asLong() != 0
                && answers.get(1).path("givenansid").asLong() != answers.get(1).path("right_ansid").asLong());
        assertEquals(0, answers.get(2).path("givenansid").asLong());
    }

    @Test
    public void bonusQuestionCanBePlayedOnce() throws Exception {
        Activity home = triviaTab("bonnie");
        Activity success = playToday(home);
        success.findViewById(R.id.tvBonusQuestion).performClick();
        Activity bonus = AppDriver.next(5000);
        assertTrue(String.valueOf(bonus), bonus instanceof STSTriviaQuestionActivity);
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(bonus).toString(), AppDriver.texts(bonus).contains("1 of 1"));
        choice(bonus, 0).performClick();
        bonus.findViewById(R.id.llNext).performClick();
        Activity done = AppDriver.next(5000);
        assertTrue(String.valueOf(done), done instanceof STSTriviaSuccessActivity);
        assertTrue(((TextView) done.findViewById(R.id.tvDate)).getText().toString().startsWith("Thanks for completing the bonus question"));
        assertFalse(done.findViewById(R.id.tvBonusQuestion).isShown());
        // The bonus answer raises the day's saved results from three to four.
        assertEquals(4, result("bonnie", LocalDate.now().toString()).size());

        // The day is done: the bonus screen and the day's Start both say there is no trivia left.
        Activity again = org.robolectric.Robolectric.buildActivity(STSTriviaQuestionActivity.class,
                bonus.getIntent()).setup().get();
        AppDriver.idle(1500);
        // Rebuilding the bonus screen with the intent it was first started with runs Robolectric's
        // full create, start and resume setup. It now shows the no-trivia text instead of a
        // question.
        assertTrue(AppDriver.texts(again).contains(again.getString(R.string.STS_NO_TRIVIA)));
        home.findViewById(R.id.tvStart).performClick();
        AppDriver.idle(1500);
        // Start on today after the bonus gives the same no-trivia alert as a day without trivia.
        assertNoTriviaAlert();
    }

    @Test
    public void reviewShowsEachAnswerAgainstTheRightOne() throws Exception {
        Activity success = playToday(triviaTab("rita"));
        success.findViewById(R.id.tvReviewAnswer).performClick();
        Activity review = AppDriver.next(5000);
        assertTrue(String.valueOf(review), review instanceof STSTriviaResultActivity);
        AppDriver.idle(1500);
        // Green marks the right answer and red a wrong pick, both on the choice backgrounds and on
        // the answer label's text colour.
        int green = review.getResources().getColor(R.color.colorGreen), red = review.getResources().getColor(R.color.applRed);
        // The expected outcome per question, in the order playToday answered them.
        String[] expected = {"right", "wrong", "none"};
        for (int i = 0; i < 3; i++) {
            List<String> texts = AppDriver.texts(review);
            assertTrue(texts.toString(), texts.contains((i + 1) + " of 3"));
            TextView answer = review.findViewById(R.id.tvAnswer);
            // The right answer has a green background, a wrong pick a red one.
            RadioButton right = null, wrong = null;
            for (int c = 0; c < 5; c++) {
                android.graphics.drawable.Drawable bg = choice(review, c).getBackground();
                // Only a plain ColorDrawable background carries a readable colour; any other
                // background counts as 0 and matches neither colour.
                int color = bg instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) bg).getColor() : 0;
                if (color == green) {
                    right = choice(review, c);
                } else if (color == red) {
                    wrong = choice(review, c);
                }
            }
            assertNotNull("the right answer is marked: " + i + " " + texts, right);
            if (expected[i].equals("right")) {
                assertEquals(green, answer.getCurrentTextColor());
                assertEquals("Your answer : " + right.getText(), answer.getText().toString());
                assertNull(wrong);
            } else if (expected[i].equals("wrong")) {
                assertEquals(red, answer.getCurrentTextColor());
                assertEquals("Your answer : " + wrong.getText(), answer.getText().toString());
            } else {
                // A timed-out question shows the label in red with nothing after the prefix, and
                // no choice is marked wrong.
                assertEquals(red, answer.getCurrentTextColor());
                assertEquals("Your answer : ", answer.getText().toString());
                assertNull(wrong);
            }
            review.findViewById(R.id.llNext).performClick();
        }
        // Next is hidden after the third question, so the review ends there.
        assertFalse(review.findViewById(R.id.llNext).isShown());
    }

    @Test
    public void rankingsPutTheUserWithMoreRightAnswersFirst() throws Exception {
        // Another user answers two of today's questions right from their own device.
        String other = AppDriver.registerUser(server, "olga", "secret12");
        // Olga's questions are fetched directly from the backend for today with isbonus 0, the
        // same parameters the app's own request would use.
        JsonNode today = AppDriver.call(server, "GetTriviaQuestion", "{\"user_id\":\"" + other + "\",\"qdate\":\""
                + LocalDate.now() + "\",\"isbonus\":0}").path("data");
        for (int i = 0; i < 2; i++) {
            JsonNode q = today.get(i);
            for (JsonNode a : q.path("answer")) {
                if ("1".equals(a.path("right_ans").asText())) {
                    // Saves only answers flagged right, and only for the first two questions. This
                    // gives olga two right answers against the one rick gets from playToday.
                    AppDriver.call(server, "SaveTriviaAnswer", "{\"user_id\":\"" + other + "\",\"qid\":\"" + q.path("id").asText()
                            + "\",\"ansid\":\"" + a.path("id").asText() + "\",\"right_ans\":\"1\",\"timetake\":\"3\"}");
                }
            }
        }
        Activity home = triviaTab("rick");
        // Only rick's saved answers matter here, so the success screen is finished at once and the
        // ranking is opened from Home.
        playToday(home).finish();
        home.findViewById(R.id.tvTriviaRanking).performClick();
        Activity ranking = AppDriver.next(5000);
        assertTrue(String.valueOf(ranking), ranking instanceof STSTriviaRankingActivity);
        AppDriver.idle(1500);
        List<String> overall = AppDriver.texts(ranking);
        // Names appear as the user name followed by "Tester"; a lower index means higher on the
        // list.
        assertTrue(overall.toString(), overall.indexOf("olga Tester") >= 0
                && overall.indexOf("olga Tester") < overall.indexOf("rick Tester"));

        // Weekly: one page per week of this month, the page of today's week holds both users.
        ranking.findViewById(R.id.tvWeekly).performClick();
        AppDriver.idle(1500);
        // The selected Weekly tab turns its label black.
        assertEquals(ranking.getColor(R.color.text_black), ((TextView) ranking.findViewById(R.id.tvWeekly)).getCurrentTextColor());
        List<String> week = AppDriver.texts(ranking);
        java.util.Calendar sunday = java.util.Calendar.getInstance();
        sunday.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY);
        // Builds the label of today's week from that week's Sunday, in the same "Week of MMM dd"
        // form the pager shows.
        String label = "Week of " + new java.text.SimpleDateFormat("MMM dd", java.util.Locale.getDefault()).format(sunday.getTime());
        assertTrue(week.toString(), week.contains(label) && week.indexOf("olga Tester") >= 0
                && week.indexOf("olga Tester") < week.indexOf("rick Tester"));
        // Checks this month's pages first; the loop below repeats the check for two Februaries
        // chosen from the picker.
        assertWeekPages(ranking, LocalDate.now().withDayOfMonth(1));
        // Februaries of four (2026) and five (2025) weeks, picked from the month picker.
        for (LocalDate february : new LocalDate[]{LocalDate.of(2026, 2, 1), LocalDate.of(2025, 2, 1)}) {
            // February 2026 starts on a Sunday, so its weeks begin on the 1st, 8th, 15th and 22nd,
            // giving four pages. February 2025 starts on a Saturday, so its first week begins Jan
            // 26 and five pages follow.
            pickMonth(ranking, february);
            assertWeekPages(ranking, february);
        }

        // Last month from the picker: its weeks are asked for, and none holds today's answers.
        LocalDate last = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        pickMonth(ranking, last);
        List<String> month = AppDriver.texts(ranking);
        // The month header uses the English "MMM, yyyy" form.
        assertTrue(month.toString(), month.contains(last.format(java.time.format.DateTimeFormatter.ofPattern("MMM, yyyy", java.util.Locale.ENGLISH))));
        // Today's answers fall outside last month, so olga is absent from the weeks shown.
        assertFalse(month.toString(), month.contains("olga Tester"));
    }

    /** One page per Sunday-first week of the month, each swiped to shows its week. */
    private static void assertWeekPages(Activity ranking, LocalDate first) {
        ViewPager pager = ranking.findViewById(R.id.viewPager);
        // DayOfWeek runs from Monday 1 to Sunday 7, so the value mod 7 is the number of days back
        // to the Sunday on or before the first. A 1st falling on a Saturday (6) steps back six
        // days; one on a Sunday (7 mod 7 = 0) stays put.
        LocalDate weekOf = first.minusDays(first.getDayOfWeek().getValue() % 7);
        int pages = 0;
        // Each week starting before the next month's first gets a page; pages counts them while
        // the pager is moved to each in turn.
        for (; weekOf.isBefore(first.plusMonths(1)); weekOf = weekOf.plusWeeks(1), pages++) {
            pager.setCurrentItem(pages);
            AppDriver.idle(300);
            // java.sql.Date.valueOf turns the LocalDate into a Date that SimpleDateFormat can
            // format in the default locale.
            assertEquals("Week of " + new java.text.SimpleDateFormat("MMM dd").format(java.sql.Date.valueOf(weekOf)), ((TextView) ranking.findViewById(R.id.txtWeek)).getText().toString());
        }
        // The adapter must hold exactly as many pages as weeks counted.
        assertEquals(pages, pager.getAdapter().getCount());
    }

    private static void pickMonth(Activity ranking, LocalDate month) {
        ranking.findViewById(R.id.txtSelectDate).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Presses "<" once per year between the current year and the target; a target year later
        // than now presses nothing.
        for (int year = LocalDate.now().getYear(); year > month.getYear(); year--) {
            clickText(picker, "<");
        }
        // Picks the month by its short name in the default locale. getShortMonths is zero-based,
        // so the month value is reduced by one.
        clickText(picker, new java.text.DateFormatSymbols().getShortMonths()[month.getMonthValue() - 1]);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the pages for the chosen month load before the caller reads them.
        AppDriver.idle(1500);
    }

    private static void clickText(View view, String text) {
        // Searches the view tree depth first and clicks every TextView whose text matches exactly,
        // not just the first. A view that is neither a TextView nor a ViewGroup is skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void assertNoTriviaAlert() {
        // Takes the most recently shown dialog and requires it to be visible with the no-trivia
        // text in its sub-message.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull("an alert shows", alert);
        assertTrue(alert.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.STS_NO_TRIVIA),
                ((TextView) alert.findViewById(R.id.textSubMessage)).getText().toString());
    }

    @Test
    public void triviaRulesAndErrors() throws Exception {
        Activity home = triviaTab("nora");
        // A day with no trivia: the no-trivia alert, and no question screen.
        tapDay(home, false);
        home.findViewById(R.id.tvStart).performClick();
        AppDriver.idle(1500);
        assertNoTriviaAlert();
        // next(0) returns null when no new activity was started, so no question screen opened.
        assertNull(AppDriver.next(0));

        // Next with no choice: the code's toast, the question stays.
        tapDay(home, true);
        home.findViewById(R.id.tvStart).performClick();
        Activity question = AppDriver.next(10000);
        question.findViewById(R.id.llNext).performClick();
        // Next without a choice shows a toast and stays on the first question.
        assertEquals("Please select an answer!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(question).contains("1 of 3"));

        // Offline: the ranking shows the offline alert and asks nothing.
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network on the shadow connectivity manager makes the app see no
        // connection for the rest of this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.tvTriviaRanking).performClick();
        // The ranking screen still opens, and the offline alert is the latest dialog shown.
        Activity ranking = AppDriver.next(5000);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(ranking.getString(R.string.ALT_OFFLINE), ((TextView) alert.findViewById(R.id.textSubMessage)).getText().toString());
    }
}
