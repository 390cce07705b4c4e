/*
 * Shows the teammates list and the pending teammate-request cards for the profile named by the
 * parent PlayersBaseFragment's friendId. When the view is created, it fills both lists from the
 * parent's cached dataTeamMates, or calls GetTeamMates when that cache is empty. The callbacks in
 * onResponse and onErrorResponse then fill arrayTeamMates (RecyclerView) and arrayTeamMateRequests
 * (ViewPager) in place and swap the loader for the list or an empty message. Tapping a teammate
 * fetches ProfileDetail to choose the next screen. Handling a request card updates both lists, the
 * parent cache and the stored user counts, then broadcasts profile_update.
 */
package com.bridebex.sts.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.activity.user.FriendsTeamMatesActivity;
import com.bridebex.sts.activity.user.TeamMateSuggestionActivity;
import com.bridebex.sts.adapter.list_adapter.TeamMateListAdapter;
import com.bridebex.sts.adapter.viewpager_adapter.TeamMateRequestPagerAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.PlayerBaseScreenInterface;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.helper.recyclerview.ParallaxPageTransformer;
import com.bridebex.sts.helper.viewpager.CircleIndicator;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.DataObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamMateObject;
import com.bridebex.sts.ws.model.UserObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fragment is its own web-service callback, refresh listener, item-click target and
 * request-card handler. Every network result for GetTeamMates and ProfileDetail arrives in
 * onResponse or onErrorResponse, where the url string tells them apart.
 */
public class TeamMatesFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail, TeamMatesRequestFragment.TeamMateRequestHandle {
    View mainView;
    private LinearLayout layoutPlayerList;
    private LinearLayout layoutListLoading;
    private TextView textLoadText;
    private TextView textSuggestion;
    private DotsTextView textLoadDots;
    private RecyclerView recyclerViewTeamMates;
    private SwipyRefreshLayout swipeRefreshLayout;
    /**
     * Set from the parent fragment in onAttach and cleared in onDetach; it pushes tab counters and
     * main-array updates up to the parent.
     */
    PlayerBaseScreenInterface mListener;
    private ViewPager viewPagerRequest;
    private CircleIndicator indicatorPager;
    private View viewDivider;
    /**
     * Backing list of the teammates adapter. The adapter holds this same instance, so items are
     * added in place and followed by notifyDataSetChanged rather than the list being replaced.
     */
    ArrayList<TeamMateObject> arrayTeamMates = new ArrayList<>();
    /**
     * Backing list of the request pager adapter; its size decides whether the pager, indicator and
     * divider are shown.
     */
    ArrayList<TeamMateObject> arrayTeamMateRequests = new ArrayList<>();
    WebserviceWrapper webserviceWrapper;
    /**
     * Holds the pending request count last written back to preferences by setPendingRequestCount.
     */
    int pendingRequest = 0;
    /**
     * Snapshot of the stored user object, re-read from preferences in setPendingRequestCount
     * before it is changed and saved.
     */
    UserObject loggedInUser;
    private ImageView search;
    private Typeface fontOpenSansRegular, fontOpenSansBold;

    /**
     * Takes no arguments; all context comes from the parent fragment.
     */
    public static TeamMatesFragment newInstance() {
        return new TeamMatesFragment();
    }

    public TeamMatesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_teammates, container, false);
        // The fonts and the wrapper are created here because initView, run next from
        // onViewCreated, applies the fonts and may send the first request through the wrapper.
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
        // The wrapper reports back to this fragment's onResponse and onErrorResponse.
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
        // The listener must be the parent fragment, not the host activity; attaching inside any
        // parent that lacks PlayerBaseScreenInterface throws at attach time.
        if (getParentFragment() instanceof PlayerBaseScreenInterface) {
            mListener = (PlayerBaseScreenInterface) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement STSBaseScreenInterface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Requests tagged with this class name are cancelled as a group so their callbacks stop
        // once the fragment leaves its activity.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Initiate view of this screen
     */
    private void initView() {
        layoutPlayerList = (LinearLayout) mainView.findViewById(R.id.layoutPlayerList);
        layoutListLoading = (LinearLayout) mainView.findViewById(R.id.layoutListLoading);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        textSuggestion = (TextView) mainView.findViewById(R.id.textSuggestion);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);
        viewDivider = mainView.findViewById(R.id.viewDivider);
        recyclerViewTeamMates = (RecyclerView) mainView.findViewById(R.id.recyclerViewTeamMates);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        viewPagerRequest = (ViewPager) mainView.findViewById(R.id.viewPagerRequest);
        indicatorPager = (CircleIndicator) mainView.findViewById(R.id.indicatorPager);
        // Pull-to-refresh goes to onRefresh, which loads the next page rather than reloading from
        // the start.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        /*Set Fonts */
        textLoadText.setTypeface(fontOpenSansRegular);
        textSuggestion.setTypeface(fontOpenSansBold);
        /*Set Click Listener*/
        textSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the suggestion screen; setUpViewInfo shows this link only on the logged-in
                // user's own teammates.
                startActivity(new Intent(getActivity(), TeamMateSuggestionActivity.class));
            }
        });
        // Order matters: setUpViewInfo attaches both adapters before getTeamMates fills the lists
        // and calls notifyDataSetChanged on them.
        setUpLayout();
        setUpViewInfo();
        getTeamMates(0);
    }

    /**
     * Setup listview as per requirment
     */
    private void setUpLayout() {
        // A transparent divider, sized by a dimension resource, gives spacing between cards rather
        // than a visible line.
        recyclerViewTeamMates.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.d15dp)
                        .build());
        // On a first view the request list is still empty, so this only hides the pager, indicator
        // and divider until data arrives.
        setUpViewPagerVisibility();
    }

    /**
     * Sets the logged in person information
     */
    private void setUpViewInfo() {
        // The suggestion link shows only when the parent's friendId matches the logged-in user id
        // in preferences, compared ignoring case.
        if (((PlayersBaseFragment) getParentFragment()).friendId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user")))
            textSuggestion.setVisibility(View.VISIBLE);
        else
            textSuggestion.setVisibility(View.GONE);

        // The adapter gets this fragment as its NavigateToDetail, so tapping a teammate calls back
        // into detailViewClicked.
        final TeamMateListAdapter teamListAdapter = new TeamMateListAdapter(getActivity(), this, arrayTeamMates);
        recyclerViewTeamMates.setAdapter(teamListAdapter);
        recyclerViewTeamMates.setHasFixedSize(true);
        // The cast relies on the RecyclerView already having a LinearLayoutManager from its
        // layout.
        final LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerViewTeamMates.getLayoutManager());
        // On the first scroll event the adapter's last position is set to the last visible row,
        // and the listener then removes itself, so this runs only once per view.
        recyclerViewTeamMates.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                teamListAdapter.setLastPosition(linearLayoutManager.findLastVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewTeamMates.removeOnScrollListener(this);
            }
        });
        //Create viewpager for pending requests--START
        TeamMateRequestPagerAdapter pagerAdapter = new TeamMateRequestPagerAdapter(getChildFragmentManager(), arrayTeamMateRequests);
        // The pager adapter holds the arrayTeamMateRequests instance, so later additions and
        // removals on that list appear after notifyDataSetChanged.
        viewPagerRequest.setPageTransformer(true, new ParallaxPageTransformer());
        viewPagerRequest.setAdapter(pagerAdapter);
        // Binds the dot indicator to the pager; setUpViewPagerVisibility binds it again whenever
        // the page count changes.
        indicatorPager.setViewPager(viewPagerRequest);
        //Create viewpager for pending requests--END
    }

    /**
     * Set the information as pagewise from preloaded data
     *
     * @param startIndex Contains the index to be fetched
     */
    private void getTeamMates(int startIndex) {
        // The parent keeps the last GetTeamMates data in dataTeamMates, so the list can be rebuilt
        // without a network call when this view is recreated.
        DataObject dataObject = ((PlayersBaseFragment) getParentFragment()).dataTeamMates;
        // The cache is usable when it holds at least one teammate or at least one request. A null
        // object, or one with both lists null or empty, falls through to a fresh request.
        if (dataObject != null && (dataObject.getArrayTeamMates() != null && dataObject.getArrayTeamMates().size() != 0 || dataObject.getArrayTeamMateRequests() != null && dataObject.getArrayTeamMateRequests().size() != 0)) {
            if (dataObject.getArrayTeamMates() != null && dataObject.getArrayTeamMates().size() > 0) {
                // Only on the first fill is the adapter's last position set to the cached count;
                // for example, 8 cached mates give last position 8.
                if (arrayTeamMates.size() == 0 && recyclerViewTeamMates.getAdapter() instanceof TeamMateListAdapter) {
                    ((TeamMateListAdapter) recyclerViewTeamMates.getAdapter()).setLastPosition(dataObject.getArrayTeamMates().size());
                }
                arrayTeamMates.addAll(dataObject.getArrayTeamMates());
                recyclerViewTeamMates.getAdapter().notifyDataSetChanged();
            }
            if (dataObject.getArrayTeamMateRequests() != null && dataObject.getArrayTeamMateRequests().size() > 0) {
                arrayTeamMateRequests.addAll(dataObject.getArrayTeamMateRequests());
                setUpViewPagerVisibility();
            }
            // Cached data never shows the loader, so the list is revealed directly.
            layoutListLoading.setVisibility(View.GONE);
            layoutPlayerList.setVisibility(View.VISIBLE);
        } else {
            // Clearing leftovers keeps the list empty, so onResponse treats the reply as first
            // data.
            arrayTeamMates.clear();
            if (ConstantMethod.isConnected(getActivity())) {
                // Only a start index of 0 shows the full-screen loader.
                if (startIndex == 0) {
                    showLoader(true);
                }
                RequestObject requestObject = new RequestObject();
                // user_id is the profile being viewed (the parent's friendId) and requester_id is
                // the logged-in user.
                requestObject.setUser_id(((PlayersBaseFragment) getParentFragment()).friendId);
                requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                // The start index is sent as a string; 0 asks for the first page.
                requestObject.setStart_index(String.valueOf(startIndex));
                // Runs as a parallel call tagged with this class name, so onDetach can cancel it.
                webserviceWrapper.addOrCallRequest("GetTeamMates", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    /**
     * Loads the mates from the server
     *
     * @param startIndex contains the starting index of records to be fetched
     */
    private void loadMates(int startIndex) {
        // Same request as getTeamMates, but without the cache check or the loader; pull-to-refresh
        // uses it, and its spinner already shows progress.
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(((PlayersBaseFragment) getParentFragment()).friendId);
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));
            webserviceWrapper.addOrCallRequest("GetTeamMates", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, no callback will arrive to stop the spinner, so it is stopped here.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The current list size is the start index of the next page; with 20 mates shown, the
        // request asks from index 20. The direction is ignored, so a pull either way loads more.
        loadMates(arrayTeamMates.size());
    }

    @Override
    public void detailViewClicked(String friendId) {
        // Online, the profile is always fetched first and the ProfileDetail branch of onResponse
        // picks the destination.
        if (ConstantMethod.isConnected(getActivity())) {
            // This overlay is closed by the final else branch of onResponse or onErrorResponse.
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(friendId);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, only a tap on the logged-in user's own entry still navigates, to
            // HomeActivity's profile tab; any other tap shows the offline alert.
            if (friendId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                // CLEAR_TOP closes the activities above an existing HomeActivity in the task
                // instead of stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    /**
     * Sets the loader on screen according to the situation
     *
     * @param visible the parameter used to show the loader or hide it from the screen
     */
    private void showLoader(boolean visible) {
        // true shows the loading text with animated dots and hides the list. false shows the list
        // and hides the loading block, but first sets its text to the no-teammates message for
        // callers that reveal it later.
        layoutListLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(visible ? R.string.T_LOAD_TEAMMATES : R.string.T_NO_TEAMMATES));
        textLoadText.setVisibility(visible ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(visible ? View.VISIBLE : View.GONE);
        layoutPlayerList.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles the viewpager used in screen according to the situation
     */
    private void setUpViewPagerVisibility() {
        // The pager appears only with at least one pending request. Its height is 21% of the
        // device height with integer division; for example, 1920 px gives 1920 * 21 / 100 = 403
        // px.
        if (arrayTeamMateRequests.size() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPagerRequest.getLayoutParams();
            layoutParams.height = ConstantMethod.getDeviceHeight(getActivity()) * 21 / 100;
            viewPagerRequest.setLayoutParams(layoutParams);
            // A single request needs no page dots, so the indicator is hidden at exactly one.
            indicatorPager.setVisibility(arrayTeamMateRequests.size() == 1 ? View.GONE : View.VISIBLE);
            viewPagerRequest.getAdapter().notifyDataSetChanged();
            // Rebinding after the adapter change makes the dot count follow the new page count.
            indicatorPager.setViewPager(viewPagerRequest);
            viewPagerRequest.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            viewPagerRequest.setVisibility(View.GONE);
            indicatorPager.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestHandled(STSConstant.RequestActionStatus requestActionStatus, TeamMateObject object) {
        // On accept, the request becomes a friend. It is appended to the on-screen list, inserted
        // at the front of the parent's cached list, and saved to Realm in a transaction when the
        // host is a BaseActivity.
        if (requestActionStatus == STSConstant.RequestActionStatus.ACCEPT) {
            object.setFriend_status(STSConstant.TeamMateStatus.FRIEND.getStatus());
            arrayTeamMates.add(object);
            ((PlayersBaseFragment) getParentFragment()).dataTeamMates.getArrayTeamMates().add(0, object);
            recyclerViewTeamMates.getAdapter().notifyDataSetChanged();
            // The tab counter uses the stored teammates_count plus the accepted request.
            mListener.updateItemCounter(ConstantMethod.validateInteger(((UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class)).getTeammates_count()) + 1, STSConstant.PlayerTabs.TEAMMATES);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).realm.beginTransaction();
                ((BaseActivity) getActivity()).realm.copyToRealmOrUpdate(object);
                ((BaseActivity) getActivity()).realm.commitTransaction();
            }
        }
        // Accept and reject both remove the request at the pager's current page, first from the
        // local list and then from the parent cache. This assumes the handled card is the one on
        // screen and that both lists share the same order.
        arrayTeamMateRequests.remove(viewPagerRequest.getCurrentItem());
        ((PlayersBaseFragment) getParentFragment()).dataTeamMates.getArrayTeamMateRequests().remove(viewPagerRequest.getCurrentItem());
        viewPagerRequest.invalidate();
        // The pager layout is refreshed only when one request or none is left, which hides the
        // indicator at one and the whole pager at zero.
        if (arrayTeamMateRequests.size() <= 1) {
            setUpViewPagerVisibility();
        }
        // Runs for accept and reject alike, so the pending count drops by one either way.
        setPendingRequestCount(requestActionStatus);
    }

    /**
     * Updates the count of pending request
     *
     * @param status contains the status of the pending request counted
     */
    private void setPendingRequestCount(STSConstant.RequestActionStatus status) {
        // Works on the stored user object, not on the screen: pending requests drop by one, and
        // teammates rise by one on accept. For example, 3 pending and 10 teammates become 2 and
        // 11.
        loggedInUser = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
        pendingRequest = ConstantMethod.validateInteger(loggedInUser.getPending_teammates_requests()) - 1;
        int noOfTeammates = ConstantMethod.validateInteger(loggedInUser.getTeammates_count());
        if (status == STSConstant.RequestActionStatus.ACCEPT) {
            noOfTeammates++;
        }
        loggedInUser.setPending_teammates_requests(String.valueOf(pendingRequest));
        loggedInUser.setTeammates_count(String.valueOf(noOfTeammates));
        // The updated object is saved back, and a local profile_update broadcast tells receivers
        // that the stored profile changed.
        ConstantMethod.setPreferenceObject(getActivity(), loggedInUser, "k_user_obj");
        Intent intent = new Intent("profile_update");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Updates the main array in parent
     *
     * @param tabs contains the player scren tab as per actions
     */
    @Override
    public void updateMainArray(STSConstant.PlayerTabs tabs) {
        // Forwards only while attached, since mListener is null after onDetach.
        if (mListener != null) {
            mListener.updateMainArray(tabs);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code used when onResponse opens FriendProfileActivity. The result is
        // acted on only with RESULT_OK and a true bundle_info_update extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundle_info_update") && data.getBooleanExtra("bundle_info_update", false)) {
                if (mListener != null) {
                    // The parent is told to refresh the FOLLOWING tab, not teammates, and a
                    // following_update broadcast goes to other receivers.
                    mListener.updateMainArray(STSConstant.PlayerTabs.FOLLOWING);
                }
                Intent intent = new Intent("following_update");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }

    /**
     * Required by View.OnClickListener; the only click this fragment handles is set inline on the
     * suggestion text.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResponse(String url, Object response) {
        // Captured before any items are added, so the final block knows whether this was the first
        // page; only then may the empty message appear.
        boolean isFirstData = false;
        if (arrayTeamMates.size() == 0 && url.equalsIgnoreCase("GetTeamMates"))
            isFirstData = true;
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (url) {
                case "GetTeamMates":
                    // Only SUCCESS is handled; any other status leaves both lists unchanged and
                    // goes straight to the loader handling below.
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null) {
                                if (responseObject.getData().getArrayTeamMates() != null && responseObject.getData().getArrayTeamMates().size() > 0) {
                                    // Teammates are saved to Realm only when the viewed profile is
                                    // the logged-in user's own.
                                    if (getActivity() instanceof BaseActivity && ((PlayersBaseFragment) getParentFragment()).friendId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                                        ((BaseActivity) getActivity()).realm.beginTransaction();
                                        ((BaseActivity) getActivity()).realm.copyToRealmOrUpdate(responseObject.getData().getArrayTeamMates());
                                        ((BaseActivity) getActivity()).realm.commitTransaction();
                                    }
                                    // On the first page, the tab counter is set from the server's
                                    // teammates_count and the adapter's last position from this
                                    // page's size.
                                    if (arrayTeamMates.size() == 0 && recyclerViewTeamMates.getAdapter() instanceof TeamMateListAdapter) {
                                        if (mListener != null) {
                                            mListener.updateItemCounter(ConstantMethod.validateInteger(responseObject.getData().getTeammates_count()), STSConstant.PlayerTabs.TEAMMATES);
                                        }
                                        ((TeamMateListAdapter) recyclerViewTeamMates.getAdapter()).setLastPosition(responseObject.getData().getArrayTeamMates().size());
                                    }
                                    arrayTeamMates.addAll(responseObject.getData().getArrayTeamMates());
                                    recyclerViewTeamMates.getAdapter().notifyDataSetChanged();
                                }

                                if (responseObject.getData().getArrayTeamMateRequests() != null && responseObject.getData().getArrayTeamMateRequests().size() > 0) {
                                    arrayTeamMateRequests.addAll(responseObject.getData().getArrayTeamMateRequests());
                                    setUpViewPagerVisibility();
                                }
                                // The first response becomes the parent cache as it is. Later
                                // pages append only their teammates to it, so their requests never
                                // enter the cache.
                                if (((PlayersBaseFragment) getParentFragment()).dataTeamMates == null) {
                                    ((PlayersBaseFragment) getParentFragment()).dataTeamMates = responseObject.getData();
                                } else {
                                    ((PlayersBaseFragment) getParentFragment()).dataTeamMates.getArrayTeamMates().addAll(responseObject.getData().getArrayTeamMates());
                                }
                            }
                            break;
                    }
                    break;

                // The first returned user decides the route. The user's own profile is saved as
                // the stored user and opens HomeActivity's profile tab. Inside
                // FriendsTeamMatesActivity, the user is handed to that activity, which is then
                // closed with onBackPressed. Otherwise FriendProfileActivity opens for a result.
                case "ProfileDetail":
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        if (responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else if (getActivity() instanceof FriendsTeamMatesActivity) {
                            ((FriendsTeamMatesActivity) getActivity()).userObject = responseObject.getData().getArrayUserDetails().get(0);
                            getActivity().onBackPressed();
                        } else {
                            Intent i = new Intent(getActivity(), FriendProfileActivity.class);
                            // Passed as a Serializable extra, so the cast needs UserObject to
                            // implement Serializable.
                            i.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                            startActivityForResult(i, 1111);
                        }
                    } else {
                        // A missing or empty user list shows the generic error alert.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
            }
        }
        // If pull-to-refresh is active, a GetTeamMates result only stops the spinner. Otherwise a
        // GetTeamMates result on an attached fragment swaps the loader for the list or the empty
        // message. Anything else, including ProfileDetail, dismisses the progress overlay.
        if (swipeRefreshLayout.isRefreshing() && url.equalsIgnoreCase("GetTeamMates")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (url.equalsIgnoreCase("GetTeamMates") && isAdded()) {
            showLoader(false);
            // The empty message replaces the loader only on a first page with no teammates and no
            // requests. A later empty page leaves the list as showLoader(false) set it.
            if (isFirstData) {
                if (arrayTeamMates.size() > 0 || arrayTeamMateRequests.size() > 0) {
                    layoutListLoading.setVisibility(View.GONE);
                } else {
                    layoutPlayerList.setVisibility(View.GONE);
                    layoutListLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.T_NO_TEAMMATES));
                }
            }
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    @Override
    public void onErrorResponse(String url, Exception error, String errorMessage) {
        // Mirrors the loader handling at the end of onResponse, so a failed first load still ends
        // on the list or the no-teammates message instead of a spinning loader. The error itself
        // is not shown.
        boolean isFirstData = false;
        if (arrayTeamMates.size() == 0 && url.equalsIgnoreCase("GetTeamMates"))
            isFirstData = true;
        if (swipeRefreshLayout.isRefreshing() && url.equalsIgnoreCase("GetTeamMates")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (url.equalsIgnoreCase("GetTeamMates") && isAdded()) {
            showLoader(false);
            if (isFirstData) {
                if (arrayTeamMates.size() > 0 || arrayTeamMateRequests.size() > 0) {
                    layoutListLoading.setVisibility(View.GONE);
                } else {
                    layoutPlayerList.setVisibility(View.GONE);
                    layoutListLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.T_NO_TEAMMATES));
                }
            }
        } else {
            // Reached among others by ProfileDetail failures, closing the overlay opened in
            // detailViewClicked.
            AppProgressLoader.dismiss(getActivity());
        }
    }

}
