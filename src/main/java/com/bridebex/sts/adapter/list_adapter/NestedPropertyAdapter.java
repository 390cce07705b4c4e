/*
 * Declares a RecyclerView adapter that stores the given Context, reports zero items and binds
 * nothing, with a holder type that only wraps an item view.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class NestedPropertyAdapter extends RecyclerView.Adapter<NestedPropertyAdapter.NestedPropertyHolder> {
    private Context context;

    public NestedPropertyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NestedPropertyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(NestedPropertyHolder holder, int position) {

    }

    /**
     * With a count of zero, RecyclerView asks for no rows, so the create and bind methods are not
     * reached.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    public class NestedPropertyHolder extends RecyclerView.ViewHolder {
        public NestedPropertyHolder(View itemView) {
            super(itemView);
        }
    }
}
