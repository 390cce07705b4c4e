/*
 * Runs a two-layer search screen: a grouped summary list of teams, people, feed and sts matches,
 * and a paged single-section list opened by a show-more tap. The keyboard search action calls
 * SearchFeedNew, whose reply fills arraySearch and the adapter's section header index and is kept
 * in searchMain. callShowMore seeds arraySearchLoadMore from searchMain, fades the paged layer in
 * and requests the next page, which pull to refresh extends. All requests go through one
 * WebserviceWrapper whose replies arrive in onResponse or onErrorResponse by service name; back
 * press fades the paged layer out before it leaves the screen.
 */
package com.bridebex.sts.activity.newsfeed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.SearchCommonListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.sts.STSTabBaseFragment;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.helper.stickyHeader.DividerDecoration;
import com.bridebex.sts.helper.stickyHeader.StickyHeaderDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.DataObject;
import com.bridebex.sts.ws.model.LikeResObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.SearchCommonObject;
import com.bridebex.sts.ws.model.SearchDetailObject;
import com.bridebex.sts.ws.model.TeamMateObject;
import com.bridebex.sts.ws.model.UserObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Search Screen functionality.
 *
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail, NavigateToProfileWithUsername {

    /**
     * Request code used when the ProfileDetail reply opens FriendProfileActivity; onActivityResult
     * matches it to reload whichever list is showing.
     */
    private static final int FRIEND_PROFILE = 8888;

    /**
     * recyclerSearch shows the grouped summary with sticky headers; recyclerSearchWithLoadMore
     * shows one section's pages inside swipeRefreshLayout, and only one of the two layers stays
     * visible once an animation ends.
     */
    private RecyclerView recyclerSearch, recyclerSearchWithLoadMore;
    private EditText editSearchMain;
    private TextView textSearchResult;
    private SwipyRefreshLayout swipeRefreshLayout;

    private static int navigateToProfilePosition;
    /**
     * Public static switch read when the TEAMS section is expanded: when true, the paged list
     * loads team mates through getSearchedTeamMatesByTeamNames instead of LoadMoreSearch.
     */
    public static boolean isSearchForTeamMate;

    private Typeface fontSFUITextRegular;

    private MyApplication myApplication;
    WebserviceWrapper webserviceWrapper;
    /**
     * Backing list of the summary adapter, holding each section's items plus one SHOW_MORE
     * placeholder row per section that has more results than it returned.
     */
    ArrayList<SearchDetailObject> arraySearch = new ArrayList<>();
    /**
     * Backing list of the paged adapter; its size is sent as the start index of the next page.
     */
    ArrayList<SearchDetailObject> arraySearchLoadMore = new ArrayList<>();
    /**
     * True until the next SearchFeedNew success, which clears the summary list once and then flips
     * this to false, so a new keyboard search replaces results instead of appending to them.
     */
    boolean fromEdit = true;
    /**
     * Length in milliseconds shared by the fade-in and fade-out animator sets.
     */
    int ANIM_DURATION = 200;

    SearchCommonListAdapter searchListAdapter;

    /**
     * Section currently shown in the paged list; stays null until the first callShowMore, which
     * onActivityResult checks before reloading that list.
     */
    private STSConstant.SearchType searchTypeLoadMore;
    /**
     * Whole data object of the last successful SearchFeedNew reply; callShowMore takes its preview
     * items from it and LikeFeeds replies update its feed items.
     */
    private DataObject searchMain;
    private String teamId;

    /**
     * Lets other code pick the team for the next team-scoped request; getLoadMoreSearches sends it
     * once and then resets it to an empty string.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTextSearchResult(String name) {
        textSearchResult.setText(name);
    }

    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The font is loaded and the wrapper created before initView, because the toolbar set-up
        // applies the font and any later request needs the wrapper.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        isFadeAnim = true;
        overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
        myApplication = MyApplication.getSTS();
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        try {
            // Reports a page view to the inherited mixpanel tracker; a JSON error only skips the
            // event and the screen still builds.
            JSONObject propertiesProfile = new JSONObject();
            propertiesProfile.put("Page Name", "Search Screen");
            mixpanel.track("Page Viewed", propertiesProfile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initView();
    }

    /**
     * @see Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Initialize all components of xml.
     * Set toolbar and other control states.
     */
    private void initView() {
        // The toolbar must come first because setUpLayout attaches the search listener to
        // editSearchMain, which setUpToolBar looks up.
        setUpToolBar();
        recyclerSearch = (RecyclerView) findViewById(R.id.recyclerSearch);
        recyclerSearchWithLoadMore = (RecyclerView) findViewById(R.id.recyclerSearchWithLoadMore);
        swipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        // setUpLayout runs before setUpViewInfo so the divider is already decoration 0 when the
        // sticky header decoration is inserted at index 1.
        setUpLayout();
        setUpViewInfo();
    }

    /**
     * Set tool bar with edittext and back button.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);

        editSearchMain = (EditText) toolbar.findViewById(R.id.editSearchMain);
        textSearchResult = (TextView) toolbar.findViewById(R.id.textSearchResult);
        editSearchMain.setTypeface(fontSFUITextRegular);
        textSearchResult.setTypeface(fontSFUITextRegular);
        textBack.setOnClickListener(this);
        // Gives the search box rounded corners filled with the search background color.
        ConstantMethod.setCornerRadius(editSearchMain, ContextCompat.getColor(getActivity(), R.color.colorNewsSearchBg));
    }

    /**
     * Set recyclerview decorations and the search action of the edittext.
     */
    private void setUpLayout() {
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.d1dp)
                .setPadding(R.dimen.d1dp)
                .setColorResource(R.color.colorSettingDivider)
                .build();
        // Divider decoration is added here as index 0 of recyclerSearch, which the sticky header
        // insert at index 1 depends on.
        recyclerSearch.setHasFixedSize(true);
        recyclerSearch.addItemDecoration(dividerDecoration);

        HorizontalDividerItemDecoration dividerDecoration2 = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.d10dp)
                .build();
        recyclerSearchWithLoadMore.addItemDecoration(dividerDecoration2);
        editSearchMain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; it is consumed even when the
                // trimmed text is empty, in which case nothing is requested.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Marks the coming SearchFeedNew reply as a fresh query so onResponse clears
                    // the old summary rows first.
                    fromEdit = true;
                    if(editSearchMain.getText().toString().trim().length()>0){
                        getSearches(0, true);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Set recyclerview adapter.
     */
    private void setUpViewInfo() {

        // The summary adapter shares arraySearch and its header index map with onResponse, which
        // writes both before notifying.
        searchListAdapter = new SearchCommonListAdapter(getActivity(), arraySearch, mixpanel);
        // Sticky headers are derived from the same adapter, so they follow the header index the
        // SearchFeedNew reply stores.
        final StickyHeaderDecoration decoration = new StickyHeaderDecoration(searchListAdapter);
        recyclerSearch.setAdapter(searchListAdapter);
        recyclerSearch.setHasFixedSize(true);
        // Index 1 places the header decoration after the divider added in setUpLayout; with no
        // decoration present this index would be out of range.
        recyclerSearch.addItemDecoration(decoration, 1);

        // The paged list gets its own adapter over arraySearchLoadMore; later code reaches it
        // through getAdapter() since no field holds it.
        SearchCommonListAdapter adapter2 = new SearchCommonListAdapter(getActivity(), arraySearchLoadMore, mixpanel);
        recyclerSearchWithLoadMore.setAdapter(adapter2);
        recyclerSearchWithLoadMore.setHasFixedSize(true);
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.textBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Queues a team-mate request from the logged-in user to the item's owner; the reply is handled
     * under SendTeamMateRequest in onResponse.
     */
    public void sendTeamMateInvitation(SearchDetailObject searchDetailObject) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setSender_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setReceiver_id(searchDetailObject.getOwner_id());
            webserviceWrapper.addOrCallRequest("SendTeamMateRequest", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Queues a TeamMateRequestAction with the CANCEL status, sending the item's current friend
     * status along with sender and receiver ids.
     */
    public void cancelRequest(SearchDetailObject searchDetailObject) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject objRequest = new RequestObject();
            objRequest.setSender_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            objRequest.setReceiver_id(searchDetailObject.getOwner_id());
            objRequest.setStatus(String.valueOf(STSConstant.RequestActionStatus.CANCEL.getStatus()));
            objRequest.setFriend_status(searchDetailObject.getFriendStatus());
            webserviceWrapper.addOrCallRequest("TeamMateRequestAction", 1, objRequest, ResponseObject.class, SearchActivity.this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Queues a follow of the item's owner; a success reply raises the cached user's following
     * count by one.
     */
    public void followUser(SearchDetailObject searchDetailObject) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFriend_id(searchDetailObject.getOwner_id());
            webserviceWrapper.addOrCallRequest("FollowUser", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * @see Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // While the paged layer is visible, back returns to the summary list instead of leaving
        // the screen.
        if (swipeRefreshLayout.getVisibility() == View.VISIBLE) {

            ObjectAnimator swipeOut = ObjectAnimator.ofFloat(
                    swipeRefreshLayout, "alpha", 1, 0);

            ObjectAnimator textOut = ObjectAnimator.ofFloat(
                    textSearchResult, "alpha", 1, 0);

            ObjectAnimator editSearchMainIn = ObjectAnimator.ofFloat(
                    editSearchMain, "alpha", 0, 1);

            ObjectAnimator searchIn = ObjectAnimator.ofFloat(
                    recyclerSearch, "alpha", 0, 1);


            AnimatorSet setOut = new AnimatorSet();
            setOut.playTogether(swipeOut, searchIn, textOut, editSearchMainIn);
            setOut.setDuration(ANIM_DURATION);

            // The summary views become visible at the start so their fade-in is seen, and the
            // paged views turn GONE only at the end, after they have faded out.
            setOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    recyclerSearch.setVisibility(View.VISIBLE);
                    editSearchMain.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    textSearchResult.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            setOut.start();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Web service call for getting search results, optionally showing the progress loader.
     */
    private void getSearches(int startIndex, boolean isCancelable) {
        // Offline use only shows the offline alert and sends nothing, so no loader is left on
        // screen.
        if (ConstantMethod.isConnected(getActivity())) {
            if (isCancelable)
                AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            // The raw text is sent untrimmed; only the analytics event checks for non-blank text.
            requestObject.setSearch_text(editSearchMain.getText().toString());
            requestObject.setStart_index(String.valueOf(startIndex));

            if (editSearchMain.getText().toString().trim().length() > 0) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("Search Word", editSearchMain.getText().toString());
                    mixpanel.track("User Search", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The reply is handled under SearchFeedNew in onResponse, which rebuilds the grouped
            // summary.
            webserviceWrapper.addOrCallRequest("SearchFeedNew", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Web service call for getting load more search.
     */
    private void getLoadMoreSearches(int startIndex, boolean isCancelable, String last_date) {
        // Builds one page request for the expanded section, keyed by the current query, start
        // index, section type and an optional date cursor.
        if (ConstantMethod.isConnected(getActivity())) {
            if (isCancelable)
                AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setSearch_text(editSearchMain.getText().toString());
            requestObject.setStart_index(String.valueOf(startIndex));
            // Needs searchTypeLoadMore set, which callShowMore does before any call here.
            requestObject.setSearch_type(searchTypeLoadMore.getSearchType());
            requestObject.setTeam_id(getTeamId());
            // Clears the team id after copying it, so later pages and refreshes send an empty team
            // id unless setTeamId is called again.
            setTeamId("");
            requestObject.setRequest_date(last_date);

            webserviceWrapper.addOrCallRequest("LoadMoreSearch", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            // Stops the pull-to-refresh spinner, since no reply will arrive to stop it.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Fetches team mates of the team held in teamId, paged only by start index; unlike
     * getLoadMoreSearches it keeps teamId, so refreshes reuse the same team.
     */
    private void getLoadMoreSearchesForTeammateOfTeam(int startIndex, boolean isCancelable) {
        if (ConstantMethod.isConnected(getActivity())) {
            if (isCancelable)
                AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));
            requestObject.setTeam_id(getTeamId());

            webserviceWrapper.addOrCallRequest("getSearchedTeamMatesByTeamNames", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * @see SwipyRefreshLayout.OnRefreshListener#onRefresh(SwipyRefreshLayoutDirection)
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        String date;

        // Team-mate mode and plain team search page by index alone; the other sections also send a
        // date cursor taken from the last loaded item.
        if (searchTypeLoadMore == STSConstant.SearchType.TEAMS && isSearchForTeamMate) {
            getLoadMoreSearchesForTeammateOfTeam(arraySearchLoadMore.size(), false);
        } else if (searchTypeLoadMore == STSConstant.SearchType.TEAMS) {
            getLoadMoreSearches(arraySearchLoadMore.size(), false, null);

        } else {
            // The last item supplies the date cursor when the list is not empty.
            if (arraySearchLoadMore.isEmpty()) {
                // Example: with 20 loaded people the request sends start index 20 and the 20th
                // person's last active date; with an empty list it sends start index 0 and no
                // date.
                date = null;
            } else if (searchTypeLoadMore == STSConstant.SearchType.PEOPLE) {
                date = arraySearchLoadMore.get(arraySearchLoadMore.size() - 1).getLast_active_date();
            } else {
                date = arraySearchLoadMore.get(arraySearchLoadMore.size() - 1).getModified_date();
            }
            getLoadMoreSearches(arraySearchLoadMore.size(), false, date);
        }
    }

    @Override
    public void detailViewClicked(String id) {
        // Delegates to the inherited helper with this screen's wrapper, whose response listener is
        // this activity.
        callProfileDetailService(webserviceWrapper, id);
    }

    @Override
    public void openProfileWithUserName(String userName) {
        // Looks the profile up by user name; the reply is handled under ProfileDetail in
        // onResponse.
        if (ConstantMethod.isConnected(this)) {
            AppProgressLoader.showInView(this, "", true);

            RequestObject objRequest = new RequestObject();
            objRequest.setRequester_id(ConstantMethod.getPreference(this, "k_logged_in_user"));
            objRequest.setProfileUserName(userName);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, objRequest, ResponseObject.class, BaseActivity.class.getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /**
     * Sends a like status for a news feed item without a progress loader; offline use shows a
     * toast anchored on the summary list.
     */
    public void likeFeeds(String id, int status) {
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(id);
            requestObject.setFeed_type(STSConstant.FeedType.NEWS_FEED.getFeedType());
            requestObject.setStatus(String.valueOf(status));

            webserviceWrapper.addOrCallRequest("LikeFeeds", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.showToast(recyclerSearch, getString(R.string.ALT_OFFLINE));
        }
    }

    /**
     * Expects searchMain from an earlier SearchFeedNew success, since it reads the preview items
     * of the chosen section from it.
     */
    public void callShowMore(STSConstant.SearchType searchType) {

        searchTypeLoadMore = searchType;

        ObjectAnimator swipeIn = ObjectAnimator.ofFloat(
                swipeRefreshLayout, "alpha", 0, 1);

        ObjectAnimator textIn = ObjectAnimator.ofFloat(
                textSearchResult, "alpha", 0, 1);

        ObjectAnimator editSearchMainOut = ObjectAnimator.ofFloat(
                editSearchMain, "alpha", 1, 0);

        ObjectAnimator searchOut = ObjectAnimator.ofFloat(
                recyclerSearch, "alpha", 1, 0);

        // Mirror of the set in onBackPressed: the paged layer fades in while the summary list and
        // search box fade out.
        AnimatorSet setIn = new AnimatorSet();
        setIn.playTogether(swipeIn, searchOut, textIn, editSearchMainOut);
        setIn.setDuration(ANIM_DURATION);
        setIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                textSearchResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                recyclerSearch.setVisibility(View.GONE);
                editSearchMain.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        setIn.start();

        // The header line repeats the query; with an empty query it is blank.
        if (editSearchMain.getText().toString().length() > 0) {
            textSearchResult.setText(getString(R.string.SE_SHOWING_RESULT_OF, editSearchMain.getText().toString()));
        } else {
            textSearchResult.setText("");
        }

        // Clears and notifies first so the list does not show another section's rows while the new
        // ones load.
        arraySearchLoadMore.clear();
        recyclerSearchWithLoadMore.getAdapter().notifyDataSetChanged();

        // TEAMS, PEOPLE and FEED read their own preview lists; any other type reads the sts list.
        arraySearchLoadMore.addAll(searchType == STSConstant.SearchType.TEAMS ? searchMain.getSearch_teams().getArrayItems() :
                searchType == STSConstant.SearchType.PEOPLE ? searchMain.getSearch_people().getArrayItems() :
                        searchType == STSConstant.SearchType.FEED ? searchMain.getSearch_feed().getArrayItems() :
                                searchMain.getSearch_sts().getArrayItems());

        // Team-mate mode drops the team previews and loads team mates from index 0 instead.
        if (searchTypeLoadMore == STSConstant.SearchType.TEAMS && isSearchForTeamMate) {
            arraySearchLoadMore.clear();
            getLoadMoreSearchesForTeammateOfTeam(0, true);
        } else if (arraySearchLoadMore.size() > 0) {
            String date;
            if (searchTypeLoadMore == STSConstant.SearchType.TEAMS) {
                getLoadMoreSearches(arraySearchLoadMore.size(), true, null);

            } else {
                if (searchTypeLoadMore == STSConstant.SearchType.PEOPLE) {
                    date = arraySearchLoadMore.get(arraySearchLoadMore.size() - 1).getLast_active_date();
                } else {
                    date = arraySearchLoadMore.get(arraySearchLoadMore.size() - 1).getModified_date();
                }
                getLoadMoreSearches(arraySearchLoadMore.size(), true, date);
            }
        } else {
            // Empty previews request the first page with no date cursor.
            getLoadMoreSearches(0, true, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code SCORE_DETAIL reloads only when the result carries bundle_score set to true.
        if (resultCode == RESULT_OK && requestCode == STSTabBaseFragment.SCORE_DETAIL) {
            // Reloads from index 0 whichever layer is visible, after clearing its list so no stale
            // rows remain.
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundle_score") && data.getBooleanExtra("bundle_score", false)) {

                if (swipeRefreshLayout.getVisibility() == View.VISIBLE) {
                    arraySearchLoadMore.clear();
                    recyclerSearchWithLoadMore.getAdapter().notifyDataSetChanged();
                    getLoadMoreSearches(0, true, null);
                } else {
                    arraySearch.clear();
                    recyclerSearch.getAdapter().notifyDataSetChanged();
                    getSearches(0, true);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == FRIEND_PROFILE) {

            // Returning from a friend profile reloads the visible layer, following team-mate mode
            // the same way callShowMore does.
            if (swipeRefreshLayout.getVisibility() == View.VISIBLE) {
                arraySearchLoadMore.clear();
                recyclerSearchWithLoadMore.getAdapter().notifyDataSetChanged();
                if (searchTypeLoadMore == STSConstant.SearchType.TEAMS && isSearchForTeamMate) {
                    getLoadMoreSearchesForTeammateOfTeam(0, true);
                } else {
                    getLoadMoreSearches(0, true, null);
                }
            } else {
                Log.i("search", "onActivityResult");
                arraySearch.clear();
                recyclerSearch.getAdapter().notifyDataSetChanged();
                getSearches(0, true);
            }

        } else if (resultCode == RESULT_OK) {

            // Any other successful result reloads the paged list if a section was ever expanded,
            // and always reloads the summary list.
            if (searchTypeLoadMore != null && searchTypeLoadMore.getSearchType() != null) {
                arraySearchLoadMore.clear();
                recyclerSearchWithLoadMore.getAdapter().notifyDataSetChanged();

                if (isSearchForTeamMate) {
                    getLoadMoreSearchesForTeammateOfTeam(0, true);
                } else {
                    getLoadMoreSearches(0, true, null);
                }
            }

            Log.i("search", "onActivityResult");
            arraySearch.clear();
            recyclerSearch.getAdapter().notifyDataSetChanged();
            getSearches(0, true);
        }
    }

    /**
     * @see WebserviceResponse#onResponse(String, Object)
     */
    @Override
    public void onResponse(String webServiceName, Object data) {
        if (data != null) {

            // Every handled reply is read as a ResponseObject, the class each request in this file
            // asks the wrapper to parse.
            final ResponseObject response = (ResponseObject) data;
            switch (webServiceName) {

                case "ProfileDetail":
                    /**
                     * Redirect to friend profile after details received
                     */
                    if (response.getData() != null && response.getData().getArrayUserDetails() != null && response.getData().getArrayUserDetails().size() > 0) {
                        // Resets the adapter's static flag once a profile has been found.
                        SearchCommonListAdapter.isAtTheRateclick = false;
                        // Comparing the returned user id with the logged-in id decides the target:
                        // the own profile refreshes the cached user object and opens the home
                        // profile tab over a cleared stack, any other user opens
                        // FriendProfileActivity for a result.
                        if (response.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), response.getData().getArrayUserDetails().get(0), "k_user_obj");
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                            intent.putExtra("bundle_user", (Serializable) response.getData().getArrayUserDetails().get(0));
                            startActivityForResult(intent, FRIEND_PROFILE);
                        }
                    } else {
                        // An empty or missing user list shows the generic error alert.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;

                case "SearchFeedNew":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                                if (response.getData() != null && response.getData() != null) {
                                    // Only the reply to a fresh keyboard search clears rows and
                                    // header positions; other callers clear arraySearch themselves
                                    // before calling getSearches.
                                    if (fromEdit) {
                                        arraySearch.clear();
                                        searchListAdapter.getArrayHeaderIndex().clear();
                                        fromEdit = !fromEdit;
                                    }

                                    searchMain = response.getData();
                                    // Sections are appended in a fixed order (teams, people, feed,
                                    // sts), and each header index entry is the running row count
                                    // after that section, including its SHOW_MORE row.
                                    int team = 0;
                                    if (response.getData().getSearch_teams() != null) {
                                        SearchCommonObject searchObject = response.getData().getSearch_teams();
                                        if (ConstantMethod.validateInteger(searchObject.getResult_count()) > 0) {
                                            arraySearch.addAll(searchObject.getArrayItems());
                                            team = team + searchObject.getArrayItems().size();
                                            // team starts at 0, so this compares the result count
                                            // with the number of team items returned, as the other
                                            // sections do directly.
                                            if (ConstantMethod.validateInteger(searchObject.getResult_count()) > team) {
                                                // Example: result count 12 with 3 items returned
                                                // adds 3 rows plus this SHOW_MORE placeholder, so
                                                // TEAMS maps to 4.
                                                SearchDetailObject item = new SearchDetailObject();
                                                item.setSearch_type(STSConstant.SearchType.SHOW_MORE.getSearchType());
                                                team = team + 1;
                                                arraySearch.add(item);
                                            }
                                            searchListAdapter.getArrayHeaderIndex().put(STSConstant.SearchType.TEAMS, team);
                                        }
                                    }

                                    // The people count continues from the teams total; with TEAMS
                                    // at 4 and 2 people and no SHOW_MORE row, PEOPLE maps to 6.
                                    int people = team;
                                    if (response.getData().getSearch_people() != null) {
                                        SearchCommonObject searchObject = response.getData().getSearch_people();
                                        // Sections with a result count of zero add no rows and no
                                        // header entry.
                                        if (ConstantMethod.validateInteger(searchObject.getResult_count()) > 0) {
                                            arraySearch.addAll(searchObject.getArrayItems());
                                            people = people + searchObject.getArrayItems().size();
                                            if (ConstantMethod.validateInteger(searchObject.getResult_count()) > searchObject.getArrayItems().size()) {
                                                SearchDetailObject item = new SearchDetailObject();
                                                item.setSearch_type(STSConstant.SearchType.SHOW_MORE.getSearchType());
                                                people = people + 1;
                                                arraySearch.add(item);
                                            }
                                            searchListAdapter.getArrayHeaderIndex().put(STSConstant.SearchType.PEOPLE, people);
                                        }
                                    }

                                    // The feed count continues from the people total.
                                    int feed = people;
                                    if (response.getData().getSearch_feed() != null) {
                                        SearchCommonObject searchObject = response.getData().getSearch_feed();
                                        if (ConstantMethod.validateInteger(searchObject.getResult_count()) > 0) {
                                            arraySearch.addAll(searchObject.getArrayItems());
                                            feed = feed + searchObject.getArrayItems().size();
                                            if (ConstantMethod.validateInteger(searchObject.getResult_count()) > searchObject.getArrayItems().size()) {
                                                SearchDetailObject item = new SearchDetailObject();
                                                item.setSearch_type(STSConstant.SearchType.SHOW_MORE.getSearchType());
                                                feed = feed + 1;
                                                arraySearch.add(item);
                                            }
                                            searchListAdapter.getArrayHeaderIndex().put(STSConstant.SearchType.FEED, feed);
                                        }
                                    }

                                    // The sts count continues from the feed total, so its entry
                                    // equals the full summary row count.
                                    int sts = feed;
                                    if (response.getData().getSearch_sts() != null) {
                                        SearchCommonObject searchObject = response.getData().getSearch_sts();
                                        if (ConstantMethod.validateInteger(searchObject.getResult_count()) > 0) {
                                            arraySearch.addAll(searchObject.getArrayItems());
                                            sts = sts + searchObject.getArrayItems().size();
                                            if (ConstantMethod.validateInteger(searchObject.getResult_count()) > searchObject.getArrayItems().size()) {
                                                SearchDetailObject item = new SearchDetailObject();
                                                item.setSearch_type(STSConstant.SearchType.SHOW_MORE.getSearchType());
                                                sts++;
                                                arraySearch.add(item);
                                            }
                                            searchListAdapter.getArrayHeaderIndex().put(STSConstant.SearchType.STS, sts);
                                        }
                                    }

                                    recyclerSearch.getAdapter().notifyDataSetChanged();

                                }
                            }
                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;

                case "LoadMoreSearch":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                                if (response.getData() != null && response.getData() != null) {
                                    // The size before appending tells whether this page added any
                                    // rows.
                                    int sizeLoadMore = arraySearchLoadMore.size();

                                    if (response.getData().getArraySearchLoad() != null && response.getData().getArraySearchLoad().size() > 0)
                                        arraySearchLoadMore.addAll(response.getData().getArraySearchLoad());
                                    recyclerSearchWithLoadMore.getAdapter().notifyDataSetChanged();

                                    // Scrolls by the d35dp dimension only when rows were added, so
                                    // an empty page leaves the position unchanged.
                                    if (sizeLoadMore < arraySearchLoadMore.size())
                                        recyclerSearchWithLoadMore.smoothScrollBy(0, (int) getResources().getDimension(R.dimen.d35dp));
                                }
                            }
                            break;
                    }
                    break;

                case "LikeFeeds":

                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getData() != null && response.getData().getLikeFeed() != null) {
                                LikeResObject likeFeedRes = response.getData().getLikeFeed();
                                String feedId = likeFeedRes.getFeed_id();

                                // The paged list holds feed items only when the FEED section is
                                // expanded, so other sections are not searched for the id.
                                if (searchTypeLoadMore == STSConstant.SearchType.FEED) {
                                    for (int i = 0; i < arraySearchLoadMore.size(); i++) {
                                        if (arraySearchLoadMore.get(i).getSearch_id().equalsIgnoreCase(feedId)) {
                                            arraySearchLoadMore.get(i).setNo_of_like(likeFeedRes.getLikes());
                                            arraySearchLoadMore.get(i).setLike_status(likeFeedRes.getLike_status());
                                        }
                                    }
                                }
                                recyclerSearchWithLoadMore.getAdapter().notifyDataSetChanged();

                                // Updating searchMain as well means a later callShowMore on FEED
                                // seeds the new like counts.
                                for (int i = 0; i < searchMain.getSearch_feed().getArrayItems().size(); i++) {
                                    if (searchMain.getSearch_feed().getArrayItems().get(i).getSearch_id().equalsIgnoreCase(feedId)) {
                                        searchMain.getSearch_feed().getArrayItems().get(i).setNo_of_like(likeFeedRes.getLikes());
                                        searchMain.getSearch_feed().getArrayItems().get(i).setLike_status(likeFeedRes.getLike_status());
                                    }
                                }
                                // The summary list mixes sections, so rows must match both the
                                // FEED type and the feed id.
                                for (int i = 0; i < arraySearch.size(); i++) {
                                    if (arraySearch.get(i).getSearch_type().equalsIgnoreCase(STSConstant.SearchType.FEED.getSearchType()) && arraySearch.get(i).getSearch_id().equalsIgnoreCase(feedId)) {
                                        arraySearch.get(i).setNo_of_like(likeFeedRes.getLikes());
                                        arraySearch.get(i).setLike_status(likeFeedRes.getLike_status());
                                    }
                                }
                                recyclerSearch.getAdapter().notifyDataSetChanged();

                            }
                            break;
                    }

                    break;

                case "FollowUser":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // Raises the following count of the user object cached in preferences
                            // by one; a missing or invalid stored count is read through
                            // validateInteger.
                            UserObject userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                            int following = ConstantMethod.validateInteger(userObject.getFollowing_count());
                            userObject.setFollowing_count(String.valueOf(following + 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;

                case "UnFollowUser":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // Lowers the cached following count by one, the reverse of the
                            // FollowUser case.
                            UserObject userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                            int following = ConstantMethod.validateInteger(userObject.getFollowing_count());
                            userObject.setFollowing_count(String.valueOf(following - 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;

                case "SendTeamMateRequest":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            if (response.getData() != null) {
                                String flag = response.getData().getFriend_status();
                            }
                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;

                case "getSearchedTeamMatesByTeamNames":
                    switch (response.getStatus()) {
                        case SUCCESS:
                            // The loader is dismissed here as well as by the shared step at the
                            // end of this method.
                            AppProgressLoader.dismiss(getActivity());
                            if (response.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                                if (response.getData() != null && response.getData() != null) {
                                    int sizeLoadMore = arraySearchLoadMore.size();

                                    // An empty team-mate list shows the no_fans_found message
                                    // instead of adding rows.
                                    if (response.getData().getArrayTeamMates().size() > 0) {
                                        // Team mates are converted to search rows so the paged
                                        // adapter can show them like people results.
                                        final List<SearchDetailObject> list = covertFromTeamMateToSearchDetailObject(response.getData().getArrayTeamMates());
                                        if (list.size() > 0)
                                            arraySearchLoadMore.addAll(list);
                                        recyclerSearchWithLoadMore.getAdapter().notifyDataSetChanged();

                                        if (sizeLoadMore < arraySearchLoadMore.size())
                                            recyclerSearchWithLoadMore.smoothScrollBy(0, (int) getResources().getDimension(R.dimen.d35dp));
                                    } else {
                                        AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(getString(R.string.no_fans_found)), getString(R.string.ALT_OK), null, true, null);
                                    }

                                }
                            }
                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(response.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
            }
        }

        // This runs for every response, including a null one. The reply to a pull to refresh
        // stops the swipe spinner; any other request dismisses the progress loader instead.
        if (swipeRefreshLayout.isRefreshing() && (webServiceName.equalsIgnoreCase("LoadMoreSearch") || webServiceName.equalsIgnoreCase("getSearchedTeamMatesByTeamNames"))) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    private List<SearchDetailObject> covertFromTeamMateToSearchDetailObject(ArrayList<TeamMateObject> arrayTeamMates) {
        // Builds one PEOPLE-type row per team mate using the enum name as type; an entry whose
        // conversion throws, for example a follow status Integer.valueOf cannot parse, is left out
        // while the rest are still returned.
        List<SearchDetailObject> list = new ArrayList<>();
        for (final TeamMateObject teamMateObject : arrayTeamMates) {
            try {
                SearchDetailObject searchDetailObject = new SearchDetailObject();
                searchDetailObject.setUserName(teamMateObject.getUser_name());
                searchDetailObject.setSearch_title(teamMateObject.getFirst_name() + " " + teamMateObject.getLast_name());
                searchDetailObject.setSearch_type(STSConstant.SearchType.PEOPLE.name());
                searchDetailObject.setSearch_pic(teamMateObject.getProfile_pic());
                searchDetailObject.setSearch_id(teamMateObject.getUser_id());
                searchDetailObject.setOwner_id(teamMateObject.getUser_id());
                searchDetailObject.setFriendStatus(teamMateObject.getFriend_status());
                searchDetailObject.setTeamName(teamMateObject.getTeamName());
                searchDetailObject.setUserFollowStatus(Integer.valueOf(teamMateObject.getUser_follow_status()));
                searchDetailObject.setFriendStatus(teamMateObject.getFriend_follow_status());
                list.add(searchDetailObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * @see WebserviceResponse#onErrorResponse(String, Exception, String)
     */
    @Override
    public void onErrorResponse(String webServiceName, Exception ex,
                                String message) {
        // Uses the same spinner-or-loader choice as the end of onResponse, then shows the error
        // message whatever the service was.
        if (swipeRefreshLayout.isRefreshing() && (webServiceName.equalsIgnoreCase("LoadMoreSearch") || webServiceName.equalsIgnoreCase("getSearchedTeamMatesByTeamNames"))) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
        AlertPopUP.showAlertCustom(getActivity(), null, message, getString(R.string.ALT_OK), null, true, null);
    }

    /**
     * Returns this activity as the Context passed to the helper and wrapper calls.
     */
    private Context getActivity() {
        return SearchActivity.this;
    }

}
