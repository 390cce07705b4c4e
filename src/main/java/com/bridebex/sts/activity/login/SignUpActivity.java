/*
 * Runs the sign-up screen. It builds a five-row form in a RecyclerView through SignUpInfoAdapter,
 * and the adapter calls back into validateUsername and validateEmail so the server can check
 * whether each value is available. When the sign-up button is pressed, the fields are validated
 * locally, and a registration request is sent only if the terms checkbox is ticked. Every
 * web-service reply comes back through onResponse or onErrorResponse keyed by request name.
 * Availability replies update the shared availability flags and the row icons. A successful
 * "Register" reply stores session preferences, identifies the user to Mixpanel and opens the
 * tutorial or home screen.
 */
package com.bridebex.sts.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.TutorialScreenActivity;
import com.bridebex.sts.adapter.list_adapter.SignUpInfoAdapter;
import com.bridebex.sts.baseclass.BaseActivityBeforeLogin;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.UserObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements the adapter's RegisterInfoInterface, so username and email entered in the form rows
 * trigger the server checks defined here.
 */
public class SignUpActivity extends BaseActivityBeforeLogin implements View.OnClickListener,
        WebserviceResponse, SignUpInfoAdapter.RegisterInfoInterface {
    RecyclerView recyclerSignUpInfo;
    SignUpInfoAdapter signUpInfoAdapter;
    WebserviceWrapper webserviceWrapper;
    private TextView textTagLine;
    private TextView textAcceptTermAndCondition;
    private TextView textCopyRight;
    private Button btnSignUp;
    /**
     * State of the terms checkbox, flipped on each tap of the terms text; the registration request
     * is sent only while this is true.
     */
    boolean isAccepted = false;
    /**
     * Becomes true only through a SUCCESS reply to "ValidateUserName"; validateData rejects the
     * form while it is false, so the check must finish before sign-up can pass.
     */
    boolean isAvailableUserName = false;
    /**
     * Becomes true only through a SUCCESS reply to "ValidateEmail"; validateData rejects the form
     * while it is false.
     */
    boolean isAvailableEmail = false;
    private Typeface fontOpenSansBold;
    private Typeface fontOpenSansRegular;
    private Typeface fontOpenSansSemiBold;
    private LinearLayout layoutMain, layoutSignUp;
    /**
     * Row labels in display order; this order must match the HeaderParamsSignUp indexes, since
     * every value is read back by those indexes.
     */
    String[] arrayHeader = {"First Name", "Last Name", "Username", "Email", "Create a Password"};
    /**
     * Replaced by a new list in setUpValuesArray; later reads go through
     * signUpInfoAdapter.getArrCommonViewInfo() rather than this field.
     */
    ArrayList<CommonViewInfo> arrCommonViewInfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        isFadeAnim = true;
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transparent status bar with layout drawn behind it
            Window window = getWindow();
            window.setStatusBarColor(0);
            window.getDecorView().setSystemUiVisibility(1280);
        }
        // The typefaces must be loaded before initView, which applies them to the text views and
        // the button.
        fontOpenSansBold = ConstantMethod.setCustomFont(SignUpActivity.this, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(SignUpActivity.this, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(SignUpActivity.this, "OpenSans-Semibold.ttf");
        // Replies to requests made through this wrapper arrive in onResponse and onErrorResponse
        // below; each request is tagged with this class name.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webserviceWrapper != null) {
            // Uses the same class-name tag passed to every addOrCallRequest call in this activity,
            // so all of this screen's requests are targeted.
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }

    private void initView() {
        textCopyRight = (TextView) findViewById(R.id.textCopyRight);
        layoutMain = (LinearLayout) findViewById(R.id.layoutMain);
        layoutSignUp = (LinearLayout) findViewById(R.id.layoutSignUp);
        recyclerSignUpInfo = (RecyclerView) findViewById(R.id.recyclerSignUpInfo);
        textTagLine = (TextView) findViewById(R.id.textTagLine);
        textAcceptTermAndCondition = (TextView) findViewById(R.id.textAcceptTermAndCondition);
        btnSignUp = (Button) findViewById(R.id.btnSignUp);

        textTagLine.setTypeface(fontOpenSansSemiBold);
        textAcceptTermAndCondition.setTypeface(fontOpenSansRegular);
        textCopyRight.setTypeface(fontOpenSansRegular);
        btnSignUp.setTypeface(fontOpenSansBold);
        btnSignUp.setOnClickListener(this);
        textAcceptTermAndCondition.setOnClickListener(this);

        // Both calls use the views looked up above, so they must come after the findViewById
        // lines.
        setUpLayout();
        setUpInfo();
    }

    private void setUpLayout() {
        // UNSPECIFIED specs let the button measure its natural height before layout; that height
        // sets its margins below.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        btnSignUp.measure(widthMeasureSpec, heightMeasureSpec);

        int screenWidth = ConstantMethod.getDeviceWidth(getActivity());

        // Top padding is twice the status bar height, because the content is drawn behind the
        // transparent status bar.
        layoutMain.setPadding(layoutMain.getPaddingLeft(), ConstantMethod.getStatusBarHeight(getActivity()) * 2,
                layoutMain.getPaddingRight(), layoutMain.getPaddingBottom());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnSignUp.getLayoutParams();
        // The width is 64% of the screen with integer division, e.g. 1080 px gives 69120 / 100 =
        // 691 px; the margins are half the measured height, e.g. 96 px gives 48 px above and
        // below.
        params.width = (64 * screenWidth) / 100;
        params.setMargins(0, btnSignUp.getMeasuredHeight() / 2, 0, btnSignUp.getMeasuredHeight() / 2);
        btnSignUp.setLayoutParams(params);

        // Side padding is 6% of the width on each side, e.g. 1080 px gives 6480 / 100 = 64 px.
        layoutSignUp.setPadding((6 * screenWidth) / 100, 0, (6 * screenWidth) / 100, 0);

    }

    private void setUpInfo() {
        Calendar calendar = Calendar.getInstance();
        textCopyRight.setText(getString(R.string.S_COPY_RIGHT_TEXT, String.valueOf(calendar.get(Calendar.YEAR))));

        // Must run before the adapter is built, because setUpValuesArray swaps arrCommonViewInfo
        // for a new list and the adapter must receive that new list.
        setUpValuesArray();
        signUpInfoAdapter = new SignUpInfoAdapter(getActivity(), arrCommonViewInfo, recyclerSignUpInfo);
        recyclerSignUpInfo.setAdapter(signUpInfoAdapter);

        setClickableSpan();
    }

    private void setUpValuesArray() {
        // A fresh list on every call, so repeated calls never add duplicate rows.
        arrCommonViewInfo = new ArrayList<>();

        for (String item_head : arrayHeader) {
            CommonViewInfo commonViewInfo = new CommonViewInfo();
            commonViewInfo.setItem_head(item_head);
            // Values start as empty strings, not null, so the trim and length calls in
            // validateData work on rows the user never touched.
            commonViewInfo.setItem_val("");
            arrCommonViewInfo.add(commonViewInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // The bounce animation plays for both clickable views before the branch on id.
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.textAcceptTermAndCondition:
                // Flips the flag and swaps the left drawable between the checked and unchecked
                // images.
                isAccepted = !isAccepted;
                textAcceptTermAndCondition.setCompoundDrawablesWithIntrinsicBounds(isAccepted ? R.drawable.img_check :
                        R.drawable.img_uncheck, 0, 0, 0);
                break;

            case R.id.btnSignUp:
                // Validation runs before the terms check, so invalid fields raise the validation
                // alert even when the terms are not accepted.
                if (validateData()) {
                    if (isAccepted) {
                        callRegisterAPI();
                    } else {
                        ConstantMethod.showToast(v, "Accept Terms and Condition First!");
                    }
                }

                break;

        }

    }

    /**
     * Reads the five current values from the adapter's list by enum index. It returns true only
     * when both name lengths, the password pattern and both server availability flags pass.
     * Otherwise it shows one alert naming the first failing check.
     */
    private boolean validateData() {
        boolean isError = false;
        String firstName = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.FirstName.getParamIndex()).getItem_val();
        String lastName = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.LastName.getParamIndex()).getItem_val();
        String userName = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.Username.getParamIndex()).getItem_val();
        String email = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.Email.getParamIndex()).getItem_val();
        String password = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.Password.getParamIndex()).getItem_val();

        // The fill-all-info alert appears only when all five fields are blank after trimming; if
        // any field has text, the per-field checks below run instead.
        if (firstName.trim().length() == 0
                && lastName.trim().length() == 0
                && userName.trim().length() == 0
                && email.trim().length() == 0
                && password.trim().length() == 0) {
            isError = true;

            AlertPopUP.showAlertCustom(getActivity(),
                    getString(R.string.L_INVALIDATE_DATA_TITLE),
                    getString(R.string.L_FILL_ALL_INFO),
                    getString(R.string.ALT_OK),
                    null,
                    true, null);
            return !isError;
        }

        // Lengths are counted untrimmed: a first name of "Al" passes, "A" fails, and 21 characters
        // fail; a last name must be 2 to 30 characters.
        boolean isValidFN = firstName.length() >= 2 && firstName.length() <= 20;
        boolean isValidLN = lastName.length() >= 2 && lastName.length() <= 30;

        boolean isvalidPass = ConstantMethod.checkPattern(ConstantMethod.PASSWORD_PATTERN, password);

        // The pattern results for username and email only choose the message below; the pass
        // decision on the next step uses the availability flags.
        boolean isValidUsername = ConstantMethod.checkPattern(ConstantMethod.USERNAME_PATTERN, userName);
        boolean isValidEmail = ConstantMethod.checkPattern(ConstantMethod.EMAIL_ADDRESS_PATTERN, email);

        if (isValidFN && isValidLN && isAvailableUserName && isAvailableEmail && isvalidPass) {
            isError = false;
        } else {
            isError = true;
            String message = "";
            // Picks the first failing check in this order. For example, valid names and a username
            // matching the pattern but not yet confirmed available give L_NOT_AVAILABLE_USERNAME.
            if (!isValidFN)
                message = getString(R.string.L_INVALID_FIRSTNAME);
            else if (!isValidLN)
                message = getString(R.string.L_INVALID_LASTNAME);
            else if (!isValidUsername)
                message = getString(R.string.L_INVALID_USERNAME);
            else if (!isAvailableUserName) {
                message = getString(R.string.L_NOT_AVAILABLE_USERNAME);
            } else if (!isValidEmail) {
                message = getString(R.string.L_INVALID_EMAIL);
            } else if (!isAvailableEmail) {
                message = getString(R.string.L_NOT_AVAILABLE_EMAIL);
            } else if (!isvalidPass) {
                message = getString(R.string.L_INVALID_PASSWORD);
            }

            AlertPopUP.showAlertCustom(getActivity(),
                    getString(R.string.L_INVALIDATE_DATA_TITLE),
                    message,
                    getString(R.string.ALT_OK),
                    null,
                    true, null);
        }

        return !isError;
    }

    @Override
    public void validateUsername(String username) {
        if (ConstantMethod.checkPattern(ConstantMethod.USERNAME_PATTERN, username)) {
            if (ConstantMethod.isConnected(getActivity())) {
                RequestObject requestObject = new RequestObject();
                requestObject.setUsername(username);

                webserviceWrapper.addOrCallRequest("ValidateUserName", 1,
                        requestObject, ResponseObject.class, getClass().getName(),
                        null, WebserviceWrapper.WebserviceCallType.PARALLEL
                );
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        } else {
            isAvailableUserName = false;
            ((EditText) recyclerSignUpInfo
                    .getChildAt(SignUpActivity.HeaderParamsSignUp.Username.getParamIndex())
                    .findViewById(R.id.editField))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_notvalid, 0);
        }

    }

    @Override
    public void validateEmail(String email) {
        if (ConstantMethod.checkPattern(ConstantMethod.EMAIL_ADDRESS_PATTERN, email)) {
            if (ConstantMethod.isConnected(getActivity())) {
                RequestObject requestObject = new RequestObject();
                requestObject.setEmail(email);

                webserviceWrapper.addOrCallRequest("ValidateEmail", 1,
                        requestObject, ResponseObject.class, getClass().getName(),
                        null, WebserviceWrapper.WebserviceCallType.PARALLEL
                );
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        } else {
            isAvailableEmail = false;
            ((EditText) recyclerSignUpInfo
                    .getChildAt(SignUpActivity.HeaderParamsSignUp.Email.getParamIndex())
                    .findViewById(R.id.editField))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_notvalid, 0);
        }
    }

    @Override
    public void onResponse(String requestName, Object response) {
        // Stays empty unless a "Register" reply succeeds; the navigation at the end of this method
        // runs only when it is non-empty.
        String username = "";
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (requestName) {
                case "Register":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // The first user in the returned array is taken as the newly
                            // registered account.
                            UserObject userObject = responseObject.getData().getArrayUsers().get(0);

                            /*save the registered user's session data*/
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                            ConstantMethod.setPreference(getActivity(), userObject.getUser_id(), "k_logged_in_user");
                            // Stores a hash of the password as typed in the form row, not a value
                            // returned by the server.
                            ConstantMethod.setPreference(getActivity(), ConstantMethod.hashPassword((String) signUpInfoAdapter.getArrCommonViewInfo()
                                    .get(HeaderParamsSignUp.Password.getParamIndex()).getItem_val()), "k_current_pass");
                            // An is_new_user value of 1 stores true and anything else stores
                            // false; the check below reads this flag to choose between the
                            // tutorial and home screens.
                            ConstantMethod.setBooleanPreference(getActivity(), ConstantMethod.validateInteger(userObject.getIs_new_user()) ==
                                    1 ? true : false, "k_new_user");

                            username = userObject.getUser_name();

                            MixpanelAPI mixpanel =
                                    MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");

                            // The user id is used both as the Mixpanel distinct id and as the
                            // people-profile id, so events and profile properties join to one
                            // user.
                            mixpanel.identify(userObject.getUser_id());
                            mixpanel.getPeople().identify(userObject.getUser_id());
                            mixpanel.getPeople().set("$email", ConstantMethod.validateString(userObject.getEmail()));
                            mixpanel.getPeople().set("First Name", ConstantMethod.validateString(userObject.getFirst_name()));
                            mixpanel.getPeople().set("Last Name", ConstantMethod.validateString(userObject.getLast_name()));
                            mixpanel.getPeople().set("$name", ConstantMethod.validateString(userObject.getUser_name()));
                            // A new account starts with a follower count of 0.
                            mixpanel.getPeople().set("Follower", 0);

                            ConstantMethod.sendPermissionInfo(getActivity(), mixpanel, userObject);

                            ConstantMethod.sendFavTeamInfo(mixpanel, userObject);

                            // Sends the queued identify calls and profile updates now rather than
                            // waiting for the next automatic send.
                            mixpanel.flush();

                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(),
                                    getString(R.string.ALT_REGISTER_FAIL),
                                    ConstantMethod.validateString(responseObject.getMessage()),
                                    getString(R.string.ALT_OK),
                                    null,
                                    true, null);
                            break;
                    }
                    break;

                case "ValidateEmail":
                    // Any status other than SUCCESS marks the email as unavailable.
                    isAvailableEmail = responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS;
                    RecyclerView.ViewHolder holderEmail = recyclerSignUpInfo
                            .findViewHolderForAdapterPosition(SignUpActivity.HeaderParamsSignUp.Email.getParamIndex());
                    // findViewHolderForAdapterPosition returns null when the row is not currently
                    // bound, for example when scrolled off. In that case the icon is not updated,
                    // but the flag is still stored.
                    if (holderEmail != null) {
                        ((EditText) holderEmail.itemView
                                .findViewById(R.id.editField))
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, !isAvailableEmail ? R.drawable.ico_notvalid :
                                        R.drawable.ico_valid, 0);
                    }
                    break;
                case "ValidateUserName":
                    // Any status other than SUCCESS marks the username as unavailable.
                    isAvailableUserName = responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS;
                    RecyclerView.ViewHolder holderUserName = recyclerSignUpInfo
                            .findViewHolderForAdapterPosition(SignUpActivity.HeaderParamsSignUp.Username.getParamIndex());
                    if (holderUserName != null) {
                        ((EditText) holderUserName.itemView
                                .findViewById(R.id.editField))
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, !isAvailableUserName ? R.drawable.ico_notvalid :
                                        R.drawable.ico_valid, 0);
                    }
                    break;
            }
        }
        // The loader is shown only for "Register" in callRegisterAPI, so only that reply dismisses
        // it, even when the response is null.
        if (requestName.equalsIgnoreCase("Register")) {
            AppProgressLoader.dismiss(getActivity());
        }

        // The new-user flag chooses the tutorial over the home screen; both paths finish this
        // activity so it is closed after the new screen opens.
        if (username != null && username.length() > 0) {
            if (ConstantMethod.getBooleanPreferenceWithDefaultVal(getActivity(), "k_new_user", false)) {
                Intent intentTutorial = new Intent(getActivity(), TutorialScreenActivity.class);
                startActivity(intentTutorial);
                ((SignUpActivity) getActivity()).finish();
            } else {
                navigateToHomeScreen(username);
            }
        }

    }

    @Override
    public void onErrorResponse(String requestName, Exception error, String message) {
        if (requestName.equalsIgnoreCase("Register")) {
            AppProgressLoader.dismiss(getActivity());
        }

        AlertPopUP.showAlertCustom(getActivity(),
                getString(R.string.ALT_REGISTER_FAIL),
                ConstantMethod.validateString(message),
                getString(R.string.ALT_OK),
                null,
                true, null);
    }

    /**
     * Fixed row positions matching the arrayHeader order. They index both the adapter's value list
     * and the RecyclerView positions, so a reorder must update both.
     */
    public enum HeaderParamsSignUp {
        FirstName(0),
        LastName(1),
        Username(2),
        Email(3),
        Password(4);

        private final int paramIndex;

        HeaderParamsSignUp(int position) {
            this.paramIndex = position;
        }

        public int getParamIndex() {
            return this.paramIndex;
        }
    }

    /**
     * When offline, only the offline alert shows and no loader appears. When online, the names and
     * username are trimmed, the email and password are sent as stored, and the device token is
     * read from the "k_device_token" preference.
     */
    private void callRegisterAPI() {
        if (ConstantMethod.isConnected(getActivity())) {
            // This loader stays up until onResponse or onErrorResponse handles the "Register"
            // request and dismisses it.
            AppProgressLoader.showInView(getActivity(), "", true);
            String firstName = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.FirstName.getParamIndex()).getItem_val().toString().trim();
            String lastName = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.LastName.getParamIndex()).getItem_val().toString().trim();
            String userName = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.Username.getParamIndex()).getItem_val().toString().trim();
            String email = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.Email.getParamIndex()).getItem_val();
            String password = signUpInfoAdapter.getArrCommonViewInfo().get(HeaderParamsSignUp.Password.getParamIndex()).getItem_val();

            RequestObject requestObject = new RequestObject();
            requestObject.setFirst_name(firstName);
            requestObject.setLast_name(lastName);
            requestObject.setUsername(userName);
            requestObject.setEmail(email);
            requestObject.setPassword(password);
            requestObject.setDevice_token(ConstantMethod.getPreference(getActivity(), "k_device_token"));
            requestObject.setDevice_type("1");

            webserviceWrapper.addOrCallRequest("Register", 1,
                    requestObject, ResponseObject.class, getClass().getName(),
                    null, WebserviceWrapper.WebserviceCallType.PARALLEL
            );
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    private void navigateToHomeScreen(String username) {
        Intent intentHome = new Intent(getActivity(), HomeActivity.class);
        startActivity(intentHome);
        ((SignUpActivity) getActivity()).finish();
    }

    /**
     * Joins three strings and makes the second and third clickable. For example, if string1 with
     * its added space is 10 characters, string2 is 5 and string3 is 7, the terms span covers [10,
     * 15) and the privacy span covers [15, 22).
     */
    private void setClickableSpan() {
        String string1 = getString(R.string.L_ACCEPT_TERMS_AND_CONDITION1) + " ";
        String string2 = getString(R.string.L_ACCEPT_TERMS_AND_CONDITION2);
        String string3 = getString(R.string.L_ACCEPT_PRIVACY);
        String string = string1 + string2 + string3;
        SpannableString spannableString = new SpannableString(string);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), TermsAndConditionActivity.class);
                // The extra tells TermsAndConditionActivity which document to show; the privacy
                // span below passes PRIVACY_POLICY instead.
                intent.putExtra("bundle_from_view", TermsAndConditionActivity.URL_TYPE.TERMS_AND_CONDITION);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans share the hint colour and an underline, so the two links look alike
                // and stand apart from the plain text.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.colorHintLogin));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan1, string1.length(), string1.length() + string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), TermsAndConditionActivity.class);
                intent.putExtra("bundle_from_view", TermsAndConditionActivity.URL_TYPE.PRIVACY_POLICY);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.colorHintLogin));
                ds.setUnderlineText(true);
            }
        };

        spannableString.setSpan(clickableSpan2, string1.length() + string2.length(),
                string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textAcceptTermAndCondition.setText(spannableString);
        // LinkMovementMethod lets the spans receive touches; the transparent highlight hides the
        // pressed-link background.
        textAcceptTermAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        textAcceptTermAndCondition.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Returns this activity as a Context for the helper calls above; the casts to SignUpActivity
     * before finish() depend on it.
     */
    private Context getActivity() {
        return SignUpActivity.this;
    }
}
