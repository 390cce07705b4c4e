/*
 * Lists player names from PlayerStatsObject entries and filters them by a case-insensitive
 * substring match. The filter builds a new list on a background thread, and publishResults
 * switches binding, counting and clicks to that list. After the first filter result, isFilter
 * stays true, so an empty query is handled by making the full list the filtered list. Row taps
 * report the adapter position and the object from whichever list is active to
 * RecyclerViewCallBack.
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

/**
 * PlayerSeasonListAdapter- Adapter class to load Player's Name
 */
public class PlayerSeasonListAdapter extends RecyclerView.Adapter<PlayerSeasonListAdapter.ViewHolder> implements Filterable {

    Context mContext;
    private RecyclerViewCallBack callBack;
    private ArrayList<PlayerStatsObject> arrayList = new ArrayList<>();
    /**
     * Holds the last filter result; it is read only when isFilter is true.
     */
    private ArrayList<PlayerStatsObject> arrayListFiltered = new ArrayList<>();
    /**
     * Chooses which list to use; it becomes true on the first published filter result and is not
     * set back to false in this class.
     */
    private boolean isFilter=false;

    public PlayerSeasonListAdapter(Context context, ArrayList<PlayerStatsObject> arrayList, RecyclerViewCallBack callBack) {
        this.mContext = context;
        this.arrayList=arrayList;
        this.callBack=callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_season_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Must read the same list that getItemCount counts from, or positions could go past the
        // end.
        PlayerStatsObject playerStatsObject = (isFilter) ? arrayListFiltered.get(position) : arrayList.get(position);
        holder.txtName.setText(playerStatsObject.getPlayer());

    }


    @Override
    public int getItemCount() {
        return (isFilter) ? arrayListFiltered.size() : arrayList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                if (charString.isEmpty()) {
                    // An empty query reuses the full list itself, not a copy, so later changes to
                    // arrayList also show in the filtered view.
                    filterResults.values = arrayList;
                } else {
                    ArrayList<PlayerStatsObject> filteredList = new ArrayList<>();
                    for (PlayerStatsObject object : arrayList) {

                        // Both sides are lowercased, so the query "smi" matches "John Smith".
                        if (object.getPlayer().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(object);
                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList of
                // PlayerStatsObject in values.
                arrayListFiltered = (ArrayList<PlayerStatsObject>) filterResults.values;
                isFilter = true;
                // Redraws the whole list, because the item count and contents may both have
                // changed.
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView txtName;
        private final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtName = (TextView) mView.findViewById(R.id.txtName);
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps on a row that has been removed or is waiting for a layout pass.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Uses the same list choice as onBindViewHolder, so the callback gets the object the
            // row shows.
            callBack.onCellClicked(getAdapterPosition(), (isFilter) ? arrayListFiltered.get(getAdapterPosition()) : arrayList.get(getAdapterPosition()));
        }
    }
}
