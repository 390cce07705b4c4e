package com.bridebex.sts.fragment.sts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.STSInvitationListAdapter;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.interfaces.RequestAction;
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

/**
 * Lists STS invitations for the logged-in user, lets the user accept or decline them, and opens
 * profiles from the rows. It shares the invitation list with its STSTabBaseFragment parent and
 * reports tab viewing time.
 */
public class STSInvitationFragment extends BaseFragment implements View.OnClickListener,
        SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail, RequestAction, NavigateToProfileWithUsername {

    View mainView;
    /*Layout */
    private LinearLayout layoutInvitationList, layoutInvitationsLoading;
    private RecyclerView recyclerViewInvitations;


    /*Swipe Load Layout*/
    private SwipyRefreshLayout swipeRefreshLayout;
    private TextView textLoadText;
    private DotsTextView textLoadDots;

    private Typeface fontOpenSansRegular;

    WebserviceWrapper webserviceWrapper;
    /**
     * Kept index-aligned with the parent's arrayInvitationScores: rows are appended to both in the
     * same order and removed from both at selectedViewPos, so one index addresses both lists.
     */
    ArrayList<ScoreBasicObject> arrayInvitations = new ArrayList<>();

    /**
     * Set by onAccept or onDecline and read when the STSInvitationAction response arrives; only
     * the most recent action is tracked.
     */
    int selectedViewPos;
    STSConstant.RequestActionStatus selectedViewAction;
    private STSBaseScreenInterface mListener;

    /* Service Pending Request update broadcast */
    private BroadcastReceiver _onSTSInvitationUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A list-update broadcast reruns the first-page load, which fetches only while the
            // parent cache is empty.
            getMyInvitations(0);
        }
    };

    protected boolean mIsVisibleToUser;
    boolean isVisible = false;

    /**
     * Returns a new instance of this fragment.
     */
    public static STSInvitationFragment newInstance() {
        STSInvitationFragment fragment = new STSInvitationFragment();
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
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_sts_invitations, container, false);

        /* Set custom font */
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
        // The parent fragment, not the activity, must implement STSBaseScreenInterface; attaching
        // anywhere else throws.
        if (getParentFragment() instanceof STSBaseScreenInterface) {
            mListener = (STSBaseScreenInterface) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement STSBaseScreenInterface");
        }

        // Both receivers are registered here and unregistered in onDetach, so they live exactly as
        // long as the attachment.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                _onSTSInvitationUpdate,
                new IntentFilter("sts_list_update"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                _onVisibility,
                new IntentFilter("visibility_invitation_score"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Requests are queued under this class name, so this cancels the ones still pending for
        // this fragment.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        mListener = null;

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onSTSInvitationUpdate);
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

        /* Initialize Layout */
        recyclerViewInvitations = (RecyclerView) mainView.findViewById(R.id.recyclerViewInvitations);

        layoutInvitationList = (LinearLayout) mainView.findViewById(R.id.layoutInvitationList);
        layoutInvitationsLoading = (LinearLayout) mainView.findViewById(R.id.layoutInvitationsLoading);


        /* Initialize Swipe Refresh Layout */
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        textLoadText.setTypeface(fontOpenSansRegular);

        setUpLayout();

        /* Set up Cards Layout */
        setUpViewInfo();

        // Runs each time the view is created, so a recreated view refills from the parent cache or
        // the server.
        getMyInvitations(0);

    }

    private void setUpLayout() {
    }

    private void setUpViewInfo() {

        final STSInvitationListAdapter invitationListAdapter =
                new STSInvitationListAdapter(getActivity(), this, arrayInvitations);
        recyclerViewInvitations.setAdapter(invitationListAdapter);
        recyclerViewInvitations.setHasFixedSize(true);

        final LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerViewInvitations.getLayoutManager();
        recyclerViewInvitations.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                invitationListAdapter.setLastPosition(linearLayoutManager.findLastVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);

                // Removes itself after the first scroll event, so the adapter's last position is
                // updated only once.
                recyclerViewInvitations.removeOnScrollListener(this);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    private void getMyInvitations(int indexNo) {
        // The parent fragment must be an STSTabBaseFragment here, or the cast throws; onAttach
        // only checks for STSBaseScreenInterface. A non-empty parent cache is shown without a
        // network call.
        if (((STSTabBaseFragment) getParentFragment()).arrayInvitationScores.size() == 0) {
            // Cleared only when the parent cache is empty, so both lists start empty and stay
            // aligned as responses append to each.
            arrayInvitations.clear();

            if (ConstantMethod.isConnected(getActivity())) {
                // Only the first page shows the full-screen loader; later pages rely on the swipe
                // indicator.
                if (indexNo == 0) {
                    showLoader(true);
                }

                RequestObject requestObject = new RequestObject();
                requestObject.setUser_id(ConstantMethod.getPreference(
                        getActivity(), "k_logged_in_user"));
                requestObject.setStart_index(indexNo + "");

                webserviceWrapper.addOrCallRequest(
                        "GetSTSInvitations",
                        1, requestObject,
                        ResponseObject.class, getClass().getName(), null,
                        WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        } else {

            // The adapter is given the cached row count only when this list is still empty, that
            // is, on the first fill.
            if (arrayInvitations.size() == 0 &&
                    recyclerViewInvitations.getAdapter() instanceof STSInvitationListAdapter) {
                ((STSInvitationListAdapter) recyclerViewInvitations.getAdapter())
                        .setLastPosition(((STSTabBaseFragment) getParentFragment()).arrayInvitationScores.size());
            }

            // Copies the parent's cached rows so positions match the parent's list.
            arrayInvitations.clear();
            arrayInvitations.addAll(((STSTabBaseFragment) getParentFragment()).arrayInvitationScores);
            recyclerViewInvitations.getAdapter().notifyDataSetChanged();

            layoutInvitationsLoading.setVisibility(View.GONE);
            layoutInvitationList.setVisibility(View.VISIBLE);
        }

    }

    /*
    * Get User's Invitations
    * */
    private void loadInvitations(int indexNo) {
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(
                    getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(indexNo + "");

            webserviceWrapper.addOrCallRequest(
                    "GetSTSInvitations",
                    1, requestObject,
                    ResponseObject.class, getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Start index is the current row count, so with 20 rows loaded the next request asks from
        // index 20.
        loadInvitations(arrayInvitations.size());
    }

    @Override
    public void detailViewClicked(String profileId) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.
                    getPreference(getActivity(), "k_logged_in_user"));

            requestObject.setProfile_id(profileId);

            webserviceWrapper.addOrCallRequest(
                    "ProfileDetail",
                    1, requestObject,
                    ResponseObject.class, getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, the user's own profile can still be reached by switching to the profile
            // tab, since that needs no ProfileDetail request; any other profile shows the offline
            // alert.
            if (profileId.equalsIgnoreCase(ConstantMethod.
                    getPreference(getActivity(), "k_logged_in_user"))) {
                ((HomeActivity) getActivity()).
                        viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    @Override
    public void openProfileWithUserName(String profileId) {
        // Like detailViewClicked but looks up by user name. Offline, it does nothing and shows no
        // alert.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.
                    getPreference(getActivity(), "k_logged_in_user"));

            requestObject.setProfileUserName(profileId);

            webserviceWrapper.addOrCallRequest(
                    "ProfileDetail",
                    1, requestObject,
                    ResponseObject.class, getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    @Override
    public void onAccept(Object object, int selectedViewPos) {
        this.selectedViewAction = STSConstant.RequestActionStatus.ACCEPT;
        this.selectedViewPos = selectedViewPos;
        ScoreBasicObject scoreBasicObject = (ScoreBasicObject) object;
        handlePendingRequest(STSConstant.RequestActionStatus.ACCEPT, scoreBasicObject);
    }

    @Override
    public void onDecline(Object object, int selectedViewPos) {
        this.selectedViewAction = STSConstant.RequestActionStatus.DECLINE;
        this.selectedViewPos = selectedViewPos;
        ScoreBasicObject scoreBasicObject = (ScoreBasicObject) object;
        handlePendingRequest(STSConstant.RequestActionStatus.DECLINE, scoreBasicObject);
    }

    private void handlePendingRequest(STSConstant.RequestActionStatus requestAction,
                                      ScoreBasicObject scoreBasicObject) {

        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);


            RequestObject requestObject = new RequestObject();

            // The sender comes from the invitation; the participant is always the logged-in user.
            requestObject.setSender_id(scoreBasicObject.getSender_id());
            requestObject.setParticipant_id(ConstantMethod.
                    getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setSts_id(scoreBasicObject.getSts_id());
            // The status is sent as the decimal string of the enum's code.
            requestObject.setStatus(requestAction.getStatus() + "");
            webserviceWrapper.addOrCallRequest(
                    "STSInvitationAction",
                    1, requestObject,
                    ResponseObject.class, getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }


    }

    private void showLoader(boolean isLoading) {
        // With false the "no invitations" text is set but hidden; callers that need the message
        // show it afterwards.
        layoutInvitationsLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(isLoading ? R.string.STS_LOAD_INVITATIONS : R.string.STS_NO_INVITATIONS));
        textLoadText.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        layoutInvitationList.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(String tag, Object response) {

        // Computed before any rows from this response are added, so it is true only when the list
        // was empty beforehand. Below, that decides whether the empty-list message may be shown.
        boolean loadMore = (arrayInvitations.size() == 0) &&
                tag.equalsIgnoreCase("GetSTSInvitations");

        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (tag) {

                case "GetSTSInvitations":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getPending_invitations() != null) {
                                // The pending count is passed to the parent only when the server
                                // sends one.
                                if (mListener != null)
                                    mListener.pendingInvitationUpdated(
                                            ConstantMethod.validateInteger(
                                                    responseObject.getData().getPending_invitations()));
                            }

                            if (responseObject.getData() != null &&
                                    responseObject.getData().getArraySTSInvitations() != null &&
                                    responseObject.getData().getArraySTSInvitations().size() > 0) {

                                if (arrayInvitations.size() == 0 &&
                                        recyclerViewInvitations.getAdapter()
                                                instanceof STSInvitationListAdapter) {
                                    ((STSInvitationListAdapter) recyclerViewInvitations.getAdapter())
                                            .setLastPosition(responseObject.getData().getArraySTSInvitations().size());
                                }
                                int currentSize = arrayInvitations.size();

                                ((STSTabBaseFragment) getParentFragment()).
                                        arrayInvitationScores.addAll(
                                        responseObject.getData().getArraySTSInvitations());
                                arrayInvitations.addAll(
                                        responseObject.getData().getArraySTSInvitations());
                                recyclerViewInvitations.getAdapter().notifyDataSetChanged();

                                // isVisible() here is Fragment's own method, not the isVisible
                                // field used for tab timing. The scroll runs only when rows
                                // existed before this response and new rows were added, so a later
                                // page nudges the list to reveal them; the first page never
                                // scrolls.
                                if (isAdded() && isVisible() && currentSize > 0 &&
                                        currentSize < arrayInvitations.size()) {
                                    recyclerViewInvitations.smoothScrollBy(0,
                                            (int) getResources().getDimension(R.dimen.d35dp));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case "STSInvitationAction":
                    if (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                        // The response carries only its tag, so the row comes from selectedViewPos
                        // saved by onAccept or onDecline. A second action before this response
                        // arrives overwrites that index.
                        arrayInvitations.remove(selectedViewPos);
                        recyclerViewInvitations.getAdapter().notifyDataSetChanged();

                        ((STSTabBaseFragment) getParentFragment()).arrayInvitationScores.remove(selectedViewPos);

                        // After an accept the parent's arrayMyScores is emptied so it no longer
                        // holds data from before the accept.
                        if (selectedViewAction == STSConstant.RequestActionStatus.ACCEPT) {
                            ((STSTabBaseFragment) getParentFragment()).arrayMyScores.clear();
                        }
                        // Passes -1 to the parent after one invitation has been handled.
                        if (mListener != null)
                            mListener.pendingInvitationUpdated(-1);

                        AlertPopUP.showAlertCustom(getActivity(), null,
                                ConstantMethod.validateString(responseObject.getMessage()),
                                getString(R.string.ALT_OK), null, true, null);
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
                case "ProfileDetail":
                    // Reset whatever the result, so the next tap can open a profile again.
                    STSInvitationListAdapter.isAtTheRateClick = false;

                    if (responseObject.getData() != null &&
                            responseObject.getData().getArrayUserDetails() != null &&
                            responseObject.getData().getArrayUserDetails().size() > 0) {

                        // The first user in the result decides the route: the logged-in user is
                        // stored under "k_user_obj" and the profile tab is shown; anyone else
                        // opens FriendProfileActivity.
                        if (responseObject.getData().getArrayUserDetails().get(0).getUser_id().
                                equalsIgnoreCase(ConstantMethod.
                                        getPreference(getActivity(), "k_logged_in_user"))) {

                            ConstantMethod.setPreferenceObject(
                                    getActivity(), responseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                            // The response can arrive after the fragment has left the screen;
                            // navigation happens only while it is added and visible.
                            if (isAdded() && isVisible() && getActivity() != null) {
                                ((HomeActivity) getActivity()).
                                        viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
                            }
                        } else {
                            if (isAdded() && isVisible() && getActivity() != null) {
                                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                intent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                                startActivity(intent);
                            }
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
            }
        }

        // While a swipe refresh is running, a list response only stops its spinner; the loader and
        // empty message are left as they are.
        if (swipeRefreshLayout.isRefreshing() && tag.equalsIgnoreCase("GetSTSInvitations")) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A list request ends the full-screen loader. When the list was empty before the
            // response and is still empty, the "no invitations" message replaces it.
            if (tag.equalsIgnoreCase("GetSTSInvitations") && isAdded()) {
                showLoader(false);
                if (loadMore) {
                    if (arrayInvitations.size() > 0) {
                        layoutInvitationsLoading.setVisibility(View.GONE);
                    } else {
                        layoutInvitationList.setVisibility(View.GONE);
                        layoutInvitationsLoading.setVisibility(View.VISIBLE);

                        textLoadText.setVisibility(View.VISIBLE);
                        textLoadDots.setVisibility(View.GONE);
                        textLoadText.setText(getString(R.string.STS_NO_INVITATIONS));
                    }
                }
            } else {
                // Other requests opened AppProgressLoader, so it is dismissed here. An action that
                // removed the last row switches to the empty message.
                AppProgressLoader.dismiss(getActivity());
                if (tag.equalsIgnoreCase("STSInvitationAction") &&
                        isAdded() && arrayInvitations.size() == 0) {
                    layoutInvitationList.setVisibility(View.GONE);
                    layoutInvitationsLoading.setVisibility(View.VISIBLE);

                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.STS_NO_INVITATIONS));
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String tag, Exception response, String serviceUrl) {

        boolean loadMore = (arrayInvitations.size() == 0) &&
                tag.equalsIgnoreCase("GetSTSInvitations");

        if (swipeRefreshLayout.isRefreshing() && tag.equalsIgnoreCase("GetSTSInvitations")) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (tag.equalsIgnoreCase("GetSTSInvitations") && isAdded()) {
                showLoader(false);
                if (loadMore) {
                    if (arrayInvitations.size() > 0) {
                        layoutInvitationsLoading.setVisibility(View.GONE);
                    } else {
                        layoutInvitationList.setVisibility(View.GONE);
                        layoutInvitationsLoading.setVisibility(View.VISIBLE);

                        textLoadText.setVisibility(View.VISIBLE);
                        textLoadDots.setVisibility(View.GONE);
                        textLoadText.setText(getString(R.string.STS_NO_INVITATIONS));
                    }
                }
            } else {
                AppProgressLoader.dismiss(getActivity());
                if (tag.equalsIgnoreCase("STSInvitationAction") &&
                        isAdded() && arrayInvitations.size() == 0) {
                    layoutInvitationList.setVisibility(View.GONE);
                    layoutInvitationsLoading.setVisibility(View.VISIBLE);

                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.STS_NO_INVITATIONS));
                }
            }
        }
    }

    private BroadcastReceiver _onVisibility = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as hidden.
            boolean visibility = intent.getBooleanExtra("bundle_visibility", false);
            if (visibility) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Restarts tab timing when the screen returns to the foreground while this tab and its
        // parent are both showing.
        if (mIsVisibleToUser && (getParentFragment() instanceof STSTabBaseFragment) &&
                ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes tab timing when the screen goes to the background while the tab was showing.
        if (mIsVisibleToUser && (getParentFragment() instanceof STSTabBaseFragment) &&
                ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;

        // The hint can change before the fragment is resumed; timing follows it only when resumed
        // and the parent is visible too.
        if (isResumed() && (getParentFragment() instanceof STSTabBaseFragment) &&
                ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    public void onVisible() {
        // The isVisible flag makes repeated calls harmless: one timeEvent is followed by exactly
        // one track.
        if (!isVisible) {
            isVisible = true;
            if (mixpanel != null)
                mixpanel.timeEvent("STS Invitations Tab");
        }
    }

    public void onInVisible() {
        // track ends the timer started by timeEvent in onVisible, so the event records how long
        // the tab was shown.
        if (isVisible) {
            isVisible = false;
            if (mixpanel != null)
                mixpanel.track("STS Invitations Tab");
        }
    }
}
