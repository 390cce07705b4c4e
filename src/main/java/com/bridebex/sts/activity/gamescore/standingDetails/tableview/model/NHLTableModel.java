/*
 * Turns a list of conferences, each holding teams, into the three lists a table view needs: row
 * headers, column headers and rows of cells. updateData stores the conferences and the
 * TableViewModel and has to come first. Until then, row headers come back empty and the cell rows
 * read an empty list. Row headers and cell rows are both built one per team, in conference order
 * and then team order, so cell row i lines up with row header i. getRowHeaderList also writes the
 * total row count into the TableViewModel.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.model;

import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewModel;
import com.bridebex.sts.ws.model.sports_radar.standing.Conference;
import com.bridebex.sts.ws.model.sports_radar.standing.Team;

import java.util.ArrayList;
import java.util.List;

public class NHLTableModel {
    /**
     * Starts as an empty list so the getters return empty lists before updateData is called.
     */
    private List<Conference> conferenceModel = new ArrayList<>();
    private TableViewModel tableViewModel;

    /**
     * Both references are stored as given; a null conference list would make the getters throw.
     */
    public void updateData(List<Conference> conferenceModel, TableViewModel tableViewModel) {
        this.conferenceModel = conferenceModel;
        this.tableViewModel = tableViewModel;
    }

// Column Header names
    enum columnHeader {
        id("ID"), name("Name"), market("Market"), wins("Wins"), losses("Losses"),
        winPct("WinPct"), pointDiff("PointDiff");
        private String value;

        columnHeader(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * One row per team, with its conference's name and the row's index as id. Returns an empty list
     * and leaves ROW_SIZE unchanged until a TableViewModel is set.
     */
    public List<RowHeader> getRowHeaderList() {
        List<RowHeader> list = new ArrayList<>();
        String id;
        if (tableViewModel != null) {
            for (int i = 0; i < conferenceModel.size(); i++) {
                for (int j = 0; j < conferenceModel.get(i).getTeams().size(); j++) {
                    // The id is the running row count, so ids go 0, 1, 2 across all conferences.
                    // For conferences of 2 and 3 teams, ids run 0 to 4, and rows 0 and 1 carry the
                    // first conference's name.
                    id = String.valueOf(list.size());
                    RowHeader header = new RowHeader(id,  conferenceModel.get(i).getName());
                    list.add(header);
                }
            }
            // Set to the total team count, 5 in that example.
            tableViewModel.ROW_SIZE = list.size();
        }
        return list;
    }

    /**
     * Each header uses its label as both id and text.
     */
    public List<ColumnHeader> getColumnHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();
        ColumnHeader header;
            header= new ColumnHeader( String.valueOf(columnHeader.name.getValue()),String.valueOf(columnHeader.name.getValue()));
            list.add(header);
            header= new ColumnHeader(String.valueOf(columnHeader.market.getValue()),String.valueOf(columnHeader.market.getValue()));
            list.add(header);
            header= new ColumnHeader(String.valueOf(columnHeader.wins.getValue()),String.valueOf(columnHeader.wins.getValue()));
            list.add(header);
            header= new ColumnHeader(String.valueOf(columnHeader.losses.getValue()),String.valueOf(columnHeader.losses.getValue()));
            list.add(header);
            header= new ColumnHeader(String.valueOf(columnHeader.winPct.getValue()),String.valueOf(columnHeader.winPct.getValue()));
            list.add(header);
            header= new ColumnHeader(String.valueOf(columnHeader.pointDiff.getValue()),String.valueOf(columnHeader.pointDiff.getValue()));
            list.add(header);

        return list;
    }


    /**
     * One row per team, of six cells in header order, so a conference of 3 teams gives 3 rows.
     */
    public List<List<Cell>> getCellList() {
        List<List<Cell>> list = new ArrayList<>();
        for (int i = 0; i < conferenceModel.size(); i++) {
            //(Team_name, market_name, team_win, team_lose,point_pct,point_diff);
            for (int j = 0; j < conferenceModel.get(i).getTeams().size(); j++) {
                List<Cell> cellList = new ArrayList<>();
                String team_name = conferenceModel.get(i).getTeams().get(j).getName();
                // Every cell in a row gets the id j, the team's index within its own conference,
                // so these ids restart at 0. The second conference's first team has cell id "0"
                // while its row header id is "2".
                Cell mCell = new Cell(String.valueOf(j), team_name);
                cellList.add(mCell);

                String market = conferenceModel.get(i).getTeams().get(j).getMarket();
                mCell = new Cell(String.valueOf(j), market);
                cellList.add(mCell);

                // Wins and losses stay boxed Integer, and winPct and pointDiff stay boxed Float,
                // so a null value is passed to the Cell without being unboxed.
                Integer wins = conferenceModel.get(i).getTeams().get(j).getWins();
                mCell = new Cell(String.valueOf(j), wins);
                cellList.add(mCell);

                Integer lose = conferenceModel.get(i).getTeams().get(j).getLosses();
                mCell = new Cell(String.valueOf(j), lose);
                cellList.add(mCell);

                Float winPct = conferenceModel.get(i).getTeams().get(j).getWinPct();
                mCell = new Cell(String.valueOf(j), winPct);
                cellList.add(mCell);

                Float point_diff = conferenceModel.get(i).getTeams().get(j).getPointDiff();
                mCell = new Cell(String.valueOf(j), point_diff);
                cellList.add(mCell);

                list.add(cellList);
            }
        }

        return list;
    }


}
