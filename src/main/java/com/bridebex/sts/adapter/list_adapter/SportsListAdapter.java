/*
 * Binds an expandable list of sport groups with their child entries and turns taps into
 * navigation. NavigateToDetails maps an enum name either to a method on the parent
 * GameScoreFragment or, for NCAAMB, NCAAWB, NCAAHockey and NHL, to the SportsSubCategory activity.
 * Those four sports are handled at the group level; for other groups each child row navigates by
 * its own enum name. The hosting GameScoreListFragment must be attached and nested inside a
 * GameScoreFragment for these calls to work.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.SportsSubCategory;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.fragment.gamescore.GameScoreFragment;
import com.bridebex.sts.fragment.gamescore.GameScoreListFragment;
import com.bridebex.sts.helper.expandable_recycler_view.ExpandableRecyclerViewAdapter;
import com.bridebex.sts.helper.expandable_recycler_view.models.ExpandableGroup;
import com.bridebex.sts.ws.model.SportsName;

import java.util.List;

public class SportsListAdapter extends ExpandableRecyclerViewAdapter<MainSportsListViewHolder, SubSportsListViewHolder> {
    private String selectedSports;

    private GameScoreListFragment gameScoreListFragment;

    public SportsListAdapter(List<? extends ExpandableGroup> groups, GameScoreListFragment fragment) {
        super(groups);
        // The fragment supplies the context, strings and parent fragment used for all navigation.
        gameScoreListFragment = fragment;
    }

    @Override
    public MainSportsListViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_sports_list_item, parent, false);
        return new MainSportsListViewHolder(view);
    }

    @Override
    public SubSportsListViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_sports_list_item, parent, false);
        return new SubSportsListViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SubSportsListViewHolder holder, final int flatPosition, ExpandableGroup group, final int childIndex) {
        // Every group given to this adapter must be a SportsName, or this cast throws.
        final SportsName sportsName = (SportsName) group;
        holder.setSubSportName(sportsName.getItems().get(childIndex).getName());

        // For the four direct-open sports, binding a child calls NavigateToDetails with the
        // group's name at once instead of attaching a click listener.
        if (group.getEnumName().equals(EnumConstants.GroupPosition.NCAAMB.name())
                || group.getEnumName().equals(EnumConstants.GroupPosition.NCAAWB.name()) || group.getEnumName().equals(EnumConstants.GroupPosition.NCAAHockey.name()) ||
                group.getEnumName().equals(EnumConstants.GroupPosition.NHL.name())) {
            NavigateToDetails(group.getEnumName());
        } else {
            //When  Child Item Click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the child's enum name, not the group's, so each entry such as
                    // NFLGameStatistics leads to its own screen.
                    NavigateToDetails(sportsName.getItems().get(childIndex).getEnumName());
                }
            });
        }
    }

    @Override
    public void onBindGroupViewHolder(MainSportsListViewHolder holder, int flatPosition, final ExpandableGroup group) {
        holder.setSportTitle(group);
        // The four sports that open directly get their own click listener; any other group row
        // gets back its holder's open/close listener, which a recycled row may have lost.
        if (group.getEnumName().equals(EnumConstants.GroupPosition.NCAAMB.name())
                || group.getEnumName().equals(EnumConstants.GroupPosition.NCAAWB.name()) ||
                group.getEnumName().equals(EnumConstants.GroupPosition.NCAAHockey.name()) ||
                group.getEnumName().equals(EnumConstants.GroupPosition.NHL.name())) {
            //When Parent Item Click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateToDetails(group.getEnumName());
                }
            });
        } else {
            holder.itemView.setOnClickListener(holder);
        }
    }

    /**
     * Compares the name against each GroupPosition name in turn; a name matching no branch does
     * nothing. The parent-fragment casts throw unless the list fragment sits inside a
     * GameScoreFragment.
     */
    private void NavigateToDetails(String enumName) {
        if (enumName.equals(EnumConstants.GroupPosition.NFL.name())) {
        } else if (enumName.equals(EnumConstants.GroupPosition.NFLGameStatistics.name())) {
            ((GameScoreFragment) gameScoreListFragment.getParentFragment())
                    .openGameSeasonsListNFL(gameScoreListFragment.getString(R.string.nfl_game_statistics), "Game Statistics");
        } else if (enumName.equals(EnumConstants.GroupPosition.NFLLiveGameTracker.name())) {
            ((GameScoreFragment) gameScoreListFragment.getParentFragment())
                    .openGameSeasonsListNFL(gameScoreListFragment.getString(R.string.nfl_live_game_tracker), "Live Match Tracker Plus");

        } else if (enumName.equals(EnumConstants.GroupPosition.NFLPlayerStatistics.name())) {
            ((GameScoreFragment) gameScoreListFragment.getParentFragment())
                    .openGamePlayerStatsList(gameScoreListFragment.getString(R.string.nfl_player_statistics));

        } else if (enumName.equals(EnumConstants.GroupPosition.NBA.name())) {

        } else if (enumName.equals(EnumConstants.GroupPosition.NBABoxScore.name())) {
            ((GameScoreFragment) gameScoreListFragment.getParentFragment())
                    .openGameSeasonsListNBA(gameScoreListFragment.getString(R.string.nba_box_score), "NBA Box Score");
        } else if (enumName.equals(EnumConstants.GroupPosition.NBALiveGameTracker.name())) {
            ((GameScoreFragment) gameScoreListFragment.getParentFragment())
                    .openGameSeasonsListNBA(gameScoreListFragment.getString(R.string.nba_live_game_tracker), "Live Match Tracker Plus");
        } else if (enumName.equals(EnumConstants.GroupPosition.NCAAMB.name())) {
            // Each of the four sports passes its own enum name on, so the next screen receives the
            // exact GroupPosition name.
            openSportsSubCategory(EnumConstants.GroupPosition.NCAAMB.name());
        } else if (enumName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
            openSportsSubCategory(EnumConstants.GroupPosition.NCAAWB.name());
        } else if (enumName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            openSportsSubCategory(EnumConstants.GroupPosition.NCAAHockey.name());
        } else if (enumName.equals(EnumConstants.GroupPosition.NHL.name())) {
            openSportsSubCategory(EnumConstants.GroupPosition.NHL.name());
        }
    }

    /**
     * Open SportsSubCategory for the given sport
     */
    public void openSportsSubCategory(String sportsName) {
        // Needs the fragment to be attached, since getContext is used both to build and to start
        // the intent.
        Intent intent = new Intent(gameScoreListFragment.getContext(), SportsSubCategory.class);
        // The sport name is stored under SportsSubCategory's own key constant, so the receiving
        // activity reads it with that same key.
        intent.putExtra(SportsSubCategory.SportsNameIntent, sportsName);
        gameScoreListFragment.getContext().startActivity(intent);
    }
}
