/*
 * Opens the player details screen when a row header in a table is tapped, taking the player id
 * from the TableViewModel given through setModel. Every other table event is accepted and ignored.
 * setModel must be called before the first row header tap, since onRowHeaderClicked reads model.
 */
package com.bridebex.sts.fragment.gamescore;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bridebex.sts.activity.gamescore.GameDetails;
import com.bridebex.sts.activity.gamescore.GamePlayerDetails;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewModel;
import com.bridebex.sts.tableview.listener.ITableViewListener;

public class HomePlayerListener implements ITableViewListener {


    /**
     * Used both to build the Intent and to start the activity.
     */
    private Context context;
    private TableViewModel model;

    public HomePlayerListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition, int rowPosition) {
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition, int rowPosition) {

    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition) {

    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int columnPosition) {

    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int rowPosition) {
        Intent intent = new Intent(context, GamePlayerDetails.class);
        intent.putExtra("SPORTS_NAME", GameDetails.sportsName);
        // rowPosition indexes the model's row header list, so the table must show that same list;
        // the sport name comes from the static field on GameDetails rather than from either
        // fragment here.
        intent.putExtra("PLAYER_ID", model.getRowHeaderList().get(rowPosition).getId());
        context.startActivity(intent);
    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int rowPosition) {

    }

    public void setModel(TableViewModel model) {
        this.model = model;
    }
}
