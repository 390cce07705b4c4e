/*
 * Shows the games of one college conference or NHL division for a date picked on a horizontal
 * calendar. On creation it reads the sport, conference, division and title from the launching
 * intent, builds the calendar and the list, and requests today's schedule. Each schedule response
 * is cached by date. It is then filtered down to games whose home or away team is in the team list
 * the application holds for that conference or division, and the filtered list goes to the
 * adapter. Picking a date either reuses a cached list or requests that date's schedule, so
 * responses and date taps both end in the same filter step.
 */
package com.bridebex.sts.activity.gamescore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.ConferenceListBySportsAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.AppCustomLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.horizontalcalendar.HorizontalCalendar;
import com.bridebex.sts.horizontalcalendar.HorizontalCalendarView;
import com.bridebex.sts.horizontalcalendar.utils.HorizontalCalendarListener;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.sports_radar.conference.Team;
import com.bridebex.sts.ws.model.sports_radar.schedule.Game;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceListByTeam extends BaseActivity implements View.OnClickListener, WebserviceResponse {
    /**
     * Static, so one value is shared by every instance of this activity; it is set from the
     * SPORTS_NAME extra in setupViews and chooses both the request URL and which team map filters
     * the games.
     */
    public static String sportsName;
    private WebserviceWrapper webserviceWrapper;
    private AppCustomLoader appCustomLoader;
    private RecyclerView conferencesList;
    private TextView backButton;
    private TextView title;
    private TextView noGame;
    private Typeface fontOpenSansBold, fontOpenSansRegular;
    private Typeface fontOpenSansSemiBold;
    private MyApplication myApplication;

    /**
     * Cache of games per date: processConferences stores each response's games under the date the
     * response reports, and the calendar listener looks it up with a year-month-day key to skip a
     * second request.
     */
    private Map<String, List<Game>> scheduesMappingWithDate = new HashMap<>();

    /**
     * Filled from intent extras: conferenceID keys the college conference map, divisionsID keys
     * the NHL division map, and conferenceName becomes the toolbar title.
     */
    private String conferenceID, divisionsID, conferenceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_list_by_team);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        appCustomLoader = new AppCustomLoader();
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(this, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(this, "OpenSans-Semibold.ttf");

        webserviceWrapper = new WebserviceWrapper(this, this);
        initValues();
    }

    /**
     * Method is used to initial value and find id from xml
     */
    private void initValues() {
        conferencesList = (RecyclerView) findViewById(R.id.recycler_conference_list);
        backButton = (TextView) findViewById(R.id.textBack);
        title = (TextView) findViewById(R.id.toolbarTitle);
        noGame = (TextView) findViewById(R.id.text_no_game);
        myApplication = MyApplication.getSTS();
        setupViews();
    }

    /**
     * method is used to setup layout
     */
    private void setupViews() {
        setHorizantalCalendar();
        // Extras are read only when an intent exists; a missing extra leaves its field null, and a
        // null sportsName skips the first schedule request below.
        if (getIntent() != null) {
            sportsName = getIntent().getStringExtra("SPORTS_NAME");
            divisionsID = getIntent().getStringExtra("DIVISIONS_ID");
            conferenceID = getIntent().getStringExtra("CONFERENCE_ID");
            conferenceName = getIntent().getStringExtra("CONFERENCE_NAME");
        }
        title.setText(conferenceName);
        backButton.setOnClickListener(this);
        Calendar now = Calendar.getInstance();
        // Builds the request path from today's parts without zero padding: the fifth day of the
        // third month gives year/3/5, because getMonth adds one to the zero-based month.
        String date = getYear(now) + "/" + getMonth(now) + "/" + getDay(now);
        if (sportsName != null) {
            getSchedulesForConference(date);
        }
        // Rows arrive only through updateData in findConferenceByDate, which casts getAdapter()
        // back to this adapter type, so the adapter set here must stay a
        // ConferenceListBySportsAdapter.
        ConferenceListBySportsAdapter conferenceListBySportsAdapter = new ConferenceListBySportsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        final HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        // Both entries are passed to the divider builder as its two margin values, 16 and 16.
        int[] counts = new int[]{16, 16};
        builder.margin(counts[0], counts[1]);
        conferencesList.setLayoutManager(linearLayoutManager);
        conferencesList.addItemDecoration(builder.build());
        conferencesList.setAdapter(conferenceListBySportsAdapter);
    }

    /**
     * Method is used to setup Horizantal Calander.
     */
    private void setHorizantalCalendar() {
        // The selectable range runs from 12 months before to 12 months after now, with today
        // preselected and seven dates visible at once.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -12);

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 12);

        HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(this, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(7)
                .defaultSelectedDate(Calendar.getInstance())
                .configure()
                .textSize(12f, 12f, 14f)
                .end()
                .build();

        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // The cache key joins unpadded parts with dashes, for example year-3-5, while the
                // request path built below uses slashes.
                String currentDateKey = getYear(date) + "-" + getMonth(date) + "-" + getDay(date);
                // A date already in the map triggers no request; its stored games are shown.
                if (scheduesMappingWithDate.get(currentDateKey) == null) {
                    String currentDate = getYear(date) + "/" + getMonth(date) + "/" + getDay(date);
                    if (sportsName != null) {
                        getSchedulesForConference(currentDate);
                    }
                } else {
                    findConferenceByDate(scheduesMappingWithDate.get(currentDateKey));
                }
            }

            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                // Long clicks do nothing beyond returning true.
                return true;
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back text is handled; it runs the normal back navigation.
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }


    /**
     * Method is used to call api for all games.
     *
     * @param date : selected date
     */
    private void getSchedulesForConference(String date) {
        // The loader is shown only when connected. Only onResponse and onErrorResponse
        // dismiss it.
        if (ConstantMethod.isConnected(this)) {
            appCustomLoader.show(getFragmentManager(), getClass().getSimpleName());
            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(this, this);
            String url = "";

            // The URL is picked by exact, case-sensitive match of sportsName against the enum
            // names, while findConferenceByDate compares the same names ignoring case.
            if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())) {
                url = "http://api.sportradar.us/ncaamb/production/v4/en/games/" + date + "/schedule.json?api_key=YOUR_NCAAMB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
                url = "http://api.sportradar.us/ncaawb-p3/games/" + date + "/schedule.json?api_key=YOUR_NCAAWB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                url = "http://api.sportradar.us/ncaamh-p3/games/" + date + "/schedule.json?api_key=YOUR_NCAAMH_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                url = "http://api.sportradar.us/nhl/production/v6/en/games/" + date + "/schedule.json?api_key=YOUR_NHL_API_KEY";
            }

            // The reply is parsed into ResponseObject and handed to this activity, which was given
            // to the wrapper as its listener; when offline nothing is requested and no message is
            // shown.
            webserviceWrapper.addOrCallRequestForSportsRadar(url, 0, null,
                    ResponseObject.class, this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    @Override
    public void onResponse(String requestType, Object responseObject) {
        // The loader is dismissed before anything else, so every path, including a reply with no
        // games, clears it.
        appCustomLoader.dismiss();
        if (responseObject != null) {
            ResponseObject responseObject1 = (ResponseObject) responseObject;
            // A reply without a games list changes nothing else: the list and the no-game label
            // keep their previous state.
            if (responseObject1.getGames() != null) {
                processConferences(responseObject1);
            }
        } else {
            AlertPopUP.showAlertCustom(this, null, this.getString(R.string.ALT_ERROR_MESSAGE), this.getString(R.string.ALT_OK), null, true, null);
        }
    }

    /**
     * method is used to store the scheduled games by their date and filter them
     *
     * @param responseObject scheduled object
     */
    private void processConferences(ResponseObject responseObject) {
        // Caches before filtering so a later tap on this date can reuse the games; a repeated date
        // replaces the earlier entry.
        scheduesMappingWithDate.put(responseObject.getDate(), responseObject.getGames());
        findConferenceByDate(responseObject.getGames());
    }

    /**
     * This method is used to find match for conference.
     *
     * @param responseObject scheduled games of the date
     */
    private void findConferenceByDate(List<Game> responseObject) {
        List<Team> conferenceData = new ArrayList<>();
        // College basketball and college hockey read the conference map by conferenceID, and NHL
        // reads the division map by divisionsID; any other sport keeps the empty list, so no game
        // matches.
        if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) || sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
            conferenceData = myApplication.getConferennceMap().get(conferenceID);
        } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
            conferenceData = myApplication.getDivisionsMap().get(divisionsID);
        }

        List<Game> filterGame = new ArrayList<>();
        // A missing conference or division entry gives null here and leaves filterGame empty.
        if (conferenceData != null) {
            for (Game game : responseObject) {
                for (Team conference : conferenceData) {
                    // A game is kept when either side's id equals a team id; the break ends the
                    // inner loop, so a game whose home and away teams are both in the group is
                    // added once, not twice.
                    if (game.getHome().getId().equals(conference.getId()) || game.getAway().getId().equals(conference.getId())) {
                        filterGame.add(game);
                        break;
                    }
                }
            }
        }

        // The no-game label follows the filtered count: zero matches shows it, one or more hides
        // it.
        if (filterGame.size() > 0) {
            noGame.setVisibility(View.GONE);
        } else {
            noGame.setVisibility(View.VISIBLE);
        }

        Log.i("match games with date", String.valueOf(filterGame.size()));

        ((ConferenceListBySportsAdapter) conferencesList.getAdapter()).updateData(filterGame);
        conferencesList.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onErrorResponse(String requestType, Exception error, String errorMessage) {
        // Matches the null-response path of onResponse: the loader is cleared, the stack trace is
        // printed and the same generic alert is shown.
        appCustomLoader.dismiss();
        error.printStackTrace();
        AlertPopUP.showAlertCustom(this, null, this.getString(R.string.ALT_ERROR_MESSAGE), this.getString(R.string.ALT_OK), null, true, null);
    }

    /**
     * Day of month without padding, so the fifth gives "5".
     */
    private String getDay(Calendar cal) {
        return String.valueOf(cal.get(Calendar.DATE));
    }

    private String getMonth(Calendar cal) {
        // Calendar months count from zero, so one is added: January, stored as 0, becomes "1".
        return String.valueOf(cal.get(Calendar.MONTH) + 1);
    }

    private String getYear(Calendar cal) {
        return String.valueOf(cal.get(Calendar.YEAR));
    }

}
