/*
 * Shows one incoming teammate request with the sender's name and round photo, and sends the user's
 * accept or decline choice to the server. The request arrives as a serialized TeamMateObject in
 * the fragment arguments, is read in onCreate and drawn from onViewCreated, after onCreateView has
 * loaded the fonts and created the WebserviceWrapper that initView's click handlers depend on.
 * Server replies come back to this fragment and are routed by call name in onResponse. A handled
 * request is reported to the parent fragment through TeamMateRequestHandle. A profile reply opens
 * the home profile tab, returns to FriendsTeamMatesActivity, or starts FriendProfileActivity.
 */
package com.bridebex.sts.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.activity.user.FriendsTeamMatesActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.CustomTypefaceSpan;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamMateObject;

/**
 * Acts as both the click listener for its own views and the WebserviceResponse that
 * WebserviceWrapper calls back with results.
 */
public class TeamMatesRequestFragment extends BaseFragment implements View.OnClickListener, WebserviceResponse {
    /**
     * Holds the parent fragment, set in onAttach and cleared in onDetach, so every callback checks
     * it for null before use.
     */
    private TeamMateRequestHandle mListener;
    View mainView;
    TeamMateObject teamMateObject;
    private Button btnAccept, btnDecline;
    /**
     * Remembers which button was pressed so onResponse can report the matching action; if both
     * buttons are tapped before a reply, the later tap wins for every reply that follows.
     */
    STSConstant.RequestActionStatus selectedViewAction;
    WebserviceWrapper webserviceWrapper;

    private ImageView imageUser;

    private Typeface fontOpenSansRegular, fontOpenSansLight;
    private TextView textUserName;

    /**
     * requestHandled fires only after the server confirms an accept or decline; updateMainArray
     * fires when a profile opened from here reports a change.
     */
    public interface TeamMateRequestHandle {
        void requestHandled(STSConstant.RequestActionStatus status, TeamMateObject teamMateObject);

        void updateMainArray(STSConstant.PlayerTabs player);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //Check if the parent fragment implements the interface or not
        if (getParentFragment() instanceof TeamMateRequestHandle) {
            mListener = (TeamMateRequestHandle) getParentFragment();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement STSBaseScreenInterface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Cancels queued calls tagged with this class name, the same tag handlePendingRequest
        // uses, so replies stop arriving once the fragment is detached.
        if (webserviceWrapper != null) {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }

    public TeamMatesRequestFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the request under "bundle_teammates", the key onCreate reads back; TeamMateObject
     * travels through the Bundle by Java serialization.
     */
    public static TeamMatesRequestFragment newInstance(TeamMateObject mTeamMateObject) {
        Bundle args = new Bundle();
        args.putSerializable("bundle_teammates", mTeamMateObject);
        TeamMatesRequestFragment fragment = new TeamMatesRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the key is absent teamMateObject stays null, and setUpViewInfo reads it without a
        // check, so newInstance is the path that supplies it.
        if (getArguments() != null && getArguments().containsKey("bundle_teammates")) {
            teamMateObject = (TeamMateObject) getArguments().getSerializable("bundle_teammates");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_teammate_requests, container, false);
        // Fonts are loaded here because initView, called later from onViewCreated, applies them to
        // the name and buttons.
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansLight = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Light.ttf");
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {
        imageUser = (ImageView) mainView.findViewById(R.id.imageUser);

        textUserName = (TextView) mainView.findViewById(R.id.textUserName);

        btnAccept = (Button) mainView.findViewById(R.id.btnAccept);
        btnDecline = (Button) mainView.findViewById(R.id.btnDecline);
        textUserName.setTypeface(fontOpenSansRegular);
        btnAccept.setTypeface(fontOpenSansRegular);
        btnDecline.setTypeface(fontOpenSansRegular);

        btnAccept.setOnClickListener(this);
        btnDecline.setOnClickListener(this);

        imageUser.setOnClickListener(this);

        setUpLayout();
        setUpViewInfo();
    }

    private void setUpLayout() {
        int deviceWidth = ConstantMethod.getDeviceWidth(getActivity());

        // Sizes are whole percentages of screen width with integer division; for a 1080-pixel
        // width the image is 151 pixels square.
        int imageSize = (14 * deviceWidth) / 100;
        // The casts require these views to sit inside a FrameLayout in the layout file, or they
        // throw ClassCastException.
        FrameLayout.LayoutParams paramimageUser = (FrameLayout.LayoutParams) imageUser.getLayoutParams();
        paramimageUser.width = imageSize;
        paramimageUser.height = imageSize;
        imageUser.setLayoutParams(paramimageUser);

        // For a 1080-pixel width: buttonWidth = 25920 / 100 = 259, and buttonHeight = 9065 / 100 =
        // 90.
        int buttonWidth = (24 * deviceWidth) / 100;
        int buttonHeight = (buttonWidth * 35) / 100;

        FrameLayout.LayoutParams paramAccept = (FrameLayout.LayoutParams) btnAccept.getLayoutParams();
        paramAccept.width = buttonWidth;
        paramAccept.height = buttonHeight;
        btnAccept.setLayoutParams(paramAccept);

        FrameLayout.LayoutParams paramDecline = (FrameLayout.LayoutParams) btnDecline.getLayoutParams();
        paramDecline.width = buttonWidth;
        paramDecline.height = buttonHeight;
        btnDecline.setLayoutParams(paramDecline);

        ConstantMethod.setCornerRadius(btnAccept, ContextCompat.getColor(getActivity(), R.color.colorTeamMateAccept));
        ConstantMethod.setCornerRadius(btnDecline, ContextCompat.getColor(getActivity(), R.color.colorTeamMateDecline));
    }

    private void setUpViewInfo() {
        // The trailing newline pushes the prompt onto a second line and counts toward the name's
        // span length in setSpannableTextRanking.
        String nameTitle = getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(teamMateObject.getFirst_name()),
                ConstantMethod.validateString(teamMateObject.getLast_name())) + "\n";
        String title = getString(R.string.T_WANT_TO_BE_TEAMMATE);
        setSpannableTextRanking(nameTitle, title, textUserName);
        // Shows the default profile drawable while loading or on failure, caches the image on
        // disk, and crops it to a circle.
        Glide.with(getActivity()).load(ConstantMethod.validateString(teamMateObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(getActivity()))
                .into(imageUser);
    }

    @Override
    public void onClick(View view) {
        // The bounce animation plays for every click before the action is chosen.
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);

        switch (view.getId()) {
            case R.id.btnAccept:
                selectedViewAction = STSConstant.RequestActionStatus.ACCEPT;
                handlePendingRequest(STSConstant.RequestActionStatus.ACCEPT, teamMateObject);
                break;

            case R.id.btnDecline:
                selectedViewAction = STSConstant.RequestActionStatus.DECLINE;
                handlePendingRequest(STSConstant.RequestActionStatus.DECLINE, teamMateObject);
                break;

            case R.id.imageUser:
                // Tapping the photo asks for the sender's profile; the reply is handled under
                // "ProfileDetail" in onResponse.
                callProfileDetailService(webserviceWrapper,teamMateObject.getUser_id());
                break;
        }
    }
    private void handlePendingRequest(STSConstant.RequestActionStatus status, TeamMateObject mTeamMateObject) {
        // When offline only an alert is shown: no loader appears and no request is queued.
        if (ConstantMethod.isConnected(getActivity())) {
            // The loader stays up until onResponse or onErrorResponse dismisses it.
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setSender_id(mTeamMateObject.getSender_id());
            requestObject.setReceiver_id(mTeamMateObject.getReceiver_id());
            // The status enum's numeric code is sent as a string.
            requestObject.setStatus(String.valueOf(status.getStatus()));
            requestObject.setFriend_status(mTeamMateObject.getFriend_status());
            // "TeamMateRequestAction" is the name onResponse switches on, and the class-name tag
            // is what onDetach cancels by.
            webserviceWrapper.addOrCallRequest("TeamMateRequestAction", 1, requestObject, ResponseObject.class,
                    getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Styles value1 regular at 0.9 size and value2 light at 0.7 size. If value1 is 8 characters
     * and value2 is 20, the spans cover 0–8 and 8–28.
     */
    private void setSpannableTextRanking(String value1, String value2, TextView textView) {

        Spannable spannable_points = new SpannableString(value1 + value2);

        spannable_points.setSpan(
                new CustomTypefaceSpan("", fontOpenSansRegular), 0,
                value1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_points.setSpan(
                new CustomTypefaceSpan("", fontOpenSansLight), value1.length(),
                value1.length() + value2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable_points.setSpan(new RelativeSizeSpan(0.9f), 0, value1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_points.setSpan(new RelativeSizeSpan(0.7f), value1.length(), value1.length() + value2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable_points);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1111 is handled, the code used when starting FriendProfileActivity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1111) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundle_info_update")) {
                    // When the profile screen reports a change, the parent refreshes its following
                    // tab and a local "following_update" broadcast reaches other registered
                    // listeners.
                    if (data.getBooleanExtra("bundle_info_update", false)) {
                        if (mListener != null) {
                            mListener.updateMainArray(STSConstant.PlayerTabs.FOLLOWING);
                        }

                        Intent intentBroadcast = new Intent("following_update");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentBroadcast);
                    }
                }
            }
        }
    }
    @Override
    public void onResponse(String webserviceCall, Object responseData) {
        // Dismissed for every reply, including a null one, so a failed parse never leaves the
        // loader showing.
        AppProgressLoader.dismiss(getActivity());
        if (responseData != null) {
            ResponseObject responseObject = (ResponseObject) responseData;
            switch (webserviceCall) {
                case "ProfileDetail":
                    // Only the first entry of the user list is used; a missing or empty list shows
                    // the generic error.
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        // The profile is the signed-in user's own when its id matches the stored
                        // "k_logged_in_user" preference, ignoring case. In that case the fresh
                        // user object is cached and HomeActivity opens on the profile tab with
                        // CLEAR_TOP, so an existing HomeActivity instance is brought forward.
                        if (responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0), ("k_user_obj"));
                            Intent myProfile = new Intent(getActivity(), HomeActivity.class);
                            myProfile.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                            myProfile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(myProfile);
                        } else {
                            // Inside FriendsTeamMatesActivity the user is handed back through its
                            // field before going back. Elsewhere FriendProfileActivity is started
                            // for result 1111, which onActivityResult handles.
                            if (getActivity() instanceof FriendsTeamMatesActivity) {
                                ((FriendsTeamMatesActivity)getActivity()).userObject = responseObject.getData().getArrayUserDetails().get(0);
                                getActivity().onBackPressed();
                            } else {
                                Intent intentProfile = new Intent(getActivity(), FriendProfileActivity.class);
                                intentProfile.putExtra("bundle_user", responseObject.getData().getArrayUserDetails().get(0));
                                startActivityForResult(intentProfile, 1111);
                            }
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
                case "TeamMateRequestAction":
                    // Only a SUCCESS status tells the parent, passing the action saved at click
                    // time; any other status shows the generic error and leaves the request in
                    // place.
                    if (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                        if (mListener != null) {
                            mListener.requestHandled(selectedViewAction, teamMateObject);
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(String webserviceCall, Exception error, String message) {
        AppProgressLoader.dismiss(getActivity());
        // The wrapper's message is shown as-is, and selectedViewAction is left unchanged.
        AlertPopUP.showAlertCustom(getActivity(), null, message, getString(R.string.ALT_OK), null, true, null);
    }
}
