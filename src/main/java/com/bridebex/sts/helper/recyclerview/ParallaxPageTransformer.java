package com.bridebex.sts.helper.recyclerview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * While a page slides, its inner views move at different speeds (each deeper child a little
 * slower than the page) and the page fades towards the edge.
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = .5f;
    private static final float PARALLAX_STEP = .15f;

    public ParallaxPageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        if (position <= -1f || position >= 1f) {
            page.setAlpha(MIN_ALPHA);
            applyParallax(page, 0f);
            return;
        }
        page.setAlpha(1f - (1f - MIN_ALPHA) * Math.abs(position));
        applyParallax(page, -position * width);
    }

    private void applyParallax(View page, float offset) {
        if (!(page instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) page;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setTranslationX(offset * PARALLAX_STEP * (i + 1));
        }
    }
}
