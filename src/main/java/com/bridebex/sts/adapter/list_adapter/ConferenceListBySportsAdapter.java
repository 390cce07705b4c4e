/*
 * Binds a list of Game objects into rows showing home and away team alias, an optional score for
 * each side and the status text, and turns a tap on a row into either an info dialog or a launch
 * of the GameDetails screen. Callers hand the list in through updateData. getItemCount and
 * onBindViewHolder read that same list, and each holder's click handler reads it again at tap time
 * by adapter position. The click path relies on the static ConferenceListByTeam.sportsName already
 * holding the current sport. It also casts the context to Activity, and on the detail path to
 * ConferenceListByTeam.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.ConferenceListByTeam;
import com.bridebex.sts.activity.gamescore.GameDetails;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.HelperMethod;
import com.bridebex.sts.ws.model.sports_radar.schedule.Game;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ConferenceListBySportsAdapter
 * show games list and its status and game result.
 */
public class ConferenceListBySportsAdapter extends RecyclerView.Adapter<ConferenceListBySportsAdapter.SportsSchedulesHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until updateData supplies games.
     */
    private List<Game> listOfGames = new ArrayList<>();
    /**
     * Used to inflate rows, load fonts, build dialogs and start activities, so it must be an
     * Activity for the click path's casts to succeed.
     */
    private Context context;

    //constructor of class.
    public ConferenceListBySportsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SportsSchedulesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.conference_list_by_sports_item, parent, false);
        return new SportsSchedulesHolder(view);
    }

    @Override
    public void onBindViewHolder(final SportsSchedulesHolder holder, final int position) {
        holder.homeName.setText(listOfGames.get(position).getHome().getAlias());
        // A null score means none is known yet. INVISIBLE rather than GONE keeps the column's
        // space so rows stay aligned. The VISIBLE branch is needed because a recycled holder may
        // still be INVISIBLE from an earlier game.
        if (listOfGames.get(position).getHomePoints() != null) {
            holder.homeScore.setVisibility(View.VISIBLE);
            holder.homeScore.setText(String.valueOf(listOfGames.get(position).getHomePoints()));
        } else {
            holder.homeScore.setVisibility(View.INVISIBLE);
        }

        holder.awayName.setText(listOfGames.get(position).getAway().getAlias());
        if (listOfGames.get(position).getAwayPoints() != null) {
            holder.awayScore.setVisibility(View.VISIBLE);
            holder.awayScore.setText(String.valueOf(listOfGames.get(position).getAwayPoints()));
        } else
            holder.awayScore.setVisibility(View.INVISIBLE);

        // The raw status string is displayed as-is; the same string drives the branching in
        // onClick.
        holder.sportsLevel.setText(listOfGames.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return listOfGames.size();
    }

    // method for update data.
    public void updateData(List<Game> listOfGames) {
        // Stores the caller's list by reference, and getItemCount and onBindViewHolder read from
        // it directly.
        this.listOfGames = listOfGames;
    }

    /**
     * inner class to handle recyclerview item.
     */
    public class SportsSchedulesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView homeScore, homeName, awayName, awayScore, sportsLevel;
        private ImageView arrow;
        private LinearLayout mainView;

        private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;

        /**
         * Looks up views from conference_list_by_sports_item and gives every text view the
         * semibold font; being an inner class lets it reach the adapter's context and list.
         */
        SportsSchedulesHolder(View view) {
            super(view);

            homeScore = (TextView) view.findViewById(R.id.text_sports_score_home);
            homeName = (TextView) view.findViewById(R.id.text_sports_name_home);
            awayName = (TextView) view.findViewById(R.id.text_sports_name_away);
            awayScore = (TextView) view.findViewById(R.id.text_sports_score_away);
            sportsLevel = (TextView) view.findViewById(R.id.text_sports_round);
            arrow = (ImageView) view.findViewById(R.id.image_of_arrow);
            mainView = (LinearLayout) view.findViewById(R.id.linear_main_view_home);

            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");

            homeScore.setTypeface(fontOpenSansSemiBold);
            homeName.setTypeface(fontOpenSansSemiBold);
            awayScore.setTypeface(fontOpenSansSemiBold);
            awayName.setTypeface(fontOpenSansSemiBold);
            sportsLevel.setTypeface(fontOpenSansSemiBold);

            // All five text views and the row container share this one listener, so a tap anywhere
            // on the row leads to the same outcome.
            homeScore.setOnClickListener(this);
            homeName.setOnClickListener(this);
            awayScore.setOnClickListener(this);
            awayName.setOnClickListener(this);
            sportsLevel.setOnClickListener(this);
            mainView.setOnClickListener(this);
        }

        // Start game detail activity or show a status dialog on item click event.
        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or before layout
            // settles; indexing the list with it would throw, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {

                case R.id.text_sports_score_home:
                case R.id.text_sports_name_home:
                case R.id.text_sports_score_away:
                case R.id.text_sports_name_away:
                case R.id.text_sports_round:
                case R.id.linear_main_view_home:
                    // Example: a status equal to the scheduled value with sport NCAAHockey shows
                    // the statistics-unavailable dialog, while the same status for any other sport
                    // shows the game-end message under the game-time title. getStatus must not be
                    // null here, since equals is called on it.
                    if (listOfGames.get(getAdapterPosition()).getStatus().equals(EnumConstants.GameStatus.scheduled.getValue())) {
                        if (ConferenceListByTeam.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) || ConferenceListByTeam.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                            HelperMethod.showDialogWithTile((Activity) context, context.getString(R.string.statistics_na), context.getString(R.string.app_name));
                        } else {
                            HelperMethod.showDialogWithTile((Activity) context, context.getString(R.string.game_end), context.getString(R.string.game_time));
                        }
                    } else {
                        // Any status that is neither scheduled nor postponed reaches the detail
                        // path. The exception is NCAAWB or NCAAHockey, which get the
                        // statistics-unavailable dialog instead.
                        if (!listOfGames.get(getAdapterPosition()).getStatus().equals(EnumConstants.GameStatus.postponed.getValue())) {
                            if (ConferenceListByTeam.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) || ConferenceListByTeam.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                                HelperMethod.showDialogWithTile((Activity) context, context.getString(R.string.statistics_na), context.getString(R.string.app_name));
                            } else {
                                // The tracked name joins the full team names, not the aliases
                                // shown in the row, in the form "Home vs Away".
                                String gameName = listOfGames.get(getAdapterPosition()).getHome().getName()+" vs "+listOfGames.get(getAdapterPosition()).getAway().getName();
                                trackEvent(gameName);
                                // GameDetails receives the sport name and the game id, converted
                                // to a string, under the keys SPORTS_NAME and GAME_ID.
                                Intent intent = new Intent(context, GameDetails.class);
                                intent.putExtra("SPORTS_NAME", ConferenceListByTeam.sportsName);
                                intent.putExtra("GAME_ID", String.valueOf(listOfGames.get(getAdapterPosition()).getId()));
                                context.startActivity(intent);
                            }
                        } else {
                            HelperMethod.showDialogWithTile((Activity) context, context.getString(R.string.game_postoned), context.getString(R.string.app_name));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * It track event in mixpanel when user click on particular game name.
     */
    private void trackEvent(String gameName) {
        // Sends one event carrying the game and sport names through the tracker held by the
        // ConferenceListByTeam activity. A JSONException while building the properties is printed
        // and the event is skipped. Because the exception never leaves this method, the caller
        // still goes on to open GameDetails.
        JSONObject properties = new JSONObject();
        try {
            properties.put("Game Name", gameName);
            properties.put("Sports Name", ConferenceListByTeam.sportsName);
            ((ConferenceListByTeam) context).mixpanel.track("Access Game Score For Sports", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
