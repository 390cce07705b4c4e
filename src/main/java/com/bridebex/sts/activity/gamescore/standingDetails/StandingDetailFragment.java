/*
 * Builds the standings screen: a TableView whose adapter is filled from a TableViewModel, plus a
 * search box and two spinners that feed a Filter, and optional pagination controls that drive a
 * Pagination object. Data is loaded first: onCreate reads the conference or division from the
 * arguments and pushes it into the model, creating the model early if needed. Later, onViewCreated
 * calls initViews, which wires the listeners and calls initializeTableView. That method reuses the
 * same model, so the rows loaded in onCreate reach the adapter. Pagination state exists only when
 * mPaginationEnabled is true, and the page-turn listener then updates the buttons and the details
 * text.
 */
package com.bridebex.sts.activity.gamescore.standingDetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewAdapter;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewListener;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewModel;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.tableview.TableView;
import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;
import com.bridebex.sts.tableview.filter.Filter;
import com.bridebex.sts.tableview.pagination.Pagination;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;

/**
 * Shows the standings table. It performs two main functions:
 * - it initializes the TableView adapter with the model obtained from the TableViewModel
 * - connects the table's filters and pagination controllers with the help of Filter and Pagination objects
 */
public class StandingDetailFragment extends Fragment {

    /**
     * When false, the pagination controls are hidden, their listeners are never attached, and
     * mPagination is never created.
     */
    private boolean mPaginationEnabled = false;

    private EditText searchField;
    /**
     * Static, so it is shared by every instance of this fragment; it is overwritten from the
     * arguments in onCreate and again by both update methods.
     */
    public static String sportsName;
    private Spinner moodFilter;
    private Spinner genderFilter;
    private Spinner itemsPerPage;
    public TextView tablePaginationDetails;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public EditText pageNumberField;


    private TableViewModel mTableViewModel;
    private Filter mTableFilter;
    private Pagination mPagination;
    private AbstractTableAdapter mTableViewAdapter;
    private TableView mTableView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Last conference given to updateConferenceData; updateDivisionsData also sends it to the
     * model when the sport is a college one.
     */
    private Conference conference;
    /**
     * Last division given to updateDivisionsData; updateConferenceData also sends it to the model
     * when the sport is NHL.
     */
    private Division divisions;

    /**
     * Create a new instance of StandingDetailFragment.
     * @return A new instance of fragment StandingDetailFragment.
     */
    public static StandingDetailFragment newInstance(Conference conference, Division division, String sportsName) {
        StandingDetailFragment fragment = new StandingDetailFragment();
        // The values go into the arguments Bundle rather than fields so that they are still there
        // when the system recreates the fragment, because onCreate reads them back through
        // getArguments.
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, conference);
        args.putSerializable(ARG_PARAM2, division);
        args.putString(ARG_PARAM3, sportsName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view two parents.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Let's get TableView and initialize it's adapter
        initViews(view);
    }

    private void initViews(View view) {
        searchField = (EditText) view.findViewById(R.id.query_string);
        // The search filter is attached whether or not pagination is enabled.
        searchField.addTextChangedListener(mSearchTextWatcher);

        moodFilter = (Spinner) view.findViewById(R.id.mood_spinner);
        // The mood and gender spinners share one listener, which tells them apart by comparing the
        // parent view.
        moodFilter.setOnItemSelectedListener(mItemSelectionListener);

        genderFilter = (Spinner) view.findViewById(R.id.gender_spinner);
        genderFilter.setOnItemSelectedListener(mItemSelectionListener);

        // Looked up in both cases, but it gets its listener only when pagination is enabled.
        itemsPerPage = (Spinner) view.findViewById(R.id.items_per_page_spinner);

        View contentView = view.findViewById(R.id.table_test_container);

        previousButton = (ImageButton) view.findViewById(R.id.previous_button);
        nextButton = (ImageButton) view.findViewById(R.id.next_button);
        pageNumberField = (EditText) view.findViewById(R.id.page_number_text);
        tablePaginationDetails = (TextView) view.findViewById(R.id.table_details);

        // With pagination off, the buttons, page field and items spinner get no listeners, so the
        // UI never reaches the methods that use mPagination.
        if (mPaginationEnabled) {
            contentView.setVisibility(View.VISIBLE);

            // Add listeners
            itemsPerPage.setOnItemSelectedListener(onItemsPerPageSelectedListener);
            previousButton.setOnClickListener(mClickListener);
            nextButton.setOnClickListener(mClickListener);
            pageNumberField.addTextChangedListener(onPageTextChanged);
        } else {
            // GONE removes the container from layout, so it takes no space.
            contentView.setVisibility(View.GONE);
        }

        mTableView = (TableView) view.findViewById(R.id.tableview);
        // Must run after mTableView is assigned, because it sets the adapter and listener on that
        // view.
        initializeTableView();

        // The search field and the spinners filter the table either way. mPagination is non-null
        // only on the path below; every method that calls it requires pagination to be enabled.
        mTableFilter = new Filter(mTableView);
        if (mPaginationEnabled) {
            // Create a TableView Pagination instance and set the table view on which it will act
            mPagination = new Pagination<>(mTableView);

            // The listener reads mPagination, so it is registered only after mPagination has been
            // assigned.
            mPagination.setOnTableViewPageTurnedListener(onTableViewPageTurnedListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was created without newInstance; in that case
        // no data is loaded.
        if (getArguments() != null) {

            // The branch is chosen by the activity's static StandingDetails.sportsName, not by the
            // ARG_PARAM3 argument. College basketball and hockey load the conference, NHL loads
            // the division, and any other sport loads nothing.
            if (StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) || StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                Conference conferenceArg = (Conference) getArguments().getSerializable(ARG_PARAM1);
                Division divisionArg = (Division) getArguments().getSerializable(ARG_PARAM2);
                sportsName = getArguments().getString(ARG_PARAM3);
                // Runs before the view exists, so the model is created inside this call;
                // initializeTableView later finds it non-null and reuses it.
                updateConferenceData(conferenceArg, StandingDetails.sportsName);
            } else if (StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                Conference conferenceArg = (Conference) getArguments().getSerializable(ARG_PARAM1);
                Division divisionArg = (Division) getArguments().getSerializable(ARG_PARAM2);
                sportsName = getArguments().getString(ARG_PARAM3);
                // NHL standings come from the Division stored under ARG_PARAM2.
                updateDivisionsData(divisionArg, StandingDetails.sportsName);
            }

        }


    }

    /**
     * Create and set model for TableView
     */
    private void initializeTableView() {
        // Create TableView Model object
        if (mTableViewModel == null) {
            // The model is normally already built by the update call in onCreate; this covers
            // sports for which onCreate loaded nothing.
            mTableViewModel = new TableViewModel(getContext());
        }

        // Create TableView Adapter
        mTableViewAdapter = new TableViewAdapter(getContext(), mTableViewModel);

        mTableView.setAdapter(mTableViewAdapter);
        mTableView.setTableViewListener(new TableViewListener(mTableView));

        // Let's set datas of the TableView on the Adapter
        mTableViewAdapter.setAllItems(mTableViewModel.getColumnHeaderList(), mTableViewModel.getRowHeaderList(),
                mTableViewModel.getCellList());
    }

    /**
     * This method is used to filter the table items according to the search string
     * @param searchString string searched in the search filter
     */
    public void filterTable(String searchString) {
        // Relies on mTableFilter, which initViews creates, so calling this before onViewCreated
        // finds it null.
        mTableFilter.set(searchString);
    }

    /**
     * This method is used to filter the table by mood
     * @param mood mood value for the table to filter by
     */
    public void filterTableForMood(String mood) {
        mTableFilter.set(3, mood);
    }

    /**
     * This method is used to filter the table by gender
     * @param gender gender value for the table to filter by
     */
    public void filterTableForGender(String gender) {
        mTableFilter.set(4, gender);
    }

    public void nextTablePage() {
        // Requires mPagination, which exists only when mPaginationEnabled was true during
        // initViews; the pagination listeners that call these four methods are attached only in
        // that case.
        mPagination.nextPage();
    }

    public void previousTablePage() {
        mPagination.previousPage();
    }

    public void goToTablePage(int page) {
        mPagination.goToPage(page);
    }

    public void setTableItemsPerPage(int itemsPerPage) {
        mPagination.setItemsPerPage(itemsPerPage);
    }

    /**
     * ================================================================================
     * Filtering and Pagination listeners
     * ================================================================================
     */

    private AdapterView.OnItemSelectedListener mItemSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 never changes the filter, and choosing it later leaves the previous
            // filter in place. Example: the third entry gives position 2, so the string "2" is
            // sent to filterTableForMood or filterTableForGender.
            if (position > 0) {
                String filter = Integer.toString(position);

                if (parent == moodFilter) {
                    filterTableForMood(filter);
                } else if (parent == genderFilter) {
                    filterTableForGender(filter);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private AdapterView.OnItemSelectedListener onItemsPerPageSelectedListener = new AdapterView
            .OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Example: "All" leaves itemsPerPage at 0, and "10" gives 10; either value is passed
            // straight to Pagination.
            String itemsString = parent.getItemAtPosition(position).toString();
            int itemsPerPage = 0;

            // A switch on a String compares with equals, so the match is exact and case-sensitive.
            switch (itemsString) {
                case "All":
                    break;

                default:
                    // Every entry other than "All" must be a decimal integer for Integer.valueOf
                    // to accept it.
                    itemsPerPage = Integer.valueOf(parent.getItemAtPosition(position).toString());
                    break;
            }

            setTableItemsPerPage(itemsPerPage);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both buttons, which it tells apart by identity.
            if (v == previousButton) {
                previousTablePage();
            } else if (v == nextButton) {
                nextTablePage();
            }
        }
    };

    private TextWatcher onPageTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field goes to page 1 and is not parsed; typing "3" goes to page 3.
            int page = TextUtils.isEmpty(s) ? 1 : Integer.valueOf(String.valueOf(s));
            goToTablePage(page);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke, so the table is filtered again with the full current text
            // each time.
            filterTable(String.valueOf(s));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private Pagination.OnTableViewPageTurnedListener onTableViewPageTurnedListener = new Pagination
            .OnTableViewPageTurnedListener() {

        @Override
        public void onPageTurned(int numItems, int itemsStart, int itemsEnd) {
            // Page numbers are read back from mPagination after the turn; the callback supplies
            // only the item range.
            int currentPage = mPagination.getCurrentPage();
            int pageCount = mPagination.getPageCount();

            // Resets visibility
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            // Handle logic for the buttons
            if (currentPage == 1 && pageCount == 1) {
                // Both buttons are made visible first and then hidden case by case. Page 1 of 1
                // hides both, page 1 of 3 hides only previous, and page 3 of 3 hides only next.
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            }

            if (currentPage == 1) {
                previousButton.setVisibility(View.INVISIBLE);
            }

            if (currentPage == pageCount) {
                nextButton.setVisibility(View.INVISIBLE);
            }

            // Update pagination details
            tablePaginationDetails.setText(getString(R.string.table_pagination_details,
                    String.valueOf(currentPage), String.valueOf(itemsStart), String.valueOf(itemsEnd)));
        }
    };
    /**
     * Stores the conference, then updates the model according to the sport in
     * StandingDetails.sportsName. A college sport sends this conference to the model's conference
     * update, while NHL sends the stored divisions field to its division update.
     */
    public void updateConferenceData(Conference conference, String sportsName) {
        this.conference = conference;
        this.sportsName = StandingDetails.sportsName;
        // This is called from onCreate before any view exists, so the model is created here on
        // first use.
        if (mTableViewModel == null) {
            mTableViewModel = new TableViewModel(getContext());
        }
        if (StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) || StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            mTableViewModel.updateConferenceData(conference, StandingDetails.sportsName, true);
        } else if (StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            mTableViewModel.updateDivisionData(divisions, StandingDetails.sportsName, true);
        }
    }

    /**
     * Mirrors updateConferenceData: it stores the division, and the same sport test picks which
     * stored field goes to the model. A college sport therefore sends the conference field left by
     * an earlier updateConferenceData.
     */
    public void updateDivisionsData(Division divisions, String sportsName) {
        this.divisions = divisions;
        this.sportsName = StandingDetails.sportsName;
        if (mTableViewModel == null) {
            mTableViewModel = new TableViewModel(getContext());
        }
        if (StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) || StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            mTableViewModel.updateConferenceData(conference, StandingDetails.sportsName, true);
        } else if (StandingDetails.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            mTableViewModel.updateDivisionData(divisions, StandingDetails.sportsName, true);
        }
    }
}
