/*
 * Shows a swipeable tutorial: on creation it slides the screen in, makes the status bar
 * transparent and lets content draw behind it, records a page-view analytics event, then binds a
 * ViewPager to TutorialPagerAdapter with a dot indicator that follows it. initView must run before
 * setUpLayout, because setUpLayout uses the pager that initView finds. The nested enum maps pager
 * positions to tutorial steps.
 */
package com.bridebex.sts.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.viewpager_adapter.TutorialPagerAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import org.json.JSONException;
import org.json.JSONObject;

public class TutorialScreenActivity extends BaseActivity {

    private ViewPager pageTutorial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar; the layout flags let the content extend under the now transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }


        // track page view in mixpanel
        JSONObject props = new JSONObject();
        // A JSONException while building the properties is only printed, so the screen still opens
        // without the event.
        try {
            props.put("Page Name", "Tutorial Screen");
            mixpanel.track("Page Viewed", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initView();
        setUpLayout();
    }

    private void initView() {
        pageTutorial = (ViewPager) findViewById(R.id.pageTutorial);
    }

    private void setUpLayout() {
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        pageTutorial.setAdapter(tutorialPagerAdapter);

        PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setViewPager(pageTutorial);
        pageIndicatorView.setAnimationType(AnimationType.COLOR);
        pageIndicatorView.setRadius(10f);
    }

    private Context getActivity() {
        return this;
    }

    public enum TutorialScreen {
        TUTORIAL1(0),
        TUTORIAL2(1),
        TUTORIAL3(2),
        TUTORIAL4(3),
        TUTORIAL5(3),;

        private final int screen;

        TutorialScreen(int screen) {
            this.screen = screen;
        }

        public int getScreen() {
            return this.screen;
        }


        /**
         * Compares pos with each step's number in order: 0 to 3 give TUTORIAL1 to TUTORIAL4, and
         * any other value, such as 4 or -1, falls through to TUTORIAL5. TUTORIAL4 and TUTORIAL5
         * both carry 3, and TUTORIAL4 is checked first, so pos 3 returns TUTORIAL4.
         */
        public static TutorialScreen getTutorialFromPos(int pos) {
            return (pos == TUTORIAL1.getScreen()) ? TUTORIAL1 :
                    ((pos == TUTORIAL2.getScreen()) ? TUTORIAL2 :
                            ((pos == TUTORIAL3.getScreen()) ? TUTORIAL3 :
                                    ((pos == TUTORIAL4.getScreen()) ? TUTORIAL4 : TUTORIAL5)));
        }

    }

}
