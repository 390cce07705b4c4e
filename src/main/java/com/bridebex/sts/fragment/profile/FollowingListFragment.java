/*
 * Shows the users followed by the profile whose id the parent PlayersBaseFragment holds in
 * friendId, pages more in through a swipe refresh, and lets rows be unfollowed or opened as
 * profiles. Once the view exists, getMyFollowings either copies the parent's cached
 * arrayFollowings or, when that cache is empty, requests the first page through WebserviceWrapper.
 * Each request carries this class name as its tag and comes back through onResponse or
 * onErrorResponse. Both switch on the request id (GetFollowings, ProfileDetail, UnFollowUser) and
 * then clear whichever loader that request showed. The parent's list and this fragment's list are
 * updated together on each load and unfollow, and a local "following_update" broadcast or a
 * changed friend profile reloads them.
 */
package com.bridebex.sts.fragment.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import com.bridebex.sts.activity.user.FriendsTeamMatesActivity;
import com.bridebex.sts.adapter.list_adapter.FollowingListAdapter;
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
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamMateObject;
import com.bridebex.sts.ws.model.UserObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Receives its own swipe refreshes, web service replies and row taps through the adapter's
 * NavigateToDetail callback. onAttach checks only that the parent fragment implements
 * PlayerBaseScreenInterface, but the parent must also be a PlayersBaseFragment, because friendId
 * and arrayFollowings are read through that cast throughout.
 */
public class FollowingListFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail {

    /**
     * The parent fragment's counter and tab callbacks, set in onAttach and nulled in onDetach; the
     * GetFollowings reply and onActivityResult check it for null, while the UnFollowUser reply
     * calls it directly.
     */
    PlayerBaseScreenInterface mListener;
    View mainView;
    private RecyclerView recyclerViewPlayer;
    private LinearLayout layoutPlayerList, layoutListLoading;
    private Typeface fontOpenSansRegular;
    private SwipyRefreshLayout swipeRefreshLayout;
    /**
     * Rows shown by the adapter. It is handed to FollowingListAdapter in setUpViewInfo and
     * afterwards only changed in place (clear, addAll, remove) and then followed by
     * notifyDataSetChanged. Its size also serves as the next page's start index.
     */
    ArrayList<TeamMateObject> arrayFollowings = new ArrayList<>();
    private TextView textLoadText;
    private DotsTextView textLoadDots;
    /**
     * Created in onCreateView with this fragment as the response handler, before onViewCreated
     * runs initView and its first load.
     */
    WebserviceWrapper webserviceWrapper;
    /**
     * Row position passed to unFollowUser, read back when the UnFollowUser reply removes that row.
     */
    int selectedIndex = 0;


    public FollowingListFragment() {
    }

    public static FollowingListFragment newInstance() {

        FollowingListFragment fragment = new FollowingListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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

        // A parent that doesn't implement the interface fails at attach time with a
        // RuntimeException rather than on a later callback.
        if (getParentFragment() instanceof PlayerBaseScreenInterface) {
            mListener = (PlayerBaseScreenInterface) getParentFragment();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement STSBaseScreenInterface");
        }

        // Register to receive following list refresh broadcast message
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                _onFollowingUpdate, new IntentFilter("following_update"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Cancels the calls queued under this class name, the tag that every addOrCallRequest in
        // this fragment passes.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());

        // UnRegister following list refresh broadcast messages
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onFollowingUpdate);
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

        recyclerViewPlayer = (RecyclerView) mainView.findViewById(R.id.recyclerViewPlayer);
        layoutPlayerList = (LinearLayout) mainView.findViewById(R.id.layoutPlayerList);
        layoutListLoading = (LinearLayout) mainView.findViewById(R.id.layoutListLoading);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        textLoadText.setTypeface(fontOpenSansRegular);

        // Order matters: the adapter must be set before getMyFollowings runs, because its cached
        // branch reads and notifies recyclerViewPlayer.getAdapter().
        setUpLayout();
        setUpViewInfo();

        getMyFollowings(0);

    }

    private void setUpLayout() {
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.d2dp)
                .build();
        recyclerViewPlayer.addItemDecoration(divider);
    }

    private void setUpViewInfo() {

        // True when the viewed profile is the logged-in user's own; the adapter receives this flag
        // with the list.
        boolean isSameLoggedInUser = ConstantMethod.getPreference(getActivity(), "k_logged_in_user")
                .equalsIgnoreCase(((PlayersBaseFragment) getParentFragment()).friendId);
        final FollowingListAdapter followingListAdapter = new FollowingListAdapter(getActivity(), this, arrayFollowings, isSameLoggedInUser);
        recyclerViewPlayer.setAdapter(followingListAdapter);
        recyclerViewPlayer.setHasFixedSize(true);
        // The cast requires the RecyclerView to already have a LinearLayoutManager set outside
        // this method; any other manager type throws ClassCastException here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewPlayer.getLayoutManager();
        recyclerViewPlayer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pass the last visible position to the adapter
                followingListAdapter.setLastPosition(linearLayoutManager.findLastVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);

                // Only needed for the first scroll event, so the listener removes itself
                recyclerViewPlayer.removeOnScrollListener(this);
            }
        });
    }

    private void getMyFollowings(int startIndex) {
        // Uses the parent's list whenever it has entries, so returning to this tab doesn't
        // refetch; only an empty parent list leads to a network load.
        if (((PlayersBaseFragment) getParentFragment()).arrayFollowings.size() == 0) {
            // Emptied before the request so that the reply treats it as the first page, which
            // reports the counter and later may show the empty state.
            arrayFollowings.clear();

            if (ConstantMethod.isConnected(getActivity())) {
                // Only the first page shows the full loading text and dots; later pages rely on
                // the swipe refresh spinner.
                if (startIndex == 0)
                    showLoader(true);
                RequestObject request = new RequestObject();
                request.setUser_id(((PlayersBaseFragment) getParentFragment()).friendId);
                request.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                request.setStart_index(String.valueOf(startIndex));
                // The reply arrives in onResponse under the id GetFollowings.
                webserviceWrapper.addOrCallRequest("GetFollowings", 1, request, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }

        } else {
            // If this fragment's list was empty, the adapter gets the cached count as its last
            // position, the same call the first network page makes in onResponse.
            if (arrayFollowings.size() == 0 && recyclerViewPlayer.getAdapter() instanceof FollowingListAdapter)
                ((FollowingListAdapter) recyclerViewPlayer.getAdapter()).setLastPosition(((PlayersBaseFragment) getParentFragment()).arrayFollowings.size());
            arrayFollowings.clear();
            arrayFollowings.addAll(((PlayersBaseFragment) getParentFragment()).arrayFollowings);
            recyclerViewPlayer.getAdapter().notifyDataSetChanged();
            // The cached path sets the visibilities directly and doesn't go through showLoader.
            layoutListLoading.setVisibility(View.GONE);
            layoutPlayerList.setVisibility(View.VISIBLE);
        }
    }

    private void loadFollowings(int startIndex) {
        //Only called to load more list from pagination
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject request = new RequestObject();
            request.setUser_id(((PlayersBaseFragment) getParentFragment()).friendId);
            request.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            request.setStart_index(String.valueOf(startIndex));
            webserviceWrapper.addOrCallRequest("GetFollowings", 1, request, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // No request is sent, so no reply will stop the spinner; it is stopped here.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The start index is the number of rows already loaded: with 20 rows shown, the request
        // asks from index 20.
        loadFollowings(arrayFollowings.size());
    }

    @Override
    public void detailViewClicked(String profile_id) {

        if (ConstantMethod.isConnected(getActivity())) {
            // This loader is dismissed by the final else branch of onResponse or onErrorResponse.
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject request = new RequestObject();
            request.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            request.setProfile_id(profile_id);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1,
                    request, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {
            // Offline, a tap on the logged-in user's own row still opens the Home profile tab with
            // CLEAR_TOP; a tap on any other row only shows the offline alert.
            if (profile_id.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    /**
     * Does nothing unless the fragment is added and visible. true shows the loading layout with
     * text and dots and hides the list. false hides the loading layout and shows the list, setting
     * the no-followings text that the empty-state branch of onResponse later reveals.
     */
    private void showLoader(boolean isLoading) {
        if (isAdded() && isVisible()) {
            layoutListLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            textLoadText.setText(getString(isLoading ? R.string.F_LOAD_FOLLOWINGS : R.string.F_NO_FOLLOWINGS));
            textLoadText.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            textLoadDots.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            layoutPlayerList.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This method will unFollow user
     *
     * @param friendId user id to unfollow
     */
    public void unFollowUser(String friendId, int selectedIndex) {
        // selectedIndex is stored only when the request is actually sent. The UnFollowUser reply
        // removes the row at that index.
        if (ConstantMethod.isConnected(getActivity())) {
            this.selectedIndex = selectedIndex;
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject request = new RequestObject();
            // Here user_id is the logged-in user, not the viewed friendId that GetFollowings
            // sends.
            request.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            request.setFriend_id(friendId);
            webserviceWrapper.addOrCallRequest("UnFollowUser", 1,
                    request, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code used when the ProfileDetail reply starts FriendProfileActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundle_info_update")
                    && data.getBooleanExtra("bundle_info_update", false)) {
                // The parent is told first, then getMyFollowings reloads. It refetches only if the
                // parent's list is empty at that point; otherwise it copies the parent's list
                // again.
                if (mListener != null)
                    mListener.updateMainArray(STSConstant.PlayerTabs.FOLLOWING);
                getMyFollowings(0);
            }
        }
    }

    @Override
    public void onResponse(String requestId, Object data) {

        // if array is empty when this request sent
        boolean isEmptyArray = arrayFollowings.size() == 0 && requestId.equalsIgnoreCase("GetFollowings");
        // A null reply skips all handling but still runs the loader cleanup at the end of the
        // method.
        if (data != null) {
            ResponseObject response = (ResponseObject) data;
            switch (requestId) {

                default:
                    break;

                case "GetFollowings":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getData() != null && response.getData().getArrayFollowings() != null
                                    && response.getData().getArrayFollowings().size() > 0) {
                                // First page only: report the server's following_count to the
                                // parent's tab counter and give the adapter the page size as its
                                // last position.
                                if (arrayFollowings.size() == 0 && recyclerViewPlayer.getAdapter() instanceof FollowingListAdapter) {
                                    if (mListener != null)
                                        mListener.updateItemCounter(ConstantMethod.validateInteger(response.getData().getFollowing_count()), STSConstant.PlayerTabs.FOLLOWING);
                                    ((FollowingListAdapter) recyclerViewPlayer.getAdapter()).setLastPosition(response.getData().getArrayFollowings().size());
                                }

                                // Only the logged-in user's own followings are written to the host
                                // activity's Realm, inside a begin/commit pair.
                                // copyToRealmOrUpdate updates objects that already exist with the
                                // same primary key instead of adding copies.
                                if (getActivity() instanceof BaseActivity && ((PlayersBaseFragment)
                                        getParentFragment()).friendId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {

                                    ((BaseActivity) getActivity()).realm.beginTransaction();
                                    ((BaseActivity) getActivity()).realm.copyToRealmOrUpdate(response.getData().getArrayFollowings());
                                    ((BaseActivity) getActivity()).realm.commitTransaction();
                                }

                                ((PlayersBaseFragment) getParentFragment()).arrayFollowings.addAll(response.getData().getArrayFollowings());
                                // Each page is appended to both lists, so the parent's list
                                // matches what this fragment shows for the next getMyFollowings
                                // call.
                                arrayFollowings.addAll(response.getData().getArrayFollowings());
                                recyclerViewPlayer.getAdapter().notifyDataSetChanged();
                            }
                            break;
                    }
                    break;

                // Only the first entry of the user details array is used.
                case "ProfileDetail":
                    if (response.getData() != null && response.getData().getArrayUserDetails() != null
                            && response.getData().getArrayUserDetails().size() > 0) {

                        // The logged-in user's own details replace the stored k_user_obj and open
                        // the Home profile tab.
                        if (response.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), response.getData().getArrayUserDetails().get(0), "k_user_obj");
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            // Inside FriendsTeamMatesActivity, the chosen user is passed back by
                            // setting that activity's userObject and going back, instead of
                            // opening a profile screen.
                            if (getActivity() instanceof FriendsTeamMatesActivity) {
                                ((FriendsTeamMatesActivity) getActivity()).userObject = response.getData().getArrayUserDetails().get(0);
                                getActivity().onBackPressed();
                            } else {
                                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                intent.putExtra("bundle_user", (Serializable) response.getData().getArrayUserDetails().get(0));
                                // Started for a result so that onActivityResult can reload when
                                // the profile screen reports bundle_info_update.
                                startActivityForResult(intent, 1111);
                            }

                        }
                    } else {
                        // A reply with no user details shows the generic error alert.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;

                case "UnFollowUser":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // Removes by the index saved when the request was sent. The stored
                            // following_count drops by one, and the counter shows it: the list
                            // may hold only the pages loaded so far.
                            TeamMateObject removedFollowing = arrayFollowings.remove(selectedIndex);
                            ((PlayersBaseFragment) getParentFragment()).arrayFollowings.remove(removedFollowing);
                            // The parent's list drops the same object by reference lookup, so both
                            // lists stay the same length.
                            recyclerViewPlayer.getAdapter().notifyDataSetChanged();
                            UserObject mUserObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                            // Worked number: a stored following_count of "12" becomes "11", and
                            // that value drives the tab counter and is saved back as k_user_obj.
                            mUserObject.setFollowing_count(String.valueOf(ConstantMethod.validateInteger(mUserObject.getFollowing_count()) - 1));
                            mListener.updateItemCounter(ConstantMethod.validateInteger(mUserObject.getFollowing_count()), STSConstant.PlayerTabs.FOLLOWING);
                            ConstantMethod.setPreferenceObject(getActivity(), mUserObject, "k_user_obj");
                            break;
                        case FAILED:
                            // FAILED shows the server's message; other statuses leave the list
                            // unchanged.
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
            }

        }

        // Ends any request. For a GetFollowings reply a running swipe refresh takes priority.
        // Otherwise a GetFollowings reply settles the list or empty state, and any other reply
        // dismisses the progress loader.
        if (swipeRefreshLayout.isRefreshing() && requestId.equalsIgnoreCase("GetFollowings"))
            swipeRefreshLayout.setRefreshing(false);
        else if (requestId.equalsIgnoreCase("GetFollowings") && isAdded()) {
            // isEmptyArray was taken before the reply was added, so it tells whether this reply
            // was the first page.
            showLoader(false);
            if (isEmptyArray) {
                // Rows arrived on the first page, so only the loading layout is hidden.
                if (arrayFollowings.size() > 0) {
                    layoutListLoading.setVisibility(View.GONE);
                } else {
                    // Still empty after the first page, whether the server sent no rows or the
                    // reply was null. The loading layout is reused as the empty state, with text
                    // but no dots.
                    layoutPlayerList.setVisibility(View.GONE);
                    layoutListLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.F_NO_FOLLOWINGS));
                }
            }
        } else {
            // Reached by ProfileDetail and UnFollowUser replies, and by GetFollowings when the
            // fragment is no longer added; it dismisses the progress loader.
            AppProgressLoader.dismiss(getActivity());
        }
    }

    @Override
    public void onErrorResponse(String requestId, Exception exception, String message) {
        // Uses the same cleanup order as onResponse but has no empty-state branch, so a failed
        // first page leaves the list area shown.
        if (swipeRefreshLayout.isRefreshing() && requestId.equalsIgnoreCase("GetFollowings")) {
            swipeRefreshLayout.setRefreshing(false);

        } else if (requestId.equalsIgnoreCase("GetFollowings") && isAdded()) {
            showLoader(false);
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
        // Every error, whatever the request id, ends with the message shown in an alert.
        AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(message), getString(R.string.ALT_OK), null, true, null);
    }


    /*
     * Broadcast listener for follow / unfollow
     */
    private BroadcastReceiver _onFollowingUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from index 0. As with any getMyFollowings call, the network is used only
            // when the parent's list is empty.
            getMyFollowings(0);
        }
    };
}
