package com.bridebex.sts.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Three waiting dots beside a loading text. The dots appear one after another, then start over,
 * while the view is shown; the text always takes the width of all three, so nothing beside it
 * moves. start() (the default) runs them, stop() holds all three, hide() holds none.
 */
public class DotsTextView extends TextView {

    private static final String DOTS = "...";
    private static final long STEP_MILLIS = 400;

    private int shownDots = 0;
    private boolean playing = true;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            shownDots = (shownDots + 1) % (DOTS.length() + 1);
            showDots(shownDots);
            scheduleStep();
        }
    };

    public DotsTextView(Context context) {
        super(context);
        showDots(0);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showDots(0);
    }

    public DotsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showDots(0);
    }

    /**
     * Runs the dots (again) from none.
     */
    public void start() {
        playing = true;
        shownDots = 0;
        showDots(0);
        removeCallbacks(step);
        scheduleStep();
    }

    /**
     * Stops the dots with all three shown.
     */
    public void stop() {
        playing = false;
        removeCallbacks(step);
        showDots(DOTS.length());
    }

    /**
     * Stops the dots with none shown.
     */
    public void hide() {
        playing = false;
        removeCallbacks(step);
        showDots(0);
    }

    private void scheduleStep() {
        if (playing && isShown()) {
            postDelayed(step, STEP_MILLIS);
        }
    }

    /**
     * The first count dots take the text colour; the rest are drawn transparent.
     */
    private void showDots(int count) {
        SpannableString text = new SpannableString(DOTS);
        if (count < DOTS.length()) {
            text.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), count, DOTS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(step);
        scheduleStep();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(step);
        if (visibility == VISIBLE) {
            scheduleStep();
        }
    }
}
