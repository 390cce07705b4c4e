/*
 * Shows the user's teammates, lets them be filtered by a search box and selected one by one or all
 * at once, and hands the selection back to the caller. onCreate loads the fonts and the webservice
 * wrapper, then initView builds the toolbar, layout and list in that order. The participant list
 * comes from the launching intent or, failing that, from a Realm query for friends. The adapter
 * owns the selection map (user id to user name), which the select-all button changes and
 * onBackPressed returns. Tapping a row's detail fetches that profile through the "ProfileDetail"
 * request and opens FriendProfileActivity when the response arrives.
 */
package com.bridebex.sts.activity.sts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.STSParticipantSelectListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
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

import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * {@link STSSelectParticipantsActivity} use for select participants from list and pass to previous activity when back to activity.
 */

public class STSSelectParticipantsActivity extends BaseActivity implements View.OnClickListener, NavigateToDetail, WebserviceResponse {

    /**
     * Loaded once in onCreate before initView, because setUpToolBar and initView apply them to the
     * views.
     */
    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;

    // To Bind XML Variables
    private RecyclerView recyclerViewParticipants;

    private Button btnSelectAll;
    private EditText editSearchMain;

    /**
     * Created in setUpViewInfo. Its selected-participant map is read and changed directly by this
     * activity instead of being copied.
     */
    private STSParticipantSelectListAdapter participantSelectListAdapter;
    /**
     * Either replaced by the intent's list or filled from Realm. Select-all compares its size with
     * the size of the selection map.
     */
    private ArrayList<TeamMateObject> arrayParticipants = new ArrayList<>();
    /**
     * Every request is tagged with this class name, so onDestroy can cancel the same queue.
     */
    WebserviceWrapper webserviceWrapper;

    //initialize toolbar, custom fonts and layouts

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sts_select_participants);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // Registers this activity as the WebserviceResponse, so results arrive in onResponse or
        // onErrorResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView(); //To Bind View
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued requests under the class-name tag that detailViewClicked uses.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    /**
     * To Bind XML layout View for Local reference to it
     */
    private void initView() {
        // This must run first because it binds btnSelectAll, which setUpLayout then resizes.
        setUpToolBar(); //To Bind Toolbar
        editSearchMain = (EditText) findViewById(R.id.editSearchMain);
        recyclerViewParticipants = (RecyclerView) findViewById(R.id.recyclerViewParticipants);
        editSearchMain.setTypeface(fontSFUITextRegular); //Set Custom Font


        // The text watcher added in setUpLayout calls the adapter that setUpViewInfo creates on
        // the next line.
        setUpLayout(); //To Setup Layout
        setUpViewInfo(); //To Setup View Info
    }


    /**
     * Setup Toolbar Click Listener and Custom Fonts
     */
    private void setUpToolBar() {
        Toolbar toolBarSignUP = (Toolbar) findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolBarSignUP.findViewById(R.id.textBack);
        TextView textTitle = (TextView) toolBarSignUP.findViewById(R.id.toolbarTitle);
        // Looked up from the activity root, but setUpLayout casts its params to
        // Toolbar.LayoutParams, so the layout must place it inside the toolbar.
        btnSelectAll = (Button) findViewById(R.id.btnSelectAll);

        textTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);

        textTitle.setText(getString(R.string.SP_HEADER));
        textBack.setText(getString(R.string.SP_BACK));
        btnSelectAll.setTypeface(fontSFUITextRegular);



        textBack.setOnClickListener(this);
        btnSelectAll.setOnClickListener(this);

    }


    /**
     * To Setup Layout including drawables, layout width, height etc.
     */
    private void setUpLayout() {
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) btnSelectAll.getLayoutParams();
        // Integer math gives 22% of the device width, e.g. 1080 * 22 / 100 = 237 px.
        layoutParams.width = ConstantMethod.getDeviceWidth(getActivity()) * 22 / 100;
        btnSelectAll.setLayoutParams(layoutParams);

        // A transparent 1dp divider works only as spacing between rows.
        recyclerViewParticipants.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT).sizeResId(R.dimen.d1dp).build());

        ConstantMethod.setCornerRadius(editSearchMain, Color.WHITE);
        ConstantMethod.setBorder(btnSelectAll, 0, R.drawable.bg_invite_participant);

        editSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-filters the adapter's displayed rows by the current query.
                participantSelectListAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * To Setup View Info, setting adapters, setting data to fields etc.
     */
    private void setUpViewInfo() {
        // Requires the launching intent to carry extras; a list passed under "bundle_teammates"
        // takes priority over the stored friends.
        if (getIntent().getExtras().containsKey("bundle_teammates")) {
            arrayParticipants = (ArrayList<TeamMateObject>) getIntent().getExtras().get("bundle_teammates");

        } else {
            // Falls back to every stored teammate whose friend_status is FRIEND and copies the
            // results into the list.
            RealmResults<TeamMateObject> realmResults = ((BaseActivity) getActivity()).realm.where(TeamMateObject.class).equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();
            arrayParticipants.addAll(realmResults);
        }
        // The caller's current selection, keyed by user id. If it is absent, the button label
        // below is left as laid out.
        HashMap<String, String> arraySelectedParticipants = (HashMap<String, String>) getIntent().getExtras().get("bundle_selected_participants");

        participantSelectListAdapter = new STSParticipantSelectListAdapter(getActivity(), arrayParticipants);
        participantSelectListAdapter.setArraySelectedParticipant(arraySelectedParticipants);
        recyclerViewParticipants.setAdapter(participantSelectListAdapter);
        recyclerViewParticipants.setHasFixedSize(true);

        if (arrayParticipants != null && arraySelectedParticipants != null) {
            // The label is "unselect all" only when every participant is selected, e.g. 5 of 5;
            // with 4 of 5 it stays "invite all".
            btnSelectAll.setText(arrayParticipants.size() == participantSelectListAdapter.getArraySelectedParticipant().size() ? getString(R.string.SP_UNSELECT_ALL) : getString(R.string.SP_INVITE_ALL));
        }
    }

    @Override
    public void onClick(View v) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
            case R.id.btnSelectAll:

                // The decision compares counts only; an equal size is treated as everything
                // selected.
                if (arrayParticipants.size() == participantSelectListAdapter.getArraySelectedParticipant().size()) {
                    participantSelectListAdapter.getArraySelectedParticipant().clear();
                    participantSelectListAdapter.notifyDataSetChanged();
                    btnSelectAll.setText(getString(R.string.SP_INVITE_ALL));
                } else {
                    // The map is cleared and then refilled with every participant, so duplicate
                    // user ids in the list collapse into one entry.
                    participantSelectListAdapter.getArraySelectedParticipant().clear();
                    for (int i = 0; i < arrayParticipants.size(); i++) {
                        participantSelectListAdapter.getArraySelectedParticipant().put(arrayParticipants.get(i).getUser_id(), arrayParticipants.get(i).getUser_name());
                    }
                    participantSelectListAdapter.notifyDataSetChanged();
                    btnSelectAll.setText(getString(R.string.SP_UNSELECT_ALL));
                }
                break;
        }
    }

    /**
     * Sets the select-all label from outside this class; onClick and setUpViewInfo set it
     * directly.
     */
    public void changeSelectHeader(String buttonLabel) {
        btnSelectAll.setText(buttonLabel);

    }


    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        // Returns the adapter's current selection map as a Serializable extra, always with
        // RESULT_OK, even when nothing changed.
        mIntent.putExtra("bundle_selected_participants", ((STSParticipantSelectListAdapter) recyclerViewParticipants.getAdapter()).getArraySelectedParticipant());
        setResult(RESULT_OK, mIntent);
        finish();
        // Plays the reverse of the entry animation set in onCreate.
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }


    @Override
    public void detailViewClicked(String profileId) {
        // When offline, only an alert is shown and no request or loader is started.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            // The requester is the logged-in user id stored under the "k_logged_in_user"
            // preference.
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(profileId);
            // The request name "ProfileDetail" is the key onResponse switches on.
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }

    }


    @Override
    public void onResponse(String type, Object data) {
        if (data != null) {
            ResponseObject responseObject = (ResponseObject) data;
            switch (type) {
                case "ProfileDetail":
                    // Only the first user detail is passed on. An empty or missing list shows the
                    // generic error alert instead.
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        Intent mIntent = new Intent(getActivity(), FriendProfileActivity.class);
                        mIntent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                        startActivity(mIntent);

                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
            }
        }
        // Runs for every response, including a null payload, so the loader started in
        // detailViewClicked is always closed.
        AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String type, Exception error, String message) {
        AppProgressLoader.dismiss(getActivity());
        AlertPopUP.showAlertCustom(getActivity(), null, message, getString(R.string.ALT_OK), null, true, null);

    }

    /**
     * Returns this activity as a Context for the helper calls.
     */
    private Context getActivity() {
        return STSSelectParticipantsActivity.this;
    }
}
