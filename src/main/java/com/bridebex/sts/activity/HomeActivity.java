package com.bridebex.sts.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MotionEventCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.NewsCommentActivity;
import com.bridebex.sts.activity.sts.STSScoreDetailActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.viewpager_adapter.HomeScreenPageAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.STSConstant.FeedUIType;
import com.bridebex.sts.constant.STSConstant.HomeTabs;
import com.bridebex.sts.constant.STSConstant.NotificationType;
import com.bridebex.sts.constant.STSConstant.STSTabs;
import com.bridebex.sts.fragment.gamescore.GameScoreFragment;
import com.bridebex.sts.fragment.livesports.LiveSportMenuFragment;
import com.bridebex.sts.fragment.news.NewsFeedFragment;
import com.bridebex.sts.fragment.news.NewsFeedMenuFragment;
import com.bridebex.sts.fragment.profile.CropProfilePictureFragment;
import com.bridebex.sts.fragment.profile.ProfileTabBaseFragment;
import com.bridebex.sts.fragment.sts.STSTabBaseFragment;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.Debug;
import com.bridebex.sts.helper.MyLocationListener;
import com.bridebex.sts.helper.menu.SlidingMenu;
import com.bridebex.sts.helper.viewpager.CustomViewPager;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.UserObject;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements WebserviceResponse,
        MyLocationListener.LocationChangedInteface, CropProfilePictureFragment.CroppedImage {

    //region variable declaration

    public CustomViewPager viewPagerMain;
    private TabLayout tabLayoutMain;
    private LinearLayout layoutTab;
    private TextView textFeedCount, textSTSCount, textProfileCount, textTodayCount;
    private int countFeed = 0, countSTS = 0, countProfile = 0;
    public int countToday = 0;
    private Typeface fontOpenSansRegular;
    WebserviceWrapper webserviceWrapper;
    ArrayList<String> arrayFilters = new ArrayList<>();
    int currentTab = STSConstant.HomeTabs.NEWS.getTab();
    private boolean fromNotification = false;
    private boolean fromProfile = false;
    MyLocationListener listener;
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 0;
    ArrayList<String> arraySportsFilters = new ArrayList<>();
    GameScoreFragment gameScoreFragment;
    LiveSportMenuFragment liveSportMenuFragment;
    NewsFeedMenuFragment newsFeedMenuFragment;
    Bundle savedInstanceState;

    //endregion

    //region override methods

    public ArrayList<String> getArraySportsFilters() {
        return arraySportsFilters;
    }

    public void setArraySportsFilters(ArrayList<String> arraySportsFilters) {
        if (getArraySportsFilters() != null) {
            String oldData = TextUtils.join(",", getArraySportsFilters());
            String newData = TextUtils.join(",", arraySportsFilters);
            this.arraySportsFilters = arraySportsFilters;

            if (viewPagerMain != null) {
                if (viewPagerMain.getCurrentItem() == HomeTabs.STS.getTab() && !oldData.equalsIgnoreCase(newData)) {
                    Intent intent1 = new Intent("apply_sports_filter");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                }
            }
            openDrawer();
        }

    }

    public ArrayList<String> getArrayFilters() {
        return arrayFilters;
    }

    public void setArrayFilters(ArrayList<String> arrayFilters) {
        if (getArrayFilters() != null) {
            String oldData = TextUtils.join(",", getArrayFilters());
            String newData = TextUtils.join(",", arrayFilters);
            this.arrayFilters = arrayFilters;
            if (viewPagerMain != null && viewPagerMain.getCurrentItem() == HomeTabs.NEWS.getTab() && !oldData.equalsIgnoreCase(newData)) {
                Intent intent1 = new Intent("apply_filter");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
            }
            openDrawer();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        this.savedInstanceState = savedInstanceState;
        isSlidingActivity = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansRegular = ConstantMethod.setCustomFont(HomeActivity.this, "OpenSans-Regular.ttf");
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_notification_type"))
            manageNotificationNavigationFlow();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onNotificationReceived,
                new IntentFilter("notification_received"));
        updateUserProfileObj();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webserviceWrapper != null) {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onNotificationReceived);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.requestUpdates();
        }
        if (textFeedCount != null && textProfileCount != null && textSTSCount != null && textTodayCount != null)
            updateUnreadCount();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //endregion

    //region user define methods

    /**
     * Initialize all views
     */
    private void initView() {

        viewPagerMain = (CustomViewPager) findViewById(R.id.viewPagerMain);
        tabLayoutMain = (TabLayout) findViewById(R.id.tabLayoutMain);
        layoutTab = (LinearLayout) findViewById(R.id.layoutTab);

        setUpMainScreen();
        setUpLayout();
        setUpSlider();
        updateToken();

        if (listener == null) {
            listener = new MyLocationListener(getActivity(), this);
        }

    }

    /**
     * Set layout
     */
    private void setUpLayout() {
        layoutTab.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPagerMain.getLayoutParams();
        layoutParams.height = ConstantMethod.getDeviceHeight(getActivity()) - layoutTab.getMeasuredHeight() - getStatusBarHeight();
        viewPagerMain.setLayoutParams(layoutParams);
    }

    /**
     * Setup view pager
     */
    private void setUpMainScreen() {

        //setup view pager
        HomeScreenPageAdapter adapter = new HomeScreenPageAdapter(getSupportFragmentManager());
        viewPagerMain.setAdapter(adapter);

        int[] imageResId = {
                R.drawable.img_tab_feed_normal,
                R.drawable.img_tab_sts_normal,
                R.drawable.img_tab_trivia_normal,
                R.drawable.img_tab_profile_normal
        };
        String[] stringArrayTabs = getResources().getStringArray(R.array.arrayMainTab);
        tabLayoutMain.setupWithViewPager(viewPagerMain);
        for (int j = 0; j < imageResId.length; j++) {
            LinearLayout layout_custom_tab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_main, tabLayoutMain, false);
            TextView textTabName = (TextView) layout_custom_tab.findViewById(R.id.textTabName);
            ImageView imageTabIcon = (ImageView) layout_custom_tab.findViewById(R.id.imageTabIcon);
            textTabName.setText(stringArrayTabs[j]);
            imageTabIcon.setImageResource(imageResId[j]);
            textTabName.setTypeface(fontOpenSansRegular);

            TextView textCount = (TextView) layout_custom_tab.findViewById(R.id.textTabCounter);
            textCount.setVisibility(View.VISIBLE);
            textCount.setTypeface(fontOpenSansRegular);
            textCount.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int size = textCount.getMeasuredWidth() > textCount.getMeasuredHeight() ? textCount.getMeasuredWidth() : textCount.getMeasuredHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textCount.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            textCount.setVisibility(View.GONE);

            if (j == STSConstant.HomeTabs.NEWS.getTab()) {
                textFeedCount = textCount;
            } else if (j == STSConstant.HomeTabs.STS.getTab()) {
                textSTSCount = textCount;
            } else if (j == STSConstant.HomeTabs.TODAY.getTab()) {
                textTodayCount = textCount;
            } else if (j == STSConstant.HomeTabs.PROFILE.getTab()) {
                textProfileCount = textCount;
            }

            tabLayoutMain.getTabAt(j).setCustomView(layout_custom_tab);
        }

        final int tabIconColorSelected = ContextCompat.getColor(getActivity(), R.color.colorAppBlue);
        final int tabIconColorDeselected = ContextCompat.getColor(getActivity(), R.color.colorAppGray);
        tabLayoutMain.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerMain) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                if (tab.getCustomView() != null) {
                    changeTabColor(tabIconColorSelected, tab.getCustomView());
                }
                if (tab.getPosition() == HomeTabs.NEWS.getTab()) {
                    getSlidingMenu().setTouchModeAbove(1);
                } else {
                    getSlidingMenu().setTouchModeAbove(2);
                }

                if (tab.getPosition() == HomeTabs.NEWS.getTab()) {
                    try {
                        if (newsFeedMenuFragment == null) {
                            newsFeedMenuFragment = NewsFeedMenuFragment.newInstance(layoutTab.getMeasuredHeight());
                        }
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.menu_frame, newsFeedMenuFragment);
                        ft.commitAllowingStateLoss();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else if (tab.getPosition() == HomeTabs.STS.getTab()) {
                    if (liveSportMenuFragment == null) {
                        liveSportMenuFragment = LiveSportMenuFragment.newInstance(layoutTab.getMeasuredHeight());
                    }
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.menu_frame, liveSportMenuFragment);
                    ft.commitAllowingStateLoss();
                } else if (tab.getPosition() == HomeTabs.GAME_SCORE.getTab()) {
                    if (gameScoreFragment == null) {
                        gameScoreFragment = GameScoreFragment.newInstance();
                    }
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.menu_frame, gameScoreFragment);
                    ft.commitAllowingStateLoss();
                }


                if (tab.getPosition() == HomeTabs.NEWS.getTab()) {
                    JSONObject properties1 = new JSONObject();
                    try {
                        properties1.put("Page Name", "NewsFeed Tab");
                        mixpanel.track("Page Viewed", properties1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (countFeed > 0) {
                        countFeed = 0;
                        readNotifications(HomeTabs.NEWS);
                        setCountToTab(textFeedCount, countFeed);
                    }
                } else if (tab.getPosition() == HomeTabs.STS.getTab()) {

                    JSONObject properties1 = new JSONObject();
                    try {
                        properties1.put("Page Name", "STS Tab");
                        mixpanel.track("Page Viewed", properties1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (countSTS > 0) {
                        countSTS = 0;
                        readNotifications(HomeTabs.STS);
                        setCountToTab(textSTSCount, countSTS);
                    }
                    if (fromNotification) {
                        fromNotification = false;
                        Fragment fragment = adapter.getFragment(HomeTabs.STS.getTab());
                        if (fragment instanceof STSTabBaseFragment)
                            ((STSTabBaseFragment) fragment).viewPagerSTS.setCurrentItem(STSTabs.INVITATION.getTab());
                    }

                    if (fromProfile) {
                        fromProfile = false;
                        Fragment fragment = adapter.getFragment(HomeTabs.STS.getTab());
                        if (fragment instanceof STSTabBaseFragment)
                            ((STSTabBaseFragment) fragment).viewPagerSTS.setCurrentItem(STSTabs.LIVE_STS.getTab());
                    }

                } else if (tab.getPosition() == HomeTabs.TODAY.getTab()) {

                    JSONObject properties1 = new JSONObject();
                    try {
                        properties1.put("Page Name", "Live Sport Tab");
                        mixpanel.track("Page Viewed", properties1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (tab.getPosition() == HomeTabs.PROFILE.getTab()) {

                    JSONObject properties1 = new JSONObject();
                    try {
                        properties1.put("Page Name", "Profile Tab");
                        mixpanel.track("Page Viewed", properties1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (countProfile > 0) {
                        countProfile = 0;
                        readNotifications(HomeTabs.PROFILE);
                        setCountToTab(textProfileCount, countProfile);
                    }

                    if (fromNotification) {
                        fromNotification = false;
                        Fragment fragment = adapter.getFragment(HomeTabs.PROFILE.getTab());
                        if (fragment instanceof ProfileTabBaseFragment)
                            ((ProfileTabBaseFragment) fragment).profileDetailFragment.textTeamMates.performClick();
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                if (tab.getCustomView() != null) {
                    changeTabColor(tabIconColorDeselected, tab.getCustomView());
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_current_tab")) {
            currentTab = getIntent().getIntExtra("bundle_current_tab", HomeTabs.NEWS.getTab());
            viewPagerMain.setCurrentItem(currentTab);
        } else {
            TabLayout.Tab tab = tabLayoutMain.getTabAt(currentTab);
            if (tab != null && tab.getCustomView() != null)
                changeTabColor(tabIconColorSelected, tab.getCustomView());
        }

        tabLayoutMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int maskedAction = MotionEventCompat.getActionMasked(event);
                switch (maskedAction) {
                    case MotionEvent.ACTION_UP: {
                        if (viewPagerMain.getCurrentItem() == HomeTabs.NEWS.getTab()) {
                            HomeScreenPageAdapter homeScreenPageAdapter = (HomeScreenPageAdapter) viewPagerMain.getAdapter();
                            Fragment fragment = homeScreenPageAdapter.getFragment(viewPagerMain.getCurrentItem());
                            if (fragment != null && fragment instanceof NewsFeedFragment) {
                                NewsFeedFragment newsFeedFragment = (NewsFeedFragment) fragment;
                                newsFeedFragment.calledLoadMore();
                            }
                        } else if (viewPagerMain.getCurrentItem() == HomeTabs.PROFILE.getTab()) {
                            HomeScreenPageAdapter homeScreenPageAdapter = (HomeScreenPageAdapter) viewPagerMain.getAdapter();
                            Fragment fragment = homeScreenPageAdapter.getFragment(viewPagerMain.getCurrentItem());
                            if (fragment != null && fragment instanceof ProfileTabBaseFragment) {
                                ((ProfileTabBaseFragment) fragment).calledLoadMore();
                            }
                        }
                        break;
                    }
                }
                return true;
            }
        });

        updateUnreadCount();

    }

    private void setUpSlider() {
        // configure the SlidingMenu
        SlidingMenu menu = getSlidingMenu();
        menu.setShadowWidthRes(R.dimen.d10dp);
        menu.setShadowDrawable(R.drawable.shadow);
        menu.setBehindOffsetRes(R.dimen.d100dp);
        menu.setFadeDegree(0.35f);
        getSlidingMenu().setMode(1);
        setBehindContentView(R.layout.feed_menu_frame);
        if (savedInstanceState == null) {
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            newsFeedMenuFragment = NewsFeedMenuFragment.newInstance(layoutTab.getMeasuredHeight());
            t.replace(R.id.menu_frame, newsFeedMenuFragment);
            t.commitAllowingStateLoss();
        }

    }

    private void updateToken() {

        RequestObject requestObject = new RequestObject();
        requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
        requestObject.setDevice_token(ConstantMethod.getPreference(getActivity(), "k_device_token"));
        requestObject.setDevice_type("1");
        webserviceWrapper.addOrCallRequest("UpdateDeviceToken", 1, requestObject,
                ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
    }

    /**
     * Change tab icon and text color on tab selection
     */
    private void changeTabColor(int color, View view) {
        ImageView imageTabIcon = (ImageView) view.findViewById(R.id.imageTabIcon);
        TextView textTabName = (TextView) view.findViewById(R.id.textTabName);
        imageTabIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        textTabName.setTextColor(color);
    }

    @Override
    public void onBackPressed() {
        if (viewPagerMain.getCurrentItem() != HomeTabs.PROFILE.getTab()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
        } else {
            HomeScreenPageAdapter homeScreenPageAdapter = (HomeScreenPageAdapter) viewPagerMain.getAdapter();
            Fragment fragment = homeScreenPageAdapter.getFragment(viewPagerMain.getCurrentItem());
            if (fragment != null && fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getChildFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
                overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111) {
            if (listener != null)
                listener.requestUpdates();
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment instanceof STSTabBaseFragment && fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                } else if (fragment != null && fragment instanceof NewsFeedFragment && fragment.isAdded()) {
                    NewsFeedFragment feedFragment = (NewsFeedFragment) fragment;
                    feedFragment.onActivityResult(requestCode, resultCode, data);
                } else if (fragment != null && fragment instanceof ProfileTabBaseFragment && fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }

            }
        }
    }

    public void updateUserProfileObj() {
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        }
    }

    /**
     * Get top status bar height
     *
     * @return height of status bar
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void openDrawer() {
        getSlidingMenu().toggle();
    }

    /**
     * Override this method to receive result of permissions
     * <p>
     * If the location permission was granted, location updates are requested. Storage permission
     * results are passed on to the profile tab.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:

                if (grantResults.length == 0) {
                    // Empty permissionResults because the interaction was interrupted.
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        ConstantMethod.sendPermissionInfo(getActivity(), mixpanel, (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class));
                        listener.requestUpdates();
                    }
                } else {
                    ConstantMethod.sendPermissionInfo(getActivity(), mixpanel, (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class));

                }
                break;

            case 20005:
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment != null && fragment instanceof ProfileTabBaseFragment && fragment.isAdded()) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void myLocationFound() {

    }

    @Override
    public void onResponse(String requestType, Object responseObject) {
        if (fromNotification) {
            AppProgressLoader.dismiss(getActivity());
            fromNotification = false;
        }
        if (responseObject != null) {
            ResponseObject response = (ResponseObject) responseObject;
            int webserviceCall = -1;
            final int k_profile_detail_webservice = 0;
            final int k_get_unread_tab_count_webservice = 1;
            final int k_feed_detail_webservice = 2;
            final int k_read_notification_webservice = 3;

            switch (requestType) {
                case "ReadNotifications":
                    webserviceCall = k_read_notification_webservice;
                    break;
                case "ProfileDetail":
                    webserviceCall = k_profile_detail_webservice;
                    break;
                case "GetUnreadTabCount":
                    webserviceCall = k_get_unread_tab_count_webservice;
                    break;
                case "GetFeedDetail":
                    webserviceCall = k_feed_detail_webservice;
                    break;

            }


            switch (webserviceCall) {

                case k_profile_detail_webservice:
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getData() != null && response.getData().getArrayUserDetails() != null
                                    && response.getData().getArrayUserDetails().size() > 0) {
                                if (response.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                                    ConstantMethod.setPreferenceObject(getActivity(), response.getData().getArrayUserDetails().get(0), "k_user_obj");
                                    mixpanel.getPeople().set("Follower", ConstantMethod.validateLong(response.getData().getArrayUserDetails().get(0).getFollower_count()));
                                    mixpanel.getPeople().identify(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));

                                    Intent intent = new Intent("profile_update");
                                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                                } else {
                                    Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                    intent.putExtra("bundle_user", (Serializable) response.getData().getArrayUserDetails().get(0));
                                    startActivity(intent);
                                }

                            }
                            break;
                        case FAILED:
                            break;
                    }
                    break;

                case k_get_unread_tab_count_webservice:
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getData() != null) {
                                countFeed = ConstantMethod.validateInteger(response.getData().getFeed_count());
                                countSTS = ConstantMethod.validateInteger(response.getData().getSts_count());
                                countToday = ConstantMethod.validateInteger(response.getData().getLive_sport_count());
                                countProfile = ConstantMethod.validateInteger(response.getData().getProfile_count());
                                setCountToTab(textFeedCount, countFeed);
                                setCountToTab(textSTSCount, countSTS);
                                setCountToTab(textProfileCount, countProfile);

                                Intent intent = new Intent("broadcastLiveSTSCounter");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            }
                            break;
                        case FAILED:
                            break;
                    }
                    break;

                case k_read_notification_webservice:
                    Intent intent = new Intent("broadcastLiveSTSCounter");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    break;

                case k_feed_detail_webservice:
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getData() != null) {
                                if (response.getData() != null && response.getData().getArrayFeeds() != null && response.getData().getArrayFeeds().size() > 0) {

                                    countFeed = ConstantMethod.validateInteger(response.getData().getFeed_count()) - 1;
                                    setCountToTab(textFeedCount, countFeed);
                                    FeedObject feedObject = response.getData().getArrayFeeds().get(0);
                                    feedObject.setId(feedObject.getFeed_id());
                                    feedObject.setUi_type(FeedUIType.NOTIFICATION.getUiType());

                                    realm.beginTransaction();
                                    realm.insertOrUpdate(feedObject);
                                    realm.commitTransaction();

                                    Intent intent1 = new Intent(getActivity(), NewsCommentActivity.class);
                                    intent1.putExtra("bundle_feed_id", feedObject.getId());
                                    intent1.putExtra("bundle_feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType());
                                    intent1.putExtra("bundle_from_notification", true);
                                    startActivity(intent1);

                                }

                            }
                            break;
                        case FAILED:
                            break;
                    }
                    break;
            }
        }

    }

    @Override
    public void onErrorResponse(String requestType, Exception ex, String message) {
        if (fromNotification) {
            AppProgressLoader.dismiss(getActivity());
            fromNotification = false;
        }
    }

    private void setCountToTab(TextView textView, int count) {
        if (textView != null) {
            textView.setText(ConstantMethod.showNotificationCounter(count));
            if (count > 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public void selectTriviaTab(){
        fromProfile = true;
        viewPagerMain.setCurrentItem(1);
    }

    private void updateUnreadCount() {

        RequestObject requestObject = new RequestObject();
        requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
        webserviceWrapper.addOrCallRequest("GetUnreadTabCount", 1, requestObject,
                ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
    }

    private void readNotifications(HomeTabs homeTab) {
        RequestObject requestObject = new RequestObject();
        requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
        if (homeTab == HomeTabs.PROFILE) {
            requestObject.setView_type(String.valueOf(3));
        } else {
            requestObject.setView_type(String.valueOf(homeTab.getTab()));
        }


        webserviceWrapper.addOrCallRequest("ReadNotifications", 1, requestObject,
                ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
    }


    private BroadcastReceiver _onNotificationReceived = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("Notification type", String.valueOf(getIntent().getStringExtra("feed_type")));
            NotificationType notificationType = NotificationType.getNotification(ConstantMethod.validateInteger(intent.getStringExtra("bundle_notification_type")));
            switch (notificationType) {

                case NOTIFICATION_NEWS_FEED_COMMENT:
                case NOTIFICATION_NEWS_FEED_SUB_COMMENT:
                case NOTIFICATION_NEWS_FEED_ADD_POST:
                    countFeed++;
                    textFeedCount.setText(ConstantMethod.showNotificationCounter(countFeed));

                    if (textFeedCount.getVisibility() == View.GONE) {
                        textFeedCount.setVisibility(View.VISIBLE);
                    }
                    break;
                case NOTIFICATION_CREATE_STS:
                case NOTIFICATION_STS_SUB_COMMENT:
                case NOTIFICATION_STS_INVITATION_REQUEST:
                case NOTIFICATION_STS_INVITATION_ACCEPT:
                case NOTIFICATION_STS_COMMENT:
                case NOTIFICATION_CREATE_STS_OVER_NEWS_FEED:
                    countSTS++;
                    textSTSCount.setText(ConstantMethod.showNotificationCounter(countSTS));

                    if (textSTSCount.getVisibility() == View.GONE) {
                        textSTSCount.setVisibility(View.VISIBLE);
                    }
                    break;

                case NOTIFICATION_LIVESPORT_FAV_TEAM:
                    countToday++;
                    textTodayCount.setText(ConstantMethod.showNotificationCounter(countToday));
                    if (textTodayCount.getVisibility() == View.GONE) {
                        textTodayCount.setVisibility(View.VISIBLE);
                    }
                    break;
                case NOTIFICATION_TEAM_MATE_REQUEST:
                case NOTIFICATION_FOLLOW:
                case NOTIFICATION_NEWS_FEED_ADD_POST_PROFILE:
                case NOTIFICATION_TEAM_MATE_REQUEST_ACCEPT:
                    countProfile++;
                    textProfileCount.setText(ConstantMethod.showNotificationCounter(countProfile));

                    if (textProfileCount.getVisibility() == View.GONE) {
                        textProfileCount.setVisibility(View.VISIBLE);
                    }

                    break;
            }

        }
    };

    private void manageNotificationNavigationFlow() {
        int notificationType = ConstantMethod.validateInteger(getIntent().getStringExtra("bundle_notification_type"));
        String typeId = getIntent().getStringExtra("bundle_notification_type_id");
        String feedType = getIntent().getStringExtra("feed_type");
        NotificationType type = NotificationType.getNotification(notificationType);
        switch (type) {
            case NOTIFICATION_CREATE_STS:
            case NOTIFICATION_STS_COMMENT:
            case NOTIFICATION_STS_SUB_COMMENT:
            case NOTIFICATION_STS_INVITATION_REQUEST:
            case NOTIFICATION_CREATE_STS_OVER_NEWS_FEED:
            case NOTIFICATION_TAGGED_IN_STS:
            case NOTIFICATION_TAGGED_IN_STS_COMMENT:
            case NOTIFICATION_TAGGED_IN_STS_REPLY:

                Intent intent = new Intent(getActivity(), STSScoreDetailActivity.class);
                intent.putExtra("bundle_score", typeId);
                if (getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).startActivityForResult(intent, STSTabBaseFragment.SCORE_DETAIL);
                break;

            case NOTIFICATION_FOLLOW:
                if (ConstantMethod.isConnected(getActivity())) {
                    fromNotification = true;
                    AppProgressLoader.showInView(getActivity(), "", true);
                    RequestObject requestObject = new RequestObject();
                    requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                    requestObject.setProfile_id(typeId);
                    webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject,
                            ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
                }
                break;
            case NOTIFICATION_TEAM_MATE_REQUEST:
            case NOTIFICATION_TEAM_MATE_REQUEST_ACCEPT:
                fromNotification = true;
                viewPagerMain.setCurrentItem(HomeTabs.PROFILE.getTab());

                break;
            case NOTIFICATION_RSS:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantMethod.validateString(typeId))));
                break;
            case NOTIFICATION_NEWS_FEED_ADD_POST:
            case NOTIFICATION_NEWS_FEED_COMMENT:
            case NOTIFICATION_NEWS_FEED_SUB_COMMENT:
            case NOTIFICATION_NEWS_FEED_TAG:
            case NOTIFICATION_TAGGED_IN_COMMENT:
            case NOTIFICATION_TAGGED_IN_REPLY:
            case NOTIFICATION_TAGGED_IN_NEWS_FEED:
                fromNotification = true;
                viewPagerMain.setCurrentItem(HomeTabs.NEWS.getTab());
                getFeedDetail(typeId);
                break;
            case NOTIFICATION_NEWS_FEED_ADD_POST_PROFILE:
                fromNotification = true;
                viewPagerMain.setCurrentItem(HomeTabs.PROFILE.getTab());
                getFeedDetail(typeId);
                break;

            case NOTIFICATION_LIVESPORT_FAV_TEAM:
                viewPagerMain.setCurrentItem(HomeTabs.TODAY.getTab());
                break;

            case NOTIFICATION_STS_INVITATION_ACCEPT:
                fromNotification = true;
                viewPagerMain.setCurrentItem(HomeTabs.STS.getTab());
                break;

            case NOTIFICATION_FOLLOW_FEED_STS:
                if (feedType != null && feedType.equals(STSConstant.FeedType.NEWS_FEED.getFeedType())) {
                    fromNotification = true;
                    viewPagerMain.setCurrentItem(HomeTabs.NEWS.getTab());
                    getFeedDetail(typeId);
                } else if (feedType != null && feedType.equals(STSConstant.FeedType.STS.getFeedType())) {
                    Intent intent1 = new Intent(getActivity(), STSScoreDetailActivity.class);
                    intent1.putExtra("bundle_score", typeId);
                    if (getActivity() instanceof BaseActivity)
                        ((BaseActivity) getActivity()).startActivityForResult(intent1, STSTabBaseFragment.SCORE_DETAIL);
                }

                break;
        }
    }

    public void refreshNewsFeedCount() {
        if (countFeed > 0) {
            countFeed = 0;
            setCountToTab(textFeedCount, countFeed);
            readNotifications(HomeTabs.NEWS);
        }
    }

    public void refreshLiveSportCount() {
        if (countToday > 0) {
            countToday = 0;
            setCountToTab(textTodayCount, countToday);
            readNotifications(HomeTabs.TODAY);
        }
    }

    private BroadcastReceiver _onAppKill = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Debug.v("HomeActivity", "onReceive:AppKill");
        }
    };


    private void getFeedDetail(String feed_id) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feed_id);
            webserviceWrapper.addOrCallRequest("GetFeedDetail", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());

        }
    }


    @Override
    public void croppedBitmap(Bitmap bitmap, int requestCode) {

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment instanceof ProfileTabBaseFragment && fragment.isAdded()) {
                ((ProfileTabBaseFragment) fragment).croppedBitmap(bitmap, requestCode);
                break;
            }
        }
    }

    @Override
    public void croppedURI(Uri resultUri, int requestCode) {

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment instanceof ProfileTabBaseFragment && fragment.isAdded()) {
                ((ProfileTabBaseFragment) fragment).croppedURI(resultUri, requestCode);
                break;
            }
        }
    }

    private Context getActivity() {
        return HomeActivity.this;
    }
}
