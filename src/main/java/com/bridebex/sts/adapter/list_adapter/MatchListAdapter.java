/*
 * Lists match names from player stats and narrows them with a case-insensitive substring search.
 * The full list and the latest filter result are held side by side, and the isFilter flag picks
 * which one binding, counting and clicks read, so all three agree on positions. Clicks pass the
 * position and the object from the shown list to the supplied callback.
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

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.ViewHolder> implements Filterable {
    Context mContext;
    private ArrayList<PlayerStatsObject> arrayList = new ArrayList<>();
    private ArrayList<PlayerStatsObject> arrayListFiltered = new ArrayList<>();
    RecyclerViewCallBack callBack;
    /**
     * Starts false so the full list is shown until a filter has published once; after that it
     * stays true.
     */
    private boolean isFilter = false;

    public MatchListAdapter(Context mContext, ArrayList<PlayerStatsObject> arrayList, RecyclerViewCallBack callBack) {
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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ArrayList<PlayerStatsObject> arrayListTemp;

        if (isFilter) {
            arrayListTemp = arrayListFiltered;
        } else {
            arrayListTemp = arrayList;
        }
        // Choosing the list the same way getItemCount does keeps position within range of the list
        // being shown.
        holder.txtName.setText(arrayListTemp.get(position).getMatch());

    }

    @Override
    public int getItemCount() {
        ArrayList<PlayerStatsObject> arrayListTemp;

        if (isFilter) {
            arrayListTemp = arrayListFiltered;
        } else {
            arrayListTemp = arrayList;
        }

        return arrayListTemp.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView txtName;
        private final View mView;

        public ViewHolder(View mView) {
            super(mView);
            this.mView = mView;

            txtName = (TextView) this.mView.findViewById(R.id.txtName);
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ArrayList<PlayerStatsObject> arrayListTemp;

            if (isFilter) {
                arrayListTemp = arrayListFiltered;
            } else {
                arrayListTemp = arrayList;
            }
            // The callback gets the position in the shown list, which can differ from the object's
            // index in the full list while a filter is active.
            callBack.onCellClicked(getAdapterPosition(), arrayListTemp.get(getAdapterPosition()));
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Android's Filter runs this off the UI thread, so it only builds a result and leaves
            // the adapter's fields as they are.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();

                FilterResults filterResults = new FilterResults();
                // An empty query yields the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    filterResults.values = arrayList;
                } else {

                    // Case-insensitive match on the match name
                    ArrayList<PlayerStatsObject> arrayListNew = new ArrayList<>();

                    for (PlayerStatsObject row : arrayList) {
                        // For example the query "ars" keeps a match named "Arsenal v Leeds"
                        // because both sides are lowercased before contains.
                        if (row.getMatch().toLowerCase().contains(charString.toLowerCase())) {
                            arrayListNew.add(row);
                        }
                    }
                    filterResults.values = arrayListNew;

                }

                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the flag is set even for an empty query, in which case
                // the filtered list is the full list and every row shows again.
                arrayListFiltered = (ArrayList<PlayerStatsObject>) results.values;
                isFilter = true;
                notifyDataSetChanged();
            }
        };
    }
}
