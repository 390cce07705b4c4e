/*
 * Shows team search results, each with the team name, its sport and an add button. The results
 * list is stored as passed and indexed directly by position. Tapping add hands the team id to the
 * TeamManageInterface taken from the context.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.user.FavoritesTeamActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.interfaces.TeamManageInterface;
import com.bridebex.sts.ws.model.TeamObject;

import java.util.ArrayList;

public class SearchTeamListAdapter extends RecyclerView.Adapter<SearchTeamListAdapter.ViewHolder> {

    Context mContext;
    private Typeface fontOpenSansLight, fontOpenSansMedium;
    private ArrayList<TeamObject> arraySearchTeams;
    private TeamManageInterface teamManageInterface;
    String searchedText = "";

    public SearchTeamListAdapter(Context mContext, ArrayList<TeamObject> arraySearchTeams) {
        this.mContext = mContext;
        this.arraySearchTeams = arraySearchTeams;

        fontOpenSansLight = ConstantMethod.setCustomFont(mContext, "OpenSans-Light.ttf");
        fontOpenSansMedium = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");

        // The interface is taken from the context only when the context is a
        // FavoritesTeamActivity. Assigning that type to a TeamManageInterface field compiles, so
        // FavoritesTeamActivity implements the interface.
        if (mContext instanceof FavoritesTeamActivity)
            teamManageInterface = (FavoritesTeamActivity)(mContext);
    }

    public void setSearchedText(String searchedText) {
        this.searchedText = searchedText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_team_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final TeamObject teamObject = arraySearchTeams.get(position);

        holder.textTeamName.setText(ConstantMethod.validateString(teamObject.getTeam_name()));
        holder.textTeamSport.setText(ConstantMethod.validateString(teamObject.getSports_name()));
        // The listener captures the team bound to this row. Every tap passes that team's id with 1
        // as the second argument, and this adapter passes no other value.
        holder.imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamManageInterface.addOrRemoveTeamsToFav(teamObject.getId(), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraySearchTeams.size();
    }

    private void setSpannable(TextView textView, String name) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView textTeamName;
        private final TextView textTeamSport;
        private final ImageView imageAdd;


        public ViewHolder(View view) {
            super(view);

            mView = view;

            textTeamName = (TextView) mView.findViewById(R.id.textTeamName);
            textTeamSport = (TextView) mView.findViewById(R.id.textTeamSport);

            // Only the sport label is given a font here. The team name keeps the typeface set in
            // custom_team_search.
            textTeamSport.setTypeface(fontOpenSansLight);

            imageAdd = (ImageView) mView.findViewById(R.id.imageAdd);
        }
    }
}
