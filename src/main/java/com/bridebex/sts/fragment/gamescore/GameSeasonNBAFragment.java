/*
 * Shows basketball matches for one widget, filtered by a day the user picks. When the view is
 * created it requests the competitions, selects the first one, and then requests that
 * competition's matches. From the full match list it builds the subset dated on the selected day
 * and gives it to a new MatchListAdapter; the search box filters that adapter. The fields hold the
 * state shared across network callbacks, dialogs and clicks. Views are looked up in initValues, so
 * it must run before any request is sent, because every response handler writes to those views.
 */
package com.bridebex.sts.fragment.gamescore;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.WidgetDetailActivity;
import com.bridebex.sts.adapter.interfaces.RecyclerViewCallBack;
import com.bridebex.sts.adapter.list_adapter.MatchListAdapter;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.PlayerStatsObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.WidgetObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own click handler, list-cell callback, webservice response receiver and search-box
 * text watcher, so every one of those events comes back to this instance.
 */
public class GameSeasonNBAFragment extends Fragment implements View.OnClickListener, RecyclerViewCallBack,
        WebserviceResponse, TextWatcher {

    /**
     * selectedDate is built as year-month-day from unpadded numbers with a 1-based month.
     * selectedWidgetName is sent as widget_type in both requests.
     */
    String selectedDate, selectedCompetition, selectedWidgetName;
    View view, layoutDatePicker;
    DatePicker datepicker;
    RecyclerView seasonListView;
    TextView txtWeekTitle, txtSelectWeek, toolbarTitle, txtEmptyMsg;
    private Typeface fontSFUITextSemiBold;
    /**
     * competitionTitleList holds the server's competitions plus one trailing cancel entry.
     * matchesArray holds every match of the current competition, and selectedMatchArray holds only
     * the matches on selectedDate.
     */
    private ArrayList<PlayerStatsObject> competitionTitleList, matchesArray, selectedMatchArray;
    /**
     * Stays null until a matches response arrives and is nulled again by resetAllArray;
     * afterTextChanged checks for that.
     */
    MatchListAdapter matchListAdapter;

    /**
     * The widget name travels in the arguments under "widget_name", and onViewCreated reads it
     * back from there.
     */
    public static GameSeasonNBAFragment newInstance(String widgetName) {
        GameSeasonNBAFragment gameSeasonNBAFragment = new GameSeasonNBAFragment();
        Bundle args = new Bundle();
        args.putString("widget_name", widgetName);
        gameSeasonNBAFragment.setArguments(args);
        return gameSeasonNBAFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initValues looks up every child view through it.
        view = inflater.inflate(R.layout.fragment_game_season_nba, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // If the key is missing, selectedWidgetName stays null and is still sent as the widget
        // type.
        if (bundle.containsKey("widget_name")) {
            selectedWidgetName = bundle.getString("widget_name");
        }
        // Views must be bound before the competitions request, and datepicker must be set before
        // it is colorized on the next line.
        initValues();
        callApiGetCompetitions();
        ConstantMethod.colorizeDatePicker(getActivity(), datepicker);
    }

    private void initValues() {
        seasonListView = (RecyclerView) view.findViewById(R.id.seasonListView);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
        txtWeekTitle = (TextView) view.findViewById(R.id.txtWeekTitle);
        txtSelectWeek = (TextView) view.findViewById(R.id.txtSelectWeek);
        datepicker = (DatePicker) view.findViewById(R.id.datepicker);
        layoutDatePicker = view.findViewById(R.id.layoutDatePicker);
        txtEmptyMsg = (TextView) view.findViewById(R.id.txtEmptyMsg);
        EditText textSearchMain = (EditText) view.findViewById(R.id.textSearchMain);
        // Of the three TextWatcher methods, only afterTextChanged does anything.
        textSearchMain.addTextChangedListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
        txtSelectWeek.setOnClickListener(this);
        txtWeekTitle.setOnClickListener(this);
        view.findViewById(R.id.txtToday).setOnClickListener(this);
        view.findViewById(R.id.txtYesterday).setOnClickListener(this);
        view.findViewById(R.id.txtDone).setOnClickListener(this);
        // This font is applied only to the header of the competition dialog.
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        txtEmptyMsg.setVisibility(View.GONE);

        // Stops the picker's inner child views from taking focus.
        datepicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                ((GameScoreFragment)getParentFragment()).onBackPressed();
                break;
            case R.id.toolbarTitle:
                // Stays null until the competitions response arrives, so a tap before then does
                // nothing.
                if (competitionTitleList != null) {
                    setUpPromptForSeason();
                }
                break;
            case R.id.txtDone:
                layoutDatePicker.setVisibility(View.GONE);
                // DatePicker months are 0-based, hence the +1. A picker on March 5 returns month
                // 2, which gives "…-3-5". The list is rebuilt only here, on Done.
                selectedDate = datepicker.getYear() + "-" + (datepicker.getMonth()
                        + 1) + "-" + datepicker.getDayOfMonth();
                setSeasonDropDownData(selectedDate);
                createSelectedMatchDataList(selectedDate);
                break;
            case R.id.txtSelectWeek:
            case R.id.txtWeekTitle:
                // Toggles the picker panel. The final argument is false when showing it and true
                // when hiding it.
                if (layoutDatePicker.getVisibility() == View.GONE) {
                    layoutDatePicker.setVisibility(View.VISIBLE);
                    ConstantMethod.setAnimationToView(getActivity(), layoutDatePicker, false);
                } else {
                    layoutDatePicker.setVisibility(View.GONE);
                    ConstantMethod.setAnimationToView(getActivity(), layoutDatePicker, true);
                }
                break;
            case R.id.txtToday:
                Calendar calendar = Calendar.getInstance();
                // Moves only the picker to today; the list does not change until Done is pressed.
                datepicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
                break;
            case R.id.txtYesterday:
                Calendar calendarYesterday = Calendar.getInstance();
                // Calendar.add rolls back across month and year boundaries, so the first of a
                // month becomes the last day of the previous month.
                calendarYesterday.add(Calendar.DAY_OF_MONTH, -1);
                datepicker.init(calendarYesterday.get(Calendar.YEAR), calendarYesterday.get(Calendar.MONTH), calendarYesterday.get(Calendar.DAY_OF_MONTH), null);
                break;
        }
    }

    public void setSeasonDropDownData(String currentDate) {
        // The day and month go into the title view with a trailing dash, and the day name goes
        // into the other view.
        txtWeekTitle.setText(String.format("%s-", DateConstants.getDayMonthFromDate(currentDate)));
        txtSelectWeek.setText(DateConstants.getDayNameFromDate(currentDate));
    }

    private void createSelectedMatchDataList(String currentDate) {
        // A match is kept only when its parsed Date equals this one exactly, so both strings must
        // parse to the same instant through getDatefromServerDate.
        Date date = DateConstants.getDatefromServerDate(currentDate);
        // A fresh list is made on every call. When matchesArray is null the list stays empty and
        // the empty message is shown.
        selectedMatchArray = new ArrayList<>();
        if (matchesArray != null) {
            for (PlayerStatsObject playerStatsObjectItem : matchesArray) {
                Date iteratedDate = DateConstants.getDatefromServerDate(playerStatsObjectItem.getMatch_date());
                if (date.equals(iteratedDate)) {
                    selectedMatchArray.add(playerStatsObjectItem);
                }
            }
        }
        if (selectedMatchArray.size() == 0) {
            txtEmptyMsg.setVisibility(View.VISIBLE);
            seasonListView.setVisibility(View.GONE);
        } else {
            txtEmptyMsg.setVisibility(View.GONE);
            seasonListView.setVisibility(View.VISIBLE);
        }
        // The new adapter replaces the old one, so later search text filters only this day's
        // matches.
        matchListAdapter = new MatchListAdapter(getActivity(), selectedMatchArray, this);
        seasonListView.setAdapter(matchListAdapter);
    }

    private void setUpPromptForSeason() {
        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_prompt_list);
        dlg.setCanceledOnTouchOutside(true);
        Rect displayRectangle = new Rect();
        dlg.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The dialog takes 80% of the visible frame width; for example, a 1080 px frame gives 864
        // px. The height wraps its content.
        dlg.getWindow().setLayout((int) (displayRectangle.width() * .80f), WindowManager.LayoutParams.WRAP_CONTENT);
        TextView textPickerHeader = (TextView) dlg.findViewById(R.id.textPickerHeader);
        textPickerHeader.setTypeface(fontSFUITextSemiBold);
        ListView listCategory = (ListView) dlg.findViewById(R.id.listCategory);
        textPickerHeader.setText(getString(R.string.select_season));
        // getView is overridden to show each item's competition name. The cast assumes
        // spinner_style_list is a single TextView.
        ArrayAdapter dataAdapter = new ArrayAdapter<PlayerStatsObject>(getActivity(), R.layout.spinner_style_list, competitionTitleList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView txtSpinnerItem = (TextView) super.getView(position, convertView, parent);
                txtSpinnerItem.setText(getItem(position).getCompetition());
                txtSpinnerItem.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
                return txtSpinnerItem;
            }
        };
        listCategory.setAdapter(dataAdapter);
        listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last entry is the cancel item
                if (position != competitionTitleList.size() - 1) {
                    // Picking a real competition renames the toolbar and reloads matches, which
                    // resets the day to today.
                    selectedCompetition = competitionTitleList.get(position).getCompetition();
                    toolbarTitle.setText(selectedCompetition);
                    callApiGetMatches(selectedCompetition);
                }
                // The dialog is dismissed for every tap, the cancel entry included.
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    @Override
    public void onCellClicked(int cellPosition, Object Object) {
        // Cells report their PlayerStatsObject. The detail screen also receives the parent's
        // selected module name and the match.
        if (Object != null) {
            FragmentActivity activity = getActivity();
            PlayerStatsObject playerStatsObject = (PlayerStatsObject) Object;
            WidgetDetailActivity.openGameTrackerDetail(activity, playerStatsObject, ((GameScoreFragment) getParentFragment()).getSelectedModuleName(), playerStatsObject.getMatch());
        }
    }

    /* **************************************************************************
    *  Asynchronous Webservice to get competitions
    * ****************************************************************************/

    private void callApiGetCompetitions() {
        // Without a connection nothing is requested and no message is shown.
        if (ConstantMethod.isConnected(getActivity())) {
            WidgetObject widgetObject = new WidgetObject();
            widgetObject.setWidget_type(selectedWidgetName);
            // The sport is always "basketball" for this fragment.
            widgetObject.setSport("basketball");
            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(),
                    this);
            // "getCompetitions" is the request code that onResponse switches on. The class name is
            // passed along with the request.
            webserviceWrapper.addOrCallRequest("getCompetitions",
                    1,
                    widgetObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    private void callApiGetMatches(String competitionType) {
        if (ConstantMethod.isConnected(getActivity())) {
            WidgetObject widgetObject = new WidgetObject();
            // The country is always "USA", and the competition is the one currently chosen.
            widgetObject.setCountry("USA");
            widgetObject.setCompetition(competitionType);
            widgetObject.setWidget_type(selectedWidgetName);
            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(getActivity(), this);
            // The "getMatches" code sends the result to onResponseGetMatches.
            webserviceWrapper.addOrCallRequest("getMatches",
                    1,
                    widgetObject,
                    ResponseObject.class,
                    getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    @Override
    public void onErrorResponse(String requestCode, Exception error,
                                String errorMessage) {

    }

    @Override
    public void onResponse(String requestCode, Object response) {
        // A null response raises a generic error alert, and request codes not listed in the switch
        // are ignored.
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (requestCode) {
                case "getCompetitions":
                    onResponseGetCompetitions(responseObject);
                    break;
                case "getMatches":
                    onResponseGetMatches(responseObject);
                    break;
            }
        } else {
            AlertPopUP.showAlertCustom(getActivity(), null,
                    getString(R.string.ALT_ERROR_MESSAGE),
                    getString(R.string.ALT_OK), null, true, null);
        }
    }

    public void onResponseGetCompetitions(ResponseObject responseObject) {
        // The response's list is used in place and gets the cancel entry appended at its end,
        // which the dialog relies on to detect the last position.
        competitionTitleList = responseObject.getCompetition();
        if (competitionTitleList != null && competitionTitleList.size() > 0) {
            PlayerStatsObject cancelPSO = new PlayerStatsObject();
            cancelPSO.setCompetition(getString(R.string.cancel));
            competitionTitleList.add(cancelPSO);
            // The first competition is chosen automatically, which chains straight into the
            // matches request.
            selectedCompetition = competitionTitleList.get(0).getCompetition();
            toolbarTitle.setText(selectedCompetition);
            callApiGetMatches(selectedCompetition);
        } else {
            // When no competitions come back, an alert is shown whose OK handler navigates back
            // through the parent.
            AlertPopUP.showAlertCustom(getActivity(), null,
                    getString(R.string.empty_msg_widget_api_fails),
                    getString(R.string.ALT_OK), null, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((GameScoreFragment) getParentFragment()).onBackPressed();
                        }
                    });
        }
    }

    public void onResponseGetMatches(ResponseObject responseObject) {
        // Drops the previous matches and adapter before reading the new response. If this response
        // has no matches, the empty message replaces the list and an empty adapter is set.
        resetAllArray();
        ((GameScoreFragment) getParentFragment()).trackMixpanelMatchListEvent(selectedCompetition, selectedWidgetName);
        // The list comes straight from the response and is only filtered by date later.
        matchesArray = responseObject.getMatch();
        if (matchesArray != null && matchesArray.size() > 0) {
            Calendar calendar = Calendar.getInstance();
            // Today is formatted the same way as on Done. For example, the 9th day of the 0-based
            // month 0 gives "…-1-9".
            selectedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)
                    + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            // Today is parsed and turned back into a Calendar so the picker starts on the same day
            // the list shows.
            Date date = DateConstants.getDatefromServerDate(selectedDate);
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            datepicker.init(calDate.get(Calendar.YEAR), calDate.get(Calendar.MONTH),
                    calDate.get(Calendar.DAY_OF_MONTH), null);
            setSeasonDropDownData(selectedDate);
            createSelectedMatchDataList(selectedDate);
        } else {
            // With no matches an empty adapter is still set, so the list and the search box do not
            // keep the previous competition's matches.
            selectedMatchArray = new ArrayList<>();
            txtEmptyMsg.setVisibility(View.VISIBLE);
            seasonListView.setVisibility(View.GONE);
            matchListAdapter = new MatchListAdapter(getActivity(), selectedMatchArray, this);
            seasonListView.setAdapter(matchListAdapter);
        }
    }

    /**
     * Clearing the adapter means typing in the search box does nothing until the next adapter is
     * set.
     */
    public void resetAllArray() {
        matchesArray = null;
        selectedMatchArray = null;
        matchListAdapter = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filtering is handed to the adapter's Filter using the full text typed so far.
        if (matchListAdapter != null) {
            matchListAdapter.getFilter().filter(s.toString());
        }
    }
}
