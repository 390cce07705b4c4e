/*
 * Shows team sections as rows, each with a title and a nested four-column grid backed by a new
 * TeamDetailListAdapter. arrayKey lists the map keys whose team lists are non-empty, in the map's
 * insertion order, and positions index that list. The section keyed "favorite_teams" (case
 * ignored) also gets an Edit/Done toggle. Its state lives in this adapter, so the nested grid gets
 * it back when the row is rebound. After the map changes, setArrayKey must run again before a
 * refresh.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.TeamObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.ViewHolder> {
    public static final String KEY_FAV = "favorite_teams";

    Context mContext;

    private LinkedHashMap<String, ArrayList<TeamObject>> arrayAllTeams;
    private ArrayList<String> arrayKey = new ArrayList<>();

    private Typeface fontOpenSansSemiBold;

    private boolean isEditMode = false;

    public TeamListAdapter(Context mContext, LinkedHashMap<String, ArrayList<TeamObject>> arrayAllTeams) {

        this.mContext = mContext;
        this.arrayAllTeams = arrayAllTeams;
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Semibold.ttf");

        setArrayKey();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_team_section, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A new grid adapter is made on every bind, so edit mode is handed over here instead of
        // being kept in the old adapter.
        final TeamDetailListAdapter teamDetailListAdapter = new TeamDetailListAdapter(mContext, arrayAllTeams.get(arrayKey.get(position)));
        if (arrayKey.get(position).equalsIgnoreCase(KEY_FAV)) {
            teamDetailListAdapter.setInEditMode(isEditMode);
        }
        holder.recyclerViewTeams.setAdapter(teamDetailListAdapter);

        if (arrayKey.get(position).equalsIgnoreCase(KEY_FAV)) {
            holder.textEdit.setVisibility(View.VISIBLE);
            holder.textSection.setText(mContext.getString(R.string.P_FAVORITE_TEAMS));
            holder.textEdit.setText(isEditMode ? mContext.getString(R.string.F_DONE) : mContext.getString(R.string.F_EDIT));
            holder.textEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the label and the nested grid directly, without rebinding this row.
                    isEditMode = !isEditMode;
                    holder.textEdit.setText(isEditMode ? mContext.getString(R.string.F_DONE) : mContext.getString(R.string.F_EDIT));
                    teamDetailListAdapter.setInEditMode(isEditMode);
                }
            });
        } else {
            holder.textEdit.setVisibility(View.GONE);
            // Other sections put the key in upper case into the popular-teams string, so the key
            // "hockey" shows as "HOCKEY".
            holder.textSection.setText(mContext.getString(R.string.F_POPULAR_TEAMS,arrayKey.get(position).toUpperCase()));
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the non-empty sections recorded in arrayKey.
        return (arrayAllTeams == null ? 0 : arrayKey.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView textSection, textEdit;

        public final RecyclerView recyclerViewTeams;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            textSection = (TextView) mView.findViewById(R.id.textSection);
            textEdit = (TextView) mView.findViewById(R.id.textEdit);
            recyclerViewTeams = (RecyclerView) mView.findViewById(R.id.recyclerViewTeams);


            textSection.setTypeface(fontOpenSansSemiBold);
            textEdit.setTypeface(fontOpenSansSemiBold);

            // Nested scrolling is off so the outer list scrolls as one. Fixed size tells the grid
            // that changes to its items do not change its own size.
            recyclerViewTeams.setHasFixedSize(true);
            recyclerViewTeams.setNestedScrollingEnabled(false);
            recyclerViewTeams.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
    }

    /**
     * Rebuilds the keys from scratch. A key whose list is empty gets no section, so a section
     * whose teams have all been removed disappears once this runs.
     */
    public void setArrayKey() {
        arrayKey.clear();
        for (String key : arrayAllTeams.keySet()) {

            if (arrayAllTeams.get(key).size() > 0)
                arrayKey.add(key);
        }
    }
}
