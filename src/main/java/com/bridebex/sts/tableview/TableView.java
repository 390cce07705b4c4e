/*
 * Lays out three RecyclerViews and a corner view in a FrameLayout, placing them with margins sized
 * from two dimension resources. Two TableScrollSync objects link them. The row headers and the
 * outer cell list join the vertical one here. The column headers join the horizontal one here,
 * while each row of cells joins it later through attachCellRow, as the adapter creates rows.
 * setAdapter hands the table to the adapter before wiring up the three lists, so the rows the
 * adapter creates can find the table and attach themselves.
 */
package com.bridebex.sts.tableview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bridebex.sts.R;
import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;
import com.bridebex.sts.tableview.listener.ITableViewListener;

/**
 * A table with fixed headers: column headers along the top, row headers down the left edge and
 * the cells in between. The column headers and every row of cells scroll sideways together; the
 * row headers and the rows scroll up and down together. Sizes come from res/values/tableview.xml.
 */
public class TableView extends FrameLayout implements ITableView {

    private RecyclerView mColumnHeaderRecyclerView;
    private RecyclerView mRowHeaderRecyclerView;
    private RecyclerView mCellRecyclerView;
    private View mCornerView;

    private final TableScrollSync mHorizontalSync = new TableScrollSync(true);
    private final TableScrollSync mVerticalSync = new TableScrollSync(false);

    private AbstractTableAdapter mTableAdapter;
    private ITableViewListener mTableViewListener;

    private int mRowHeaderWidth;
    private int mColumnHeaderHeight;

    public TableView(Context context) {
        super(context);
        initialize();
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        mRowHeaderWidth = getResources().getDimensionPixelSize(R.dimen.table_view_row_header_width);
        mColumnHeaderHeight = getResources().getDimensionPixelSize(R.dimen.table_view_column_header_height);

        // The column headers sit at the top, moved right by the row header width so that they
        // start above the first column of cells.
        mColumnHeaderRecyclerView = createList(LinearLayoutManager.HORIZONTAL);
        LayoutParams columnHeaderParams = new LayoutParams(LayoutParams.MATCH_PARENT, mColumnHeaderHeight, Gravity.TOP);
        columnHeaderParams.leftMargin = mRowHeaderWidth;
        addView(mColumnHeaderRecyclerView, columnHeaderParams);

        mRowHeaderRecyclerView = createList(LinearLayoutManager.VERTICAL);
        LayoutParams rowHeaderParams = new LayoutParams(mRowHeaderWidth, LayoutParams.MATCH_PARENT);
        rowHeaderParams.topMargin = mColumnHeaderHeight;
        addView(mRowHeaderRecyclerView, rowHeaderParams);

        // The cell list is moved both right and down, so it fills the area beside the row headers
        // and below the column headers.
        mCellRecyclerView = createList(LinearLayoutManager.VERTICAL);
        LayoutParams cellParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cellParams.leftMargin = mRowHeaderWidth;
        cellParams.topMargin = mColumnHeaderHeight;
        addView(mCellRecyclerView, cellParams);

        // The empty square above the row headers and left of the column headers.
        mCornerView = new View(getContext());
        mCornerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.table_view_corner_background));
        addView(mCornerView, new LayoutParams(mRowHeaderWidth, mColumnHeaderHeight));

        // Only the column headers join the horizontal sync at this point; rows of cells join
        // through attachCellRow when the cell adapter creates them.
        mHorizontalSync.add(mColumnHeaderRecyclerView);
        mVerticalSync.add(mRowHeaderRecyclerView);
        mVerticalSync.add(mCellRecyclerView);
    }

    /**
     * Every list gets its own linear layout manager and shows no overscroll glow.
     */
    private RecyclerView createList(int orientation) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        list.setHasFixedSize(true);
        list.setOverScrollMode(OVER_SCROLL_NEVER);
        return list;
    }

    /**
     * Shows the adapter's items. The adapter feeds all three lists.
     */
    public void setAdapter(AbstractTableAdapter tableAdapter) {
        mTableAdapter = tableAdapter;
        if (tableAdapter != null) {
            // This must come before the adapters are set: the cell adapter calls attachCellRow and
            // alignCellRow on the table, and skips both while it has no table.
            tableAdapter.setTableView(this);
            mColumnHeaderRecyclerView.setAdapter(tableAdapter.getColumnHeaderRecyclerViewAdapter());
            mRowHeaderRecyclerView.setAdapter(tableAdapter.getRowHeaderRecyclerViewAdapter());
            mCellRecyclerView.setAdapter(tableAdapter.getCellRecyclerViewAdapter());
        } else {
            // A null adapter empties all three lists.
            mColumnHeaderRecyclerView.setAdapter(null);
            mRowHeaderRecyclerView.setAdapter(null);
            mCellRecyclerView.setAdapter(null);
        }
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        mTableViewListener = tableViewListener;
    }

    @Override
    public void scrollToStart() {
        // Each sync forgets its remembered position and scrolls all its lists back to the first
        // item.
        mHorizontalSync.reset();
        mVerticalSync.reset();
    }

    @Override
    public AbstractTableAdapter getAdapter() {
        return mTableAdapter;
    }

    @Override
    public ITableViewListener getTableViewListener() {
        return mTableViewListener;
    }

    @Override
    public RecyclerView getColumnHeaderRecyclerView() {
        return mColumnHeaderRecyclerView;
    }

    @Override
    public RecyclerView getRowHeaderRecyclerView() {
        return mRowHeaderRecyclerView;
    }

    @Override
    public RecyclerView getCellRecyclerView() {
        return mCellRecyclerView;
    }

    @Override
    public void attachCellRow(RecyclerView cellRowRecyclerView) {
        // A list that is already in the sync is not added twice.
        mHorizontalSync.add(cellRowRecyclerView);
    }

    @Override
    public void alignCellRow(RecyclerView cellRowRecyclerView) {
        // Has no effect until the leading list has scrolled and its position has been remembered.
        mHorizontalSync.align(cellRowRecyclerView);
    }
}
