/*
 * Shows two player tables for one game, one per team, built from a GameDetailsResponse passed in
 * the fragment arguments. onViewCreated shows a progress loader, binds the views and runs
 * setupViews to set team names and, for NHL only, the two category spinners. It then builds the
 * home table and, chained from it, the away table, after which the loader is dismissed. Each table
 * pairs a TableViewModel with a TableViewAdapter and its own click listener. Spinner picks and
 * outside callers change the tables only through updateData, which rebuilds both from the response
 * and the two selected categories.
 */
package com.bridebex.sts.fragment.gamescore;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.Spinner.NiceSpinner;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewAdapter;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewModel;
import com.bridebex.sts.constant.EnumConstants.GroupPosition;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.tableview.TableView;
import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;
import com.bridebex.sts.tableview.filter.Filter;
import com.bridebex.sts.tableview.listener.ITableViewListener;
import com.bridebex.sts.tableview.pagination.Pagination;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows the player statistics of the home and away team of a game.
 * Use the {@link PlayerStatistics#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PlayerStatistics extends Fragment implements ITableViewListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys shared by newInstance and onCreate for the response and the sport name.
     */
    private static final String ARG_PARAM2 = "param2";


    private GameDetailsResponse gameDetailsResponse;
    /**
     * Static, so every instance of this class shares one value; each onCreate with arguments
     * overwrites it, and setupViews, updateData and updateView read it.
     */
    public static String sportsName;


    private NiceSpinner home, away;
    private TableView homeTable, awayTable;

    /**
     * Both start empty and stay empty for sports other than NHL, where no spinner sets them; for
     * NHL, createDataModelForSpinner sets both to the first nhl_stats entry.
     */
    private String selectedHomeCategory = "", selectedAwayCategory = "";
    private CardView homeSpinnerContainer;
    private CardView awaySpinnercontainer;
    private TextView homeTeamName, awayTeamName;


    /**
     * The models are fragment fields, so they outlive a recreated view; the initialize methods
     * reuse an existing model and create one only when it is null.
     */
    private TableViewModel homeModel;
    private TableViewModel awayModel;
    private AbstractTableAdapter homeAdapter;
    private AbstractTableAdapter awayAdapter;

    private Filter mTableFilter;
    private Pagination mPagination;

    /**
     * Passed to every model update as the pagination flag; it stays false in this class.
     */
    private boolean mPaginationEnabled = false;

    public PlayerStatistics() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param gameDetailsResponse The game details.
     * @param sportsName The sports name.
     * @return A new instance of fragment PlayerStatistics.
     */
    public static PlayerStatistics newInstance(GameDetailsResponse gameDetailsResponse, String sportsName) {
        PlayerStatistics fragment = new PlayerStatistics();
        Bundle args = new Bundle();
        // The response is stored as a Serializable, so onCreate can restore it when the fragment
        // is recreated from its arguments.
        args.putSerializable(ARG_PARAM1, gameDetailsResponse);
        args.putString(ARG_PARAM2, sportsName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, gameDetailsResponse stays null and the static sportsName keeps the
        // value from an earlier instance.
        if (getArguments() != null) {
            gameDetailsResponse = (GameDetailsResponse) getArguments().getSerializable(ARG_PARAM1);
            sportsName = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader shown here is dismissed at the end of initializeAwayTableView, so both tables
        // are built before it goes away.
        AppProgressLoader.showInView(getContext(), "", true);
        initView(view);
    }

    private void initView(View view) {

        homeTeamName = view.findViewById(R.id.text_home_team_name);
        awayTeamName = view.findViewById(R.id.text_away_team_name);
        home = view.findViewById(R.id.spinner_home);

        away = view.findViewById(R.id.spinner_away);
        homeTable = view.findViewById(R.id.tableview_home);
        awayTable = view.findViewById(R.id.tableview_away);
        homeSpinnerContainer = view.findViewById(R.id.home_spinner_container);
        awaySpinnercontainer = view.findViewById(R.id.away_spinner_container);

        // setupViews runs before the tables are built; on a first view homeModel and homeAdapter
        // are still null, so its updateData calls change no table and only leave the selected
        // categories for the initialize methods to read.
        setupViews();
        initializeHomeTableView();
    }

    private void initializeHomeTableView() {
        // An existing model is kept, while the adapter and the listener are always created anew.
        if (homeModel == null) {
            // Create TableView Model class  to group view models of TableView
            homeModel = new TableViewModel(getContext());
        }

        // Create TableView Adapter
        homeAdapter = new TableViewAdapter(getContext(), homeModel);
        // The model is filled before the adapter is attached and given its items, so setAllItems
        // below reads the lists for the current response and category.
        homeModel.updateHomeSatisticsData(gameDetailsResponse, sportsName, mPaginationEnabled, selectedHomeCategory);
        homeTable.setAdapter(homeAdapter);
        // Create listener
        HomePlayerListener homePlayerListener = new HomePlayerListener(getContext());
        homePlayerListener.setModel(homeModel);
        homeTable.setTableViewListener(homePlayerListener);

        // Load the data to the TableView
        homeAdapter.setAllItems(homeModel.getColumnHeaderList(), homeModel.getRowHeaderList(), homeModel.getCellList());
        // The away table is built only from here, so the home table is always set up first.
        initializeAwayTableView();
    }

    private void initializeAwayTableView() {
        if (awayModel == null) {
            // Create TableView Model class  to group view models of TableView
            awayModel = new TableViewModel(getContext());
        }

        // Create TableView Adapter
        awayAdapter = new TableViewAdapter(getContext(), awayModel);
        // Filled with the away side's data and category in the same order as the home table.
        awayModel.updateAwaySatisticsData(gameDetailsResponse, sportsName, mPaginationEnabled, selectedAwayCategory);
        awayTable.setAdapter(awayAdapter);
        // Create listener
        AwayPlayerListener awayPlayerListener = new AwayPlayerListener(getContext());
        // The away listener receives the away model through setModel, as the home listener
        // receives the home model.
        awayPlayerListener.setModel(awayModel);
        awayTable.setTableViewListener(awayPlayerListener);

        // Load the data to the TableView
        awayAdapter.setAllItems(awayModel.getColumnHeaderList(), awayModel.getRowHeaderList(), awayModel.getCellList());
        // Dismissed only after both tables have their items.
        AppProgressLoader.dismiss(getContext());
    }


    private void setupViews() {

        // The match ignores case; NHL shows both spinner containers and loads the category lists,
        // and other sports hide them and keep empty categories.
        if (sportsName.equalsIgnoreCase(GroupPosition.NHL.name())) {
            homeSpinnerContainer.setVisibility(View.VISIBLE);
            awaySpinnercontainer.setVisibility(View.VISIBLE);
            createDataModelForSpinner();
            // For NHL this refresh follows the two run inside createDataModelForSpinner; on a
            // first view all three leave the tables alone because they are not built yet.
            updateData(gameDetailsResponse); /*Only for NHL , this function is call.*/
        } else {
            homeSpinnerContainer.setVisibility(View.GONE);
            awaySpinnercontainer.setVisibility(View.GONE);
        }

        if (gameDetailsResponse != null)
            updateView(gameDetailsResponse);

    }

    private void createDataModelForSpinner() {
        // Both sides start from the first nhl_stats entry, matching the spinner's first item.
        selectedHomeCategory = getResources().getStringArray(R.array.nhl_stats)[0];
        selectedAwayCategory = getResources().getStringArray(R.array.nhl_stats)[0];
        createModelForHome();
        createModelForAway();
        // Each of these calls runs updateData, which refreshes both tables, not only the named
        // side.
        homeFilterOnBasedOfCategory(selectedHomeCategory);
        awayFilterOnBasedOfCategory(selectedAwayCategory);

    }

    private void createModelForHome() {
        home.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        home.setTextColor(getResources().getColor(R.color.white));
        home.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // A LinkedList copy gives the spinner its own list rather than the fixed-size view from
        // Arrays.asList.
        List<String> dataset = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.nhl_stats)));
        home.attachDataSource(dataset);
        home.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The field is set first because updateData reads the field, not the argument
                // passed on.
                selectedHomeCategory = (String) parent.getItemAtPosition(position);
                homeFilterOnBasedOfCategory(selectedHomeCategory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only resets the field; the table keeps its rows until the next updateData.
                String[] nhlStats = getResources().getStringArray(R.array.nhl_stats);
                selectedHomeCategory = nhlStats[0];
            }
        });
    }

    /**
     * Rebuilds both tables through updateData from the current selectedHomeCategory and
     * selectedAwayCategory fields.
     */
    private void homeFilterOnBasedOfCategory(String selectedHomeCategory) {
        updateData(gameDetailsResponse);
    }

    /**
     * As with the home side, an away change also rebuilds the home table.
     */
    private void awayFilterOnBasedOfCategory(String selectedAwayCategory) {
        updateData(gameDetailsResponse);
    }

    /**
     * Mirrors createModelForHome for the away spinner, writing selectedAwayCategory instead.
     */
    private void createModelForAway() {
        away.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        away.setTextColor(getResources().getColor(R.color.white));
        away.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        List<String> dataset = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.nhl_stats)));
        away.attachDataSource(dataset);
        away.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAwayCategory = (String) parent.getItemAtPosition(position);
                awayFilterOnBasedOfCategory(selectedAwayCategory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first nhl_stats entry without rebuilding the table.
                String[] nhlStats = getResources().getStringArray(R.array.nhl_stats);
                selectedAwayCategory = nhlStats[0];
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
     * Replaces the stored response, then refills each table whose model and adapter both exist; a
     * side not yet built is skipped. Spaces are removed from each category, so a label "A B"
     * reaches the model as "AB".
     */
    public void updateData(GameDetailsResponse gameDetailsResponse) {
        this.gameDetailsResponse = gameDetailsResponse;

        if (homeModel != null && homeAdapter != null) {
            homeModel.updateHomeSatisticsData(gameDetailsResponse, sportsName, mPaginationEnabled, selectedHomeCategory.replace(" ", ""));
            // The model is refilled before setAllItems reads its three lists, and
            // notifyDataSetChanged then redraws the table.
            homeAdapter.setAllItems(homeModel.getColumnHeaderList(), homeModel.getRowHeaderList(), homeModel.getCellList());
            homeAdapter.notifyDataSetChanged();
        }

        if (awayModel != null && awayAdapter != null) {
            awayModel.updateAwaySatisticsData(gameDetailsResponse, sportsName, mPaginationEnabled, selectedAwayCategory.replace(" ", ""));
            awayAdapter.setAllItems(awayModel.getColumnHeaderList(), awayModel.getRowHeaderList(), awayModel.getCellList());
            awayAdapter.notifyDataSetChanged();
        }
    }

    private void updateView(GameDetailsResponse gameDetailsResponse) {

        // The three NCAA group names show team aliases, NHL shows full names, and other sports
        // leave the name views as they are; no scores or clock are set here.
        if (sportsName.equalsIgnoreCase(GroupPosition.NCAAMB.name())
                || sportsName.equalsIgnoreCase(GroupPosition.NCAAWB.name())
                || sportsName.equalsIgnoreCase(GroupPosition.NCAAHockey.name())) {
            homeTeamName.setText(gameDetailsResponse.getHome().getAlias());
            awayTeamName.setText(gameDetailsResponse.getAway().getAlias());
        } else if (sportsName.equalsIgnoreCase(GroupPosition.NHL.name())) {
            homeTeamName.setText(gameDetailsResponse.getHome().getName());
            awayTeamName.setText(gameDetailsResponse.getAway().getName());
        }
    }


    /**
     * These callbacks satisfy ITableViewListener and do nothing; the tables in this fragment are
     * given HomePlayerListener and AwayPlayerListener instead.
     */
    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition, int rowPosition) {

    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition, int rowPosition) {

    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition) {

    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition) {

    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int rowPosition) {

    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int rowPosition) {

    }
}
