/*
 * Shows a standings table for the sport named in the static Rankings.sportsName, reading rows from
 * a RankingsResponse supplied through updateData. getItemCount chooses which list to count from
 * the sport name, and onBindViewHolder chooses the matching display method, so the two must agree.
 * NHL reads getTeamsForNhl, while NCAAMB, NCAAWB and NCAAHockey read getRankings. Until updateData
 * supplies a response, or for any other sport name, the count is 0 and no row is bound.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.Rankings;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.ranking.RankingsResponse;

public class RankingListForGameScoreAdapter extends RecyclerView.Adapter<RankingListForGameScoreAdapter.StandingListHolder> {
    private Context context;
    /**
     * Null until updateData is called. getItemCount checks for null, but the display methods do
     * not; they run only when the count is above 0, which requires a non-null response.
     */
    private RankingsResponse rankingsResponse;

    public RankingListForGameScoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public StandingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ranking_list_item, parent, false);
        return new StandingListHolder(view);
    }

    @Override
    public void onBindViewHolder(StandingListHolder holder, int position) {
        // Any sport other than NHL takes the general path, but getItemCount lets only NCAAMB,
        // NCAAWB and NCAAHockey produce rows to reach it.
        if (Rankings.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            displayGeneralValueForNHL(holder, position);
        } else {
            displayGeneralValue(holder, position);
        }
    }

    /**
     * In NHL rows, the rank column is the position plus one, so the first row reads 1. The win and
     * lose columns show the team's conference and division ranks.
     */
    private void displayGeneralValueForNHL(StandingListHolder holder, int position) {
        holder.rank.setText(String.valueOf(position+1));
        // The name is the market and the name joined by one space. A null part appears as the text
        // "null" through string concatenation.
        String participantName = rankingsResponse.getTeamsForNhl().get(position).getMarket() +
                " " + rankingsResponse.getTeamsForNhl().get(position).getName();
        holder.name.setText(String.valueOf(participantName));
        holder.win.setText(String.valueOf(rankingsResponse.getTeamsForNhl().get(position).getRank().getConference()));
        holder.lose.setText(String.valueOf(rankingsResponse.getTeamsForNhl().get(position).getRank().getDivision()));
    }

    private void displayGeneralValue(StandingListHolder holder, int position) {
        // On this path the rank is taken from the response, not from the row position.
        holder.rank.setText(String.valueOf(rankingsResponse.getRankings().get(position).getRank()));
        String participantName = rankingsResponse.getRankings().get(position).getMarket() +
                " " + rankingsResponse.getRankings().get(position).getName();
        holder.name.setText(String.valueOf(participantName));
        holder.win.setText(String.valueOf(rankingsResponse.getRankings().get(position).getWins()));
        holder.lose.setText(String.valueOf(rankingsResponse.getRankings().get(position).getLosses()));
    }

    @Override
    public int getItemCount() {
        int recordCount = 0;

        // The NCAAMB/NCAAWB branch and the NCAAHockey branch count the same list. Both need the
        // response and its rankings list to be non-null, otherwise the count stays 0.
        if (Rankings.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || Rankings.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
            if (rankingsResponse != null && rankingsResponse.getRankings() != null){
                recordCount = rankingsResponse.getRankings().size();
            }
        } else if (Rankings.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            if(rankingsResponse != null && rankingsResponse.getRankings() != null){
                recordCount = rankingsResponse.getRankings().size();
            }
        }else if (Rankings.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            if(rankingsResponse != null && rankingsResponse.getTeamsForNhl() != null){
                recordCount = rankingsResponse.getTeamsForNhl().size();
            }
        }

        return recordCount;
    }

    public class StandingListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout mainView;
        private Typeface fontOpenSansBold;
        private Typeface fontOpenSansRegular;
        private Typeface fontOpenSansSemiBold;
        private TextView rank;
        private TextView name;
        private TextView win;
        private TextView lose;

        public StandingListHolder(View itemView) {
            super(itemView);
            rank = (TextView) itemView.findViewById(R.id.text_ranking);
            name = (TextView) itemView.findViewById(R.id.text_team_name);
            win = (TextView) itemView.findViewById(R.id.text_ranking_win);
            lose = (TextView) itemView.findViewById(R.id.text_ranking_lose);

            mainView = (LinearLayout) itemView.findViewById(R.id.linear_main_view);

            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");

            rank.setTypeface(fontOpenSansRegular);
            name.setTypeface(fontOpenSansRegular);
            win.setTypeface(fontOpenSansRegular);
            lose.setTypeface(fontOpenSansRegular);

            mainView.setOnClickListener(this);
            rank.setOnClickListener(this);
            name.setOnClickListener(this);
            win.setOnClickListener(this);
            lose.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    /**
     * Only stores the response and does not notify the adapter. The caller must trigger a refresh
     * such as notifyDataSetChanged, with Rankings.sportsName already set, for the rows to change.
     */
    public void updateData(RankingsResponse response) {
        rankingsResponse = response;
    }
}
