/*
 * Standings screen that reads the sport name from the launching intent, fills a year spinner and a
 * season spinner, and requests standings for the chosen pair from a remote address built for that
 * sport. onCreate loads the fonts and creates the loader, initViews finds the views and reads the
 * sport, and setupViews fills the spinners before it attaches the list adapter, the search box and
 * the hint. Filling the spinners also sends the first request, and each later spinner selection
 * stores the new value and requests again. onResponse hands a non-null StandingsResponse to the
 * list adapter, and typing in the search box filters that same adapter. The sport name is a static
 * field, so all instances of this screen share the value read most recently.
 */
package com.bridebex.sts.activity.gamescore.standingDetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.Spinner.NiceSpinner;
import com.bridebex.sts.adapter.list_adapter.StandingsConferencesListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.AppCustomLoader;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.sports_radar.standing.StandingsResponse;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 *     StandingsConferences shows the searchable standings list of conferences
 *     for the selected year and season.
 * </p>
 */

public class StandingsConferences extends BaseActivity implements View.OnClickListener,WebserviceResponse{
    private RecyclerView standingList;
    private TextView toolBar,backButton;
    private NiceSpinner year,seasonType;
    private EditText search;
    private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;
    /**
     * Static, so every instance of this screen shares it and each initViews call overwrites it. It
     * must be non-null before setupViews runs, because every sport check calls equalsIgnoreCase or
     * equals on it.
     */
    public static String sportsName;
    public static String SportsNameIntent="SportsNameIntent";

    private WebserviceWrapper webserviceWrapper;
    private AppCustomLoader appCustomLoader;

    /**
     * selectedYear and selectedSeason become path segments of the request address. They start at
     * the first entry of a resource array and change with each spinner selection.
     */
    private String selectedYear;
    private String selectedSeason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standings_conference);
        // Replaces the default transition with the right-to-left slide when this screen opens.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        // Only the bold face is used in this screen, on the toolbar title in initViews.
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(this, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(this, "OpenSans-Semibold.ttf");
        webserviceWrapper = new WebserviceWrapper(this, this);
        // One loader instance is shown and dismissed for every request this screen makes.
        appCustomLoader=new AppCustomLoader();
        initViews();
    }

    private void initViews() {
        standingList = (RecyclerView) findViewById(R.id.recycler_standings_lists);
        toolBar = (TextView) findViewById(R.id.toolbarTitle);
        toolBar.setTypeface(fontOpenSansBold);

        backButton=(TextView)findViewById(R.id.textBack);
        backButton.setOnClickListener(this);

        search=(EditText)findViewById(R.id.textSearchMain);

        year = (NiceSpinner) findViewById(R.id.spinner_year);
        seasonType = (NiceSpinner) findViewById(R.id.spinner_category);

        // The intent must carry SPORTS_NAME. getStringExtra returns null for a missing key, and
        // every sport check below dereferences sportsName.
        if (getIntent() != null) {
            sportsName=getIntent().getStringExtra("SPORTS_NAME");

        }
        setupViews();
    }

    /**
     * This method is used to initialize all views.
     */
    private void setupViews() {
        toolBar.setText(R.string.standings);
        // Runs before the adapter is attached, yet it already sends the first request.
        // processStandingResponse reads the adapter that is attached a few lines below.
        createDataModelForSpinner();
        StandingsConferencesListAdapter Adapter = new StandingsConferencesListAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        // Insets each divider by 32 at both ends.
        builder.margin(32, 32);
        standingList.setLayoutManager(layoutManager);
        standingList.addItemDecoration(builder.build()); //set divider to list
        standingList.setAdapter(Adapter);
        initializeSearch();
        setDivisionsOrConference();
    }

    /**
     * setDivisionsOrConference sets the search hint for the selected sport.
     */
    private void setDivisionsOrConference() {
        // equalsIgnoreCase ignores case, so lower-casing the enum name changes nothing: NHL, nhl
        // and Nhl all match. A sport outside these four keeps the hint set in the layout.
        if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name().toLowerCase())){
            search.setHint(R.string.search);
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name().toLowerCase())){
            search.setHint(R.string.search);
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name().toLowerCase())){
            search.setHint(R.string.search_divisions);
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name().toLowerCase())){
            search.setHint(R.string.search_conferences);
        }

    }

    /**
     * This method is use to initialize searchable list.
     */
    private void initializeSearch() {
        search.addTextChangedListener(new TextWatcher() {
                                           @Override
                                           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                           }

                                           @Override
                                           public void onTextChanged(CharSequence s, int start, int before, int count) {
                                               // Each keystroke passes the whole current text to
                                               // the adapter's Filter, so clearing the box passes
                                               // an empty string.
                                               StandingsConferencesListAdapter adapter1 = (StandingsConferencesListAdapter) standingList.getAdapter();
                                               adapter1.getFilter().filter(s.toString());
                                           }

                                           @Override
                                           public void afterTextChanged(Editable s) {

                                           }
                                       }
        );
    }

    /**
     * This method is used to create model for all spinners.
     */
    private void createDataModelForSpinner() {
        createModelForYear();
        createModelForSeason();
        // Every sport starts on the first entry of the single season array, which is also the
        // array the season spinner lists.
        selectedSeason=getResources().getStringArray(R.array.ncaambSeason)[0];
        // The initial year comes from the ranking-year arrays, while the year spinner lists the
        // standing-year arrays. If the sport matches none of the four names, selectedYear stays
        // null.
        if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())){
            selectedYear=getResources().getStringArray(R.array.ncaambRankingYear)[0];
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())){
            selectedYear=getResources().getStringArray(R.array.ncaawbRankingYear)[0];
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())){
            selectedYear=getResources().getStringArray(R.array.ncaaahRankingYear)[0];
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())){
            selectedYear=getResources().getStringArray(R.array.nhlRankingYear)[0];
        }
        // Sends the first request with these initial values, without waiting for a spinner
        // selection.
        fetchStandingList();
    }

    /**
     * This method is used to create data model for Year spinner.
     */
    private void createModelForYear(){
        // Starts empty, so a sport outside the four known names gets an empty year spinner. Each
        // branch copies the resource array into a LinkedList, which can be resized, unlike the
        // fixed-size list that Arrays.asList returns.
        List<String> yearList=new LinkedList<>();
        if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())){
            yearList = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaambStandingYear)));
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())){
            yearList=new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaawbStandingYear)));
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())){
            yearList=new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaaahStandingYear)));
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())){
            yearList=new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.nhlStandingYear)));
        }
        year.attachDataSource(yearList);
        year.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        year.setTextColor(getResources().getColor(R.color.white));
        year.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the label that was picked and requests again. Each selection therefore
                // shows the loader and makes one more network call.
                selectedYear= (String) adapterView.getItemAtPosition(i);
                fetchStandingList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                String []str=getResources().getStringArray(R.array.ncaambStandingYear);
                selectedYear=str[0];
            }
        });
    }

    /**
     * This method is used to fetch the standings list, also when Year or Season is changed from spinner.
     */
    private void fetchStandingList(){
        getStandingLisfromServer();
    }

    /**
     * This method is used to create data model for season type spinner.
     */
    private void createModelForSeason(){
        // Every sport gets its season labels from the same NCAAMB season array.
        List<String> seasonTypeList = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaambSeason)));
        seasonType.attachDataSource(seasonTypeList);
        seasonType.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        seasonType.setTextColor(getResources().getColor(R.color.white));
        seasonType.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        seasonType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedSeason = (String) adapterView.getItemAtPosition(i);
                fetchStandingList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                String []str=getResources().getStringArray(R.array.ncaambSeason);
                selectedSeason=str[0];
            }
        });
    }
    @Override
    public void onClick(View view) {
        // Only the back label registers this listener, so no other id is handled.
        switch(view.getId()){
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }

    /**
     *<p>
     *    webserive call for standings List
     *</p>
     */
    public void getStandingLisfromServer() {
        // Shown only when connected. It is dismissed only in onResponse and onErrorResponse.
        if (ConstantMethod.isConnected(StandingsConferences.this)) {
            appCustomLoader.show(getFragmentManager(), StandingsConferences.this.getClass().getSimpleName());
            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(StandingsConferences.this, StandingsConferences.this);
            // The address is chosen by an exact, case-sensitive match of sportsName against the
            // four enum names, unlike the case-insensitive checks elsewhere. Any other name sends
            // an empty address. For example, NHL with year 2023 and season REG gives a path ending
            // in seasons/2023/REG/standings.json. If there is no connection, nothing is sent and
            // no loader is shown.
            webserviceWrapper.addOrCallRequestForSportsRadar(
                    sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())?
                            "https://api.sportradar.us/ncaamb/production/v4/en/seasons/" + selectedYear + "/" + selectedSeason + "/standings.json?api_key=YOUR_SPORTRADAR_NCAAMB_KEY":
                            sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())?
                                    "https://api.sportradar.us/ncaawb-p3/seasontd/" + selectedYear + "/" +selectedSeason+"/standings.json?api_key=YOUR_SPORTRADAR_NCAAWB_KEY":
                                    sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())?
                                            "https://api.sportradar.us/ncaamh-p3/seasontd/" + selectedYear + "/" + selectedSeason+"/standings.json?api_key=YOUR_SPORTRADAR_NCAAMH_KEY":
                                            sportsName.equals(EnumConstants.GroupPosition.NHL.name())?
                                                    "https://api.sportradar.us/nhl/production/v6/en/seasons/" + selectedYear + "/" + selectedSeason+"/standings.json?api_key=YOUR_SPORTRADAR_NHL_KEY":"",
                    0,
                    null,
                    StandingsResponse.class,
                    StandingsConferences.this.getClass().getName(),
                    null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /**
     * This method is used to handle response of webservice response
     * @param serviceName webservice name
     * @param response webservice result
     */
    @Override
    public void onResponse(String serviceName, Object response) {
        // Dismisses the loader before the null check, so it closes even when no usable data
        // arrives.
        appCustomLoader.dismiss();
        // The cast relies on the wrapper delivering an instance of the StandingsResponse class
        // passed with the request.
        StandingsResponse standingsResponse = (StandingsResponse) response;
        if (standingsResponse != null) {
            processStandingResponse(standingsResponse);
        }
    }

    /**
     * This method is used to handle success response
     * @param standingsResponse StandingsResponse object
     */
    private void processStandingResponse(StandingsResponse standingsResponse) {
        StandingsConferencesListAdapter adapter=(StandingsConferencesListAdapter)standingList.getAdapter();
        // Hands the new standings to the adapter, then notifyDataSetChanged makes the list rebind
        // every visible row.
        adapter.updateData(standingsResponse);
        standingList.getAdapter().notifyDataSetChanged();
    }

    /**
     * This method is used to handle error during web service call.
     * @param serviceName webservice name
     * @param throwable failure reason
     * @param responseAsString error response text
     */
    @Override
    public void onErrorResponse(String serviceName, Exception throwable, String responseAsString) {
        appCustomLoader.dismiss();
        // On failure the error is only printed. The list keeps whatever it showed before.
        throwable.printStackTrace();
    }

    /**
     * StandingsModel holds a year and a season category.
     */
    public class StandingsModel{
        String year;
        String category;
        StandingsModel(String year, String category){
            this.year=year;
            this.category=category;
        }
    }
}
