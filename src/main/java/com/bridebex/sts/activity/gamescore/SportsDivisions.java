/*
 * Shows the next level down, using only the lists passed in the intent; it makes no network
 * request. onCreate sets the font, then initViews reads the extras into the static sportsName and
 * two list fields. setupViews then uses them. sportsName decides which list counts for the no-data
 * text. The adapter receives both lists and the search box filters it.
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

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.SportsDivisionsAdapterWithSearch;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Second step of a sport's schedules: the conferences of the college division (CONFERENCE_LIST
 * extra) or the divisions of the NHL conference (DIVISION_LIST extra) picked in SportsConference,
 * searchable by name. A row opens ConferenceListByTeam with that conference's or division's games.
 * </p>
 */
public class SportsDivisions extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the list's adapter reads it; each onCreate overwrites it from the SPORTS_NAME
     * extra.
     */
    public static String sportsName;

    private RecyclerView divisionsList;
    private TextView toolBar, backButton, noData;
    private EditText search;
    private Typeface fontOpenSansBold;
    /**
     * Start empty, so the adapter always gets non-null lists even when the intent has no extras.
     */
    private List<Division> divisionList = new ArrayList<>();
    private List<Conference> conferenceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_divisions);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        initViews();
    }

    private void initViews() {
        divisionsList = (RecyclerView) findViewById(R.id.recycler_sports_divisions);
        toolBar = (TextView) findViewById(R.id.toolbarTitle);
        toolBar.setTypeface(fontOpenSansBold);
        backButton = (TextView) findViewById(R.id.textBack);
        backButton.setOnClickListener(this);
        search = (EditText) findViewById(R.id.textSearchMain);
        noData = (TextView) findViewById(R.id.text_no_data);

        if (getIntent() != null) {
            sportsName = getIntent().getStringExtra("SPORTS_NAME");
            // An unchecked cast; the extra has to be a serialized List of Division, or this line
            // fails.
            List<Division> divisions = (List<Division>) getIntent().getSerializableExtra("DIVISION_LIST");
            List<Conference> conferences = (List<Conference>) getIntent().getSerializableExtra("CONFERENCE_LIST");
            // The adapter's filter casts its lists to ArrayList; a missing list shows as empty.
            if (divisions != null) {
                // Copies into a new ArrayList, so the adapter never works on the deserialized list
                // itself.
                divisionList = new ArrayList<>(divisions);
            }
            if (conferences != null) {
                conferenceList = new ArrayList<>(conferences);
            }
        }
        setupViews();
    }

    private void setupViews() {
        // The NHL list shows divisions; the college lists show conferences (the layout's hint).
        int rows;
        // Only one list counts. For example, an NHL conference with three divisions gives rows 3
        // and hides the text. A college intent without CONFERENCE_LIST gives 0 and shows it.
        if (EnumConstants.GroupPosition.NHL.name().equalsIgnoreCase(sportsName)) {
            search.setHint(R.string.search_divisions);
            rows = divisionList.size();
        } else {
            rows = conferenceList.size();
        }
        noData.setVisibility(rows > 0 ? View.GONE : View.VISIBLE);

        // sportsName is already set by initViews here, and the adapter reads it to choose which
        // list to show.
        SportsDivisionsAdapterWithSearch adapter = new SportsDivisionsAdapterWithSearch(this, divisionList, conferenceList);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.margin(32, 32);
        divisionsList.setLayoutManager(new LinearLayoutManager(this));
        divisionsList.addItemDecoration(builder.build());
        divisionsList.setAdapter(adapter);
        // Attached after setAdapter, because the watcher reaches the adapter through getAdapter.
        initializeSearch();
    }

    private void initializeSearch() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((SportsDivisionsAdapterWithSearch) divisionsList.getAdapter()).getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener.
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }
}
