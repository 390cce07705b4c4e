/*
 * Shows NFL matches for one widget, grouped by season and week. Once the view exists it requests
 * the competitions; the first competition is picked automatically and its matches are requested,
 * and each getMatches response rebuilds every list from scratch. matchesArray holds the full
 * response, matchesSortedArray the header and week rows shown in the week picker, and
 * selectedMatchArray the matches of the chosen season and week. The toolbar title opens a
 * competition picker, the week labels toggle the picker list, and the search box filters the match
 * list. Both lists report taps to onCellClicked, which tells them apart by whether the picker is
 * visible.
 */
package com.bridebex.sts.fragment.gamescore;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.WidgetDetailActivity;
import com.bridebex.sts.adapter.interfaces.RecyclerViewCallBack;
import com.bridebex.sts.adapter.list_adapter.MatchListAdapter;
import com.bridebex.sts.adapter.list_adapter.SeasonWeekListAdapter;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.PlayerStatsObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.WidgetObject;

import java.util.ArrayList;

public class GameSeasonNFLFragment extends Fragment implements View.OnClickListener, RecyclerViewCallBack,
        WebserviceResponse, TextWatcher {

    /**
     * Root view kept from onCreateView so initValues can look up its children.
     */
    View view;

    String selectedWidgetName, selectedCompetition;
    TextView toolbarTitle,txtWeekTitle, txtSelectWeek,txtEmptyMsg;

    /**
     * competitionTitleList is the server's competition list with a trailing cancel entry added in
     * onResponseGetCompetitions.
     */
    private ArrayList<PlayerStatsObject> matchesArray, competitionTitleList, matchesSortedArray,
            selectedMatchArray;

    /**
     * Distinct seasons in the order they first appear in matchesArray; built only while null, so
     * resetAllArray must clear it before new data arrives.
     */
    ArrayList<String> uniqueSeason;

    /**
     * Only its season and week are read, as the filter key for createSelectedMatchDataList.
     */
    PlayerStatsObject selectedMatchObject;

    RecyclerView seasonListView,seasonWeekSelecListView;

    MatchListAdapter matchListAdapter;
    SeasonWeekListAdapter seasonWeekListAdapter;

    private Typeface fontSFUITextSemiBold;

    /**
     * The widget name is stored under "widget_name", read back in onViewCreated, and sent as
     * widget_type in both requests.
     */
    public static GameSeasonNFLFragment newInstance(String selectedWidgetName) {
        GameSeasonNFLFragment fragment = new GameSeasonNFLFragment();
        Bundle args = new Bundle();
        args.putString("widget_name", selectedWidgetName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game_season_nfl, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without the key, selectedWidgetName stays null and the requests go out without a widget
        // type.
        if (bundle.containsKey("widget_name"))
            selectedWidgetName = bundle.getString("widget_name");

        // Views must be looked up before any request, because the responses write into
        // toolbarTitle, the labels and the lists.
        initValues();
        callApiGetCompetitions();

    }

    private void initValues() {
        seasonListView = (RecyclerView) view.findViewById(R.id.seasonListView);
        seasonWeekSelecListView = (RecyclerView) view.findViewById(R.id.seasonWeekSelecListView);

        toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
        txtSelectWeek = (TextView) view.findViewById(R.id.txtSelectWeek);
        txtWeekTitle = (TextView) view.findViewById(R.id.txtWeekTitle);
        txtEmptyMsg = (TextView) view.findViewById(R.id.txtEmptyMsg);
        // Stays hidden until createSelectedMatchDataList finds no match for the selected week.
        txtEmptyMsg.setVisibility(View.GONE);

        EditText textSearchMain = (EditText) view.findViewById(R.id.textSearchMain);
        // The fragment is its own TextWatcher, and only afterTextChanged does anything.
        textSearchMain.addTextChangedListener(this);

        view.findViewById(R.id.btnBack).setOnClickListener(this);

        toolbarTitle.setOnClickListener(this);
        txtSelectWeek.setOnClickListener(this);
        txtWeekTitle.setOnClickListener(this);

        // Used only for the header of the competition dialog.
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");

    }

    private void bindSesonWeekList() {
        seasonWeekSelecListView.setVisibility(View.VISIBLE);
        // The adapter is built once per matches response; resetAllArray nulls it, so the first
        // open after new data binds the new matchesSortedArray.
        if (seasonWeekListAdapter == null) {
            seasonWeekListAdapter = new SeasonWeekListAdapter(getActivity(), matchesSortedArray, this);
            seasonWeekSelecListView.setAdapter(seasonWeekListAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                ((GameScoreFragment) getParentFragment()).onBackPressed();
                break;
            case R.id.toolbarTitle:
                setUpPromptForSeason();
                break;
            case R.id.txtSelectWeek:
            case R.id.txtWeekTitle:
                // GONE means the picker is closed: open it with an up arrow and animation flag
                // false, otherwise close it with a down arrow and flag true.
                if (seasonWeekSelecListView.getVisibility() == View.GONE) {
                    txtSelectWeek.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                    bindSesonWeekList();
                    ConstantMethod.setAnimationToView(getActivity(), seasonWeekSelecListView, false);
                } else {
                    txtSelectWeek.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                    seasonWeekSelecListView.setVisibility(View.GONE);
                    ConstantMethod.setAnimationToView(getActivity(), seasonWeekSelecListView, true);
                }
                break;
        }
    }

    /**
     * Example: season "2017", week "5" shows "2017 - " then "5".
     */
    public void setSeasonDropDownData(PlayerStatsObject matchObject) {
        txtWeekTitle.setText(matchObject.getSeason() + " - ");
        txtSelectWeek.setText(matchObject.getWeek());
    }

    private void createSelectedMatchDataList() {

        selectedMatchArray = new ArrayList<>();

        // A match is kept only when both its season and its week equal those of
        // selectedMatchObject. With an empty matchesArray the loop never reads
        // selectedMatchObject.
        for (PlayerStatsObject object : matchesArray) {
            if (selectedMatchObject.getSeason().equals(object.getSeason())) {
                if (selectedMatchObject.getWeek().equals(object.getWeek())) {
                    selectedMatchArray.add(object);
                }
            }
        }

        // Choosing a week always closes the picker, whatever the result.
        seasonWeekSelecListView.setVisibility(View.GONE);

        if(selectedMatchArray.size()==0){
            txtEmptyMsg.setVisibility(View.VISIBLE);
            seasonListView.setVisibility(View.GONE);
        }else {
            txtEmptyMsg.setVisibility(View.GONE);
            seasonListView.setVisibility(View.VISIBLE);
        }

        // A new adapter is bound on every selection, so the list shows exactly the filtered
        // matches.
        matchListAdapter = new MatchListAdapter(getActivity(), selectedMatchArray, this);
        seasonListView.setAdapter(matchListAdapter);
    }

    /**
     * Example: matches (S1,W1), (S1,W1), (S1,W2), (S2,W1) give uniqueSeason [S1, S2] and rows
     * [header S1, S1/W1, S1/W2, header S2, S2/W1]. Each week row is the first match seen for that
     * season and week. Header rows are new objects carrying only the season and is_header.
     */
    private void createWeekList() {

        if (uniqueSeason == null) {
            uniqueSeason = new ArrayList<>();
            for (PlayerStatsObject match : matchesArray) {
                if (!uniqueSeason.contains(match.getSeason())) {
                    uniqueSeason.add(match.getSeason());
                }
            }
        }

        matchesSortedArray = new ArrayList<>();
        ArrayList<String> weekList = new ArrayList<String>();
        for (String item : uniqueSeason) {
            // Makes sure the header is added once, just before the first match of that season.
            boolean isfirst = false;
            // weekList restarts per season, so the same week number in two seasons gets a row in
            // each.
            weekList = new ArrayList<String>();
            for (PlayerStatsObject match : matchesArray) {
                if (match.getSeason().equals(item)) {
                    if (!isfirst) {
                        PlayerStatsObject playerMatch = new PlayerStatsObject();
                        playerMatch.setSeason(item);
                        playerMatch.setIs_header(true);
                        matchesSortedArray.add(playerMatch);
                        isfirst = true;
                    }
                    if (!weekList.contains(match.getWeek())) {
                        weekList.add(match.getWeek());
                        matchesSortedArray.add(match);
                    }
                }
            }
        }
    }

    private void setUpPromptForSeason() {

        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_prompt_list);
        dlg.setCanceledOnTouchOutside(true);
        // width
        Rect displayRectangle = new Rect();
        Window window = dlg.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Dialog width is 80% of the visible display frame, e.g. 1080 px gives 864 px; the height
        // wraps its content.
        dlg.getWindow().setLayout((int) (displayRectangle.width() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textPickerHeader = (TextView) dlg.findViewById(R.id.textPickerHeader);
        textPickerHeader.setTypeface(fontSFUITextSemiBold);
        ListView listCategory = (ListView) dlg.findViewById(R.id.listCategory);
        textPickerHeader.setText(getString(R.string.select_season));

        listCategory.setAdapter(new ArrayAdapter<PlayerStatsObject>(getActivity(),
                R.layout.spinner_style_list, competitionTitleList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                // Each row, the cancel entry included, shows only the competition name.
                v.setText(getItem(position).getCompetition());
                v.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
                return v;
            }
        });
        listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last entry is the cancel item
                if (position != (competitionTitleList.size() - 1)) {
                    // Picking a competition triggers a fresh matches request, which resets and
                    // rebuilds all lists.
                    selectedCompetition = competitionTitleList.get(position).getCompetition();
                    toolbarTitle.setText(selectedCompetition);
                    callApiGetMatches(selectedCompetition);
                }
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    @Override
    public void onCellClicked(int position, Object object) {
        // A visible picker means the tap came from a week row, which becomes the new selection;
        // otherwise it came from the match list and opens the detail screen with the parent's
        // module name.
        if (seasonWeekSelecListView.getVisibility() == View.GONE) {
            WidgetDetailActivity.openGameTrackerDetail(getActivity(),((PlayerStatsObject)object),((GameScoreFragment) getParentFragment()).getSelectedModuleName(),
                    ((PlayerStatsObject)object).getMatch());
        } else {
            seasonWeekSelecListView.setVisibility(View.GONE);
            PlayerStatsObject matchObject = (PlayerStatsObject) object;
            selectedMatchObject = matchObject;
            setSeasonDropDownData(matchObject);
            createSelectedMatchDataList();
        }
    }

    private void callApiGetCompetitions() {
        // Without a connection nothing is sent and no response callback follows.
        if (ConstantMethod.isConnected(getActivity())) {
            WidgetObject wsCall = new WidgetObject();
            wsCall.setWidget_type(selectedWidgetName);
            wsCall.setSport("nfl");

            // "getCompetitions" also serves as the key onResponse switches on.
            new WebserviceWrapper(getActivity(), this).addOrCallRequest("getCompetitions", 1,
                    wsCall, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    private void callApiGetMatches(String association) {
        if (ConstantMethod.isConnected(getActivity())) {

            WidgetObject wsCall = new WidgetObject();
            // Country is fixed to "USA"; the competition comes from the caller.
            wsCall.setCountry("USA");
            wsCall.setCompetition(association);
            wsCall.setWidget_type(selectedWidgetName);

            new WebserviceWrapper(getActivity(), this).addOrCallRequest("getMatches", 1,
                    wsCall, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    @Override
    public void onResponse(String methodName, Object reponseObject) {
        // A null response shows a generic error alert; method names other than the two handled are
        // ignored.
        if (reponseObject != null) {
            ResponseObject responseObject = (ResponseObject) reponseObject;
            switch (methodName) {
                case "getCompetitions":
                    onResponseGetCompetitions(responseObject);
                    break;
                case "getMatches":
                    onResponseGetMatches(responseObject);
                    break;
            }
        } else {
            AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                    getString(R.string.ALT_OK), null, true, null);
        }
    }

    public void onResponseGetCompetitions(ResponseObject responseObject) {
        // The list is taken from the response and the cancel entry is appended to it directly.
        competitionTitleList = responseObject.getCompetition();
        // With a null or empty list no cancel entry is added, the title keeps its text and no
        // matches are requested.
        if (competitionTitleList != null && competitionTitleList.size() > 0) {
            PlayerStatsObject playerStatsObject = new PlayerStatsObject();
            playerStatsObject.setCompetition(getString(R.string.cancel));
            competitionTitleList.add(playerStatsObject);
            // Index 0 is a real competition here, since the cancel entry went on the end.
            selectedCompetition = competitionTitleList.get(0).getCompetition();
            toolbarTitle.setText(selectedCompetition);
            callApiGetMatches(selectedCompetition);
        }

    }

    public void onResponseGetMatches(ResponseObject responseObject) {
        // Clearing first is required: createWeekList only rebuilds uniqueSeason when it is null,
        // and bindSesonWeekList only binds when the adapter is null.
        resetAllArray();

        ((GameScoreFragment) getParentFragment()).trackMixpanelMatchListEvent(selectedCompetition, selectedWidgetName);

        matchesArray = responseObject.getMatch();
        if (matchesArray != null && matchesArray.size() > 0) {
            // The first match decides which season and week are shown initially; a null or empty
            // list shows the empty message with empty season, week and match lists.
            selectedMatchObject = matchesArray.get(0);
            createWeekList();
            setSeasonDropDownData(selectedMatchObject);
            createSelectedMatchDataList();
        } else {
            // Empty lists give createSelectedMatchDataList and a later picker bind non-null lists
            // to work on.
            matchesArray = new ArrayList<>();
            matchesSortedArray = new ArrayList<>();
            txtWeekTitle.setText("");
            txtSelectWeek.setText("");
            txtSelectWeek.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            createSelectedMatchDataList();
        }
    }

    public void resetAllArray() {
        matchesArray = null;
        matchesSortedArray = null;
        selectedMatchArray = null;
        uniqueSeason = null;
        // With matchListAdapter null, search text is ignored until createSelectedMatchDataList
        // binds a new one.
        matchListAdapter = null;
        seasonWeekListAdapter = null;
    }

    @Override
    public void onErrorResponse(String methodName, Exception exception, String customMessage) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (matchListAdapter != null) {
            // The whole current text is passed to the adapter's filter on every edit.
            matchListAdapter.getFilter().filter(s.toString());
        }
    }
}
