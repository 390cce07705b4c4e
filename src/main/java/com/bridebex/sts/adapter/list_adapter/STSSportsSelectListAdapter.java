/*
 * Lists sports for single selection and filters them by name. arraySports holds the full list as
 * passed, and arrayDisplaySports holds the rows currently shown. arraySelectedSports maps a sport
 * id to the chosen sport, and the caller reads it through getArraySelectedSports. A row tap
 * toggles the selection and rebinds every row so the check mark moves.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.SportsObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class STSSportsSelectListAdapter extends RecyclerView.Adapter<STSSportsSelectListAdapter.ViewHolder> {
    Context mContext;
    private ArrayList<SportsObject> arraySports = new ArrayList<>();
    private ArrayList<SportsObject> arrayDisplaySports = new ArrayList<>();
    /**
     * Holds at most one entry. Every tap clears the map before putting, so it is either empty or
     * holds the last sport selected, keyed by its id.
     */
    private HashMap<String,SportsObject> arraySelectedSports = new HashMap<>();
    private Typeface fontSFUiTextRegular;

    public STSSportsSelectListAdapter(Context mContext, ArrayList<SportsObject> arraySports) {
        // The display list is a separate ArrayList, so filter can clear and refill it without
        // touching arraySports.
        this.arrayDisplaySports = new ArrayList<>(arraySports);
        this.arraySports = arraySports;
        this.mContext = mContext;

        fontSFUiTextRegular = ConstantMethod.setCustomFont(mContext, "SFUIText_Regular.otf");
    }

    /**
     * Returns the adapter's own map, so later taps change what the caller holds.
     */
    public HashMap<String, SportsObject> getArraySelectedSports() {
        return arraySelectedSports;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_select_sports, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SportsObject sportsObject = arrayDisplaySports.get(position);

        String sportsTitle = ConstantMethod.validateString(sportsObject.getSports_name());

        // A sport with total_teams equal to 1 and at least one team is titled with its first team,
        // for example "Soccer/Team A". Every other sport shows its name alone.
        sportsTitle = ConstantMethod.validateInteger(sportsObject.getTotal_teams()) == 1 && sportsObject.getArrayTeams() != null && sportsObject.getArrayTeams().size() > 0 ? sportsTitle + "/" + ConstantMethod.validateString(sportsObject.getArrayTeams().get(0).getTeam_name()) : sportsTitle;

        holder.textSportsName.setText(sportsTitle);

        // Check visibility is set in both branches, because a recycled row may still show the
        // check from a previous sport.
        if (arraySelectedSports.containsKey(sportsObject.getId())){
            holder.imageCheck.setVisibility(View.VISIBLE);
        }else{
            holder.imageCheck.setVisibility(View.GONE);
        }

        // The listener uses the sport captured at bind. Tapping the selected sport clears the
        // selection, and tapping another sport replaces it. notifyDataSetChanged is needed so the
        // previously checked row, wherever it is, hides its check.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (arraySelectedSports.containsKey(sportsObject.getId())){
                    arraySelectedSports.clear();
                }else{
                    arraySelectedSports.clear();
                    arraySelectedSports.put(sportsObject.getId(),sportsObject);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayDisplaySports.size();
    }

    // Filters the displayed sports by name
    public void filter(CharSequence charText) {

        // An empty query restores the full list. Otherwise each name is lowercased with the
        // default locale and tested for containing the query as given. For example, "Ice Hockey"
        // matches "hock". When nothing matches, an empty list is shown.
        if (charText.length() == 0) {
            arrayDisplaySports.clear();
            arrayDisplaySports.addAll(arraySports);
            notifyDataSetChanged();
        } else {
            arrayDisplaySports.clear();

            for (int i = 0; i < arraySports.size(); i++) {
                if (ConstantMethod.validateString(arraySports.get(i).getSports_name()).toLowerCase(Locale.getDefault()).contains(charText.toString())) {
                    arrayDisplaySports.add(arraySports.get(i));
                }
            }
            if (arrayDisplaySports.size() > 0)
                notifyDataSetChanged();
            else {
                arrayDisplaySports.clear();
                notifyDataSetChanged();
            }
        }
    }

    public void setArrayDisplaySports(ArrayList<SportsObject> list) {
        this.arrayDisplaySports.clear();
        this.arrayDisplaySports.addAll(arraySports);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private TextView textSportsName;
        private final ImageView imageCheck;

        public ViewHolder(View view) {
            super(view);

            mView = view;

            textSportsName = (TextView) mView.findViewById(R.id.textSportsName);
            imageCheck = (ImageView) mView.findViewById(R.id.imageCheck);
            // The check mark is tinted app blue once per holder. It stays hidden until a bind
            // finds its sport selected.
            imageCheck.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAppBlue), PorterDuff.Mode.SRC_IN);

            textSportsName.setTypeface(fontSFUiTextRegular);
            imageCheck.setVisibility(View.GONE);
        }
    }
}
