package com.bridebex.sts.tableview;

import android.support.v7.widget.RecyclerView;

import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;
import com.bridebex.sts.tableview.listener.ITableViewListener;

/**
 * What the adapter, the holders, the filter and the pagination need to know of a table: its three
 * lists, its adapter and its listener.
 */
public interface ITableView {

    /**
     * The horizontal list of column headers along the top.
     */
    RecyclerView getColumnHeaderRecyclerView();

    /**
     * The vertical list of row headers along the left edge.
     */
    RecyclerView getRowHeaderRecyclerView();

    /**
     * The vertical list of rows; each row is a horizontal list of cells.
     */
    RecyclerView getCellRecyclerView();

    AbstractTableAdapter getAdapter();

    ITableViewListener getTableViewListener();

    /**
     * Moves a newly shown row of cells to the column the other rows are scrolled to.
     */
    void alignCellRow(RecyclerView cellRowRecyclerView);

    /**
     * Makes a row of cells follow the other rows and the column headers when any of them is
     * scrolled sideways.
     */
    void attachCellRow(RecyclerView cellRowRecyclerView);

    /**
     * Scrolls every list back to the first row and column, for when the adapter gets new items.
     */
    void scrollToStart();
}
