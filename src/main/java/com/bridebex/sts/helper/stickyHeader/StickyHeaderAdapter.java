package com.bridebex.sts.helper.stickyHeader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose rows fall into sections; rows next to each other with the same header id share
 * one header, drawn by {@link StickyHeaderDecoration}.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * @return the section of the row at this adapter position; a negative id means no header
     */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH viewholder, int position);
}
