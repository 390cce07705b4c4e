/*
 * Reserves room above each row that starts a section and draws section headers over the list.
 * getItemOffsets asks for a header's height above every first row of a section, and onDrawOver
 * walks the visible children and draws one header for each distinct header id. headerTop places
 * each header just above its row, except the topmost, which stays pinned at the top until the next
 * section's header reaches it. Header holders are created once per id in headerCache and are
 * rebound and re-measured on every getHeader call, so getItemOffsets and onDrawOver see the same
 * header height.
 */
package com.bridebex.sts.helper.stickyHeader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts a header above the first row of each section of a vertical list; the header of the section
 * at the top of the screen stays pinned there until the next section's header pushes it out.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used as onDrawOver's starting previous id; hasHeader only accepts ids of 0 or more, so the
     * first child with a header never matches it and is always drawn.
     */
    public static final long NO_HEADER_ID = -1L;

    private final StickyHeaderAdapter adapter;
    /**
     * One holder per header id, shared by getItemOffsets and onDrawOver; entries are added for
     * each new id and never removed.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean hasHeader(int position) {
        return position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) >= 0;
    }

    /**
     * Example: with header ids 5, 5, 7 at positions 0, 1, 2, only positions 0 and 2 start a
     * section and get a header gap.
     */
    private boolean isFirstOfSection(int position) {
        if (!hasHeader(position)) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headerCache.put(key, holder);
        }
        View header = holder.itemView;
        adapter.onBindHeaderViewHolder(holder, position);
        int width = parent.getLayoutManager() != null && parent.getLayoutManager().getWidth() > 0
                ? parent.getLayoutManager().getWidth() : parent.getWidth();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        if (isFirstOfSection(position)) {
            // Reading the height is valid because getHeader has just measured and laid out the
            // header.
            top = getHeader(parent, position).getHeight();
        }
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousId = NO_HEADER_ID;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int position = parent.getChildAdapterPosition(child);
            if (!hasHeader(position)) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            // Later visible rows of a section already headed are skipped, so each section gets one
            // header, drawn at its topmost visible row.
            if (headerId == previousId) {
                continue;
            }
            previousId = headerId;
            View header = getHeader(parent, position);
            int left = child.getLeft();
            int top = headerTop(parent, child, header, position, layoutPos);
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int headerTop(RecyclerView parent, View child, View header, int position, int layoutPos) {
        int headerHeight = header.getHeight();
        // Default place: directly above the row, which is off screen (negative) once the row has
        // scrolled under the top.
        int top = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            // The first visible section's header sticks to the top, pushed up by the next one.
            long currentId = adapter.getHeaderId(position);
            for (int i = 1; i < parent.getChildCount(); i++) {
                View next = parent.getChildAt(i);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                if (hasHeader(nextPosition) && adapter.getHeaderId(nextPosition) != currentId) {
                    int nextHeaderTop = (int) next.getY() - getHeader(parent, nextPosition).getHeight();
                    // Example: header height 40, first child at y = -100, so top = -140 and is
                    // clamped to 0; the next section's row is at y = 60 with a 40-pixel header, so
                    // nextHeaderTop = 20 and min(20 - 40, 0) = -20, and the pinned header is
                    // pushed 20 pixels up.
                    return Math.min(nextHeaderTop - headerHeight, Math.max(0, top));
                }
            }
            // When no later visible row has a different header id, the header simply sticks at the
            // top.
            top = Math.max(0, top);
        }
        return top;
    }
}
