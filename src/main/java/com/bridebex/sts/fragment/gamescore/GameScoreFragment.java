/*
 * Hosts the score screens as child fragments in one frame, swapping them through the child
 * fragment manager and adding each to the back stack. It starts with the sports list and opens
 * season, team and player screens when its children ask. It keeps the module name chosen last, so
 * the player sub list can read it when a player is tapped. It also owns the Mixpanel instance
 * created with the view and sends the tracking events its children request, and each tracker does
 * nothing while that instance is null.
 */
package com.bridebex.sts.fragment.gamescore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GameScoreFragment extends Fragment {

    View view;
    GameSeasonNFLFragment gameSeasonFragment;
    GameSeasonNBAFragment gameSeasonNBLFragment;
    GameScoreListFragment gameScoreListFragment;
    FragmentTransaction fragmentTransaction;
    GamePlayerStatsTeamsFragment gamePlayerStatsListFragment;
    GamePlayerStatsSubListFragment gamePlayerStatsSubListFragment;
    /**
     * Set by the NFL, NBA and player stats openers and read by the player sub list when a row is
     * tapped. It is null before any of those openers runs.
     */
    String selectedModuleName;
    /**
     * Null until onViewCreated, which is why each tracking method checks it first.
     */
    public MixpanelAPI mixpanel;

    public static GameScoreFragment newInstance() {
        GameScoreFragment fragment = new GameScoreFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game_score, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the first screen opens, so taps in the sports list can already be
        // tracked.
        mixpanel = MixpanelAPI.getInstance(getActivity(),"YOUR_MIXPANEL_TOKEN");
        openGameScoreList(false);
    }

    public void onBackPressed() {
        removeCurrentFragment();
    }

    public String getSelectedModuleName() {
        return selectedModuleName;
    }

    public MixpanelAPI getMixpanel() {
        return mixpanel;
    }

    public void removeCurrentFragment() {
        // If entries remain, the top screen is popped; otherwise the sports list is shown again.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();

        } else {
            openGameScoreList(true);
        }
    }

    public void openGameScoreList(boolean isFromBack) {
        // The sports list fragment is created once and reused each time it is reopened.
        if (gameScoreListFragment == null) {
            gameScoreListFragment = GameScoreListFragment.newInstance();
        }
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.score_frame, gameScoreListFragment);
        // Each screen, the first included, goes onto the back stack, so popping returns to the
        // screen shown before it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void openGameSeasonsListNFL(String selectedModuleName, String selectedWidgetName) {
        // The tap is tracked with the widget name before the screen changes.
        setMixpanelEventOnListTap(selectedWidgetName);
        this.selectedModuleName = selectedModuleName;
        // A new season fragment is created on each call, unlike the reused sports list.
        gameSeasonFragment = GameSeasonNFLFragment.newInstance(selectedWidgetName);
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.score_frame, gameSeasonFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void openGameSeasonsListNBA(String selectedModuleName, String selectedWidgetName) {
        setMixpanelEventOnListTap(selectedWidgetName);
        this.selectedModuleName = selectedModuleName;
        gameSeasonNBLFragment = GameSeasonNBAFragment.newInstance(selectedWidgetName);
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.score_frame, gameSeasonNBLFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void openGamePlayerStatsList(String selectedModuleName) {
        // The player stats entry is tracked under a fixed widget name.
        setMixpanelEventOnListTap("Player Stats");
        this.selectedModuleName = selectedModuleName;
        gamePlayerStatsListFragment = GamePlayerStatsTeamsFragment.newInstance();
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.score_frame, gamePlayerStatsListFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void openGamePlayerStatsSubList(String teamName) {
        // Opened from the teams screen without touching selectedModuleName, so the value set by
        // openGamePlayerStatsList stays in effect.
        gamePlayerStatsSubListFragment = GamePlayerStatsSubListFragment.newInstance(teamName);
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.score_frame, gamePlayerStatsSubListFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void setMixpanelEventOnListTap(String widgetName){
        // When mixpanel is null nothing is sent; a JSON error is only printed, and that event is
        // dropped.
        if(mixpanel!=null) {
            JSONObject props = new JSONObject();
            try {
                props.put("Widget Type", widgetName);
                mixpanel.track("Accessed Widget", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void trackMixpanelMatchListEvent(String competition, String widgetTypeName){
        if(mixpanel!=null) {
            JSONObject props = new JSONObject();
            try {
                props.put("competition", competition);
                props.put("widget_type", widgetTypeName);
                mixpanel.track("Match List", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the teams screen with the competition it requested.
     */
    public void trackMixpanelPlayerStatsTeamEvent(String competition) {
        if (mixpanel != null) {
            JSONObject props = new JSONObject();
            try {
                props.put("competition", competition);
                mixpanel.track("Accessed Teams List", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the player sub list with its team name each time a players response arrives.
     */
    public void trackMixpanelPlayerStatsPlayerListEvent(String team) {
        if (mixpanel != null) {
            JSONObject props = new JSONObject();
            try {
                props.put("team", team);
                mixpanel.track("Accessed Players List", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
