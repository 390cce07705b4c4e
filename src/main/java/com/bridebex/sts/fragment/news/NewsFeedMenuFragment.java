/*
 * Shows the logged-in user's team mates that have friend status, read live from the host
 * activity's Realm database, and lets the user select some of them to filter the news feed.
 * initView wires the views after creation, then getParticipants queries Realm, attaches a change
 * listener and, when online, asks the web service for the list. onResponse writes the returned
 * team mates into Realm, and the change listener then refreshes the empty text, the list container
 * and the adapter. The selection is kept in the adapter's map from user id to user name. The
 * filter button hands the selected ids to HomeActivity, and tapping an item fetches that user's
 * profile and opens it.
 */
package com.bridebex.sts.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.NewsMenuListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * <p>
 * NewsFeedMenuFragment
 * This fragment is used for show all team mates.
 */

public class NewsFeedMenuFragment extends BaseFragment implements NavigateToDetail, WebserviceResponse, View.OnClickListener {

    View mainView;
    private TextView textEmpty;
    private LinearLayout layoutTeamMate;
    private RecyclerView recyclerViewMenu;
    private Button btnSelectAll;
    private Typeface fontSFUITextRegular;
    NewsMenuListAdapter newsMenuListAdapter;
    /**
     * Live Realm query of friend team mates that also backs the adapter. getParticipants replaces
     * it, so the listener on the previous result set is removed first; otherwise that listener
     * would keep firing for a result set that is no longer shown.
     */
    RealmResults<TeamMateObject> arrayTeamMates;
    /**
     * Kept in a field so it can be removed in onDetach and before the query is replaced.
     */
    RealmChangeListener<RealmResults<TeamMateObject>> notificationChangeListener;
    WebserviceWrapper webserviceWrapper;

    /**
     * Extra bottom padding in pixels for the list, read from the arguments in onCreate; it stays 0
     * when no argument was given.
     */
    int padding = 0;

    /**
     * Default Constructor
     */
    public NewsFeedMenuFragment() {
    }

    /*
    return Instance of object
    */
    public static NewsFeedMenuFragment newInstance(int padding) {
        NewsFeedMenuFragment fragment = new NewsFeedMenuFragment();
        Bundle bundle = new Bundle();
        // The padding travels in the arguments bundle, so a fragment recreated by the system
        // through the empty constructor still receives it.
        bundle.putInt("padding", padding);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("padding")) {
                padding = getArguments().getInt("padding");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_feed_menu_items, container, false);
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        // Created before onViewCreated runs, because initView calls getParticipants, which uses
        // this wrapper. Passing this routes results to onResponse and onErrorResponse.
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
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the Realm listener so later database writes do not update this fragment's
        // views. It also cancels pending requests tagged with this class name, the same tag that
        // each request here is sent with.
        arrayTeamMates.removeChangeListener(notificationChangeListener);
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

    private void initView() {

        recyclerViewMenu = (RecyclerView) mainView.findViewById(R.id.recyclerViewMenu);
        textEmpty = (TextView) mainView.findViewById(R.id.textEmpty);
        layoutTeamMate = (LinearLayout) mainView.findViewById(R.id.layoutTeamMate);
        btnSelectAll = (Button) mainView.findViewById(R.id.btnSelectAll);
        Button btnFilter = (Button) mainView.findViewById(R.id.btnFilter);

        btnSelectAll.setOnClickListener(this);
        btnFilter.setOnClickListener(this);

        textEmpty.setTypeface(fontSFUITextRegular);
        btnSelectAll.setTypeface(fontSFUITextRegular);
        btnFilter.setTypeface(fontSFUITextRegular);

        setUpLayout();
        // getParticipants must run before setUpViewInfo, because the adapter is built from the
        // arrayTeamMates that this call assigns.
        getParticipants(0);
        setUpViewInfo();

    }

    /*
    Setup layout of ui according view
     */
    private void setUpLayout() {
        recyclerViewMenu.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.d10dp)
                .build());
        // Sets 10dp top padding and 10dp plus the extra padding at the bottom. For example, if
        // d10dp resolves to 30 px and padding is 150, the bottom padding is 180 px.
        recyclerViewMenu.setPadding(0, (int) getResources().getDimension(R.dimen.d10dp), 0, (int) getResources().getDimension(R.dimen.d10dp) + padding);
    }

    /*
    set up ui like setAdapter on recyclerview
     */
    private void setUpViewInfo() {
        newsMenuListAdapter = new NewsMenuListAdapter(getActivity(), this, arrayTeamMates);
        recyclerViewMenu.setAdapter(newsMenuListAdapter);
        // The label compares the list size with the selection size. With 4 team mates and 4
        // selected it shows the unselect-all text; with 3 selected it shows select-all. With an
        // empty list and an empty selection, 0 equals 0, so it shows unselect-all.
        btnSelectAll.setText(arrayTeamMates.size() == newsMenuListAdapter.getArraySelectedTeamMates().size() ?
                getString(R.string.NM_UNSELECT_ALL) : getString(R.string.NM_SELECT_ALL));

    }

    /**
     * Add an even listener for any status change in database
     */
    private void setTeamMateListener() {
        notificationChangeListener = new RealmChangeListener<RealmResults<TeamMateObject>>() {
            @Override
            public void onChange(RealmResults<TeamMateObject> element) {
                // Realm calls this whenever the query results change, including after the
                // copyToRealmOrUpdate in onResponse. That is how server data reaches the screen.
                textEmpty.setVisibility(element.size() > 0 ? View.GONE : View.VISIBLE);
                layoutTeamMate.setVisibility(element.size() > 0 ? View.VISIBLE : View.GONE);
                recyclerViewMenu.getAdapter().notifyDataSetChanged();
            }
        };
        arrayTeamMates.addChangeListener(notificationChangeListener);
    }

    /**
     * Get all participants
     *
     * @param index start index of participants list
     */
    private void getParticipants(int index) {
        // The Realm instance belongs to BaseActivity, so the local query only runs when the
        // fragment is hosted by one.
        if (getActivity() instanceof BaseActivity) {
            if (arrayTeamMates != null && notificationChangeListener != null)
                arrayTeamMates.removeChangeListener(notificationChangeListener);
            arrayTeamMates = ((BaseActivity) getActivity()).realm.where(TeamMateObject.class).
                    equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();
            // Sets the initial empty or list state here, since the listener only reacts to later
            // changes.
            textEmpty.setVisibility(arrayTeamMates.size() > 0 ? View.GONE : View.VISIBLE);
            layoutTeamMate.setVisibility(arrayTeamMates.size() > 0 ? View.VISIBLE : View.GONE);
            setTeamMateListener();
        }

        // Offline, no request is sent and no alert is shown; only the rows already stored in Realm
        // are displayed.
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(index));
            // The tag lets onDetach cancel this request, and "GetAllTeamMates" comes back as
            // requestType in onResponse.
            webserviceWrapper.addOrCallRequest("GetAllTeamMates", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /**
     * Get profile details of user
     */
    @Override
    public void detailViewClicked(String user_id) {
        if (ConstantMethod.isConnected(getActivity())) {
            // This loader is dismissed in onResponse or onErrorResponse for every request type
            // other than GetAllTeamMates.
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(user_id);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else ConstantMethod.alertOffline(getActivity());
    }

    public void changeSelectHeader(String text) {
        // Sets the label as given, without comparing it with the current selection.
        btnSelectAll.setText(text);
    }

    @Override
    public void onClick(final View view) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            case R.id.btnSelectAll:
                // Works as a toggle. When everything is selected, the whole selection is cleared;
                // otherwise the selection is rebuilt below so that it holds every team mate.
                if (arrayTeamMates.size() == newsMenuListAdapter.getArraySelectedTeamMates().size()) {
                    newsMenuListAdapter.getArraySelectedTeamMates().clear();
                    newsMenuListAdapter.notifyDataSetChanged();
                    btnSelectAll.setText(getString(R.string.NM_SELECT_ALL));
                } else {
                    // Clears before refilling so the map ends up with exactly the current team
                    // mates. A repeated user id is stored only once, because each put replaces the
                    // earlier entry.
                    newsMenuListAdapter.getArraySelectedTeamMates().clear();
                    for (int i = 0; i < arrayTeamMates.size(); i++) {
                        newsMenuListAdapter.getArraySelectedTeamMates().put(arrayTeamMates.get(i).getUser_id(), arrayTeamMates.get(i).getUser_name());
                    }
                    newsMenuListAdapter.notifyDataSetChanged();
                    btnSelectAll.setText(getString(R.string.NM_UNSELECT_ALL));
                }
                break;
            case R.id.btnFilter:
                if (getActivity() instanceof HomeActivity) {
                    // Only the keys (user ids) go to HomeActivity and the names are dropped; with
                    // nothing selected, an empty list is passed.
                    ArrayList<String> arrayIds = new ArrayList<>();
                    for (Map.Entry<String, String> entry : newsMenuListAdapter.getArraySelectedTeamMates().entrySet()) {
                        arrayIds.add(entry.getKey());
                    }
                    ((HomeActivity) getActivity()).setArrayFilters(arrayIds);
                }

                break;
        }
    }

    /**
     * Handle the response of async web service hit
     *
     * @param requestType TAG of the async web service request
     * @param response    Object of response received
     */
    @Override
    public void onResponse(String requestType, Object response) {
        ResponseObject responseObject;
        // A null response skips all handling but still reaches the loader dismissal at the end.
        if (response != null) {
            responseObject = (ResponseObject) response;

            switch (requestType) {
                case "GetAllTeamMates":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null) {
                                if (responseObject.getData().getArrayTeamMates() != null && responseObject.getData().getArrayTeamMates().size() > 0) {
                                    // The whole list is upserted in one transaction, and the
                                    // commit triggers the change listener that refreshes the list.
                                    if (getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) getActivity()).realm.beginTransaction();
                                        ((BaseActivity) getActivity()).realm.copyToRealmOrUpdate(responseObject.getData().getArrayTeamMates());
                                        ((BaseActivity) getActivity()).realm.commitTransaction();
                                    }
                                    // Attaches a listener only when none exists yet, so a second
                                    // one is never added on top.
                                    if (notificationChangeListener == null) setTeamMateListener();
                                } else {
                                    // An empty server list shows the empty state, even if Realm
                                    // still holds rows from earlier.
                                    textEmpty.setVisibility(View.VISIBLE);
                                    layoutTeamMate.setVisibility(View.GONE);
                                }
                            }

                            break;
                        // Statuses other than SUCCESS are ignored without any message.
                        default:
                            break;
                    }
                    break;
                case "ProfileDetail":
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        // The response may arrive after the user has left this screen, so the
                        // profile only opens while the fragment is attached and visible.
                        if (isAdded() && isVisible() && getActivity() != null) {
                            Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                            intent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                            startActivity(intent);
                        }
                    } else
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    break;
            }
        }
        // The team mate fetch never shows the loader, so only the other request types dismiss it.
        if (!requestType.equalsIgnoreCase("GetAllTeamMates"))
            AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String requestType, Exception error, String errorMessage) {
        if (!requestType.equalsIgnoreCase("GetAllTeamMates"))
            AppProgressLoader.dismiss(getActivity());
        // Unlike the loader dismissal, this alert is shown for every request type, including the
        // background team mate fetch.
        AlertPopUP.showAlertCustom(getActivity(), null, errorMessage, getString(R.string.ALT_OK), null, true, null);
    }

    public void manageVisibility() {

    }

}
