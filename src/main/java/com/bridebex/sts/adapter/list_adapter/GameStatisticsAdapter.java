/*
 * Fills a RecyclerView with rows of home and away statistics taken from a GameDetailsResponse,
 * choosing the data source by the static GameStatisticsV.sportsName. For NCAAMB, each row is one
 * name from the statistics name list, and its values are looked up by that name in the home and
 * away maps. For NHL, rows come from three maps (names, home values, away values) keyed by the
 * category held in selectedHomeCategory, whose lists are read at the same position. getItemCount
 * and onBindViewHolder make the same sport and category choice, so every bound position lies
 * inside the list that was counted. updateData and updateCategory only change fields, so rows
 * change only when the list is next rebound.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants.GroupPosition;
import com.bridebex.sts.constant.EnumConstants.NHLStatisTicsCategory;
import com.bridebex.sts.fragment.gamescore.GameStatisticsV;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;

/**
 * Each row uses the conference_list_item layout, with a name and two value texts; the arrow is
 * hidden for every sport handled here.
 */
public class GameStatisticsAdapter extends RecyclerView.Adapter<GameStatisticsAdapter.GameStatisticsHolder> {

    /**
     * Supplies the Context used to inflate rows and to load fonts in each holder.
     */
    private GameStatisticsV gameStatisticsView;
    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder is never reached with a null
     * response.
     */
    private GameDetailsResponse gameDetailsResponse;
    /**
     * Compared case-insensitively with the NHLStatisTicsCategory values; while it matches none of
     * them, the NHL list has no rows.
     */
    private String selectedHomeCategory = "";

    public GameStatisticsAdapter(GameStatisticsV gameStatisticsActivity, GameDetailsResponse gameDetailsResponse) {
        this.gameStatisticsView = gameStatisticsActivity;
        this.gameDetailsResponse = gameDetailsResponse;
    }

    @Override
    public GameStatisticsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only so layout params are resolved.
        View view = LayoutInflater.from(gameStatisticsView.getContext()).inflate(R.layout.conference_list_item, parent, false);
        return new GameStatisticsHolder(view);
    }

    @Override
    public void onBindViewHolder(final GameStatisticsHolder holder, final int position) {

        // sportsName is static and read on every bind, so all rows follow whichever sport was set
        // last.
        if (GameStatisticsV.sportsName.equals(GroupPosition.NCAAMB.name())) {
            holder.homeValue.setVisibility(View.VISIBLE);
            holder.awayValue.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);

            // position is in range because getItemCount returned this same list's size for NCAAMB.
            String statisticsName = gameDetailsResponse.getStatisticsListName().get(position);

            // Upper-cases only the first character and turns underscores in the rest into spaces,
            // e.g. "free_throws_made" becomes "Free throws made"; an empty name would make
            // substring throw.
            String word = (statisticsName).substring(0, 1).toUpperCase()
                    + statisticsName.substring(1).replace("_", " ");

            holder.propertyName.setText(String.valueOf(word));
            // Both maps are keyed by the statistic name, so each must hold an entry for every name
            // in the list, or the equals check below fails on a null value.
            String homeStatisticsValue = gameDetailsResponse.getHomeStatisticsList().get(gameDetailsResponse.getStatisticsListName().get(position));
            String awayStatisticsValue = gameDetailsResponse.getAwayStatisticsList().get(gameDetailsResponse.getStatisticsListName().get(position));

            // Compares against the text "null", not a null reference, and shows "0" in its place.
            holder.homeValue.setText(String.valueOf(homeStatisticsValue.equals("null") ? "0" : homeStatisticsValue));
            holder.awayValue.setText(String.valueOf(awayStatisticsValue.equals("null") ? "0" : awayStatisticsValue));


        } else if (GameStatisticsV.sportsName.equals(GroupPosition.NHL.name())) {
            holder.homeValue.setVisibility(View.VISIBLE);
            holder.awayValue.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
            String propertyName;
            String homeValue;
            String awayValue;

            // Every NHL branch reads the same position from three lists stored under one category
            // key; the name list sets the row count, so the home and away lists must be at least
            // as long.
            if (NHLStatisTicsCategory.total.getValue().equalsIgnoreCase(selectedHomeCategory)) {
                propertyName = gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.total.getValue()).get(position);
                homeValue =  gameDetailsResponse.getNHlHomeStatisticsProperties().get(NHLStatisTicsCategory.total.getValue()).get(position);
                awayValue = gameDetailsResponse.getNHlAwayStatisticsProperties().get(NHLStatisTicsCategory.total.getValue()).get(position);

                // The ternary mixes an int and a String, so String.valueOf turns a missing name
                // into "0"; the value checks work the same way for the text "null".
                holder.propertyName.setText(String.valueOf(propertyName == null ? 0  : propertyName));
                holder.homeValue.setText(String.valueOf(homeValue.equals("null") ? 0 : homeValue));
                holder.awayValue.setText(String.valueOf(awayValue.equals("null") ? 0 : awayValue));

            } else if (NHLStatisTicsCategory.powerplay.getValue().equalsIgnoreCase(selectedHomeCategory)) {
                // The powerplay branch repeats the total branch with a different key; the category
                // is matched case-insensitively, as in getItemCount.
                propertyName = gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.powerplay.getValue()).get(position);
                homeValue =  gameDetailsResponse.getNHlHomeStatisticsProperties().get(NHLStatisTicsCategory.powerplay.getValue()).get(position);
                awayValue = gameDetailsResponse.getNHlAwayStatisticsProperties().get(NHLStatisTicsCategory.powerplay.getValue()).get(position);

                holder.propertyName.setText(String.valueOf(propertyName == null ? 0 : propertyName));
                holder.homeValue.setText(String.valueOf(homeValue.equals("null") ? 0 : homeValue));
                holder.awayValue.setText(String.valueOf(awayValue.equals("null") ? 0 : awayValue));

            }else if (NHLStatisTicsCategory.shorthanded.getValue().equalsIgnoreCase(selectedHomeCategory)){

                // Shorthanded rows follow the same three-list lookup, keyed by the shorthanded
                // value.
                propertyName = gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.shorthanded.getValue()).get(position);
                homeValue =  gameDetailsResponse.getNHlHomeStatisticsProperties().get(NHLStatisTicsCategory.shorthanded.getValue()).get(position);
                awayValue = gameDetailsResponse.getNHlAwayStatisticsProperties().get(NHLStatisTicsCategory.shorthanded.getValue()).get(position);

                holder.propertyName.setText(String.valueOf(propertyName == null ? 0 : propertyName));
                holder.homeValue.setText(String.valueOf(homeValue.equals("null") ? 0 : homeValue));
                holder.awayValue.setText(String.valueOf(awayValue.equals("null") ? 0 : awayValue));

            }else if (NHLStatisTicsCategory.evenstrength.getValue().equalsIgnoreCase(selectedHomeCategory)){

                // Even-strength rows follow the same three-list lookup, keyed by the evenstrength
                // value.
                propertyName = gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.evenstrength.getValue()).get(position);
                homeValue =  gameDetailsResponse.getNHlHomeStatisticsProperties().get(NHLStatisTicsCategory.evenstrength.getValue()).get(position);
                awayValue = gameDetailsResponse.getNHlAwayStatisticsProperties().get(NHLStatisTicsCategory.evenstrength.getValue()).get(position);

                holder.propertyName.setText(String.valueOf(propertyName == null ? 0 : propertyName));
                holder.homeValue.setText(String.valueOf(homeValue.equals("null") ? 0 : homeValue));
                holder.awayValue.setText(String.valueOf(awayValue.equals("null") ? 0 : awayValue));

            }else if (NHLStatisTicsCategory.penalty.getValue().equalsIgnoreCase(selectedHomeCategory)){

                // The penalty branch comes last; a category that matches no branch binds nothing,
                // which cannot happen here because getItemCount already returned 0 for it.
                propertyName = gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.penalty.getValue()).get(position);
                homeValue =  gameDetailsResponse.getNHlHomeStatisticsProperties().get(NHLStatisTicsCategory.penalty.getValue()).get(position);
                awayValue = gameDetailsResponse.getNHlAwayStatisticsProperties().get(NHLStatisTicsCategory.penalty.getValue()).get(position);

                holder.propertyName.setText(String.valueOf(propertyName == null ? 0 : propertyName));
                holder.homeValue.setText(String.valueOf(homeValue.equals("null") ? 0 : homeValue));
                holder.awayValue.setText(String.valueOf(awayValue.equals("null") ? 0 : awayValue));
            }
        }

    }

    /**
     * For NCAAMB, returns the size of the name list; for NHL, returns the size of the name list
     * under the selected category.
     */
    @Override
    public int getItemCount(){

        if (GameStatisticsV.sportsName.equals(GroupPosition.NCAAMB.name())) {
            if (gameDetailsResponse != null) {
                return gameDetailsResponse != null ? gameDetailsResponse.getStatisticsListName().size() : 0;
            }else {
                return 0;
            }

        }else if (GameStatisticsV.sportsName.equals(GroupPosition.NHL.name())) {
            if (gameDetailsResponse != null) {
                // Each NHL branch also requires the category's name list to exist, so a category
                // absent from the response yields 0 rows instead of a null dereference.
                if (NHLStatisTicsCategory.total.getValue().equalsIgnoreCase(selectedHomeCategory)
                        && gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.total.getValue()) != null) {
                    return gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.total.getValue()).size();
                } else if (NHLStatisTicsCategory.powerplay.getValue().equalsIgnoreCase(selectedHomeCategory)
                        && gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.powerplay.getValue()) != null) {
                    return gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.powerplay.getValue()).size();
                } else if (NHLStatisTicsCategory.shorthanded.getValue().equalsIgnoreCase(selectedHomeCategory)
                        && gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.shorthanded.getValue()) != null) {
                    return gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.shorthanded.getValue()).size();
                } else if (NHLStatisTicsCategory.evenstrength.getValue().equalsIgnoreCase(selectedHomeCategory)
                        && gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.evenstrength.getValue()) != null) {
                    return gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.evenstrength.getValue()).size();
                } else if (NHLStatisTicsCategory.penalty.getValue().equalsIgnoreCase(selectedHomeCategory)
                        && gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.penalty.getValue()) != null) {
                    return gameDetailsResponse.getNhlPropertiesnameMap().get(NHLStatisTicsCategory.penalty.getValue()).size();
                }
            }

        }
        // Reached for other sports, a null response, or an unmatched or absent NHL category.
        return 0;
    }

    /**
     * Caches the row's views so binding only sets text and visibility.
     */
    public class GameStatisticsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView propertyName,homeValue,awayValue;
        private ImageView arrow;
        //font family
        private Typeface fontOpenSansBold, fontOpenSansRegular,fontOpenSansSemiBold;


        /**
         * Views are found once per holder; recycled holders keep them across binds.
         */
        GameStatisticsHolder(View itemView) {
            super(itemView);

            propertyName = (TextView) itemView.findViewById(R.id.text_property_name);
            homeValue = (TextView) itemView.findViewById(R.id.text_home_value);
            awayValue = (TextView) itemView.findViewById(R.id.text_away_value);
            arrow = (ImageView)itemView.findViewById(R.id.image_of_arrow);

            // Fonts are loaded through ConstantMethod from the fragment's Context; only the
            // regular face is applied to the three texts.
            fontOpenSansBold = ConstantMethod.setCustomFont(gameStatisticsView.getContext(), "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(gameStatisticsView.getContext(), "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(gameStatisticsView.getContext(), "OpenSans-Semibold.ttf");

            propertyName.setTypeface(fontOpenSansRegular);
            homeValue.setTypeface(fontOpenSansRegular);
            awayValue.setTypeface(fontOpenSansRegular);

            propertyName.setOnClickListener(this);
            propertyName.setOnClickListener(this);
            propertyName.setOnClickListener(this);
            // Clicks on the name text and the arrow go to onClick, which dispatches on the view
            // id.
            arrow.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){

            }
        }
    }


    //update data of gamesResponse
    public void updateData(GameDetailsResponse gameDetailsResponse, String homeCategory) {
        // Replaces the response read by both getItemCount and onBindViewHolder; the NHL category
        // stays as last set by updateCategory.
        this.gameDetailsResponse = gameDetailsResponse;
    }

    public void updateCategory(String category) {
        // Takes effect at the next count and bind; the same value chooses both the row count and
        // the lists read per row.
        this.selectedHomeCategory = category;
    }
}
