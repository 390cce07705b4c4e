/*
 * Lets the signed-in user change their password through a list of three editable rows, then sends
 * the new value to the server. The rows are built from arrayHeader and handed to
 * ChangePasswordAdapter, which holds the typed values, and the HeaderParamsUpdate indexes read
 * them back. Pressing save runs validateData, and a queued ChangePassword request is sent only
 * when it passes; onResponse or onErrorResponse then closes the loader and reports the outcome. A
 * successful change stores a hash of the new password under the k_current_pass preference, which
 * the next validation compares against.
 */
package com.bridebex.sts.activity.user;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.ChangePasswordAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.UserObject;

import java.util.ArrayList;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse {
    WebserviceWrapper webserviceWrapper;
    ChangePasswordAdapter changePasswordAdapter;
    UserObject loggedInUser;
    /**
     * Row titles in display order; their positions must match the HeaderParamsUpdate indexes,
     * since validation and the request read values by those indexes.
     */
    String[] arrayHeader = {"Current Password", "New Password", "Repeat New Password"};

    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;
    private RecyclerView recyclerViewChangePass;
    private Button btnSave;
    ArrayList<CommonViewInfo> arrCommonViewInfo = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // The wrapper gets this activity as its WebserviceResponse, so results come back through
        // onResponse and onErrorResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        initView();
    }

    private void initView() {
        // Toolbar setup runs after onCreate has loaded the fonts, because it applies them to the
        // title and back label.
        setUpToolBar();
        recyclerViewChangePass = (RecyclerView) findViewById(R.id.recyclerViewChangePass);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        setUpLayout();
        // The rows are built after the divider decoration is added, and the adapter receives the
        // list that setUpValuesArray has just filled.
        setUpInfo();

    }

    private void setUpLayout() {
        recyclerViewChangePass.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.colorSettingDivider))
                .sizeResId(R.dimen.d1dp)
                .build());
    }

    private void setUpInfo() {
        setUpValuesArray();
        changePasswordAdapter = new ChangePasswordAdapter(getActivity(), arrCommonViewInfo, recyclerViewChangePass);
        recyclerViewChangePass.setAdapter(changePasswordAdapter);
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvBack = (TextView) toolbar.findViewById(R.id.textBack);
        TextView tvToolBar = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        tvToolBar.setTypeface(fontSFUITextSemiBold);
        tvBack.setTypeface(fontSFUITextRegular);
        tvToolBar.setText(getString(R.string.CH_HEADER));
        tvBack.setText(getString(R.string.P_HEADER));
        tvBack.setOnClickListener(this);
    }

    private void setUpValuesArray() {
        arrCommonViewInfo = new ArrayList<>();
        // The stored user object is kept for its user_id, which the change request needs.
        loggedInUser = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);

        for (String header : arrayHeader) {
            CommonViewInfo commonViewInfo = new CommonViewInfo();
            commonViewInfo.setItem_head(header);
            // Each value starts as an empty string, so the String casts and trim calls in
            // validateData work before anything is typed.
            commonViewInfo.setItem_val("");
            arrCommonViewInfo.add(commonViewInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the back label and the save button get the bounce animation before their action
        // runs.
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
            case R.id.btnSave:
                if (validateData()) {
                    callChangePasswordAPI();
                }
                break;
        }
    }

    private boolean validateData() {
        String currentPass, newPass, repeatNewPass, message = "";

        // Values come from the adapter's list, so they reflect whatever the rows hold at the
        // moment save is pressed.
        currentPass = (String) changePasswordAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.CurrentPassword.getParamIndex()).getItem_val();
        newPass = (String) changePasswordAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.NewPassword.getParamIndex()).getItem_val();
        repeatNewPass = (String) changePasswordAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.RepeatNewPassword.getParamIndex()).getItem_val();


        // The fill-all-info alert appears only when all three fields are blank; if any one has
        // text, the checks below decide instead.
        if (currentPass.trim().length() == 0 && newPass.trim().length() == 0 && repeatNewPass.trim().length() == 0) {
            message = getString(R.string.L_FILL_ALL_INFO);
            AlertPopUP.showAlertCustom(getActivity(), getString(R.string.L_INVALIDATE_DATA_TITLE), message, getString(R.string.ALT_OK), null, true, null);
            return false;
        }

        boolean curPassMatch = ConstantMethod.checkPassword(currentPass, ConstantMethod.getPreference(getActivity(), "k_current_pass"));
        boolean isValidPattern = ConstantMethod.checkPattern(ConstantMethod.PASSWORD_PATTERN, newPass);
        boolean isNewPassMatch = newPass.equals(repeatNewPass);


        // Even when all three checks pass, a new password equal to the current one is refused.
        if (curPassMatch && isValidPattern && isNewPassMatch) {

            if (currentPass.equals(newPass)) {
                message = getString(R.string.CH_NEW_PASS_SAME_AS_CURRENT_PASS);
                AlertPopUP.showAlertCustom(getActivity(), getString(R.string.CH_HEADER), message, getString(R.string.ALT_OK), null, true, null);
                return false;
            }
        } else {
            message = "";
            // Only the first failing check is reported, in the order current password, pattern,
            // match: for example a correct current password with a new value failing
            // PASSWORD_PATTERN shows L_INVALID_PASSWORD even if the repeat also differs.
            if (!curPassMatch)
                message = getString(R.string.CH_VALID_CUR_PASS);
            else if (!isValidPattern)
                message = getString(R.string.L_INVALID_PASSWORD);
            else if (!isNewPassMatch)
                message = getString(R.string.CH_PASS_NOT_MATCH);

            AlertPopUP.showAlertCustom(getActivity(), getString(R.string.L_INVALIDATE_DATA_TITLE), message, getString(R.string.ALT_OK), null, true, null);
            return false;
        }


        return true;
    }

    private void callChangePasswordAPI() {
        // When offline, only the offline alert appears; no loader is shown and no request is made.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            String newPass = (String) changePasswordAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.NewPassword.getParamIndex()).getItem_val();
            RequestObject requestObject = new RequestObject();
            requestObject.setPassword(newPass);
            requestObject.setUser_id(loggedInUser.getUser_id());
            // The name ChangePassword must match the case in onResponse for the reply to be
            // handled.
            webserviceWrapper.addOrCallRequest("ChangePassword", 1, requestObject, ResponseObject.class, ChangePasswordActivity.class.getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }

    }

    @Override
    public void onResponse(String webService, Object resultObj) {
        if (resultObj != null) {
            ResponseObject responseObject = (ResponseObject) resultObj;
            switch (webService) {
                case "ChangePassword":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // The new password is read from the adapter again when the reply
                            // arrives, and its hash becomes the stored current password for later
                            // checks.
                            String newPass = (String) changePasswordAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.NewPassword.getParamIndex()).getItem_val();
                            ConstantMethod.setPreference(getActivity(), ConstantMethod.hashPassword(newPass), "k_current_pass");
                            ConstantMethod.showToast(btnSave, ConstantMethod.validateString(responseObject.getMessage()),
                                    ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            break;
                        case FAILED:
                            String message = ConstantMethod.validateString(responseObject.getMessage());
                            AlertPopUP.showAlertCustom(getActivity(), getString(R.string.CH_PASS_CHANGE_FAIL), message, getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
            }
        }
        // The loader is dismissed for every reply, including a null result or a status with no
        // case here.
        AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String webService, Exception exception, String message) {
        // Errors from the wrapper end here; the loader is closed before the failure alert appears.
        AppProgressLoader.dismiss(getActivity());
        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.CH_PASS_CHANGE_FAIL),
                ConstantMethod.validateString(message), getString(R.string.ALT_OK), null, true, null);
    }

    private Context getActivity() {
        return this;
    }

    /**
     * Maps each field to its position in arrayHeader and so in the adapter's list: 0 is the
     * current password, 1 the new one, 2 the repeat.
     */
    public enum HeaderParamsUpdate {
        CurrentPassword(0),
        NewPassword(1),
        RepeatNewPassword(2);

        private final int paramIndex;

        HeaderParamsUpdate(int paramIndex) {
            this.paramIndex = paramIndex;
        }

        public int getParamIndex() {
            return paramIndex;
        }
    }
}
