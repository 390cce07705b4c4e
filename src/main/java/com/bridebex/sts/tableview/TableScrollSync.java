package com.bridebex.sts.tableview;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps several lists of one table at the same scroll position along one axis: the column headers
 * and every row of cells sideways, or the row headers and the rows up and down. The list the user
 * last touched leads; every scroll step it makes is repeated on the others. All items along the
 * axis have the same size, so equal steps keep the lists lined up.
 */
class TableScrollSync extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {

    private final boolean mHorizontal;
    private final List<RecyclerView> mLists = new ArrayList<>();
    /**
     * The list the user last put a finger on. It keeps leading while it flings after the finger
     * is lifted.
     */
    private RecyclerView mLeader;
    /**
     * Adapter position and start offset of the leader's first visible item, given to lists that
     * come on screen later.
     */
    private int mFirstPosition = RecyclerView.NO_POSITION;
    private int mFirstOffset;

    TableScrollSync(boolean horizontal) {
        mHorizontal = horizontal;
    }

    void add(RecyclerView list) {
        if (mLists.contains(list)) {
            return;
        }
        mLists.add(list);
        list.addOnItemTouchListener(this);
        list.addOnScrollListener(this);
    }

    /**
     * Scrolls a list that was off screen while the others moved to where they are now.
     */
    void align(RecyclerView list) {
        if (mFirstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mFirstPosition, mFirstOffset);
        }
    }

    /**
     * Forgets the remembered position, for when the table gets new items and its lists start
     * again from the first one.
     */
    void reset() {
        mFirstPosition = RecyclerView.NO_POSITION;
        mFirstOffset = 0;
        for (RecyclerView list : mLists) {
            list.stopScroll();
            list.scrollToPosition(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && list != mLeader) {
            // A new list leads: stop whatever the others are still flinging.
            for (RecyclerView other : mLists) {
                if (other != list) {
                    other.stopScroll();
                }
            }
            mLeader = list;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView list, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        int delta = mHorizontal ? dx : dy;
        // Scrolls repeated on the other lists come back here; only the leader's own are passed on.
        if (list != mLeader || delta == 0) {
            return;
        }
        rememberPosition(list);
        for (RecyclerView other : mLists) {
            if (other != list && ViewCompat.isAttachedToWindow(other)) {
                other.scrollBy(mHorizontal ? delta : 0, mHorizontal ? 0 : delta);
            }
        }
    }

    private void rememberPosition(RecyclerView list) {
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View first = linearLayoutManager.findViewByPosition(position);
        if (first == null) {
            return;
        }
        mFirstPosition = position;
        mFirstOffset = mHorizontal ? first.getLeft() - list.getPaddingLeft() : first.getTop() - list.getPaddingTop();
    }
}
