package com.bridebex.sts.tableview.adapter.recyclerview.holder;

import android.view.View;

import com.bridebex.sts.tableview.sort.SortState;

/**
 * A column header holder that remembers how its column is sorted.
 */
public abstract class AbstractSorterViewHolder extends AbstractViewHolder {

    private SortState mSortState = SortState.UNSORTED;

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called when the column's order changes. Subclasses redraw their sort indicator and call
     * this first so that getSortState() gives the new state.
     */
    public void onSortingStatusChanged(SortState sortState) {
        mSortState = sortState;
    }

    public SortState getSortState() {
        return mSortState;
    }
}
