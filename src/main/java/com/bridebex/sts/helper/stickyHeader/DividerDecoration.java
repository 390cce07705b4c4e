/*
 * Leaves a gap of height pixels below every item of a RecyclerView and fills it with one colour,
 * shortened at each end by the padding. The Builder reads thickness, padding and colour from
 * resource ids, with thickness and colour defaulting to the app's divider resources and padding to
 * 0, and passes them to the private constructor; the decoration never changes them afterwards.
 * getItemOffsets reserves the space that onDraw then paints.
 */
package com.bridebex.sts.helper.stickyHeader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridebex.sts.R;

/**
 * A line of one colour below each row of a vertical list, inset by the padding at both ends.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int padding;

    private DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last one included.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, the rows now laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts under the child's bottom margin and follows its vertical
            // translation, so it moves with the item during animations.
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            // The same padding is taken off both ends: with padding 16 on a 400 px wide child the
            // line is 368 px long.
            c.drawRect(child.getLeft() + padding, top, child.getRight() - padding, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int padding;
        private int color;

        public Builder(Context context) {
            this.context = context;
            // Padding is not read here, so it stays 0 unless setPadding is called.
            height = context.getResources().getDimensionPixelSize(R.dimen.widgets_divider_size);
            color = ContextCompat.getColor(context, R.color.widgets_divider);
        }

        /**
         * @param resource a dimension resource id for the line's thickness
         */
        public Builder setHeight(int resource) {
            height = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param resource a dimension resource id for the gap at both ends of the line
         */
        public Builder setPadding(int resource) {
            padding = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColorResource(int resource) {
            color = ContextCompat.getColor(context, resource);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color);
        }
    }
}
