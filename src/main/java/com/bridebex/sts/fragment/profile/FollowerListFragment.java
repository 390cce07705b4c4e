/*
 * Lists the users who follow the profile being viewed and opens a tapped user's profile. The flow
 * starts in onViewCreated, which runs initView and then getFollowers; that either copies the
 * parent's cached rows or asks for the first page through loadFollowers(0). Each later pull asks
 * for the next page, using the number of rows held as the start index. onResponse appends each
 * non-empty page to both this list and the parent's, and reports follower_count to the parent with
 * the first page. Tapping a row sends ProfileDetail, and its answer decides which screen opens.
 * Both requests are tagged with the class name, so onDetach can cancel them.
 */
package com.bridebex.sts.fragment.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.bridebex.sts.activity.user.FriendsTeamMatesActivity;
import com.bridebex.sts.adapter.list_adapter.FollowingListAdapter;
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
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamMateObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Followers tab: the users who follow the parent PlayersBaseFragment's friendId, paged from
 * GetFollowers ({user_id, requester_id, start_index} gives data.followers and
 * data.follower_count). It works like FollowingListFragment and uses the same row and layout, with
 * the row swipe (unfollow) turned off: a follower can't be removed from here. The parent keeps the
 * loaded rows in arrayFollowers, so coming back to the tab doesn't load them again.
 */
public class FollowerListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail {

    /**
     * The parent, set in onAttach and cleared in onDetach; onResponse checks it for null before
     * updating the tab counter.
     */
    PlayerBaseScreenInterface mListener;
    View mainView;
    private RecyclerView recyclerViewPlayer;
    private LinearLayout layoutPlayerList, layoutListLoading;
    private Typeface fontOpenSansRegular;
    private SwipyRefreshLayout swipeRefreshLayout;
    /**
     * The rows the adapter shows. Its size is also the start_index of the next page, so it must
     * only ever grow by whole pages in server order.
     */
    ArrayList<TeamMateObject> arrayFollowers = new ArrayList<>();
    private TextView textLoadText;
    private DotsTextView textLoadDots;
    /**
     * Made in onCreateView with this fragment as the callback, so results arrive in onResponse and
     * onErrorResponse.
     */
    WebserviceWrapper webserviceWrapper;

    public FollowerListFragment() {
    }

    public static FollowerListFragment newInstance() {
        return new FollowerListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_followers, container, false);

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
        // As in the sibling tabs, the parent fragment must implement PlayerBaseScreenInterface.
        if (getParentFragment() instanceof PlayerBaseScreenInterface) {
            mListener = (PlayerBaseScreenInterface) getParentFragment();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PlayerBaseScreenInterface");
        }
    }

    /**
     * Clearing mListener stops late answers from updating a detached parent. The requests are
     * cancelled by the same class-name tag that loadFollowers and detailViewClicked give them.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    /**
     * Must run before getFollowers, which casts recyclerViewPlayer.getAdapter() to
     * FollowingListAdapter.
     */
    private void initView() {
        recyclerViewPlayer = (RecyclerView) mainView.findViewById(R.id.recyclerViewPlayer);
        layoutPlayerList = (LinearLayout) mainView.findViewById(R.id.layoutPlayerList);
        layoutListLoading = (LinearLayout) mainView.findViewById(R.id.layoutListLoading);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        textLoadText.setTypeface(fontOpenSansRegular);

        // A transparent 2dp divider, which only spaces the rows apart.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.d2dp)
                .build();
        recyclerViewPlayer.addItemDecoration(divider);
        // A layout manager is set only when none is present yet.
        if (recyclerViewPlayer.getLayoutManager() == null) {
            recyclerViewPlayer.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // The adapter is given arrayFollowers, and each later change to that list is followed by
        // notifyDataSetChanged.
        final FollowingListAdapter adapter = new FollowingListAdapter(getActivity(), this, arrayFollowers, false);
        recyclerViewPlayer.setAdapter(adapter);
        recyclerViewPlayer.setHasFixedSize(true);

        getFollowers();
    }

    /**
     * Shows the parent's rows when it has some, otherwise loads the first page.
     */
    private void getFollowers() {
        // Assumes the parent is a PlayersBaseFragment, which holds friendId and the shared row
        // cache.
        PlayersBaseFragment parent = (PlayersBaseFragment) getParentFragment();
        // The field outlives a re-created view, so it is cleared first; otherwise rows copied from
        // the parent would appear twice.
        arrayFollowers.clear();
        if (parent.arrayFollowers.size() == 0) {
            if (ConstantMethod.isConnected(getActivity())) {
                showLoader(true);
                loadFollowers(0);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        } else {
            ((FollowingListAdapter) recyclerViewPlayer.getAdapter()).setLastPosition(parent.arrayFollowers.size());
            // A cached list is copied without a request, and the loader is skipped in favour of
            // showing the list at once.
            arrayFollowers.addAll(parent.arrayFollowers);
            recyclerViewPlayer.getAdapter().notifyDataSetChanged();
            layoutListLoading.setVisibility(View.GONE);
            layoutPlayerList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for the rows after the startIndex ones already held.
     */
    private void loadFollowers(int startIndex) {
        // When offline, the pull spinner is stopped here, because no answer will come to stop it.
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject request = new RequestObject();
            request.setUser_id(((PlayersBaseFragment) getParentFragment()).friendId);
            request.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            // user_id is the profile being viewed, and requester_id is the logged-in user read
            // from preferences.
            request.setStart_index(String.valueOf(startIndex));
            webserviceWrapper.addOrCallRequest("GetFollowers", 1, request, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * The direction is ignored. For example, with 20 rows held, the request goes out with
     * start_index "20".
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Any pull asks for the next page.
        loadFollowers(arrayFollowers.size());
    }

    @Override
    public void detailViewClicked(String profile_id) {
        // Online, the full profile is fetched first. Offline, only the user's own profile can
        // still open, since it needs no fetched data.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject request = new RequestObject();
            request.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            request.setProfile_id(profile_id);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1,
                    request, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else if (profile_id.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
            openOwnProfile();
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * CLEAR_TOP closes the activities stacked above an existing HomeActivity, and the extra
     * selects its profile tab.
     */
    private void openOwnProfile() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The isAdded check comes first because getString needs an attached fragment. True shows the
     * loading text and dots over the list; false hides them and shows the list.
     */
    private void showLoader(boolean isLoading) {
        if (isAdded()) {
            layoutListLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            textLoadText.setText(getString(isLoading ? R.string.cc_load_followers : R.string.cc_no_followers));
            textLoadText.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            textLoadDots.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            layoutPlayerList.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponse(String requestId, Object data) {
        // Worked out before any rows are added, because afterwards the size is no longer zero.
        boolean isFirstPage = arrayFollowers.size() == 0 && requestId.equalsIgnoreCase("GetFollowers");
        if (data != null) {
            ResponseObject response = (ResponseObject) data;
            switch (requestId) {
                case "GetFollowers":
                    // A failed or empty page adds nothing, so reaching the end of the list leaves
                    // the rows unchanged.
                    if (response.getStatus() == STSConstant.ResponseStatus.SUCCESS
                            && response.getData() != null && response.getData().getArrayFollowers() != null
                            && response.getData().getArrayFollowers().size() > 0) {
                        // Only the first page sets the counter. For example, 10 rows with
                        // follower_count "25" show 25 on the tab and set the last position to 10.
                        if (arrayFollowers.size() == 0) {
                            if (mListener != null)
                                mListener.updateItemCounter(ConstantMethod.validateInteger(response.getData().getFollower_count()), STSConstant.PlayerTabs.FOLLOWER);
                            ((FollowingListAdapter) recyclerViewPlayer.getAdapter()).setLastPosition(response.getData().getArrayFollowers().size());
                        }
                        ((PlayersBaseFragment) getParentFragment()).arrayFollowers.addAll(response.getData().getArrayFollowers());
                        // The parent's cache is filled alongside this list, so the tab can be
                        // shown again without a request.
                        arrayFollowers.addAll(response.getData().getArrayFollowers());
                        recyclerViewPlayer.getAdapter().notifyDataSetChanged();
                    }
                    break;

                case "ProfileDetail":
                    if (response.getData() != null && response.getData().getArrayUserDetails() != null
                            && response.getData().getArrayUserDetails().size() > 0) {
                        // The user's own account refreshes the stored "k_user_obj" and opens the
                        // home profile tab.
                        if (response.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), response.getData().getArrayUserDetails().get(0), "k_user_obj");
                            openOwnProfile();
                        } else if (getActivity() instanceof FriendsTeamMatesActivity) {
                            ((FriendsTeamMatesActivity) getActivity()).userObject = response.getData().getArrayUserDetails().get(0);
                            // In FriendsTeamMatesActivity, the chosen user is handed back through
                            // its userObject field and the screen closes.
                            getActivity().onBackPressed();
                        } else {
                            Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                            intent.putExtra("bundle_user", (Serializable) response.getData().getArrayUserDetails().get(0));
                            startActivity(intent);
                        }
                    } else {
                        // The generic error alert covers an answer with no user details.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;

                default:
                    break;
            }
        }

        // Only one branch runs. An answer that arrives while the pull spinner is active only stops
        // the spinner, so the loader layout is left as it was.
        if (requestId.equalsIgnoreCase("ProfileDetail")) {
            AppProgressLoader.dismiss(getActivity());
        } else if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (requestId.equalsIgnoreCase("GetFollowers") && isAdded()) {
            showLoader(false);
            // Only an empty first page shows the "no followers" text.
            if (isFirstPage && arrayFollowers.size() == 0) {
                // showLoader(false) has already set the text but hidden it. This block shows the
                // text again, without the dots, in place of the list.
                layoutPlayerList.setVisibility(View.GONE);
                layoutListLoading.setVisibility(View.VISIBLE);
                textLoadText.setVisibility(View.VISIBLE);
                textLoadDots.setVisibility(View.GONE);
                textLoadText.setText(getString(R.string.cc_no_followers));
            }
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    @Override
    public void onErrorResponse(String requestId, Exception exception, String message) {
        // The same clean-up order as onResponse, followed by an alert that runs for every failed
        // request and shows the server's message after validateString.
        if (requestId.equalsIgnoreCase("ProfileDetail")) {
            AppProgressLoader.dismiss(getActivity());
        } else if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (requestId.equalsIgnoreCase("GetFollowers") && isAdded()) {
            showLoader(false);
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
        AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(message), getString(R.string.ALT_OK), null, true, null);
    }
}
