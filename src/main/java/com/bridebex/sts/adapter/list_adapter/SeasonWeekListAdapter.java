/*
 * Shows a flat list of player stats objects as season header rows and clickable week rows.
 * getItemViewType picks type 0 for items flagged as header and 1 for the rest, and
 * onCreateViewHolder inflates the matching layout. The ViewHolder looks up only the views its type
 * needs, and onBindViewHolder then fills them from the same list. Taps on week rows go back
 * through the RecyclerViewCallBack with the current position and item.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.interfaces.RecyclerViewCallBack;
import com.bridebex.sts.ws.model.PlayerStatsObject;

import java.util.ArrayList;

public class SeasonWeekListAdapter extends RecyclerView.Adapter<SeasonWeekListAdapter.ViewHolder> {

    Context mContext;
    RecyclerViewCallBack callBack;
    private ArrayList<PlayerStatsObject> arrayList = new ArrayList<>();


    /**
     * Keeps the caller's list reference instead of copying it, so changes the caller makes to that
     * list show here once the adapter is notified.
     */
    public SeasonWeekListAdapter(Context context, ArrayList<PlayerStatsObject> arraySeasonWeekPlayers, RecyclerViewCallBack callback) {
        mContext = context;
        arrayList = arraySeasonWeekPlayers;
        callBack = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // getItemViewType yields only 0 or 1; type 0 gets the header layout and any other type
        // gets the week-cell layout.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_season_header_cell, parent, false);
                return new ViewHolder(view, viewType);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_season_cell, parent, false);
                return new ViewHolder(view, viewType);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_season_cell, parent, false);
                return new ViewHolder(view, viewType);

        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each branch touches only the view looked up for that type: header holders have only
        // txtTitle set, and week holders only txtName.
        if (holder.getItemViewType() == 0) {
            holder.txtTitle.setText(arrayList.get(position).getSeason());
        } else {
            holder.txtName.setText(arrayList.get(position).getWeek());
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (arrayList.get(position).isIs_header()) ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final View mView;
        private TextView txtTitle,txtName;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            mView = itemView;
            // Only week rows (type 1) get the click listener, so header rows never reach onClick.
            if (viewType == 0) {
                txtTitle = (TextView) mView.findViewById(R.id.txtTitle);
            } else if (viewType == 1){
                itemView.setOnClickListener(this);
                txtName = (TextView) mView.findViewById(R.id.txtName);
                txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cell_week_color));
            }
        }

        @Override
        public void onClick(View v) {
            // Skips clicks that arrive while the holder has no adapter position, such as during
            // removal, when there is no valid index into arrayList.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            callBack.onCellClicked(getAdapterPosition(), arrayList.get(getAdapterPosition()));
        }
    }


}
