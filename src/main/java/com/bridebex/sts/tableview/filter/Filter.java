package com.bridebex.sts.tableview.filter;

import android.text.TextUtils;

import com.bridebex.sts.tableview.ITableView;
import com.bridebex.sts.tableview.adapter.AbstractTableAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows only the rows of a table that contain given texts. A text set for the whole table matches
 * a row when the row header or any cell contains it; a text set for one column matches when that
 * column's cell contains it. A row is shown when it matches every text set. Matching ignores case.
 * The filter must be made after the table has its adapter, and it is worked out again whenever the
 * adapter gets new items.
 */
public class Filter implements AbstractTableAdapter.OnRowsChangedListener {

    private static final int ALL_COLUMNS = -1;

    private final ITableView mTableView;
    /**
     * The search texts by column, in lower case; ALL_COLUMNS for the whole table.
     */
    private final Map<Integer, String> mFilterTexts = new LinkedHashMap<>();

    public Filter(ITableView tableView) {
        mTableView = tableView;
        if (tableView.getAdapter() != null) {
            tableView.getAdapter().addOnRowsChangedListener(this);
        }
    }

    /**
     * Filters the whole table by a text; an empty text takes this filter away.
     */
    public void set(String filter) {
        set(ALL_COLUMNS, filter);
    }

    /**
     * Filters one column by a text; an empty text takes this column's filter away.
     */
    public void set(int column, String filter) {
        if (TextUtils.isEmpty(filter)) {
            mFilterTexts.remove(column);
        } else {
            mFilterTexts.put(column, filter.toLowerCase(Locale.getDefault()));
        }
        apply();
    }

    @Override
    public void onRowsChanged(boolean itemsReplaced) {
        if (itemsReplaced && !mFilterTexts.isEmpty()) {
            apply();
        }
    }

    private void apply() {
        AbstractTableAdapter adapter = mTableView.getAdapter();
        if (adapter == null) {
            return;
        }
        if (mFilterTexts.isEmpty()) {
            adapter.setFilteredRows(null);
            return;
        }
        List<Integer> rows = new ArrayList<>();
        for (int row = 0; row < adapter.getRowCount(); row++) {
            if (matches(adapter, row)) {
                rows.add(row);
            }
        }
        adapter.setFilteredRows(rows);
    }

    private boolean matches(AbstractTableAdapter adapter, int row) {
        List<?> cells = adapter.getCellRowItemsOfRow(row);
        for (Map.Entry<Integer, String> entry : mFilterTexts.entrySet()) {
            int column = entry.getKey();
            String text = entry.getValue();
            boolean found;
            if (column == ALL_COLUMNS) {
                found = contains(adapter.getRowHeaderItemOfRow(row), text);
                for (int i = 0; !found && i < cells.size(); i++) {
                    found = contains(cells.get(i), text);
                }
            } else {
                found = column >= 0 && column < cells.size() && contains(cells.get(column), text);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(Object item, String text) {
        if (item == null) {
            return false;
        }
        String keyword = item instanceof IFilterableModel ? ((IFilterableModel) item).getFilterableKeyword() : String.valueOf(item);
        return keyword != null && keyword.toLowerCase(Locale.getDefault()).contains(text);
    }
}
