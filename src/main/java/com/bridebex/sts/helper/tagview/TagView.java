/*
 * Shows tags as rounded, single-line labels that flow left to right and wrap onto new lines.
 * addTag appends the Tag to a list and adds a matching TextView child, so the tag at index i
 * belongs to child i. onMeasure and onLayout apply the same wrapping rule, so children are placed
 * where the measured size expects them. A tap looks up the tag's current index and passes it to
 * the listener.
 */
package com.bridebex.sts.helper.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out as rounded labels, left to right, wrapping onto new lines as the width runs out.
 * A tap on a tag tells the {@link OnTagClickListener} with the tag and its position.
 */
public class TagView extends ViewGroup {

    private static final int SPACING_DP = 6;
    private static final int PADDING_H_DP = 8;
    private static final int PADDING_V_DP = 4;

    /**
     * Kept in step with the child views: addTag appends to both and removeAllViews clears both;
     * the index here is the position reported on a tap.
     */
    private final List<Tag> tags = new ArrayList<>();
    /**
     * Screen density, used to turn the dp constants and the Tag's dp sizes into pixels.
     */
    private final float density;
    private OnTagClickListener onTagClickListener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void addTag(final Tag tag) {
        tags.add(tag);
        TextView label = new TextView(getContext());
        label.setText(tag.text);
        label.setTextColor(tag.tagTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        int padH = (int) (PADDING_H_DP * density);
        int padV = (int) (PADDING_V_DP * density);
        label.setPadding(padH, padV, padH, padV);
        StateListDrawable background = new StateListDrawable();
        // The pressed state goes first because a StateListDrawable uses the first state set that
        // matches, and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, shape(tag, tag.layoutColorPress));
        background.addState(new int[]{}, shape(tag, tag.layoutColor));
        label.setBackgroundDrawable(background);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    // The index is looked up at tap time, so it reflects the list as it is then; a
                    // tag no longer in the list gives -1 and nothing is reported.
                    int position = tags.indexOf(tag);
                    if (position >= 0) {
                        onTagClickListener.onTagClick(position, tag);
                    }
                }
            }
        });
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private GradientDrawable shape(Tag tag, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(tag.radius * density);
        // A border is only drawn for a positive size; the width is converted from dp, e.g. 1.5 dp
        // at density 2 gives a 3-pixel stroke.
        if (tag.layoutBorderSize > 0) {
            drawable.setStroke((int) (tag.layoutBorderSize * density), tag.layoutBorderColor);
        }
        return drawable;
    }

    public void removeAllTags() {
        removeAllViews();
    }

    /**
     * Removes the tags along with their views.
     */
    @Override
    public void removeAllViews() {
        tags.clear();
        super.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, tags never wrap and everything fits on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int spacing = (int) (SPACING_DP * density);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each tag is capped at the full line width, so a tag wider than the view is squeezed
            // to one line rather than overflowing.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A tag starts a new line when it would pass the right edge, unless it is already
            // first on its line. Example at density 2 (spacing 12) with 300 pixels available and
            // tags 120, 120 and 100 wide: x goes 0, 132, 264, and 264 + 100 > 300 sends the third
            // tag to the next line.
            if (x > 0 && x + w > available) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            // The spacing added after the last tag of a line is not counted in the widest line.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // An exact width is used as given; otherwise the view is as wide as its widest line plus
        // padding, but no wider than allowed.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
                : Math.min(maxWidth, widest + getPaddingLeft() + getPaddingRight());
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spacing = (int) (SPACING_DP * density);
        // Same walk as onMeasure, using the width of the final bounds, so each child lands where
        // measuring counted it.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
