/*
 * Shows a friend's ranking by placing a RankingFragment, built from the "bundle_friend_profile_id"
 * intent extra, into R.id.layoutContainerSubInfo after logging a "Page Viewed" event to mixpanel.
 * Back pops the fragment back stack while it has more than one entry; otherwise it closes the
 * activity with the reverse slide animation.
 */
package com.bridebex.sts.activity.user;

import android.content.Context;
import android.os.Bundle;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.fragment.profile.RankingFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsRankingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_subinfo);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        JSONObject props = new JSONObject();
        try {
            props.put("Page Name", "Friend's Ranking Screen");
            // The event is sent only if building props succeeds; a JSONException skips tracking,
            // but the screen still initialises below.
            mixpanel.track("Page Viewed", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initView();
    }

    private void initView(){
        RankingFragment rankingFragment = RankingFragment.newInstance(getIntent().getStringExtra("bundle_friend_profile_id"));
        ConstantMethod.replaceFragment(getActivity(), rankingFragment, getSupportFragmentManager(), R.id.layoutContainerSubInfo, RankingFragment.class.getName());

    }

    @Override
    public void onBackPressed() {
        // With more than one entry, only the top fragment is popped and the activity stays open;
        // with one or zero entries the activity itself closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else {
            super.onBackPressed();
            // Set after super.onBackPressed so the exit plays the reverse of the entry animation
            // from onCreate.
            overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
        }
    }

    private Context getActivity() {
        return FriendsRankingActivity.this;
    }
}
