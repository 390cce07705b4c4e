/*
 * Shows a player's teammates, followings and followers as tabs over a swipeable pager whose pages
 * come from PlayerPagerAdapter. newInstance packs the profile id and a serialized user into the
 * arguments, onCreate unpacks them, and onViewCreated builds the toolbar, then the pager, then the
 * tab labels, which are seeded with the user's counts. Child pages call back through
 * PlayerBaseScreenInterface: updateItemCounter rewrites one tab's count, and updateMainArray marks
 * the following list as stale. Selecting a tab recolors its label and logs a page-view event named
 * "User's" or "Friend's" depending on whether friendId equals the stored logged-in user id.
 */
package com.bridebex.sts.fragment.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.SearchActivity;
import com.bridebex.sts.activity.user.FriendsTeamMatesActivity;
import com.bridebex.sts.adapter.viewpager_adapter.PlayerPagerAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.interfaces.PlayerBaseScreenInterface;
import com.bridebex.sts.helper.viewpager.CustomViewPager;
import com.bridebex.sts.ws.model.DataObject;
import com.bridebex.sts.ws.model.TeamMateObject;
import com.bridebex.sts.ws.model.UserObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment showing a player's teammates, followings and followers in tabs.
 * Use the {@link PlayersBaseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PlayersBaseFragment extends BaseFragment implements View.OnClickListener, PlayerBaseScreenInterface {

    public static final int UPDATE_INFO = 1111;
    public DataObject dataTeamMates;
    public CustomViewPager viewPagerPlayer;
    public String friendId;
    public ArrayList<TeamMateObject> arrayFollowers = new ArrayList<>();
    /**
     * Emptied by updateMainArray when the following list changes and the host is not
     * FriendsTeamMatesActivity.
     */
    public ArrayList<TeamMateObject> arrayFollowings = new ArrayList<>();
    View mainView;
    /**
     * Read by setUpTabs for the initial counts, so it has to come in through the arguments before
     * the view is built.
     */
    UserObject playerObject;
    private TabLayout tabLayoutPlayer;
    private ImageView search;
    private Typeface fontSFUITextSemiBold, fontSFUITextRegular;
    /**
     * Label views captured in setUpTabs so that updateItemCounter can rewrite one tab's text
     * later; they stay null until the tabs are built.
     */
    private TextView textTeammates, textFollowing, textFollower;

    public PlayersBaseFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle so that they survive the fragment being recreated;
     * userProfile is stored with putSerializable.
     */
    public static PlayersBaseFragment newInstance(String friendId, UserObject userProfile) {
        Bundle args = new Bundle();
        args.putString("bundle_friend_profile_id", friendId);
        args.putSerializable("bundle_user", userProfile);
        PlayersBaseFragment fragment = new PlayersBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in newInstance; if a key is missing, the field keeps
        // its previous value, null for a fresh instance.
        if (getArguments() != null && getArguments().containsKey("bundle_friend_profile_id")) {
            friendId = getArguments().getString("bundle_friend_profile_id");
        }
        if (getArguments() != null && getArguments().containsKey("bundle_user")) {
            playerObject = (UserObject) getArguments().getSerializable("bundle_user");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_player_base, container, false);
        // The fonts are loaded here because setUpToolBar and setUpTabs use them from
        // onViewCreated, which runs after this method.
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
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
    }

    @Override
    public void onDetach() {
        super.onDetach();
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
     * Order matters: setUpTabs needs both tabLayoutPlayer and viewPagerPlayer found before it
     * runs.
     */
    private void initView() {
        setUpToolBar();
        tabLayoutPlayer = (TabLayout) mainView.findViewById(R.id.tabLayoutPlayer);
        viewPagerPlayer = (CustomViewPager) mainView.findViewById(R.id.viewPagerPlayer);
        setUpLayout();
        setUpViewInfo();
        setUpTabs();
    }

    private void setUpLayout() {
    }

    private void setUpViewInfo() {
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) mainView.findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);
        TextView textTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        search = (ImageView) toolbar.findViewById(R.id.image_search);
        // Both the search icon and the back text are routed to onClick, which tells them apart by
        // view id.
        search.setOnClickListener(this);
        textTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);
        textTitle.setText(getString(R.string.P_PLAYERS));
        textBack.setText(getString(R.string.P_HEADER));
        textBack.setOnClickListener(this);
    }

    private void setUpTabs() {
        // The string array sets the page titles, and its length sets how many tabs get a custom
        // label.
        final String[] strings = getResources().getStringArray(R.array.arrayPlayerTab);
        //init adapter  with tab tabTitles
        PlayerPagerAdapter pagerAdapter = new PlayerPagerAdapter(getChildFragmentManager(), strings);
        viewPagerPlayer.setAdapter(pagerAdapter);
        tabLayoutPlayer.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        // setupWithViewPager builds one tab per adapter page, so the custom views are attached
        // afterward; getTabAt(i) assumes the adapter has at least strings.length pages.
        tabLayoutPlayer.setupWithViewPager(viewPagerPlayer);
        for (int i = 0; i < strings.length; i++) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_sts, tabLayoutPlayer, false);
            TextView textView = (TextView) inflate.findViewById(R.id.textTabName);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Tab positions map to PlayerTabs, and each label TextView is kept in its matching
            // field for later count updates.
            STSConstant.PlayerTabs playerTab = STSConstant.PlayerTabs.getTabFromPos(i);
            int count = 0;
            if (playerTab == STSConstant.PlayerTabs.TEAMMATES) {
                textTeammates = textView;
            } else if (playerTab == STSConstant.PlayerTabs.FOLLOWING) {
                textFollowing = textView;
            } else if (playerTab == STSConstant.PlayerTabs.FOLLOWER) {
                textFollower = textView;
            }
            if (playerTab == STSConstant.PlayerTabs.TEAMMATES) {
                count = ConstantMethod.validateInteger(playerObject.getTeammates_count());
            } else if (playerTab == STSConstant.PlayerTabs.FOLLOWING) {
                count = ConstantMethod.validateInteger(playerObject.getFollowing_count());
            } else {
                count = ConstantMethod.validateInteger(playerObject.getFollower_count());
            }
            textView.setTypeface(fontSFUITextRegular);
            // For example, "Followers" with count 12 becomes the two-line label "Followers\n12":
            // the title is drawn at 0.9 size and the newline plus the count at 0.8.
            setSpannableText(strings[i], "\n" + String.valueOf(count), textView);
            tabLayoutPlayer.getTabAt(i).setCustomView(inflate);
        }

        final int tabIconColorSelected = ContextCompat.getColor(getActivity(), R.color.colorAppHeaderBlack);
        final int tabIconColorDeselected = ContextCompat.getColor(getActivity(), R.color.colorAppGray);

        // Extending ViewPagerOnTabSelectedListener and calling super means that tapping a tab also
        // moves the pager to that page.
        tabLayoutPlayer.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerPlayer) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                if (tab.getCustomView() != null) {
                    changeTabColor(tabIconColorSelected, tab.getCustomView());
                }

                String tabType;
                // Comparing against the logged-in user id decides whether the analytics page name
                // is prefixed with "User's " or "Friend's ".
                if (friendId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                    tabType = "User's ";
                } else {
                    tabType = "Friend's ";
                }

                // The event names differ only in the tab suffix; a JSONException from put is
                // printed and the event is skipped.
                final STSConstant.PlayerTabs playerTab = STSConstant.PlayerTabs.getTabFromPos(tab.getPosition());
                switch (playerTab) {
                    case TEAMMATES: {

                        JSONObject tempObj = new JSONObject();
                        try {
                            tempObj.put("Page Name", tabType + "Teammate Tab");
                            mixpanel.track("Page Viewed", tempObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case FOLLOWING: {
                        JSONObject tempObj = new JSONObject();
                        try {
                            tempObj.put("Page Name", tabType + "Followings Tab");
                            ((BaseActivity) getActivity()).mixpanel.track("Page Viewed", tempObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case FOLLOWER: {
                        JSONObject tempObj = new JSONObject();
                        try {
                            tempObj.put("Page Name", tabType + "Followers Tab");
                            mixpanel.track("Page Viewed", tempObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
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
        // This listener is added after setupWithViewPager has already selected the first tab, so
        // it never sees that selection; the teammates label is colored here by hand instead.
        TabLayout.Tab tabAt = tabLayoutPlayer.getTabAt(STSConstant.PlayerTabs.TEAMMATES.getTab());
        if (tabAt != null) {
            if (tabAt.getCustomView() != null) {
                changeTabColor(tabIconColorSelected, tabAt.getCustomView());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The bounce animation runs on every click before the action it triggers.
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            case R.id.image_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.textBack:
                // On the user's own profile, back pops the parent fragment's child back stack; for
                // another player's profile it goes to the activity's back handling.
                if (friendId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                    getParentFragment().getChildFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * Only the textTabName view inside the tab's custom layout is recolored.
     */
    private void changeTabColor(int color, View mainView) {
        TextView textView = (TextView) mainView.findViewById(R.id.textTabName);
        textView.setTextColor(color);
    }

    /**
     * Two size spans split the label: indices 0 to str.length() cover the title, and the rest
     * covers strCount, which includes the leading newline.
     */
    private void setSpannableText(String str, String strCount, TextView textView) {
        String setText = str + strCount;
        Spannable spannable = new SpannableString(setText);
        spannable.setSpan(new RelativeSizeSpan(0.9f), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.8f), str.length(), str.length() + strCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    @Override
    public void updateItemCounter(int count, STSConstant.PlayerTabs tabPos) {
        // The title is looked up by the enum's getTab() index, which needs to line up with the
        // array order used in setUpTabs; the label fields must already be set.
        final String[] strings = getResources().getStringArray(R.array.arrayPlayerTab);
        switch (tabPos) {
            case TEAMMATES:
                setSpannableText(strings[tabPos.getTab()], "\n" + String.valueOf(count), textTeammates);
                break;
            case FOLLOWING:
                setSpannableText(strings[tabPos.getTab()], "\n" + String.valueOf(count), textFollowing);
                break;
            case FOLLOWER:
                setSpannableText(strings[tabPos.getTab()], "\n" + String.valueOf(count), textFollower);
                break;
        }
    }

    @Override
    public void updateMainArray(final STSConstant.PlayerTabs tabPos) {
        // Only FOLLOWING is handled. Inside FriendsTeamMatesActivity it raises that activity's
        // isUpdateMainView flag; elsewhere it clears the local followings list, and other tabs are
        // ignored.
        switch (tabPos) {
            case FOLLOWING:
                if (getActivity() instanceof FriendsTeamMatesActivity) {
                    ((FriendsTeamMatesActivity) getActivity()).isUpdateMainView = true;
                } else {
                    arrayFollowings.clear();
                }
                break;
        }
    }
}
