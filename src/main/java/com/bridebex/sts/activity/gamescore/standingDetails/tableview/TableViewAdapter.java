/*
 * Builds the views of the standings or statistics table and fills them from its items. Each create
 * method inflates one layout and wraps it in its own holder; each bind method casts the holder
 * back to that type and writes one item into it. A bind method therefore works only with a holder
 * that its own create method made.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder.CellViewHolder;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder.ColumnHeaderViewHolder;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder.RowHeaderViewHolder;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.Cell;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.ColumnHeader;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.RowHeader;
import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;
import com.bridebex.sts.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Shows a TableViewModel's standings or statistics: text cells, column headers with a sort arrow
 * and row headers with the team or player name.
 */
public class TableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The model whose lists the caller passes to setAllItems.
     */
    private final TableViewModel mTableViewModel;

    public TableViewAdapter(Context context, TableViewModel tableViewModel) {
        mContext = context;
        // One inflater, made from the screen's context, serves every holder this adapter creates.
        mInflater = LayoutInflater.from(context);
        mTableViewModel = tableViewModel;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot returns the inflated view itself and leaves attaching it
        // to the recycler view, which is the usual pattern for list items.
        View layout = mInflater.inflate(R.layout.table_view_cell_layout, parent, false);
        // Cell holders get only their layout; the context is handed over at bind time instead.
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItem, int columnPosition, int rowPosition) {
        ((CellViewHolder) holder).setCell(cellItem, mContext);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent) {
        View layout = mInflater.inflate(R.layout.table_view_column_header_layout, parent, false);
        // Only the column header holder is also given the table view from the base class; the
        // other two holders get just their layout.
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeaderItem, int columnPosition) {
        ((ColumnHeaderViewHolder) holder).setColumnHeader(columnHeaderItem);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent) {
        View layout = mInflater.inflate(R.layout.table_view_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeaderItem, int rowPosition) {
        // A row can have cells but no header (more cell rows than names): its header stays blank.
        ((RowHeaderViewHolder) holder).row_header_textview.setText(rowHeaderItem != null ? String.valueOf(rowHeaderItem.getData()) : "");
    }
}
