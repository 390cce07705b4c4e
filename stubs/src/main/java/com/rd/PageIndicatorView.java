// Stand-in for the PageIndicatorView library's view (not served by any registry here): one dot per
// page of a ViewPager, the selected page's dot in another colour, following page changes.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    /**
     * These fixed grey and blue dot colours differ from the library's defaults, which are a
     * translucent white for unselected dots and white for the selected one.
     */
    private static final int UNSELECTED_COLOR = Color.parseColor("#B0BEC5");
    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private AnimationType animationType = AnimationType.NONE;
    private float radiusPx;
    private int count;
    private int selected;
    private float scrollOffset;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attribute set only reaches the View superclass here, so XML attributes such as
        // radius or padding have no effect. The library reads its piv_ attributes from XML; this
        // stub takes every setting from its setters.
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        radiusPx = dpToPx(6);
    }

    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
        invalidate();
    }

    /** Radius of each dot, in dp. */
    public void setRadius(float radiusDp) {
        radiusPx = dpToPx(radiusDp < 0 ? 0 : radiusDp);
        requestLayout();
        invalidate();
    }

    /** Follows this pager: one dot per page of its adapter, the current item selected. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(countObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            observedAdapter = pager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(countObserver);
            }
            selected = pager.getCurrentItem();
        }
        scrollOffset = 0;
        updateCount();
    }

    private void updateCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        if (selected >= count) {
            selected = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (animationType == AnimationType.COLOR) {
            selected = position;
            scrollOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (animationType != AnimationType.COLOR) {
            selected = position;
            scrollOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            selected = viewPager.getCurrentItem();
            scrollOffset = 0;
            invalidate();
        }
    }

    /**
     * The gap between dots equals the radius here, so it changes whenever setRadius does. The
     * library keeps a separate padding for this gap, 8 dp by default.
     */
    private float spacing() {
        return radiusPx;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = radiusPx * 2;
        int wanted = (int) Math.ceil(count * diameter + Math.max(0, count - 1) * spacing())
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(diameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float diameter = radiusPx * 2;
        float total = count * diameter + (count - 1) * spacing();
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float startX = getPaddingLeft() + Math.max(0, (innerWidth - total) / 2) + radiusPx;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(colorOf(i));
            canvas.drawCircle(startX + i * (diameter + spacing()), cy, radiusPx, paint);
        }
    }

    private int colorOf(int index) {
        if (index == selected) {
            return blend(SELECTED_COLOR, UNSELECTED_COLOR, scrollOffset);
        }
        if (index == selected + 1) {
            return blend(UNSELECTED_COLOR, SELECTED_COLOR, scrollOffset);
        }
        return UNSELECTED_COLOR;
    }

    private static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
