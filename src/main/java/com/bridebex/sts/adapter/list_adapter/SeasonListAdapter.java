/*
 * Supplies rows inflated from custom_season_cell to a RecyclerView and reports row taps through
 * the RecyclerViewCallBack given to the constructor.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.interfaces.RecyclerViewCallBack;

import java.util.ArrayList;

public class SeasonListAdapter extends RecyclerView.Adapter<SeasonListAdapter.ViewHolder> {

    Context mContext;
    private int dataToSet = 0, margin = 0;
    private ArrayList<String> arrayList = new ArrayList<>();
    RecyclerViewCallBack callBack;

    public SeasonListAdapter(Context mContext, ArrayList<String > arrayList, RecyclerViewCallBack callBack) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_season_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View mView;

        public ViewHolder(View view) {
            super(view);

            mView = view;

            // The holder itself is the click listener, set once when the row is created, so a
            // recycled row keeps it without rebinding.
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The position is read at click time and passed as is, with null as the data argument.
            // The callback may therefore receive RecyclerView.NO_POSITION (-1) for a row that is
            // being removed.
            callBack.onCellClicked(getAdapterPosition(), null);
        }
    }
}
