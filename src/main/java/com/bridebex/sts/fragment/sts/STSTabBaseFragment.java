/*
 * Hosts the score screen: a toolbar plus a TabLayout bound to a ViewPager whose pages come from
 * STSPagerAdapter, with cached score lists kept here in public fields. Refresh clicks, activity
 * results and incoming broadcasts each empty one or more of those lists and then send the local
 * broadcast "sts_list_update". Two tabs carry round counter badges: one for pending invitations
 * and one for the host activity's countToday. Visibility changes, from the lifecycle or from
 * setUserVisibleHint, are passed on as a per-page "visibility_*" broadcast for whichever page is
 * current. The layout must be inflated and the fonts loaded in onCreateView before onViewCreated
 * builds the tabs.
 */
package com.bridebex.sts.fragment.sts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.sts.STSCreateScoreActivity;
import com.bridebex.sts.adapter.viewpager_adapter.STSPagerAdapter;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.UserDefault;
import com.bridebex.sts.helper.interfaces.STSBaseScreenInterface;
import com.bridebex.sts.ws.model.ScoreBasicObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Sts tab base fragment.
 */
public class STSTabBaseFragment extends BaseFragment implements View.OnClickListener, STSBaseScreenInterface {

    /**
     * Request codes checked in onActivityResult; only SCORE_RESULT is started from this class, by
     * the add button.
     */
    public static final int SCORE_RESULT = 1111, SCORE_DETAIL = 2222;
    /**
     * Score caches shared through public fields. This class only ever clears them; an empty list
     * paired with an "sts_list_update" broadcast is the signal used here to invalidate a page's
     * data.
     */
    public ArrayList<ScoreBasicObject> arrayMyScores = new ArrayList<>();
    public ArrayList<ScoreBasicObject> arrayInvitationScores = new ArrayList<>();
    public ArrayList<ScoreBasicObject> arrayTrendingScores = new ArrayList<>();
    public ArrayList<ScoreBasicObject> arrayRecentScores = new ArrayList<>();
    /**
     * Last value passed to setUserVisibleHint; onStart and onStop use it to decide whether to send
     * the visibility broadcasts.
     */
    protected boolean mIsVisibleToUser;
    View mainView;
    /**
     * Set true by onVisible and false by onInVisible.
     */
    public boolean  isVisibleParent   = false;
    /**
     * The Tab layout sts.
     */
    private TabLayout tabLayoutSTS;
    /**
     * The View pager sts.
     */
    public ViewPager viewPagerSTS;
    /**
     * Loaded in onCreateView and applied later in initView, so initView must not run before
     * onCreateView.
     */
    private Typeface fontSFUITextSemiBold, fontOpenSansSemiBold;
    /**
     * Badge on the tab at index length-2. Its text may end in "+" once the count passes
     * UserDefault.MAX_LIMIT, so every reader strips "+" before parsing.
     */
    private TextView textInvitationCounter;
    /**
     * Registered only between onResume and onPause. Each "invitation_received" event adds one to
     * the invitation badge and empties the cached invitation list.
     */
    private BroadcastReceiver invitationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int counter = 0;
            // A hidden badge counts as zero, so the first event shows "1". When shown, the text is
            // parsed without the "+": a badge reading "7" becomes 8.
            if (textInvitationCounter.getVisibility() == View.VISIBLE) {
                counter = ConstantMethod.validateInteger(textInvitationCounter.getText().toString().replace("+", ""));
            } else {
                textInvitationCounter.setVisibility(View.VISIBLE);
            }
            counter++;
            textInvitationCounter.setText(counter > UserDefault.MAX_LIMIT ? counter + "+" : String.valueOf(counter));
            arrayInvitationScores.clear();

            // The refresh broadcast goes out only when the invitation page is the current page;
            // otherwise the emptied list just waits.
            if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.INVITATION.getTab() && viewPagerSTS.getAdapter() instanceof STSPagerAdapter) {
                Intent updateIntent = new Intent("sts_list_update");
                LocalBroadcastManager.getInstance(context).sendBroadcast(updateIntent);
            }
        }
    };
    /**
     * Registered from onAttach to onDetach, so it also fires while paused. A
     * "sts_update_from_live_Sport" event empties the three non-invitation lists and re-sends it as
     * "sts_list_update".
     */
    private BroadcastReceiver listUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            arrayMyScores.clear();
            arrayRecentScores.clear();
            arrayTrendingScores.clear();
            Intent sendIntent = new Intent("sts_list_update");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(sendIntent);
        }
    };
    /**
     * Badge on the tab at index 2; stays null when that index is also length-2, because the
     * invitation branch in setUpTabs wins.
     */
    private TextView textLiveSTSCounter;
    /**
     * Registered between onResume and onPause; refreshes the live badge from the host activity's
     * countToday.
     */
    private BroadcastReceiver liveSTSReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setLiveSTSCounter();
        }
    };

    /**
     * Instantiates a new Sts tab base fragment.
     */
    public STSTabBaseFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * New instance sts tab base fragment.
     *
     * @return the sts tab base fragment
     */
    public static STSTabBaseFragment newInstance() {
        // Takes no arguments, so there is no Bundle for the fragment to restore.
        STSTabBaseFragment fragment = new STSTabBaseFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        mainView = inflater.inflate(R.layout.fragment_sts_base, container, false);
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Semibold.ttf");
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mainView and the fonts are already set when initView needs
        // them.
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This receiver is tied to attach/detach, unlike the two registered in onResume, so list
        // invalidation still works while the fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(listUpdateReceiver, new IntentFilter("sts_update_from_live_Sport"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(listUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badge receivers are active only while resumed; events sent while paused are not counted.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(invitationReceiver, new IntentFilter("invitation_received"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(liveSTSReceiver, new IntentFilter("broadcastLiveSTSCounter"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(invitationReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(liveSTSReceiver);
    }

    /**
     * Sets up the view.
     */
    private void initView() {
        // The toolbar comes first. tabLayoutSTS and viewPagerSTS must be found before setUpTabs,
        // which dereferences both.
        setUpToolBar();
        tabLayoutSTS = (TabLayout) mainView.findViewById(R.id.tabLayoutSTS);
        viewPagerSTS = (ViewPager) mainView.findViewById(R.id.viewPagerSTS);

        setUpLayout();
        setUpTabs();
        setUpViewInfo();
    }

    /**
     * Sets up tool bar.
     */
    private void setUpToolBar() {
        // Both toolbar buttons route to this fragment's onClick, which tells them apart by view
        // id.
        final Toolbar toolbar = (Toolbar) mainView.findViewById(R.id.toolbar);
        ImageView imageRefresh = (ImageView) toolbar.findViewById(R.id.imageRefresh);
        ImageView imageAdd = (ImageView) toolbar.findViewById(R.id.imageAdd);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        toolbarTitle.setText(getString(R.string.STS_HEADER));

        //-----setting click listener for tool bar elements-----
        imageRefresh.setOnClickListener(this);
        imageAdd.setOnClickListener(this);
    }

    /**
     * Sets up view info.
     */
    private void setUpViewInfo() {

    }

    /**
     * Sets up tabs.
     */
    private void setUpTabs() {
        // The string array fixes both the page count and the tab titles; the adapter and the
        // custom tab loop both use its length.
        String[] arraySTSTab = getResources().getStringArray(R.array.arraySTSTab);
        STSPagerAdapter stsPagerAdapter = new STSPagerAdapter(getChildFragmentManager(), arraySTSTab);
        viewPagerSTS.setAdapter(stsPagerAdapter);
        tabLayoutSTS.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        // setupWithViewPager creates one tab per adapter page, which getTabAt(i) below relies on
        // for each title index.
        tabLayoutSTS.setupWithViewPager(viewPagerSTS);

        LinearLayout tabLayout;
        TextView textTabName;
        for (int i = 0; i < arraySTSTab.length; i++) {
            tabLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_sts, tabLayoutSTS, false);
            textTabName = (TextView) tabLayout.findViewById(R.id.textTabName);
            textTabName.setText(arraySTSTab[i]);
            textTabName.setTypeface(fontOpenSansSemiBold);

            // Index length-2 holds the invitation badge. With five titles that is index 3, so the
            // badge sits on the fourth tab.
            if (i == arraySTSTab.length - 2) {
                textInvitationCounter = (TextView) tabLayout.findViewById(R.id.textInvitationCounter);
                textInvitationCounter.setVisibility(View.VISIBLE);
                textInvitationCounter.setTypeface(fontOpenSansSemiBold);
                // UNSPECIFIED specs let the badge report its natural size before any parent
                // constraint applies.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textInvitationCounter.measure(widthSpec, heightSpec);
                // The larger side is used for both width and height to make the badge square. A
                // measured 30 by 40 gives 40 by 40, with a left margin of 5 and a top margin of
                // 20.
                int size = (textInvitationCounter.getMeasuredWidth() > textInvitationCounter.getMeasuredHeight()) ? textInvitationCounter.getMeasuredWidth() : textInvitationCounter.getMeasuredHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textInvitationCounter.getLayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(size / 8, size / 2, 0, 0);
                // The badge stays hidden until a counter update makes it visible.
                textInvitationCounter.setVisibility(View.GONE);

            } else if (i == 2) {
                // The live badge reuses the same textInvitationCounter id inside its own inflated
                // tab view and gets the same square sizing.
                textLiveSTSCounter = (TextView) tabLayout.findViewById(R.id.textInvitationCounter);
                textLiveSTSCounter.setVisibility(View.VISIBLE);
                textLiveSTSCounter.setTypeface(fontOpenSansSemiBold);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textLiveSTSCounter.measure(widthSpec, heightSpec);
                int size = (textLiveSTSCounter.getMeasuredWidth() > textLiveSTSCounter.getMeasuredHeight()) ? textLiveSTSCounter.getMeasuredWidth() : textLiveSTSCounter.getMeasuredHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textLiveSTSCounter.getLayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(size / 8, size / 2, 0, 0);
                textLiveSTSCounter.setVisibility(View.GONE);
            }
            // getTabAt(i) is assumed non-null because the pager adapter has as many pages as
            // arraySTSTab has titles.
            tabLayoutSTS.getTabAt(i).setCustomView(tabLayout);
        }

        final int tabIconColorSelected = ContextCompat.getColor(getActivity(), R.color.colorAppHeaderBlack);
        final int tabIconColorDeselected = ContextCompat.getColor(getActivity(), R.color.colorAppGray);

        // Extending ViewPagerOnTabSelectedListener and calling super keeps the pager page in step
        // with the selected tab, while these overrides add text coloring and analytics.
        tabLayoutSTS.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerSTS) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                if (tab.getCustomView() != null) {
                    changeTabColor(tabIconColorSelected, tab.getCustomView());
                }
                // getTabFromPos maps the position to the enum. A position outside the four named
                // tabs falls to default and sends no event.
                STSConstant.STSTabs stsTab = STSConstant.STSTabs.getTabFromPos(tab.getPosition());
                switch (stsTab) {
                    // Each case sends the same "Page Viewed" event with a different "Page Name". A
                    // JSONException from put is only printed, so no event is sent in that case.
                    case MY_SCORE:
                        /*Mixpanel Event */
                        JSONObject props1 = new JSONObject();
                        try {
                            props1.put("Page Name", "My Scores Tab");
                            mixpanel.track("Page Viewed", props1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case INVITATION:
                        /*Mixpanel Event */
                        JSONObject props2 = new JSONObject();
                        try {
                            props2.put("Page Name", "STS Invitation Tab");
                            mixpanel.track("Page Viewed", props2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case TRENDING:
                        /*Mixpanel Event */
                        JSONObject props3 = new JSONObject();
                        try {
                            props3.put("Page Name", "Trending Tab");
                            mixpanel.track("Page Viewed", props3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case RECENT:
                        /*Mixpanel Event */
                        JSONObject props4 = new JSONObject();
                        try {
                            props4.put("Page Name", "Recent Tab");
                            mixpanel.track("Page Viewed", props4);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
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

        // Adding a listener does not fire it for the tab already selected, so tab 0 is colored by
        // hand.
        TabLayout.Tab initialTab = tabLayoutSTS.getTabAt(0);
        if (initialTab != null && initialTab.getCustomView() != null) {
            changeTabColor(tabIconColorSelected, initialTab.getCustomView());
        }
    }

    /**
     * Sets up layout.
     */
    private void setUpLayout() {

    }

    @Override
    public void onClick(View view) {
        // The bounce animation runs for every click before the switch picks the action.
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            //---handling clicks on tool bar elements---
            case R.id.imageRefresh:
                // Refresh empties only the list of the page on screen. The broadcast below is sent
                // every time, so other pages get the signal while keeping their lists.
                if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.MY_SCORE.getTab()) {
                    arrayMyScores.clear();
                }
                if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.RECENT.getTab()) {
                    arrayRecentScores.clear();
                }
                if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.TRENDING.getTab()) {
                    arrayTrendingScores.clear();
                }
                if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.INVITATION.getTab()) {
                    arrayInvitationScores.clear();
                }
                Intent sendIntent = new Intent("sts_list_update");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(sendIntent);
                break;
            case R.id.imageAdd:
                Intent intent = new Intent(getActivity(), STSCreateScoreActivity.class);
                // SCORE_RESULT lets onActivityResult tell a finished create flow apart from other
                // requests.
                startActivityForResult(intent, SCORE_RESULT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh is triggered only when the result is RESULT_OK and carries a true
        // "bundle_create_score_success" extra; any other result changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == SCORE_RESULT) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("bundle_create_score_success") && data.getBooleanExtra("bundle_create_score_success", false)) {
                    // Invitations are left untouched; "pull_feeds" is sent as well, on top of the
                    // list update.
                    arrayMyScores.clear();
                    arrayRecentScores.clear();
                    arrayTrendingScores.clear();
                    Intent sendIntent = new Intent("sts_list_update");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(sendIntent);
                    Intent sendIntent2 = new Intent("pull_feeds");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(sendIntent2);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == SCORE_DETAIL) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("bundle_score") && data.getBooleanExtra("bundle_score", false)) {
                    arrayMyScores.clear();
                    arrayRecentScores.clear();
                    arrayTrendingScores.clear();
                    Intent sendIntent = new Intent("sts_list_update");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(sendIntent);
                }
            }
        }
    }

    /**
     * Change tab color.
     *
     * @param tabColor the tab color
     * @param tabView  the tab view
     */
    private void changeTabColor(int tabColor, View tabView) {
        // Expects the custom tab view from custom_tab_sts; only the title text color changes, not
        // the badge.
        TextView tabName = (TextView) tabView.findViewById(R.id.textTabName);
        tabName.setTextColor(tabColor);
    }

    /**
     * Zero hides the badge and a positive value replaces it. A negative value is applied to the
     * number on screen: a badge showing "3" with counter -2 shows "1", and one showing "2" with
     * counter -2 is hidden.
     */
    @Override
    public void pendingInvitationUpdated(int counter) {
        // The live badge is refreshed first, on every invitation update, whatever the counter
        // value.
        setLiveSTSCounter();
        if (counter == 0) {
            textInvitationCounter.setVisibility(View.GONE);
        } else if (counter > 0) {
            textInvitationCounter.setVisibility(View.VISIBLE);
            textInvitationCounter.setText(counter > UserDefault.MAX_LIMIT ? counter + "+" : String.valueOf(counter));
        } else {
            // a negative value is a change applied to the shown count
            int newCounter = ConstantMethod.validateInteger(textInvitationCounter.getText().toString().replace("+", "")) + counter;
            if (newCounter == 0) {
                textInvitationCounter.setVisibility(View.GONE);
            } else {
                textInvitationCounter.setText(newCounter > UserDefault.MAX_LIMIT ? newCounter + "+" : String.valueOf(newCounter));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers the case where the visible hint arrived before the fragment was resumed;
        // setUserVisibleHint skipped dispatching then.
        if (mIsVisibleToUser)
            onVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The visibility hint is kept as is, so the next onStart can resend the visible state.
        if (mIsVisibleToUser)
            onInVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Before the fragment is resumed, only the flag is stored, and onStart sends the broadcast
        // later.
        if (isResumed()) { // fragment has been created at this point
            if (mIsVisibleToUser)
                onVisible();
            else
                onInVisible();
        }
    }

    /**
     * Tells only the current page that it is visible, through its own action name with
     * "bundle_visibility" true. Pages that are not current get no message.
     */
    public void onVisible() {
        isVisibleParent = true;
        if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.MY_SCORE.getTab()){
            Intent intent = new Intent("visibility_my_score");
            intent.putExtra("bundle_visibility",true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } else if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.RECENT.getTab()){
            Intent intent = new Intent("visibility_recent_score");
            intent.putExtra("bundle_visibility",true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } else if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.TRENDING.getTab()){
            Intent intent = new Intent("visibility_trending_score");
            intent.putExtra("bundle_visibility",true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } else if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.INVITATION.getTab()){
            Intent intent = new Intent("visibility_invitation_score");
            intent.putExtra("bundle_visibility",true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }

    }

    /**
     * Mirror of onVisible: the current page's action is sent with "bundle_visibility" false.
     */
    public void onInVisible() {
        isVisibleParent = false;
        if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.MY_SCORE.getTab()){
            Intent intent = new Intent("visibility_my_score");
            intent.putExtra("bundle_visibility",false);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } else if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.RECENT.getTab()){
            Intent intent = new Intent("visibility_recent_score");
            intent.putExtra("bundle_visibility",false);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } else if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.TRENDING.getTab()){
            Intent intent = new Intent("visibility_trending_score");
            intent.putExtra("bundle_visibility",false);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } else if (viewPagerSTS.getCurrentItem() == STSConstant.STSTabs.INVITATION.getTab()){
            Intent intent = new Intent("visibility_invitation_score");
            intent.putExtra("bundle_visibility",false);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }
    /**
     * The host must be a HomeActivity because of the cast. A countToday of zero hides the badge;
     * any other value is shown, with "+" once it passes UserDefault.MAX_LIMIT.
     */
    public void setLiveSTSCounter(){
        // Null when setUpTabs did not assign the live badge, either before initView has run or
        // when index 2 was taken by the invitation badge.
        if (textLiveSTSCounter != null) {
            int top = ((HomeActivity) getActivity()).countToday;
            if (top != 0) {
                textLiveSTSCounter.setText(top > UserDefault.MAX_LIMIT ? top + "+" : String.valueOf(top));
                textLiveSTSCounter.setVisibility(View.VISIBLE);
            } else {
                textLiveSTSCounter.setVisibility(View.GONE);
            }
        }
    }

}
