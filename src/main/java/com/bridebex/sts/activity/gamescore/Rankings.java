/*
 * Shows a poll or standings ranking for one of four sports, chosen by the SPORTS_NAME intent
 * extra. initViews reads that extra before setupViews, which fills a year spinner and a season
 * spinner from sport-specific string arrays, preselects the first entry of each and at once
 * requests the ranking for that pair. Each later spinner selection stores the new value and
 * requests again with both current selections. Responses go to the list adapter; for NHL, the
 * teams nested in conferences and divisions are first flattened into one list.
 */
package com.bridebex.sts.activity.gamescore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.Spinner.NiceSpinner;
import com.bridebex.sts.adapter.list_adapter.RankingListForGameScoreAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.AppCustomLoader;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.sports_radar.ranking.RankingsResponse;
import com.bridebex.sts.ws.model.sports_radar.ranking.nhl.Conference;
import com.bridebex.sts.ws.model.sports_radar.ranking.nhl.Division;
import com.bridebex.sts.ws.model.sports_radar.ranking.nhl.Team;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class Rankings extends BaseActivity implements View.OnClickListener, WebserviceResponse {

    /**
     * sportsName is static, so every instance shares it; initViews overwrites it from each
     * launching intent, and the sport-specific methods call equals on it, so it must not be null
     * by then.
     */
    public static String sportsName, SportsNameIntent = "SportsNameIntent";
    private RecyclerView rankingList;
    private NiceSpinner year, seasonType;
    private TextView toolBar, backButton, rank, name, win, lose;
    /**
     * The current season and year; both go into the request URL, so each must hold a value before
     * getRankingLisfromServer runs.
     */
    private String selectedSeason, selectedYear;
    private WebserviceWrapper webserviceWrapper;
    private AppCustomLoader appCustomLoader;
    private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankings);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansBold = ConstantMethod.setCustomFont(Rankings.this, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(Rankings.this, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(Rankings.this, "OpenSans-Semibold.ttf");
        webserviceWrapper = new WebserviceWrapper(this, this);
        appCustomLoader = new AppCustomLoader();
        initViews();

    }

    /*
    * Inflate Views and call other methods for UI
    */
    private void initViews() {

        rankingList = (RecyclerView) findViewById(R.id.recycler_ranking_lists);
        toolBar = (TextView) findViewById(R.id.toolbarTitle);
        toolBar.setTypeface(fontOpenSansBold);
        backButton = (TextView) findViewById(R.id.textBack);
        backButton.setOnClickListener(this);
        rank = (TextView) findViewById(R.id.text_ranking);
        name = (TextView) findViewById(R.id.text_team_name);
        win = (TextView) findViewById(R.id.text_ranking_win);
        lose = (TextView) findViewById(R.id.text_ranking_lose);
        rank.setTypeface(fontOpenSansBold);
        name.setTypeface(fontOpenSansBold);
        win.setTypeface(fontOpenSansBold);
        lose.setTypeface(fontOpenSansBold);
        year = (NiceSpinner) findViewById(R.id.spinner_year);
        seasonType = (NiceSpinner) findViewById(R.id.spinner_category);

        if (getIntent() != null) {
            // Must come before setupViews, which branches on sportsName throughout.
            sportsName = getIntent().getStringExtra("SPORTS_NAME");
        }


        setupViews();
    }

    private void setupViews() {

        toolBar.setText(R.string.rankings);

        // Runs before the adapter is attached below, so the first ranking request is already sent
        // when the recycler view gets its adapter.
        createDataModelForSpinner();
        setupHeaderForNHL();
        RankingListForGameScoreAdapter rankingAdapter = new RankingListForGameScoreAdapter(Rankings.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Rankings.this);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(Rankings.this);
        builder.margin(32, 32);

        rankingList.setLayoutManager(linearLayoutManager);
        rankingList.addItemDecoration(builder.build());
        rankingList.setAdapter(rankingAdapter);
    }

    /**
     * Only NHL relabels the rank, win and lose columns; for other sports the labels from the
     * layout stay.
     */
    private void setupHeaderForNHL() {
        if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            rank.setText(R.string.no);
            win.setText(R.string.cr);
            lose.setText(R.string.dr);
        }
    }


    /*
    *   Fills the spinners and selects the first season and year of the current sport
    */
    private void createDataModelForSpinner() {
        createModelForYear();
        createModelForSeason();
        // The season array is empty when sportsName matches none of the four sports, and index 0
        // then throws, so a known sport is a precondition here.
        selectedSeason = getGameSportsArray()[0];

        // Year matching ignores case; the default year is the first entry of the same array the
        // year spinner was just filled from.
        if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())) {
            selectedYear = getResources().getStringArray(R.array.ncaambRankingYear)[0];
        } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            selectedYear = getResources().getStringArray(R.array.ncaawbRankingYear)[0];
        } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
            selectedYear = getResources().getStringArray(R.array.ncaaahRankingYear)[0];
        } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
            selectedYear = getResources().getStringArray(R.array.nhlRankingYear)[0];
        }

        // Sends the first request with the two defaults chosen above.
        fetchRankingList();
    }

    private void fetchRankingList() {
        getRankingLisfromServer();
    }

    /*
    * Dropdown List for Year
    */
    private void createModelForYear() {
        List<String> dataForYear = new LinkedList<>();
        // If no sport matches, the spinner gets the empty list created above.
        if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())) {
            dataForYear = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaambRankingYear)));
        } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            dataForYear = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaawbRankingYear)));
        } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
            dataForYear = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaaahRankingYear)));
        } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
            dataForYear = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.nhlRankingYear)));
        }
        year.attachDataSource(dataForYear);
        year.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        year.setTextColor(getResources().getColor(R.color.white));
        year.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces the year and refetches with the current season, so the
                // list follows both spinners.
                selectedYear = (String) parent.getItemAtPosition(position);
                fetchRankingList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String[] data = getResources().getStringArray(R.array.ncaambRankingYear);
                selectedYear = data[0];
            }
        });
    }

    /*
    * Dropdown List for Season Category
    */
    private void createModelForSeason() {

        String[] data = getGameSportsArray();

        List<String> dataForSeason = new LinkedList<>(Arrays.asList(data));
        seasonType.attachDataSource(dataForSeason);
        seasonType.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        seasonType.setTextColor(getResources().getColor(R.color.white));
        seasonType.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        seasonType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the season and refetches with the current year.
                selectedSeason = (String) parent.getItemAtPosition(position);
                fetchRankingList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String[] data = getGameSportsArray();
                selectedSeason = data[0];
            }
        });
    }

    /**
     * Returns the season choices for the sport; men's and women's NCAA basketball share one array.
     * Names that match no sport give an empty array, which callers still index at 0.
     */
    private String[] getGameSportsArray() {
        String[] data = {};
        if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
            data = getResources().getStringArray(R.array.NCAAMBWBRanking);
        } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            data = getResources().getStringArray(R.array.NCAAMHRanking);
        } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            data = getResources().getStringArray(R.array.NHLRanking);
        }
        return data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }

    /*
    * Fetch Ranking List
    */
    public void getRankingLisfromServer() {

        // Without a connection no loader is shown and nothing is sent, so a spinner change leaves
        // the list unchanged.
        if (ConstantMethod.isConnected(this)) {
            appCustomLoader.show(getFragmentManager(), getClass().getSimpleName());
            String url = "";
            // NCAA endpoints take season then year in the path, while NHL takes year then season:
            // for season S and year Y, the NCAA form ends in polls/S/Y/rankings.json and the NHL
            // form ends in seasons/Y/S/rankings.json.
            if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())) {
                url = "http://api.sportradar.us/ncaamb/production/v4/en/polls/" + selectedSeason + "/" + selectedYear + "/rankings.json?api_key=YOUR_NCAAMB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
                url = "http://api.sportradar.us/ncaawb-p3/polls/" + selectedSeason + "/" + selectedYear + "/rankings.json?api_key=YOUR_NCAAWB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                url = "http://api.sportradar.us/ncaamh-p3/polls/" + selectedSeason + "/" + selectedYear + "/rankings.json?api_key=YOUR_NCAAMH_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                url = "http://api.sportradar.us/nhl/production/v6/en/seasons/" + selectedYear + "/" + selectedSeason + "/rankings.json?api_key=YOUR_NHL_API_KEY";
            }

            // The response is requested as RankingsResponse, the type onResponse casts it to.
            new WebserviceWrapper(this, this).addOrCallRequestForSportsRadar(url, 0, null, RankingsResponse.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    @Override
    public void onResponse(String inMessage, Object response) {
        // Dismissed before the null check so the loader closes even when no data came back.
        appCustomLoader.dismiss();
        RankingsResponse rankingsResponse = (RankingsResponse) response;
        if (rankingsResponse != null) {
            processRankingResponse(rankingsResponse);
        }
    }

    @Override
    public void onErrorResponse(String inMessage, Exception inError, String reference) {
        appCustomLoader.dismiss();
        // Failures close the loader and only print the stack trace; the list keeps its previous
        // data.
        inError.printStackTrace();
    }

    private void processRankingResponse(RankingsResponse rankingsResponse) {

        // NHL responses are grouped by conference and division, so their teams are gathered into
        // one flat list first; other sports go to the adapter as received.
        if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {

            ArrayList<Team> teams = new ArrayList<>();

            // Conferences and each conference's division list must be non-null, since only the
            // divisions and their team lists are checked; null divisions and null or empty team
            // lists are skipped. Two conferences with two divisions of eight teams each give 32
            // teams, in conference-then-division order.
            for (Conference conference : rankingsResponse.getConferences())
                for (Division division : conference.getDivisions())
                    if (division != null && division.getTeams() != null && division.getTeams().size() > 0)
                        teams.addAll(division.getTeams());

            // The flat list is stored on the response so the adapter receives it along with the
            // rest of the response.
            rankingsResponse.setTeamsForNhl(teams);

            ((RankingListForGameScoreAdapter) rankingList.getAdapter()).updateData(rankingsResponse);
        } else {
            ((RankingListForGameScoreAdapter) rankingList.getAdapter()).updateData(rankingsResponse);
        }
        // Full refresh after the data swap so every row is redrawn.
        rankingList.getAdapter().notifyDataSetChanged();
    }
}
