/*
 * Login screen that checks the typed username or email and password, sends them to the "Login" web
 * service, and opens the tutorial or home screen on success. onCreate loads fonts and creates the
 * WebserviceWrapper before initView, because initView and the helpers it calls use both. Clicks go
 * through onClick, which either validates and calls the API, toggles UI state, or asks for a
 * password-reset email. Results come back through onResponse or onErrorResponse, matched by the
 * request id strings "Login" and "ForgotPassword". Every request is tagged with the class name so
 * onDestroy can cancel it.
 */
package com.bridebex.sts.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.TutorialScreenActivity;
import com.bridebex.sts.baseclass.BaseActivityBeforeLogin;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.AsteriskPasswordTransformationMethod;
import com.bridebex.sts.helper.CustomTypefaceSpan;
import com.bridebex.sts.helper.Debug;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.UserObject;

import java.util.Calendar;

/**
 * Activity that is both the click listener for its own views and the callback target of
 * webserviceWrapper, so all request results arrive in onResponse/onErrorResponse here.
 */
public class LoginActivity extends BaseActivityBeforeLogin implements
        View.OnClickListener, WebserviceResponse {

    WebserviceWrapper webserviceWrapper;
    private LinearLayout layoutMain, layoutLogin;
    private TextView textTagLine, textSignUp, textRememberMe, textForgot, textCopyRight;
    private EditText editUserName, editPassword;
    private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;
    private Button btnLogin;
    private ImageView imgPassVisibility;
    /**
     * isRemember starts true, is flipped by the remember-me row and is saved only on a successful
     * login; isPassShow tracks whether the password is shown as plain text.
     */
    boolean isRemember = true, isPassShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        // With the transparent status bar and LAYOUT_FULLSCREEN, content draws under the status
        // bar; setUpLayout pads layoutMain to compensate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // These must be loaded before initView, which applies them and builds the sign-up span
        // from them.
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Semibold.ttf");
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag (class name) passed to addOrCallRequest, so pending
        // Login/ForgotPassword calls for this screen are dropped once it is destroyed.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    private void initView() {
        // The token is saved under "k_device_token" here and read back in callLoginAPI; whatever
        // getToken returns at this moment is what the server receives.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Debug.i("tag", "Firebase InstanceID token: " + refreshedToken);
        ConstantMethod.setPreference(LoginActivity.this, refreshedToken, "k_device_token");
        layoutMain = (LinearLayout) findViewById(R.id.layoutMain);
        layoutLogin = (LinearLayout) findViewById(R.id.layoutLogin);
        textTagLine = (TextView) findViewById(R.id.textTagLine);
        textSignUp = (TextView) findViewById(R.id.textSignUp);
        textRememberMe = (TextView) findViewById(R.id.textRememberMe);
        textForgot = (TextView) findViewById(R.id.textForgot);
        textCopyRight = (TextView) findViewById(R.id.textCopyRight);
        editUserName = (EditText) findViewById(R.id.editUserName);
        editPassword = (EditText) findViewById(R.id.editPassword);
        imgPassVisibility = (ImageView) findViewById(R.id.imgPassVisibility);
        btnLogin = (Button) findViewById(R.id.btnLogin);


        textTagLine.setTypeface(fontOpenSansSemiBold);
        textRememberMe.setTypeface(fontOpenSansRegular);
        textForgot.setTypeface(fontOpenSansRegular);
        editUserName.setTypeface(fontOpenSansRegular);
        editPassword.setTypeface(fontOpenSansRegular);
        textCopyRight.setTypeface(fontOpenSansRegular);
        btnLogin.setTypeface(fontOpenSansBold);

        btnLogin.setOnClickListener(this);
        textRememberMe.setOnClickListener(this);
        textForgot.setOnClickListener(this);
        textSignUp.setOnClickListener(this);
        imgPassVisibility.setOnClickListener(this);

        // Both calls depend on the views and fonts set above.
        setUpLayout();
        setUpInfo();

    }

    private void setUpLayout() {
        // Measuring with UNSPECIFIED specs gives the button its natural height before any layout
        // pass; without it getMeasuredHeight would still be 0 and the margins below would
        // collapse.
        int specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        btnLogin.measure(specW, specH);

        // Sizes scale with screen width: on a 1080 px wide device, padding is 1080*6/100 = 64 and
        // the button width is 1080*64/100 = 691 (integer division drops the fraction).
        int padding = ConstantMethod.getDeviceWidth(getActivity()) * 6 / 100;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnLogin.getLayoutParams();
        lp.width = ConstantMethod.getDeviceWidth(getActivity()) * 64 / 100;
        // Top and bottom margins are each half the button's measured height, and the sign-up text
        // gets the same bottom padding, keeping spacing proportional to the button.
        lp.setMargins(0, btnLogin.getMeasuredHeight() / 2, 0, btnLogin.getMeasuredHeight() / 2);
        btnLogin.setLayoutParams(lp);
        textSignUp.setPadding(0, 0, 0, btnLogin.getMeasuredHeight() / 2);

        // Twice the status bar height pushes content clear of the status bar area that the window
        // now draws under.
        layoutMain.setPadding(layoutMain.getPaddingLeft(), ConstantMethod.getStatusBarHeight(getActivity()) * 2,
                layoutMain.getPaddingRight(), layoutMain.getPaddingBottom());
        layoutLogin.setPadding(padding, 0, padding, 0);

        // Reject input that starts with whitespace
        InputFilter[] editFilters = new InputFilter[1];
        editFilters[0] = new InputFilter() {
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                // The filter sees each inserted chunk, not the whole field, so a single typed
                // space is dropped wherever it is typed, and pasted text that begins with
                // whitespace is rejected entirely.
                if (src.length() > 0 && Character.isWhitespace(src.charAt(0)))
                    return "";
                else
                    return src;
            }
        };

        editUserName.setFilters(editFilters);
        editPassword.setFilters(editFilters);


        // Password starts masked; onClick swaps this method with null to show or hide it.
        editPassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        editPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The show/hide icon is only visible while the password field has text.
                imgPassVisibility.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

    }

    private void setUpInfo() {
        Calendar now = Calendar.getInstance();
        textCopyRight.setText(getString(R.string.S_COPY_RIGHT_TEXT, String.valueOf(now.get(Calendar.YEAR))));

        setSpannableText(getString(R.string.L_NO_ACCOUNT_TEXT) + " ", getString(R.string.L_SIGN_UP_TEXT), textSignUp);

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // If the password is currently visible, it is re-masked and the flag reset before
                // validating, so the screen never leaves with the password shown.
                if(isPassShow){
                    imgPassVisibility.setImageResource(R.drawable.ico_pass_visible);
                    editPassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    isPassShow = !isPassShow;
                }
                ConstantMethod.animateBounceViewOnClick(getActivity(), view);
                // The request is sent only when validateData passes; validateData shows its own
                // alert otherwise.
                if (validateData())
                    callLoginAPI();
                break;
            case R.id.imgPassVisibility:
                isPassShow = !isPassShow;
                imgPassVisibility.setImageResource(isPassShow ? R.drawable.ico_pass_invisible : R.drawable.ico_pass_visible);
                editPassword.setTransformationMethod(isPassShow ? null : new AsteriskPasswordTransformationMethod());
                break;
            case R.id.textForgot:
                ConstantMethod.animateBounceViewOnClick(getActivity(), view);

                // The reset dialog needs at least four non-space characters in the username field;
                // for example "abc" shows the invalid-username toast instead.
                if (editUserName.getText().toString().trim().length() > 3) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConstantMethod.animateBounceViewOnClick(getActivity(), v);
                            // The dialog tags its buttons with DialogInterface constants; only the
                            // positive button sends the request, and either button closes the
                            // dialog.
                            if ((Integer) v.getTag() == DialogInterface.BUTTON_POSITIVE) {
                                callForgotPassAPI();
                            }
                            AlertPopUP.dismissDialog();
                        }
                    };
                    AlertPopUP.showAlertCustom(getActivity(), getString(R.string.L_RESTORE_PASS_TITLE),
                            getString(R.string.L_RESTORE_PASS_MSG, editUserName.getText().toString().trim()),
                            getString(R.string.ALT_SEND), getString(R.string.ALT_CANCEL), false, onClickListener);
                } else {
                    ConstantMethod.showToast(view, getString(R.string.L_INVALID_USERNAME));
                }
                break;
            case R.id.textRememberMe:
                ConstantMethod.animateBounceViewOnClick(getActivity(), view);
                // Only the local flag and the checkbox icon change here; the choice is stored
                // under "k_remember_me" only after a successful login.
                isRemember = !isRemember;
                textRememberMe.setCompoundDrawablesWithIntrinsicBounds(
                        isRemember ? R.drawable.img_check : R.drawable.img_uncheck,
                        0, 0, 0);
                break;
            case R.id.textSignUp:
                Intent intent = new Intent(getActivity(), SignUpActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds one string from two parts with split styling: if textFont1 has length 10 and
     * textFont2 length 7, range [0,10) gets the regular font and hint color, and [10,17) gets the
     * bold font and white.
     */
    private void setSpannableText(String textFont1, String textFont2, TextView textView) {
        Spannable spannable = new SpannableString(textFont1 + textFont2);
        spannable.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), 0, textFont1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", fontOpenSansBold), textFont1.length(), (textFont1.length() + textFont2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorHintLogin)), 0, textFont1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), textFont1.length(), (textFont1.length() + textFont2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    private boolean validateData() {
        // The fill-all-info alert appears only when both fields are blank; if just one is blank,
        // the pattern checks below decide the message.
        if (editUserName.getText().toString().trim().length() == 0 &&
                editPassword.getText().toString().trim().length() == 0) {
            AlertPopUP.showAlertCustom(getActivity(), getString(R.string.L_INVALIDATE_DATA_TITLE),
                    getString(R.string.L_FILL_ALL_INFO), getString(R.string.ALT_OK), null, true, null);
            return false;
        } else if ((ConstantMethod.checkPattern(ConstantMethod.USERNAME_PATTERN, editUserName.getText().toString()) ||
                ConstantMethod.checkPattern(ConstantMethod.EMAIL_ADDRESS_PATTERN, editUserName.getText().toString())) &&
                        ConstantMethod.checkPattern(ConstantMethod.PASSWORD_PATTERN, editPassword.getText().toString())) {
            return true;
        } else {
            // The username message wins when the id fails both patterns; otherwise the id was
            // fine, so the password must be the failing field.
            String strMsg = (!ConstantMethod.checkPattern(
                    ConstantMethod.USERNAME_PATTERN, editUserName.getText().toString())
                    && !ConstantMethod.checkPattern(
                    ConstantMethod.EMAIL_ADDRESS_PATTERN, editUserName.getText().toString()))
                    ? getString(R.string.L_INVALID_USERNAME_OR_EMAIL)
                    : getString(R.string.L_INVALID_PASSWORD);
            AlertPopUP.showAlertCustom(getActivity(), getString(R.string.L_INVALIDATE_DATA_TITLE),
                    strMsg, getString(R.string.ALT_OK), null, true, null);
            return false;
        }
    }

    private void callLoginAPI() {
        if (ConstantMethod.isConnected(getActivity())) {
            // The loader is dismissed in onResponse or onErrorResponse, so each path that reaches
            // the server must end in one of them.
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject object = new RequestObject();
            // Fields are sent as typed, without trimming; the device token is the one saved in
            // initView.
            object.setLogin_id(editUserName.getText().toString());
            object.setPassword(editPassword.getText().toString());
            object.setDevice_token(ConstantMethod.getPreference(LoginActivity.this, "k_device_token"));
            object.setDevice_type("1");
            // The "Login" id here is the key onResponse switches on.
            webserviceWrapper.addOrCallRequest("Login", 1, object, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());

        }
    }

    private void callForgotPassAPI() {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject object = new RequestObject();
            // The username field is sent as the email for a reset, whether it holds a username or
            // an email address.
            object.setEmail(editUserName.getText().toString());
            webserviceWrapper.addOrCallRequest("ForgotPassword", 1, object, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    private void navigateToHomeScreen(String username) {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        ((LoginActivity) getActivity()).finish();
    }

    @Override
    public void onResponse(String requestId, Object response) {
        // Stays empty unless a successful login returns at least one user; only a non-empty value
        // triggers navigation after the loader is dismissed.
        String user_name = "";
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;

            switch (requestId) {
                case "Login":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // A SUCCESS status with no user list is treated the same as FAILED and
                            // shows the invalid-credentials alert.
                            if (responseObject.getData() != null && responseObject.getData().getArrayUsers() != null && responseObject.getData().getArrayUsers().size() > 0) {
                                // Only the first user in the list is used; its object, id, a hash
                                // of the entered password, the remember-me choice and the new-user
                                // flag are stored before navigation reads them.
                                UserObject userObject = responseObject.getData().getArrayUsers().get(0);
                                ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                                ConstantMethod.setPreference(getActivity(), userObject.getUser_id(), "k_logged_in_user");
                                ConstantMethod.setPreference(getActivity(), ConstantMethod.hashPassword(editPassword.getText().toString()), "k_current_pass");
                                ConstantMethod.setBooleanPreference(getActivity(), isRemember, "k_remember_me");
                                // k_new_user is true only when is_new_user validates to exactly 1;
                                // it is read back a few lines below to choose the tutorial over
                                // home.
                                ConstantMethod.setBooleanPreference(getActivity(), ConstantMethod.validateInteger(userObject.getIs_new_user()) == 1, "k_new_user");
                                user_name = userObject.getUser_name();

                                // Mixpanel user profile
                                MixpanelAPI mixpanel = MixpanelAPI.getInstance(LoginActivity.this, "YOUR_MIXPANEL_TOKEN");
                                // Both the event identity and the people profile are set to the
                                // user id before profile properties are written.
                                mixpanel.identify(userObject.getUser_id());
                                mixpanel.getPeople().identify(userObject.getUser_id());
                                mixpanel.getPeople().set("$email", ConstantMethod.validateString(userObject.getEmail()));
                                mixpanel.getPeople().set("First Name", ConstantMethod.validateString(userObject.getFirst_name()));
                                mixpanel.getPeople().set("Last Name", ConstantMethod.validateString(userObject.getLast_name()));
                                mixpanel.getPeople().set("$name", ConstantMethod.validateString(userObject.getUser_name()));
                                mixpanel.getPeople().set("Follower", ConstantMethod.validateLong(userObject.getFollower_count()));

                                ConstantMethod.sendPermissionInfo(getActivity(), mixpanel, userObject);
                                ConstantMethod.sendFavTeamInfo(mixpanel, userObject);

                                // Sends queued profile updates now, before this activity may
                                // finish below.
                                mixpanel.flush();
                            } else {
                                AlertPopUP.showAlertCustom(getActivity(), getString(R.string.ALT_LOGIN_FAIL),
                                        getString(R.string.ALT_INVALID_USERNAME_PASS), getString(R.string.ALT_OK), null, true, null);
                            }
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), getString(R.string.ALT_LOGIN_FAIL),
                                    getString(R.string.ALT_INVALID_USERNAME_PASS), getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
                // Whatever message the server returns is shown as-is, whether the reset succeeded
                // or not.
                case "ForgotPassword":
                    AlertPopUP.showAlertCustom(getActivity(), getString(R.string.app_name),
                            ConstantMethod.validateString(responseObject.getMessage()), getString(R.string.ALT_OK), null, true, null);
                    break;
            }
        }

        // Runs for every response, including null ones and status values not handled above, so the
        // loader never stays on screen.
        AppProgressLoader.dismiss(LoginActivity.this);

        // A successful login whose user_name is null or empty stores the preferences but does not
        // leave this screen.
        if (user_name != null && user_name.length() > 0) {
            if (ConstantMethod.getBooleanPreferenceWithDefaultVal(getActivity(), "k_new_user", false)) {
                Intent intent = new Intent(getActivity(), TutorialScreenActivity.class);
                startActivity(intent);
                ((LoginActivity) getActivity()).finish();
            } else {
                navigateToHomeScreen(user_name);
            }
        }

    }

    @Override
    public void onErrorResponse(String requestId, Exception error, String errorMessage) {
        // Any failed request, login or reset, ends here with the loader dismissed and the error
        // text shown.
        AppProgressLoader.dismiss(LoginActivity.this);
        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.app_name),
                ConstantMethod.validateString(errorMessage), getString(R.string.ALT_OK), null, true, null);
    }

    /**
     * Returns this activity as a Context so the helper calls above read uniformly; the casts to
     * LoginActivity elsewhere rely on this.
     */
    private Context getActivity() {
        return this;
    }
}
