/*
 * Shows the trending score list inside a tab of STSTabBaseFragment, whose arrayTrendingScores list
 * acts as a shared cache. getTrendingScores copies from that cache when it has entries and
 * otherwise asks the server. Each trending response is appended to both the cache and the local
 * arrayTrending that the adapter draws from. Pulling the SwipyRefreshLayout requests the next page
 * at an offset equal to the current row count. Taps in the list send a ProfileDetail request whose
 * reply opens either the home profile tab or a friend profile. Local broadcasts trigger a reload
 * and drive the start and end of a timed analytics event for the tab.
 */
package com.bridebex.sts.fragment.sts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.STSTrendingListAdapter;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.ScoreBasicObject;
import com.bridebex.sts.ws.model.UserObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <h1>STSTrendingFragment</h1>
 */

public class STSTrendingFragment extends BaseFragment implements View.OnClickListener,
        SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail, NavigateToProfileWithUsername {

    /**
     * Inflated root used by initView for every view lookup; it is set in onCreateView, so initView
     * must not run before that.
     */
    View mainView;
    private Typeface fontOpenSansRegular;
    /**
     * Created in onCreateView with this fragment as the callback, so every request result arrives
     * in onResponse or onErrorResponse; requests are tagged with the class name, which onDetach
     * uses to cancel them.
     */
    WebserviceWrapper webserviceWrapper;

    private RecyclerView recyclerViewTrending;
    private LinearLayout layoutTrendingList;
    private LinearLayout layoutTrendingLoading;
    private SwipyRefreshLayout swipeRefreshLayout;

    private TextView textLoadText;
    private DotsTextView textLoadDots;

    /**
     * Backing list handed to the adapter in setUpViewInfo; it is only cleared and refilled in
     * place, never reassigned, so notifyDataSetChanged is enough after each change.
     */
    ArrayList<ScoreBasicObject> arrayTrending = new ArrayList<>();

    /**
     * Registered in onAttach for the "sts_list_update" action; it reruns getTrendingScores from
     * offset 0, which reuses the parent cache instead of calling the server whenever that cache
     * has entries.
     */
    private BroadcastReceiver _onSTSScoreUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getTrendingScores(0);
        }
    };

    public static STSTrendingFragment newInstance() {
        STSTrendingFragment fragment = new STSTrendingFragment();
        return fragment;
    }

    public STSTrendingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_sts_trendings, container, false);
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration pairs with the unregister calls in onDetach, so both receivers listen only
        // while the fragment is attached.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onSTSScoreUpdate,
                new IntentFilter("sts_list_update"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onVisibility,
                new IntentFilter("visibility_trending_score"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending requests tagged with this class's name before the receivers are removed.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onSTSScoreUpdate);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onVisibility);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * setUpViewInfo must run before getTrendingScores, because the cache branch calls
     * notifyDataSetChanged on the adapter it installs.
     */
    private void initView() {
        recyclerViewTrending = (RecyclerView) mainView.findViewById(R.id.recyclerViewTrending);
        layoutTrendingList = (LinearLayout) mainView.findViewById(R.id.layoutTrendingList);
        layoutTrendingLoading = (LinearLayout) mainView.findViewById(R.id.layoutTrendingLoading);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        textLoadText.setTypeface(fontOpenSansRegular);

        setUpViewInfo();
        getTrendingScores(0);
    }

    private void setUpViewInfo() {
        STSTrendingListAdapter trendingListAdapter = new STSTrendingListAdapter(getActivity(), this, arrayTrending);
        trendingListAdapter.setMixpanelAPI(mixpanel);
        recyclerViewTrending.setAdapter(trendingListAdapter);
        recyclerViewTrending.setHasFixedSize(true);
    }

    /**
     * getParentFragment() must be an STSTabBaseFragment, since the cast is unchecked. Both
     * branches clear arrayTrending first. In the cache branch this leaves an exact copy of the
     * cache. In the network branch the list starts empty, so onResponse treats the reply as a
     * first load. With index 0 the loading panel replaces the list while waiting; other offsets
     * keep the list on screen.
     */
    private void getTrendingScores(final int index) {
        if (((STSTabBaseFragment) getParentFragment()).arrayTrendingScores.size() == 0) {
            arrayTrending.clear();
            if (ConstantMethod.isConnected(getActivity())) {
                if (index == 0)
                    showLoader(true);

                RequestObject requestObject = new RequestObject();
                requestObject.setUser_id(ConstantMethod.getPreference(getActivity(),
                        "k_logged_in_user"));
                // Offset is sent as a string; 0 asks for the first page.
                requestObject.setStart_index(String.valueOf(index));
                webserviceWrapper.addOrCallRequest("GetTrendingScores", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        } else {
            // Cached rows are shown straight away and the loading panel is hidden, with no request
            // sent.
            arrayTrending.clear();
            arrayTrending.addAll(((STSTabBaseFragment) getParentFragment()).arrayTrendingScores);
            recyclerViewTrending.getAdapter().notifyDataSetChanged();
            layoutTrendingLoading.setVisibility(View.GONE);
            layoutTrendingList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pull-to-refresh variant of the network branch. It neither checks the cache, clears the list
     * nor shows the loader, so results are appended below the existing rows. When offline it stops
     * the spinner itself, because no response callback will come to do so.
     */
    private void loadTrendingScores(final int index) {
        if (ConstantMethod.isConnected(getActivity())) {

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(),
                    "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(index));
            webserviceWrapper.addOrCallRequest("GetTrendingScores", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (arrayTrending != null && isAdded() && isVisible()) {
            loadTrendingScores(arrayTrending.size());
        }
    }

    @Override
    public void detailViewClicked(String profileId) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(),
                    "k_logged_in_user"));
            requestObject.setProfile_id(profileId);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            if (profileId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                homeActivity.viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    @Override
    public void openProfileWithUserName(String userName) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(),
                    "k_logged_in_user"));
            requestObject.setProfileUserName(userName);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /**
     * Toggles between the loading panel (text plus animated dots) and the list. With false it also
     * sets the no-score text while hiding it; the first-load branch in onResponse later reveals
     * that text.
     */
    private void showLoader(boolean isShow) {
        layoutTrendingLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textLoadText.setText(isShow ? getString(R.string.STS_LOAD_TRENDING) : getString(R.string.STS_NO_SCORE_TRENDING));
        textLoadText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layoutTrendingList.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(String requestCode, Object responseObjectInstance) {
        // Computed before any rows are appended. It is true only for a trending reply that arrives
        // while arrayTrending is still empty, which means the first page.
        final boolean firstLoad = arrayTrending.size() == 0 && requestCode.equalsIgnoreCase("GetTrendingScores")? true : false;
        if (responseObjectInstance != null) {
            ResponseObject responseObject = (ResponseObject) responseObjectInstance;
            switch (requestCode) {
                case "GetTrendingScores":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null &&
                                    responseObject.getData().getArrayTrendingScores() != null &&
                                    responseObject.getData().getArrayTrendingScores().size() > 0) {
                                // pos is the row count before this page is added to both the
                                // parent cache and the local list. The cache copy lets
                                // getTrendingScores rebuild the list later without a request.
                                final int pos = arrayTrending.size();
                                ((STSTabBaseFragment) getParentFragment()).arrayTrendingScores.addAll(responseObject.getData().getArrayTrendingScores());
                                arrayTrending.addAll(responseObject.getData().getArrayTrendingScores());
                                recyclerViewTrending.getAdapter().notifyDataSetChanged();

                                // Only for a later page that added rows: it scrolls down by the
                                // R.dimen.d35dp amount so the new rows start to come into view.
                                // For example, with 20 rows plus 10 new ones, pos 20 < 30, so it
                                // scrolls; a first page (pos 0) stays at the top.
                                if (isAdded() && isVisible() && pos > 0 && pos < arrayTrending.size()) {
                                    recyclerViewTrending.smoothScrollBy(0, (int) getResources().getDimension(R.dimen.d35dp));
                                }
                            }
                            break;
                    }
                    break;
                case "ProfileDetail":
                    // Reset on every profile reply, whether or not the reply carries a user.
                    STSTrendingListAdapter.isAtTheRateClick = false;
                    if (responseObject.getData() != null &&
                            responseObject.getData().getArrayUserDetails() != null &&
                            responseObject.getData().getArrayUserDetails().size() > 0) {
                        UserObject userObject = responseObject.getData().getArrayUserDetails().get(0);
                        // Only the first user in the reply is used. If it is the logged-in user,
                        // the fresh object is saved under "k_user_obj" and the home pager switches
                        // to the profile tab. Any other user opens FriendProfileActivity with the
                        // object as a Serializable extra.
                        if (userObject.getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0),
                                    "k_user_obj");
                            // Navigation is skipped if the fragment left the screen while the
                            // request ran, but the preference is still saved.
                            if (isAdded() && isVisible() && getActivity() != null) {
                                HomeActivity homeActivity = (HomeActivity) getActivity();
                                homeActivity.viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
                            }
                        } else {
                            if (isAdded() && isVisible() && getActivity() != null) {
                                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                intent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Shown when the reply has no user details; a null reply skips the switch
                        // entirely and only reaches the dismissal below.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
            }
        }
        // If a pull refresh is spinning, a trending response only stops the spinner, and the
        // panels are left as they are. Otherwise a trending response resets the panels, and any
        // other request dismisses the progress dialog.
        if (swipeRefreshLayout.isRefreshing() && requestCode.equalsIgnoreCase("GetTrendingScores"))
            swipeRefreshLayout.setRefreshing(false);
        else if (requestCode.equalsIgnoreCase("GetTrendingScores") && isAdded()) {
            showLoader(false);

            // First page only. If rows arrived, the loading panel is hidden. If none arrived, the
            // list stays hidden and the no-score text shows without dots. Later pages keep the
            // panels as showLoader(false) set them.
            if(firstLoad) {
                if (arrayTrending.size() > 0) {
                    layoutTrendingLoading.setVisibility(View.GONE);
                } else {
                    layoutTrendingList.setVisibility(View.GONE);
                    layoutTrendingLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.STS_NO_SCORE_TRENDING));
                }
            }
        } else
            AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String requestCode, Exception e, String errorMessage) {
        // Mirrors the closing block of onResponse. A failed trending load clears the spinner or
        // loader the same way, and a failed profile fetch dismisses its progress dialog; no error
        // message is shown.
        final boolean firstLoad = arrayTrending.size() == 0 && requestCode.equalsIgnoreCase("GetTrendingScores")? true : false;
        if (swipeRefreshLayout.isRefreshing() && requestCode.equalsIgnoreCase("GetTrendingScores"))
            swipeRefreshLayout.setRefreshing(false);
        else if (requestCode.equalsIgnoreCase("GetTrendingScores") && isAdded()) {
            showLoader(false);

            if(firstLoad) {
                if (arrayTrending.size() > 0) {
                    layoutTrendingLoading.setVisibility(View.GONE);
                } else {
                    layoutTrendingList.setVisibility(View.GONE);
                    layoutTrendingLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.STS_NO_SCORE_TRENDING));
                }
            }
        } else
            AppProgressLoader.dismiss(getActivity());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop. The timed event starts only if the pager has marked this page visible
        // and the parent tab is itself visible. Before resume, setUserVisibleHint only records the
        // flag and leaves the start to this call.
        if (mIsVisibleToUser) {
            if (getParentFragment() instanceof STSTabBaseFragment
                    && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                onVisible();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsVisibleToUser) {
            if (getParentFragment() instanceof STSTabBaseFragment
                    && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                onInVisible();
            }
        }
    }

    /**
     * Last value passed to setUserVisibleHint; it stays false until the pager sets it.
     */
    protected boolean mIsVisibleToUser;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // Once resumed, hint changes start or end the timed event directly, still only while the
        // parent tab is visible.
        if (isResumed()) // fragment have created
        {
            if (getParentFragment() instanceof STSTabBaseFragment
                    && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                if (mIsVisibleToUser) {
                    onVisible();
                } else {
                    onInVisible();
                }
            }
        }
    }

    /**
     * Guards onVisible and onInVisible, so the lifecycle, hint and broadcast paths start the timed
     * event once and track it once per visible span. This field is separate from
     * Fragment.isVisible().
     */
    boolean isVisible = false;

    public void onVisible() {
        if (!isVisible) {
            isVisible = true;
            // timeEvent starts a Mixpanel timer that the matching track call in onInVisible
            // closes, so the tracked event carries how long the tab was shown.
            if (mixpanel != null)
                mixpanel.timeEvent("Trending Tab");
        }
    }

    public void onInVisible() {
        if (isVisible) {
            isVisible = false;
            if (mixpanel != null)
                mixpanel.track("Trending Tab");
        }
    }

    private BroadcastReceiver _onVisibility = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as hidden, which ends any running timed event.
            if(intent.getBooleanExtra("bundle_visibility", false)) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    };
}
