/*
 * Shows a selectable list of sports stored in Realm and hands the selected sport ids to
 * HomeActivity as filters. After the view is created, it queries Realm for all SportsRealmObject
 * rows and attaches a change listener that redraws the adapter. When the device is online, it also
 * requests "GetAllFilterSports". A successful reply is written into Realm, which fires that
 * listener, so the list refreshes without a new query. The bottom padding comes from the fragment
 * arguments, and onDetach removes the listener and cancels this fragment's queued requests.
 */
package com.bridebex.sts.fragment.livesports;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.adapter.list_adapter.LiveSportMenuListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.SportsRealmObject;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Map;

public class LiveSportMenuFragment extends BaseFragment implements WebserviceResponse, View.OnClickListener {


    /**
     * Class Variables
     */

    int padding = 0;
    /**
     * Root view inflated in onCreateView; initView looks up every child view from it, so it must
     * be set before onViewCreated runs.
     */
    private View mainView;
    private Typeface fontSFUITextRegular;

    private RecyclerView recyclerViewMenu;
    private Button btnSelectAll;
    /**
     * Live Realm results shared with the adapter, so rows written by onResponse appear in the list
     * without re-querying.
     */
    RealmResults<SportsRealmObject> arraySports;
    /**
     * Kept in a field so the same listener instance can be removed before a re-query and again in
     * onDetach.
     */
    RealmChangeListener<RealmResults<SportsRealmObject>> sportsChangeListener;

    WebserviceWrapper webserviceWrapper;
    LiveSportMenuListAdapter liveSportMenuListAdapter;

    /**
     * The value is stored under the "padding" key, read back in onCreate and added to the list's
     * bottom padding.
     */
    public static LiveSportMenuFragment newInstance(int padding) {
        LiveSportMenuFragment liveFeedsFragment = new LiveSportMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("padding", padding);
        liveFeedsFragment.setArguments(bundle);
        return liveFeedsFragment;
    }

    /**
     * Lifecycle Methods
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this key, such as when the fragment is created without newInstance, padding
        // stays 0.
        if (getArguments() != null && getArguments().containsKey("padding")) {
            padding = getArguments().getInt("padding");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_feed_menu_items, container, false);
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        // This fragment is passed as the callback, so replies arrive in onResponse and
        // onErrorResponse.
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
        // Stops Realm from calling into the adapter after detach; requests tagged with this class
        // name are dropped from the queue.
        arraySports.removeChangeListener(sportsChangeListener);
        if (webserviceWrapper != null) webserviceWrapper.cancelRequestQueue(getClass().getName());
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
     * Initialization Methods
     */
    private void initView() {
        recyclerViewMenu = mainView.findViewById(R.id.recyclerViewMenu);
        btnSelectAll = mainView.findViewById(R.id.btnSelectAll);
        Button btnFilter = mainView.findViewById(R.id.btnFilter);

        btnSelectAll.setOnClickListener(this);
        btnFilter.setOnClickListener(this);

        btnSelectAll.setTypeface(fontSFUITextRegular);
        btnFilter.setTypeface(fontSFUITextRegular);

        // Order matters: getAllSports fills arraySports, which setUpViewInfo then hands to the
        // adapter.
        setUpLayout();
        getAllSports(0);
        /* Bind the locally stored sport list to the menu */
        setUpViewInfo();
    }

    private void setUpLayout() {
        // set a custom divider decoration
        recyclerViewMenu.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.d10dp)
                        .build());

        // Top padding is d10dp and bottom padding is d10dp plus the argument; e.g. if d10dp
        // resolves to 30px and padding is 150, the bottom is 180px.
        recyclerViewMenu.setPadding(0, (int) getResources().getDimension(R.dimen.d10dp), 0, (int) getResources().getDimension(R.dimen.d10dp) + padding);
    }

    private void setUpViewInfo() {
        liveSportMenuListAdapter = new LiveSportMenuListAdapter(getActivity(), LiveSportMenuFragment.this, arraySports);
        recyclerViewMenu.setAdapter(liveSportMenuListAdapter);
        // The label is picked by comparing counts; when every sport is selected it offers
        // unselect, and with zero sports and zero selected the counts match, so it also shows
        // unselect.
        btnSelectAll.setText(arraySports.size() == liveSportMenuListAdapter.getArraySelectedSports().size() ? getString(R.string.NM_UNSELECT_ALL) : getString(R.string.NM_SELECT_ALL));
    }

    private void setSportListener() {

        sportsChangeListener = new RealmChangeListener<RealmResults<SportsRealmObject>>() {
            @Override
            public void onChange(RealmResults<SportsRealmObject> element) {
                // Any change to the sports query redraws the whole list rather than single rows.
                recyclerViewMenu.getAdapter().notifyDataSetChanged();
            }
        };

        arraySports.addChangeListener(sportsChangeListener);
    }

    /**
     * Webservice Implementation Method
     */

    private void getAllSports(int position) {
        if (getActivity() instanceof BaseActivity) {
            // Detaches the listener from the old results before replacing them, so only the new
            // query notifies.
            if (arraySports != null && sportsChangeListener != null) arraySports.removeChangeListener(sportsChangeListener);
            arraySports = ((BaseActivity) getActivity()).realm.where(SportsRealmObject.class).findAll();
            setSportListener();
        }

        // When offline, only sports already stored in Realm are shown.
        if (ConstantMethod.isConnected(getActivity())) {
            // Tagged with the class name so onDetach can cancel it; the reply comes back in
            // onResponse under the same type string.
            webserviceWrapper.addOrCallRequest("GetAllFilterSports", 1, null, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }

    }

    public void changeSelectHeader(String text) {
        btnSelectAll.setText(text);
    }

    /**
     * Global Click Function
     */
    @Override
    public void onClick(View v) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.btnSelectAll:
                // Equal counts mean all are selected, so the tap clears the selection; otherwise
                // every sport is put into the map keyed by id.
                if (arraySports.size() == liveSportMenuListAdapter.getArraySelectedSports().size()) {
                    liveSportMenuListAdapter.getArraySelectedSports().clear();
                    liveSportMenuListAdapter.notifyDataSetChanged();
                    btnSelectAll.setText(getString(R.string.NM_SELECT_ALL));

                } else {
                    // Clearing first makes the map hold exactly the current sports, dropping any
                    // ids no longer in Realm.
                    liveSportMenuListAdapter.getArraySelectedSports().clear();
                    for (int i = 0; i < arraySports.size(); i++) {
                        liveSportMenuListAdapter.getArraySelectedSports().put(arraySports.get(i).getId(), arraySports.get(i).getSports_name());
                    }
                    liveSportMenuListAdapter.notifyDataSetChanged();
                    btnSelectAll.setText(getString(R.string.NM_UNSELECT_ALL));
                }
                break;

            case R.id.btnFilter:
                if (getActivity() instanceof HomeActivity) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Only the keys, which are sport ids, are forwarded; the order follows the
                    // map's iteration order.
                    for (Map.Entry<String, String> entry : liveSportMenuListAdapter.getArraySelectedSports().entrySet()) {
                        arrayList.add(entry.getKey());
                    }
                    ((HomeActivity) getActivity()).setArraySportsFilters(arrayList);
                }
                break;
        }

    }

    /**
     * Webservice Response Method
     */
    @Override
    public void onResponse(String type, Object object) {

        // A null object skips all handling but still reaches the loader check below.
        if (object != null) {
            ResponseObject responseObject = (ResponseObject) object;
            switch (type) {
                case "GetAllFilterSports":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:

                            // A missing or empty list leaves Realm untouched, so the sports
                            // already stored stay on screen.
                            if (responseObject.getData() != null && responseObject.getData().getArrayFilterSports() != null && responseObject.getData().getArrayFilterSports().size() > 0) {

                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).realm.beginTransaction();
                                    ((BaseActivity) getActivity()).realm.copyToRealmOrUpdate(responseObject.getData().getArrayFilterSports());
                                    ((BaseActivity) getActivity()).realm.commitTransaction();
                                }

                                // Attaches the listener only if getAllSports had not already done
                                // so.
                                if (sportsChangeListener == null) setSportListener();
                            }

                            break;
                        default:
                            break;
                    }
                    break;
            }


        }

        // This fragment never dismisses the loader for its own sports request; responses of any
        // other type do dismiss it.
        if (!type.equalsIgnoreCase("GetAllFilterSports"))

            AppProgressLoader.dismiss(getActivity());
    }

    /**
     * Webservice Error Response Method
     */
    @Override
    public void onErrorResponse(String type, Exception error, String msg) {
        if (!type.equalsIgnoreCase("GetAllFilterSports"))
            AppProgressLoader.dismiss(getActivity());
        // An alert with the returned message is shown for every error, including the background
        // sports request.
        AlertPopUP.showAlertCustom(getActivity(), null, msg, getString(R.string.ALT_OK), null, true, null);
    }


}
