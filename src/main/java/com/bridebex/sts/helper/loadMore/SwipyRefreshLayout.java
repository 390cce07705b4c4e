/*
 * Lays out one scrolling child below padding and draws a spinner over it that a vertical pull at
 * either edge of the child brings in. Touch handling watches each gesture in
 * onInterceptTouchEvent; once the finger passes the touch slop at an edge the child cannot scroll
 * past, startDragIfPulled picks that edge and the layout takes the gesture over. onTouchEvent then
 * turns half the finger's travel into pullDistance, which drives both the spinner's drawing and
 * its place in placeSpinner. Releasing at or beyond the trigger distance switches to refreshing
 * and calls the listener, and any other end hides the spinner again. setRefreshing lets callers
 * start or stop the refreshing state directly, using the same spinner and place.
 */
package com.bridebex.sts.helper.loadMore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Holds one scrolling child (a list). Pulling down while the child is at its top refreshes
 * ({@link SwipyRefreshLayoutDirection#TOP}); pulling up while the child is at its end loads more
 * ({@link SwipyRefreshLayoutDirection#BOTTOM}). A spinner follows the pull at that edge and keeps
 * turning while refreshing.
 */
public class SwipyRefreshLayout extends ViewGroup {

    /**
     * Told once the user lets go of a pull that went far enough, with the edge it came from.
     */
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    /**
     * The spinner moves half as far as the finger, so on a density-2 screen the 128 px trigger
     * needs 256 px of finger travel past the point where the drag began.
     */
    private static final float DRAG_RATE = .5f;
    private static final int SPINNER_SIZE_DP = 40;
    private static final int TRIGGER_DP = 64;

    private final ImageView spinnerView;
    private final CircularProgressDrawable progress;
    private final int touchSlop;
    private final int spinnerSize;
    private final int triggerDistance;

    private View target;
    private OnRefreshListener listener;
    /**
     * The edges allowed to start a pull; BOTH accepts either.
     */
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.BOTH;
    /**
     * The edge of the latest pull or setRefreshing call; it only ever holds TOP or BOTTOM, since
     * BOTH is never stored here.
     */
    private SwipyRefreshLayoutDirection currentDirection = SwipyRefreshLayoutDirection.TOP;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;
    private float initialMotionY;
    /**
     * Distance in pixels the spinner has been pulled in from its edge, before the
     * 1.5-times-trigger cap applied in placeSpinner.
     */
    private float pullDistance;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinnerSize = (int) (SPINNER_SIZE_DP * density);
        triggerDistance = (int) (TRIGGER_DP * density);
        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        progress.setColorSchemeColors(Color.DKGRAY);
        spinnerView = new ImageView(context);
        spinnerView.setImageDrawable(progress);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);
        disc.setStroke(Math.max(1, (int) density), Color.LTGRAY);
        spinnerView.setBackgroundDrawable(disc);
        spinnerView.setVisibility(GONE);
        addView(spinnerView);
        // Needed so getChildDrawingOrder is called and the spinner can be drawn over the list.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Which edges may start a refresh; BOTH by default.
     */
    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setColorSchemeColors(int... colors) {
        progress.setColorSchemeColors(colors);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or hides the spinner at the edge last used; the listener is not told.
     */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, currentDirection);
    }

    /**
     * Shows or hides the spinner at the given edge; the listener is not told.
     */
    public void setRefreshing(boolean refreshing, SwipyRefreshLayoutDirection direction) {
        // BOTH names no edge, so the spinner stays at the edge used last.
        if (direction != SwipyRefreshLayoutDirection.BOTH) {
            currentDirection = direction;
        }
        this.refreshing = refreshing;
        // While refreshing, the spinner rests at exactly the trigger distance from its edge;
        // otherwise it is pulled back fully out of sight.
        pullDistance = refreshing ? triggerDistance : 0;
        if (refreshing) {
            spinnerView.setVisibility(VISIBLE);
            progress.setArrowEnabled(false);
            progress.setAlpha(255);
            progress.setStartEndTrim(0f, .8f);
            progress.start();
        } else {
            progress.stop();
            spinnerView.setVisibility(GONE);
        }
        placeSpinner();
    }

    /**
     * The list is the first child that is not the spinner, found once and then cached.
     */
    private View getTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != spinnerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private boolean canPull(SwipyRefreshLayoutDirection edge) {
        View child = getTarget();
        if (child == null || !isEnabled() || refreshing) {
            return false;
        }
        if (direction != SwipyRefreshLayoutDirection.BOTH && direction != edge) {
            return false;
        }
        // canScrollVertically(-1) false means the list is already at its top, and
        // canScrollVertically(1) false means it is at its end.
        return edge == SwipyRefreshLayoutDirection.TOP ? !child.canScrollVertically(-1) : !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Returning true once a drag starts takes the rest of the gesture away from the list and
        // sends it to onTouchEvent.
        return beingDragged;
    }

    private void startDragIfPulled(float y) {
        if (beingDragged) {
            return;
        }
        float dy = y - initialDownY;
        // For example, with a slop of 16 px, 20 px downward from the touch-down point starts a top
        // pull if the list is at its top and TOP is allowed.
        if (dy > touchSlop && canPull(SwipyRefreshLayoutDirection.TOP)) {
            currentDirection = SwipyRefreshLayoutDirection.TOP;
        } else if (-dy > touchSlop && canPull(SwipyRefreshLayoutDirection.BOTTOM)) {
            currentDirection = SwipyRefreshLayoutDirection.BOTTOM;
        } else {
            return;
        }
        beingDragged = true;
        // Pull distance is counted from here rather than from touch-down, so the spinner does not
        // jump by the slop when the drag begins.
        initialMotionY = y;
        spinnerView.setVisibility(VISIBLE);
        progress.setArrowEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                // Claiming the down event keeps later moves coming to this layout when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (beingDragged) {
                    float dy = (ev.getY() - initialMotionY) * DRAG_RATE;
                    // Clamped at zero, so moving back past the start point leaves the spinner
                    // hidden instead of pushing it the other way.
                    pullDistance = Math.max(0, currentDirection == SwipyRefreshLayoutDirection.TOP ? dy : -dy);
                    // For example, with a 128 px trigger and a 64 px pull, fraction is 0.5: the
                    // arc spans 0.4, the arrow is half size, the rotation is 0.25 and alpha is
                    // 127; alpha never drops below 76.
                    float fraction = Math.min(1f, pullDistance / triggerDistance);
                    progress.setStartEndTrim(0f, .8f * fraction);
                    progress.setArrowScale(fraction);
                    progress.setProgressRotation(fraction * .5f);
                    progress.setAlpha((int) (255 * Math.max(.3f, fraction)));
                    placeSpinner();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Only a release counts, so a cancelled gesture always retracts the spinner
                    // however far it was pulled.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= triggerDistance) {
                        setRefreshing(true, currentDirection);
                        if (listener != null) {
                            listener.onRefresh(currentDirection);
                        }
                    } else {
                        setRefreshing(false, currentDirection);
                    }
                }
                return false;
        }
        return beingDragged;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // A list at its top or end keeps the pull for this layout; the views around are still told.
        View child = getTarget();
        // The list at either edge takes the pull path, in which this layout ignores the request
        // and only passes it up; in the middle the request is handled as usual.
        if (child != null && (!child.canScrollVertically(-1) || !child.canScrollVertically(1))) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(disallow);
            }
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // An exact height is used as given; otherwise it starts as the padding alone and is
        // replaced by the list's height when there is a list.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : verticalPadding;
        View child = getTarget();
        if (child != null) {
            int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
            // The list gets the space inside the padding with the same mode this layout was given.
            int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - verticalPadding), heightMode);
            child.measure(childWidth, childHeight);
            if (heightMode != MeasureSpec.EXACTLY) {
                height = child.getMeasuredHeight() + verticalPadding;
                if (heightMode == MeasureSpec.AT_MOST) {
                    // Under AT_MOST the list's height plus padding is capped at the size offered.
                    height = Math.min(height, heightSize);
                }
            }
        }
        // The spinner is always a square of SPINNER_SIZE_DP, 80 px at density 2.
        spinnerView.measure(MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getTarget();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        placeSpinner();
    }

    private void placeSpinner() {
        int left = (getWidth() - spinnerSize) / 2;
        // At density 2 the offset is capped at 192 px, so a long pull stops moving the spinner.
        int offset = (int) Math.min(pullDistance, triggerDistance * 1.5f);
        // At the top the spinner's lower edge sits offset pixels below the top, so with pull 0 it
        // is fully above the view and at 64 px it shows 64 of its 80 px; at the bottom its upper
        // edge sits offset pixels above the bottom.
        int top = currentDirection == SwipyRefreshLayoutDirection.BOTTOM
                ? getHeight() - offset
                : offset - spinnerSize;
        spinnerView.layout(left, top, left + spinnerSize, top + spinnerSize);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The spinner is drawn last, over the list.
        int spinnerIndex = indexOfChild(spinnerView);
        if (i == childCount - 1) {
            return spinnerIndex;
        }
        // With two children and the spinner at index 0, drawing step 0 maps to the list at 1 and
        // step 1 to the spinner.
        return i >= spinnerIndex ? i + 1 : i;
    }
}
