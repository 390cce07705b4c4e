package com.bridebex.sts.helper.expandable_recycler_view.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a child row of an expandable list.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
