/*
 * Shows the logged-in user's scores in a pull-to-load-more list inside a parent tab fragment. The
 * parent must be an STSTabBaseFragment that also implements STSBaseScreenInterface. Scores are
 * copied from the parent's cached list when it has entries. Otherwise a "MyScores" request is
 * sent, and onResponse appends the results to both that cache and the local list the adapter
 * reads. The NavigateToDetail and NavigateToProfileWithUsername callbacks send "ProfileDetail"
 * requests whose answers open the home profile tab or a friend's profile. Local broadcasts reload
 * the list or report visibility, and visibility changes time a "My Scores Tab" analytics event.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.sts.STSCreateScoreActivity;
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

public class STSMyScoresFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail, NavigateToProfileWithUsername {

    WebserviceWrapper webserviceWrapper;
    private TextView textNoScores;
    private DotsTextView textLoadDots;
    private LinearLayout layoutNoScores, layoutMyScores, layoutScoresLoading;
    private FrameLayout layoutLogo;
    View mainView;
    private RecyclerView recyclerViewMyScores;
    private SwipyRefreshLayout swipeRefreshLayout;
    private Typeface fontOpenSansRegular;
    private STSBaseScreenInterface mListener;


    /**
     * Backing list handed to the adapter in setUpViewInfo; this class only clears it or appends to
     * it and then calls notifyDataSetChanged, so the adapter keeps reading the same list object.
     */
    ArrayList<ScoreBasicObject> arrayMyScores = new ArrayList<>();


    /**
     * Reloads the scores when the score list is updated
     */
    private BroadcastReceiver _onSTSScoreUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This goes through getMyScores, so a server load happens only when the parent's
            // cached list is empty; otherwise the cached scores are copied in again.
            getMyScores(0);
        }
    };

    public static STSMyScoresFragment newInstance() {
        STSMyScoresFragment fragment = new STSMyScoresFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_sts_myscores, container, false);
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        // The fragment itself is the response listener, so each request below ends in onResponse
        // or onErrorResponse, keyed by its request-type string.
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
        if (getParentFragment() instanceof STSBaseScreenInterface) {
            // The parent fragment receives events through STSBaseScreenInterface
            mListener = (STSBaseScreenInterface) getParentFragment();
        } else {
            // The parent fragment doesn't implement the STSBaseScreenInterface interface
            throw new RuntimeException(context.toString() + " must implement STSBaseScreenInterface");
        }
        // Both receivers live from attach until onDetach unregisters them, not just while the view
        // exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onSTSScoreUpdate,
                new IntentFilter("sts_list_update"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onVisibility,
                new IntentFilter("visibility_my_score"));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (webserviceWrapper != null) {
            // Every request in this class is queued with the class name as its tag, so this
            // targets this fragment's pending calls before the listener is dropped.
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
        mListener = null;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onSTSScoreUpdate);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onVisibility);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {

        recyclerViewMyScores = (RecyclerView) mainView.findViewById(R.id.recyclerViewMyScores);
        textNoScores = (TextView) mainView.findViewById(R.id.textNoScores);
        TextView textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);
        layoutLogo = (FrameLayout) mainView.findViewById(R.id.layoutLogo);
        layoutNoScores = (LinearLayout) mainView.findViewById(R.id.layoutNoScores);
        layoutMyScores = (LinearLayout) mainView.findViewById(R.id.layoutMyScores);
        layoutScoresLoading = (LinearLayout) mainView.findViewById(R.id.layoutScoresLoading);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        // A pull triggers onRefresh, which requests the next page.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        textNoScores.setTypeface(fontOpenSansRegular);
        textLoadText.setTypeface(fontOpenSansRegular);

        layoutLogo.setOnClickListener(this);

        setUpLayout();

        // The adapter must be set before getMyScores, because its cached branch and onResponse
        // call getAdapter().notifyDataSetChanged().
        setUpViewInfo();
        getMyScores(0);
    }

    private void setUpLayout() {
        int deviceWidth = ConstantMethod.getDeviceWidth(getActivity());
        // set text view padding
        int end = ((14 * deviceWidth) / 100);
        // Side padding is 14% of the device width and bottom padding is half of that. On a 1080 px
        // device, end is 15120 / 100 = 151 px and the bottom is 75 px, with integer division
        // dropping fractions.
        textNoScores.setPadding(end, 0, end, end / 2);

        // 6 * 10 / 100 makes the logo 60% of the width and 68% of that tall: 1080 px gives 648 x
        // 440 px. The cast below requires layoutLogo to sit inside a LinearLayout.
        int logoWidth = ((6 * deviceWidth * 10) / 100);
        int logoHeight = (logoWidth * 68) / 100;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutLogo.getLayoutParams();
        params.width = logoWidth;
        params.height = logoHeight;
        layoutLogo.setLayoutParams(params);
    }

    /**
     * Method to set up the data and widgets of the layout.
     */
    private void setUpViewInfo() {

        STSMyScoresListAdapter adapter = new STSMyScoresListAdapter(getActivity(), this, arrayMyScores);
        recyclerViewMyScores.setAdapter(adapter);
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip a
        // full relayout.
        recyclerViewMyScores.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);

        switch (v.getId()) {
            case R.id.layoutLogo:
                // Opens the create-score screen for a result with request code 1111.
                startActivityForResult(new Intent(getActivity(), STSCreateScoreActivity.class), 1111);
                break;
        }
    }

    /**
     * The local list is cleared before refilling on either path, so a repeat call never duplicates
     * rows. The parent must be an STSTabBaseFragment, or the cast throws a ClassCastException.
     */
    private void getMyScores(int startIndex) {
        // A non-empty parent cache means scores were already fetched, so they are restored without
        // a network call.
        if (((STSTabBaseFragment) getParentFragment()).arrayMyScores.size() == 0) {
            arrayMyScores.clear();
            if (ConstantMethod.isConnected(getActivity())) {
                // Calls in this file pass 0, so each online call here shows the full-screen loader
                // until the response hides it.
                if (startIndex == 0) {
                    showLoader(true);
                }

                RequestObject requestObject = new RequestObject();
                requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                requestObject.setStart_index(String.valueOf(startIndex));
                webserviceWrapper.addOrCallRequest("MyScores", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        } else {
            arrayMyScores.clear();
            arrayMyScores.addAll(((STSTabBaseFragment) getParentFragment()).arrayMyScores);
            recyclerViewMyScores.getAdapter().notifyDataSetChanged();
            layoutScoresLoading.setVisibility(View.GONE);
            layoutMyScores.setVisibility(View.VISIBLE);
            layoutNoScores.setVisibility(View.GONE);
        }

    }

    /**
     * Used for pull-to-load-more. Unlike getMyScores, it neither clears the list nor consults the
     * parent cache, so the response appends the next page after the rows already shown.
     */
    private void loadScores(int startIndex) {
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));
            webserviceWrapper.addOrCallRequest("MyScores", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // The spinner is stopped here because no response will arrive to stop it.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // isVisible() here is Fragment's method, not the isVisible field declared below. The start
        // index is the number of rows already loaded: with 20 scores shown, the request asks for
        // rows from index 20.
        if (arrayMyScores != null && isAdded() && isVisible()) {
            loadScores(arrayMyScores.size());
        }
    }

    @Override
    public void detailViewClicked(String user_id) {
        if (ConstantMethod.isConnected(getActivity())) {
            // This dialog is dismissed by the final else branch of onResponse or onErrorResponse,
            // since the request type isn't "MyScores".
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(user_id);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, the user's own profile can still be shown by switching the home pager to
            // the profile tab. This requires the host activity to be a HomeActivity.
            if (user_id.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }


    @Override
    public void openProfileWithUserName(String username) {
        // Same ProfileDetail flow as detailViewClicked, but looked up by username; when offline,
        // the call does nothing.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfileUserName((username));
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /**
     * true shows only the loading layout. false shows both the list and the empty layout, leaving
     * callers to hide whichever doesn't apply. The dots animation is started in both cases.
     */
    private void showLoader(boolean isShow) {

        layoutScoresLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layoutNoScores.setVisibility(isShow ? View.GONE : View.VISIBLE);
        layoutMyScores.setVisibility(isShow ? View.GONE : View.VISIBLE);
        textLoadDots.start();
    }

    /**
     * Method to ask for the result confirmation of every running score whose
     * expiry date has passed
     */
    private void confirmResultIfNot(ArrayList<ScoreBasicObject> logosModels) {
        // Only scores whose over and withdraw flags both read as 0 are checked; validateInteger
        // turns the string flags into ints.
        for (ScoreBasicObject sts : logosModels) {
            if (ConstantMethod.validateInteger(sts.getIs_over()) == 0
                    && ConstantMethod.validateInteger(sts.getIs_withdraw()) == 0) {
                // The expiry string is converted from UTC to local time and then parsed; a null
                // date skips the score.
                Date dateExpire = DateConstants
                        .getDateFromString(DateConstants.getDateFromUTC(
                                        ConstantMethod.validateString(sts.getExpired_date()),
                                        "yyyy-MM-dd HH:mm:ss"),
                                "yyyy-MM-dd HH:mm:ss");
                Calendar calendarCurrentTime = Calendar.getInstance();
                if (dateExpire != null) {
                    if (calendarCurrentTime.getTimeInMillis() > dateExpire.getTime()) {
                        // Confirmation is handed to the host activity and is skipped if the host
                        // isn't a BaseActivity.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).confirmScoreResult(sts.getSts_id());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(String requestType, Object responseObject) {
        if (responseObject != null) {
            final ResponseObject response = (ResponseObject) responseObject;
            switch (requestType) {
                case "ProfileDetail":
                    // The adapter's static flag is reset whatever the outcome of the lookup.
                    STSMyScoresListAdapter.isAtTheRateClick = false;
                    if (response.getData() != null && response.getData().getArrayUserDetails() != null && response.getData().getArrayUserDetails().size() > 0) {
                        // The own-profile case stores the fresh user object under "k_user_obj" and
                        // switches to the profile tab. Its break leaves the switch, so no friend
                        // screen opens.
                        if (response.getData().getArrayUserDetails().get(0).getUser_id()
                                .equalsIgnoreCase(ConstantMethod.getPreference(getActivity(),
                                        "k_logged_in_user"))) {

                            ConstantMethod.setPreferenceObject(getActivity(), response.getData().getArrayUserDetails().get(0), "k_user_obj");

                            if (isAdded() && isVisible() && getActivity() != null) {
                                ((HomeActivity) getActivity()).viewPagerMain
                                        .setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
                            }
                            break;
                        }
                        if (isAdded() && isVisible() && getActivity() != null) {
                            Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                            // The cast to Serializable throws at runtime unless the user detail
                            // object implements it.
                            intent.putExtra("bundle_user", (Serializable) response.getData().getArrayUserDetails().get(0));
                            startActivity(intent);
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
                case "MyScores":
                    // Only SUCCESS changes the list; any other status just falls through to the
                    // indicator clean-up below.
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // The pending-invitation count is forwarded to the parent through
                            // STSBaseScreenInterface whenever the server sends it, even on an
                            // empty page.
                            if (response.getData() != null && response.getData().getPending_invitations() != null && mListener != null) {
                                mListener.pendingInvitationUpdated(ConstantMethod.validateInteger(response.getData().getPending_invitations()));
                            }
                            if (response.getData() != null && response.getData().getArrayScores() != null && response.getData().getArrayScores().size() > 0) {
                                // Expired running scores on the new page are checked before the
                                // page is added.
                                confirmResultIfNot(response.getData().getArrayScores());
                                // A previousSize of 0 means a first load, so there is no scroll.
                                // With 20 rows shown and 10 arriving, 20 > 0 and 20 < 30, so the
                                // list moves down by the d35dp dimension to reveal the new rows.
                                int previousSize = arrayMyScores.size();
                                ((STSTabBaseFragment) getParentFragment()).arrayMyScores.addAll(response.getData().getArrayScores());
                                arrayMyScores.addAll(response.getData().getArrayScores());

                                recyclerViewMyScores.getAdapter().notifyDataSetChanged();

                                if (isAdded() && isVisible() && previousSize > 0 && previousSize < arrayMyScores.size()) {
                                    int pixelToScroll = (int) getResources().getDimension(R.dimen.d35dp);
                                    recyclerViewMyScores.smoothScrollBy(0, pixelToScroll);
                                }

                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Only one indicator is cleared per response. It is the swipe spinner if one is running
        // for MyScores, otherwise the inline loader for MyScores, otherwise the progress dialog
        // shown for ProfileDetail.
        if (swipeRefreshLayout.isRefreshing() && requestType.equalsIgnoreCase("MyScores")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (requestType.equalsIgnoreCase("MyScores") && isAdded()) {
            // After showLoader(false) makes both layouts visible, the count decides which one to
            // hide: rows hide the empty view, no rows hide the list.
            showLoader(false);
            if (arrayMyScores.size() > 0) {
                layoutNoScores.setVisibility(View.GONE);
            } else {
                layoutMyScores.setVisibility(View.GONE);
            }
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    @Override
    public void onErrorResponse(String requestType, Exception error, String message) {
        // Mirrors the indicator clean-up of onResponse without changing the list or showing an
        // error message.
        if (swipeRefreshLayout.isRefreshing() && requestType.equalsIgnoreCase("MyScores")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (requestType.equalsIgnoreCase("MyScores") && isAdded()) {
            showLoader(false);

            if (arrayMyScores.size() > 0) {
                layoutNoScores.setVisibility(View.GONE);
            } else {
                layoutMyScores.setVisibility(View.GONE);
            }
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
    }
    /**
     * Last value passed to setUserVisibleHint, meaning whether this page is the selected one of
     * its pager.
     */
    protected boolean mIsVisibleToUser;

    @Override
    public void onStart() {
        super.onStart();
        // A start or stop counts as a visibility change only when this page is selected and the
        // parent reports itself visible.
        if (mIsVisibleToUser) {
            if (getParentFragment() instanceof STSTabBaseFragment && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                onVisible();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mIsVisibleToUser) {
            if (getParentFragment() instanceof STSTabBaseFragment && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                onInVisible();
            }
        }
    }

    /**
     * Lets the parent report visibility through the boolean extra "bundle_visibility"; a missing
     * extra counts as hidden.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        mIsVisibleToUser = isVisibleToUser;

        // Before the fragment is resumed, the hint is only stored; onStart applies it later.
        if (isResumed()) {
            if (getParentFragment() instanceof STSTabBaseFragment && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
                if (mIsVisibleToUser) {
                    onVisible();
                } else {
                    onInVisible();
                }

            }
        }
    }

    /**
     * onVisible and onInVisible act only on a real change of this flag. Repeated calls from the
     * broadcast, the hint and the lifecycle paths therefore neither restart the timer nor record
     * the event twice.
     */
    boolean isVisible = false;

    public void onVisible() {
        if (!isVisible) {
            isVisible = true;
            if (mixpanel != null) {
                // timeEvent starts timing the event; the matching track call in onInVisible
                // records it with the elapsed time.
                mixpanel.timeEvent("My Scores Tab");
            }

        }
    }

    public void onInVisible() {
        if (isVisible) {
            isVisible = false;
            if (mixpanel != null) {
                // Recorded only after a matching onVisible, because the flag check above passes
                // only once per visible period.
                mixpanel.track("My Scores Tab");
            }
        }
    }
}
