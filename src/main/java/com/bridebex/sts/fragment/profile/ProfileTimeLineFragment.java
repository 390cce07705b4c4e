/*
 * Shows one user's profile timeline. It caches that user's feeds and pending posts in Realm, shows
 * them in two RecyclerViews, and sends likes, follows, deletes, reports, profile lookups and post
 * uploads through a WebserviceWrapper. Control starts in onCreateView, which reads the user and
 * Realm. onViewCreated then calls initView, which queries Realm, starts the first load, attaches
 * change listeners and binds adapters to the live results. Every network result comes back through
 * onResponse, keyed by call name. Handlers write to Realm rather than to the views, and the change
 * listeners refresh the lists. The fields selectedUserId, newsFeedIdToDelete, isFirstTime,
 * lastIndex and viewScrollType carry state from each request to its response.
 */
package com.bridebex.sts.fragment.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.newsfeed.AddPostActivity;
import com.bridebex.sts.activity.newsfeed.ImagePickerActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.NewsFeedListAdapter;
import com.bridebex.sts.adapter.list_adapter.PendingPostListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NewsFeedInterface;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommonViewFileObject;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.LikeResObject;
import com.bridebex.sts.ws.model.PendingFeedObject;
import com.bridebex.sts.ws.model.PendingMediaPath;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.UserObject;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapters' callback interfaces, the refresh listener and the webservice callback,
 * so row actions, pull gestures and network results all land in this one fragment.
 */
public class ProfileTimeLineFragment extends BaseFragment implements View.OnClickListener,
        WebserviceResponse, SwipyRefreshLayout.OnRefreshListener,
        NavigateToDetail, PendingPostListAdapter.PendingFeedListener, NewsFeedInterface {

    /**
     * One request code is used for both the new-post screen and the media picker, so
     * onActivityResult handles both results the same way.
     */
    public static final int ADD_POST = 1111;
    private SwipyRefreshLayout swipeRefreshLayout;
    private LinearLayout layoutMainPost;
    private Realm realm;
    private RecyclerView recyclerViewFeeds, recyclerViewPending;
    View mainView;
    /**
     * Set by deleteFeed and read when the DeleteNewsFeed response arrives. Only one id is held, so
     * a second delete sent before the first response replaces it.
     */
    private String newsFeedIdToDelete;
    private Typeface fontOpenSansRegular, fontOpenSansBold;

    UserObject userInfo;
    /**
     * Live, auto-updating Realm results that the feed adapter reads directly. Writes made
     * elsewhere appear after the change listener calls notifyDataSetChanged.
     */
    RealmResults<FeedObject> arrayNewsFeeds;
    /**
     * Pending posts for this profile's timeline only; this is what the pending adapter displays.
     */
    RealmResults<PendingFeedObject> arrayPendingFeeds;
    /**
     * Pending posts for every profile and screen. onActivityResult searches it for a post that has
     * not yet been tagged to this timeline.
     */
    RealmResults<PendingFeedObject> arrayAllPendingFeeds;
    RealmChangeListener<RealmResults<FeedObject>> newsChangeListener;
    RealmChangeListener<RealmResults<PendingFeedObject>> pendingStatusChangeListener;
    RealmChangeListener<RealmResults<PendingFeedObject>> pendingAllStatusChangeListener;

    /**
     * Stays true until the first successful GetUserNewsFeed response, which then wipes this
     * profile's cached timeline before storing fresh rows. getFromLocalDatabase also reads it to
     * choose between a full first load and a refresh from the newest cached date.
     */
    private boolean isFirstTime = true;
    /**
     * Read by the feed change listener: only LOAD_MORE lets it nudge the list after an update.
     * loadNews always sets PULL_TO_REFRESH, and only a bottom refresh with cached rows sets
     * LOAD_MORE back afterwards.
     */
    STSConstant.LoadingType viewScrollType = STSConstant.LoadingType.LOAD_MORE;
    /**
     * Row count captured just before a response's feeds are stored. The listener treats 0 <
     * lastIndex < size as "new rows were appended after existing ones".
     */
    int lastIndex = 0;

    WebserviceWrapper webserviceWrapper;
    /**
     * Remembered by followUser and unFollowUser so that their responses know whose cached feeds to
     * update.
     */
    private String selectedUserId;

    /**
     * onCreateView reads the user back from the arguments under the same "bundle_user" key, so the
     * fragment needs this argument to be present.
     */
    public static ProfileTimeLineFragment newInstance(UserObject user_details_obj) {
        ProfileTimeLineFragment fragment = new ProfileTimeLineFragment();
        Bundle args = new Bundle();
        args.putSerializable("bundle_user", user_details_obj);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_profile_timeline, container, false);
        // Uses the hosting activity's Realm instance, so the host must be a BaseActivity. The
        // fragment opens and closes no Realm of its own.
        realm = ((BaseActivity) getActivity()).realm;

        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");

        // The profile whose timeline is shown. Every query and feed request here filters on its
        // user id.
        userInfo = (UserObject) getArguments().getSerializable("bundle_user");
        // Passing this as the response handler routes every result to onResponse or
        // onErrorResponse. Requests are tagged with this class's name so that onDetach can cancel
        // them as a group.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("TAG", "-- > onViewCreated: ");
        // initView has to run after inflation because it looks up its views in mainView.
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("TAG", "-- > onDetach: ");

        if (arrayNewsFeeds != null && newsChangeListener != null) {
            arrayNewsFeeds.removeChangeListener(newsChangeListener);
        }
        if (arrayPendingFeeds != null) {
            arrayPendingFeeds.removeChangeListener(pendingStatusChangeListener);
        }
        if (arrayAllPendingFeeds != null) {
            arrayAllPendingFeeds.removeChangeListener(pendingAllStatusChangeListener);
        }

        if (webserviceWrapper != null) {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }

    @Override
    public void onDestroyView() {
        // Repeats the listener removal for the case where the view goes but the fragment stays.
        // The null checks cover a view destroyed before initView assigned the results and
        // listeners.
        super.onDestroyView();
        if (arrayNewsFeeds != null && newsChangeListener != null) {
            arrayNewsFeeds.removeChangeListener(newsChangeListener);
        }
        if (arrayPendingFeeds != null && pendingStatusChangeListener != null) {
            arrayPendingFeeds.removeChangeListener(pendingStatusChangeListener);
        }
        if (arrayAllPendingFeeds != null && pendingAllStatusChangeListener != null) {
            arrayAllPendingFeeds.removeChangeListener(pendingAllStatusChangeListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "-- > onResume: ");

        //Refresh visible items on resume
        if (recyclerViewFeeds != null && arrayNewsFeeds != null && arrayNewsFeeds.size() > 0) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerViewFeeds.getLayoutManager());
            // For example, if rows 2 to 5 are visible and the list holds 10 rows, rows 2, 3, 4 and
            // 5 are rebound, which picks up changes made while another screen was on top.
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // Visible rows are rebound only when the list still holds more than lastItem rows. The
            // loop starts at the first visible row and includes the last visible one.
            if (arrayNewsFeeds.size() > lastItem) {
                for (int i = firstItem; i <= lastItem; i++) {
                    recyclerViewFeeds.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        // Looks up the two entry points for creating a post; both open a screen for result with
        // ADD_POST.
        TextView textNewPost = (TextView) mainView.findViewById(R.id.textNewPost);
        TextView textMedia = (TextView) mainView.findViewById(R.id.textMedia);

        recyclerViewFeeds = (RecyclerView) mainView.findViewById(R.id.recyclerViewFeeds);
        recyclerViewPending = (RecyclerView) mainView.findViewById(R.id.recyclerViewPending);

        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        layoutMainPost = (LinearLayout) mainView.findViewById(R.id.layoutMainPost);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        textNewPost.setTypeface(fontOpenSansRegular);
        textMedia.setTypeface(fontOpenSansRegular);

        textNewPost.setOnClickListener(this);
        textMedia.setOnClickListener(this);

        // Must run before setUpViewInfo: the adapters receive the result sets that this call
        // assigns, and they would otherwise get null.
        getFromLocalDatabase();
        setUpViewInfo();
    }

    private void setUpViewInfo() {
        // The adapter holds the live RealmResults itself, so no copy is kept in step by hand;
        // refreshing it only needs notifyDataSetChanged.
        NewsFeedListAdapter newsFeedListAdapter = new NewsFeedListAdapter(getActivity(), arrayNewsFeeds, new ArrayList<>(), this);
        newsFeedListAdapter.setMixpanelAPI(mixpanel);
        // The adapter is told it is on a user timeline, and which profile id and display name it
        // belongs to. The name comes from NAME_DISPLAY_FORMAT applied to the validated first and
        // last names.
        newsFeedListAdapter.setFromUserTimeLine(true);
        newsFeedListAdapter.setProfileId(userInfo.getUser_id());
        newsFeedListAdapter.setProfileName(getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(userInfo.getFirst_name()), ConstantMethod.validateString(userInfo.getLast_name())));

        recyclerViewFeeds.setAdapter(newsFeedListAdapter);
        recyclerViewFeeds.setHasFixedSize(true);
        // A transparent divider of d10dp, used purely as spacing between feed cards.
        recyclerViewFeeds.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.TRANSPARENT).sizeResId(R.dimen.d10dp).build());

        //Setup Pending Post List
        PendingPostListAdapter pendingPostListAdapter = new PendingPostListAdapter(getActivity(), this, arrayPendingFeeds, realm);
        recyclerViewPending.setAdapter(pendingPostListAdapter);
    }

    @Override
    public void onClick(View v) {
        // Both choices start an activity for the same ADD_POST code, so the outcome of either is
        // handled by one branch in onActivityResult.
        switch (v.getId()) {
            case R.id.textNewPost:
                startActivityForResult(new Intent(getActivity(), AddPostActivity.class), ADD_POST);
                break;
            case R.id.textMedia:
                Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
                intent.putExtra("folderMode", true);
                intent.putExtra("mode", 2);
                // The picker starts with an empty selection and allows at most 5 images. It also
                // receives titles for its folder and image views and addPost set to false.
                intent.putExtra("limit", 5);
                intent.putExtra("selectedImages", new ArrayList<>());
                intent.putExtra("folderTitle", "Album");
                intent.putExtra("imageTitle", "Tap to select images");
                intent.putExtra("addPost", false);
                startActivityForResult(intent, ADD_POST);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored; only RESULT_OK is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_POST:
                    String uniqueId = "";
                    // The returning screen puts the unique id of the pending post it saved under
                    // "bundle_create_post". Without that extra there is nothing to upload, so
                    // handling stops.
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundle_create_post")) {
                        uniqueId = data.getStringExtra("bundle_create_post");
                    } else {
                        return;
                    }
                    if (uniqueId != null && uniqueId.length() > 0) {
                        // The new post is searched for in all pending posts, because it has not
                        // yet been tied to this timeline. Retagging it to USER_TIMELINE and this
                        // profile's id inside a transaction brings it into arrayPendingFeeds'
                        // query, and it is then uploaded.
                        for (int i = 0; i < arrayAllPendingFeeds.size(); i++) {
                            //Match Unique ID from Pending feed
                            if (arrayAllPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(uniqueId)) {
                                realm.beginTransaction();
                                arrayAllPendingFeeds.get(i).setUi_type(STSConstant.FeedUIType.USER_TIMELINE.getUiType());
                                arrayAllPendingFeeds.get(i).setPost_user_id(userInfo.getUser_id());
                                realm.commitTransaction();

                                addNewFeed(arrayAllPendingFeeds.get(i));
                                // Stops after the first match, so one result uploads at most one
                                // pending post.
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * requestDate anchors paging: an empty string asks for the first page, and a modified_date
     * asks for rows before or after it depending on loadingType. The result arrives in onResponse
     * as "GetUserNewsFeed".
     */
    private void loadNews(String requestDate, STSConstant.LoadingType loadingType) {
        if (ConstantMethod.isConnected(getActivity())) {
            // Every request marks PULL_TO_REFRESH here. A bottom refresh sets LOAD_MORE back right
            // after the call returns, so only load-more responses let the listener scroll.
            viewScrollType = STSConstant.LoadingType.PULL_TO_REFRESH;
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(userInfo.getUser_id());
            requestObject.setRequest_date(requestDate);
            requestObject.setRequest_type(String.valueOf(loadingType.getLoadingType()));
            webserviceWrapper.addOrCallRequest("GetUserNewsFeed", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, no request is sent: the spinner is stopped here because no response will
            // come to stop it.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ConstantMethod.showToast(mainView, getString(R.string.ALT_OFFLINE));
        }
    }

    @Override
    public void detailViewClicked(String profileId) {
        // Tapping the timeline's own profile does nothing. For any other id, the ProfileDetail
        // response decides which screen opens, and it also dismisses the loader.
        if (!profileId.equalsIgnoreCase(userInfo.getUser_id())) {
            if (ConstantMethod.isConnected(getActivity())) {
                AppProgressLoader.showInView(getActivity(), "", true);
                RequestObject requestObject = new RequestObject();
                requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                requestObject.setProfile_id(profileId);
                webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    @Override
    public void likeFeeds(String feed_id,
                          int likeStatus,
                          STSConstant.FeedType feedType) {

        // Nothing is changed locally here. The response carries the new like count and status, and
        // onResponse writes them onto every cached copy of the feed.
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feed_id);
            requestObject.setFeed_type(feedType.getFeedType());
            requestObject.setStatus(String.valueOf(likeStatus));
            webserviceWrapper.addOrCallRequest("LikeFeeds", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.showToast(mainView, getString(R.string.ALT_OFFLINE));
        }
    }

    @Override
    public void followUser(String userId) {

        if (ConstantMethod.isConnected(getActivity())) {
            // Stored before the request so that the FollowUser response can update that user's
            // cached feeds.
            selectedUserId = userId;
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFriend_id(userId);
            webserviceWrapper.addOrCallRequest("FollowUser", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void unFollowUser(String userId) {
        if (ConstantMethod.isConnected(getActivity())) {
            // Stored before the request so that the UnFollowUser response can update that user's
            // cached feeds.
            selectedUserId = userId;
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFriend_id(userId);
            webserviceWrapper.addOrCallRequest("UnFollowUser", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void deleteFeed(String feed_id, String feedType) {
        if (ConstantMethod.isConnected(getActivity())) {
            // Local rows are kept until the server confirms the delete; onResponse then removes
            // the feed by this stored id.
            newsFeedIdToDelete = feed_id;
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feed_id);
            webserviceWrapper.addOrCallRequest("DeleteNewsFeed", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void reportFeed(String feed_id, String feedType) {
        // Only opens the prompt. callReportFeedAPI runs only after the user types a non-blank
        // reason and taps Send.
        setUpReportFeedPrompt(feed_id, feedType);
    }

    private void callReportFeedAPI(String feed_id, String feedType, String reportDescription) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feed_id);
            requestObject.setFeed_type(feedType);
            // The reason is encoded with encodeToBase before sending. Feed details stored in
            // pending posts are read back with the matching decodeFromBase.
            requestObject.setReport_desc(ConstantMethod.encodeToBase(reportDescription));
            webserviceWrapper.addOrCallRequest("ReportFeed", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The list is sorted newest first. If the cached modified dates are d1 > d2 > d3, a bottom
        // pull sends d3 with LOAD_MORE for older rows and a top pull sends d1 with PULL_TO_REFRESH
        // for newer ones. An empty list falls back to the first page either way.
        switch (direction) {
            case BOTTOM:
                if (arrayNewsFeeds.size() > 0) {
                    loadNews(ConstantMethod.validateString(arrayNewsFeeds.get(arrayNewsFeeds.size() - 1).getModified_date()), STSConstant.LoadingType.LOAD_MORE);
                    viewScrollType = STSConstant.LoadingType.LOAD_MORE;
                } else {
                    loadFirstFeed();
                }
                break;
            case TOP:
                if (arrayNewsFeeds.size() > 0) {
                    loadNews(ConstantMethod.validateString(arrayNewsFeeds.get(0).getModified_date()), STSConstant.LoadingType.PULL_TO_REFRESH);
                } else {
                    loadFirstFeed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Timeline rows are the cached USER_TIMELINE feeds that this profile wrote or that were posted
     * on its timeline, as another profile's timeline may be open at the same time. Pending posts
     * are limited to this profile and to statuses above NONE, newest first.
     */
    private void getFromLocalDatabase() {
        //Get Local Database for timeline feeds
        arrayNewsFeeds = realm.where(FeedObject.class)
                .equalTo("ui_type", STSConstant.FeedUIType.USER_TIMELINE.getUiType())
                .beginGroup().equalTo("user_id", userInfo.getUser_id()).or().equalTo("post_user_id", userInfo.getUser_id()).endGroup()
                .findAllSorted("modified_date", Sort.DESCENDING);
        // A non-empty cache with isFirstTime still set still gets a full first load, because the
        // first successful response replaces this profile's cache. Once isFirstTime is false, only
        // rows newer than the cached head are fetched.
        if (arrayNewsFeeds.size() > 0) {
            if (isFirstTime) {
                loadFirstFeed();
            } else {
                loadNews(arrayNewsFeeds.get(0).getModified_date(), STSConstant.LoadingType.PULL_TO_REFRESH);
            }
        } else {
            loadFirstFeed();
        }
        // Attached right after the query, so that rows stored by any later response refresh the
        // list without further work.
        setFeedChangeListener();
        //Get Pending Feeds from Local Database
        arrayPendingFeeds = realm.where(PendingFeedObject.class)
                .equalTo("ui_type", STSConstant.FeedUIType.USER_TIMELINE.getUiType())
                .equalTo("post_user_id", userInfo.getUser_id())
                .greaterThan("post_status", STSConstant.PendingPostStatus.NONE.getStatus())
                .findAllSorted("created_date", Sort.DESCENDING);
        //Get all Pending Feeds from Local Database
        arrayAllPendingFeeds = realm.where(PendingFeedObject.class)
                .greaterThan("post_status", STSConstant.PendingPostStatus.NONE.getStatus())
                .findAllSorted("created_date", Sort.DESCENDING);
        // Both pending result sets were just assigned above; the listeners need them to be
        // non-null.
        setPendingFeedChangeListener();
    }

    //RealmChange Listener for get all change in DB
    private void setFeedChangeListener() {
        Log.d("TAG", "-- > setFeedChangeListener: " + arrayNewsFeeds.size());
        // Every change rebinds the whole list. When a load-more response appended rows while the
        // fragment is shown, the list is also scrolled by d35dp to reveal them. For example, with
        // 10 cached rows and 10 arriving, lastIndex is 10 and size is 20, so it scrolls.
        newsChangeListener = new RealmChangeListener<RealmResults<FeedObject>>() {
            @Override
            public void onChange(RealmResults<FeedObject> results) {
                Log.d("TAG", "-- > onChange: " + results.size());
                recyclerViewFeeds.getAdapter().notifyDataSetChanged();
                if (isAdded() && isVisible() && lastIndex > 0 && lastIndex < arrayNewsFeeds.size()
                        && viewScrollType == STSConstant.LoadingType.LOAD_MORE) {
                    recyclerViewFeeds.smoothScrollBy(0, (int) getResources().getDimension(R.dimen.d35dp));
                }
            }
        };
        arrayNewsFeeds.addChangeListener(newsChangeListener);
    }

    //RealmChange Listener for get all change in DB
    private void setPendingFeedChangeListener() {
        // Reassigns the field to the changed results, which come from the same query, and redraws
        // the pending list. The second listener below only keeps arrayAllPendingFeeds current and
        // drives no view.
        pendingStatusChangeListener = new RealmChangeListener<RealmResults<PendingFeedObject>>() {
            @Override
            public void onChange(RealmResults<PendingFeedObject> arryPendingFeed) {
                arrayPendingFeeds = arryPendingFeed;
                recyclerViewPending.getAdapter().notifyDataSetChanged();
            }
        };
        arrayPendingFeeds.addChangeListener(pendingStatusChangeListener);

        pendingAllStatusChangeListener = new RealmChangeListener<RealmResults<PendingFeedObject>>() {
            @Override
            public void onChange(RealmResults<PendingFeedObject> arryPendingFeed) {
                arrayAllPendingFeeds = arryPendingFeed;
            }
        };
        arrayAllPendingFeeds.addChangeListener(pendingAllStatusChangeListener);
    }

    @Override
    public void addNewFeed(final PendingFeedObject pendingFeedObject) {
        // Offline, an alert is shown and the pending post's status is left unchanged.
        if (ConstantMethod.isConnected(getActivity())) {
            //Update Feed Upload Status
            if (pendingFeedObject.getPost_status() != STSConstant.PendingPostStatus.IN_PROGRESS.getStatus()) {
                realm.beginTransaction();
                pendingFeedObject.setPost_status(STSConstant.PendingPostStatus.IN_PROGRESS.getStatus());
                realm.commitTransaction();
            }

            //Add Multipart Request
            RequestObject requestObject = new RequestObject();

            //Static Values
            CommonViewInfo reqUserId = new CommonViewInfo();
            reqUserId.setItem_head("user_id");
            reqUserId.setItem_val(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));

            //Post Detail
            CommonViewInfo reqFeedDetail = new CommonViewInfo();
            reqFeedDetail.setItem_head("feed_detail");
            reqFeedDetail.setItem_val(pendingFeedObject.getFeed_details());

            //Post User ID
            CommonViewInfo reqTimelineUserId = new CommonViewInfo();
            reqTimelineUserId.setItem_head("post_user_id");
            reqTimelineUserId.setItem_val(pendingFeedObject.getPost_user_id());

            //Post Unique_Id
            CommonViewInfo reqUniqueId = new CommonViewInfo();
            reqUniqueId.setItem_head("unique_id");
            reqUniqueId.setItem_val(pendingFeedObject.getUnique_id());

            //Add Into Common Arrays
            ArrayList<CommonViewInfo> arrayParam = new ArrayList<>();
            // Fields are sent in this order: post_user_id, unique_id, feed_detail, then one
            // hash_tags[] field per tag, then user_id last. The server echoes unique_id back,
            // which is how the response finds this post.
            arrayParam.add(reqTimelineUserId);
            arrayParam.add(reqUniqueId);
            arrayParam.add(reqFeedDetail);

            //Add Hashtag
            if (pendingFeedObject.getHash_tags() != null && pendingFeedObject.getHash_tags().length() > 0) {
                // Splits on commas and trims whitespace around each one, so "a , b,c" gives "a",
                // "b" and "c", each sent as its own hash_tags[] field.
                List<String> hashTags = Arrays.asList(pendingFeedObject.getHash_tags().split("\\s*,\\s*"));
                for (int i = 0; i < hashTags.size(); i++) {
                    CommonViewInfo reqHashTags = new CommonViewInfo();
                    reqHashTags.setItem_head("hash_tags[]");
                    reqHashTags.setItem_val(hashTags.get(i));
                    arrayParam.add(reqHashTags);
                }
            }

            arrayParam.add(reqUserId);

            requestObject.setArrayParams(arrayParam);

            //Add Files Into Array
            ArrayList<CommonViewInfo> arrayFiles = new ArrayList<>();
            ArrayList<CommonViewFileObject> values = new ArrayList<>();
            boolean isFileExists = true;
            // Only media paths that still exist on disk are attached, and any missing one clears
            // isFileExists. A non-null media list always adds a feed_media[] entry, even when
            // every file is missing and the entry's list is empty.
            if (pendingFeedObject.getArrayMediaUrl() != null) {
                for (int i = 0; i < pendingFeedObject.getArrayMediaUrl().size(); i++) {
                    String path = pendingFeedObject.getArrayMediaUrl().get(i).getMedia_path();
                    File file = new File(path);
                    if (!file.exists()) {
                        isFileExists = false;
                    } else {
                        values.add(new CommonViewFileObject(path, 0));
                    }
                }
                arrayFiles.add(new CommonViewInfo("feed_media[]", values));
                requestObject.setArrayFiles(arrayFiles);
            }

            // When files are missing, the upload waits for the user's answer in the dialog;
            // otherwise it is sent straight away.
            if (!isFileExists) {
                //Show Dialog For Delete Post
                AlertPopUP.showAlertCustom(getActivity(), "", "Some of the selected files have been removed. Are you sure want to proceed with posting feed?", getString(R.string.ALT_YES), getString(R.string.ALT_CANCEL), false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantMethod.animateBounceViewOnClick(getActivity(), v);

                                // A tag of -1 sends the request as AddPostToTimeLine with the
                                // remaining files. Any other tag drops the pending post from the
                                // local database instead.
                                if ((int) v.getTag() != -1) {
                                    //Remove From Local Database
                                    for (int i = 0; i < arrayPendingFeeds.size(); i++) {
                                        //Match with Unique Id
                                        if (arrayPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(pendingFeedObject.getUnique_id())) {
                                            realm.beginTransaction();
                                            // Removes the row by its index in arrayPendingFeeds,
                                            // matched on unique id. The loop stops at the first
                                            // match.
                                            arrayPendingFeeds.deleteFromRealm(i);
                                            realm.commitTransaction();
                                            break;
                                        }
                                    }
                                } else {
                                    // Inside this anonymous listener, getClass() would name the
                                    // listener class. Naming ProfileTimeLineFragment explicitly
                                    // keeps the same tag that onDetach cancels.
                                    webserviceWrapper.addOrCallMultiPartRequest("AddPostToTimeLine", requestObject, ResponseObject.class, ProfileTimeLineFragment.class.getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL, null);
                                }

                                AlertPopUP.dismissDialog();
                            }
                        });
            } else {

                //Call Multipart WS
                webserviceWrapper.addOrCallMultiPartRequest("AddPostToTimeLine", requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL, null);
            }
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    private void loadFirstFeed() {
        // An empty date with LOAD_MORE asks for the first page of the timeline.
        loadNews("", STSConstant.LoadingType.LOAD_MORE);
    }

    public void calledLoadMore() {
        // Skipped when the fragment is not shown or a refresh is already running, which prevents
        // stacking feed requests.
        if (isAdded() && isVisible()) {
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerViewFeeds.getLayoutManager());
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                // Fires when the last visible row reaches the end of the list. For example, with
                // the first visible row at 15, 5 children shown and 20 items, 15 + 5 >= 20 starts
                // a bottom refresh.
                if (pastVisiblesItems + visibleItemCount >= totalItemCount) {
                    // The spinner and the bottom refresh are posted to the layout's message queue,
                    // so they run after the current UI work finishes.
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true, SwipyRefreshLayoutDirection.BOTTOM);
                            onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResponse(String webserviceCall, Object resObj) {
        // Only the AddPostToTimeLine branch uses this flag: it stays true unless a matching
        // pending post was handled as a success, and true leads to that post being marked FAILED.
        boolean isErrorResponse = true;
        if (resObj != null) {
            ResponseObject response = (ResponseObject) resObj;

            switch (webserviceCall) {
                case "ProfileDetail":
                    if (response.getData() != null && response.getData().getArrayUserDetails() != null && response.getData().getArrayUserDetails().size() > 0) {
                        UserObject userDetail = response.getData().getArrayUserDetails().get(0);
                        //Own profile opens the profile tab, others open the friend profile
                        if (userDetail.getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), userDetail, "k_user_obj");
                            if (getActivity() instanceof HomeActivity) {
                                ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
                            } else {
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                            intent.putExtra("bundle_user", (Serializable) userDetail);
                            startActivity(intent);
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
                case "GetUserNewsFeed":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            //Clear this profile's Table Data
                            if (isFirstTime) {
                                final RealmResults<FeedObject> results = realm.where(FeedObject.class)
                                        .equalTo("ui_type", STSConstant.FeedUIType.USER_TIMELINE.getUiType())
                                        .beginGroup().equalTo("user_id", userInfo.getUser_id()).or().equalTo("post_user_id", userInfo.getUser_id()).endGroup()
                                        .findAll();
                                realm.beginTransaction();
                                results.deleteAllFromRealm();
                                realm.commitTransaction();
                                isFirstTime = false;
                            }
                            if (response.getData() != null && response.getData().getArrayFeeds() != null && response.getData().getArrayFeeds().size() > 0) {
                                // Captured before the new rows are stored, so the change listener
                                // can tell that rows were appended.
                                lastIndex = arrayNewsFeeds.size();
                                for (int i = 0; i < response.getData().getArrayFeeds().size(); i++) {
                                    FeedObject feedObject = response.getData().getArrayFeeds().get(i);
                                    // Each feed gets an id built by getMainFeedId from its feed
                                    // id, its feed type and the USER_TIMELINE ui type. Its ui_type
                                    // is set to USER_TIMELINE too, so the stored rows match the
                                    // timeline query in getFromLocalDatabase.
                                    response.getData().getArrayFeeds().get(i).setId(ConstantMethod.getMainFeedId(feedObject.getFeed_id(), feedObject.getFeed_type(), STSConstant.FeedUIType.USER_TIMELINE.getUiType()));
                                    response.getData().getArrayFeeds().get(i).setUi_type(STSConstant.FeedUIType.USER_TIMELINE.getUiType());
                                    //Remove From Local Database
                                    if (arrayPendingFeeds.isValid()) {
                                        for (int j = 0; j < arrayPendingFeeds.size(); j++) {
                                            //Remove Pending Post
                                            if (arrayPendingFeeds.get(j).isValid() &&
                                                    feedObject.getFeed_type().equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType()) &&
                                                    arrayPendingFeeds.get(j).getUnique_id().equalsIgnoreCase(feedObject.getNews_feed_info().getUnique_id())) {
                                                realm.beginTransaction();
                                                arrayPendingFeeds.get(j).deleteFromRealm();
                                                realm.commitTransaction();
                                            }
                                        }
                                    }
                                }

                                Log.d("TAG", "-- onResponse: " + arrayNewsFeeds.size());

                                //Save to Local Database
                                realm.beginTransaction();
                                // All the rows are written in one transaction, which fires
                                // newsChangeListener once to refresh the list.
                                realm.copyToRealmOrUpdate(response.getData().getArrayFeeds());
                                realm.commitTransaction();

                                // Re-attaches the feed listener if none is registered, so the
                                // stored rows still reach the list.
                                if (newsChangeListener == null) {
                                    setFeedChangeListener();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case "LikeFeeds":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getData() != null && response.getData().getLikeFeed() != null) {
                                LikeResObject like = response.getData().getLikeFeed();
                                String feedId = like.getFeed_id();
                                // The query has no ui_type filter, so every cached copy of this
                                // NEWS_FEED, whichever screen it was stored for, gets the new like
                                // count and status.
                                RealmResults<FeedObject> arryResult = realm.where(FeedObject.class)
                                        .equalTo("feed_id", feedId)
                                        .equalTo("feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType())
                                        .findAll();
                                realm.beginTransaction();
                                for (int i = 0; i < arryResult.size(); i++) {
                                    arryResult.get(i).setNo_of_like(like.getLikes());
                                    arryResult.get(i).setLike_status(like.getLike_status());
                                }
                                realm.commitTransaction();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case "AddPostToTimeLine":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // A matching pending post counts as success: it is tracked for
                            // analytics, its local video files are deleted, the pending row is
                            // removed, and the timeline is reloaded from its newest row to fetch
                            // the created post.
                            if (response.getData() != null && response.getData() != null) {
                                if (arrayPendingFeeds.isValid()) {
                                    for (int i = 0; i < arrayPendingFeeds.size(); i++) {
                                        if (arrayPendingFeeds.get(i).isValid() && arrayPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(response.getData().getUnique_id())) {
                                            isErrorResponse = false;

                                            //Track Event On Mixpanel
                                            JSONObject mixpanelData = new JSONObject();
                                            try {
                                                mixpanelData.put("Media Attached", arrayPendingFeeds.get(i).getArrayMediaUrl() != null && arrayPendingFeeds.get(i).getArrayMediaUrl().size() > 0);
                                                mixpanelData.put("Post Detail", ConstantMethod.decodeFromBase(arrayPendingFeeds.get(i).getFeed_details()));
                                                if (response.getData().getMedia_info() != null && response.getData().getMedia_info().size() > 0) {
                                                    mixpanelData.put("Media Info", response.getData().getMedia_info());
                                                }
                                                mixpanel.track("Create Post", mixpanelData);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            //Remove attached video files
                                            if (arrayPendingFeeds.get(i).getArrayMediaUrl() != null) {
                                                for (int j = 0; j < arrayPendingFeeds.get(i).getArrayMediaUrl().size(); j++) {
                                                    String videoPath = arrayPendingFeeds.get(i).getArrayMediaUrl().get(j).getMedia_path();
                                                    // The MIME type is guessed from the file name alone.
                                                    // Only names whose guessed type begins with "video"
                                                    // are deleted, so images and unrecognised names are
                                                    // left on disk.
                                                    String mimeType = URLConnection.guessContentTypeFromName(videoPath);
                                                    if (mimeType != null && mimeType.startsWith("video")) {
                                                        File file = new File(videoPath);
                                                        if (file.exists()) {
                                                            file.delete();
                                                        }
                                                    }
                                                }
                                            }

                                            //Remove From Pending feed
                                            realm.beginTransaction();
                                            arrayPendingFeeds.get(i).deleteFromRealm();
                                            realm.commitTransaction();

                                            //Invoke Load News
                                            if (arrayNewsFeeds.size() > 0) {
                                                loadNews(ConstantMethod.validateString(arrayNewsFeeds.get(0).getModified_date()), STSConstant.LoadingType.PULL_TO_REFRESH);
                                            } else {
                                                loadFirstFeed();
                                            }

                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Runs for any response that carries data but did not succeed for a matching
                    // pending post, failure statuses included. The matching pending post is marked
                    // FAILED, which its row then shows.
                    if (isErrorResponse && response.getData() != null && response.getData() != null) {
                        for (int i = 0; i < arrayPendingFeeds.size(); i++) {
                            //Match with Unique Id
                            if (arrayPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(response.getData().getUnique_id())) {
                                //Update Post Status Failed
                                realm.beginTransaction();
                                arrayPendingFeeds.get(i).setPost_status(STSConstant.PendingPostStatus.FAILED.getStatus());
                                realm.commitTransaction();
                                break;
                            }
                        }
                    }
                    break;
                case "FollowUser":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // Every cached feed by the followed user gets the Follow status. The
                            // logged-in user's stored following count is then raised by one, for
                            // example from "4" to "5".
                            RealmResults<FeedObject> arryResult = realm.where(FeedObject.class)
                                    .equalTo("user_id", selectedUserId)
                                    .findAll();
                            for (int i = 0; i < arryResult.size(); i++) {
                                realm.beginTransaction();
                                arryResult.get(i).setUser_follow_status(String.valueOf(STSConstant.FollowStatus.Follow.getStatus()));
                                realm.commitTransaction();
                            }

                            //Update following count
                            UserObject userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                            userObject.setFollowing_count(String.valueOf(ConstantMethod.validateInteger(userObject.getFollowing_count()) + 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");

                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                        default:
                            break;
                    }
                    break;

                case "UnFollowUser":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // The same update as FollowUser but in one transaction: feeds get the
                            // UnFollow status and the stored following count drops by one, for
                            // example from "5" to "4".
                            RealmResults<FeedObject> arryResult = realm.where(FeedObject.class)
                                    .equalTo("user_id", selectedUserId)
                                    .findAll();
                            realm.beginTransaction();
                            for (int i = 0; i < arryResult.size(); i++) {
                                arryResult.get(i).setUser_follow_status(String.valueOf(STSConstant.FollowStatus.UnFollow.getStatus()));
                            }
                            realm.commitTransaction();

                            //Update following count
                            UserObject userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                            userObject.setFollowing_count(String.valueOf(ConstantMethod.validateInteger(userObject.getFollowing_count()) - 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");

                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                        default:
                            break;
                    }
                    break;
                case "DeleteNewsFeed":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // Deletes every cached copy of the NEWS_FEED with the stored id,
                            // whichever ui type it was saved under; the change listener then
                            // redraws the list.
                            realm.beginTransaction();
                            realm.where(FeedObject.class)
                                    .equalTo("feed_id", newsFeedIdToDelete)
                                    .equalTo("feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType())
                                    .findAll()
                                    .deleteAllFromRealm();
                            realm.commitTransaction();
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                        default:
                            break;
                    }
                    break;
                case "ReportFeed":
                    // The server's message is shown under the report title whatever the status, so
                    // a successful report and a failed one look the same to the user.
                    AlertPopUP.showAlertCustom(getActivity(), getString(R.string.N_REPORT_FEED), ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                    break;
                default:
                    break;
            }
        }

        // Runs after every response, including a null one. It stops the pull spinner if one is
        // running, and otherwise dismisses the progress loader shown by the detail, follow,
        // delete, report or upload calls.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!webserviceCall.equalsIgnoreCase("bundle_create_post")) {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    @Override
    public void onErrorResponse(String webserviceCall, Exception error, String message) {
        // Errors go through the same cleanup as onResponse, then show the error message. No Realm
        // state is changed here.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!webserviceCall.equalsIgnoreCase("bundle_create_post")) {
            AppProgressLoader.dismiss(getActivity());
        }
        AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(message), getString(R.string.ALT_OK), null, true, null);
    }

    private void setUpReportFeedPrompt(final String feed_id, final String feedType) {

        // Builds the report prompt. It is cancelled by touching outside it, and its width is set
        // below to 90% of the window's visible frame.
        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_report_feed);
        dlg.setCanceledOnTouchOutside(true);

        final Rect displayRectangle = new Rect();
        Window window = dlg.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        window.setLayout((int) (displayRectangle.width() * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);

        final TextView textHeader = (TextView) dlg.findViewById(R.id.textHeader);
        final EditText editPostDescription = (EditText) dlg.findViewById(R.id.editPostDescription);
        final Button btnCancel = (Button) dlg.findViewById(R.id.btnCancel);
        final Button btnSend = (Button) dlg.findViewById(R.id.btnSend);

        //set Fonts
        textHeader.setTypeface(fontOpenSansBold);
        editPostDescription.setTypeface(fontOpenSansRegular);
        btnCancel.setTypeface(fontOpenSansBold);
        btnSend.setTypeface(fontOpenSansBold);

        // Send starts dimmed and unclickable until the user types a non-blank reason.
        btnSend.setAlpha(0.5f);
        btnSend.setClickable(false);

        //Edit Post Description Text Change Listener
        editPostDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The alpha value doubles as the enabled flag, and it flips only when the trimmed
                // text crosses between empty and non-empty. For example, typing "a" into an empty
                // box enables Send, and deleting back to only spaces disables it again.
                if (s.toString().trim().length() == 0 && btnSend.getAlpha() == 1.0f) {
                    btnSend.setAlpha(0.5f);
                    btnSend.setClickable(false);
                } else if (s.toString().trim().length() > 0 && btnSend.getAlpha() == 0.5f) {
                    btnSend.setAlpha(1.0f);
                    btnSend.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //Cancel Button Click Listener
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        //Send Button Click Listener
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on click. The reason is sent untrimmed; only the blank check uses
                // the trimmed text.
                if (editPostDescription.getText().toString().trim().length() > 0) {
                    dlg.dismiss();
                    callReportFeedAPI(feed_id, feedType, editPostDescription.getText().toString());
                }
            }
        });
        dlg.show();
    }
}
