package com.bridebex.sts.tableview.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridebex.sts.tableview.ITableView;
import com.bridebex.sts.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.bridebex.sts.tableview.listener.ITableViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a TableView: column header items (CH), row header items (RH) and one list of cell items
 * (C) per row. A subclass creates and binds the holders; this class keeps the items, decides which
 * rows are shown (all of them, or those a Filter lets through, cut to the page a Pagination shows)
 * and passes taps on to the table's listener.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {

    /**
     * Told when the set of rows changes: new items, or a new filter result.
     */
    public interface OnRowsChangedListener {
        /**
         * @param itemsReplaced true when setAllItems brought new items, false when only the
         *                      filtered rows changed
         */
        void onRowsChanged(boolean itemsReplaced);
    }

    private ITableView mTableView;

    private List<CH> mColumnHeaderItems = new ArrayList<>();
    private List<RH> mRowHeaderItems = new ArrayList<>();
    private List<List<C>> mCellItems = new ArrayList<>();

    /**
     * Indices of the rows the filter lets through, in order; null when no filter is set.
     */
    private List<Integer> mFilteredRows;
    /**
     * The page on screen: its first filtered row and its size. A size of 0 shows every row.
     */
    private int mPageStart;
    private int mPageSize;
    /**
     * Indices of the rows on screen, in screen order.
     */
    private final List<Integer> mShownRows = new ArrayList<>();

    private final List<OnRowsChangedListener> mOnRowsChangedListeners = new ArrayList<>();

    private final ColumnHeaderListAdapter mColumnHeaderListAdapter = new ColumnHeaderListAdapter();
    private final RowHeaderListAdapter mRowHeaderListAdapter = new RowHeaderListAdapter();
    private final CellListAdapter mCellListAdapter = new CellListAdapter();

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItem, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent);

    /**
     * @param rowHeaderItem null when the row has cells but no header item
     */
    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItem, int rowPosition);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItem, int columnPosition, int rowPosition);

    public void setTableView(ITableView tableView) {
        mTableView = tableView;
    }

    public ITableView getTableView() {
        return mTableView;
    }

    /**
     * Replaces every item. A null list counts as empty. The lists are copied, so later changes to
     * them by the caller do not reach the table. Any filter is worked out again for the new items.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems != null ? new ArrayList<>(columnHeaderItems) : new ArrayList<CH>();
        mRowHeaderItems = rowHeaderItems != null ? new ArrayList<>(rowHeaderItems) : new ArrayList<RH>();
        mCellItems = cellItems != null ? new ArrayList<>(cellItems) : new ArrayList<List<C>>();
        mFilteredRows = null;
        mPageStart = 0;
        if (mTableView != null) {
            mTableView.scrollToStart();
        }
        notifyDataSetChanged();
        for (OnRowsChangedListener listener : new ArrayList<>(mOnRowsChangedListeners)) {
            listener.onRowsChanged(true);
        }
    }

    /**
     * Works out again which rows are on screen and redraws headers and cells.
     */
    public void notifyDataSetChanged() {
        mShownRows.clear();
        int filteredCount = getFilteredRowCount();
        int start = mPageSize > 0 ? Math.min(mPageStart, filteredCount) : 0;
        int end = mPageSize > 0 ? Math.min(start + mPageSize, filteredCount) : filteredCount;
        for (int i = start; i < end; i++) {
            mShownRows.add(mFilteredRows != null ? mFilteredRows.get(i) : i);
        }
        mColumnHeaderListAdapter.notifyDataSetChanged();
        mRowHeaderListAdapter.notifyDataSetChanged();
        mCellListAdapter.notifyDataSetChanged();
    }

    /**
     * Number of rows of all items: the row headers or the cell rows, whichever list is longer.
     */
    public int getRowCount() {
        return Math.max(mRowHeaderItems.size(), mCellItems.size());
    }

    /**
     * Number of rows the filter lets through, on every page together.
     */
    public int getFilteredRowCount() {
        return mFilteredRows != null ? mFilteredRows.size() : getRowCount();
    }

    /**
     * Shows only the given rows (indices of all items, in the order to show them); null shows
     * every row again. The page goes back to the first.
     */
    public void setFilteredRows(List<Integer> rows) {
        mFilteredRows = rows != null ? new ArrayList<>(rows) : null;
        mPageStart = 0;
        notifyDataSetChanged();
        for (OnRowsChangedListener listener : new ArrayList<>(mOnRowsChangedListeners)) {
            listener.onRowsChanged(false);
        }
    }

    /**
     * Shows pageSize filtered rows from the start-th one on; a pageSize of 0 shows them all.
     */
    public void setPage(int start, int pageSize) {
        mPageStart = Math.max(0, start);
        mPageSize = Math.max(0, pageSize);
        notifyDataSetChanged();
    }

    public void addOnRowsChangedListener(OnRowsChangedListener listener) {
        if (!mOnRowsChangedListeners.contains(listener)) {
            mOnRowsChangedListeners.add(listener);
        }
    }

    public CH getColumnHeaderItem(int columnPosition) {
        return columnPosition >= 0 && columnPosition < mColumnHeaderItems.size() ? mColumnHeaderItems.get(columnPosition) : null;
    }

    /**
     * The row header item of a row of all items (not a screen position); null if it has none.
     */
    public RH getRowHeaderItemOfRow(int row) {
        return row >= 0 && row < mRowHeaderItems.size() ? mRowHeaderItems.get(row) : null;
    }

    /**
     * The cell items of a row of all items (not a screen position); empty if it has none.
     */
    public List<C> getCellRowItemsOfRow(int row) {
        List<C> items = row >= 0 && row < mCellItems.size() ? mCellItems.get(row) : null;
        return items != null ? items : new ArrayList<C>();
    }

    /**
     * The row header item at a screen position.
     */
    public RH getRowHeaderItem(int rowPosition) {
        return rowPosition >= 0 && rowPosition < mShownRows.size() ? getRowHeaderItemOfRow(mShownRows.get(rowPosition)) : null;
    }

    public RecyclerView.Adapter getColumnHeaderRecyclerViewAdapter() {
        return mColumnHeaderListAdapter;
    }

    public RecyclerView.Adapter getRowHeaderRecyclerViewAdapter() {
        return mRowHeaderListAdapter;
    }

    public RecyclerView.Adapter getCellRecyclerViewAdapter() {
        return mCellListAdapter;
    }

    private ITableViewListener getListener() {
        return mTableView != null ? mTableView.getTableViewListener() : null;
    }

    /**
     * The column headers along the top.
     */
    private class ColumnHeaderListAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final AbstractViewHolder holder = onCreateColumnHeaderViewHolder(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int column = holder.getAdapterPosition();
                    if (getListener() != null && column != RecyclerView.NO_POSITION) {
                        getListener().onColumnHeaderClicked(holder, column);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int column = holder.getAdapterPosition();
                    if (getListener() == null || column == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    getListener().onColumnHeaderLongPressed(holder, column);
                    return true;
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            onBindColumnHeaderViewHolder(holder, mColumnHeaderItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mColumnHeaderItems.size();
        }
    }

    /**
     * The row headers down the left edge, one per row on screen.
     */
    private class RowHeaderListAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final AbstractViewHolder holder = onCreateRowHeaderViewHolder(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int row = holder.getAdapterPosition();
                    if (getListener() != null && row != RecyclerView.NO_POSITION) {
                        getListener().onRowHeaderClicked(holder, row);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int row = holder.getAdapterPosition();
                    if (getListener() == null || row == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    getListener().onRowHeaderLongPressed(holder, row);
                    return true;
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            onBindRowHeaderViewHolder(holder, getRowHeaderItem(position), position);
        }

        @Override
        public int getItemCount() {
            return mShownRows.size();
        }
    }

    /**
     * Holds one row of cells: a list that scrolls sideways in step with the column headers.
     */
    private class CellRowViewHolder extends RecyclerView.ViewHolder {

        final RecyclerView cellRowList;
        final CellRowAdapter cellRowAdapter;

        CellRowViewHolder(RecyclerView cellRowList, CellRowAdapter cellRowAdapter) {
            super(cellRowList);
            this.cellRowList = cellRowList;
            this.cellRowAdapter = cellRowAdapter;
        }
    }

    /**
     * The rows of cells, one per row on screen.
     */
    private class CellListAdapter extends RecyclerView.Adapter<CellRowViewHolder> {

        @Override
        public CellRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView cellRowList = new RecyclerView(parent.getContext());
            cellRowList.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            cellRowList.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cellRowList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            CellRowAdapter cellRowAdapter = new CellRowAdapter();
            cellRowList.setAdapter(cellRowAdapter);
            if (mTableView != null) {
                mTableView.attachCellRow(cellRowList);
            }
            return new CellRowViewHolder(cellRowList, cellRowAdapter);
        }

        @Override
        public void onBindViewHolder(CellRowViewHolder holder, int position) {
            holder.cellRowAdapter.setRow(getCellRowItemsOfRow(mShownRows.get(position)), position);
        }

        @Override
        public void onViewAttachedToWindow(CellRowViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // The row may have been off screen while the others scrolled sideways.
            if (mTableView != null) {
                mTableView.alignCellRow(holder.cellRowList);
            }
        }

        @Override
        public int getItemCount() {
            return mShownRows.size();
        }
    }

    /**
     * The cells of one row.
     */
    private class CellRowAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

        private List<C> mRowItems = new ArrayList<>();
        private int mRowPosition;

        void setRow(List<C> rowItems, int rowPosition) {
            mRowItems = rowItems;
            mRowPosition = rowPosition;
            notifyDataSetChanged();
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final AbstractViewHolder holder = onCreateCellViewHolder(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int column = holder.getAdapterPosition();
                    if (getListener() != null && column != RecyclerView.NO_POSITION) {
                        getListener().onCellClicked(holder, column, mRowPosition);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int column = holder.getAdapterPosition();
                    if (getListener() == null || column == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    getListener().onCellLongPressed(holder, column, mRowPosition);
                    return true;
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            onBindCellViewHolder(holder, mRowItems.get(position), position, mRowPosition);
        }

        @Override
        public int getItemCount() {
            return mRowItems.size();
        }
    }
}
