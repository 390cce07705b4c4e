/*
 * Shows a list of player-stat records as rows of team names, with a case-insensitive search on the
 * team name and a click callback. The constructor keeps the caller's list. The Filter builds a
 * matching sublist, and publishResults swaps it in and switches all later reads to it.
 * onBindViewHolder, getItemCount and the holder's click handler each choose the same list through
 * isFilter, so a clicked row's position always indexes the list that is on screen.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.interfaces.RecyclerViewCallBack;
import com.bridebex.sts.ws.model.PlayerStatsObject;

import java.util.ArrayList;

public class PlayerStateListAdapter extends RecyclerView.Adapter<PlayerStateListAdapter.ViewHolder> implements Filterable {
    Context mContext;
    private ArrayList<PlayerStatsObject> arrayList = new ArrayList<>();
    /**
     * Holds the result of the last filter run. It stays empty and unread until publishResults
     * first sets isFilter.
     */
    private ArrayList<PlayerStatsObject> arrayListFiltered = new ArrayList<>();
    private RecyclerViewCallBack callBack;
    /**
     * Stays true after the first filter run, even for an empty query. The display still shows
     * everything then, because an empty query publishes arrayList itself.
     */
    private boolean isFilter = false;

    public PlayerStateListAdapter(Context mContext, ArrayList<PlayerStatsObject> arrayData, RecyclerViewCallBack callBack) {
        this.mContext = mContext;
        this.arrayList = arrayData;
        this.callBack = callBack;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_season_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtName.setText((isFilter ? arrayListFiltered : arrayList).get(position).getTeam());
    }

    @Override
    public int getItemCount() {
        return (isFilter ? arrayListFiltered : arrayList).size();
    }

    /**
     * Filters the list by team name.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both sides are lowercased before the substring test, so the query "HAW" keeps a
                // team named "Blue Hawks". An empty query short-circuits to the full list without
                // copying it.
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                if (charString.isEmpty()) {
                    filterResults.values = arrayList;
                } else {

                    ArrayList<PlayerStatsObject> filteredList = new ArrayList<>();

                    for (PlayerStatsObject obj : arrayList) {

                        if (obj.getTeam().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(obj);
                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android's Filter calls this on the UI thread after performFiltering. The
                // unchecked cast holds because both branches store an ArrayList of
                // PlayerStatsObject.
                arrayListFiltered = (ArrayList<PlayerStatsObject>) filterResults.values;
                isFilter = true;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View mView;
        private final TextView txtName;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtName = (TextView) mView.findViewById(R.id.txtName);
            mView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or a layout is
            // pending. Returning here keeps the list from being indexed with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            callBack.onCellClicked(getAdapterPosition(), (isFilter ? arrayListFiltered : arrayList).get(getAdapterPosition()));
        }
    }
}
