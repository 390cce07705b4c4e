/*
 * Shows statistics for one game, each team with a name label, a category spinner and a table. The
 * game details and a sport name come in as arguments. sportsName is static, so every instance
 * shares it and it holds the last value set. Building the view fills both spinners from string
 * arrays and sets a starting category per side, and each spinner selection stores its category and
 * calls filterOnBasedOfCategory. updateData stores new game details and fills the team labels by
 * sport: aliases for NCAAMB, full names for NHL.
 */
package com.bridebex.sts.fragment.gamescore;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.Spinner.NiceSpinner;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewAdapter;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewListener;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewModel;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.tableview.TableView;
import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;
import com.bridebex.sts.tableview.filter.Filter;
import com.bridebex.sts.tableview.pagination.Pagination;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GameStatistics#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GameStatistics extends Fragment {
    /**
     * ARG_PARAM1 carries the serialized GameDetailsResponse and ARG_PARAM2 the sport name compared
     * in updateView.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so the value written by the latest onCreate is seen by every instance.
     */
    public static String sportsName;
    private GameDetailsResponse gameDetailsResponse;
    private TableViewModel AwayModel;
    private TableViewModel homeModel;
    private AbstractTableAdapter awayAdapter;
    private TableView awayTable;
    private TextView awayTeamName;
    private NiceSpinner away;
    private AbstractTableAdapter homeAdapter;
    private TableView homeTable;
    private TextView homeTeamName;
    private NiceSpinner home;
    /**
     * Category text per side, from the spinner selection or the defaults set in
     * createDataModelForSpinner.
     */
    private String selectedHomeCategory;
    private String selectedAwayCategory;
    private boolean mPaginationEnabled = false;
    private Pagination mPagination;
    private Filter mTableFilter;

    public GameStatistics() {

        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GameStatistics.
     */
    public static GameStatistics newInstance(GameDetailsResponse param1, String param2) {
        GameStatistics fragment = new GameStatistics();
        Bundle args = new Bundle();
        // putSerializable needs a Serializable value, so GameDetailsResponse must implement it to
        // be passed this way.
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, gameDetailsResponse stays null and sportsName keeps any value from an
        // earlier instance.
        if (getArguments() != null) {
            gameDetailsResponse = (GameDetailsResponse) getArguments().getSerializable(ARG_PARAM1);
            sportsName = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_game_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after inflation so findViewById can reach the labels, spinners and tables.
        initView(view);
    }

    private void initView(View view) {
        homeTeamName = (TextView) view.findViewById(R.id.text_home_team_name);
        awayTeamName = (TextView) view.findViewById(R.id.text_away_team_name);
        home = (NiceSpinner) view.findViewById(R.id.spinner_home);
        away = (NiceSpinner) view.findViewById(R.id.spinner_away);
        homeTable = (TableView) view.findViewById(R.id.tableview_home);
        awayTable = (TableView) view.findViewById(R.id.tableview_away);
        setupViews();
    }

    private void initializeHomeTableView() {
        // Create TableView Model class  to pass your data into the table
        if (homeModel == null) {
            homeModel = new TableViewModel(getContext());
        }
        // Create TableView Adapter
        homeAdapter = new TableViewAdapter(getContext(), homeModel);
        homeTable.setAdapter(homeAdapter);
        homeTable.setTableViewListener(new TableViewListener(homeTable));
        homeAdapter.setAllItems(homeModel.getColumnHeaderList(), homeModel.getRowHeaderList(), homeModel.getCellList());

    }

    private void initializeAwayTableView() {
        // Create TableView Model class  to pass your data into the table
        if (AwayModel == null) {
            AwayModel = new TableViewModel(getContext());
        }
        // Create TableView Adapter
        awayAdapter = new TableViewAdapter(getContext(), AwayModel);
        awayTable.setAdapter(awayAdapter);
        awayTable.setTableViewListener(new TableViewListener(awayTable));

        awayAdapter.setAllItems(AwayModel.getColumnHeaderList(), AwayModel.getRowHeaderList(), AwayModel.getCellList());
    }

    private void setupViews() {

        createDataModelForSpinner();
    }

    private void createDataModelForSpinner() {

        // Both spinners are built first; both categories are then set to the first entry of
        // R.array.nhl_stats, not to the first entry of either spinner's own array.
        createModelForHome();
        createModelForAway();

        selectedHomeCategory = getResources().getStringArray(R.array.nhl_stats)[0];
        selectedAwayCategory = getResources().getStringArray(R.array.nhl_stats)[0];
        filterOnBasedOfCategory();

    }

    /**
     * Create spinner data model for home selection
     */
    private void createModelForHome() {
        // The spinner gets a LinkedList copy of the array, so the list it holds is separate from
        // the resource array.
        List<String> cate = new LinkedList<String>();

        String[] categoryArray;
        categoryArray = getResources().getStringArray(R.array.ncaambStandingYear);
        cate.addAll(Arrays.asList(categoryArray));

        home.attachDataSource(cate);

        home.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        home.setTextColor(getResources().getColor(R.color.white));
        home.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // A selection stores the chosen string and filters again. onNothingSelected only falls
        // back to the array's first entry and does not filter.
        home.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedHomeCategory = (String) parent.getItemAtPosition(position);
                filterOnBasedOfCategory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String[] categoryArray = getResources().getStringArray(R.array.ncaambStandingYear);
                selectedHomeCategory = categoryArray[0];
            }
        });
    }

    /**
     * Create spinner data model for away selection
     */
    private void createModelForAway() {
        List<String> cate = new LinkedList<String>();

        String[] categoryArray;
        // The away spinner lists R.array.ncaambSeason, while the home spinner lists
        // R.array.ncaambStandingYear.
        categoryArray = getResources().getStringArray(R.array.ncaambSeason);
        cate.addAll(Arrays.asList(categoryArray));


        away.attachDataSource(cate);

        away.setBackgroundColor(getResources().getColor(R.color.colorAppBlue));
        away.setTextColor(getResources().getColor(R.color.white));
        away.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        away.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAwayCategory = (String) parent.getItemAtPosition(position);
                filterOnBasedOfCategory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String[] categoryArray = getResources().getStringArray(R.array.ncaambSeason);
                selectedAwayCategory = categoryArray[0];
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
     * Must be called after onViewCreated, because updateView writes to labels that initView looks
     * up.
     */
    public void updateData(GameDetailsResponse gameDetailsResponse) {
        this.gameDetailsResponse = gameDetailsResponse;
        updateView(gameDetailsResponse);

    }

    private void updateView(GameDetailsResponse gameDetailsResponse) {
        // sportsName is compared with enum constant names such as "NCAAMB" and "NHL"; any other
        // value leaves both labels unchanged.
        if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())) {
            homeTeamName.setText(gameDetailsResponse.getHome().getAlias());
            awayTeamName.setText(gameDetailsResponse.getAway().getAlias());
        } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            homeTeamName.setText(gameDetailsResponse.getHome().getName());
            awayTeamName.setText(gameDetailsResponse.getAway().getName());
        }

    }

    private void filterOnBasedOfCategory() {


    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
