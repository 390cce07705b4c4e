/*
 * Settings screen that lists the labels from R.array.arraySettings in a RecyclerView through
 * SettingsListAdapter, which is handed this activity, a LogoutInterface. Notification changes and
 * logout both go through one WebserviceWrapper, tagged with the class name so onDestroy can cancel
 * what is pending. Replies come back by request name in onResponse. A successful logout clears
 * preferences and the Realm database, restarts at LoginActivity in a fresh task and resets
 * mixpanel. A successful notification change updates the adapter's user object, reports it and
 * stores it under "k_user_obj". Failures and transport errors show an alert.
 */
package com.bridebex.sts.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.login.LoginActivity;
import com.bridebex.sts.adapter.list_adapter.SettingsListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.db.RealmConstants;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.LogoutInterface;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse, LogoutInterface {

    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;
    /**
     * Created in onCreate before initView, and every request here is tagged with
     * getClass().getName(), which onDestroy uses to cancel them.
     */
    WebserviceWrapper webserviceWrapper;

    RecyclerView recyclerViewSettings;
    SettingsListAdapter settingsListAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same class-name tag that allowNotification and callLogOut pass when queuing, so
        // their pending requests are cancelled with the screen.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        // Fonts are loaded before initView because setUpToolBar applies them to the toolbar texts.
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // Built before initView so the wrapper already exists when the adapter, set up in
        // initView, can call back into allowNotification or logoutClick.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView();
    }


    //region===================Initialize Methods===================
    private void initView() {
        setUpToolBar();
        recyclerViewSettings = findViewById(R.id.recyclerViewSettings);

        setUpLayout();

        setUpViewInfo();


    }

    private void setUpToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);


        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);

        toolbarTitle.setText(getString(R.string.S_HEADER));
        textBack.setText(getString(R.string.P_HEADER));

        textBack.setOnClickListener(this);

    }

    private void setUpLayout() {

        // Draws a 1dp divider in colorSettingDivider between rows.
        recyclerViewSettings.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(SettingsActivity.this)
                        .color(ContextCompat.getColor(getActivity(), R.color.colorSettingDivider)).sizeResId(R.dimen.d1dp)
                        .build());

    }

    private void setUpViewInfo() {

        // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
        ArrayList<String> arrayListSettings = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.arraySettings)));
        settingsListAdapter = new SettingsListAdapter(getActivity(), arrayListSettings, mixpanel,SettingsActivity.this);
        recyclerViewSettings.setAdapter(settingsListAdapter);

    }
    //endregion===========================================================================================================================


    public enum SettingsIndex {


        /**
         * paramIndex skips 2, so it matches ordinal() only for the first two constants; for
         * example FAQ has ordinal 2 but paramIndex 3, and Logout has ordinal 7 but paramIndex 8.
         */
        Personal_Info(0),
        Favorite_Teams(1),

        FAQ(3),
        About_Us(4),
        Allow_Notification(5),
        Change_Password(6),
        Share_App(7),
        Logout(8);

        private final int paramIndex;

        public int getParamIndex() {
            return paramIndex;
        }

        SettingsIndex(int paramIndex) {
            this.paramIndex = paramIndex;
        }

    }

    /**
     * Sends the new flag for the logged-in user as a decimal string, so 1 becomes "1". The reply
     * is handled in the "AllowNotification" case of onResponse. When offline, only the offline
     * alert is shown and nothing is sent.
     */
    public void allowNotification(int allow_notification) {
        if (ConstantMethod.isConnected(getActivity())) {


            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setAllow_notification(String.valueOf(allow_notification));

            // Unlike callLogOut, no progress loader is shown for this request.
            webserviceWrapper.addOrCallRequest("AllowNotification", 1, requestObject, ResponseObject.class,
                    getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {

            case R.id.textBack:
                onBackPressed();
                break;
        }


    }

    @Override
    public void onResponse(String requestName, Object responseObject) {

        // A null response object is ignored, with no alert for either request name.
        if (responseObject != null) {

            // Both handled requests were issued with ResponseObject.class, so the cast matches
            // what the wrapper was asked to build.
            ResponseObject responseObj = (ResponseObject) responseObject;
            switch (requestName) {

                case "Logout":
                    switch (responseObj.getStatus()) {

                        case SUCCESS:
                            // getActivity() returns this activity, which extends BaseActivity, so
                            // the instanceof check passes and its realm is cleared after the
                            // preferences.
                            ConstantMethod.clearWholePreference(getActivity());
                            if(getActivity() instanceof BaseActivity)
                                RealmConstants.clearDB(((BaseActivity) getActivity()).realm);
                            Intent logout = new Intent(getActivity(), LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every existing activity in
                            // the task, so pressing back from login cannot return to the signed-in
                            // screens.
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(logout);

                            finish();
                            // Resets the mixpanel identity so later events are not tied to the
                            // user who just logged out.
                            mixpanel.reset();

                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_LOGOUT)
                                    , getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;

                case "AllowNotification":
                    switch (responseObj.getStatus()) {

                        case SUCCESS:
                                // The value the server returns is written into the adapter's user
                                // object after validateString, and the requested value is not
                                // used. The object is then reported and saved under "k_user_obj",
                                // so the cached user matches the toggle.
                                settingsListAdapter.getUserObject().setAllow_notification(ConstantMethod.validateString(responseObj.getData().getAllow_notification()));//Add new value in object
                                ConstantMethod.sendPermissionInfo(getActivity(), mixpanel,settingsListAdapter.getUserObject());
                                ConstantMethod.setPreferenceObject(getActivity(), settingsListAdapter.getUserObject(), "k_user_obj");
                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObj.getMessage())
                                    , getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;

            }
        }


    }

    @Override
    public void onErrorResponse(String requestName, Exception e, String message) {
        // Handles both "Logout" and "AllowNotification"; the message goes through validateString
        // before it is shown.
        AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(message)
                , getString(R.string.ALT_OK), null, true, null);
    }

    @Override
    public void logoutClick() {

        // Only a button tagged -1 starts the logout request. Every button, including cancel, then
        // dismisses the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantMethod.animateBounceViewOnClick(getActivity(), v);
                // The cast requires every button passed to this listener to carry an Integer tag.
                if (((Integer) v.getTag()) == -1)
                    callLogOut();

                AlertPopUP.dismissDialog();

            }
        };
        AlertPopUP.showAlertCustom(getActivity(),getString(R.string.ALT_ALERT_LOGOUT_TITLE), getString(R.string.ALT_ALERT_LOGOUT_MSG), getString(R.string.ALT_ALERT_LOGOUT_TITLE), getString(R.string.ALT_CANCEL), false, onClickListener);

    }

    /**
     * Shows a blocking progress loader, then sends the request; the "Logout" case in onResponse
     * either restarts at login or shows the error alert.
     */
    private void callLogOut() {
        if (ConstantMethod.isConnected(getActivity())) {

            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));

            webserviceWrapper.addOrCallRequest("Logout", 1, requestObject, ResponseObject.class,
                    getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else
            ConstantMethod.alertOffline(getActivity());
    }

    /**
     * Gives the helpers a Context that is always this activity.
     */
    private Context getActivity() {
        return SettingsActivity.this;
    }
}
