package com.bridebex.sts.baseclass;

import android.content.Intent;
import android.os.Bundle;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.ApplicationCrashHandler;
import com.bridebex.sts.helper.menu.SlidingFragmentActivity;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;

import io.realm.Realm;

/**
 * Purpose of this class is to declare instance of the realm api which using for object persistence and data synchronization used throughout every activities class.
 * interact directly with your objects by using code generated from the RealmObject class
 */

public class BaseActivity extends SlidingFragmentActivity {

    public boolean isFadeAnim = false;
    public MixpanelAPI mixpanel;
    /**
     * Opened in onCreate and closed in onDestroy; subclasses may use it only between those two
     * calls.
     */
    public Realm realm;
    WebserviceWrapper webserviceWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();    //to interact directly with your objects by using code
        // Auto refresh lets results read through this instance pick up committed writes; it needs
        // a looper thread, which the main thread is.
        realm.setAutoRefresh(true);
        mixpanel = MixpanelAPI.getInstance(this,"YOUR_MIXPANEL_TOKEN");
        // Replies to this wrapper are ignored, so confirmScoreResult sends its request without
        // handling the answer.
        webserviceWrapper = new WebserviceWrapper(this, new WebserviceResponse() {
            @Override
            public void onResponse(String serviceCode, Object obj) {
            }

            @Override
            public void onErrorResponse(String serviceCode, Exception error, String msgError) {

            }
        });
        ApplicationCrashHandler.installHandler();
    }

    @Override
    protected void onDestroy() {
        // Sends queued analytics events before the activity is torn down.
        mixpanel.flush();
        super.onDestroy();
        // Null only if onCreate did not reach the assignment.
        if (realm != null)
            realm.close();                   //close and released from memory.
    }

    @Override
    public void onBackPressed() {
        // A pending transition applies only right after the activity finishes or starts another,
        // so it follows super.onBackPressed.
        super.onBackPressed();
        if (isFadeAnim)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        else
            overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);

    }

    /**
     * @param webserviceWrapper a connection between the application and a web server via an application integration layer.
     * @param playerId Player Id
     */
    public void callProfileDetailService(WebserviceWrapper webserviceWrapper, String playerId) {
        // Online: fetch the profile under the "ProfileDetail" code with the logged-in user as
        // requester; the caller's wrapper receives the reply.
        if (ConstantMethod.isConnected(BaseActivity.this)) {
            AppProgressLoader.showInView(BaseActivity.this, "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(BaseActivity.this, "k_logged_in_user"));
            requestObject.setProfile_id(playerId);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, BaseActivity.class.getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            // Offline: the user's own profile can still open from the Home profile tab; any other
            // player gets the offline alert. playerId must be non-null.
            if (playerId.equalsIgnoreCase(ConstantMethod.getPreference(BaseActivity.this, "k_logged_in_user"))) {
                Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                // CLEAR_TOP reuses an existing HomeActivity in the stack and removes the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ConstantMethod.alertOffline(BaseActivity.this);
            }
        }
    }

    /**
     * @param sts_id sts_id of the STS Scores
     */
    public void confirmScoreResult(String sts_id) {
        // Offline calls are dropped silently; nothing is queued for later.
        if (ConstantMethod.isConnected(BaseActivity.this)) {
            RequestObject requestObject = new RequestObject();
            requestObject.setSts_id(sts_id);
            webserviceWrapper.addOrCallRequest("ConfirmScoreResult", 1, requestObject, ResponseObject.class, BaseActivity.class.getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }
}
