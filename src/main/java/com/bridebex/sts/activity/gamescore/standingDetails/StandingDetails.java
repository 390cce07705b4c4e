/*
 * Hosts the standings screen. onCreate copies the sport and conference names from the launching
 * Intent into static fields, reads the Conference or Division extra according to the sport, and on
 * first creation adds a StandingDetailFragment built from them. The toolbar shows the conference
 * name, an icon picked from the sport, and a back label that calls onBackPressed.
 */
package com.bridebex.sts.activity.gamescore.standingDetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;

/**
 * Display All Standing Information
 */
public class StandingDetails extends BaseActivity implements View.OnClickListener {

    private StandingDetailFragment standingDetailFragment;
    private TextView back;
    private TextView title;
    private ImageView sportsIcon;
    private Typeface fontOpenSansBold;
    private Typeface fontOpenSansRegular;
    private Typeface fontOpenSansSemiBold;
    private Conference conference;
    private Division divisions;
    /**
     * These statics are read directly by StandingDetailFragment.onCreate. They must be set before
     * super.onCreate, which restores that fragment when the activity is recreated.
     */
    public static String sportsName, conferenceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            sportsName = getIntent().getStringExtra("SPORTS_NAME");
            conferenceName = getIntent().getStringExtra("CONFERENCE_NAME");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standing_details);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(this, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(this, "OpenSans-Semibold.ttf");
        // Depends on sportsName having been read above; the extra is chosen by sport, so only one
        // of conference and divisions is set and the other stays null.
        getIntentData();
        // On recreation the fragment manager restores the earlier fragment from its saved
        // arguments, so a new one is added only when there is no saved state; in that case
        // standingDetailFragment stays null.
        if (savedInstanceState == null) {
            standingDetailFragment = StandingDetailFragment.newInstance(conference, divisions, sportsName);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in activity_container before adding this one.
            transaction.replace(R.id.activity_container, standingDetailFragment);
            transaction.commit();
        }
        initView();
    }

    private void initView() {
        back = (TextView) findViewById(R.id.textBack);
        title = (TextView) findViewById(R.id.toolbarTitle);
        sportsIcon = (ImageView) findViewById(R.id.image_sports_icons);
        setupViews();
    }

    private void setupViews() {
        title.setText(String.valueOf(conferenceName));
        back.setOnClickListener(this);
        setSportsIcon();
    }

    private void setSportsIcon() {
        sportsIcon.setVisibility(View.VISIBLE);
        // The match ignores case: both college basketball sports get the basketball icon, while
        // NCAAHockey, NHL and any other sport get the hockey icon.
        if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            sportsIcon.setImageResource(R.drawable.icon_basket_ball);
        } else {
            sportsIcon.setImageResource(R.drawable.icon_hockey_ball);
        }
    }

    public void getIntentData() {
        if (getIntent() != null) {
            // Only the college sports read "CONFERENCE_LIST", and only NHL reads "DIVISION_LIST".
            if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) || sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                conference = (Conference) getIntent().getSerializableExtra("CONFERENCE_LIST");
            } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                divisions = (Division) getIntent().getSerializableExtra("DIVISION_LIST");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back label is handled; clicks from any other view id do nothing.
        switch (v.getId()) {

            case R.id.textBack:
                onBackPressed();
                break;
        }
    }
}
