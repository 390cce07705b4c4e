/*
 * Standings screen for divisions and conferences. It reads the sport name and the division and
 * conference lists from the launching intent and passes the lists to its list adapter. setupViews
 * fills the year and season spinners and sets their initial values but sends no request; requests
 * start only from the spinner listeners, through fetchStandingList. getStandingLisfromServer shows
 * a progress loader, builds the request address for the sport and records it in
 * latestStandingsRequest. Both callbacks compare their serviceName with that field, so only a
 * reply for the latest recorded address updates the list or closes the loader. Typing in the
 * search box filters the adapter.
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
import com.bridebex.sts.adapter.list_adapter.StandingsDivisionsListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.bridebex.sts.ws.model.sports_radar.standing.StandingsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 *     StandingsDivisions shows the searchable standings list of divisions and conferences
 *     passed in by the intent, for the selected year and season.
 * </p>
 */
public class StandingsDivisions extends BaseActivity implements View.OnClickListener,WebserviceResponse{
    private RecyclerView standingList;
    private TextView toolBar,backButton;
    private NiceSpinner year,seasonType;
    private EditText search;
    private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;
    /**
     * These empty defaults are replaced in initViews by whatever the intent extras hold.
     */
    private List<Division> divisionList=new ArrayList<>();
    private List<Conference> conferenceList=new ArrayList<>();
    /**
     * Static, so every instance of this screen shares it and each initViews call overwrites it.
     * Every sport check dereferences it, so it must be set before setupViews.
     */
    public static String sportsName;
    public static String SportsNameIntent="SportsNameIntent";

    private WebserviceWrapper webserviceWrapper;

    /**
     * Both values are path segments of the request address. The year starts at the first entry of
     * the sport's standing-year array.
     */
    private String selectedYear;
    private String selectedSeason;
    /** Address of the latest standings request; the callbacks get it as their serviceName. */
    private String latestStandingsRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standings_divisions);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(this, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(this, "OpenSans-Semibold.ttf");
        // Sets up the wrapper once, when the screen is created.
        webserviceWrapper = new WebserviceWrapper(this, this);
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

        // The intent must carry SPORTS_NAME, because getStringExtra returns null for a missing
        // key.
        if (getIntent() != null) {
            sportsName=getIntent().getStringExtra("SPORTS_NAME");
            // getSerializableExtra returns null for a missing key, so a missing list replaces the
            // empty default with null before the adapter receives it. The casts are unchecked: the
            // element types are not verified here.
            divisionList=(List<Division>)getIntent().getSerializableExtra("DIVISION_LIST");
            conferenceList=(List<Conference>)getIntent().getSerializableExtra("CONFERENCE_LIST");
        }
        setupViews();
    }
    /**
     * This method is used to initialize all views.
     */
    private void setupViews() {
        toolBar.setText(R.string.standings);
        // Only sets the initial year and season. No request is sent from here.
        createDataModelForSpinner();
        // The adapter starts from the lists passed in the intent; standings replies reach it later
        // through updateData.
        StandingsDivisionsListAdapter Adapter = new StandingsDivisionsListAdapter(this,divisionList,conferenceList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.margin(32, 32);
        standingList.setLayoutManager(layoutManager);
        standingList.addItemDecoration(builder.build()); //set divider to list
        standingList.setAdapter(Adapter);
        setDivisionsOrConference();
        initializeSearch();
    }

    /**
     * setDivisionsOrConference sets the search hint for the selected sport.
     */
    private void setDivisionsOrConference() {
        // Matching ignores case. NHL gets the divisions hint and the three college sports get the
        // conferences hint; any other name keeps the hint from the layout.
        if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())){
            search.setHint(R.string.search_conferences);
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())){
            search.setHint(R.string.search_conferences);
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())){
            search.setHint(R.string.search_conferences);
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())){
            search.setHint(R.string.search_divisions);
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
                                              StandingsDivisionsListAdapter adapter1 = (StandingsDivisionsListAdapter) standingList.getAdapter();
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
        // Every sport starts on the first entry of the shared season array.
        selectedSeason=getResources().getStringArray(R.array.ncaambSeason)[0];
        // The initial year is the first entry of the sport's own standing-year array, but the year
        // spinner always lists the NCAAMB array. If the sport matches none of the four names,
        // selectedYear stays null, and string concatenation writes null into the address.
        if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())){
            selectedYear=getResources().getStringArray(R.array.ncaambStandingYear)[0];
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())){
            selectedYear=getResources().getStringArray(R.array.ncaawbStandingYear)[0];
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())){
            selectedYear=getResources().getStringArray(R.array.ncaaahStandingYear)[0];
        }else if(sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())){
            selectedYear=getResources().getStringArray(R.array.nhlStandingYear)[0];
        }
    }

    /**
     * This method is used to create data model for Year spinner.
     */
    private void createModelForYear(){
        // Every sport gets the same year list here.
        List<String> yearList = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaambStandingYear)));
        year.attachDataSource(yearList);
        year.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        year.setTextColor(getResources().getColor(R.color.white));
        year.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the picked label and sends a new request, which shows the loader and
                // moves latestStandingsRequest to the new address.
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
     * This method is used to fetch the standings list when Year or Season is changed from spinner.
     */
    private void fetchStandingList(){
        getStandingLisfromServer();
    }

    /**
     * This method is used to create data model for season type spinner.
     */
    private void createModelForSeason(){
        List<String> seasonTypeList = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.ncaambSeason)));
        seasonType.attachDataSource(seasonTypeList);
        seasonType.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        seasonType.setTextColor(getResources().getColor(R.color.white));
        seasonType.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        seasonType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A season change likewise replaces latestStandingsRequest, so any reply still
                // pending for the previous season is ignored.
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
        // runOnUiThread runs the Runnable at once on the UI thread and otherwise posts it there,
        // so the loader appears whichever thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppProgressLoader.showInView(StandingsDivisions.this, "", true);
            }
        });
        // The loader is shown before this check. Without a connection it is dismissed here,
        // otherwise in onResponse and onErrorResponse.
        if (ConstantMethod.isConnected(StandingsDivisions.this)) {
            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(StandingsDivisions.this, StandingsDivisions.this);
            // Recorded before the call so the callbacks can match on it. The sport is matched
            // exactly and with case, unlike the checks elsewhere, and an unmatched sport records
            // an empty address. For example, NHL with year 2023 and season REG gives a path ending
            // in seasons/2023/REG/standings.json.
            latestStandingsRequest = sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())?
                            "https://api.sportradar.us/ncaamb/trial/v4/en/seasons/"+selectedYear+"/"+ selectedSeason+"/standings.json?api_key=YOUR_SPORTRADAR_NCAAMB_KEY":
                            sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())?
                                    "https://api.sportradar.us/ncaawb-t3/seasontd/" + selectedYear + "/" +selectedSeason+"/standings.json?api_key=YOUR_SPORTRADAR_NCAAWB_KEY":
                                    sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())?
                                            "https://api.sportradar.us/ncaamh-t3/seasontd/" + selectedYear + "/" + selectedSeason+"/standings.json?api_key=YOUR_SPORTRADAR_NCAAMH_KEY":
                                            sportsName.equals(EnumConstants.GroupPosition.NHL.name())?
                                                    "https://api.sportradar.us/nhl/trial/v6/en/seasons/" + selectedYear + "/" + selectedSeason+"/standings.json?api_key=YOUR_SPORTRADAR_NHL_KEY":"";
            // Sends exactly the recorded address, so this is the value the callbacks compare
            // against.
            webserviceWrapper.addOrCallRequestForSportsRadar(
                    latestStandingsRequest,
                    0,
                    null,
                    StandingsResponse.class,
                    StandingsDivisions.this.getClass().getName(),
                    null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Without a connection nothing is sent and latestStandingsRequest keeps its previous
            // value.
            AppProgressLoader.dismiss(StandingsDivisions.this);
        }
    }

    /**
     * This method is used to handle response of webservice response
     * @param serviceName webservice name
     * @param response webservice result
     */
    @Override
    public void onResponse(String serviceName, Object response) {
        // Drops any reply whose serviceName differs from the latest recorded address. Example: if
        // the user picks year A and then year B, and A's reply arrives after B's address was
        // recorded, that reply is ignored and the loader stays until B's reply. The field is null
        // only while no request has been sent.
        if (latestStandingsRequest == null || !latestStandingsRequest.equals(serviceName)) {
            return;
        }
        // Closes the loader before the null check, so an empty reply for the latest address still
        // ends the loading state.
        AppProgressLoader.dismiss(StandingsDivisions.this);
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
        StandingsDivisionsListAdapter adapter=(StandingsDivisionsListAdapter)standingList.getAdapter();
        // Hands the reply to the adapter, and notifyDataSetChanged then rebinds every visible row.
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
        // Only an error for the latest address closes the loader. An error from an earlier request
        // leaves the loader showing for the current one, but every error's stack trace is printed.
        if (latestStandingsRequest != null && latestStandingsRequest.equals(serviceName)) {
            AppProgressLoader.dismiss(StandingsDivisions.this);
        }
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
