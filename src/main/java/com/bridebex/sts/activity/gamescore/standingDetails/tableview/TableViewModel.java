package com.bridebex.sts.activity.gamescore.standingDetails.tableview;

import android.content.Context;

import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.Cell;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.ColumnHeader;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.ConferenceTableModel;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.RowHeader;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one table: standings of a conference or a division, or one team's player
 * statistics in a game. Each update method hands the data to a ConferenceTableModel and builds the
 * column headers, row headers and cells from it at once; until one has run, all three lists are
 * empty.
 */
public class TableViewModel {

    /**
     * Number of rows of the last standings built; ConferenceTableModel and NHLTableModel write it
     * while building the row headers.
     */
    public int ROW_SIZE = 0;

    /**
     * The screen the table is on.
     */
    private final Context mContext;
    private final ConferenceTableModel mConferenceTableModel = new ConferenceTableModel();

    private List<ColumnHeader> mColumnHeaderList = new ArrayList<>();
    private List<RowHeader> mRowHeaderList = new ArrayList<>();
    private List<List<Cell>> mCellList = new ArrayList<>();

    public TableViewModel(Context context) {
        mContext = context;
    }

    /**
     * Standings of one conference. The sport is the one StandingDetails shows, which is what
     * sportsName holds at every call.
     */
    public void updateConferenceData(Conference conference, String sportsName, boolean isStandings) {
        mConferenceTableModel.updateConferenceData(conference, this, isStandings, true);
        buildLists();
    }

    /**
     * Standings of one division, as for updateConferenceData.
     */
    public void updateDivisionData(Division division, String sportsName, boolean isStandings) {
        mConferenceTableModel.updateDivisionData(division, this, isStandings, true);
        buildLists();
    }

    /**
     * Statistics of the home team's players in one category (for NCAAMB every player's figures).
     */
    public void updateHomeSatisticsData(GameDetailsResponse gameDetailsResponse, String sportsName, boolean isStandings, String category) {
        mConferenceTableModel.updateHomeStatisTicsData(gameDetailsResponse, sportsName, isStandings, category, true);
        buildLists();
    }

    /**
     * Statistics of the away team's players, as for updateHomeSatisticsData.
     */
    public void updateAwaySatisticsData(GameDetailsResponse gameDetailsResponse, String sportsName, boolean isStandings, String category) {
        mConferenceTableModel.updateAwayStatisTicsData(gameDetailsResponse, sportsName, isStandings, category, true);
        buildLists();
    }

    private void buildLists() {
        // The column headers come first: building them settles the sport the cells are read for.
        mColumnHeaderList = mConferenceTableModel.getColumnHeaderList();
        mRowHeaderList = mConferenceTableModel.getRowHeaderList();
        mCellList = mConferenceTableModel.getCellList();
    }

    public List<ColumnHeader> getColumnHeaderList() {
        return mColumnHeaderList;
    }

    public List<RowHeader> getRowHeaderList() {
        return mRowHeaderList;
    }

    public List<List<Cell>> getCellList() {
        return mCellList;
    }
}
