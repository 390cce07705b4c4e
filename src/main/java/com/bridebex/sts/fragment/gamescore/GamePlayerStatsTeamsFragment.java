/*
 * Lists teams for player stats, with a search box that filters them. When the view is created it
 * looks up its views and, if online, requests the teams for a fixed country and competition. The
 * response either fills a fresh adapter or shows the empty message. Tapping a team asks the
 * enclosing GameScoreFragment to open that team's player list, and the back button also goes
 * through the parent.
 */
package com.bridebex.sts.fragment.gamescore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.interfaces.RecyclerViewCallBack;
import com.bridebex.sts.adapter.list_adapter.PlayerStateListAdapter;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.PlayerStatsObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.WidgetObject;

import java.util.ArrayList;

public class GamePlayerStatsTeamsFragment extends Fragment implements View.OnClickListener, RecyclerViewCallBack, WebserviceResponse, TextWatcher {

    View view;
    /**
     * Teams from the response; null until one arrives.
     */
    ArrayList<PlayerStatsObject> playerStatsArray;
    RecyclerView playerStateListview;
    PlayerStateListAdapter playerStateListAdapter;
    TextView toolbarTitle, txtEmptyMsg;

    public static GamePlayerStatsTeamsFragment newInstance() {
        GamePlayerStatsTeamsFragment fragment = new GamePlayerStatsTeamsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game_player_stats_teams, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValues();
        callApiGetPlayerWidget();
    }

    private void initValues() {
        playerStateListview = (RecyclerView) view.findViewById(R.id.seasonListView);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
        txtEmptyMsg = (TextView) view.findViewById(R.id.txtEmptyMsg);
        txtEmptyMsg.setVisibility(View.GONE);
        ((EditText) view.findViewById(R.id.textSearchMain)).addTextChangedListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    private void bindPlayerStatsData() {
        playerStateListAdapter = new PlayerStateListAdapter(getActivity(), playerStatsArray, this);
        playerStateListview.setAdapter(playerStateListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                ((GameScoreFragment) getParentFragment()).onBackPressed();
                break;
        }
    }

    @Override
    public void onCellClicked(int position, Object object) {
        PlayerStatsObject playerStatsObject = (PlayerStatsObject) object;
        ((GameScoreFragment) getParentFragment()).openGamePlayerStatsSubList(playerStatsObject.getTeam());
    }

    /*
 * Method to call webservice here
 * */
    private void callApiGetPlayerWidget() {
        if (ConstantMethod.isConnected(getActivity())) {
            WidgetObject widgetObject = new WidgetObject();
            // Country and competition are fixed, so this screen only requests this one
            // competition's teams.
            widgetObject.setCountry("USA");
            widgetObject.setCompetition("NFL");
            // The id passed here is the one onResponse matches.
            new WebserviceWrapper(getActivity(), this).
                    addOrCallRequest("getTeamsForPlayerWidget", 1, widgetObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /*
* Method to get response from web-service here
* */
    @Override
    public void onResponse(String serviceID, Object response) {
        // A null response shows a generic error alert, and other service ids are ignored.
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (serviceID) {
                case "getTeamsForPlayerWidget":
                    onResponseGetPlayerStats(responseObject);
                    break;
            }
        } else {
            AlertPopUP.showAlertCustom(getActivity(), null,
                    getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
        }
    }

    public void onResponseGetPlayerStats(ResponseObject responseObject) {
        ((GameScoreFragment) getParentFragment()).trackMixpanelPlayerStatsTeamEvent("NFL");
        playerStatsArray = responseObject.getTeams();
        // A null or empty list shows the message without binding an adapter, so typing does
        // nothing until teams arrive.
        if (playerStatsArray != null && playerStatsArray.size() > 0) {
            txtEmptyMsg.setVisibility(View.GONE);
            bindPlayerStatsData();
        } else {
            txtEmptyMsg.setVisibility(View.VISIBLE);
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
        // Before a non-empty response there is no adapter, so the text is not applied.
        if (playerStateListAdapter != null) {
            playerStateListAdapter.getFilter().filter(s.toString());
        }
    }
}
