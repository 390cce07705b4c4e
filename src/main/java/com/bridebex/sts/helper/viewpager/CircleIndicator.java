/*
 * Shows a row of dots, one per page of a ViewPager. setViewPager rebuilds the dots from the
 * adapter's page count and listens for page changes, and select restyles every dot so that only
 * the current page's dot is larger and uses the selected color.
 */
package com.bridebex.sts.helper.viewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bridebex.sts.R;

/**
 * A row of small dots, one per page of a ViewPager; the dot of the page on screen is larger and
 * darker.
 */
public class CircleIndicator extends LinearLayout {

    private static final int DOT_DP = 6;
    private static final int SELECTED_DOT_DP = 8;
    private static final int MARGIN_DP = 4;

    private ViewPager viewPager;
    /**
     * Kept in a field so the same listener can be removed when another pager is set.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows one dot per page of the pager's adapter (call again when the page count changes).
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so its page changes no longer restyle these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        removeAllViews();
        // A null pager or one without an adapter leaves the indicator empty.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            addView(new View(getContext()));
        }
        viewPager.addOnPageChangeListener(pageListener);
        // Highlights the current page right away, without waiting for a page change.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (MARGIN_DP * density);
        // Every dot gets new layout params and a new circle on each selection. At density 2 the
        // selected dot is 16 pixels and the others 12, each with 8 pixels on both sides; a
        // position with no matching dot leaves every dot unselected.
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == position;
            int size = (int) ((selected ? SELECTED_DOT_DP : DOT_DP) * density);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.widgets_indicator_selected : R.color.widgets_indicator_unselected));
            dot.setBackgroundDrawable(circle);
        }
    }
}
