/*
 * Lists the available sports, fetched page by page from the "GetAllSports" service, and returns
 * the one the user picked to the caller. The first page loads behind a full-screen loader. Each
 * pull on the refresh layout requests the next page, starting at the current list size, and new
 * items are appended to arraySports, which the adapter shares. A sport passed in by the caller is
 * pre-marked in the adapter's selection map, the search box filters the adapter, and going back
 * returns one entry from that map. showLoader and the two response callbacks switch between the
 * loading, empty and list states using the same rules.
 */
package com.bridebex.sts.activity.sts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.STSSportsSelectListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.SportsObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class STSSelectSportsActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse {


    /**
     * Loaded in onCreate before initView applies them.
     */
    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;

    //Bind Layout
    private EditText editSearchMain;
    private RecyclerView recyclerViewSports;
    /**
     * A pull in either direction calls onRefresh, which loads the next page instead of reloading.
     */
    private SwipyRefreshLayout swipeRefreshLayout;
    /**
     * The loader block (text plus animated dots) replaces the list and search bar during the first
     * load, and shows "no sports" when nothing came back.
     */
    private LinearLayout layoutSportsLoading;
    private FrameLayout layoutSearch;
    private TextView textLoadText;
    private DotsTextView textLoadDots;

    //Set sports list
    private ArrayList<SportsObject> arraySports = new ArrayList<>();

    //initialize classes
    private WebserviceWrapper webserviceWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sts_select_sports);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");

        // Results for this activity's requests arrive in onResponse or onErrorResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        initView(); //To Bind View
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under this class name, the tag getSports uses.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    /**
     * To Bind XML layout View for Local reference to it
     */
    private void initView() {
        setUpToolBar();//To UP Toolbar
        //Initialize layouts
        layoutSportsLoading = (LinearLayout) findViewById(R.id.layoutSportsLoading);
        layoutSearch = (FrameLayout) findViewById(R.id.layoutSearch);
        editSearchMain = (EditText) findViewById(R.id.editSearchMain);
        recyclerViewSports = (RecyclerView) findViewById(R.id.recyclerViewSports);
        swipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        textLoadText = (TextView) findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) findViewById(R.id.textLoadDots);
        // Routes pulls to onRefresh, which pages from arraySports.size().
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        editSearchMain.setTypeface(fontSFUITextRegular);


        // setUpLayout must run first; setUpViewInfo binds the adapter and starts the first
        // request.
        setUpLayout();//To UP Layout
        setUpViewInfo(); // To setup initial data

    }


    /**
     * Setup Toolbar Click Listener and Custom Fonts
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);
        TextView textTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);

        textTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);

        textTitle.setText(getString(R.string.SS_HEADER));
        textBack.setText(getString(R.string.SS_BACK));

        textBack.setOnClickListener(this);

    }


    /**
     * To setup View Layout, setting up drawables, height, width etc.
     */
    private void setUpLayout() {
        recyclerViewSports.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.colorAppGray)).sizeResId(R.dimen.d1dp).build());
        ConstantMethod.setCornerRadius(editSearchMain, Color.WHITE);//For Search Field Border

    }

    /**
     * To Setup View Info, setting adapters, setting data to fields etc.
     */
    private void setUpViewInfo() {

        // Built on the same arraySports list that responses append to. It is final so the text
        // watcher can capture it.
        final STSSportsSelectListAdapter sportsSelectListAdapter = new STSSportsSelectListAdapter(getActivity(), arraySports);
        // Extras are optional here; without a preselected sport the selection starts empty.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_selected_sports")) {
            SportsObject selectedSportObject = (SportsObject) getIntent().getExtras().getSerializable("bundle_selected_sports");
            if (selectedSportObject != null) {
                // The preselected sport is keyed by its id, so the matching row shows as selected
                // once the list loads.
                sportsSelectListAdapter.getArraySelectedSports().put(selectedSportObject.getId(), selectedSportObject);
            }
        }
        recyclerViewSports.setAdapter(sportsSelectListAdapter);
        recyclerViewSports.setHasFixedSize(true);
        // The first page starts at index 0 with the full-screen loader shown.
        getSports(0, true);
        editSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sportsSelectListAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        // The result extra is added only when something is selected; otherwise the caller still
        // gets RESULT_OK but no sport.
        if (((STSSportsSelectListAdapter) recyclerViewSports.getAdapter()).getArraySelectedSports() != null && ((STSSportsSelectListAdapter) recyclerViewSports.getAdapter()).getArraySelectedSports().size() > 0) {
            // Only one sport is returned. With several entries, which one comes first depends on
            // the map's iteration order.
            mIntent.putExtra("bundle_selected_sports", (Serializable) ((Map.Entry) ((STSSportsSelectListAdapter) recyclerViewSports.getAdapter()).getArraySelectedSports().entrySet().iterator().next()).getValue());
        }

        setResult(RESULT_OK, mIntent);
        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);

    }

    /**
     * To get all available sports
     */
    private void getSports(int startIndex, boolean isOpenProgress) {
        // When offline, the refresh spinner is stopped and an alert is shown. The loader is never
        // opened, so a first load leaves the layout as it was.
        if (ConstantMethod.isConnected(getActivity())) {
            if (isOpenProgress) {
                showLoader(true);
            }
            RequestObject requestObject = new RequestObject();

            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            // The service takes the offset as a string.
            requestObject.setStart_index(String.valueOf(startIndex));

            // "GetAllSports" is the name both response callbacks check.
            webserviceWrapper.addOrCallRequest("GetAllSports", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {

            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // The next page begins after the loaded items, e.g. with 20 sports loaded the request
        // sends start_index "20". The direction is ignored.
        getSports(arraySports.size(), false);

    }

    private void showLoader(boolean isToShow) {
        // true shows the loader and hides the list and search bar; false does the opposite.
        layoutSportsLoading.setVisibility(isToShow ? View.VISIBLE : View.GONE);
        // On hide, the text is preset to the no-sports message, which the empty-state branch later
        // reveals.
        textLoadText.setText(getString(isToShow ? R.string.STS_LOAD_SPORTS : R.string.STS_NO_SPORTS));
        textLoadText.setVisibility(isToShow ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(isToShow ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setVisibility(isToShow ? View.GONE : View.VISIBLE);
        layoutSearch.setVisibility(isToShow ? View.GONE : View.VISIBLE);
    }

    public void onResponse(final String requestName, Object response, Exception exception) {

    }

    @Override
    public void onResponse(String type, Object data) {
        // Computed before any append, so it means "this response is for the first page".
        boolean isEmpty = arraySports.size() == 0 && type.equalsIgnoreCase("GetAllSports");
        if (data != null) {
            ResponseObject responseObject = (ResponseObject) data;
            switch (type) {
                case "GetAllSports":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // A page is appended only when it has items; an empty page changes
                            // nothing, which the empty-state check below relies on.
                            if (responseObject.getData() != null && responseObject.getData().getArraySports() != null && responseObject.getData().getArraySports().size() > 0 && recyclerViewSports.getAdapter() instanceof STSSportsSelectListAdapter) {
                                arraySports.addAll(responseObject.getData().getArraySports());
                                ((STSSportsSelectListAdapter) recyclerViewSports.getAdapter()).setArrayDisplaySports(arraySports);
                            }
                            break;
                        case FAILED:

                            // A FAILED status shows a generic error alert and leaves the list
                            // unchanged.
                            AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);

                            break;
                    }
                    break;
            }
        }

        // An active spinner means this was a paging request, so only the spinner stops and the
        // visible list is left as it is.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // For a first load, the loader is hidden. If the list is still empty, the no-sports
            // message is shown without the dots and the list and search bar stay hidden.
            if (type.equalsIgnoreCase("GetAllSports")) {
                showLoader(false);
                if (isEmpty) {
                    if (arraySports.size() > 0) {
                        layoutSportsLoading.setVisibility(View.GONE);
                    } else {
                        swipeRefreshLayout.setVisibility(View.GONE);
                        layoutSearch.setVisibility(View.GONE);
                        layoutSportsLoading.setVisibility(View.VISIBLE);
                        textLoadText.setVisibility(View.VISIBLE);
                        textLoadDots.setVisibility(View.GONE);
                        textLoadText.setText(getString(R.string.STS_NO_SPORTS));
                    }
                }
            } else {
                // Any other request type only closes the progress loader.
                AppProgressLoader.dismiss(getActivity());
            }
        }
    }

    @Override
    public void onErrorResponse(String type, Exception error, String message) {

        // Applies the same state rules as onResponse on failure, but the error message is not
        // shown to the user.
        boolean isEmpty = arraySports.size() == 0 && type.equalsIgnoreCase("GetAllSports");


        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (type.equalsIgnoreCase("GetAllSports")) {
                showLoader(false);
                if (isEmpty) {
                    if (arraySports.size() > 0) {
                        layoutSportsLoading.setVisibility(View.GONE);
                    } else {
                        swipeRefreshLayout.setVisibility(View.GONE);
                        layoutSearch.setVisibility(View.GONE);
                        layoutSportsLoading.setVisibility(View.VISIBLE);
                        textLoadText.setVisibility(View.VISIBLE);
                        textLoadDots.setVisibility(View.GONE);
                        textLoadText.setText(getString(R.string.STS_NO_SPORTS));
                    }
                }
            } else {
                AppProgressLoader.dismiss(getActivity());
            }
        }
    }

    /**
     * Returns this activity as a Context for the helper calls.
     */
    private Context getActivity() {
        return STSSelectSportsActivity.this;
    }
}
