/*
 * Lists suggested team mates in pages. On open it requests page 0 behind a full-screen loader.
 * Pulling the SwipyRefreshLayout requests the next page, using the current list size as the start
 * index. Each successful page is appended to arraySuggestion, which was handed to the adapter, and
 * the adapter is then notified. Tapping a suggestion (NavigateToDetail) fetches that profile and
 * opens FriendProfileActivity with the first user returned. onResponse and onErrorResponse both
 * finish by clearing whichever indicator the request used: the swipe spinner, the list loader, or
 * the blocking AppProgressLoader.
 */
package com.bridebex.sts.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.adapter.list_adapter.TeamMateSuggestionListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamMateObject;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamMateSuggestionActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse, SwipyRefreshLayout.OnRefreshListener, NavigateToDetail {

    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;
    WebserviceWrapper webserviceWrapper;

    private RecyclerView recyclerViewSuggestion;
    private LinearLayout layoutSuggestionList, layoutListLoading;
    private TextView textLoadText;
    private DotsTextView textLoadDots;
    private SwipyRefreshLayout swipeRefreshLayout;

    /**
     * The list only grows by appending, and its size is the start index of the next page: after 20
     * items, the next request sends "20". An empty list also tells onResponse that a list reply
     * belongs to the first load.
     */
    ArrayList<TeamMateObject> arraySuggestion = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teammate_suggestion);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        // Fonts and the wrapper are set up before initView, because setUpToolBar uses the fonts
        // and getSuggestions(0) uses the wrapper.
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        JSONObject props = new JSONObject();
        try {
            props.put("Page Name", "Teammate Suggestion Screen");
            // A JSONException skips tracking, but initView still runs.
            mixpanel.track("Page Viewed", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under this class name, the tag used by every call in this
        // activity.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }


    //region===================Initialize Methods===================
    private void initView() {
        setUpToolBar();
        recyclerViewSuggestion = (RecyclerView) findViewById(R.id.recyclerViewSuggestion);
        layoutSuggestionList = (LinearLayout) findViewById(R.id.layoutSuggestionList);
        layoutListLoading = (LinearLayout) findViewById(R.id.layoutListLoading);

        swipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        textLoadText = (TextView) findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) findViewById(R.id.textLoadDots);

        // onRefresh ignores the pull direction, so any pull loads the next page.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        textLoadText.setTypeface(fontSFUITextRegular);

        setUpLayout();

        setUpViewInfo();

        // Index 0 is the only start index that shows the full-screen loader.
        getSuggestions(0);
    }

    private void setUpToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);


        toolbarTitle.setTypeface(fontSFUITextSemiBold);

        textBack.setTypeface(fontSFUITextRegular);


        toolbarTitle.setText(getString(R.string.T_SUGGESTION_HEADER));


        textBack.setOnClickListener(this);

    }

    private void setUpLayout() {

        // Uses transparent 15dp gaps between cards instead of visible lines.
        recyclerViewSuggestion.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(TeamMateSuggestionActivity.this)
                        .color(Color.TRANSPARENT).sizeResId(R.dimen.d15dp)
                        .build());

    }

    private void setUpViewInfo() {

        // The adapter is given arraySuggestion; appended items appear only after
        // notifyDataSetChanged in onResponse.
        final TeamMateSuggestionListAdapter followerListAdapter = new TeamMateSuggestionListAdapter(getActivity(), arraySuggestion);
        recyclerViewSuggestion.setAdapter(followerListAdapter);

        recyclerViewSuggestion.setHasFixedSize(true);

        // No layout manager is set in this class, so the RecyclerView must already hold a
        // LinearLayoutManager here; the scroll listener dereferences it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewSuggestion.getLayoutManager();

        recyclerViewSuggestion.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                followerListAdapter.setLastPosition(linearLayoutManager.findLastVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);
                // The listener removes itself on its first callback, so setLastPosition runs once
                // rather than on every scroll.
                recyclerViewSuggestion.removeOnScrollListener(this);
            }
        });

    }


    //region=====================Web Service Calls==================
    private void getSuggestions(int startIndex) {

        if (ConstantMethod.isConnected(getActivity())) {

            // Only the first page covers the list with the loader; later pages rely on the swipe
            // spinner.
            if (startIndex == 0) {
                showLoader(true);
            }

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));


            webserviceWrapper.addOrCallRequest("GetSuggestedTeamMates", 1, requestObject, ResponseObject.class,
                    getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }

    }

    private void loadFollowers(int startIndex) {

        if (ConstantMethod.isConnected(getActivity())) {

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));


            webserviceWrapper.addOrCallRequest("GetSuggestedTeamMates", 1, requestObject, ResponseObject.class,
                    getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            // Stops the spinner the user started, because no response will arrive to stop it.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }

    }
    //endregion


    //region===============Swipe=========================
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // With 20 suggestions shown, this asks for start index 20. A page that came back empty
        // leaves the size unchanged, so the next pull repeats the same index.
        loadFollowers(arraySuggestion.size());

    }


    @Override
    public void detailViewClicked(String profileId) {
        // Online, it shows the blocking loader and fetches the profile. The "ProfileDetail" case
        // of onResponse opens it, and the cleanup there dismisses the loader.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(profileId);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class,
                    getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {

            // Offline, a tap on the user's own profile still navigates, opening HomeActivity on
            // the PROFILE tab with CLEAR_TOP, which removes activities above an existing
            // HomeActivity. Any other profile shows the offline alert.
            if (profileId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else
                ConstantMethod.alertOffline(getActivity());
        }
    }

    //endregion


    private void showLoader(boolean isShow) {

        // true shows the loading panel with the please-wait text and dots and hides the list.
        // false hides the panel and shows the list; the text is set to T_NO_SUGGESTION but stays
        // hidden.
        layoutListLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(isShow ? R.string.T_PLEASE_WAIT : R.string.T_NO_SUGGESTION));
        textLoadText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layoutSuggestionList.setVisibility(isShow ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    //endregion================================================================================================================

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.textBack:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onResponse(String requestName, Object responseObject) {
        // Recorded before any append: true when a list reply arrives while nothing is listed yet.
        // It decides below whether the empty-state message can appear.
        boolean showLoading = false;
        if (arraySuggestion.size() == 0 && requestName.equalsIgnoreCase("GetSuggestedTeamMates"))
            showLoading = true;
        if (responseObject != null) {

            ResponseObject responseObj = (ResponseObject) responseObject;
            switch (requestName) {
                case "GetSuggestedTeamMates":
                    switch (responseObj.getStatus()) {

                        case SUCCESS:

                            // A missing or empty page leaves the list and the adapter untouched.
                            if (responseObj.getData()!=null && responseObj.getData().getArrayTeammatesuggestion()!=null && responseObj.getData().getArrayTeammatesuggestion().size() > 0) {

                                arraySuggestion.addAll(responseObj.getData().getArrayTeammatesuggestion());
                                recyclerViewSuggestion.getAdapter().notifyDataSetChanged();

                            }
                            break;

                        case FAILED:
                            // FAILED shows nothing here; the cleanup after the switch still resets
                            // the indicators.
                            break;
                    }
                    break;
                case "ProfileDetail":

                    // The status is not checked for this request; only the presence of user
                    // details decides. Only the first user is passed, and the Serializable cast
                    // requires that element to implement it.
                    if (responseObj.getData() != null && responseObj.getData().getArrayUserDetails() != null && responseObj.getData().getArrayUserDetails().size() > 0) {
                        Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                        intent.putExtra("bundle_user", (Serializable) responseObj.getData().getArrayUserDetails().get(0));
                        startActivity(intent);


                    } else
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE)
                                , getString(R.string.ALT_OK), null, true, null);
                    break;
            }
        }

        // A list reply while the swipe spinner runs only stops the spinner. Any other list reply
        // hides the loader. A non-list reply dismisses the AppProgressLoader shown in
        // detailViewClicked.
        if (swipeRefreshLayout.isRefreshing() && requestName.equalsIgnoreCase("GetSuggestedTeamMates")) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (requestName.equalsIgnoreCase("GetSuggestedTeamMates")) {
                showLoader(false);
                if (showLoading)
                {
                    // showLoader(false) has already hidden the panel, so this branch matters only
                    // when the first load brought nothing.
                    if (arraySuggestion.size()>0)
                    {
                        layoutListLoading.setVisibility(View.GONE);
                    }
                    else {
                        // Example: the first request returns SUCCESS with an empty array.
                        // showLoading is true and the size is still 0, so the list is hidden and
                        // T_NO_SUGGESTION shows without the dots.
                        layoutSuggestionList.setVisibility(View.GONE);
                        layoutListLoading.setVisibility(View.VISIBLE);
                        textLoadText.setVisibility(View.VISIBLE);
                        textLoadDots.setVisibility(View.GONE);
                        textLoadText.setText(getString(R.string.T_NO_SUGGESTION));
                    }
                }
            } else {
                AppProgressLoader.dismiss(getActivity());
            }
        }

    }

    @Override
    public void onErrorResponse(String requestName, Exception e, String message) {
        // Clears the indicators like onResponse, but never shows the empty-state text; the list
        // loader simply hides.
        if (swipeRefreshLayout.isRefreshing() && requestName.equalsIgnoreCase("GetSuggestedTeamMates")) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (requestName.equalsIgnoreCase("GetSuggestedTeamMates"))
                showLoader(false);
            else {
                AppProgressLoader.dismiss(getActivity());
            }

        }


        // Shown for every failed request, including pull-to-refresh pages, and the message is
        // passed as received.
        AlertPopUP.showAlertCustom(getActivity(), null, message
                , getString(R.string.ALT_OK), null, true, null);
    }

    /**
     * Gives the helpers a Context that is always this activity.
     */
    private Context getActivity() {
        return TeamMateSuggestionActivity.this;
    }

}
