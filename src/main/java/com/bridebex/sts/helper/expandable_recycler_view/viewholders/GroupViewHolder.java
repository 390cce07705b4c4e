package com.bridebex.sts.helper.expandable_recycler_view.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a group row of an expandable list. A tap on the row opens or closes the group;
 * {@link #expand()} and {@link #collapse()} are then called so the row can show its state (an
 * arrow turning, say).
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Toggles the group at a flat adapter position.
     */
    public interface OnGroupClickListener {
        /**
         * @return true when the group is now open
         */
        boolean onGroupClick(int flatPos);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (listener.onGroupClick(getAdapterPosition())) {
                expand();
            } else {
                collapse();
            }
        }
    }

    public void expand() {
    }

    public void collapse() {
    }
}
