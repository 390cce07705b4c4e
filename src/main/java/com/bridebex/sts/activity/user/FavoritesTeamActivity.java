/*
 * Shows the teams list for the logged-in user, a search mode that replaces it with paged server
 * results, and favorite add/remove actions. onCreate runs initView, which wires both adapters and
 * the search field and requests "GetAllTeams". Typing sends "SearchTeams" and fades in the search
 * layout, and a bottom pull loads the next page. Favorite changes go through a confirmation where
 * needed, then "AddTeamToFavorites". onResponse dispatches on the request name and mutates
 * arrayAllTeams and arraySearchTeams in place, and the visibility of swipeRefreshLayout marks
 * whether search mode is active.
 */
package com.bridebex.sts.activity.user;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.SearchTeamListAdapter;
import com.bridebex.sts.adapter.list_adapter.TeamListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.TeamManageInterface;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamObject;
import com.bridebex.sts.ws.model.UserObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesTeamActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse, SwipyRefreshLayout.OnRefreshListener, TeamManageInterface {

    private WebserviceWrapper webserviceWrapper;
    /**
     * Length in milliseconds of the crossfade between the full list and the search layout, used in
     * both directions by startSearching and onBackPressed.
     */
    int ANIM_DURATION = 300;
    TeamListAdapter teamListAdapter;
    private SwipyRefreshLayout swipeRefreshLayout;
    /**
     * Section name mapped to the teams in that section; LinkedHashMap keeps insertion order, which
     * is why a newly created "favorite_teams" section is rebuilt to come first. The same instance
     * is passed to TeamListAdapter and is never reassigned, only cleared and refilled.
     */
    private LinkedHashMap<String, ArrayList<TeamObject>> arrayAllTeams = new LinkedHashMap<>();
    /**
     * Search results accumulated across pages; its size is used as the start index of the next
     * load-more request.
     */
    private ArrayList<TeamObject> arraySearchTeams = new ArrayList<>();
    /**
     * Start index of the most recently sent search request; onResponse reads it to decide whether
     * a successful result replaces the list (0) or is appended.
     */
    private int searchStartIndex;

    private EditText editSearchMain;
    private RecyclerView recyclerViewTeams;
    private TextView textNoSearch;
    private ImageView imageCancelSearch;
    private RecyclerView recyclerViewSearchTeams;
    private Typeface fontSFUITextRegular;
    private Typeface fontSFUITextSemiBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_teams);
        // The custom enter transition is applied right after setting the content view so it
        // accompanies this activity's opening.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        // Fonts are loaded before initView because setUpToolBar and initView apply them to views.
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // Created before initView, which immediately sends the first request; this activity
        // receives the results through onResponse and onErrorResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        //page view tracked in mix panel
        JSONObject strPageName = new JSONObject();
        // A JSONException here is only printed, so screen setup continues even if the tracking
        // event is not sent.
        try {
            strPageName.put("Page Name", "Favorite Team");
            mixpanel.track("Page Viewed", strPageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initView();
    }

    /**
     * @method initView is use to inialize all the variables & UI element.
     */
    private void initView() {

        /* Setting up the action bar */
        setUpToolBar();
        /* Setup the compontents ref*/
        editSearchMain = findViewById(R.id.editSearchMain);
        textNoSearch = findViewById(R.id.textNoSearch);
        imageCancelSearch = findViewById(R.id.imageCancelSearch);
        recyclerViewTeams = findViewById(R.id.recyclerViewTeams);
        recyclerViewSearchTeams = findViewById(R.id.recyclerViewSearchTeams);
        // Layout holding the search results; while it is VISIBLE the screen is in search mode, and
        // back or cancel leaves search mode instead of the screen.
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        /* Setup the refresh layout */
        swipeRefreshLayout.setOnRefreshListener(this);
        // Colours the refresh indicator shown during load-more pulls.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        editSearchMain.setTypeface(fontSFUITextRegular);
        textNoSearch.setTypeface(fontSFUITextSemiBold);
        // The no-result text starts hidden and is shown only by a search response with nothing
        // listed or a non-success status.
        textNoSearch.setVisibility(View.GONE);
        imageCancelSearch.setOnClickListener(this);
        ConstantMethod.setCornerRadius(editSearchMain, -1);
        /* Setting up layout */
        setUpLayout();
        /* Setting up the view information */
        setUpViewInfo();
        /* Webservice for getting the all team list information */
        getAllTeams(0);
    }

    /**
     * Implement the onDestroy method
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //cancel the pending requests of this screen
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    /**
     * @method setUpToolBar this is use to setup the tool bar
     */
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textBackButton = toolbar.findViewById(R.id.textBack);
        TextView textToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        textToolbarTitle.setTypeface(fontSFUITextSemiBold);
        textBackButton.setTypeface(fontSFUITextRegular);
        textBackButton.setText(getString(R.string.P_HEADER));
        textBackButton.setOnClickListener(this);
    }

    /**
     * @method setUpViewInfo use to setup the view information
     */
    private void setUpViewInfo() {
    }

    /**
     * @method setUpLayout use to setup the layout compontnet and registre the layout with the listener
     */
    private void setUpLayout() {
        // TeamListAdapter receives the same map that onResponse later clears and refills, so every
        // later change only needs a notify call, plus setArrayKey when sections are added or
        // removed.
        teamListAdapter = new TeamListAdapter(getActivity(), arrayAllTeams);
        recyclerViewTeams.setAdapter(teamListAdapter);


        /* Search layout related code */
        final SearchTeamListAdapter searchTeamListAdapter = new SearchTeamListAdapter(getActivity(), arraySearchTeams);
        // Bound to arraySearchTeams, the list that onResponse appends to and onBackPressed clears.
        recyclerViewSearchTeams.setAdapter(searchTeamListAdapter);
        //setting the recyclerview divider
        recyclerViewSearchTeams.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.colorUpdateDivider)).sizeResId(R.dimen.d05px).build());
        // Tints the cancel icon gray; it is hidden until text is typed.
        imageCancelSearch.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAppGray), PorterDuff.Mode.SRC_IN);
        /* On text change listener to perform the search */
        editSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence searchedText, int i, int i1, int i2) {

                // The adapter is given the current text on every change, before the request is
                // sent.
                searchTeamListAdapter.setSearchedText(searchedText.toString());
                // Clearing the field still sends a search with empty text at index 0 and hides the
                // cancel icon, but it does not leave search mode; only onBackPressed animates back
                // to the full list.
                if (searchedText.length() == 0) {
                    getSearchedTeam(0, "", false);
                    imageCancelSearch.setVisibility(View.GONE);
                } else {
                    // Each keystroke sends a fresh first-page request, so searchStartIndex is
                    // reset to 0 and the next successful response replaces the list.
                    getSearchedTeam(0, searchedText.toString(), false);
                    // The switch to search mode runs only while the search layout is hidden, so
                    // further typing does not restart the animation.
                    if (searchedText.length() >= 1) {
                        if (swipeRefreshLayout.getVisibility() == View.GONE) {
                            startSearching();
                        }
                    }
                    // New input hides any earlier no-result message until the next response
                    // decides again.
                    if (textNoSearch.getVisibility() == View.VISIBLE)
                        textNoSearch.setVisibility(View.GONE);
                    if (imageCancelSearch.getVisibility() == View.GONE)
                        imageCancelSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /* Editor action listener to perform the search on keyboard finish */
        editSearchMain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action resends the current text; returning true
                // consumes it, and any other action is left to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchedTeam(0, editSearchMain.getText().toString(), false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * @param startIndex The index to start loading the teams from.
     * @method getAllTeams is use to get all teams list from the server
     */
    private void getAllTeams(int startIndex) {
        // When offline, an alert is shown and no request is sent.
        if (ConstantMethod.isConnected(getActivity())) {
            // The progress loader is shown only for the first page, posted 40 ms later on the
            // looper of the calling thread.
            if (startIndex == 0) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AppProgressLoader.showInView(getActivity(), "", true);
                    }
                }, 40);
            }
            RequestObject requestObject = new RequestObject();
            // The logged-in user's id is read from preferences under "k_logged_in_user", as every
            // request on this screen does.
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));
            // Tagged with the class name so onDestroy can cancel it; this call uses QUEUE while
            // searches and favorite changes use PARALLEL.
            webserviceWrapper.addOrCallRequest("GetAllTeams", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        // Both views go through onBackPressed: the cancel icon only appears during search, so it
        // leaves search mode, while the back text leaves the screen only when search mode is off.
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            case R.id.imageCancelSearch:
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A visible search layout means search mode, so back returns to the full list instead of
        // closing the activity.
        if (swipeRefreshLayout.getVisibility() == View.VISIBLE) {
            // Setting empty text fires onTextChanged, which sends an empty first-page search and
            // hides the cancel icon, before the list is cleared here.
            editSearchMain.setText("");
            arraySearchTeams.clear();
            //notify the search team array changes to the adapter.
            recyclerViewSearchTeams.getAdapter().notifyDataSetChanged();


            // Reverse crossfade: the search layout fades from 1 to 0 while the full list fades
            // from 0 to 1, both over ANIM_DURATION.
            ObjectAnimator getSearch = ObjectAnimator.ofFloat(swipeRefreshLayout, View.ALPHA, 1, 0);
            ObjectAnimator getAll = ObjectAnimator.ofFloat(recyclerViewTeams, View.ALPHA, 0, 1);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(getSearch, getAll);
            set.setDuration(ANIM_DURATION);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The full list must become visible at the start, otherwise its fade-in would
                    // not be seen.
                    recyclerViewTeams.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Hiding the search layout only at the end lets its fade-out play; once GONE,
                    // the next typed text triggers startSearching again.
                    swipeRefreshLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();
        } else
            super.onBackPressed();
    }

    /**
     * @method startSearching use to perform the search animation on the search text changes
     */
    public void startSearching() {
        // Mirror of the back animation: the search layout fades in and the full list fades out
        // together.
        ObjectAnimator getSearch = ObjectAnimator.ofFloat(swipeRefreshLayout, View.ALPHA, 0, 1);
        ObjectAnimator getAll = ObjectAnimator.ofFloat(recyclerViewTeams, View.ALPHA, 1, 0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(getSearch, getAll);
        set.setDuration(ANIM_DURATION);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Made visible at the start so the fade-in shows; this also stops the text watcher
                // from restarting the animation while typing continues.
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The full list is removed only after it has faded out.
                recyclerViewTeams.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    /**
     * Implement the on refresh method of the refrsh layout.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Load more if we have reach the end to the recycler view
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Loads the next page starting at the current result count; with 20 results loaded,
            // start_index is sent as "20". Pulls in any other direction do nothing here.
            getSearchedTeam(arraySearchTeams.size(), editSearchMain.getText().toString(), false);
        }
    }

    /**
     * @param startIndex          The index to start loading the teams from.
     * @param teamName            The text to search the teams with.
     * @param forShowFirstHundred Whether to show the progress loader.
     * @method getSearchedTeam use to search the teams on the server by the given text
     */
    private void getSearchedTeam(int startIndex, String teamName, boolean forShowFirstHundred) {
        // When offline, the refresh indicator is stopped here because no response will arrive to
        // stop it.
        if (ConstantMethod.isConnected(getActivity())) {
            // Every call in this activity passes false, so searches rely on the refresh indicator
            // rather than this loader.
            if (forShowFirstHundred)
                AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setSearch_text(teamName);
            requestObject.setStart_index(String.valueOf(startIndex));
            // Recorded before sending so the matching response knows whether to replace or append
            // results.
            searchStartIndex = startIndex;
            webserviceWrapper.addOrCallRequest("SearchTeams", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Stops a load-more pull that cannot be served, then alerts the user.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * @param teamId     This is the team Id.
     * @param isFavorite This is the favorites value.
     */
    @Override
    public void addOrRemoveTeamsToFav(final String teamId, final int isFavorite) {
        // An isFavorite of 1 adds without confirmation; any other value asks the user to confirm
        // removal first.
        if (ConstantMethod.isConnected(getActivity())) {
            // isTeamInArray stays true unless the id matches, ignoring case, a team already in
            // "favorite_teams", so the add request is sent only for teams not yet listed there.
            // With no favorites section at all, it stays true and the request is sent.
            if (isFavorite == 1) {
                boolean isTeamInArray = true;
                if (arrayAllTeams != null && arrayAllTeams.size() > 0 && arrayAllTeams.containsKey("favorite_teams")) {
                    for (int i = 0; i < arrayAllTeams.get("favorite_teams").size(); i++) {
                        if (teamId.equalsIgnoreCase(arrayAllTeams.get("favorite_teams").get(i).getId())) {
                            isTeamInArray = false;
                            break;
                        }
                    }
                }
                if (isTeamInArray)
                    callAddRemoveService(teamId, isFavorite);
            } else {
                /**
                 * click listener to the dialog.
                 */
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
                        // The tag is cast to int; only a view tagged -1 sends the removal, and
                        // every click, either button, dismisses the dialog.
                        int position = (int) view.getTag();
                        if (position == -1) {
                            callAddRemoveService(teamId, isFavorite);
                        }
                        AlertPopUP.dismissDialog();
                    }
                };
                // The dialog is not cancelable (false), so the user must choose one of the two
                // buttons.
                AlertPopUP.showAlertCustom(getActivity(),
                        getString(R.string.F_MY_FAV_TEAMS),
                        getString(R.string.F_ALT_CONFIRM_REMOVE_FAV),
                        getString(R.string.ALT_YES),
                        getString(R.string.ALT_CANCEL),
                        false,
                        clickListener);
            }
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }


    /**
     * @param teamId     This is the id of the team.
     * @param isFavorite This is the favorite value.
     */
    public void callAddRemoveService(String teamId, int isFavorite) {
        // The loader shown here is dismissed in onResponse or onErrorResponse when the reply
        // arrives.
        AppProgressLoader.showInView(getActivity(), "", true);
        RequestObject requestObject = new RequestObject();
        requestObject.setUser_id(ConstantMethod.getPreference(getActivity(),
                "k_logged_in_user"));
        requestObject.setTeam_id(teamId);
        // The favorite flag is sent as its decimal string, e.g. "1" to add and "0" to remove.
        requestObject.setIs_favorite(String.valueOf(isFavorite));
        webserviceWrapper.addOrCallRequest("AddTeamToFavorites",
                1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

    }

    /**
     * Update user object if we add or remove teams from tab.
     *
     * @param teamObject This is the TeamObject object.
     */
    private void updateUserObj(TeamObject teamObject) {
        // Reads the stored user object from the "k_user_obj" JSON preference, changes its team
        // list and writes it back.
        UserObject userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(),
                "k_user_obj",
                UserObject.class);
        // Removal path: only the first team whose id matches, ignoring case, is removed; the
        // object is saved and "profile_update" broadcast only when a match is found.
        if (userObject.getArrayTeams() != null && ConstantMethod.validateInteger(teamObject.getIs_favorite()) == 0) {
            for (int i = 0; i < userObject.getArrayTeams().size(); i++) {
                if (userObject.getArrayTeams().get(i).getId().equalsIgnoreCase(teamObject.getId())) {
                    userObject.getArrayTeams().remove(i);
                    ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                    Intent i1 = new Intent("profile_update");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i1);
                    break;
                }
            }
        } else if (ConstantMethod.validateInteger(teamObject.getIs_favorite()) == 1) {
            // Add path: appends to a non-empty list; a null or empty list is replaced with a new
            // one-item list. Any flag other than 0 or 1 changes nothing.
            if (userObject.getArrayTeams() != null && userObject.getArrayTeams().size() > 0)
                userObject.getArrayTeams().add(teamObject);
            else {
                ArrayList<TeamObject> newTeamObjectArray = new ArrayList<>();
                newTeamObjectArray.add(teamObject);
                userObject.setArrayTeams(newTeamObjectArray);
            }
            // Saving before broadcasting means in-process receivers of "profile_update" read the
            // updated object.
            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
            Intent i1 = new Intent("profile_update");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i1);
        }

        // The favorite-team info is sent on every call, even when the stored object did not
        // change.
        ConstantMethod.sendFavTeamInfo(mixpanel, userObject);
    }


    /**
     * @param requestName   The name of the web service
     * @param responseObjec The response object of the web service
     */
    @Override
    public void onResponse(String requestName, Object responseObjec) {
        // A null response skips all handling, but the loader or refresh indicator is still cleared
        // at the end.
        if (responseObjec != null) {
            ResponseObject responseObject = (ResponseObject) responseObjec;
            switch (requestName) {
                case "GetAllTeams":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // A success without data leaves the current sections untouched;
                            // otherwise the map is refilled in place and setArrayKey runs before
                            // notifying, because the set of sections may have changed.
                            if (responseObject.getData().getArrayAllTeams() != null) {
                                arrayAllTeams.clear();
                                arrayAllTeams.putAll(responseObject.getData().getArrayAllTeams());
                                teamListAdapter.setArrayKey();
                                teamListAdapter.notifyDataSetChanged();
                            }
                            break;
                        case FAILED:
                            // Failures show the server message in a cancelable alert with one OK
                            // button.
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
                case "SearchTeams":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // A first-page response replaces the whole result list; load more appends to it.
                            if (searchStartIndex == 0)
                                arraySearchTeams.clear();
                            // Example: with 20 results listed and 10 returned, listPrevCount is
                            // 20, the list grows to 30, and the view scrolls down by the d35dp
                            // dimension.
                            if (responseObject.getData().getArraySearchTeams() != null && responseObject.getData().getArraySearchTeams().size() > 0) {
                                int listPrevCount = arraySearchTeams.size();
                                arraySearchTeams.addAll(responseObject.getData().getArraySearchTeams());
                                recyclerViewSearchTeams.getAdapter().notifyDataSetChanged();
                                if (listPrevCount < arraySearchTeams.size()) {
                                    recyclerViewSearchTeams.smoothScrollBy(0, (int) getResources().getDimension(R.dimen.d35dp));
                                }
                                textNoSearch.setVisibility(View.GONE);
                            } else {
                                // An empty result keeps the search layout and shows the no-result
                                // text when nothing is listed.
                                recyclerViewSearchTeams.getAdapter().notifyDataSetChanged();
                                if (arraySearchTeams.isEmpty())
                                    textNoSearch.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Any non-success status shows the no-result text and hides the search
                        // layout directly, without the crossfade.
                        default:
                            textNoSearch.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case "AddTeamToFavorites":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // The first entry of the returned team array is taken as the team
                            // whose favorite state changed.
                            if (responseObject.getData().getArrayTeamRes() != null && responseObject.getData().getArrayTeamRes().size() > 0) {
                                TeamObject teamObject = responseObject.getData().getArrayTeamRes().get(0);

                                try {
                                    //track the favorite / unfavorite event in mix panel
                                    JSONObject properties = new JSONObject();
                                    properties.put("Team Name", ConstantMethod.validateString(teamObject.getTeam_name()));
                                    properties.put("Team Logo", ConstantMethod.validateString(teamObject.getTeam_logo()));
                                    // The event name depends on the returned flag, not on the
                                    // value that was requested.
                                    mixpanel.track(ConstantMethod.validateInteger(teamObject.getIs_favorite()) == 1 ? "Add Favorite Team" : "Remove Favorite Team", properties);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                // After an add, the team is removed from the search results,
                                // matched by id ignoring case, so it is not offered again.
                                if (ConstantMethod.validateInteger(teamObject.getIs_favorite()) == 1) {
                                    for (int i = 0; i < arraySearchTeams.size(); i++) {
                                        if (arraySearchTeams.get(i).getId().equalsIgnoreCase(teamObject.getId())) {
                                            arraySearchTeams.remove(i);
                                            recyclerViewSearchTeams.getAdapter().notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                    // If no sections are loaded yet, nothing is added to the local
                                    // map; the stored user object is still updated below.
                                    if (arrayAllTeams != null && arrayAllTeams.size() > 0) {
                                        if (arrayAllTeams.containsKey("favorite_teams")) {
                                            arrayAllTeams.get("favorite_teams").add(teamObject);
                                            recyclerViewTeams.getAdapter().notifyDataSetChanged();
                                        } else {
                                            // Builds a new first section: a shallow clone of the
                                            // current sections is kept, the map is cleared,
                                            // "favorite_teams" is inserted, and the old sections
                                            // are re-added after it. Example: {a, b} becomes
                                            // {favorite_teams, a, b}.
                                            ArrayList<TeamObject> arrayFavoriteteams = new ArrayList<>();
                                            arrayFavoriteteams.add(teamObject);
                                            LinkedHashMap<String, ArrayList<TeamObject>> tempLinkedTeamsObject = (LinkedHashMap<String, ArrayList<TeamObject>>) arrayAllTeams.clone();
                                            arrayAllTeams.clear();
                                            arrayAllTeams.put("favorite_teams", arrayFavoriteteams);
                                            arrayAllTeams.putAll(tempLinkedTeamsObject);
                                            teamListAdapter.setArrayKey();
                                            teamListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // Removal finds the team by id, ignoring case; an emptied
                                    // favorites section is deleted and setArrayKey is rerun
                                    // because the list of sections changed.
                                    if (arrayAllTeams != null && arrayAllTeams.size() > 0 && arrayAllTeams.containsKey("favorite_teams")) {
                                        for (int i = 0; i < arrayAllTeams.get("favorite_teams").size(); i++) {
                                            if (arrayAllTeams.get("favorite_teams").get(i).getId().equalsIgnoreCase(teamObject.getId())) {
                                                arrayAllTeams.get("favorite_teams").remove(i);
                                                if (arrayAllTeams.get("favorite_teams").size() == 0) {
                                                    arrayAllTeams.remove("favorite_teams");
                                                    teamListAdapter.setArrayKey();
                                                }
                                                recyclerViewTeams.getAdapter().notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                        // When favorites remain, the section is expected at
                                        // adapter position 0, and its nested list is refreshed
                                        // through that view holder;
                                        // findViewHolderForAdapterPosition returns null when that
                                        // row is not laid out, which the null check covers.
                                        if (arrayAllTeams.containsKey("favorite_teams") && arrayAllTeams.get("favorite_teams").size() > 0) {
                                            TeamListAdapter.ViewHolder viewHolder = (TeamListAdapter.ViewHolder) recyclerViewTeams.findViewHolderForAdapterPosition(0);
                                            if (viewHolder != null && viewHolder.recyclerViewTeams != null && viewHolder.recyclerViewTeams.getAdapter() != null) {
                                                viewHolder.recyclerViewTeams.getAdapter().notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                                // The stored user object is updated after the on-screen lists,
                                // using the server's returned flag.
                                updateUserObj(teamObject);
                            }

                            // The server message is shown as a toast on every success, even when
                            // no team data came back.
                            ConstantMethod.showToast(editSearchMain, ConstantMethod.validateString(responseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject.getMessage()), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
            }
        }
        //condition to check if pull to refreh is being used
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    /**
     * @param requestName The name of the web service
     * @param exception   The exception during execution of web service
     * @param error       The error message during execution of web service
     */
    @Override
    public void onErrorResponse(String requestName, Exception exception, String error) {
        //condition to check if pull to referesh is being used
        if (swipeRefreshLayout.isRefreshing()) {
            // Errors clear the same indicator as successful responses do before showing the alert.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            AppProgressLoader.dismiss(getActivity());
        }
        // The error text goes through validateString before being shown in a cancelable OK alert,
        // whatever request failed.
        AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(error), getString(R.string.ALT_OK), null, true, null);
    }

    /**
     * @return The context of the running activity.
     * @method getActivity is use to get the context of the running activity.
     */
    private Context getActivity() {
        // Returns the activity itself as the Context passed to every helper, preference, adapter
        // and alert call on this screen.
        return this;
    }
}
