/*
 * Shows the user's feed, a list of posts still waiting to upload, and advertisements, keeping feed
 * rows in the host activity's Realm and refreshing them from the server. Requests go out through
 * webserviceWrapper and come back to onResponse or onErrorResponse by request name; the handlers
 * write into Realm inside transactions, and change listeners on the live query results then notify
 * the two RecyclerView adapters. Fields such as isFirstTime, viewScrollType, lastIndex,
 * selectedUserId, newsFeedIdToDelete and likedFeeds carry state from a request to its reply.
 * onCreateView must set realm and webserviceWrapper before onViewCreated runs initView, whose
 * getFromLocalDatabase call creates the query results that the adapters and listeners use. Local
 * broadcasts named pull_feeds and apply_filter start further loads.
 */
package com.bridebex.sts.fragment.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.newsfeed.AddPostActivity;
import com.bridebex.sts.activity.newsfeed.ImagePickerActivity;
import com.bridebex.sts.activity.newsfeed.SearchActivity;
import com.bridebex.sts.activity.sts.STSCreateScoreActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.NewsFeedListAdapter;
import com.bridebex.sts.adapter.list_adapter.PendingPostListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.AppConstant;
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
import com.bridebex.sts.ws.model.AdvertisementObject;
import com.bridebex.sts.ws.model.CommonViewFileObject;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.FeedRSSInfoObject;
import com.bridebex.sts.ws.model.LikeResObject;
import com.bridebex.sts.ws.model.PendingFeedObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TaggedUser;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment showing the news feed together with pending posts and advertisements.
 */
public class NewsFeedFragment extends BaseFragment implements View.OnClickListener,
        WebserviceResponse, SwipyRefreshLayout.OnRefreshListener, NavigateToDetail, PendingPostListAdapter.PendingFeedListener, NewsFeedInterface {

    /**
     * Request code shared by the media picker, the score-creation screen and the new-post screen;
     * onActivityResult tells their results apart by which extras key the returned intent carries,
     * not by the code.
     */
    public static final int ADD_POST = 1111;
    public static final int NEWS_DETAIL = 3333;

    /**
     * Ads collected from every feed reply, appended in arrival order and handed to the feed
     * adapter; its size goes out as start_index on each feed request, so after two replies
     * carrying 3 ads each the next request sends "6".
     */
    ArrayList<AdvertisementObject> arrayAdvertisements = new ArrayList<>();
    /**
     * Created in onCreateView with this fragment as the callback. Feed loads are queued under the
     * tag "GetNewsFeedsWithAd" and every other request under the class name, which lets the filter
     * receiver cancel just the feed loads while onDetach cancels both tags.
     */
    WebserviceWrapper webserviceWrapper;
    //General
    View mainView;
    //List
    private RecyclerView recyclerViewFeeds, recyclerViewPending;
    /**
     * Used as a pair: wherever the code changes them, one is set VISIBLE and the other GONE,
     * switching between the empty-state block and the feed list.
     */
    private LinearLayout layoutNoFeeds, layoutFeeds;
    //Realm
    RealmResults<FeedObject> arrayNewsFeeds;
    /**
     * Live Realm results. arrayPendingFeeds holds pending posts whose ui_type is FEED and whose
     * post_status is above NONE, newest created first, and backs the pending list;
     * arrayAllPendingFeeds drops the ui_type condition so onActivityResult can find a just-created
     * post before its ui_type is set to FEED.
     */
    RealmResults<PendingFeedObject> arrayPendingFeeds, arrayAllPendingFeeds;
    /**
     * The Realm instance belongs to the host BaseActivity; this fragment opens and closes no Realm
     * itself and wraps each write in its own begin and commit pair.
     */
    private Realm realm;
    /**
     * When true, the next successful feed reply deletes all stored FEED rows and every
     * FeedRSSInfoObject before saving the new page, then clears the flag; the filter receiver sets
     * it again so filtered results replace the old list instead of merging with it.
     */
    private boolean isFirstTime = true;
    /**
     * Feed row count taken just before a feed reply is written; the change listener compares the
     * new count with it to see whether a load-more reply added rows.
     */
    int lastIndex = 0;
    /**
     * PULL_TO_REFRESH after every loadNews call; onRefresh sets LOAD_MORE only after starting a
     * bottom load, so the change listener scrolls just for replies to those loads.
     */
    STSConstant.LoadingType viewScrollType = STSConstant.LoadingType.PULL_TO_REFRESH;
    //Font
    private Typeface fontSFUITextRegular, fontOpenSansRegular, fontOpenSansBold;
    //SwipyRefreshLayout
    private SwipyRefreshLayout swipeRefreshLayout;
    /**
     * Each holds the target of the latest request of its kind and is read back when the reply
     * arrives: selectedUserId by FollowUser and UnFollowUser, newsFeedIdToDelete by
     * DeleteNewsFeed, likedFeedType as the like reply's fallback type. A newer request of the same
     * kind overwrites the value.
     */
    private String selectedUserId, newsFeedIdToDelete, likedFeedType;
    /**
     * One [feedId, feedType] pair per like request still waiting for its reply, in request order;
     * the LikeFeeds handler removes the first pair carrying the reply's feed id.
     */
    private final List<String[]> likedFeeds = new ArrayList<>();
    /**
     * Kept so the same listener objects can be removed again in getFromLocalDatabase before
     * requerying and in onDetach.
     */
    RealmChangeListener<RealmResults<FeedObject>> newsChangeListener;
    RealmChangeListener<RealmResults<PendingFeedObject>> pendingStatusChangeListener, pendingAllStatusChangeListener;
    private static String atTheRate = "@";
    /**
     * Last value given to setUserVisibleHint; onStart and onStop fire the visibility callbacks
     * only while it is true.
     */
    protected boolean mIsVisibleToUser;

    //Reloads the feed from the start when a filter is applied
    private BroadcastReceiver _onFilterApply = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Setting isFirstTime makes the coming reply replace the stored rows instead of
            // merging, and the requests queued under the feed tag are cancelled before the new
            // load starts.
            isFirstTime = true;
            webserviceWrapper.cancelRequestQueue("GetNewsFeedsWithAd");
            loadFirstFeed();
        }
    };

    //Pulls feeds newer than the latest one shown
    private BroadcastReceiver _onPullLatestFeeds = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Index 0 holds the newest row because the query sorts by sorted_date descending, so
            // its modified date asks for newer feeds; with no rows the first page is loaded
            // instead.
            if (arrayNewsFeeds.size() > 0) {
                loadNews(ConstantMethod.validateString(arrayNewsFeeds.get(0).getModified_date()), STSConstant.LoadingType.PULL_TO_REFRESH);
            } else {
                loadFirstFeed();
            }
        }
    };

    /**
     * Returns a new instance of this fragment.
     */
    public static NewsFeedFragment newInstance() {
        // Takes no arguments; all state is built later from the view lifecycle.
        NewsFeedFragment newsFeedFragment = new NewsFeedFragment();
        return newsFeedFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets realm, fonts and webserviceWrapper before returning the view, because onViewCreated
     * runs initView next and that path queries Realm, applies the fonts and may start a feed
     * request. The cast requires the host activity to be a BaseActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_newsfeed, container, false);
        realm = ((BaseActivity) getActivity()).realm;
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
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
        // Registered on attach and removed in onDetach, so pull_feeds broadcasts are handled even
        // while paused, unlike apply_filter, which is listened for only between onResume and
        // onPause.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onPullLatestFeeds, new IntentFilter("pull_feeds"));
    }

    /**
     * Removes the three Realm listeners, which getFromLocalDatabase must have created, then
     * cancels requests under both tags and drops the pull_feeds receiver.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        arrayNewsFeeds.removeChangeListener(newsChangeListener);
        arrayPendingFeeds.removeChangeListener(pendingStatusChangeListener);
        arrayAllPendingFeeds.removeChangeListener(pendingAllStatusChangeListener);
        if (webserviceWrapper != null) {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
            webserviceWrapper.cancelRequestQueue("GetNewsFeedsWithAd");
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onPullLatestFeeds);
    }

    @Override
    public void onResume() {
        super.onResume();
        // apply_filter is heard only while resumed; onPause unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onFilterApply, new IntentFilter("apply_filter"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onFilterApply);
    }

    /**
     * Order matters: views and click listeners are bound first, then getFromLocalDatabase creates
     * the query results and may start a load, and only then does setUpViewInfo build adapters on
     * those results, which would still be null earlier.
     */
    private void initView() {
        setUpToolBar();
        TextView textNewPost = (TextView) mainView.findViewById(R.id.textNewPost);
        TextView textMedia = (TextView) mainView.findViewById(R.id.textMedia);
        TextView textNoFeeds = (TextView) mainView.findViewById(R.id.textNoFeeds);
        ImageView imageUsers = (ImageView) mainView.findViewById(R.id.imageUsers);
        recyclerViewFeeds = (RecyclerView) mainView.findViewById(R.id.recyclerViewFeeds);
        recyclerViewPending = (RecyclerView) mainView.findViewById(R.id.recyclerViewPending);
        layoutNoFeeds = (LinearLayout) mainView.findViewById(R.id.layoutNoFeeds);
        layoutFeeds = (LinearLayout) mainView.findViewById(R.id.layoutFeeds);
        FrameLayout layoutLogo = (FrameLayout) mainView.findViewById(R.id.layoutLogo);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        //Setting Fonts
        textNewPost.setTypeface(fontOpenSansRegular);
        textMedia.setTypeface(fontOpenSansRegular);
        textNoFeeds.setTypeface(fontOpenSansRegular);

        //Listeners
        textNewPost.setOnClickListener(this);
        textMedia.setOnClickListener(this);
        imageUsers.setOnClickListener(this);
        layoutLogo.setOnClickListener(this);
        getFromLocalDatabase();
        setUpLayout(textNoFeeds, layoutLogo);
        setUpViewInfo();
    }

    /**
     * Sizes come from the device width with integer math: at 1080 px wide, the text gets 151 px
     * left and right padding with 75 px at the bottom, and the logo becomes 648 by 440 px, its
     * height being 68% of its width. The logo's parent must be a LinearLayout for the cast.
     */
    private void setUpLayout(TextView textNoFeeds, FrameLayout layoutLogo) {
        //Setting Dynamic layout
        int deviceWidth = ConstantMethod.getDeviceWidth(getActivity());
        int padding = (14 * deviceWidth) / 100;
        textNoFeeds.setPadding(padding, 0, padding, padding / 2);
        int newWidth = (60 * deviceWidth) / 100;
        int newHeight = (68 * newWidth) / 100;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutLogo.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        layoutLogo.setLayoutParams(layoutParams);
    }

    private void setUpViewInfo() {
        // The adapter reads the live arrayNewsFeeds results directly, so Realm writes show up
        // after notifyDataSetChanged; ads start as an empty list and are set when a feed reply
        // brings some. This fragment is passed in as the adapter's listener.
        NewsFeedListAdapter newsFeedListAdapter = new NewsFeedListAdapter(getActivity(), arrayNewsFeeds, new ArrayList<AdvertisementObject>(), this);
        newsFeedListAdapter.setMixpanelAPI(mixpanel);
        recyclerViewFeeds.setAdapter(newsFeedListAdapter);
        recyclerViewFeeds.setHasFixedSize(true);
        recyclerViewFeeds.setDrawingCacheEnabled(true);
        recyclerViewFeeds.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // A transparent divider of d10dp works as spacing between feed rows.
        recyclerViewFeeds.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.TRANSPARENT).sizeResId(R.dimen.d10dp).build());
        // The pending adapter gets the live pending results and the Realm, with this fragment as
        // its PendingFeedListener.
        PendingPostListAdapter pendingPostListAdapter = new PendingPostListAdapter(getActivity(), this, arrayPendingFeeds, realm);
        recyclerViewPending.setAdapter(pendingPostListAdapter);
        // Counts an ad as seen once it is fully visible during a scroll. visibleItemCount and
        // totalItemCount hold the first and last completely visible positions, and the loop stops
        // before the last one. An ad row at position i reads ad i / AD_DISPLAY_INTERVAL, so with
        // an interval of 4, position 9 maps to ad 2. Setting ad_read_status to 1 before tracking
        // keeps later scroll frames from reporting the same ad again; the flag lives on the
        // in-memory ad object.
        recyclerViewFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.findFirstCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                NewsFeedListAdapter adapter = (NewsFeedListAdapter) recyclerView.getAdapter();
                for (int i = visibleItemCount; i < totalItemCount; i++) {
                    int newIndex = i / NewsFeedListAdapter.AD_DISPLAY_INTERVAL;
                    if (adapter.getItemViewType(i) == NewsFeedListAdapter.FeedTypeCell.ADVERTISEMENT.getType()) {
                        final AdvertisementObject advertisementObject = adapter.getArrayAdvertisements().get(newIndex);
                        if (advertisementObject.getAd_read_status() == 0) {
                            adapter.getArrayAdvertisements().get(newIndex).setAd_read_status(1);
                            trackUserAds(advertisementObject.getAd_id());
                        }
                    }
                }
            }
        });
    }

    /**
     * Only the search field inside the toolbar is wired here; tapping it reaches onClick, which
     * opens SearchActivity.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) mainView.findViewById(R.id.toolbar);
        TextView textSearchMain = (TextView) toolbar.findViewById(R.id.textSearchMain);
        textSearchMain.setOnClickListener(this);
        textSearchMain.setTypeface(fontSFUITextRegular);
        ConstantMethod.setCornerRadius(textSearchMain, ContextCompat.getColor(getActivity(), R.color.colorNewsSearchBg));
    }

    /**
     * All creation screens return through onActivityResult with ADD_POST; search opens without
     * expecting a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textMedia: {
                // The picker opens in folder mode with mode value 2, at most 5 selections and
                // nothing preselected.
                int intentMode = 2;
                Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
                intent.putExtra("folderMode", true);
                intent.putExtra("mode", intentMode);
                intent.putExtra("limit", 5);
                intent.putExtra("selectedImages", new ArrayList());
                intent.putExtra("folderTitle", "Album");
                intent.putExtra("imageTitle", "Tap to select images");
                intent.putExtra("addPost", false);
                startActivityForResult(intent, ADD_POST);
                break;
            }
            case R.id.layoutLogo:
                // The bounce plays before the score-creation screen opens; its result comes back
                // under ADD_POST.
                ConstantMethod.animateBounceViewOnClick(getActivity(), v);
                Intent intentCreateScore = new Intent(getActivity(), STSCreateScoreActivity.class);
                startActivityForResult(intentCreateScore, ADD_POST);
                break;
            case R.id.textNewPost:
                Intent intent = new Intent(getActivity(), AddPostActivity.class);
                startActivityForResult(intent, ADD_POST);
                break;
            case R.id.imageUsers:
                // The drawer belongs to HomeActivity, so under any other host the tap does
                // nothing.
                if (getActivity() instanceof HomeActivity)
                    ((HomeActivity) getActivity()).openDrawer();
                break;
            case R.id.textSearchMain:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Two independent checks on the same result: a successful score creation pulls feeds and
     * broadcasts sts_list_update, and a bundle_create_post id moves the matching pending post into
     * the feed list and uploads it. Any other result code, request code, or an intent without
     * extras, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_POST && data != null && data.getExtras() != null) {
            if (data.getExtras().containsKey("bundle_create_score_success")) {
                if (data.getBooleanExtra("bundle_create_score_success", false)) {
                    // Newer feeds are pulled when rows are stored, otherwise the first page.
                    if (arrayNewsFeeds.size() > 0) {
                        loadNews(arrayNewsFeeds.get(0).getModified_date(), STSConstant.LoadingType.PULL_TO_REFRESH);
                    } else {
                        loadFirstFeed();
                    }
                    Intent intent = new Intent("sts_list_update");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_POST && data != null && data.getExtras() != null) {
            if (data.getExtras().containsKey("bundle_create_post")) {
                String postUniqueId = data.getStringExtra("bundle_create_post");
                if (postUniqueId != null && postUniqueId.length() > 0) {
                    // Searches arrayAllPendingFeeds because the new post may not have the FEED
                    // ui_type yet and so would be missing from arrayPendingFeeds; ids compare
                    // case-insensitively.
                    for (int i = 0; i < arrayAllPendingFeeds.size(); i++) {
                        if (arrayAllPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(postUniqueId)) {
                            realm.beginTransaction();
                            // After this commit the row matches the arrayPendingFeeds query, so it
                            // appears in the pending list before addNewFeed starts the upload; the
                            // loop stops at the first match.
                            arrayAllPendingFeeds.get(i).setUi_type(STSConstant.FeedUIType.FEED.getUiType());
                            realm.commitTransaction();
                            addNewFeed(arrayAllPendingFeeds.get(i));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Offline, it stops any refresh spinner and shows a toast without sending anything. Online, it
     * builds one feed request from the logged-in user, the date cursor, the loading type, the
     * location values held in AppConstant, the ad count and the host's filters, and queues it
     * under the feed tag so it can be cancelled on its own.
     */
    private void loadNews(final String modifiedDate, final STSConstant.LoadingType loadingType) {
        if (ConstantMethod.isConnected(getActivity())) {
            // With no stored rows the empty-state block is swapped for the list so the refresh can
            // be seen while the request runs.
            if (arrayNewsFeeds != null && arrayNewsFeeds.size() == 0 && layoutNoFeeds.getVisibility() == View.VISIBLE) {
                layoutNoFeeds.setVisibility(View.GONE);
                layoutFeeds.setVisibility(View.VISIBLE);
            }
            // Reset on every request; onRefresh's bottom branch assigns LOAD_MORE after this call
            // returns.
            viewScrollType = STSConstant.LoadingType.PULL_TO_REFRESH;
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setRequest_date(modifiedDate);
            requestObject.setRequest_type(String.valueOf(loadingType.getLoadingType()));
            requestObject.setLatitude(String.valueOf(AppConstant.latitude));
            requestObject.setLongitude(String.valueOf(AppConstant.longitude));
            requestObject.setCn_long_name(AppConstant.countryName);
            requestObject.setCn_short_name(AppConstant.countryCode);
            requestObject.setLocality(AppConstant.locality);
            requestObject.setState(AppConstant.State);
            requestObject.setPostal_code(AppConstant.postalCode);
            requestObject.setRoute(AppConstant.route);
            requestObject.setSub_locality(AppConstant.subLocality);
            // The number of ads received so far goes out as start_index, for example "6" after 6
            // ads.
            requestObject.setStart_index(arrayAdvertisements != null ? String.valueOf(arrayAdvertisements.size()) : "0");
            //If filter applied then set that here, else blank string
            if (getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).getArrayFilters() != null && ((HomeActivity) getActivity()).getArrayFilters().size() > 0) {
                requestObject.setRequest_users(TextUtils.join(",", ((HomeActivity) getActivity()).getArrayFilters()));
            } else {
                requestObject.setRequest_users("");
            }
            webserviceWrapper.addOrCallRequest(
                    "GetNewsFeedsWithAd", 1, requestObject,
                    ResponseObject.class, "GetNewsFeedsWithAd",
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.showToast(mainView, getString(R.string.ALT_OFFLINE));
        }
    }

    /**
     * Online, it shows the loader and asks for the profile; the ProfileDetail reply then opens the
     * own profile tab or FriendProfileActivity. Offline, the logged-in user's own id still
     * switches the home pager to the profile tab, while other users get the offline alert. The
     * offline branch casts the host to HomeActivity.
     */
    @Override
    public void detailViewClicked(String userId) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(userId);
            webserviceWrapper.addOrCallRequest(
                    "ProfileDetail", 1, requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            if (userId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    /**
     * Records the id and type in likedFeeds before sending so the reply can find which stored rows
     * to update; offline, only a toast is shown and nothing is recorded.
     */
    @Override
    public void likeFeeds(String feedId, int likeStatus, STSConstant.FeedType feedType) {
        if (ConstantMethod.isConnected(getActivity())) {
            // The like reply looks up this type by feed id, so it updates the stored rows of the liked type.
            likedFeedType = feedType.getFeedType();
            likedFeeds.add(new String[]{feedId, likedFeedType});
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feedId);
            requestObject.setFeed_type(likedFeedType);
            requestObject.setStatus(String.valueOf(likeStatus));
            webserviceWrapper.addOrCallRequest(
                    "LikeFeeds", 1, requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.showToast(mainView, getString(R.string.ALT_OFFLINE));
        }
    }

    /**
     * The followed id is kept in selectedUserId for the reply, which marks every stored feed row
     * of that user as followed and adds one to the cached following count.
     */
    @Override
    public void followUser(String userId) {
        if (ConstantMethod.isConnected(getActivity())) {
            selectedUserId = userId;
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFriend_id(userId);
            webserviceWrapper.addOrCallRequest(
                    "FollowUser", 1, requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Mirror of followUser: the reply marks that user's stored rows as unfollowed and subtracts
     * one from the cached following count.
     */
    @Override
    public void unFollowUser(String userId) {
        if (ConstantMethod.isConnected(getActivity())) {
            selectedUserId = userId;
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFriend_id(userId);
            webserviceWrapper.addOrCallRequest(
                    "UnFollowUser", 1, requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * The request carries the user and feed ids; the reply deletes stored rows with this id and
     * the NEWS_FEED type, whatever their ui_type.
     */
    @Override
    public void deleteFeed(String feedId, String feedType) {
        if (ConstantMethod.isConnected(getActivity())) {
            newsFeedIdToDelete = feedId;
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feedId);
            webserviceWrapper.addOrCallRequest(
                    "DeleteNewsFeed", 1, requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Nothing is sent yet; the dialog calls callReportFeedAPI once the user submits non-blank
     * text.
     */
    @Override
    public void reportFeed(String feedId, String feedType) {
        setUpReportFeedPrompt(feedId, feedType);
    }

    //Call Report Feed API
    private void callReportFeedAPI(String feedId, String feedType, String reportDesc) {
        // The description passes through ConstantMethod.encodeToBase before sending; the reply's
        // message is shown whatever its status.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feedId);
            requestObject.setFeed_type(feedType);
            requestObject.setReport_desc(ConstantMethod.encodeToBase(reportDesc));
            webserviceWrapper.addOrCallRequest(
                    "ReportFeed", 1, requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * No loader is shown and offline calls are dropped; the response cleanup also leaves the
     * loader alone for TrackUserAdsNew.
     */
    public void trackUserAds(String advertisementId) {
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setAds_id(advertisementId);
            webserviceWrapper.addOrCallRequest(
                    "TrackUserAdsNew", 1, requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /**
     * A top refresh asks for rows newer than the first, newest row's modified date, a bottom
     * refresh for rows relative to the last row's; with an empty list both load the first page.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP: {
                if (arrayNewsFeeds.size() > 0) {
                    loadNews(ConstantMethod.validateString(arrayNewsFeeds.get(0).getModified_date()), STSConstant.LoadingType.PULL_TO_REFRESH);
                } else {
                    loadFirstFeed();
                }
                break;
            }
            case BOTTOM: {
                if (arrayNewsFeeds.size() > 0) {
                    loadNews(ConstantMethod.validateString(arrayNewsFeeds.get(arrayNewsFeeds.size() - 1).getModified_date()), STSConstant.LoadingType.LOAD_MORE);
                    // Must follow loadNews, which resets viewScrollType to PULL_TO_REFRESH; the
                    // change listener reads LOAD_MORE to decide whether to scroll after the reply.
                    viewScrollType = STSConstant.LoadingType.LOAD_MORE;
                } else {
                    loadFirstFeed();
                }
                break;
            }
        }
    }

    //Fetching from local Database
    private void getFromLocalDatabase() {
        // Removes listeners from any earlier results before requerying, so results from a previous
        // view stop notifying the adapters. The feed query keeps FEED rows, newest sorted_date
        // first. With stored rows, a first run reloads from the start while a recreated view only
        // pulls newer rows.
        if (arrayNewsFeeds != null && newsChangeListener != null)
            arrayNewsFeeds.removeChangeListener(newsChangeListener);
        if (arrayPendingFeeds != null && pendingStatusChangeListener != null)
            arrayPendingFeeds.removeChangeListener(pendingStatusChangeListener);
        if (arrayAllPendingFeeds != null && pendingAllStatusChangeListener != null)
            arrayAllPendingFeeds.removeChangeListener(pendingAllStatusChangeListener);
        arrayNewsFeeds = realm.where(FeedObject.class)
                .equalTo("ui_type", STSConstant.FeedUIType.FEED.getUiType())
                .findAllSorted("sorted_date", Sort.DESCENDING);
        if (arrayNewsFeeds.size() > 0) {
            if (isFirstTime) {
                loadFirstFeed();
            } else {
                loadNews(arrayNewsFeeds.get(0).getModified_date(), STSConstant.LoadingType.PULL_TO_REFRESH);
            }
        } else {
            // The loader is shown only when nothing is stored; otherwise the stored rows stay
            // visible while the request runs.
            AppProgressLoader.showInView(getActivity(), "", true);
            loadFirstFeed();
        }
        // Attached to the new results object; the pending queries and their listeners follow.
        setFeedChangeListener();

        //Pending
        arrayPendingFeeds = realm.where(PendingFeedObject.class).equalTo("ui_type", STSConstant.FeedUIType.FEED.getUiType()).greaterThan("post_status", STSConstant.PendingPostStatus.NONE.getStatus()).findAllSorted("created_date", Sort.DESCENDING);
        arrayAllPendingFeeds = realm.where(PendingFeedObject.class).greaterThan("post_status", STSConstant.PendingPostStatus.NONE.getStatus()).findAllSorted("created_date", Sort.DESCENDING);
        setPendingFeedChangeListener();
    }

    /**
     * Every change rebinds the whole feed list. When the fragment is added and shown, the list has
     * grown past lastIndex and the reply was for a bottom load, the list scrolls down by the d35dp
     * dimension.
     */
    private void setFeedChangeListener() {
        newsChangeListener = new RealmChangeListener<RealmResults<FeedObject>>() {
            @Override
            public void onChange(RealmResults<FeedObject> element) {
                recyclerViewFeeds.getAdapter().notifyDataSetChanged();
                if (isAdded() && isVisible()) {
                    if (lastIndex < arrayNewsFeeds.size()) {
                        if (viewScrollType == STSConstant.LoadingType.LOAD_MORE) {
                            recyclerViewFeeds.smoothScrollBy(0, (int) getResources().getDimension(R.dimen.d35dp));
                        }
                    }
                }
            }
        };
        arrayNewsFeeds.addChangeListener(newsChangeListener);
    }

    /**
     * Each listener stores the delivered results back into its field; only the first rebinds the
     * pending list, while the second keeps arrayAllPendingFeeds current for onActivityResult.
     */
    private void setPendingFeedChangeListener() {
        pendingStatusChangeListener = new RealmChangeListener<RealmResults<PendingFeedObject>>() {
            @Override
            public void onChange(RealmResults<PendingFeedObject> element) {
                arrayPendingFeeds = element;
                recyclerViewPending.getAdapter().notifyDataSetChanged();
            }
        };
        arrayPendingFeeds.addChangeListener(pendingStatusChangeListener);

        pendingAllStatusChangeListener = new RealmChangeListener<RealmResults<PendingFeedObject>>() {
            @Override
            public void onChange(RealmResults<PendingFeedObject> element) {
                arrayAllPendingFeeds = element;
            }
        };
        arrayAllPendingFeeds.addChangeListener(pendingAllStatusChangeListener);
    }

    /**
     * Uploads a pending post as a multipart CreateNewsFeed request. Params are repeated
     * hash_tags[] and user_tags[] entries followed by unique_id, feed_detail and user_id; media
     * files that still exist go under feed_media[]. If any stored media path no longer exists, a
     * confirm dialog decides between uploading the rest and deleting the pending row, and the
     * method returns without sending.
     */
    @Override
    public void addNewFeed(final PendingFeedObject pendingFeedObject) {
        if (ConstantMethod.isConnected(getActivity())) {
            // The write is skipped when the row is already IN_PROGRESS, as on a retry of a running
            // upload.
            if (pendingFeedObject.getPost_status() != STSConstant.PendingPostStatus.IN_PROGRESS.getStatus()) {
                //Set Post Status to in progress
                realm.beginTransaction();
                pendingFeedObject.setPost_status(STSConstant.PendingPostStatus.IN_PROGRESS.getStatus());
                realm.commitTransaction();
            }

            final RequestObject requestObject = new RequestObject();
            ArrayList<CommonViewInfo> arrayParams = new ArrayList<>();

            if (pendingFeedObject.getHash_tags() != null
                    && pendingFeedObject.getHash_tags().length() > 0) {
                // Splits on commas with any surrounding whitespace, so "a , b,c" gives a, b and c;
                // each becomes its own hash_tags[] entry.
                List<String> myList = Arrays.asList(pendingFeedObject.getHash_tags().split("\\s*,\\s*"));
                for (int i = 0; i < myList.size(); i++) {
                    CommonViewInfo infoHashTag = new CommonViewInfo();
                    infoHashTag.setItem_head("hash_tags[]");
                    infoHashTag.setItem_val(myList.get(i));
                    arrayParams.add(infoHashTag);
                }
            }

            // Each tagged user adds one user_tags[] entry holding the id as a string.
            for (TaggedUser taggedUser : pendingFeedObject.getTagUsersList()) {
                CommonViewInfo infoUserTags = new CommonViewInfo();
                infoUserTags.setItem_head("user_tags[]");
                infoUserTags.setItem_val(String.valueOf(taggedUser.getUserId()));
                arrayParams.add(infoUserTags);
            }

            CommonViewInfo infoUserId = new CommonViewInfo();
            infoUserId.setItem_head("user_id");
            infoUserId.setItem_val(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));

            CommonViewInfo infoFeedDetails = new CommonViewInfo();
            infoFeedDetails.setItem_head("feed_detail");
            infoFeedDetails.setItem_val(pendingFeedObject.getFeed_details());

            //Unique
            CommonViewInfo uniqueInfoFeed = new CommonViewInfo();
            uniqueInfoFeed.setItem_head("unique_id");
            uniqueInfoFeed.setItem_val(pendingFeedObject.getUnique_id());
            // The CreateNewsFeed handler and the feed reply handler both match replies back to the
            // pending row by this unique id.
            arrayParams.add(uniqueInfoFeed);
            arrayParams.add(infoFeedDetails);
            arrayParams.add(infoUserId);
            requestObject.setArrayParams(arrayParams);

            ArrayList<CommonViewInfo> arrayFiles = new ArrayList<>();
            ArrayList<CommonViewFileObject> mediaFiles = new ArrayList<CommonViewFileObject>();

            // Stays true when there are no media URLs, so such posts go straight to the upload.
            boolean isMediaExist = true;
            if (pendingFeedObject.getArrayMediaUrl() != null) {
                for (int i = 0; i < pendingFeedObject.getArrayMediaUrl().size(); i++) {
                    String mimetypeMedia = pendingFeedObject.getArrayMediaUrl().get(i).getMedia_path();
                    File file = new File(mimetypeMedia);
                    // A missing file is left out of the upload but flags the post for the confirm
                    // dialog.
                    if (!file.exists()) {
                        isMediaExist = false;
                    } else {
                        mediaFiles.add(new CommonViewFileObject(mimetypeMedia, 0l));
                    }
                }
                // The feed_media[] entry is added whenever the media list is non-null, even when
                // no file is left.
                arrayFiles.add(new CommonViewInfo("feed_media[]", mediaFiles));
                requestObject.setArrayFiles(arrayFiles);
                if (!isMediaExist) {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConstantMethod.animateBounceViewOnClick(getActivity(), v);
                            //Tag -1 uploads again, any other tag deletes the pending item
                            if ((int) v.getTag() != -1) {
                                // Any tag other than -1 removes the pending row, found in
                                // arrayPendingFeeds by unique id; the loop stops at the first
                                // match.
                                for (int i = 0; i < arrayPendingFeeds.size(); i++) {
                                    if (arrayPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(pendingFeedObject.getUnique_id())) {
                                        realm.beginTransaction();
                                        arrayPendingFeeds.deleteFromRealm(i);
                                        realm.commitTransaction();
                                        break;
                                    }
                                }
                            } else {
                                // With tag -1 the already-built request is sent with only the
                                // files that still exist.
                                webserviceWrapper.addOrCallMultiPartRequest(
                                        "CreateNewsFeed", requestObject,
                                        ResponseObject.class, getClass().getName(),
                                        null, WebserviceWrapper.WebserviceCallType.PARALLEL, null);
                            }
                            // The dialog closes on either choice.
                            AlertPopUP.dismissDialog();
                        }
                    };
                    AlertPopUP.showAlertCustom(getActivity(), "", "Some of the selected files have been removed. Are you sure want to proceed with posting feed?", getString(R.string.ALT_YES), getString(R.string.ALT_CANCEL), false, listener);
                    // Returning here leaves the upload to the dialog's choice; without it the post
                    // would be sent before the user answers.
                    return;
                }
            }
            webserviceWrapper.addOrCallMultiPartRequest(
                    "CreateNewsFeed", requestObject,
                    ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL, null);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Called for the first load, for a filter change and wherever a refresh finds no stored rows;
     * it passes an empty date with the LOAD_MORE type.
     */
    private void loadFirstFeed() {
        loadNews("", STSConstant.LoadingType.LOAD_MORE);
    }

    /**
     * Load More listener for Wall Feed
     */
    public void calledLoadMore() {
        // A bottom load starts only while the fragment is added and shown, no spinner runs and the
        // list exists. When the visible child count plus the first visible position reaches the
        // item count, the end of the list is on screen: 5 children from position 15 of 20 items
        // gives 20 >= 20. Posting to the layout sets the bottom spinner and starts the load on a
        // later pass of the UI thread.
        if (isAdded() && isVisible() && swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing() && recyclerViewFeeds != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewFeeds.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount(), totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (visibleItemCount + firstVisibleItem >= totalItemCount) {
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

    /**
     * Handles each reply by request name; a null response skips the handlers but still reaches the
     * spinner and loader cleanup at the end.
     */
    @Override
    public void onResponse(String requestName, Object response) {
        if (response != null) {
            final ResponseObject responseObject = (ResponseObject) response;
            switch (requestName) {
                case "GetNewsFeedsWithAd":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // A reply with a feed list stamps each feed with its id and FEED
                            // ui_type, drops pending posts whose unique id matches a returned news
                            // post, then writes the page in one transaction.
                            if (responseObject.getData() != null && responseObject.getData().getArrayFeeds() != null) {
                                Map<String, Integer> usernameAndUserId = MyApplication.getSTS().getUsernameAndUserId();
                                // Taken before the write so the change listener can tell whether
                                // rows were added.
                                lastIndex = arrayNewsFeeds.size();
                                for (int i = 0; i < responseObject.getData().getArrayFeeds().size(); i++) {
                                    FeedObject feedObject = responseObject.getData().getArrayFeeds().get(i);
                                    // Ids are built by getMainFeedId from feed id, feed type and
                                    // the FEED ui_type; copyToRealmOrUpdate below updates a stored
                                    // row with the same primary key instead of adding a second
                                    // one.
                                    responseObject.getData().getArrayFeeds().get(i).setId(ConstantMethod.getMainFeedId(feedObject.getFeed_id(), feedObject.getFeed_type(), STSConstant.FeedUIType.FEED.getUiType()));
                                    responseObject.getData().getArrayFeeds().get(i).setUi_type(STSConstant.FeedUIType.FEED.getUiType());
                                    // Only NEWS_FEED items are checked: a pending post whose
                                    // unique id matches the item's news_feed_info unique id is
                                    // deleted, each in its own transaction. The isValid checks
                                    // skip results and rows that a delete has already invalidated.
                                    if (arrayPendingFeeds.isValid()) {
                                        for (int j = 0; j < arrayPendingFeeds.size(); j++) {
                                            if (arrayPendingFeeds.get(j).isValid()) {
                                                if (feedObject.getFeed_type().equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType())) {
                                                    if (arrayPendingFeeds.get(j).getUnique_id().equalsIgnoreCase(feedObject.getNews_feed_info().getUnique_id())) {
                                                        realm.beginTransaction();
                                                        arrayPendingFeeds.get(j).deleteFromRealm();
                                                        realm.commitTransaction();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                MyApplication.getSTS().setUsernameAndUserId(usernameAndUserId);

                                // One transaction holds the clear, the upsert and the ad append.
                                // On the first reply, or the first after a filter, all FEED rows
                                // and all FeedRSSInfoObject rows are deleted before the new ones
                                // are written, and an empty page shows the empty state. Otherwise,
                                // a running refresh of PULL_TO_REFRESH type also asks HomeActivity
                                // to refreshNewsFeedCount.
                                realm.beginTransaction();
                                if (isFirstTime) {
                                    realm.delete(FeedRSSInfoObject.class);
                                    realm.where(FeedObject.class)
                                            .equalTo("ui_type", STSConstant.FeedUIType.FEED.getUiType())
                                            .findAll().deleteAllFromRealm();
                                    isFirstTime = false;
                                    if (responseObject.getData().getArrayFeeds().size() == 0) {
                                        layoutNoFeeds.setVisibility(View.VISIBLE);
                                        layoutFeeds.setVisibility(View.GONE);
                                    } else if (layoutNoFeeds.getVisibility() == View.VISIBLE) {
                                        layoutNoFeeds.setVisibility(View.GONE);
                                        layoutFeeds.setVisibility(View.VISIBLE);
                                    }
                                } else if (swipeRefreshLayout.isRefreshing() && viewScrollType == STSConstant.LoadingType.PULL_TO_REFRESH && getActivity() instanceof HomeActivity) {
                                    ((HomeActivity) getActivity()).refreshNewsFeedCount();
                                    if (layoutNoFeeds.getVisibility() == View.VISIBLE) {
                                        layoutNoFeeds.setVisibility(View.GONE);
                                        layoutFeeds.setVisibility(View.VISIBLE);
                                    }
                                }
                                realm.copyToRealmOrUpdate(responseObject.getData().getArrayFeeds());

                                if (responseObject.getData().getArrayAdvertisement() != null
                                        && responseObject.getData().getArrayAdvertisement().size() > 0) {
                                    // The same list object is handed to the adapter each time, so
                                    // earlier ads stay and new ones follow them.
                                    arrayAdvertisements.addAll(responseObject.getData().getArrayAdvertisement());
                                    ((NewsFeedListAdapter) recyclerViewFeeds.getAdapter()).setArrayAdvertisements(arrayAdvertisements);
                                }
                                realm.commitTransaction();
                                // The listener normally exists already from getFromLocalDatabase;
                                // this only attaches one when it does not.
                                if (newsChangeListener == null)
                                    setFeedChangeListener();
                            } else if (arrayNewsFeeds != null && arrayNewsFeeds.size() == 0) {
                                layoutNoFeeds.setVisibility(View.VISIBLE);
                                layoutFeeds.setVisibility(View.GONE);
                            }
                            break;
                        case FAILED:
                            break;
                    }
                    break;
                case "ProfileDetail": {
                    // A reply with at least one user routes by whose profile it is. The adapter's
                    // static isAtTheRateclick flag is cleared first. The logged-in user's own
                    // profile is cached under k_user_obj and the home pager switches to the
                    // profile tab; any other user goes to FriendProfileActivity as a Serializable
                    // extra. Screen changes happen only while the fragment is added and shown;
                    // missing user data shows the generic error alert.
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        NewsFeedListAdapter.isAtTheRateclick = false;
                        if (responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                            //Profile Tab should get active
                            if (isAdded() && isVisible() && getActivity() != null)
                                ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
                        } else {
                            if (isAdded() && isVisible() && getActivity() != null) {
                                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                intent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                                startActivity(intent);
                            }
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
                }
                case "LikeFeeds": {
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getLikeFeed() != null) {
                                final LikeResObject likeObject = responseObject.getData().getLikeFeed();
                                String feedId = likeObject.getFeed_id();
                                // A news post and an RSS item can share a feed id, so the oldest
                                // like still waiting for this id gives the type.
                                String feedType = likedFeedType;
                                // With no waiting pair for this id, the type of the most recent
                                // like request is used instead.
                                for (int i = 0; i < likedFeeds.size(); i++) {
                                    if (likedFeeds.get(i)[0].equals(feedId)) {
                                        feedType = likedFeeds.remove(i)[1];
                                        break;
                                    }
                                }
                                // The query matches every ui_type, so every stored copy of this
                                // feed gets the same like count and status.
                                RealmResults<FeedObject> feedLike = realm.where(FeedObject.class)
                                        .equalTo("feed_id", feedId)
                                        .equalTo("feed_type", feedType)
                                        .findAll();
                                // Server counts overwrite the local ones in one transaction, and
                                // the feed change listener then rebinds the list.
                                realm.beginTransaction();
                                for (int i = 0; i < feedLike.size(); i++) {
                                    feedLike.get(i).setNo_of_like(likeObject.getLikes());
                                    feedLike.get(i).setLike_status(likeObject.getLike_status());
                                }
                                realm.commitTransaction();
                            }
                            break;
                        case FAILED:
                            break;
                    }
                    break;
                }
                case "CreateNewsFeed": {
                    // Stays true unless a success reply matches a pending row's unique id, so a
                    // FAILED status leads into the marking step below.
                    boolean isFailed = true;
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData() != null) {
                                if (arrayPendingFeeds.isValid()) {
                                    for (int i = 0; i < arrayPendingFeeds.size(); i++) {
                                        if (arrayPendingFeeds.get(i).isValid()) {
                                            if (arrayPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(responseObject.getData().getUnique_id())) {
                                                isFailed = false;

                                                JSONObject object = new JSONObject();
                                                try {
                                                    // The Create Post event records whether media was
                                                    // attached, the details decoded with decodeFromBase
                                                    // and any media info from the reply; a JSON error
                                                    // only prints its stack trace and the post is still
                                                    // treated as uploaded.
                                                    object.put("Media Attached", arrayPendingFeeds.get(i).getArrayMediaUrl() != null && arrayPendingFeeds.get(i).getArrayMediaUrl().size() > 0);
                                                    object.put("Post Detail", ConstantMethod.decodeFromBase(arrayPendingFeeds.get(i).getFeed_details()));
                                                    if (responseObject.getData().getMedia_info() != null && responseObject.getData().getMedia_info().size() > 0) {
                                                        object.put("Media Info", responseObject.getData().getMedia_info());
                                                    }
                                                    mixpanel.track("Create Post", object);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                if (arrayPendingFeeds.get(i).getArrayMediaUrl() != null) {
                                                    for (int j = 0; j < arrayPendingFeeds.get(i).getArrayMediaUrl().size(); j++) {
                                                        String mimetypeMedia = arrayPendingFeeds.get(i).getArrayMediaUrl().get(j).getMedia_path();
                                                        // Only files whose name maps to a video content type
                                                        // are deleted from storage after the upload; names
                                                        // with no known type give null and their files are
                                                        // kept, as are images.
                                                        String type = URLConnection.guessContentTypeFromName(mimetypeMedia);
                                                        if (type != null && type.startsWith("video")) {
                                                            File file = new File(mimetypeMedia);
                                                            if (file.exists()) {
                                                                file.delete();
                                                            }
                                                        }
                                                    }
                                                }
                                                // The row is read for the event and media paths
                                                // before this delete; afterwards newer feeds are
                                                // pulled, or the first page if none are stored, and
                                                // the loop ends.
                                                realm.beginTransaction();
                                                arrayPendingFeeds.get(i).deleteFromRealm();
                                                realm.commitTransaction();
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
                            }
                            break;
                        case FAILED:
                            break;
                    }
                    // Marks the pending row with the reply's unique id as FAILED; a reply with no
                    // data matches no row and changes nothing.
                    if (isFailed) {
                        if (responseObject.getData() != null && responseObject.getData() != null) {
                            for (int i = 0; i < arrayPendingFeeds.size(); i++) {
                                if (arrayPendingFeeds.get(i).getUnique_id().equalsIgnoreCase(responseObject.getData().getUnique_id())) {
                                    //Set Post Status to failed
                                    realm.beginTransaction();
                                    arrayPendingFeeds.get(i).setPost_status(STSConstant.PendingPostStatus.FAILED.getStatus());
                                    realm.commitTransaction();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case "FollowUser": {
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // Every stored feed row of the followed user gets the Follow status,
                            // each in its own transaction, whatever its ui_type.
                            RealmResults<FeedObject> realmResults = realm.where(FeedObject.class)
                                    .equalTo("user_id", selectedUserId).findAll();
                            for (int i = 0; i < realmResults.size(); i++) {
                                realm.beginTransaction();
                                realmResults.get(i).setUser_follow_status(String.valueOf(STSConstant.FollowStatus.Follow.getStatus()));
                                realm.commitTransaction();
                            }
                            // The cached user object is read from preferences under k_user_obj,
                            // its following count raised by one, and written back under the same
                            // key.
                            UserObject userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                            userObject.setFollowing_count(String.valueOf(ConstantMethod.validateInteger(userObject.getFollowing_count()) + 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
                }
                case "UnFollowUser": {
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            RealmResults<FeedObject> realmResults = realm.where(FeedObject.class)
                                    .equalTo("user_id", selectedUserId).findAll();
                            // All of that user's rows change in one transaction; the cached
                            // following count then drops by one.
                            realm.beginTransaction();
                            for (int i = 0; i < realmResults.size(); i++) {
                                realmResults.get(i).setUser_follow_status(String.valueOf(STSConstant.FollowStatus.UnFollow.getStatus()));
                            }
                            realm.commitTransaction();
                            UserObject userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                            userObject.setFollowing_count(String.valueOf(ConstantMethod.validateInteger(userObject.getFollowing_count()) - 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
                }
                case "DeleteNewsFeed": {
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // Deletes every stored NEWS_FEED row with the remembered id, across
                            // ui_types, so each copy of the post leaves the lists.
                            realm.beginTransaction();
                            RealmResults<FeedObject> selectedUserFeed = realm.where(FeedObject.class)
                                    .equalTo("feed_id", newsFeedIdToDelete)
                                    .equalTo("feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType())
                                    .findAll();
                            selectedUserFeed.deleteAllFromRealm();
                            realm.commitTransaction();
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
                }
                case "ReportFeed":
                    // The server message is shown under the report title whatever the status.
                    AlertPopUP.showAlertCustom(getActivity(), getString(R.string.N_REPORT_FEED), ConstantMethod.validateString(responseObject.getMessage()), getString(R.string.ALT_OK), null, true, null);
                    break;
            }
        }
        // Cleanup after any reply: a running spinner is stopped, and in that case the loader is
        // left alone. Without a spinner the loader is dismissed for every request except
        // CreateNewsFeed and TrackUserAdsNew, and for feed loads only while the fragment is added.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!requestName.equalsIgnoreCase("CreateNewsFeed")) {
            if (requestName.equalsIgnoreCase("GetNewsFeedsWithAd") && isAdded()) {
                AppProgressLoader.dismiss(getActivity());
            } else {
                if (!requestName.equalsIgnoreCase("TrackUserAdsNew"))
                    AppProgressLoader.dismiss(getActivity());
            }
        }
    }

    /**
     * Errors only run the same spinner and loader cleanup as replies; no Realm row changes, so a
     * pending post keeps the IN_PROGRESS status that addNewFeed gave it.
     */
    @Override
    public void onErrorResponse(String requestName, Exception error, String message) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!requestName.equalsIgnoreCase("CreateNewsFeed")) {
            if (requestName.equalsIgnoreCase("GetNewsFeedsWithAd") && isAdded()) {
                AppProgressLoader.dismiss(getActivity());
            } else {
                if (!requestName.equalsIgnoreCase("TrackUserAdsNew"))
                    AppProgressLoader.dismiss(getActivity());
            }
        }
    }

    /**
     * onStart and onStop pair with setUserVisibleHint: a tab already marked visible reports being
     * shown or hidden as the fragment starts and stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mIsVisibleToUser)
            onVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsVisibleToUser)
            onInVisible();
    }

    /**
     * Acts only while resumed; a hint given earlier is just stored and acted on by onStart.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;

        if (isResumed()) {
            if (this.mIsVisibleToUser)
                onVisible();
            else
                onInVisible();
        }
    }

    /**
     * Starts the timer for the News Feed Tab event, then rebinds rows from the first visible
     * position up to, but not including, the last visible one.
     */
    public void onVisible() {
        if (mixpanel != null)
            mixpanel.timeEvent("News Feed Tab");
        if (recyclerViewFeeds != null) {
            if(arrayNewsFeeds.size()>0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewFeeds.getLayoutManager();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.findLastVisibleItemPosition();

                // Rows are rebound only when more feeds are stored than the last visible position.
                if (arrayNewsFeeds.size() > totalItemCount) {
                    for (int i = visibleItemCount; i < totalItemCount; i++) {
                        recyclerViewFeeds.getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Sends the News Feed Tab event whose timer onVisible started.
     */
    public void onInVisible() {
        if (mixpanel != null)
            mixpanel.track("News Feed Tab");
    }

    /**
     * Report feed prompt
     */

    private void setUpReportFeedPrompt(final String feedId, final String feedType) {


        // The dialog is 90% of the visible display width, for example 972 px of 1080, and as tall
        // as its content; touching outside closes it.
        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_report_feed);
        dlg.setCanceledOnTouchOutside(true);
        Rect displayRectangle = new Rect();
        Window window = dlg.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        window.setLayout((int) (displayRectangle.width() *
                0.90f), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textHeader = (TextView) dlg.findViewById(R.id.textHeader);
        final EditText editPostDescription = (EditText) dlg.findViewById(R.id.editPostDescription);
        Button btnCancel = (Button) dlg.findViewById(R.id.btnCancel);
        final Button btnSend = (Button) dlg.findViewById(R.id.btnSend);

        textHeader.setTypeface(fontOpenSansBold);
        editPostDescription.setTypeface(fontOpenSansRegular);
        btnCancel.setTypeface(fontOpenSansBold);
        btnSend.setTypeface(fontOpenSansBold);
        // Send starts dimmed and unclickable and is enabled only while the text has non-whitespace
        // characters.
        btnSend.setAlpha(0.5f);
        btnSend.setClickable(false);


        editPostDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Alpha doubles as the enabled flag: the button changes state only when the
                // trimmed text crosses between empty and non-empty.
                if (!(s.toString().trim().length() == 0)) {
                    if (btnSend.getAlpha() != 1.0f) {
                        btnSend.setAlpha(1.0f);
                        btnSend.setClickable(true);
                    }
                } else {
                    if (btnSend.getAlpha() == 1.0f) {
                        btnSend.setAlpha(0.5f);
                        btnSend.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks the trimmed text, then closes the dialog and sends the untrimmed text
                // to callReportFeedAPI.
                if (editPostDescription.getText().toString().trim().length() > 0) {
                    dlg.dismiss();
                    callReportFeedAPI(feedId, feedType, editPostDescription.getText().toString());
                }
            }
        });
        dlg.show();
    }
}
