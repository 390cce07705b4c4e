/*
 * Shows a friend's team mates by placing a PlayersBaseFragment, built from the
 * "bundle_friend_profile_id" and serializable "bundle_user" intent extras, into
 * R.id.layoutContainerSubInfo. The public fields isUpdateMainView and userObject are never set in
 * this class and are open for outside code to set while the screen is open. On leaving,
 * onBackPressed copies them into a RESULT_OK intent, so the caller can tell whether to refresh and
 * can receive the updated user. Back pops nested fragments first while the back stack holds more
 * than one entry.
 */
package com.bridebex.sts.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.fragment.profile.PlayersBaseFragment;
import com.bridebex.sts.ws.model.UserObject;

public class FriendsTeamMatesActivity extends BaseActivity {

    /**
     * Returned to the caller as "bundle_info_update"; it stays false unless other code sets it.
     */
    public boolean isUpdateMainView=false;
    /**
     * When non-null, it is returned as "bundle_user" together with the update flag; when null,
     * that extra is left out.
     */
    public UserObject userObject=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_subinfo);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        initView();
    }

    private void initView(){
        PlayersBaseFragment fragment = PlayersBaseFragment.newInstance(
                getIntent().getStringExtra("bundle_friend_profile_id"),
                (UserObject) getIntent().getExtras().getSerializable("bundle_user"));
        ConstantMethod.replaceFragment(getActivity(), fragment, getSupportFragmentManager(), R.id.layoutContainerSubInfo, PlayersBaseFragment.class.getName());

    }

    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else if (userObject != null){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("bundle_info_update",isUpdateMainView);
            returnIntent.putExtra("bundle_user",userObject );
            // Both closing branches report RESULT_OK. They differ only in whether "bundle_user" is
            // attached.
            setResult(RESULT_OK,returnIntent);
            finish();
            overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
        }
        else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("bundle_info_update",isUpdateMainView);
            setResult(RESULT_OK,returnIntent);
            finish();
            overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Context getActivity() {
        return FriendsTeamMatesActivity.this;
    }
}
