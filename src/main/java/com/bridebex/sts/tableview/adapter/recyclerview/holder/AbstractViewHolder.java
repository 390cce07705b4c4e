package com.bridebex.sts.tableview.adapter.recyclerview.holder;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridebex.sts.constant.ConstantMethod;

/**
 * Base of every holder the table shows: cells, column headers and row headers.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    private static final String FONT_OPEN_SANS_REGULAR = "OpenSans-Regular.ttf";

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The regular Open Sans face from the app's assets, the font the table's texts use. The face
     * is loaded once and then shared through ConstantMethod's font cache.
     */
    public Typeface getFontOpenSansRegular() {
        return ConstantMethod.setCustomFont(itemView.getContext(), FONT_OPEN_SANS_REGULAR);
    }
}
