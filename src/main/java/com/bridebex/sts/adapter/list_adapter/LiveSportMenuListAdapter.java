/*
 * Shows sports from a Realm result set, each row with its name and a tick image that is visible
 * when the sport's id is a key in the selection map. Tapping a row toggles that id and its tick,
 * and when a toggle fills or leaves the full set, the adapter calls the owning
 * LiveSportMenuFragment to switch its header text between select-all and unselect-all. The
 * selection map is shared state that callers can read or replace, and binding shows whatever it
 * holds.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.fragment.livesports.LiveSportMenuFragment;
import com.bridebex.sts.ws.model.SportsRealmObject;

import io.realm.RealmResults;

import java.util.HashMap;

public class LiveSportMenuListAdapter extends RecyclerView.Adapter<LiveSportMenuListAdapter.ViewHolder> {
    private Typeface fontOpenSansRegular;
    Context mContext;
    private RealmResults<SportsRealmObject> arraySports;
    private Fragment fragment;
    /**
     * Keys and values are both sport ids; only the keys are consulted, so the map works as a set
     * of selected ids.
     */
    private HashMap<String, String> arraySelectedSports = new HashMap<>();

    public LiveSportMenuListAdapter(Context mContext, Fragment fragment, RealmResults<SportsRealmObject> arraySports) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.arraySports = arraySports;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");

    }

    /**
     * Returns the live map itself, so changes the caller makes show up in later binds and clicks.
     */
    public HashMap<String, String> getArraySelectedSports() {
        return arraySelectedSports;
    }

    /**
     * Replaces the whole selection without notifying, so rows already on screen keep their old
     * tick until they are rebound.
     */
    public void setArraySelectedSports(HashMap<String, String> arraySelectedSports) {
        this.arraySelectedSports = arraySelectedSports;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_menu_live_sports, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SportsRealmObject object = arraySports.get(position);

        holder.textSportsName.setText(ConstantMethod.validateString(object.getSports_name()));
        // A recycled holder must have its tick set both ways, otherwise a tick from an earlier row
        // would stay visible.
        boolean isSelected = arraySelectedSports.containsKey(object.getId());
        holder.imageSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position can be stale by click time, so the item is looked up again
                // from the current adapter position, and a holder that is being removed is
                // ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                ConstantMethod.animateBounceViewOnClick(mContext, v);

                boolean isSelected = arraySelectedSports.containsKey(arraySports.get(holder.getAdapterPosition()).getId());
                isSelected = !isSelected;

                // Keep the fragment's "select all" header in sync when all sports become (un)selected
                if(isSelected){
                    arraySelectedSports.put(arraySports.get(holder.getAdapterPosition()).getId(), arraySports.get(holder.getAdapterPosition()).getId());
                    if (arraySelectedSports.size() == arraySports.size()) {
                        if (fragment instanceof LiveSportMenuFragment) {
                            ((LiveSportMenuFragment) fragment).changeSelectHeader(mContext.getString(R.string.NM_UNSELECT_ALL));
                        }
                    }
                }else {
                    // The size is compared before removing the id: with 5 sports all selected,
                    // tapping one sees 5 == 5, resets the header to select-all, then drops the
                    // count to 4.
                    if (arraySelectedSports.size() == arraySports.size()) {
                        if (fragment instanceof LiveSportMenuFragment) {
                            ((LiveSportMenuFragment) fragment).changeSelectHeader(mContext.getString(R.string.NM_SELECT_ALL));
                        }
                    }
                    arraySelectedSports.remove(arraySports.get(holder.getAdapterPosition()).getId());

                }
                holder.imageSelect.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null result set is treated as an empty list.
        return arraySports != null ? arraySports.size() : 0;
    }

    /**
     * Inner rather than static so each holder can use the adapter's loaded font.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageSelect;
        private final TextView textSportsName;
        private final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageSelect = (ImageView) mView.findViewById(R.id.imageSelect);
            textSportsName = (TextView) mView.findViewById(R.id.textSportsName);
            textSportsName.setTypeface(fontOpenSansRegular);
            textSportsName.setTextColor(Color.WHITE);
            textSportsName.setSelected(true);
            textSportsName.setSingleLine(true);
        }
    }
}
