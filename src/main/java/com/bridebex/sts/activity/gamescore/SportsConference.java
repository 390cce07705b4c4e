/*
 * Builds the league hierarchy list for the sport in the extra. onCreate prepares the font and
 * loader, then initViews reads the extra into the static sportsName and calls setupViews.
 * setupViews installs an empty adapter and the search watcher, then starts the request if a sport
 * name came in. The web wrapper answers through onResponse or onErrorResponse on this activity.
 * Both callbacks close the loader. processHierarchy then reads the adapter back from the
 * RecyclerView and fills it, and stores the team maps in MyApplication.
 */
package com.bridebex.sts.activity.gamescore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.SportsConferencesAdapterWithSearch;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.AppCustomLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.bridebex.sts.ws.model.sports_radar.conference.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * First step of a sport's schedules: the league hierarchy of the sport in the SPORTS_NAME extra.
 * College sports list their divisions (a division opens its conferences), the NHL lists its
 * conferences (a conference opens its divisions), searchable by name. The teams of each college
 * conference and of each NHL division are kept in MyApplication, keyed by id, for
 * ConferenceListByTeam to pick a day's games.
 * </p>
 */
public class SportsConference extends BaseActivity implements View.OnClickListener, WebserviceResponse {

    /**
     * Static, so the list's adapter reads it; each onCreate overwrites it from the SPORTS_NAME
     * extra.
     */
    public static String sportsName;

    private RecyclerView conferenceList;
    private TextView toolBar, backButton, noData;
    private EditText search;
    /**
     * Shown just before a request starts and dismissed in both response callbacks, so it never
     * stays up after an answer.
     */
    private AppCustomLoader appCustomLoader;
    private Typeface fontOpenSansBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_conference);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        // Loaded before initViews, which applies it to the toolbar title.
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        // Created before initViews because setupViews may start the request, which shows this
        // loader at once.
        appCustomLoader = new AppCustomLoader();
        initViews();
    }

    private void initViews() {
        conferenceList = (RecyclerView) findViewById(R.id.recycler_sports_conference);
        toolBar = (TextView) findViewById(R.id.toolbarTitle);
        toolBar.setTypeface(fontOpenSansBold);
        backButton = (TextView) findViewById(R.id.textBack);
        backButton.setOnClickListener(this);
        search = (EditText) findViewById(R.id.textSearchMain);
        noData = (TextView) findViewById(R.id.text_no_data);

        // Without the extra, getStringExtra gives null, setupViews then skips the request, and the
        // list stays empty.
        if (getIntent() != null) {
            sportsName = getIntent().getStringExtra("SPORTS_NAME");
        }
        setupViews();
    }

    private void setupViews() {
        // The NHL list shows conferences; the college lists show divisions (the layout's hint).
        if (EnumConstants.GroupPosition.NHL.name().equalsIgnoreCase(sportsName)) {
            search.setHint(R.string.search_conferences);
        }
        // Starts empty. processHierarchy and the search watcher reach it later through getAdapter
        // and cast it back, so it must stay the RecyclerView's adapter.
        SportsConferencesAdapterWithSearch adapter = new SportsConferencesAdapterWithSearch(this);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.margin(32, 32);
        conferenceList.setLayoutManager(new LinearLayoutManager(this));
        conferenceList.addItemDecoration(builder.build());
        conferenceList.setAdapter(adapter);
        // The watcher is attached before the request, so text typed while loading is already
        // passed to the filter.
        initializeSearch();
        if (sportsName != null) {
            getHierarchyFromServer();
        }
    }

    private void initializeSearch() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((SportsConferencesAdapterWithSearch) conferenceList.getAdapter()).getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests the league hierarchy (divisions, conferences and their teams) of the sport.
     */
    private void getHierarchyFromServer() {
        // When offline, only the offline alert shows. The loader is not shown and no request is
        // made.
        if (ConstantMethod.isConnected(this)) {
            appCustomLoader.show(getFragmentManager(), getClass().getSimpleName());
            String url = "";
            // Exact-case comparisons. A name that matches none of the four constants leaves url as
            // the empty string.
            if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())) {
                url = "http://api.sportradar.us/ncaamb/production/v4/en/league/hierarchy.json?api_key=YOUR_NCAAMB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
                url = "http://api.sportradar.us/ncaawb-p3/league/hierarchy.json?api_key=YOUR_NCAAWB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                url = "http://api.sportradar.us/ncaamh-p3/league/hierarchy.json?api_key=YOUR_NCAAMH_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                url = "http://api.sportradar.us/nhl/production/v6/en/league/hierarchy.json?api_key=YOUR_NHL_API_KEY";
            }
            // The activity is both the context and the callback target. The answer is parsed into
            // a ResponseObject. The request type is the class name, which onResponse does not
            // check.
            new WebserviceWrapper(this, this).addOrCallRequestForSportsRadar(url, 0, null,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(this);
        }
    }

    @Override
    public void onResponse(String requestType, Object responseObject) {
        appCustomLoader.dismiss();
        // A null parsed answer gets the same error alert as a failed request, but the list and
        // no-data text are left unchanged.
        if (responseObject != null) {
            processHierarchy((ResponseObject) responseObject);
        } else {
            AlertPopUP.showAlertCustom(this, null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
        }
    }

    /**
     * Fills the list and the team maps. College: divisions, and conference id to its teams. NHL:
     * conferences, and division id to its teams.
     */
    private void processHierarchy(ResponseObject responseObject) {
        // Same adapter instance that setupViews installed.
        SportsConferencesAdapterWithSearch adapter = (SportsConferencesAdapterWithSearch) conferenceList.getAdapter();
        int rows;
        if (EnumConstants.GroupPosition.NHL.name().equalsIgnoreCase(sportsName)) {
            // A missing conference list counts as empty, so the no-data text shows instead of a
            // crash.
            List<Conference> conferences = responseObject.getConferences() != null ? responseObject.getConferences() : new ArrayList<Conference>();
            Map<String, List<Team>> divisionsMap = new HashMap<>();
            for (Conference conference : conferences) {
                if (conference.getDivisions() != null) {
                    for (Division division : conference.getDivisions()) {
                        // Example: two conferences with three divisions each give six map entries
                        // and two list rows. A repeated division id keeps the last division's
                        // teams. A null team list is stored as it is.
                        divisionsMap.put(division.getId(), division.getTeams());
                    }
                }
            }
            // Replaces the whole application-level map on each answer, so earlier sports' entries
            // are dropped.
            MyApplication.getSTS().setDivisionsMap(divisionsMap);
            // The adapter's filter casts its lists to ArrayList.
            adapter.updateConferenceData(new ArrayList<>(conferences));
            rows = conferences.size();
        } else {
            // Same as the NHL branch, with the levels swapped: divisions are listed and each
            // conference's teams are mapped by conference id.
            List<Division> divisions = responseObject.getDivisions() != null ? responseObject.getDivisions() : new ArrayList<Division>();
            Map<String, List<Team>> conferenceMap = new HashMap<>();
            for (Division division : divisions) {
                if (division.getConferences() != null) {
                    for (Conference conference : division.getConferences()) {
                        // A repeated conference id keeps the teams of the conference read last.
                        conferenceMap.put(conference.getId(), conference.getTeams());
                    }
                }
            }
            MyApplication.getSTS().setConferennceMap(conferenceMap);
            adapter.updateDivisionData(new ArrayList<>(divisions));
            rows = divisions.size();
        }
        // Based on the unfiltered count, so an active search that hides every row does not show
        // this text.
        noData.setVisibility(rows > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(String requestType, Exception error, String errorMessage) {
        appCustomLoader.dismiss();
        error.printStackTrace();
        // Earlier rows stay on screen after a failed request. The no-data text only shows when the
        // list is still empty.
        if (conferenceList.getAdapter().getItemCount() == 0) {
            noData.setVisibility(View.VISIBLE);
        }
        AlertPopUP.showAlertCustom(this, null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this activity as its click listener.
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }
}
