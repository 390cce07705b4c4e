/*
 * Reacts to taps in a table view, and only a row-header tap does anything. That tap looks up the
 * id of the tapped row in the model and launches GamePlayerDetails with that id and the sport
 * name. setModel has to be called before any row-header tap, because the handler reads the model
 * directly.
 */
package com.bridebex.sts.fragment.gamescore;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bridebex.sts.activity.gamescore.GameDetails;
import com.bridebex.sts.activity.gamescore.GamePlayerDetails;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewModel;
import com.bridebex.sts.tableview.listener.ITableViewListener;

public class AwayPlayerListener implements ITableViewListener {

    private Context context;

    /**
     * Supplies the row headers whose ids are looked up; it stays null until setModel runs.
     */
    private TableViewModel model;


    public AwayPlayerListener(Context context) {
        this.context = context;
    }

    public void setModel(TableViewModel model){
        this.model = model;
    }

    @Override
    public void onCellClicked(RecyclerView.ViewHolder p_jCellView, int p_nXPosition, int p_nYPosition) {
    }

    @Override
    public void onCellLongPressed(RecyclerView.ViewHolder p_jCellView, int p_nXPosition, int p_nYPosition) {
    }

    @Override
    public void onColumnHeaderClicked(RecyclerView.ViewHolder p_jColumnHeaderView, int p_nXPosition) {
    }

    @Override
    public void onColumnHeaderLongPressed(RecyclerView.ViewHolder p_jColumnHeaderView, int p_nXPosition) {
    }

    @Override
    public void onRowHeaderClicked(RecyclerView.ViewHolder p_jRowHeaderView, int p_nYPosition) {
        // p_nYPosition indexes the row-header list directly, so a tap at y position 2 reads the
        // third row header, and the position must be within that list.
        String id =  (model.getRowHeaderList().get(p_nYPosition).getId());

        Intent intent = new Intent(context, GamePlayerDetails.class);
        // The sport name is read from a static field on GameDetails, so it is whatever that class
        // holds at the moment of the tap.
        intent.putExtra("SPORTS_NAME",GameDetails.sportsName);
        intent.putExtra("PLAYER_ID",id);
        context.startActivity(intent);
    }

    @Override
    public void onRowHeaderLongPressed(RecyclerView.ViewHolder p_jRowHeaderView, int p_nYPosition) {
    }
}
