/*
 * Shows a paged list of recent scores in a RecyclerView and keeps a shared copy of the fetched
 * scores in the parent STSTabBaseFragment, so a later load can copy them instead of calling the
 * web service. The first page is requested when the view is created, when a "sts_list_update"
 * broadcast arrives, and each time the tab becomes visible. Pull-to-refresh asks for the next
 * page, starting at the current list size. GetRecentScores and ProfileDetail results both come
 * back through onResponse and onErrorResponse, which branch on the tag to append scores or open a
 * profile, then reset the loader, the spinner or the progress dialog. Visibility comes from
 * setUserVisibleHint, onStart/onStop and a "visibility_recent_score" broadcast, and
 * onVisible/onInVisible time a Mixpanel "Recent Tab" event between those calls.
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
import com.bridebex.sts.adapter.list_adapter.STSMyScoresListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.interfaces.STSBaseScreenInterface;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.ScoreBasicObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * Shows the list of the recent scores.
 * </p>
 */
public class STSRecentScoresFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail, NavigateToProfileWithUsername {

    /**
     * Root view inflated in onCreateView; initView finds every child view through it, so it must
     * be set before onViewCreated runs.
     */
    View mainView;
    /**
     * Backs the adapter, which is built once over this same list instance, so the code clears and
     * refills it in place instead of replacing it.
     */
    ArrayList<ScoreBasicObject> arrayRecentScores = new ArrayList<>();
    /**
     * Last value given to setUserVisibleHint; onStart and onStop fire the visibility callbacks
     * only when it is true.
     */
    protected boolean mIsVisibleToUser;
    /**
     * Created with this fragment as its WebserviceResponse, so the results of requests it sends
     * arrive in onResponse or onErrorResponse; each request here is tagged with this class name,
     * the same tag onDetach cancels.
     */
    WebserviceWrapper webserviceWrapper;
    private Typeface fontOpenSansRegular;
    private RecyclerView recyclerViewRecent;
    private TextView textLoadText;
    private DotsTextView textLoadDots;
    private LinearLayout layoutRecentList, layoutRecentLoading;
    private STSBaseScreenInterface mListener;
    private SwipyRefreshLayout swipeRefreshLayout;
    /**
     * Set while a first-page GetRecentScores request is in flight so that another start-index-0
     * call returns early; cleared when a first-load response or error arrives, and in onDetach.
     */
    private boolean isFirstPagePending;
    /**
     * Reloads from index 0 on the local "sts_list_update" broadcast; getRecentScores calls the web
     * service only when the parent's cached list is empty, otherwise it re-copies that cache.
     */
    private BroadcastReceiver _onSTSScoreUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            arrayRecentScores.clear();
            getRecentScores(0);
        }
    };

    public static STSRecentScoresFragment newInstance() {
        return new STSRecentScoresFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_sts_recent_scores, container, false);

        // Loaded here so initView can apply it to textLoadText.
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
        // The parent fragment, not the activity, must implement STSBaseScreenInterface; under any
        // other parent, attaching throws, so this fragment works only as a child fragment.
        if (getParentFragment() instanceof STSBaseScreenInterface) {
            mListener = (STSBaseScreenInterface) getParentFragment();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement STSBaseScreenInterface");
        }
        // Both receivers are registered here and unregistered in onDetach, so they stay active
        // across the whole attach period, not just while visible.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                _onSTSScoreUpdate, new IntentFilter("sts_list_update"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onVisibility, new IntentFilter("visibility_recent_score"));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels queued requests tagged with this class name, which is the tag every request in
        // this fragment uses.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        // Resetting the flag lets a later attach issue a first-page request again.
        isFirstPagePending = false;
        mListener = null;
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

    private void initView() {

        setUpLayout();
        recyclerViewRecent = (RecyclerView) mainView.findViewById(R.id.recyclerViewRecent);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);
        layoutRecentList = (LinearLayout) mainView.findViewById(R.id.layoutRecentList);
        layoutRecentLoading = (LinearLayout) mainView.findViewById(R.id.layoutRecentLoading);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        // Pull gestures go to onRefresh, which loads the next page.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        textLoadText.setTypeface(fontOpenSansRegular);

        // The adapter must exist before getRecentScores runs, because both the cached-copy branch
        // and onResponse call getAdapter().notifyDataSetChanged().
        setUpViewInfo();
        getRecentScores(0);
    }

    private void setUpViewInfo() {
        STSMyScoresListAdapter adapter = new STSMyScoresListAdapter(getActivity(), this, arrayRecentScores);
        adapter.setRecentScore(true);
        adapter.setMixpanelAPI(mixpanel);
        recyclerViewRecent.setAdapter(adapter);
        recyclerViewRecent.setHasFixedSize(true);
    }

    @Override
    public void onClick(View view) {
        // Only plays a bounce animation on the clicked view; no action follows.
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
    }

    /**
     * Chooses between two sources by the parent's cache. If the parent holds no scores, the local
     * list is cleared and the page is requested; otherwise the cache is copied without any network
     * call. For example, with 20 cached scores, the local list gets those 20 and the loading
     * layout is hidden.
     */
    private void getRecentScores(int startIndex) {
        if (((STSTabBaseFragment) getParentFragment()).arrayRecentScores.size() == 0) {
            arrayRecentScores.clear();
            if (ConstantMethod.isConnected(getActivity())) {
                // Drops a duplicate first-page request while one is still pending; requests for
                // later pages are not guarded.
                if (startIndex == 0 && isFirstPagePending) return;
                if (startIndex == 0) isFirstPagePending = true;

                // The full-screen loader appears only for the first page; later pages rely on the
                // swipe spinner.
                if (startIndex == 0) showLoader(true);


                RequestObject requestObject = new RequestObject();

                requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                requestObject.setStart_index(String.valueOf(startIndex));

                // "GetRecentScores" is the string onResponse and onErrorResponse compare the tag
                // against to route the result.
                webserviceWrapper.addOrCallRequest("GetRecentScores", 1,
                        requestObject, ResponseObject.class, STSRecentScoresFragment.this.getClass().getName(),
                        null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        } else {
            // This branch appends without clearing, so callers clear the local list first, as
            // onVisible and the update receiver do.
            arrayRecentScores.addAll(((STSTabBaseFragment) getParentFragment()).arrayRecentScores);
            recyclerViewRecent.getAdapter().notifyDataSetChanged();
            layoutRecentLoading.setVisibility(View.GONE);
            layoutRecentList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the same request as getRecentScores but skips the cache check, the pending guard and
     * the loader; offline, it also stops the refresh spinner, because no response will arrive to
     * stop it.
     */
    private void loadScores(int startIndex) {
        if (ConstantMethod.isConnected(getActivity())) {


            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));

            webserviceWrapper.addOrCallRequest("GetRecentScores", 1,
                    requestObject, ResponseObject.class, STSRecentScoresFragment.this.getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The start index is the count already shown, e.g. 20 scores shown means the request
        // starts at 20 and the result is appended; it runs only while the fragment is added and
        // shown.
        if (arrayRecentScores != null && isAdded() && isVisible())
            loadScores(arrayRecentScores.size());
    }

    /**
     * Online, shows a progress dialog and requests ProfileDetail by profile id; onResponse later
     * navigates. Offline, a tap on the logged-in user's own id still switches HomeActivity's pager
     * to the profile tab without a network call, and any other id shows the offline alert.
     */
    @Override
    public void detailViewClicked(String profile_id) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(profile_id);

            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject,
                    ResponseObject.class, STSRecentScoresFragment.this.getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else if (profile_id.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
            ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
        } else {
            ConstantMethod.alertOffline(getActivity());
        }

    }

    /**
     * Same lookup as detailViewClicked but by username; offline it does nothing, not even an
     * alert.
     */
    @Override
    public void openProfileWithUserName(String username) {
        if (ConstantMethod.isConnected(getActivity())) {

            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfileUserName(username);

            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject,
                    ResponseObject.class, STSRecentScoresFragment.this.getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    private void setUpLayout() {
    }

    /**
     * true shows the loading layout with the STS_LOAD_RECENT text and animated dots and hides the
     * list; false hides the loading layout and shows the list, leaving the no-score text set but
     * hidden until onResponse decides whether to reveal it.
     */
    private void showLoader(boolean showLoader) {

        layoutRecentLoading.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        layoutRecentList.setVisibility(showLoader ? View.GONE : View.VISIBLE);

        layoutRecentLoading.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(showLoader ? R.string.STS_LOAD_RECENT : R.string.STS_NO_SCORE_RECENT));

        textLoadText.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        layoutRecentList.setVisibility(showLoader ? View.GONE : View.VISIBLE);
    }


    /**
     * For each score whose over and withdraw flags both validate to 0, converts its UTC expiry to
     * a Date. If the current time is past it, the hosting BaseActivity confirms the result for
     * that sts_id; e.g. an expiry of 10:00 checked at 10:05 triggers confirmScoreResult. A null
     * date or a non-BaseActivity host skips the score.
     */
    private void confirmResultIfNot(ArrayList<ScoreBasicObject> arrayRecentScore) {
        for (ScoreBasicObject scoreObject : arrayRecentScore) {
            if (ConstantMethod.validateInteger(scoreObject.getIs_over()) == 0 && ConstantMethod.validateInteger(scoreObject.getIs_withdraw()) == 0) {
                java.util.Date date = DateConstants.getDateFromString(
                        DateConstants.getDateFromUTC(ConstantMethod.validateString(scoreObject.getExpired_date()),
                                "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                Calendar curCal = Calendar.getInstance();

                if (date != null && curCal.getTimeInMillis() > date.getTime() && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).confirmScoreResult(scoreObject.getSts_id());
                }
            }
        }
    }

    @Override
    public void onResponse(String Tag, Object response) {
        // Only a GetRecentScores result arriving while the local list is empty counts as a first
        // load, and only that result clears the pending flag.
        boolean isFirstTime = false;
        if (arrayRecentScores.size() == 0 && Tag.equalsIgnoreCase("GetRecentScores")) {
            isFirstTime = true;
            isFirstPagePending = false;
        }
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (Tag) {
                case "ProfileDetail":
                    STSMyScoresListAdapter.isAtTheRateClick = false;
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null &&
                            responseObject.getData().getArrayUserDetails().size() > 0) {
                        // If the returned profile is the logged-in user, it is stored as the
                        // "k_user_obj" preference and the pager switches to the profile tab;
                        // otherwise FriendProfileActivity opens with the user object as a
                        // Serializable extra. Either navigation runs only while the fragment is
                        // added and visible.
                        if (responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {

                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                            if (isAdded() && isVisible() && getActivity() != null) {
                                ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
                            }
                        } else {
                            if (isAdded() && isVisible() && getActivity() != null) {
                                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                intent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // A response with no user details shows the generic error alert.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(com.bridebex.sts.R.string.ALT_ERROR_MESSAGE), getString(com.bridebex.sts.R.string.ALT_OK), null, true, null);
                    }
                    break;
                case "GetRecentScores":
                    // Only SUCCESS changes data; any other status falls through to the loader
                    // reset below with the list untouched.
                    switch (responseObject.getStatus()) {

                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getArrayRecent_scores() != null &&
                                    responseObject.getData().getArrayRecent_scores().size() > 0) {

                                // Expired open scores are confirmed before they are added to the
                                // list.
                                confirmResultIfNot(responseObject.getData().getArrayRecent_scores());
                                // The size before appending decides scrolling: going from 20 to 40
                                // scrolls by 35dp to reveal new rows, while a first page (count 0)
                                // or an empty page does not scroll.
                                int count = arrayRecentScores.size();
                                ((STSTabBaseFragment) getParentFragment()).arrayRecentScores.addAll(responseObject.getData().getArrayRecent_scores());
                                arrayRecentScores.addAll(responseObject.getData().getArrayRecent_scores());
                                recyclerViewRecent.getAdapter().notifyDataSetChanged();
                                if (isAdded() && isVisible()) {
                                    if (count > 0 && count < arrayRecentScores.size())
                                        recyclerViewRecent.smoothScrollBy(0, (int) getResources().getDimension(R.dimen.d35dp));
                                }
                            }
                            break;


                    }
                    break;
            }
        }
        // A GetRecentScores response during a pull-to-refresh only stops the spinner and leaves the
        // loader layouts alone. A first-page GetRecentScores response resets the loader. Any other
        // case, such as ProfileDetail, dismisses the progress dialog that detailViewClicked or
        // openProfileWithUserName showed.
        if (swipeRefreshLayout.isRefreshing() && Tag.equalsIgnoreCase("GetRecentScores")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (Tag.equalsIgnoreCase("GetRecentScores") && isAdded()) {
            showLoader(false);
            // A first load that ends with no scores replaces the loader with the no-score message
            // inside the loading layout.
            if (isFirstTime) {
                if (arrayRecentScores.size() > 0) {
                    layoutRecentLoading.setVisibility(View.GONE);
                } else {
                    layoutRecentList.setVisibility(View.GONE);
                    layoutRecentLoading.setVisibility(View.VISIBLE);

                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.STS_NO_SCORE_RECENT));
                }

            }
        } else {
            AppProgressLoader.dismiss(getActivity());
        }

    }

    @Override
    public void onErrorResponse(String Tag, Exception error, String message) {
        // Mirrors the end of onResponse without adding data: the same first-load check,
        // pending-flag reset and spinner/loader/progress handling, so a failed first load with no
        // scores also shows the no-score message.
        boolean isFirstTime = false;

        if (arrayRecentScores.size() == 0 && Tag.equalsIgnoreCase("GetRecentScores")) {
            isFirstTime = true;
            isFirstPagePending = false;
        }
        if (swipeRefreshLayout.isRefreshing() && Tag.equalsIgnoreCase("GetRecentScores")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (Tag.equalsIgnoreCase("GetRecentScores") && isAdded()) {
            showLoader(false);
            if (isFirstTime) {
                if (arrayRecentScores.size() > 0) {
                    layoutRecentLoading.setVisibility(View.GONE);
                } else {
                    layoutRecentList.setVisibility(View.GONE);
                    layoutRecentLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.STS_NO_SCORE_RECENT));
                }
            }
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores tab tracking on start only if this page was the one shown and the parent
        // reports itself visible.
        if (mIsVisibleToUser && getParentFragment() instanceof STSTabBaseFragment
                && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends tab tracking on stop under the same conditions onStart checks.
        if (mIsVisibleToUser && getParentFragment() instanceof STSTabBaseFragment
                && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            onInVisible();
        }
    }


    /**
     * Acts at once only when resumed and the parent is visible; otherwise the stored
     * mIsVisibleToUser lets onStart apply it later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isResumed() && getParentFragment() instanceof STSTabBaseFragment
                && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }
    /**
     * Guards onVisible and onInVisible so repeated calls from the three visibility sources start
     * and end the timing once each; separate from Fragment's isVisible() method.
     */
    boolean isVisible=false;
    /**
     * Starts the Mixpanel timer and forces a reload: the local list is emptied and refilled by
     * getRecentScores from the parent's cache or the network. Before the view exists,
     * recyclerViewRecent is null and only the timer starts.
     */
    public void onVisible() {
        if (!isVisible){
            isVisible=true;
            if (mixpanel != null) {
                mixpanel.timeEvent("Recent Tab");
            }
            if (recyclerViewRecent != null) {
                arrayRecentScores.clear(); //force reload
                recyclerViewRecent.getAdapter().notifyDataSetChanged();
                getRecentScores(0);
            }
        }
    }

    /**
     * track sends "Recent Tab" with the duration measured since the matching timeEvent in
     * onVisible.
     */
    public void onInVisible() {
        if (isVisible){
            isVisible=false;
            /*MIX PANEL*/
            if (mixpanel != null) {
                mixpanel.track("Recent Tab");
            }
        }
    }
    /**
     * Reads the boolean "bundle_visibility" extra; a missing extra defaults to false and is
     * treated as hidden.
     */
    private BroadcastReceiver _onVisibility = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("bundle_visibility", false)) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    };


}
