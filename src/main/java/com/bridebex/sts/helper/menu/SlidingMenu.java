/*
 * Lays out two frames, the menu frame behind at the view's width less the behind offset and the
 * content frame above at full width, and opens the menu by shifting the content frame sideways by
 * openFraction times that menu width. openFraction, from 0 to 1, is the state that layout, drawing
 * and touches share: animateTo runs it towards 0 or 1, a drag moves it with the finger, and
 * applyOffset turns it into the content's translation. menuShowing holds the target of the last
 * animateTo, so a drag changes it only when released. onInterceptTouchEvent takes a gesture away
 * from the content once it is a sideways drag; onTouchEvent then follows the finger and settles on
 * release by fling speed or by how far open the menu is.
 */
package com.bridebex.sts.helper.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side menu that lies behind the content: opening it slides the content aside (left for a menu
 * on the right, right for one on the left) until only the behind offset of it stays on screen,
 * with a shadow along the content's edge and the menu coming out of a shade. The menu opens and
 * closes by code (toggle, showMenu, showContent) or by dragging the content sideways, as the touch
 * mode allows; a tap on the content strip closes it.
 */
public class SlidingMenu extends ViewGroup {

    /** Menu on the left. */
    public static final int LEFT = 0;
    /** Menu on the right. */
    public static final int RIGHT = 1;

    /** A drag from the content's edge (its margin) opens the menu. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** A sideways drag anywhere on the content opens the menu. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** Only code opens the menu. */
    public static final int TOUCHMODE_NONE = 2;

    /**
     * ANIMATION_MS is the time for a full open or close; the two dp sizes become pixels with the
     * screen density in the constructor.
     */
    private static final int MARGIN_DP = 48;
    private static final int ANIMATION_MS = 250;
    private static final int MIN_FLING_DP = 400;

    private final FrameLayout behindView;
    private final FrameLayout aboveView;
    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    private final int edgeMargin;
    private final int minFlingVelocity;

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private float fadeDegree = 0f;

    /** 0 closed, 1 open. */
    private float openFraction;
    private boolean menuShowing;
    private ValueAnimator animator;

    /**
     * tracking means the touch began where a drag may start; dragging means it has passed the slop
     * and the content follows the finger. downX and downY mark the start for the slop test, lastX
     * the last position used for each drag step.
     */
    private boolean dragging;
    private boolean tracking;
    private float downX;
    private float downY;
    private float lastX;
    private VelocityTracker velocityTracker;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With density 2, for example, edgeMargin is 96 px and minFlingVelocity 800 px per second.
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeMargin = (int) (MARGIN_DP * density);
        minFlingVelocity = (int) (MIN_FLING_DP * density);
        behindView = new FrameLayout(context);
        aboveView = new FrameLayout(context);
        // The menu frame is added first so the content frame draws over it.
        addView(behindView);
        addView(aboveView);
        fadePaint.setColor(Color.BLACK);
        setWillNotDraw(false);
        // openFraction starts at 0, so the menu starts hidden.
        showBehind();
    }

    /**
     * Puts the content (the screen itself) above the menu.
     */
    public void setContent(View content) {
        // Any earlier content is dropped; the view keeps its own layout params if it has them,
        // otherwise it fills the frame.
        aboveView.removeAllViews();
        aboveView.addView(content, content.getLayoutParams() != null ? content.getLayoutParams()
                : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts the menu behind the content.
     */
    public void setMenu(View menu) {
        behindView.removeAllViews();
        behindView.addView(menu, menu.getLayoutParams() != null ? menu.getLayoutParams()
                : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param mode {@link #LEFT} or {@link #RIGHT}: the side the menu comes from
     */
    public void setMode(int mode) {
        // Any value but RIGHT becomes LEFT; requestLayout moves the menu frame to the new side,
        // and applyOffset flips the sign of the content's shift at once.
        this.mode = mode == RIGHT ? RIGHT : LEFT;
        requestLayout();
        applyOffset();
    }

    /**
     * @param touchMode {@link #TOUCHMODE_MARGIN}, {@link #TOUCHMODE_FULLSCREEN} or {@link #TOUCHMODE_NONE}
     */
    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /**
     * How much of the content stays on screen while the menu is open.
     */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    /**
     * How dark the shade over the menu is when closed (0 none, 1 black); it lifts as it opens.
     */
    public void setFadeDegree(float degree) {
        // Out-of-range values are clamped, so 1.5 acts as 1.
        fadeDegree = Math.max(0f, Math.min(1f, degree));
        invalidate();
    }

    /**
     * @return true when the menu is open or opening
     */
    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        animateTo(1f);
    }

    public void showContent() {
        animateTo(0f);
    }

    private void animateTo(float to) {
        // Set before the animation runs, so isMenuShowing, and with it toggle, answers the target
        // straight away.
        menuShowing = to == 1f;
        // Stopping a running animation keeps two from driving openFraction at once; its end
        // listener still runs and only syncs the menu's visibility.
        if (animator != null) {
            animator.cancel();
        }
        // Already at the target, for example a drag released at exactly 0, there is nothing to
        // animate; only the visibility is brought in line.
        if (openFraction == to) {
            showBehind();
            return;
        }
        // The menu must be visible before the first frame so it shows while the content slides off
        // it.
        behindView.setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(openFraction, to);
        // The duration scales with the distance left, with a floor: from 0.6 to 0 gives 150 ms,
        // from 0.1 to 0 gives 0.3 of 250, 75 ms.
        animator.setDuration((long) (ANIMATION_MS * Math.max(.3f, Math.abs(openFraction - to))));
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOpenFraction((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the menu if the animation finished closed.
                showBehind();
            }
        });
        animator.start();
    }

    private void showBehind() {
        // The menu is hidden while closed, so it takes no touches or focus.
        behindView.setVisibility(openFraction > 0f ? VISIBLE : INVISIBLE);
    }

    private int menuWidth() {
        // Before the first layout the width is 0, so the screen width is used; with 1080 px and an
        // offset of 200 px the menu is 880 px wide.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, width - behindOffset);
    }

    private void setOpenFraction(float fraction) {
        // Clamping stops a drag past either end at fully closed or fully open.
        openFraction = Math.max(0f, Math.min(1f, fraction));
        applyOffset();
    }

    private void applyOffset() {
        float shift = openFraction * menuWidth();
        // At fraction 0.5 and an 880 px menu the content moves 440 px, right for a LEFT menu and
        // left for a RIGHT one.
        aboveView.setTranslationX(mode == RIGHT ? -shift : shift);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Both frames take the full height; the menu frame gets the same width that menuWidth
        // computes.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        aboveView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        behindView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY), heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        aboveView.layout(0, 0, width, height);
        int menuWidth = behindView.getMeasuredWidth();
        // The menu frame is pinned to the side the content uncovers as it slides away.
        if (mode == RIGHT) {
            behindView.layout(width - menuWidth, 0, width, height);
        } else {
            behindView.layout(0, 0, menuWidth, height);
        }
        // The translation depends on the width, so it is applied again after each layout, which
        // keeps an open menu fully open after a size change.
        applyOffset();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (child == behindView && behindView.getVisibility() == VISIBLE && fadeDegree > 0f) {
            // The shade fades as the menu opens: fadeDegree 0.6 at fraction 0.25 gives alpha 255 ×
            // 0.6 × 0.75, 114 after the cast. It is drawn right after the menu frame, so the
            // content drawn next covers it.
            fadePaint.setAlpha((int) (255 * fadeDegree * (1f - openFraction)));
            canvas.drawRect(behindView.getLeft(), behindView.getTop(), behindView.getRight(), behindView.getBottom(), fadePaint);
        }
        return more;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && shadowWidth > 0 && openFraction > 0f) {
            // The shadow sits against the content's shifted outer edge, to its right for a RIGHT
            // menu and to its left for a LEFT one, and is drawn only while the menu is at least
            // partly open.
            int edge = mode == RIGHT ? (int) (aboveView.getRight() + aboveView.getTranslationX())
                    : (int) (aboveView.getLeft() + aboveView.getTranslationX()) - shadowWidth;
            shadowDrawable.setBounds(edge, 0, edge + shadowWidth, getHeight());
            shadowDrawable.draw(canvas);
        }
    }

    /** True when x lies on the part of the content still on screen. */
    private boolean onContent(float x) {
        // The content frame is laid out at 0, so its translation gives where it really is on
        // screen.
        float left = aboveView.getLeft() + aboveView.getTranslationX();
        return x >= left && x <= left + aboveView.getWidth();
    }

    private boolean canStartDrag(float x) {
        // Once the menu is at all open, a drag may start anywhere on the visible content strip,
        // whatever the touch mode.
        if (openFraction > 0f) {
            return onContent(x);
        }
        switch (touchModeAbove) {
            case TOUCHMODE_FULLSCREEN:
                return true;
            case TOUCHMODE_MARGIN:
                // In margin mode only a touch within edgeMargin of the side the menu comes from
                // may start a drag.
                return mode == RIGHT ? x >= getWidth() - edgeMargin : x <= edgeMargin;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Only the down position is judged here; the moves that follow decide whether the
                // gesture is taken from the content.
                tracking = canStartDrag(downX);
                // While open, the content strip takes no touches of its own.
                return openFraction > 0f && onContent(downX);
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    boolean towardsOpen = mode == RIGHT ? dx < 0 : dx > 0;
                    // Only a move past the slop that is more sideways than upright is taken, and
                    // while closed only one in the opening direction, so upright scrolls and
                    // wrong-way swipes still reach the content; with a LEFT menu closed, dx of -30
                    // is left alone.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && (openFraction > 0f || towardsOpen)) {
                        startDrag(ev);
                    }
                }
                // Returning true sends the rest of the gesture to onTouchEvent, and the content
                // receives a cancel.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                dragging = false;
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        // lastX restarts here, so the first drag step counts from this point and the slop travel
        // does not make the content jump.
        dragging = true;
        lastX = ev.getX();
        if (animator != null) {
            animator.cancel();
        }
        behindView.setVisibility(VISIBLE);
        // Keeps a scrolling parent from taking the gesture while the menu is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is made on the first event and freed in endTouch at the end of each gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning false for a down that cannot start a drag means the view gets no more
                // events from that gesture.
                tracking = canStartDrag(downX);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && tracking) {
                    float dx = ev.getX() - downX;
                    // Here any sideways travel past the slop starts a drag, in either direction; a
                    // closing drag on a closed menu is then held at 0 by the clamp.
                    if (Math.abs(dx) > touchSlop) {
                        startDrag(ev);
                    }
                }
                if (dragging) {
                    float dx = ev.getX() - lastX;
                    lastX = ev.getX();
                    float width = Math.max(1, menuWidth());
                    // Each step adds the finger's travel over the menu width: 88 px on an 880 px
                    // LEFT menu adds 0.1. The floor of 1 avoids dividing by zero when the offset
                    // is at least the full width.
                    setOpenFraction(openFraction + (mode == RIGHT ? -dx : dx) / width);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity in pixels per second, comparable with minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float opening = mode == RIGHT ? -velocity : velocity;
                    // A fast enough fling decides by its direction alone; otherwise the menu goes
                    // to the nearer end, and exactly half open closes it.
                    if (Math.abs(velocity) > minFlingVelocity) {
                        animateTo(opening > 0 ? 1f : 0f);
                    } else {
                        animateTo(openFraction > .5f ? 1f : 0f);
                    }
                } else if (openFraction > 0f && onContent(ev.getX())) {
                    showContent();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag settles by position alone, since its velocity does not
                    // count.
                    animateTo(openFraction > .5f ? 1f : 0f);
                }
                endTouch();
                return true;
        }
        return true;
    }

    /**
     * Clears both flags and frees the tracker so the next gesture starts fresh.
     */
    private void endTouch() {
        dragging = false;
        tracking = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
