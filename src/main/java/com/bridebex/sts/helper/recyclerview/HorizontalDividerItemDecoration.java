/*
 * Leaves a gap of size pixels below each item of a RecyclerView except those in its last row, and
 * paints that gap in one colour, inset by the left and right margins. The Builder starts from the
 * app's divider colour and size resources, may change them, and build fixes the values for the
 * decoration. getItemOffsets makes the gap and onDraw fills it; both ask isInLastRow, so a gap and
 * its line always go together.
 */
package com.bridebex.sts.helper.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridebex.sts.R;

/**
 * Draws a line of one colour under every row of a vertical list (or grid), except the last row,
 * and leaves that much room between rows.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int marginLeft;
    private final int marginRight;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        marginLeft = builder.marginStart;
        marginRight = builder.marginEnd;
    }

    /**
     * A missing adapter or a view with no adapter position counts as last, so it gets neither gap
     * nor line.
     */
    static boolean isInLastRow(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return true;
        }
        int count = adapter.getItemCount();
        int spanCount = 1;
        // In a grid each item is counted as taking one span, so a row holds spanCount items.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The last row starts after the full rows: 8 items in 3 spans give 8 - (7 % 3) - 1 = 6, so
        // positions 6 and 7 are last; 9 items give 6 as well, so 6, 7 and 8 are.
        int lastRowStart = count - ((count - 1) % spanCount) - 1;
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isInLastRow(parent, position)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A colour of 0 is fully transparent, so nothing is painted, though the gaps from
        // getItemOffsets stay.
        if (paint.getColor() == 0) {
            return;
        }
        // Only attached children are visited, the rows now laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isInLastRow(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts under the child's bottom margin and follows its translation, so it
            // moves with the item during animations.
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            int left = child.getLeft() + (int) child.getTranslationX() + marginLeft;
            int right = child.getRight() + (int) child.getTranslationX() - marginRight;
            c.drawRect(left, top, right, top + size, paint);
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
         * @param leftMargin  pixels left free at the line's start
         * @param rightMargin pixels left free at the line's end
         */
        public Builder margin(int leftMargin, int rightMargin) {
            marginStart = leftMargin;
            marginEnd = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
