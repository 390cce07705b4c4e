/*
 * Shows the media items of one feed post in a full-screen swipeable pager. The post is picked by
 * the feed id and type passed in the starting intent, and the pager opens at the index that intent
 * gives. The media is queried from the Realm instance the base class supplies and copied into a
 * list for the pager adapter. The toolbar title shows the current page number and the total, and
 * scrolling broadcasts the page index locally to any listening receivers.
 */
package com.bridebex.sts.activity.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.viewpager_adapter.FullScreenPagerAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.MediaObject;

import io.realm.RealmResults;

import java.util.ArrayList;

public class FullScreenImageActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPagerImages;
    private TextView toolbarTitle;

    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;

    public int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);
        isFadeAnim = true;
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The fonts are loaded before initView because setUpToolBar applies the semibold font to
        // the title.
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");

        initView();
    }

    /*------------------------------Initialization of Content View With ID----------------------*/
    private void initView() {
        // The toolbar must be set up first, since setUpViewInfo writes into toolbarTitle.
        setUpToolBar();
        viewPagerImages = (ViewPager) findViewById(R.id.viewPagerImages);
        setUpViewInfo();
    }

    /*------------------------------Initialization of Content View With ID End----------------------*/

    /*------------------------------Additional Method Declare-----------------------------------------*/

    /**
     * This method set up header of full screen image page
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView imageBack = (ImageView) toolbar.findViewById(R.id.imageBack);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        // Tints the back arrow white with SRC_IN, which keeps the icon's shape and replaces its
        // colour.
        imageBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        imageBack.setOnClickListener(this);
    }


    /**
     * This method set up image pager and page counter title
     */
    private void setUpViewInfo() {

        String postFeedId = getIntent().getStringExtra("bundle_feed_id");
        String feedType = getIntent().getStringExtra("bundle_feed_type");
        // Falls back to 0, the first page, when the intent carries no position.
        currentPosition = getIntent().getIntExtra("bundle_position", 0);

        final RealmResults<MediaObject> results = realm.where(MediaObject.class)
                .equalTo("feed_id", postFeedId)
                .equalTo("feed_type", feedType)
                .findAll();
        // Copies the live query results into a plain list, so the adapter and the page count use a
        // fixed snapshot of the items.
        final ArrayList<MediaObject> arrayMedia = new ArrayList<>(results);
        FullScreenPagerAdapter imagePagerAdapter = new FullScreenPagerAdapter(getSupportFragmentManager(), arrayMedia);
        viewPagerImages.setAdapter(imagePagerAdapter);
        // The adapter is set before the starting page is chosen, because the pager cannot select a
        // page without one.
        viewPagerImages.setCurrentItem(currentPosition);
        // The display count is one-based, so a start position of 2 among 5 items passes "3" and
        // "5" to the header string.
        toolbarTitle.setText(getString(R.string.N_FULLSCREEN_HEADER, String.valueOf(currentPosition + 1), String.valueOf(arrayMedia.size())));


        viewPagerImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // This runs repeatedly while a swipe is in progress, not only when a page settles,
                // so the title and broadcast can repeat for the same index.
                toolbarTitle.setText(getString(R.string.N_FULLSCREEN_HEADER, String.valueOf(position + 1)
                        , String.valueOf(arrayMedia.size())));

                // Other components can learn the shown index by registering a
                // LocalBroadcastManager receiver for "position_change" and reading
                // "bundle_position".
                Intent intent = new Intent("position_change");
                intent.putExtra("bundle_position", position);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /*------------------------------ Additional Method Declare-----------------------------------------*/


    /*------------------------------Override Method Declare-----------------------------------------*/

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Returns the position read from the intent in setUpViewInfo, because nothing in this class
     * reassigns currentPosition when pages change.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    private Context getActivity() {
        return FullScreenImageActivity.this;
    }


}
