package com.bridebex.sts.tableview.pagination;

import com.bridebex.sts.tableview.ITableView;
import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;

/**
 * Shows the rows of a table a page at a time. Pages are numbered from 1. With 0 items per page
 * every row is on the one page. Paging counts the rows a Filter lets through; the table goes back
 * to the first page when its rows change.
 *
 * @param <A> the type of the table's adapter
 */
public class Pagination<A extends AbstractTableAdapter> implements AbstractTableAdapter.OnRowsChangedListener {

    private static final int DEFAULT_ITEMS_PER_PAGE = 10;

    /**
     * Told each time another page is shown.
     */
    public interface OnTableViewPageTurnedListener {
        /**
         * @param numItems   number of rows on the page
         * @param itemsStart number of the page's first row, counting from 1 (0 when it is empty)
         * @param itemsEnd   number of the page's last row
         */
        void onPageTurned(int numItems, int itemsStart, int itemsEnd);
    }

    private final A mAdapter;
    private int mItemsPerPage;
    private int mCurrentPage = 1;
    private int mPageCount = 1;
    private OnTableViewPageTurnedListener mOnTableViewPageTurnedListener;

    public Pagination(ITableView tableView) {
        this(tableView, DEFAULT_ITEMS_PER_PAGE);
    }

    @SuppressWarnings("unchecked")
    public Pagination(ITableView tableView, int itemsPerPage) {
        mAdapter = (A) tableView.getAdapter();
        mItemsPerPage = Math.max(0, itemsPerPage);
        if (mAdapter != null) {
            mAdapter.addOnRowsChangedListener(this);
        }
        goToPage(1);
    }

    public void nextPage() {
        goToPage(mCurrentPage + 1);
    }

    public void previousPage() {
        goToPage(mCurrentPage - 1);
    }

    /**
     * Shows the given page; a number past either end shows the first or the last page.
     */
    public void goToPage(int page) {
        int rowCount = mAdapter != null ? mAdapter.getFilteredRowCount() : 0;
        mPageCount = mItemsPerPage > 0 ? Math.max(1, (rowCount + mItemsPerPage - 1) / mItemsPerPage) : 1;
        mCurrentPage = Math.max(1, Math.min(page, mPageCount));

        int start = mItemsPerPage > 0 ? (mCurrentPage - 1) * mItemsPerPage : 0;
        int end = mItemsPerPage > 0 ? Math.min(start + mItemsPerPage, rowCount) : rowCount;
        if (mAdapter != null) {
            mAdapter.setPage(start, mItemsPerPage);
        }
        if (mOnTableViewPageTurnedListener != null) {
            int numItems = end - start;
            mOnTableViewPageTurnedListener.onPageTurned(numItems, numItems > 0 ? start + 1 : 0, end);
        }
    }

    /**
     * Sets how many rows a page holds (0 for all of them) and shows the first page.
     */
    public void setItemsPerPage(int itemsPerPage) {
        mItemsPerPage = Math.max(0, itemsPerPage);
        goToPage(1);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setOnTableViewPageTurnedListener(OnTableViewPageTurnedListener onTableViewPageTurnedListener) {
        mOnTableViewPageTurnedListener = onTableViewPageTurnedListener;
    }

    @Override
    public void onRowsChanged(boolean itemsReplaced) {
        goToPage(1);
    }
}
