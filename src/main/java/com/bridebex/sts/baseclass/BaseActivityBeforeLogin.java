package com.bridebex.sts.baseclass;

import android.os.Bundle;

import com.bridebex.sts.R;
import com.bridebex.sts.helper.menu.SlidingFragmentActivity;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;

import io.realm.Realm;

/**
 * Purpose of this class is to declare common instance of the realm api which using for object persistence and data synchronization used throughout every activities class.
 */
public class BaseActivityBeforeLogin extends SlidingFragmentActivity {

    /**
     * True picks the fade pair on back, otherwise the slide pair.
     */
    public boolean isFadeAnim = false;

    public Realm realm;
    WebserviceWrapper webserviceWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();           // to interact directly with your objects by using code
        // Same Realm lifecycle as BaseActivity: opened here, closed in onDestroy, and auto refresh
        // works only on a looper thread.
        realm.setAutoRefresh(true);
        webserviceWrapper = new WebserviceWrapper(this, new WebserviceResponse() {
            @Override
            public void onResponse(String serviceCode, Object obj) {

            }

            @Override
            public void onErrorResponse(String serviceCode, Exception error, String msgError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null)
            realm.close();          //close and released from memory.
    }

    @Override
    public void onBackPressed() {
        // Set after super.onBackPressed because a pending transition applies only right after the
        // activity finishes.
        super.onBackPressed();
        if (isFadeAnim)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        else
            overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);

    }
}
