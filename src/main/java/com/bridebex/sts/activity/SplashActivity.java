/*
 * Splash screen that styles its text, starts a Branch session and copies any deep-link identifier
 * into its own Intent before choosing the next screen. Only once the Branch callback runs does
 * setUpNavigation pick login or home from saved remember-me and user preferences. For a logged-in
 * user it marks stored pending posts as failed, reports the launch to Mixpanel, and forwards
 * notification extras or switches new users to the tutorial. The chosen screen starts 5 seconds
 * later and the splash finishes.
 */
package com.bridebex.sts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.login.LoginActivity;
import com.bridebex.sts.activity.user.TutorialScreenActivity;
import com.bridebex.sts.baseclass.BaseActivityBeforeLogin;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.ws.model.PendingFeedObject;
import com.bridebex.sts.ws.model.UserObject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivityBeforeLogin {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void initView() {

        TextView txtTagLine = (TextView) findViewById(R.id.textTagLine);
        txtTagLine.setTypeface(ConstantMethod.setCustomFont(this, "OpenSans-Semibold.ttf"));
        TextView txtSplash = (TextView) findViewById(R.id.textSplash);
        txtSplash.setTypeface(ConstantMethod.setCustomFont(this, "OpenSans-Regular.ttf"));
        // Padding is derived from screen height with integer division: for 1920 pixels, y is 9600,
        // z is 96 (5% of height) and p is 48, giving 48 on the sides and 96 at the bottom.
        int x = ConstantMethod.getDeviceHeight(this.getActivity());
        int y = (x * 5);
        int z = y / 100;
        int p = z / 2;
        txtSplash.setPadding(p, 0, p, z);

        // Relies on the Branch auto instance created in MyApplication.onCreate.
        Branch branch = Branch.getInstance();

        // Branch init
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                // On an error or missing params no extras are added, but navigation still proceeds
                // below.
                if (error == null && referringParams != null) {

                    String id = "";
                    int type = 0;

                    try {
                        // Keys are checked in this order, so if a link carries several, only the
                        // first match is used.
                        if (referringParams.has("URL_id")) {
                            type = STSConstant.NotificationType.NOTIFICATION_RSS.getStatus();
                            id = referringParams.getString("URL_id");
                        } else if (referringParams.has("livesport_id")) {
                            type = STSConstant.NotificationType.NOTIFICATION_LIVESPORT_FAV_TEAM.getStatus();
                            id = referringParams.getString("livesport_id");
                        } else if (referringParams.has("sts_id")) {
                            type = STSConstant.NotificationType.NOTIFICATION_CREATE_STS.getStatus();
                            id = referringParams.getString("sts_id");
                        } else if (referringParams.has("feed_id")) {
                            type = STSConstant.NotificationType.NOTIFICATION_NEWS_FEED_ADD_POST.getStatus();
                            id = referringParams.getString("feed_id");
                        }
                        // Extras are written only when a key matched and its status value is above
                        // zero; otherwise type stays 0.
                        if (type > 0) {
                            // Writing into this activity's own Intent lets setUpNavigation treat
                            // deep-link data the same way as extras from a notification.
                            getIntent().putExtra("bundle_notification_type", String.valueOf(type));
                            getIntent().putExtra("bundle_notification_type_id", id);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                // Navigation is triggered from the callback, so it waits for Branch to finish,
                // whether it succeeded or not.
                setUpNavigation();
            }
        }, this.getIntent().getData(), this);


    }

    private void setUpNavigation() {
        /**
         * navigate to login activity or home activity according to user status of past.
         */
        boolean isGoToLogin = false;

        // Home is chosen only when remember-me is true and a logged-in user name is stored; any
        // other case goes to login.
        if (ConstantMethod.getBooleanPreferenceWithDefaultVal(this.getActivity(), "k_remember_me", false)
                && ConstantMethod.getPreference(this.getActivity(), "k_logged_in_user").length() != 0) {
            isGoToLogin = false;
        } else {
            isGoToLogin = true;
        }


        if (!isGoToLogin) {
            // All stored pending posts get the FAILED status in a single transaction, so none
            // keeps its earlier status across an app restart.
            RealmResults<PendingFeedObject> postArray = realm.where(PendingFeedObject.class).findAll();
            realm.beginTransaction();
            for (int i = 0; i < postArray.size(); i++) {
                PendingFeedObject obj = postArray.get(i);
                obj.setPost_status(STSConstant.PendingPostStatus.FAILED.getStatus());
            }
            realm.commitTransaction();
        }





        // Final so the delayed Runnable can capture it.
        final Intent intent;

        if (isGoToLogin)
            intent = new Intent(this, LoginActivity.class);
        else
            intent = new Intent(this, HomeActivity.class);

        if (!isGoToLogin) {

            // sending data to Mixpannel
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");

            // used for track event of perticular user
            mixpanel.identify(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));

            // used for set People properties.
            mixpanel.getPeople().identify(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));

            // Sends permission info together with the user object saved as JSON under k_user_obj.
            ConstantMethod.sendPermissionInfo(getActivity(), mixpanel, (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class));


            JSONObject mixpanelProperty = new JSONObject();
            try {
                // Measures milliseconds since MyApplication's static start time was set, up to
                // this point; the 5-second delay comes later and is not included.
                mixpanelProperty.put("Launch Time", System.currentTimeMillis() - MyApplication.APP_START_TIME);
                //when user launched the application
                mixpanel.track("App Launch",mixpanelProperty);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // flush the data to server
            mixpanel.flush();

            /**
             * Open application for notification
             */
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_notification_type")) {
                intent.putExtra("bundle_notification_type", getIntent().getStringExtra("bundle_notification_type"));
                intent.putExtra("bundle_notification_type_id", getIntent().getStringExtra("bundle_notification_type_id"));
                // feed_type exists only on notification intents; the Branch path never sets it, so
                // it is forwarded as null there.
                intent.putExtra("feed_type", getIntent().getStringExtra("feed_type"));

            } else if (ConstantMethod.validateBooelan("k_new_user")) {
                // Reached only without notification extras, so a notification open takes
                // precedence over the tutorial.
                intent.setClass(SplashActivity.this, TutorialScreenActivity.class);
            }
        }

        // The next screen starts after 5000 ms, and finish removes the splash from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(intent);

                SplashActivity.this.finish();

            }
        }, 5000);

    }


    /**
     * Returns the activity itself for helpers that take a Context.
     */
    private Context getActivity() {
        return this;
    }
}
