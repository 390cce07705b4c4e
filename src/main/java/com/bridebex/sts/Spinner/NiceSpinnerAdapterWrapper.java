/*
 * Wraps a ListAdapter for the spinner drop-down so the currently selected entry is hidden. The
 * visible list is one item shorter than the wrapped adapter, and visible positions are shifted
 * past selectedIndex.
 */
package com.bridebex.sts.Spinner;

import android.content.Context;
import android.widget.ListAdapter;

public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

    private final ListAdapter baseAdapter;

    NiceSpinnerAdapterWrapper(Context context,
                              ListAdapter toWrap,
                              int textColor,
                              int backgroundSelector,
                              SpinnerTextFormatter spinnerTextFormatter,
                              PopUpTextAlignment horizontalAlignment) {
        super(context, textColor, backgroundSelector, spinnerTextFormatter, horizontalAlignment);
        baseAdapter = toWrap;
    }

    @Override
    public int getCount() {
        return baseAdapter.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or after the selection skip it; with 4 wrapped items and selectedIndex 1,
        // visible positions 0, 1, 2 map to wrapped items 0, 2, 3.
        return baseAdapter.getItem(position >= selectedIndex ? position + 1 : position);
    }

    @Override
    public Object getItemInDataset(int position) {
        // Reads the wrapped adapter directly, with no shift for the hidden selection.
        return baseAdapter.getItem(position);
    }
}
