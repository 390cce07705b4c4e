/*
 * Shows one game's team names, scores, clock and a statistics list for one category, built from a
 * GameDetailsResponse passed in the fragment arguments. newInstance stores the response and the
 * sport name in a Bundle, and onCreate reads them back. onViewCreated then binds the views and
 * runs setupViews, which creates the list adapter and, for NHL only, fills a category spinner.
 * Picking a spinner entry pushes the category into the adapter and redraws the list. Later
 * responses arrive through updateData, which refreshes the adapter and the header views and needs
 * the view to exist already.
 */
package com.bridebex.sts.fragment.gamescore;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.Spinner.NiceSpinner;
import com.bridebex.sts.adapter.list_adapter.GameStatisticsAdapter;
import com.bridebex.sts.constant.EnumConstants.GroupPosition;
import com.bridebex.sts.constant.EnumConstants.NHLStatisTicsCategory;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows the game statistics of a single game.
 * Use the {@link GameStatisticsV#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GameStatisticsV extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores the response and the sport name; onCreate must read with
     * the same keys.
     */
    private static final String ARG_PARAM2 = "param2";

    private GameDetailsResponse gameDetailsResponse;
    /**
     * Static, so every instance of this class shares one value; each onCreate with arguments
     * overwrites it, and setupViews, updateView and updateData all read it.
     */
    public static String sportsName;

    private TextView homeTeamName, awayTeamName;
    private NiceSpinner nhlCategory;
    private TextView homeScore, awayScore;
    private TextView time;
    private CardView HomeSpinnerConatainer;

    private RecyclerView gameStatisticsV;
    /**
     * Last label picked in the NHL spinner, kept with its spaces; only the form with spaces
     * removed is sent to the adapter.
     */
    private String selectedHomeCategory;

    public GameStatisticsV() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GameStatisticsV.
     */
    public static GameStatisticsV newInstance(GameDetailsResponse gameDetailsResponse, String sportsName) {
        GameStatisticsV fragment = new GameStatisticsV();
        Bundle args = new Bundle();
        // The response is stored as a Serializable, so the fragment can be recreated from its
        // arguments and onCreate can restore both fields.
        args.putSerializable(ARG_PARAM1, gameDetailsResponse);
        args.putString(ARG_PARAM2, sportsName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, gameDetailsResponse stays null and the static sportsName keeps
        // whatever an earlier instance stored.
        if (getArguments() != null) {
            gameDetailsResponse = (GameDetailsResponse) getArguments().getSerializable(ARG_PARAM1);
            sportsName = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_game_statistics_v, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound here before outside code calls updateData, since updateData
        // reads the adapter that setupViews attaches to the RecyclerView.
        initView(view);
    }

    private void initView(View view) {
        homeTeamName = view.findViewById(R.id.text_home_team_name);
        awayTeamName = view.findViewById(R.id.text_away_team_name);
        nhlCategory = view.findViewById(R.id.spinner_nhl_category);
        homeScore = view.findViewById(R.id.text_home_score);
        awayScore = view.findViewById(R.id.text_away_score);
        time = view.findViewById(R.id.text_time);
        HomeSpinnerConatainer = view.findViewById(R.id.card_home_spinner_container);
        gameStatisticsV = view.findViewById(R.id.recycler_game_statistics);
        setupViews();
    }

    private void setupViews() {

        // The adapter starts from the response held now and the total category; the spinner
        // listener and updateData later change it in place through casts on getAdapter().
        GameStatisticsAdapter adapter = new GameStatisticsAdapter(GameStatisticsV.this, gameDetailsResponse);
        adapter.updateCategory(NHLStatisTicsCategory.total.getValue());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getActivity());
        // Insets every divider between rows by 16 at each end.
        builder.margin(16, 16);

        gameStatisticsV.setLayoutManager(linearLayoutManager);
        gameStatisticsV.addItemDecoration(builder.build());
        gameStatisticsV.setAdapter(adapter);
        // The comparison ignores case, so both "nhl" and "NHL" show the spinner; any other sport
        // hides it, and the list keeps the total category.
        if(sportsName.equalsIgnoreCase(GroupPosition.NHL.name())){
            HomeSpinnerConatainer.setVisibility(View.VISIBLE);
            createInitialDataModelForSpinner();
        }else{
            HomeSpinnerConatainer.setVisibility(View.GONE);
        }
        // Header text is filled only when a response exists; with null it stays as the layout
        // defines it until updateData supplies one.
        if(gameDetailsResponse != null)
            updateView(gameDetailsResponse);

    }


    private void createInitialDataModelForSpinner() {

        createModelForNhlCategory();

    }

    private void createModelForNhlCategory() {
        // The resource array is copied into a LinkedList so the spinner gets a list of its own
        // rather than the fixed-size view that Arrays.asList returns.
        List<String> dataset = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.nhl_stats)));
        nhlCategory.attachDataSource(dataset);
        nhlCategory.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        nhlCategory.setTextColor(getResources().getColor(R.color.white));

        nhlCategory.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        nhlCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is read back from the spinner's own list, so the position indexes the
                // dataset attached above.
                selectedHomeCategory = (String) parent.getItemAtPosition(position);
                // Spaces are removed before the adapter sees the label, so an entry written as "A
                // B" reaches updateCategory as "AB"; notifyDataSetChanged then rebinds every row.
                if (gameStatisticsV.getAdapter() != null) {
                    ((GameStatisticsAdapter) gameStatisticsV.getAdapter()).updateCategory(selectedHomeCategory.replace(" ", ""));
                    gameStatisticsV.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing chosen, the first nhl_stats entry becomes the category and is
                // handled the same way as a real selection.
                String[] nhlStats = getResources().getStringArray(R.array.nhl_stats);
                selectedHomeCategory = nhlStats[0];
                if (gameStatisticsV.getAdapter() != null) {
                    ((GameStatisticsAdapter) gameStatisticsV.getAdapter()).updateCategory(selectedHomeCategory.replace(" ", ""));
                    gameStatisticsV.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Requires onViewCreated to have run, because the adapter is fetched from the RecyclerView;
     * unlike the constructor call in setupViews, this also passes sportsName to the adapter.
     */
    public void updateData(GameDetailsResponse gameDetailsResponse) {
        this.gameDetailsResponse = gameDetailsResponse;
        ((GameStatisticsAdapter) gameStatisticsV.getAdapter()).updateData(gameDetailsResponse, sportsName);
        gameStatisticsV.getAdapter().notifyDataSetChanged();
        updateView(gameDetailsResponse);
    }

    private void updateView(GameDetailsResponse gameDetailsResponse) {

        // The three NCAA group names show team aliases, NHL shows full names, and any other sport
        // leaves the team name views unchanged.
        if (sportsName.equalsIgnoreCase(GroupPosition.NCAAMB.name())
                || sportsName.equalsIgnoreCase(GroupPosition.NCAAWB.name())
                || sportsName.equalsIgnoreCase(GroupPosition.NCAAHockey.name())) {
            homeTeamName.setText(gameDetailsResponse.getHome().getAlias());
            awayTeamName.setText(gameDetailsResponse.getAway().getAlias());
        } else if (sportsName.equalsIgnoreCase(GroupPosition.NHL.name())) {
            homeTeamName.setText(gameDetailsResponse.getHome().getName());
            awayTeamName.setText(gameDetailsResponse.getAway().getName());
        }


        // Scores are set for every sport, whichever branch above ran; String.valueOf turns the
        // points into text whatever their type.
        homeScore.setText(String.valueOf(gameDetailsResponse.getHome().getPoints()));
        awayScore.setText(String.valueOf(gameDetailsResponse.getAway().getPoints()));
        // For example, half 2 and clock 05:30 give "Half:2 - 05:30"; the same "Half:" prefix is
        // used for every sport.
        String gameTime = "Half:" + gameDetailsResponse.getHalf() + " - " + gameDetailsResponse.getClock();
        time.setText(gameTime);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
