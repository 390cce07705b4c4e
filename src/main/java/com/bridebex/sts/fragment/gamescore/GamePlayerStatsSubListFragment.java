/*
 * Shows one team's players for a chosen season, with a search box that filters the list.
 * onViewCreated reads the team name from the arguments, binds the views and, when online, requests
 * that team's players. The first response builds the season choices once, makes the first season
 * found in the data the selection, and fills the list with that season's players. Tapping the
 * season label opens a picker whose choice re-filters the list, and typing filters the current
 * adapter. Tapping a row opens a detail screen, while back navigation and event tracking go
 * through the enclosing GameScoreFragment.
 */
package com.bridebex.sts.fragment.gamescore;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.WidgetDetailActivity;
import com.bridebex.sts.adapter.interfaces.RecyclerViewCallBack;
import com.bridebex.sts.adapter.list_adapter.PlayerSeasonListAdapter;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.WidgetPredicate;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.PlayerStatsObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.WidgetObject;

import java.util.ArrayList;

public class GamePlayerStatsSubListFragment extends Fragment implements View.OnClickListener, RecyclerViewCallBack,
        WebserviceResponse, TextWatcher {
    View view;
    /**
     * Players of the selected season. It is replaced wholesale each time createPlayerList runs and
     * is handed to a fresh adapter.
     */
    ArrayList<PlayerStatsObject> selectedPlayersArray;
    RecyclerView seasonListView;
    PlayerSeasonListAdapter playerSeasonListAdapter;
    TextView txtSeason;
    /**
     * Picker entries: three season labels followed by a cancel entry that must stay last, since
     * the click handler treats the final index as cancel. It is null until the first player
     * response, which also keeps the picker from opening.
     */
    ArrayList<String> seasonTitleList;
    /**
     * Every player returned for the team; each season filter starts again from this full list.
     */
    ArrayList<PlayerStatsObject> playersArray;
    /**
     * seasonName starts empty, so until a season is set createPlayerList shows the empty message.
     */
    String teamName = "", seasonName = "";
    TextView txtEmptyMsg;
    private Typeface fontSFUITextSemiBold;

    /**
     * Stores the team name in the arguments under "team_name", the key onViewCreated reads back.
     */
    public static GamePlayerStatsSubListFragment newInstance(String teamName) {
        GamePlayerStatsSubListFragment fragment = new GamePlayerStatsSubListFragment();
        //make bundle send
        Bundle bundle = new Bundle();
        bundle.putString("team_name", teamName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_game_player_stats_sub_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments(); //receive bundle
        // A missing key leaves teamName as the empty string, which is then sent as the team in the
        // request and shown as the toolbar title.
        if (bundle.containsKey("team_name"))
            teamName = bundle.getString("team_name");
        // initValues must run before the request, because the response handler writes to the views
        // it looks up.
        initValues();
        this.callApiGetPlayerWidget();
    }

    /*
    * Method to initialize widgets here
    * */
    private void initValues() {
        seasonListView = (RecyclerView) view.findViewById(R.id.seasonListView);
        txtSeason = (TextView) view.findViewById(R.id.txtSeason);
        txtEmptyMsg = (TextView) view.findViewById(R.id.txtEmptyMsg);
        txtEmptyMsg.setVisibility(View.GONE);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        txtSeason.setOnClickListener(this);
        // Loaded once here because the picker header uses it each time the dialog is built.
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(),"SFUIText_Semibold.otf");
        ((EditText) view.findViewById(R.id.textSearchMain)).addTextChangedListener(this);
        ((TextView) view.findViewById(R.id.toolbarTitle)).setText(teamName);
    }

    /**
     * A new adapter is created on each call, so a filter applied earlier through afterTextChanged
     * was applied to the previous adapter.
     */
    private void bindPlayerStatsData() {
        playerSeasonListAdapter = new PlayerSeasonListAdapter(getActivity(), selectedPlayersArray, this);
        seasonListView.setAdapter(playerSeasonListAdapter);
    }

    private void createSeasonList() {

        // The first season that comes back becomes the initial selection; none gives an empty one.
        ArrayList<String> seasonModuleList = WidgetPredicate.getAllSeasonList(playersArray);

        // The null check builds the titles and sets the initial selection only once, so later
        // responses keep the season the user picked.
        if (seasonTitleList == null) {
            seasonTitleList = new ArrayList<>();
            // The picker offers these fixed labels, not the season values found in the player
            // data.
            seasonTitleList.add(getString(R.string.str_season_preseason));
            seasonTitleList.add(getString(R.string.str_season_regular));
            seasonTitleList.add(getString(R.string.str_season_post));
            seasonTitleList.add(getString(R.string.cancel));

            seasonName = seasonModuleList.isEmpty() ? "" : seasonModuleList.get(0);
            txtSeason.setText(seasonName);
        }
    }

    /**
     * An empty season name gives an empty list, and the empty message is shown instead of rows.
     * The adapter is rebuilt even when the list is empty.
     */
    private void createPlayerList(String selectedSeason){
        boolean validSelectedSeason = !selectedSeason.isEmpty();

        if(validSelectedSeason) {
            selectedPlayersArray = WidgetPredicate.getSeasonPlayersList(playersArray,selectedSeason);
        }else{
            selectedPlayersArray = new ArrayList<>();
        }

        // Both branches rebind, so an empty season clears the rows of the previous season instead
        // of leaving them on screen.
        if(selectedPlayersArray.size()==0) {
            txtEmptyMsg.setVisibility(View.VISIBLE);
            bindPlayerStatsData();
        } else{
            txtEmptyMsg.setVisibility(View.GONE);
            bindPlayerStatsData();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the season label use this fragment as their click listener;
        // other ids fall through.
        switch (v.getId()) {
            case R.id.btnBack:
                ((GameScoreFragment)getParentFragment()).removeCurrentFragment();
                break;
            case R.id.txtSeason:
                setUpPromptForSeason();
                break;
        }
    }

    private void setUpPromptForSeason() {
        // Before the first player response seasonTitleList is null, so a tap on the label does
        // nothing.
        if (seasonTitleList == null || seasonTitleList.size() == 0) {
            return;
        }
        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_prompt_list);
        dlg.setCanceledOnTouchOutside(true);

        Rect displayRectangle = new Rect();
        Window window = dlg.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The dialog width is 80% of the visible display frame (e.g. 1080 px gives 864 px), and
        // the height wraps the list.
        dlg.getWindow().setLayout((int) (displayRectangle.width() *
                0.8f), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView textPickerHeader = (TextView) dlg.findViewById(R.id.textPickerHeader);

        textPickerHeader.setTypeface(fontSFUITextSemiBold);
        ListView listCategory = (ListView) dlg.findViewById(R.id.listCategory);

        textPickerHeader.setText(R.string.select_season);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_style_list,
                seasonTitleList) {
            @Override
            public View getView(int pos, View cnvtView, ViewGroup prnt) {
                // Each row keeps the view from the base adapter, but its text is set from the list
                // and coloured app blue.
                TextView textView = (TextView) super.getView(pos, cnvtView, prnt);
                textView.setText(getItem(pos));
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
                return textView;
            }
        };
        listCategory.setAdapter(adapter);

        listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last entry is "cancel"
                if(position != seasonTitleList.size()-1){
                    // With the four entries, positions 0 to 2 select a season and re-filter the
                    // list, and position 3 only dismisses the dialog.
                    seasonName = seasonTitleList.get(position);
                    txtSeason.setText(seasonName);
                    createPlayerList(seasonName);
                }
                // The dialog closes on every tap, cancel included.
                dlg.dismiss();
            }
        });

        dlg.show();
    }

    @Override
    public void onCellClicked(int position, Object object) {
        // The cast relies on the adapter passing the tapped row's PlayerStatsObject.
        PlayerStatsObject playerStatsObjectData = (PlayerStatsObject) object;
        // The module name is the one the parent stored when the player stats list was opened.
        WidgetDetailActivity.openGameTrackerDetail(getActivity(), playerStatsObjectData,
                ((GameScoreFragment) getParentFragment()).getSelectedModuleName(),
                playerStatsObjectData.getPlayer());

    }

    /*
    * Method to call webservice here
    * */
    private void callApiGetPlayerWidget() {
        // With no connection no request is made, and the list stays empty without the empty
        // message.
        if (ConstantMethod.isConnected(getActivity())) {
            WidgetObject widgetObject = new WidgetObject();
            widgetObject.setTeam(teamName);
            // "getPlayers" is the id that onResponse switches on to route the result.
            new WebserviceWrapper(getActivity(), this).
                    addOrCallRequest("getPlayers", 1, widgetObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /*
    * Method to get response from web-service here
    * */
    @Override
    public void onResponse(String serviceID, Object response) {
        // A null response shows a generic error alert, and an unrecognised service id is ignored.
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (serviceID) {
                case "getPlayers":
                    onResponseGetPlayer(responseObject);
                    break;
            }
        } else {
            AlertPopUP.showAlertCustom(getActivity(), null,
                    getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
        }
    }

    public void onResponseGetPlayer(ResponseObject responseObjectData) {
        ((GameScoreFragment) getParentFragment()).trackMixpanelPlayerStatsPlayerListEvent(teamName);
        playersArray = responseObjectData.getPlayers();
        // A null player list leaves the screen as it was, with no empty message.
        if (playersArray != null) {
            createSeasonList();
            // createSeasonList sets seasonName on the first response, so it must run before this
            // call.
            createPlayerList(seasonName);
        }
    }

    @Override
    public void onErrorResponse(String serviceId, Exception error, String errorBody) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Before the first response no adapter exists, so typing is ignored.
        if (playerSeasonListAdapter != null) {
            playerSeasonListAdapter.getFilter().filter(s.toString());
        }
    }
}
