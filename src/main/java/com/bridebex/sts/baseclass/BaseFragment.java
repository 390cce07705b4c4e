/*
 * Gives fragments shared setup: on creation they pick up the host activity's Mixpanel instance and
 * install the app crash handler, and they can request a player's profile details. That request
 * goes through a caller-supplied web service wrapper, so the response reaches that wrapper's
 * listener rather than this class.
 */
package com.bridebex.sts.baseclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.ApplicationCrashHandler;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;

/**
 * Purpose of this class is to declare common instance of the mix panel api used throughout every fragment class.
 */
public class BaseFragment extends Fragment {

    public MixpanelAPI mixpanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read from the host before super.onCreate; if the host is not a BaseActivity the field
        // stays null.
        if (getActivity() instanceof BaseActivity)
            mixpanel = ((BaseActivity) getActivity()).mixpanel;
        super.onCreate(savedInstanceState);
        ApplicationCrashHandler.installHandler();
    }

    /**
     * @param webserviceWrapper a connection between the application and a web server via an application integration layer webServiceWrapper
     * @param playerId Player Id
     */
    public void callProfileDetailService(WebserviceWrapper webserviceWrapper, String playerId) {
        // When offline, the logged-in user's own profile is opened on the home screen's profile
        // tab instead, and any other player gets an offline alert.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(playerId);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, BaseFragment.class.getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            // playerId must be non-null here because equalsIgnoreCase is called on it; the match
            // ignores case.
            if (playerId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                // CLEAR_TOP closes any activities above an existing HomeActivity instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }

        }
    }
}
