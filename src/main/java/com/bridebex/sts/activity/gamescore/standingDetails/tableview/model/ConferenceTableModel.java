/*
 * Builds the three lists a table view needs (row headers, column headers and a grid of cells) from
 * either standings data or one team's per-player game statistics. One of four update methods
 * stores the source object and the mode flags in fields. The three getters then read those fields,
 * so an update must come before any getter that needs its data. getRowHeaderList also writes the
 * row count into the shared table view model in standings mode. Column labels come from four
 * nested enums or from EnumConstants, and their order must match the order in which cell values
 * are appended.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.model;

import com.bridebex.sts.activity.gamescore.standingDetails.StandingDetails;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.TableViewModel;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that turns standings (one conference or one division) or one team's box-score statistics
 * into the row headers, column headers and cell grid of a table view. The mode is chosen by
 * whichever update method ran last. Column order from getColumnHeaderList and cell order
 * from getCellList must line up one to one, so any change to one needs the same
 * change to the other.
 */
public class ConferenceTableModel {

    /**
     * Source of the conference standings rows and cells. It is read only when isStandings and
     * isConference are both true. getCellList then dereferences it without a null check, so it
     * must be non-null in that mode.
     */
    private Conference conferenceModel;
    /**
     * Shared with the table view, and the only write made to it here is ROW_SIZE in
     * getRowHeaderList. When it is null, getRowHeaderList returns no standings rows and leaves
     * ROW_SIZE untouched.
     */
    private TableViewModel tableViewModel;
    /**
     * Source for division standings, read only when isConference is false and isDivisions is true.
     * The division cell branch reads twenty fields per team and, unlike the conference branch,
     * does not look at sportsName.
     */
    private Division divisions;
    /**
     * Source for player statistics, read only when isStandings is false. getHome is dereferenced
     * whenever ishome is true, and getAway whenever the away branch runs. The player lists
     * themselves may be null and then give empty results.
     */
    private GameDetailsResponse gameDetailsResponse;
    /**
     * sportsName may be filled from StandingDetails.sportsName in getColumnHeaderList.
     * category is required for every non-NCAAMB statistics table.
     */
    private String sportsName, category;
    /**
     * Mode selectors within standings. isConference is tested before isDivisions in both getters,
     * so when both are true the conference data wins. Neither standings update clears the other
     * flag, so a division update made after a conference update that passed true still shows the
     * old conference.
     */
    private boolean isConference, isDivisions;
    /**
     * Starts true, so a new instance with no update behaves as standings mode. If isConference and
     * isDivisions are both false, rows and cells come out empty, while getColumnHeaderList still
     * returns the standings labels for sportsName.
     */
    private boolean isStandings = true;
    /**
     * ishome picks the home roster over the away roster in every statistics path of the getters.
     * The two statistics updates always leave these two flags opposite to each other, and the
     * standings updates do not touch them.
     */
    private boolean isAway, ishome;

    /**
     * Creates a model with isStandings true and every other field at its Java default. The data
     * getters dereference fields that only the update methods set.
     */
    public ConferenceTableModel() {

    }

    /**
     * Switches the model to the given conference. sportsName is not reset, so a value left by an
     * earlier statistics update still picks the standings columns, and StandingDetails.sportsName
     * is consulted only while the field is null.
     */
    public void updateConferenceData(Conference conferenceModel, TableViewModel tableViewModel, boolean isStandings, boolean isConference) {
        this.conferenceModel = conferenceModel;
        this.tableViewModel = tableViewModel;
        this.isStandings = isStandings;
        this.isConference = isConference;
    }

    /**
     * Switches the model to the given division. isConference keeps its earlier value and is
     * checked first, so if it was left true, rows and cells still come from the old conference.
     * sportsName is likewise left as it was.
     */
    public void updateDivisionData(Division divisions, TableViewModel tableViewModel, boolean isStandings, boolean isDivisions) {
        this.divisions = divisions;
        this.tableViewModel = tableViewModel;
        this.isStandings = isStandings;
        this.isDivisions = isDivisions;
    }

    /**
     * Stores one team's box-score source for player mode. The flag is taken as it is, so passing
     * false here gives away mode, the same as calling updateAwayStatisTicsData with true.
     * tableViewModel is not touched, so ROW_SIZE keeps whatever a standings call last set.
     */
    public void updateHomeStatisTicsData(GameDetailsResponse gameDetailsResponse, String sportsName, boolean isStandings, String category, boolean ishome) {
        this.gameDetailsResponse = gameDetailsResponse;
        this.sportsName = sportsName;
        this.isStandings = isStandings;
        this.category = category;
        this.ishome = ishome;
        this.isAway = !ishome;
    }

    /**
     * Mirror of the home update: isAway is stored and ishome becomes its negation, and ishome is
     * the flag the getters read. Passing false here selects the home roster.
     */
    public void updateAwayStatisTicsData(GameDetailsResponse gameDetailsResponse, String sportsName, boolean isStandings, String category, boolean isAway) {
        this.gameDetailsResponse = gameDetailsResponse;
        this.sportsName = sportsName;
        this.isStandings = isStandings;
        this.category = category;
        this.isAway = isAway;
        this.ishome = !isAway;
    }

    /**
     * Builds one header per displayed row, in source-list order. Standings rows use the team index
     * as id and market plus name as text. Player rows use the player's id and an abbreviated name.
     * A new list is returned on every call.
     */
    public List<RowHeader> getRowHeaderList() {
        List<RowHeader> mRowHeaderList = new ArrayList<>();
        String rowStr;
        // Standings mode reads only conferenceModel or divisions and ignores gameDetailsResponse.
        // Player mode reads only gameDetailsResponse.
        if (isStandings) {
            if (isConference) {
                if (tableViewModel != null) {
                    // Publishes the team count to the shared view model before any rows are built.
                    // For example, a conference with 14 teams sets ROW_SIZE to 14, and an empty
                    // team list sets 0 and returns no rows.
                    tableViewModel.ROW_SIZE = conferenceModel.getTeams().size();
                    for (int i = 0; i < conferenceModel.getTeams().size(); i++) {
                        // Text is the market, one space, then the name: a market of North and a
                        // name of Hawks give North Hawks. A null part is concatenated as the text
                        // null, by Java string rules.
                        rowStr = conferenceModel.getTeams().get(i).getMarket() + " " + conferenceModel.getTeams().get(i).getName();
                        // The id is the zero-based index as text (0, 1, 2 and so on), which
                        // matches the id given to every cell of the same row in getCellList.
                        mRowHeaderList.add(new RowHeader(String.valueOf(i), rowStr));
                    }
                }
            } else if (isDivisions) {
                if (tableViewModel != null) {
                    // Same sizing as the conference branch, using the division's team list
                    // instead.
                    tableViewModel.ROW_SIZE = divisions.getTeams().size();
                    for (int i = 0; i < divisions.getTeams().size(); i++) {
                        // Division rows use the same market-plus-name text as conference rows, so
                        // a team looks the same in either view.
                        rowStr = divisions.getTeams().get(i).getMarket() + " " + divisions.getTeams().get(i).getName();
                        mRowHeaderList.add(new RowHeader(String.valueOf(i), rowStr));
                    }
                }
            }
        } else {
            // The else below belongs to this if, not to the loop. It therefore runs when ishome is
            // false, and also when ishome is true but the home player list is null; in that second
            // case the away roster is listed.
            if (ishome && gameDetailsResponse.getHome().getPlayers() != null)
                for (int i = 0; i < gameDetailsResponse.getHome().getPlayers().size(); i++) {
                    // Players without statistics get no row. The NCAAMB cell loop applies the same
                    // test, so row count and cell row count agree there.
                    if (gameDetailsResponse.getHome().getPlayers().get(i).getStatistics() == null)
                        continue;
                    // Abbreviates to first initial, a period, a space and the last name: first
                    // name Ab and last name Cd give A. Cd. An empty first name makes substring(0,
                    // 1) throw StringIndexOutOfBoundsException, and a null one throws
                    // NullPointerException.
                    rowStr = gameDetailsResponse.getHome().getPlayers().get(i).getFirstName().substring(0, 1) + ". " + gameDetailsResponse.getHome().getPlayers().get(i).getLastName();
                    // Player rows are keyed by the id taken from the response.
                    mRowHeaderList.add(new RowHeader(gameDetailsResponse.getHome().getPlayers().get(i).getId(), rowStr));
                }
            else {
                // A null away list leaves the result empty. getAway itself is dereferenced
                // unconditionally at this point.
                if (gameDetailsResponse.getAway().getPlayers() != null)
                    for (int i = 0; i < gameDetailsResponse.getAway().getPlayers().size(); i++) {
                        if (gameDetailsResponse.getAway().getPlayers().get(i).getStatistics() == null)
                            continue;
                        rowStr = gameDetailsResponse.getAway().getPlayers().get(i).getFirstName().substring(0, 1) + ". " + gameDetailsResponse.getAway().getPlayers().get(i).getLastName();
                        mRowHeaderList.add(new RowHeader(gameDetailsResponse.getAway().getPlayers().get(i).getId(), rowStr));
                    }
            }
        }

        // The list may be empty, for example when neither standings flag is set or the chosen
        // roster is null.
        return mRowHeaderList;
    }


    /**
     * Builds the column headers for the current mode. The id and the text of each ColumnHeader are
     * the same display label. When no statistics update has set sportsName, it is copied from
     * StandingDetails.sportsName and kept in the field. That is the only place the field gets a
     * value in standings mode, so later calls to getCellList depend on this method
     * running first.
     */
    public List<ColumnHeader> getColumnHeaderList() {
        // A fresh list per call; nothing is cached between calls.
        List<ColumnHeader> mColumnHeaderList = new ArrayList<>();
        // This default is written back to the field and survives later standings updates, since
        // only the statistics updates overwrite sportsName. If StandingDetails.sportsName is null
        // as well, the equalsIgnoreCase calls below throw NullPointerException.
        if (sportsName == null)
            sportsName = StandingDetails.sportsName;

        if (isStandings) {
            // Sport names are compared case-insensitively against enum constant names, so a stored
            // value of ncaamb selects the same columns as NCAAMB. NCAAMB and NCAAWB share one
            // label set.
            if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
                for (NCAAMB_WB_standingColumnHeader statistics : NCAAMB_WB_standingColumnHeader.values()) {
                    // The enum has eight constants. Skipping id and name leaves six labels in
                    // declaration order: Wins, Losses, Win Pct, Points for, Points against, Point
                    // diff.
                    if (!statistics.equals(NCAAMB_WB_standingColumnHeader.id) && !statistics.equals(NCAAMB_WB_standingColumnHeader.name)) {
                        String str = String.valueOf(statistics.getValue());
                        mColumnHeaderList.add(new ColumnHeader(str, str));
                    }
                }

            } else if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                // Games played has no matching cell column for NCAA hockey
                for (NCAA_HOCKEY_standingColumnHeader statistics : NCAA_HOCKEY_standingColumnHeader.values()) {
                    // Ten constants minus id, name and games_played leave seven labels in
                    // declaration order. These follow the seven per-team cells of the NCAA hockey
                    // conference branch: wins, losses, ties, win pct, goals for, goals against and
                    // goal diff.
                    if (!statistics.equals(NCAA_HOCKEY_standingColumnHeader.id) && !statistics.equals(NCAA_HOCKEY_standingColumnHeader.name) && !statistics.equals(NCAA_HOCKEY_standingColumnHeader.games_played)) {
                        String str = String.valueOf(statistics.getValue());
                        mColumnHeaderList.add(new ColumnHeader(str, str));
                    }
                }
            } else {
                // Every other sport uses NHLstandingColumnHeader minus id and name. That leaves
                // twenty labels in the same order as the twenty values added per team in the
                // division branch of getCellList.
                for (NHLstandingColumnHeader statistics : NHLstandingColumnHeader.values()) {
                    if (!statistics.equals(NHLstandingColumnHeader.id) && !statistics.equals(NHLstandingColumnHeader.name)) {
                        String str = String.valueOf(statistics.getValue());
                        mColumnHeaderList.add(new ColumnHeader(str, str));
                    }
                }
            }
        } else {
            // In player mode only NCAAMB gets basketball columns. Any other sportsName, NCAAWB
            // included, falls through to the category switch below, which reads the category
            // field.
            if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())) {
                // The thirty-nine columns here follow the same order as the thirty-nine values
                // appended per player in the NCAAMB branch of getCellList. They start with field
                // goals made and end with second chance points. Inserting, removing or moving a
                // column here needs the same edit in both the home and the away cell loops.
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_made.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_made.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_att.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_att.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_pct.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_pct.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_made.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_made.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_att.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_att.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_pct.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_pct.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_made.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_made.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_att.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_att.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_pct.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_pct.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocked_att.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocked_att.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_made.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_made.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_att.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_att.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_pct.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_pct.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_rebounds.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_rebounds.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.defensive_rebounds.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.defensive_rebounds.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.rebounds.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.rebounds.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.turnovers.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.turnovers.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.steals.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.steals.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocks.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocks.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists_turnover_ratio.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists_turnover_ratio.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.personal_fouls.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.personal_fouls.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.tech_fouls.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.tech_fouls.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.flagrant_fouls.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.flagrant_fouls.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.pls_min.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.pls_min.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.effective_fg_pct.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.effective_fg_pct.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency_game_score.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency_game_score.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_att.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_att.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_made.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_made.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_pct.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_pct.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_att.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_att.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_pct.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_pct.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.fouls_drawn.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.fouls_drawn.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_fouls.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_fouls.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_off_turnovers.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_off_turnovers.getValue())));
                mColumnHeaderList.add(new ColumnHeader(String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.second_chance_pts.getValue()), String.valueOf(EnumConstants.statisticsForNCAAMBAndNCAAWB.second_chance_pts.getValue())));
            } else {
                // category must be non-null here. A value matching none of the five categories
                // leaves this list empty, and getCellList then adds no rows either, because it
                // tests the same five values.
                if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.total.getValue())) {
                    // All eighteen NHLColumnHeader labels in declaration order, matching the
                    // eighteen values per player appended by getNhlCellValues.
                    for (NHLColumnHeader statistics : NHLColumnHeader.values()) {
                        String str = String.valueOf(statistics.getValue());
                        mColumnHeaderList.add(new ColumnHeader(str, str));
                    }

                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.powerplay.getValue())) {
                    // The helper appends to the same list and returns it, so the reassignment
                    // keeps the same object. Powerplay, shorthanded and even strength all show the
                    // same eight columns.
                    mColumnHeaderList = getNhlCommanProperties(mColumnHeaderList);
                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.shorthanded.getValue())) {
                    mColumnHeaderList = getNhlCommanProperties(mColumnHeaderList);
                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.evenstrength.getValue())) {
                    mColumnHeaderList = getNhlCommanProperties(mColumnHeaderList);
                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.penalty.getValue())) {
                    // Penalty shows only the first three of the shared columns (shots, goals,
                    // missed shots), in the order the penalty cells are appended in getCellList.
                    mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.shots.getValue()), String.valueOf(NHLColumnHeader.shots.getValue())));
                    mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.goals.getValue()), String.valueOf(NHLColumnHeader.goals.getValue())));
                    mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.missed_shots.getValue()), String.valueOf(NHLColumnHeader.missed_shots.getValue())));
                }
            }
        }

        return mColumnHeaderList;

    }


    /**
     * Appends the eight shared special-teams columns to the given list and returns that list, not
     * a copy. Calling it twice on one list duplicates the columns.
     */
    public List<ColumnHeader> getNhlCommanProperties(List<ColumnHeader> mColumnHeaderList) {
        // These eight labels line up with the eight values per player in getNhlCommanCellValues:
        // shots, goals, missed shots, assists, faceoffs, faceoffs won, faceoffs lost and faceoff
        // win pct. This order differs from the NHLColumnHeader declaration order, where faceoffs
        // comes last, so the labels are added one by one rather than by iterating the enum.
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.shots.getValue()), String.valueOf(NHLColumnHeader.shots.getValue())));
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.goals.getValue()), String.valueOf(NHLColumnHeader.goals.getValue())));
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.missed_shots.getValue()), String.valueOf(NHLColumnHeader.missed_shots.getValue())));
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.assists.getValue()), String.valueOf(NHLColumnHeader.assists.getValue())));
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.faceoffs.getValue()), String.valueOf(NHLColumnHeader.faceoffs.getValue())));
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.faceoffs_won.getValue()), String.valueOf(NHLColumnHeader.faceoffs_won.getValue())));
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.faceoffs_lost.getValue()), String.valueOf(NHLColumnHeader.faceoffs_lost.getValue())));
        mColumnHeaderList.add(new ColumnHeader(String.valueOf(NHLColumnHeader.faceoff_win_pct.getValue()), String.valueOf(NHLColumnHeader.faceoff_win_pct.getValue())));
        return mColumnHeaderList;
    }

    /**
     * Builds the cell grid, one inner list per row, each holding one value per column. The values
     * are added in the same order as the headers from getColumnHeaderList. Every cell in a
     * row gets the row index i as its id, even in player mode, where the row headers use player
     * ids instead. sportsName is not defaulted here, only in getColumnHeaderList, so in
     * standings mode that method must run first or sportsName must already be set.
     */
    public List<List<Cell>> getCellList() {
        // One inner list per displayed row. Each inner list is built fresh and is added only after
        // all its values are in place.
        List<List<Cell>> mCellList = new ArrayList<>();
        // In standings mode no tableViewModel check is made, unlike getRowHeaderList. The
        // cell rows therefore come out even when the row headers are empty.
        if (isStandings) {
            if (isConference ) {
                // NCAAMB and NCAAWB conferences get six values per team: wins, losses, win pct,
                // points for, points against and point diff. This is the order of the six labels
                // left after id and name are skipped.
                if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
                    // Loops over every team of the conference in list order, so row i here is the
                    // same team as row header i. An empty team list gives an empty grid.
                    for (int i = 0; i < conferenceModel.getTeams().size(); i++) {
                        List<Cell> mCellColumns = new ArrayList<>();
                        mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getWins()));
                        mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getLosses()));
                        mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getWinPct()));
                        mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getPoints_for()));
                        mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getPoints_against()));
                        mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getPointDiff()));
                        mCellList.add(mCellColumns);
                    }
                } else {
                    // NCAA hockey adds ties after losses and uses goal figures instead of points,
                    // seven values in all.
                    if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                        for (int i = 0; i < conferenceModel.getTeams().size(); i++) {
                            List<Cell> mCellColumns = new ArrayList<>();
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getWins()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getLosses()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getTies()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getWinPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getGoalsFor()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getGoalsAgainst()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getGoalDiff()));
                            mCellList.add(mCellColumns);
                        }
                    } else {
                        // Any other sport gets six values per team from the conference data: wins,
                        // losses, win pct, goals for, goals against and goal diff.
                        for (int i = 0; i < conferenceModel.getTeams().size(); i++) {
                            List<Cell> mCellColumns = new ArrayList<>();
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getWins()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getLosses()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getWinPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getGoalsFor()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getGoalsAgainst()));
                            mCellColumns.add(new Cell(String.valueOf(i), conferenceModel.getTeams().get(i).getGoalDiff()));
                            mCellList.add(mCellColumns);
                        }
                    }
                }
            } else if (isDivisions) {
                // The division branch appends twenty values per team, beginning with games played
                // and ending with points per game. It runs for every sportsName.
                for (int i = 0; i < divisions.getTeams().size(); i++) {
                    List<Cell> mCellColumns = new ArrayList<>();
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getGamesPlayed()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getWins()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getLosses()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getOvertimeLosses()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getWinPct()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPoints()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getRegulationWins()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getShootoutWins()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getShootoutLosses()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getGoalsFor()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getGoalsAgainst()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getGoalDiff()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPowerplays()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPowerplayGoals()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPowerplayPct()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPowerplaysAgainst()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPowerplayGoalsAgainst()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPenaltyKillingPct()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPointsPct()));
                    mCellColumns.add(new Cell(String.valueOf(i), divisions.getTeams().get(i).getPointsPerGame()));
                    mCellList.add(mCellColumns);
                }
            }
        } else {
            // Only NCAAMB has a basketball cell layout in player mode. Every other sportsName is
            // handled by the category switch further down.
            if (sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name())) {
                // As in getRowHeaderList, the else attaches to this if, so a null home roster
                // while ishome is true sends control to the away roster.
                if (ishome && gameDetailsResponse.getHome().getPlayers() != null)
                    for (int i = 0; i < gameDetailsResponse.getHome().getPlayers().size(); i++) {
                        // A player with null statistics produces no cell row here, and
                        // getRowHeaderList skips that player as well.
                        if (gameDetailsResponse.getHome().getPlayers().get(i).getStatistics() != null) {
                            List<Cell> mCellColumns = new ArrayList<>();
                            // The index i counts every player, including skipped ones. With
                            // players at positions 0 and 2 having statistics and the one at
                            // position 1 not, the two rows carry cell ids 0 and 2.
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFieldGoalsMade()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFieldGoalsAtt()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFieldGoalsPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getThreePointsMade()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getThreePointsAtt()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getThreePointsPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTwoPointsMade()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTwoPointsAtt()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTwoPointsPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getBlockedAtt()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFreeThrowsMade()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFreeThrowsAtt()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFreeThrowsPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getOffensiveRebounds()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getDefensiveRebounds()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getRebounds()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getAssists()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTurnovers()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getSteals()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getBlocks()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getAssistsTurnoverRatio()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPersonalFouls()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTechFouls()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFlagrantFouls()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPlsMin()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPoints()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEffectiveFgPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEfficiency()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEfficiencyGameScore()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPointsInPaint()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPointsInPaintAtt()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPointsInPaintMade()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPointsInPaintPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTrueShootingAtt()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTrueShootingPct()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getFoulsDrawn()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getOffensiveFouls()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPointsOffTurnovers()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getSecondChancePts()));
                            mCellList.add(mCellColumns);
                        }

                    }
                else {
                    // Away roster, used when ishome is false or the home roster is null. A null
                    // away roster yields no rows.
                    if (gameDetailsResponse.getAway().getPlayers() != null)
                        for (int i = 0; i < gameDetailsResponse.getAway().getPlayers().size(); i++) {
                            if (gameDetailsResponse.getAway().getPlayers().get(i).getStatistics() != null) {
                                List<Cell> mCellColumns = new ArrayList<>();
                                // Same thirty-nine values in the same order as the home loop, read
                                // from the away player's statistics.
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFieldGoalsMade()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFieldGoalsAtt()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFieldGoalsPct()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getThreePointsMade()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getThreePointsAtt()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getThreePointsPct()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTwoPointsMade()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTwoPointsAtt()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTwoPointsPct()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getBlockedAtt()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFreeThrowsMade()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFreeThrowsAtt()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFreeThrowsPct()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getOffensiveRebounds()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getDefensiveRebounds()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getRebounds()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getAssists()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTurnovers()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getSteals()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getBlocks()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getAssistsTurnoverRatio()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPersonalFouls()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTechFouls()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFlagrantFouls()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPlsMin()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPoints()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEffectiveFgPct()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEfficiency()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEfficiencyGameScore()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPointsInPaint()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPointsInPaintAtt()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPointsInPaintMade()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPointsInPaintPct()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTrueShootingAtt()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTrueShootingPct()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getFoulsDrawn()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getOffensiveFouls()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPointsOffTurnovers()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getSecondChancePts()));
                                mCellList.add(mCellColumns);
                            }
                        }
                }
            } else {
                // For the NHL categories, the category string picks the helper. The same five
                // values and the same case-insensitive matching are used as in
                // getColumnHeaderList.
                if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.total.getValue())) {
                    // The total layout is built by getNhlCellValues, which also tests the category
                    // field for each player.
                    mCellList = getNhlCellValues(mCellList);
                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.powerplay.getValue())) {
                    // The three special-teams categories share one helper. The canonical enum
                    // value is passed rather than the field, and the helper matches
                    // case-insensitively, so a field value differing only in case still selects
                    // the right block.
                    mCellList = getNhlCommanCellValues(mCellList, EnumConstants.NHLStatisTicsCategory.powerplay.getValue());
                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.shorthanded.getValue())) {
                    mCellList = getNhlCommanCellValues(mCellList, EnumConstants.NHLStatisTicsCategory.shorthanded.getValue());
                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.evenstrength.getValue())) {
                    mCellList = getNhlCommanCellValues(mCellList, EnumConstants.NHLStatisTicsCategory.evenstrength.getValue());
                } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.penalty.getValue())) {
                    // Penalty cells are built here, with three values per player from the penalty
                    // block: shots, goals and missed shots.
                    if (ishome && gameDetailsResponse.getHome().getPlayers() != null)
                        for (int i = 0; i < gameDetailsResponse.getHome().getPlayers().size(); i++) {
                            // The row list is created before the null checks. When they fail it is
                            // simply dropped and no row is added.
                            List<Cell> mCellColumns = new ArrayList<>();
                            // A row needs both the statistics object and its penalty block, and a
                            // player missing either contributes nothing.
                            if (gameDetailsResponse.getHome().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPenalty() != null) {
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPenalty().getShots()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPenalty().getGoals()));
                                mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPenalty().getMissedShots()));
                                mCellList.add(mCellColumns);
                            }

                        }
                    else {
                        // Same three penalty values taken from the away roster, reached when
                        // ishome is false or the home roster is null.
                        if (gameDetailsResponse.getAway().getPlayers() != null)
                            for (int i = 0; i < gameDetailsResponse.getAway().getPlayers().size(); i++) {
                                List<Cell> mCellColumns = new ArrayList<>();
                                if (gameDetailsResponse.getAway().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPenalty() != null) {
                                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPenalty().getShots()));
                                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPenalty().getGoals()));
                                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPenalty().getMissedShots()));
                                    mCellList.add(mCellColumns);
                                }
                            }
                    }
                }
            }
        }
        return mCellList;
    }

    /**
     * Appends one eight-value row per player for the special-teams block named by the category
     * argument, reading from the roster that ishome selects. The argument, not the field, picks
     * the block, and a value matching none of the three leaves the list as it was passed in. It
     * changes and returns the caller's list.
     */
    private List<List<Cell>> getNhlCommanCellValues(List<List<Cell>> mCellList, String category) {
        // Powerplay block; each row follows the eight shared special-teams headers from
        // getNhlCommanProperties.
        if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.powerplay.getValue())) {
            if (ishome && gameDetailsResponse.getHome().getPlayers() != null)
                for (int i = 0; i < gameDetailsResponse.getHome().getPlayers().size(); i++) {
                    List<Cell> mCellColumns = new ArrayList<>();
                    // Players lacking statistics or the powerplay block are skipped, but i still
                    // advances, so cell ids keep the player's position in the roster.
                    if (gameDetailsResponse.getHome().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay() != null) {
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getGoals()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getMissedShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getAssists()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffs()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffsWon()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffsLost()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffWinPct()));
                        mCellList.add(mCellColumns);
                    }

                }
            else {
                // Away roster for the powerplay block, reached when ishome is false or the home
                // roster is null.
                if (gameDetailsResponse.getAway().getPlayers() != null)
                    for (int i = 0; i < gameDetailsResponse.getAway().getPlayers().size(); i++) {
                        List<Cell> mCellColumns = new ArrayList<>();
                        if (gameDetailsResponse.getAway().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay() != null) {
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getShots()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getGoals()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getMissedShots()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getAssists()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffs()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffsWon()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffsLost()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getPowerplay().getFaceoffWinPct()));
                            mCellList.add(mCellColumns);
                        }
                    }
            }
        } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.shorthanded.getValue())) {
            // Shorthanded block, with the same eight values in the same order as the powerplay
            // block.
            if (ishome && gameDetailsResponse.getHome().getPlayers() != null)
                for (int i = 0; i < gameDetailsResponse.getHome().getPlayers().size(); i++) {
                    List<Cell> mCellColumns = new ArrayList<>();
                    // Skips players without statistics or without a shorthanded block.
                    if (gameDetailsResponse.getHome().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded() != null) {
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getGoals()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getMissedShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getAssists()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffs()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffsWon()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffsLost()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffWinPct()));
                        mCellList.add(mCellColumns);
                    }

                }
            else {
                // Away roster for the shorthanded block, under the same fallback rule as the
                // powerplay branch.
                if (gameDetailsResponse.getAway().getPlayers() != null)
                    for (int i = 0; i < gameDetailsResponse.getAway().getPlayers().size(); i++) {
                        List<Cell> mCellColumns = new ArrayList<>();
                        if (gameDetailsResponse.getAway().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded() != null) {
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getShots()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getGoals()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getMissedShots()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getAssists()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffs()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffsWon()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffsLost()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getShorthanded().getFaceoffWinPct()));
                            mCellList.add(mCellColumns);
                        }
                    }
            }
        } else if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.evenstrength.getValue())) {
            // Even strength block, again the same eight values in the same order.
            if (ishome && gameDetailsResponse.getHome().getPlayers() != null)
                for (int i = 0; i < gameDetailsResponse.getHome().getPlayers().size(); i++) {
                    List<Cell> mCellColumns = new ArrayList<>();
                    // Skips players without statistics or without an even strength block.
                    if (gameDetailsResponse.getHome().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength() != null) {
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getGoals()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getMissedShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getAssists()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffs()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffsWon()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffsLost()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffWinPct()));
                        mCellList.add(mCellColumns);
                    }

                }
            else {
                if (gameDetailsResponse.getAway().getPlayers() != null)
                    for (int i = 0; i < gameDetailsResponse.getAway().getPlayers().size(); i++) {
                        List<Cell> mCellColumns = new ArrayList<>();
                        if (gameDetailsResponse.getAway().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength() != null) {
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getShots()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getGoals()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getMissedShots()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getAssists()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffs()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffsWon()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffsLost()));
                            mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getEvenstrength().getFaceoffWinPct()));
                            mCellList.add(mCellColumns);
                        }
                    }
            }
        }
        // Same list instance as passed in, now holding any rows added.
        return mCellList;
    }

    /**
     * Appends one eighteen-value row per player from the total block of the roster that ishome
     * selects. It is public and reads the category field for every player, so if called while
     * category is anything other than total it adds no rows and returns the list unchanged. A null
     * category throws NullPointerException on the first player.
     */
    public List<List<Cell>> getNhlCellValues(List<List<Cell>> mCellList) {
        if (ishome && gameDetailsResponse.getHome().getPlayers() != null)
            for (int i = 0; i < gameDetailsResponse.getHome().getPlayers().size(); i++) {
                // A player counts only when category is total and both the statistics object and
                // its total block are present.
                if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.total.getValue()) && gameDetailsResponse.getHome().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal() != null) {
                    List<Cell> mCellColumns = new ArrayList<>();
                    // The first value is goals. Holding it in a local before adding has the same
                    // effect as the inline add in the away branch.
                    Cell cell = new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getGoals());
                    mCellColumns.add(cell);
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getAssists()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getPenalties()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getPenaltyMinutes()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getShots()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getBlockedAtt()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getMissedShots()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getHits()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getGiveaways()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getTakeaways()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getBlockedShots()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getFaceoffsWon()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getFaceoffsLost()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getNumberOfShifts()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getPoints()));
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getShootingPct()));
                    // Faceoff win pct comes seventeenth and faceoffs last, matching the
                    // NHLColumnHeader declaration order used for the total headers.
                    Cell cell0 = new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getFaceoffWinPct());
                    mCellColumns.add(cell0);
                    mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getHome().getPlayers().get(i).getStatistics().getTotal().getFaceoffs()));
                    mCellList.add(mCellColumns);
                }


            }
        else {
            // Away roster, reached when ishome is false or the home roster is null.
            if (gameDetailsResponse.getAway().getPlayers() != null)
                for (int i = 0; i < gameDetailsResponse.getAway().getPlayers().size(); i++) {
                    if (category.equalsIgnoreCase(EnumConstants.NHLStatisTicsCategory.total.getValue()) && gameDetailsResponse.getAway().getPlayers().get(i).getStatistics() != null && gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal() != null) {
                        List<Cell> mCellColumns = new ArrayList<>();
                        // Same eighteen values in the same order as the home loop.
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getGoals()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getAssists()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getPenalties()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getPenaltyMinutes()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getBlockedAtt()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getMissedShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getHits()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getGiveaways()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getTakeaways()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getBlockedShots()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getFaceoffsWon()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getFaceoffsLost()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getNumberOfShifts()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getPoints()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getShootingPct()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getFaceoffWinPct()));
                        mCellColumns.add(new Cell(String.valueOf(i), gameDetailsResponse.getAway().getPlayers().get(i).getStatistics().getTotal().getFaceoffs()));
                        mCellList.add(mCellColumns);
                    }
                }
        }
        // Same list instance as passed in.
        return mCellList;
    }

    /**
     * Labels for NCAAMB and NCAAWB standings. Constant order is column order. id and name are
     * skipped when headers are built, and the remaining six must stay in step with the six values
     * per team in getCellList.
     */
    enum NCAAMB_WB_standingColumnHeader {
        id("Id"),
        name("Name"),
        wins("Wins"),
        losses("Losses"),
        win_pct("Win Pct"),
        points_for("Points for"),
        points_against("Points against"),
        point_diff("Point diff");

        /**
         * Display label returned by getValue and used unchanged as both header id and text.
         */
        private String value;

        NCAAMB_WB_standingColumnHeader(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Labels for NCAA hockey standings, where order is column order. id, name and games_played are
     * dropped when headers are built, leaving seven labels that follow the seven per-team values
     * of the hockey conference cells.
     */
    enum NCAA_HOCKEY_standingColumnHeader {
        id("Id"),
        name("Name"),
        games_played("Games played"),
        wins("Wins"),
        losses("Losses"),
        ties("Ties"),
        win_pct("Win Pct"),
        goals_for("Goals for"),
        goals_against("Goals against"),
        goal_diff("Goal iff");

        /**
         * Label text used unchanged as both the header id and the text.
         */
        private String value;

        NCAA_HOCKEY_standingColumnHeader(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Labels for player statistics. Declaration order is the column order of the total category
     * and must follow the eighteen values per player in getNhlCellValues. The special-teams and
     * penalty categories pick single constants in their own order instead of iterating.
     */
    enum NHLColumnHeader {
        goals("Goals"),
        assists("Assists"),
        penalties("Penalties"),
        penalty_minutes("Penalty Minutes"),
        shots("Shots"),
        blocked_att("Blocked Att"),
        missed_shots("Missed Shots"),
        hits("Hits"),
        giveaways("Giveaways"),
        takeaways("Takeaways"),
        blocked_shots("Blocked Shots"),
        faceoffs_won("Faceoffs Won"),
        faceoffs_lost("Faceoffs Lost"),
        number_of_shifts("Number Of Shifts"),
        points("Points"),
        shooting_pct("Shooting Pct"),
        faceoff_win_pct("Faceoff Win Pct"),
        faceoffs("Faceoffs");

        /**
         * Label text used unchanged as both the header id and the text.
         */
        private String value;

        NHLColumnHeader(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Labels for the standings of every sport other than NCAAMB, NCAAWB and NCAA hockey. There are
     * twenty-two constants; id and name are dropped and the rest are used in declaration order.
     */
    enum NHLstandingColumnHeader {

        id("Id"),
        name("Name"),
        /**
         * Games played is kept here, unlike in the NCAA hockey enum, and is the first standings
         * column for these sports.
         */
        games_played("Games Played"),
        wins("Wins"),
        losses("Losses"),
        overtime_losses("Overtime Losses"),
        win_pct("Win Pct"),
        points("Points"),
        regulation_wins("Regulation Wins"),
        shootout_wins("Shootout Wins"),
        shootout_losses("Shootout Losses"),
        goals_for("Goals For"),
        goals_against("Goals Against"),
        goal_diff("Goal Diff"),
        powerplays("Powerplays"),
        powerplay_goals("Powerplay Goals"),
        powerplay_pct("Powerplay Pct"),
        powerplays_against("Powerplays Against"),
        powerplay_goals_against("Powerplay Goals Against"),
        penalty_killing_pct("Penalty Killing Pct"),
        points_pct("Points Pct"),
        points_per_game("Points Per Game");

        /**
         * Label text used unchanged as both the header id and the text.
         */
        private String value;

        NHLstandingColumnHeader(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
