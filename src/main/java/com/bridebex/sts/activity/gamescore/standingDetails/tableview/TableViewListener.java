/*
 * Every tap or long press on the table ends in a short toast and changes nothing in the table.
 * Each long-press handler forwards to its click handler, so the two always behave alike. Each
 * handler checks the holder's type and reads the text that view currently shows, not the model.
 * Only the cell handler also asks the table's adapter for the column header item.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder.CellViewHolder;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder.ColumnHeaderViewHolder;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder.RowHeaderViewHolder;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.ColumnHeader;
import com.bridebex.sts.tableview.TableView;
import com.bridebex.sts.tableview.listener.ITableViewListener;

/**
 * Taps on a standings or statistics table. Columns are narrow, so labels and names may be cut
 * short on screen: a tap on a header shows its whole text, and a tap on a cell shows its column's
 * label with its value. Long presses do the same.
 */
public class TableViewListener implements ITableViewListener {

    /**
     * The handlers use this table for its context and its adapter.
     */
    private final TableView mTableView;

    public TableViewListener(TableView tableView) {
        mTableView = tableView;
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        // Taps that reach this handler with any other holder type are ignored.
        if (!(cellView instanceof CellViewHolder)) {
            return;
        }
        String value = String.valueOf(((CellViewHolder) cellView).cell_textview.getText());
        // With no adapter set yet, the lookup is skipped and the header counts as missing.
        Object header = mTableView.getAdapter() != null ? mTableView.getAdapter().getColumnHeaderItem(column) : null;
        if (header instanceof ColumnHeader) {
            // The column label goes in as the first format argument and the cell text as the
            // second; the resource decides how the two are laid out.
            show(mTableView.getContext().getString(R.string.table_view_cell_detail,
                    String.valueOf(((ColumnHeader) header).getData()), value));
        } else {
            // When there is no usable column header, only the bare value is shown.
            show(value);
        }
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        onCellClicked(cellView, column, row);
    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {
        if (columnHeaderView instanceof ColumnHeaderViewHolder) {
            // The header's own text view is read, so the toast holds the whole label even when the
            // column shows it cut short.
            show(String.valueOf(((ColumnHeaderViewHolder) columnHeaderView).column_header_textview.getText()));
        }
    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {
        onColumnHeaderClicked(columnHeaderView, column);
    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
        if (rowHeaderView instanceof RowHeaderViewHolder) {
            show(String.valueOf(((RowHeaderViewHolder) rowHeaderView).row_header_textview.getText()));
        }
    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
        onRowHeaderClicked(rowHeaderView, row);
    }

    /**
     * All messages use the short toast length and the table view's context.
     */
    private void show(String text) {
        Toast.makeText(mTableView.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
