/*
 * Leaves a gap of size pixels to the right of each item of a RecyclerView except the last, and
 * paints that gap in one colour, shortened by the top and bottom margins. The Builder starts from
 * the app's divider colour and size resources, may change them, and build fixes the values for the
 * decoration. getItemOffsets makes the gap and onDraw fills it; both ask isLast, so a gap and its
 * line always go together.
 */
package com.bridebex.sts.helper.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridebex.sts.R;

/**
 * Draws an upright line of one colour to the right of every item of a horizontal list, except
 * the last, and leaves that much room between items.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int marginTop;
    private final int marginBottom;

    private VerticalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        marginTop = builder.marginStart;
        marginBottom = builder.marginEnd;
    }

    private static boolean isLast(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only the final adapter position is last: with 5 items that is position 4. A missing
        // adapter or a view with no adapter position also counts as last and gets nothing.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A colour of 0 is fully transparent, so nothing is painted, though the gaps stay.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts right of the child's right margin and follows its translation on
            // both axes, so it moves with the item during animations.
            int left = child.getRight() + params.rightMargin + (int) child.getTranslationX();
            int top = child.getTop() + (int) child.getTranslationY() + marginTop;
            int bottom = child.getBottom() + (int) child.getTranslationY() - marginBottom;
            // The line's height is the child's height less both margins.
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int size;
        private int marginStart;
        private int marginEnd;

        public Builder(Context context) {
            this.context = context;
            // Defaults come from the app's divider colour and size resources until the setters
            // change them.
            color = ContextCompat.getColor(context, R.color.widgets_divider);
            size = context.getResources().getDimensionPixelSize(R.dimen.widgets_divider_size);
        }

        /**
         * @param color a colour value (not a resource id)
         */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        /**
         * @param topMargin    pixels left free above the line
         * @param bottomMargin pixels left free below the line
         */
        public Builder margin(int topMargin, int bottomMargin) {
            marginStart = topMargin;
            marginEnd = bottomMargin;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
