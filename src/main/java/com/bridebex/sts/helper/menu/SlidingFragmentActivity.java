package com.bridebex.sts.helper.menu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base activity that can carry a {@link SlidingMenu}: a subclass that sets
 * {@link #isSlidingActivity} before {@code super.onCreate} gets its content view placed above a
 * side menu, whose layout it gives with {@link #setBehindContentView(int)}. Back closes an open
 * menu before it leaves the screen. Other subclasses behave as a plain activity.
 */
public class SlidingFragmentActivity extends AppCompatActivity {

    /**
     * Set before {@code super.onCreate} to put the screen's content on a sliding menu.
     */
    public boolean isSlidingActivity = false;

    private SlidingMenu slidingMenu;
    private boolean menuAttached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSlidingActivity) {
            getSlidingMenu();
        }
    }

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (isSlidingActivity) {
            View content = getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false);
            getSlidingMenu().setContent(content);
            attachMenu();
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (isSlidingActivity) {
            getSlidingMenu().setContent(view);
            attachMenu();
        } else {
            super.setContentView(view);
        }
    }

    /**
     * Fills the menu behind the content with this layout.
     */
    public void setBehindContentView(int layoutResID) {
        View menu = getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false);
        getSlidingMenu().setMenu(menu);
        attachMenu();
    }

    private void attachMenu() {
        if (!menuAttached) {
            menuAttached = true;
            super.setContentView(getSlidingMenu());
        }
    }

    @Override
    public void onBackPressed() {
        if (menuAttached && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
            return;
        }
        super.onBackPressed();
    }
}
