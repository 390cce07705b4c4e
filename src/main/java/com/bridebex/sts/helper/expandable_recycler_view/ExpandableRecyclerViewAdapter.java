/*
 * Each group takes one flat row, plus one row per child while its expanded flag is set.
 * getItemCount sums these, and unflatten walks the same layout to turn a flat position back into a
 * group and child index. Group holders get this adapter as their click listener, so a tap calls
 * onGroupClick, which flips the group's flag and tells the RecyclerView which rows appeared or
 * vanished.
 */
package com.bridebex.sts.helper.expandable_recycler_view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bridebex.sts.helper.expandable_recycler_view.models.ExpandableGroup;
import com.bridebex.sts.helper.expandable_recycler_view.viewholders.ChildViewHolder;
import com.bridebex.sts.helper.expandable_recycler_view.viewholders.GroupViewHolder;

import java.util.List;

/**
 * A list of groups, each a row that opens to show its child rows below it and closes to hide
 * them. All groups start closed. Positions given to the bind methods are flat adapter positions.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    private static final int CHILD = 1;
    private static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    /**
     * One open flag per group, indexed like groups and sized once in the constructor.
     */
    private final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    private int visibleChildren(int groupIndex) {
        return expanded[groupIndex] ? groups.get(groupIndex).getItemCount() : 0;
    }

    /**
     * @return {group index, child index (-1 for the group row itself)}
     */
    private int[] unflatten(int flatPos) {
        // The loop takes one row for each group header and then that group's visible children.
        // With A closed and B open with 2 children, flat 0 is A, 1 is B, 2 and 3 give {1, 0} and
        // {1, 1}, and 4 runs past the end and throws.
        int pos = flatPos;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == 0) {
                return new int[]{g, -1};
            }
            pos--;
            int children = visibleChildren(g);
            if (pos < children) {
                return new int[]{g, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("No item at flat position " + flatPos);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count += 1 + visibleChildren(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Group rows come back with child index -1, so the sign alone picks the view type.
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only group holders get the click listener, so child rows cannot toggle anything.
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] index = unflatten(position);
        ExpandableGroup group = groups.get(index[0]);
        if (index[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, index[1]);
        }
    }

    /**
     * Opens a closed group or closes an open one.
     *
     * @return true when the group is now open
     */
    @Override
    public boolean onGroupClick(int flatPos) {
        int groupIndex = unflatten(flatPos)[0];
        int children = groups.get(groupIndex).getItemCount();
        expanded[groupIndex] = !expanded[groupIndex];
        // Children occupy the flat positions right after the group row, so with the group at 3 and
        // 4 children, rows 4 to 7 are inserted or removed. A group with no children flips its flag
        // but no rows change.
        if (children > 0) {
            if (expanded[groupIndex]) {
                notifyItemRangeInserted(flatPos + 1, children);
            } else {
                notifyItemRangeRemoved(flatPos + 1, children);
            }
        }
        return expanded[groupIndex];
    }
}
