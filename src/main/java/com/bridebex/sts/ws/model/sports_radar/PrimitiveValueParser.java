/*
 * Flattens parsed sports API responses into display-ready label lists and value collections, then
 * writes them back onto the same response object it was given. The NCAAMB and NCAAWB parser pairs
 * one ordered list of statistic labels with home and away maps keyed by those labels. The first
 * NHL parser builds a category list plus two-level maps from category to label to value. The
 * second NHL parser instead keeps, per category, a label list and home and away value lists
 * aligned by index. The player parser turns a player response into a fixed sequence of attribute
 * rows, each with a label, a text value and a drawable icon. The class has no fields, so its
 * methods share no state and may be called in any order; each returns its argument after setting
 * values on it.
 */
package com.bridebex.sts.ws.model.sports_radar;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;
import com.bridebex.sts.ws.model.sports_radar.player_details.PlayerAttributesModel;
import com.bridebex.sts.ws.model.sports_radar.player_details.PlayerDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Convert API response and set into proper model.
 * </p>
 */
public class PrimitiveValueParser {

    /*
    NCAAMB and NCAAWB have a similar format and the same statistics.
    The code below converts them into a statistics name list and home/away value maps.
    */


    /**
     * Statistics NCAAMBAnd NCAAWBParser
     *
     * @param gameDetailsBean game details response
     * @return the same response with statistics names and home/away values set
     */
    public GameDetailsResponse statisticsNCAAMBAndNCAAWBParser(GameDetailsResponse gameDetailsBean) {
        // Keeps the labels in insertion order. The two HashMaps below do not preserve that order,
        // so a consumer must walk this list and look each label up in the maps to render rows in
        // the sequence built here.
        List<String> listStatistics = new ArrayList<>();
        // Keyed by the label text from getValue(). If two constants ever shared a label, the later
        // put would overwrite the earlier value, while the list would still hold the label twice
        // and both rows would read the later value.
        Map<String, String> statisticsHomeCodes = new HashMap<>();
        // Filled with exactly the same key sequence as the home map, so as long as every label is
        // distinct both maps end with the same key set as the label list.
        Map<String, String> statisticsAwayCodes = new HashMap<>();

        // The first row works as a header. Its value is each team's alias rather than a number, so
        // a table rendered from the list shows the two team aliases above the numeric rows.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.Stats.getValue());
        // getHome() and getAway() are dereferenced with no null check, here and in every following
        // line. The response must already carry both teams, and from the next row on both
        // statistics objects, or a NullPointerException ends the method before any setter at the
        // end runs, leaving the bean's statistics fields as they were.
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.Stats.getValue(), gameDetailsBean.getHome().getAlias());
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.Stats.getValue(), gameDetailsBean.getAway().getAlias());

        // Each numeric field passes through String.valueOf, so a count such as 27 becomes the text
        // 27. Should a getter return a null object, the row would hold the four-letter text null
        // instead of being skipped.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_made.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_made.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFieldGoalsMade()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_made.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFieldGoalsMade()));

        // Made and attempted counts are copied as two independent rows; nothing here compares them
        // or derives one from the other.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_att.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_att.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFieldGoalsAtt()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_att.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFieldGoalsAtt()));

        // The percentage is copied from the response, not computed from the two rows above. With
        // 27 made of 60 attempted, the row shows the getter's value as text, such as 45.0 if it
        // returns that double, and zero attempts cause no division here.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_pct.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_pct.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFieldGoalsPct()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.field_goals_pct.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFieldGoalsPct()));

        // Three-point rows keep the same made, attempted, percentage sequence as the field goal
        // rows, so their positions in the label list are fixed by the order of these add calls.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_made.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_made.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getThreePointsMade()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_made.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getThreePointsMade()));


        // Attempted three-pointers sit directly after made three-pointers in the label list,
        // mirroring the field goal pair above.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_att.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_att.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getThreePointsAtt()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_att.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getThreePointsAtt()));


        // Copied as reported, like the field goal percentage; it is not recomputed from the made
        // and attempted rows.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_pct.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_pct.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getThreePointsPct()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.three_points_pct.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getThreePointsPct()));

        // Two-point makes are read from their own getter rather than derived as field goals minus
        // three-pointers; with 27 field goals and 8 threes the row shows the getter's value, not a
        // computed 19.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_made.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_made.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTwoPointsMade()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_made.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTwoPointsMade()));

        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_att.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_att.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTwoPointsAtt()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_att.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTwoPointsAtt()));

        // Completes the made, attempted, percentage triple for two-pointers; any change to the
        // order of these three blocks changes the display order, since the list is the only
        // ordered structure.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_pct.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_pct.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTwoPointsPct()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.two_points_pct.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTwoPointsPct()));

        // Blocked attempts come from a different getter than blocks further down, so the two
        // appear as separate rows with separate values.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocked_att.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocked_att.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getBlockedAtt()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocked_att.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getBlockedAtt()));

        // Free throw rows follow the same made, attempted, percentage pattern as the other
        // shooting groups.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_made.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_made.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFreeThrowsMade()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_made.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFreeThrowsMade()));

        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_att.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_att.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFreeThrowsAtt()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_att.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFreeThrowsAtt()));

        // Read as reported; a side with zero free throw attempts gets whatever value the getter
        // returns, with no division done here.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_pct.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_pct.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFreeThrowsPct()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.free_throws_pct.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFreeThrowsPct()));

        // Offensive rebounds are listed before defensive rebounds and the rebound total, in that
        // order.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_rebounds.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_rebounds.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getOffensiveRebounds()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_rebounds.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getOffensiveRebounds()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.defensive_rebounds.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.defensive_rebounds.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getDefensiveRebounds()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.defensive_rebounds.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getDefensiveRebounds()));

        // The rebound total comes from its own getter and is not summed from the two rows above,
        // so rows of 10 offensive and 25 defensive may sit beside whatever total the response
        // carries.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.rebounds.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.rebounds.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getRebounds()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.rebounds.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getRebounds()));

        // Assists come before turnovers; the ratio of the two is a separate row further down.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getAssists()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getAssists()));

        // Player turnovers here and team turnovers further down are read from different getters
        // and shown as two rows.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.turnovers.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.turnovers.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTurnovers()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.turnovers.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTurnovers()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.steals.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.steals.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getSteals()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.steals.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getSteals()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocks.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocks.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getBlocks()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.blocks.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getBlocks()));


        // The assists-to-turnovers ratio is read as reported. No division happens in this method,
        // so a side with zero turnovers cannot make this line fail on arithmetic.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists_turnover_ratio.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists_turnover_ratio.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getAssistsTurnoverRatio()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.assists_turnover_ratio.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getAssistsTurnoverRatio()));


        // Personal fouls, ejections and foulouts are copied one after another as separate counts.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.personal_fouls.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.personal_fouls.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPersonalFouls()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.personal_fouls.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPersonalFouls()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.ejections.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.ejections.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getEjections()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.ejections.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getEjections()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.foulouts.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.foulouts.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFoulouts()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.foulouts.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFoulouts()));


        // Points are copied from the team statistics object, not summed from the shooting rows
        // above.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.points.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPoints()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPoints()));


        // Fast break and second chance points follow points, each read from its own getter.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.fast_break_pts.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.fast_break_pts.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFastBreakPts()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.fast_break_pts.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFastBreakPts()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.second_chance_pts.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.second_chance_pts.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getSecondChancePts()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.second_chance_pts.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getSecondChancePts()));


        // Team turnovers are distinct from the turnovers row above; both labels must stay
        // different or the later put would overwrite the earlier value.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_turnovers.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_turnovers.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTeamTurnovers()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_turnovers.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTeamTurnovers()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_off_turnovers.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_off_turnovers.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPointsOffTurnovers()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_off_turnovers.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPointsOffTurnovers()));


        // Team rebounds come from their own getter and are not added into the rebounds total here.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_rebounds.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_rebounds.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTeamRebounds()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_rebounds.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTeamRebounds()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.flagrant_fouls.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.flagrant_fouls.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFlagrantFouls()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.flagrant_fouls.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFlagrantFouls()));


        // Player, team and coach technical fouls are three separate rows read from three separate
        // getters.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.player_tech_fouls.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.player_tech_fouls.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPlayerTechFouls()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.player_tech_fouls.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPlayerTechFouls()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_tech_fouls.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_tech_fouls.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTeamTechFouls()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.team_tech_fouls.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTeamTechFouls()));

        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.coach_tech_fouls.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.coach_tech_fouls.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getCoachTechFouls()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.coach_tech_fouls.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getCoachTechFouls()));


        // Points in the paint appear here and again with attempted, made and percentage rows
        // further down, all under different labels.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPointsInPaint()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPointsInPaint()));

        // A plus-minus value may be negative; String.valueOf renders -4 as the text -4, sign
        // included.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.pls_min.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.pls_min.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPlsMin()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.pls_min.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPlsMin()));

        // Copied as reported, not computed from the shooting rows.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.effective_fg_pct.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.effective_fg_pct.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getEffectiveFgPct()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.effective_fg_pct.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getEffectiveFgPct()));


        // Bench points come from their own getter and are not derived from points.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.bench_points.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.bench_points.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getBenchPoints()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.bench_points.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getBenchPoints()));


        // For points in the paint the attempted row is added before the made row, the reverse of
        // the field goal, three-point, two-point and free throw groups.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_att.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_att.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPointsInPaintAtt()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_att.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPointsInPaintAtt()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_made.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_made.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPointsInPaintMade()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_made.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPointsInPaintMade()));


        // The paint percentage is read from the response, not computed from the two rows above.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_pct.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_pct.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getPointsInPaintPct()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.points_in_paint_pct.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getPointsInPaintPct()));


        // True shooting attempts and percentage follow as two rows read from separate getters.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_att.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_att.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTrueShootingAtt()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_att.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTrueShootingAtt()));


        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_pct.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_pct.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getTrueShootingPct()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.true_shooting_pct.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getTrueShootingPct()));


        // Biggest lead is copied for each side independently; nothing compares the home and away
        // values.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.biggest_lead.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.biggest_lead.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getBiggestLead()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.biggest_lead.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getBiggestLead()));

        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.fouls_drawn.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.fouls_drawn.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getFoulsDrawn()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.fouls_drawn.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getFoulsDrawn()));

        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_fouls.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_fouls.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getOffensiveFouls()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.offensive_fouls.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getOffensiveFouls()));

        // Efficiency and efficiency game score are the last two rows, so they appear at the end of
        // the rendered table.
        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getEfficiency()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getEfficiency()));

        listStatistics.add(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency_game_score.getValue());
        statisticsHomeCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency_game_score.getValue(), String.valueOf(gameDetailsBean.getHome().getStatistics().getEfficiencyGameScore()));
        statisticsAwayCodes.put(EnumConstants.statisticsForNCAAMBAndNCAAWB.efficiency_game_score.getValue(), String.valueOf(gameDetailsBean.getAway().getStatistics().getEfficiencyGameScore()));
        // The three results are attached only after every row is built, so a failure partway
        // through leaves the bean's earlier values for these fields in place.
        gameDetailsBean.setStatisticsListName(listStatistics);
        // Although the setter names end in List, these arguments are maps keyed by label, matched
        // to the label list set just above.
        gameDetailsBean.setHomeStatisticsList(statisticsHomeCodes);
        gameDetailsBean.setAwayStatisticsList(statisticsAwayCodes);

        // Returns the same instance it received, so a caller may ignore the result or chain it.
        return gameDetailsBean;
    }


    /*---------------------------------------------------
    statistics for NHL
    ----------------------------------------------------*/
    public GameDetailsResponse statisticsNHLParser(GameDetailsResponse gameDetailsBean) {
        // Category labels in display order; it ends with two entries, total then powerplay, since
        // only those two are added in this method.
        List<String> NHLTotalCategory = new ArrayList<>();
        // Outer key is the category label, inner map goes from statistic label to value text, so
        // looking up the total category and then the goals label gives the home goal count as
        // text.
        Map<String, Map<String, String>> NHLTotalHomeStatistics = new HashMap<>();
        // Built in step with the home map, with the same category keys and the same inner labels.
        Map<String, Map<String, String>> NHLTotalAwayStatistics = new HashMap<>();
        // Ordered labels for the total category alone; this is the only per-category label list
        // this method hands to the bean.
        List<String> NHLTotalStatisticsNameList = new ArrayList<>();

        // Inner map for the total category, filled below and then stored under the total key in
        // the outer home map.
        Map<String, String> NHlTotalCountryHomeCodes = new HashMap<>();
        Map<String, String> NHlTotalCountryAwayCodes = new HashMap<>();
        /**
         * Total
         */

        NHLTotalCategory.add(String.valueOf(EnumConstants.NHLStatisTicsCategory.total.getValue()));
        // The total category gets two rows here, goals then assists, both read from the total
        // section of each team's statistics.
        NHLTotalStatisticsNameList.add(String.valueOf(EnumConstants.NHLTotalStatistics.goals.getValue()));
        // getStatistics().getTotal() must be non-null for both teams, or a NullPointerException
        // stops the method before any setter below runs.
        NHlTotalCountryHomeCodes.put(String.valueOf(EnumConstants.NHLTotalStatistics.goals.getValue()), String.valueOf(gameDetailsBean.getHome().getStatistics().getTotal().getGoals()));
        NHlTotalCountryAwayCodes.put(String.valueOf(EnumConstants.NHLTotalStatistics.goals.getValue()), String.valueOf(gameDetailsBean.getAway().getStatistics().getTotal().getGoals()));
        NHLTotalStatisticsNameList.add(String.valueOf(EnumConstants.NHLTotalStatistics.assists.getValue()));
        NHlTotalCountryHomeCodes.put(String.valueOf(EnumConstants.NHLTotalStatistics.assists.getValue()), String.valueOf(gameDetailsBean.getHome().getStatistics().getTotal().getAssists()));
        NHlTotalCountryAwayCodes.put(String.valueOf(EnumConstants.NHLTotalStatistics.assists.getValue()), String.valueOf(gameDetailsBean.getAway().getStatistics().getTotal().getAssists()));

        // The inner maps are stored by reference, so any later change to them would also show
        // through the outer map; they are complete by this point.
        NHLTotalHomeStatistics.put(String.valueOf(EnumConstants.NHLStatisTicsCategory.total.getValue()), NHlTotalCountryHomeCodes);
        NHLTotalAwayStatistics.put(String.valueOf(EnumConstants.NHLStatisTicsCategory.total.getValue()), NHlTotalCountryAwayCodes);
        // Sets the total label list as soon as the total category is built, ahead of the powerplay
        // category.
        gameDetailsBean.setNHLTotalStatisticsNameList(NHLTotalStatisticsNameList);

        /**
         * powerplay
         */
        List NHLPowerPlayStatisticsNameList = new ArrayList<>();

        // Adds the second category label, so the category list now reads total, powerplay.
        NHLTotalCategory.add(String.valueOf(EnumConstants.NHLStatisTicsCategory.powerplay.getValue()));
        // Inner maps for the powerplay category, stored under the powerplay key of the outer maps
        // below.
        Map<String, String> nhlPowerPlayHomeStatistics = new HashMap<>();
        Map<String, String> nhlPowerPlayAwayStatistics = new HashMap<>();

        // The powerplay labels come from NHLTotalStatistics constants, so the inner powerplay map
        // uses the same key text for faceoffs won as the total section would.
        NHLPowerPlayStatisticsNameList.add(String.valueOf(EnumConstants.NHLTotalStatistics.faceoffs_won.getValue()));
        // Values are read from the powerplay sub-object, so each team's statistics must carry a
        // non-null powerplay section.
        nhlPowerPlayHomeStatistics.put(String.valueOf(EnumConstants.NHLTotalStatistics.faceoffs_won.getValue()), String.valueOf(gameDetailsBean.getHome().getStatistics().getPowerplay().getFaceoffsWon()));
        nhlPowerPlayAwayStatistics.put(String.valueOf(EnumConstants.NHLTotalStatistics.faceoffs_won.getValue()), String.valueOf(gameDetailsBean.getAway().getStatistics().getPowerplay().getFaceoffsWon()));

        NHLPowerPlayStatisticsNameList.add(String.valueOf(EnumConstants.NHLTotalStatistics.faceoffs_lost.getValue()));
        nhlPowerPlayHomeStatistics.put(String.valueOf(EnumConstants.NHLTotalStatistics.faceoffs_lost.getValue()), String.valueOf(gameDetailsBean.getHome().getStatistics().getPowerplay().getFaceoffsLost()));
        nhlPowerPlayAwayStatistics.put(String.valueOf(EnumConstants.NHLTotalStatistics.faceoffs_lost.getValue()), String.valueOf(gameDetailsBean.getAway().getStatistics().getPowerplay().getFaceoffsLost()));

        // After these two puts each outer map holds two inner maps, keyed total and powerplay,
        // matching the category list.
        NHLTotalHomeStatistics.put(String.valueOf(EnumConstants.NHLStatisTicsCategory.powerplay.getValue()), nhlPowerPlayHomeStatistics);
        NHLTotalAwayStatistics.put(String.valueOf(EnumConstants.NHLStatisTicsCategory.powerplay.getValue()), nhlPowerPlayAwayStatistics);
        // Hands over the category list; at this point it holds total and powerplay.
        gameDetailsBean.NHLCategoryNameList(NHLTotalCategory);

        /**
         * Set into list
         */
        gameDetailsBean.setNHLTotalHometSatisticsValue(NHLTotalHomeStatistics);
        // Home and away outer maps are set together, so a consumer reading one can rely on the
        // same category keys in the other.
        gameDetailsBean.setNHLTotalAwaystatisticsValue(NHLTotalAwayStatistics);

        // Returns the argument itself after setting the category list, the total label list and
        // both outer maps.
        return gameDetailsBean;
    }


    /**
     * For each of five categories, total, powerplay, shorthanded, evenstrength and penalty, builds
     * a label list and two value lists whose positions line up: index i of the label list names
     * the value at index i of the home and away lists. The three result maps share the same
     * category keys, so one key fetches all three lists. No category order list is produced, and
     * the HashMaps keep no order, so category order must come from the caller.
     */
    public GameDetailsResponse statisticsNHLParserV(GameDetailsResponse bean) {

        // Maps each category label to the home team's value list for that category.
        Map<String, List<String>> NHlTotalCountryHomeCodes = new HashMap<>();
        // Maps each category label to the away team's value list, with the same keys as the home
        // map.
        Map<String, List<String>> NHlTotalCountryAwayCodes = new HashMap<>();
        /*property name*/
        Map<String, List<String>> propertiesNameList = new HashMap<>();


        /**
         * total
         */
        List<String> nhlTotalStatisticsNameList = new ArrayList<>();

        // Values are appended in lockstep with the label list; adding or removing an entry in only
        // one of the three lists would shift every later value under the wrong label.
        List<String> NHLTotalHOMEStatisticsValueList = new ArrayList<>();
        // Must receive exactly one entry per label, in the same order as the home list.
        List<String> NHLTotalAwayStatisticsValuelist = new ArrayList<>();

        /**
         * goals
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.goals.getValue());
        // Example: with home on 3 goals and away on 2, index 0 reads goals in the label list, 3 in
        // the home list and 2 in the away list.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getGoals()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getGoals()));

        /**
         * assists
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.assists.getValue());
        // Assists take index 1 in all three total lists.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getAssists()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getAssists()));

        /**
         * penalties
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.penalties.getValue());
        // Penalty count at index 2, with penalty minutes following at index 3.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPenalties()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPenalties()));

        /**
         * penalty_minutes
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.penalty_minutes.getValue());
        // Penalty minutes are copied as reported; no conversion from counts is done.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPenaltyMinutes()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPenaltyMinutes()));

        /**
         * team_penalties
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.team_penalties.getValue());
        // Team penalties and team penalty minutes follow the individual penalty rows at indexes 4
        // and 5.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getTeamPenalties()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getTeamPenalties()));

        /**
         * team_penalty_minutes
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.team_penalty_minutes.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getTeamPenaltyMinutes()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getTeamPenaltyMinutes()));

        /**
         * shots
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.shots.getValue());
        // Shots at index 6; blocked attempts and missed shots follow as separate rows, not parts
        // of a derived sum.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getShots()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getShots()));

        /**
         * blocked_att
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.blocked_att.getValue());
        // Blocked attempts come from the total section, like every other row in this category.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getBlockedAtt()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getBlockedAtt()));

        /**
         * missed_shots
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.missed_shots.getValue());
        // Missed shots are read directly, not computed from shots.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getMissedShots()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getMissedShots()));

        /**
         * hits
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.hits.getValue());
        // Hits, giveaways, takeaways and blocked shots follow as four independent counts.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getHits()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getHits()));

        /**
         * giveaways
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.giveaways.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getGiveaways()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getGiveaways()));
        /**
         * takeaways
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.takeaways.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getTakeaways()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getTakeaways()));
        /**
         * blocked_shots
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.blocked_shots.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getBlockedShots()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getBlockedShots()));
        /**
         * faceoffs_won
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.faceoffs_won.getValue());
        // Faceoffs won at index 13 and faceoffs lost at 14; the faceoff total and win percentage
        // appear later as separate rows.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getFaceoffsWon()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getFaceoffsWon()));

        /**
         * faceoffs_lost
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.faceoffs_lost.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getFaceoffsLost()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getFaceoffsLost()));

        /**
         * powerplays
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.powerplays.getValue());
        // Powerplays here is the count from the total section, distinct from the powerplay
        // category built further down.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPowerplays()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPowerplays()));
        /**
         * shooting_pct
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.shooting_pct.getValue());
        // The shooting percentage is copied as reported rather than computed from goals and shots.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getShootingPct()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getShootingPct()));
        /**
         * faceoff_win_pct
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.faceoff_win_pct.getValue());
        // Copied as reported; no division by the faceoffs count happens here, so a zero faceoff
        // total causes no failure in this line.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getFaceoffWinPct()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getFaceoffWinPct()));

        /**
         * faceoffs
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.faceoffs.getValue());
        // The faceoff total is its own getter and is not summed from the won and lost rows.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getFaceoffs()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getFaceoffs()));
        /**
         * points
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.points.getValue());
        // Points follow faceoffs at index 19.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPoints()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPoints()));
        /**
         * plus_minus
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.plus_minus.getValue());
        // Plus-minus may be negative; String.valueOf turns -2 into the text -2.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPlusMinus()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPlusMinus()));
        /**
         * overtime_goals
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.overtime_goals.getValue());
        // Overtime goals, assists and shots take indexes 21 through 23.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getOvertimeGoals()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getOvertimeGoals()));

        /**
         * overtime_assists
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.overtime_assists.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getOvertimeAssists()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getOvertimeAssists()));
        /**
         * overtime_shots
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.overtime_shots.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getOvertimeShots()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getOvertimeShots()));
        /**
         * winning_goal
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.winning_goal.getValue());
        // Uses an is-prefixed getter; String.valueOf renders a boolean as the text true or false,
        // so this row shows a word rather than a count.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().isWinningGoal()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().isWinningGoal()));

        /**
         * penalties_major
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.penalties_major.getValue());
        // Major, minor and misconduct penalties follow as three separate rows.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPenaltiesMajor()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPenaltiesMajor()));

        /**
         * penalties_minor
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.penalties_minor.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPenaltiesMinor()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPenaltiesMinor()));

        /**
         * penalties_misconduct
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.penalties_misconduct.getValue());
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getPenaltiesMisconduct()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getPenaltiesMisconduct()));

        /**
         * emptynet_goals
         */
        nhlTotalStatisticsNameList.add(EnumConstants.NHLTotalStatistics.emptynet_goals.getValue());
        // Empty-net goals are the last of the 29 total rows, at index 28.
        NHLTotalHOMEStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getTotal().getEmptynetGoals()));
        NHLTotalAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getTotal().getEmptynetGoals()));
        // The total category is complete, so its home and away lists each hold 29 values matching
        // the 29 labels.
        NHlTotalCountryHomeCodes.put(EnumConstants.NHLStatisTicsCategory.total.getValue(), NHLTotalHOMEStatisticsValueList);
        NHlTotalCountryAwayCodes.put(EnumConstants.NHLStatisTicsCategory.total.getValue(), NHLTotalAwayStatisticsValuelist);
        // Stored under the same category key as both value lists, so one key fetches all three.
        propertiesNameList.put(EnumConstants.NHLStatisTicsCategory.total.getValue(), nhlTotalStatisticsNameList);


         /*powerplay*/
        List<String> nhlPowierPlayStatisticsNameList = new ArrayList<>();
        // Powerplay lists use labels from NHLPowerPlay constants and read values from each team's
        // powerplay section.
        List<String> NHLpowerplayHomeStatisticsValueList = new ArrayList<>();
        List<String> NHLpowerplayAwayStatisticsValuelist = new ArrayList<>();

        /**
         * faceoffs_won
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.faceoffs_won.getValue());
        // Each team's statistics must carry a non-null powerplay section, or a
        // NullPointerException ends the method before any result is set.
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getFaceoffsWon()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getFaceoffsWon()));


        /**
         * faceoffs_lost
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.faceoffs_lost.getValue());
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getFaceoffsLost()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getFaceoffsLost()));

        /**
         * shots
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.shots.getValue());
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getShots()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getShots()));


        /**
         * goals
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.goals.getValue());
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getGoals()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getGoals()));

        /**
         * missed_shots
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.missed_shots.getValue());
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getMissedShots()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getMissedShots()));
        /**
         * assists
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.assists.getValue());
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getAssists()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getAssists()));

        /**
         * faceoff_win_pct
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.faceoff_win_pct.getValue());
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getFaceoffWinPct()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getFaceoffWinPct()));

        /**
         * opportunities
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.opportunities.getValue());
        // Opportunities appear only in this category, so powerplay ends with 9 rows while
        // shorthanded and evenstrength each have 8.
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getOpportunities()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getOpportunities()));

        /**
         * faceoffs
         */
        nhlPowierPlayStatisticsNameList.add(EnumConstants.NHLPowerPlay.faceoffs.getValue());
        NHLpowerplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPowerplay().getFaceoffs()));
        NHLpowerplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPowerplay().getFaceoffs()));
        // Stores the powerplay home values under the powerplay category key shared with the label
        // map.
        NHlTotalCountryHomeCodes.put(EnumConstants.NHLStatisTicsCategory.powerplay.getValue(), NHLpowerplayHomeStatisticsValueList);
        NHlTotalCountryAwayCodes.put(EnumConstants.NHLStatisTicsCategory.powerplay.getValue(), NHLpowerplayAwayStatisticsValuelist);
        // After this put the label map holds two categories, total and powerplay.
        propertiesNameList.put(EnumConstants.NHLStatisTicsCategory.powerplay.getValue(), nhlPowierPlayStatisticsNameList);

        /***********shorthanded***************/
        List<String> nhlShortPlayStatisticsNameList = new ArrayList<>();
        // Shorthanded lists use labels from NHLShorthanded constants and values from each team's
        // shorthanded section.
        List<String> NHLshortplayHomeStatisticsValueList = new ArrayList<>();
        List<String> NHLshortplayAwayStatisticsValuelist = new ArrayList<>();
        /**
         * faceoffs_won
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.faceoffs_won.getValue());
        // getShorthanded() must be non-null for both teams.
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getFaceoffsWon()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getFaceoffsWon()));


        /**
         * faceoffs_lost
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.faceoffs_lost.getValue());
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getFaceoffsLost()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getFaceoffsLost()));

        /**
         * shots
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.shots.getValue());
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getShots()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getShots()));


        /**
         * goals
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.goals.getValue());
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getGoals()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getGoals()));

        /**
         * missed_shots
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.missed_shots.getValue());
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getMissedShots()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getMissedShots()));
        /**
         * assists
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.assists.getValue());
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getAssists()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getAssists()));

        /**
         * faceoff_win_pct
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.faceoff_win_pct.getValue());
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getFaceoffWinPct()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getFaceoffWinPct()));
        /**
         * faceoffs
         */
        nhlShortPlayStatisticsNameList.add(EnumConstants.NHLShorthanded.faceoffs.getValue());
        NHLshortplayHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getShorthanded().getFaceoffs()));
        NHLshortplayAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getShorthanded().getFaceoffs()));
        // The shorthanded category stores 8 labels with 8 home and 8 away values, in the same row
        // order as powerplay minus opportunities.
        NHlTotalCountryHomeCodes.put(EnumConstants.NHLStatisTicsCategory.shorthanded.getValue(), NHLshortplayHomeStatisticsValueList);
        NHlTotalCountryAwayCodes.put(EnumConstants.NHLStatisTicsCategory.shorthanded.getValue(), NHLshortplayAwayStatisticsValuelist);
        propertiesNameList.put(EnumConstants.NHLStatisTicsCategory.shorthanded.getValue(), nhlShortPlayStatisticsNameList);

        /**
         * evenstrength
         */

        List nhlEvenstrengthStatisticsNameList = new ArrayList<>();
        // Evenstrength value lists, aligned by index with the label list declared just above.
        List<String> NHLevenstrengthHomeStatisticsValueList = new ArrayList<>();
        List<String> NHLevenstrengthAwayStatisticsValuelist = new ArrayList<>();
        /**
         * faceoffs_won
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.faceoffs_won.getValue());
        // getEvenstrength() must be non-null for both teams, or the method throws before any
        // result is set.
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getFaceoffsWon()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getFaceoffsWon()));


        /**
         * faceoffs_lost
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.faceoffs_lost.getValue());
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getFaceoffsLost()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getFaceoffsLost()));

        /**
         * shots
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.shots.getValue());
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getShots()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getShots()));


        /**
         * goals
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.goals.getValue());
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getGoals()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getGoals()));

        /**
         * missed_shots
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.missed_shots.getValue());
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getMissedShots()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getMissedShots()));
        /**
         * assists
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.assists.getValue());
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getAssists()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getAssists()));

        /**
         * faceoff_win_pct
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.faceoff_win_pct.getValue());
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getFaceoffWinPct()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getFaceoffWinPct()));
        /**
         * faceoffs
         */
        nhlEvenstrengthStatisticsNameList.add(EnumConstants.NHLEvenstrength.faceoffs.getValue());
        NHLevenstrengthHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getEvenstrength().getFaceoffs()));
        NHLevenstrengthAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getEvenstrength().getFaceoffs()));

        // Stores the evenstrength home values; the category keys in all three result maps stay
        // identical after each group of three puts.
        NHlTotalCountryHomeCodes.put(EnumConstants.NHLStatisTicsCategory.evenstrength.getValue(), NHLevenstrengthHomeStatisticsValueList);
        NHlTotalCountryAwayCodes.put(EnumConstants.NHLStatisTicsCategory.evenstrength.getValue(), NHLevenstrengthAwayStatisticsValuelist);
        propertiesNameList.put(EnumConstants.NHLStatisTicsCategory.evenstrength.getValue(), nhlEvenstrengthStatisticsNameList);


        /**
         * penalty
         */

        List<String> nhlPenaltyStatisticsNameList = new ArrayList<>();
        // Penalty lists use labels from NHLPenalty constants and hold only three rows: shots,
        // goals and missed shots.
        List<String> NHLpenaltyHomeStatisticsValueList = new ArrayList<>();
        List<String> NHLpenaltyAwayStatisticsValuelist = new ArrayList<>();

        /**
         * shots
         */
        nhlPenaltyStatisticsNameList.add(EnumConstants.NHLPenalty.shots.getValue());
        // getPenalty() must be non-null for both teams.
        NHLpenaltyHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPenalty().getShots()));
        NHLpenaltyAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPenalty().getShots()));

        /**
         * goals
         */
        nhlPenaltyStatisticsNameList.add(EnumConstants.NHLPenalty.goals.getValue());
        NHLpenaltyHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPenalty().getGoals()));
        NHLpenaltyAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPenalty().getGoals()));

        /**
         * missed_shots
         */
        nhlPenaltyStatisticsNameList.add(EnumConstants.NHLPenalty.missed_shots.getValue());
        NHLpenaltyHomeStatisticsValueList.add(String.valueOf(bean.getHome().getStatistics().getPenalty().getMissedShots()));
        NHLpenaltyAwayStatisticsValuelist.add(String.valueOf(bean.getAway().getStatistics().getPenalty().getMissedShots()));

        // The label map is filled before the value maps here, the reverse of the earlier
        // categories; the order of these three puts does not matter since each touches a different
        // map.
        propertiesNameList.put(EnumConstants.NHLStatisTicsCategory.penalty.getValue(), nhlPenaltyStatisticsNameList);
        NHlTotalCountryHomeCodes.put(EnumConstants.NHLStatisTicsCategory.penalty.getValue(), NHLpenaltyHomeStatisticsValueList);
        NHlTotalCountryAwayCodes.put(EnumConstants.NHLStatisTicsCategory.penalty.getValue(), NHLpenaltyAwayStatisticsValuelist);

        // All three maps are set together at the end, so the bean receives all five categories in
        // each, or, if a getter chain throws first, none of them.
        bean.setNhlPropertiesnameMap(propertiesNameList);
        bean.setNHlHomeStatisticsProperties(NHlTotalCountryHomeCodes);
        bean.setNHlAwayStatisticsProperties(NHlTotalCountryAwayCodes);

        // Returns the same instance it was given, now carrying the label map and both value maps.
        return bean;
    }


    /**
     * Parse player details into a list of attributes so they can be displayed in a recyclerview
     *
     * @param mPlayerDetailsModel object of Player details model
     * @return the same model with its player detail list set
     */
    public PlayerDetailResponse parsePlayerDetailsIntoList(PlayerDetailResponse mPlayerDetailsModel) {

        // Row order here is the display order: name, abbreviated name, height, weight, experience,
        // birth place, six rows in all.
        List<PlayerAttributesModel> playerDetail = new ArrayList<>();
        // Each row is a fresh PlayerAttributesModel holding a label, a value and an icon resource
        // id.
        PlayerAttributesModel playerName = new PlayerAttributesModel();
        playerName.setAttributeName(PlayerAttributesModel.PlayerAttributes.Name.getValue());
        playerName.setAttributeValue(mPlayerDetailsModel.getFullName());
        // Full name and abbreviated name both use the icon_abbr_name drawable, so those two rows
        // show the same icon.
        playerName.setIcon(R.drawable.icon_abbr_name);
        playerDetail.add(playerName);

        PlayerAttributesModel abbriviationName = new PlayerAttributesModel();
        abbriviationName.setAttributeName(PlayerAttributesModel.PlayerAttributes.AbbrviationName.getValue());
        // The abbreviated name is passed through without conversion, so the row holds whatever the
        // getter returns.
        abbriviationName.setAttributeValue(mPlayerDetailsModel.getAbbrName());
        abbriviationName.setIcon(R.drawable.icon_abbr_name);
        playerDetail.add(abbriviationName);

        PlayerAttributesModel height = new PlayerAttributesModel();
        height.setAttributeName(PlayerAttributesModel.PlayerAttributes.Height.getValue());
        // Height goes through String.valueOf, so a number such as 74 becomes the text 74 with no
        // unit appended.
        height.setAttributeValue(String.valueOf(mPlayerDetailsModel.getHeight()));
        height.setIcon(R.drawable.icon_height);
        playerDetail.add(height);

        PlayerAttributesModel weight = new PlayerAttributesModel();
        weight.setAttributeName(PlayerAttributesModel.PlayerAttributes.Weight.getValue());
        // Weight is converted the same way as height, with no unit added to the text.
        weight.setAttributeValue(String.valueOf(mPlayerDetailsModel.getWeight()));
        weight.setIcon(R.drawable.icon_weight);
        playerDetail.add(weight);

        PlayerAttributesModel experience = new PlayerAttributesModel();
        experience.setAttributeName(PlayerAttributesModel.PlayerAttributes.Experience.getValue());
        // Experience is passed through without String.valueOf, so the row receives the getter's
        // value as is, a null included.
        experience.setAttributeValue(mPlayerDetailsModel.getExperience());
        experience.setIcon(R.drawable.icon_experience);
        playerDetail.add(experience);

        PlayerAttributesModel birthPlace = new PlayerAttributesModel();
        birthPlace.setAttributeName(PlayerAttributesModel.PlayerAttributes.BirthPalace.getValue());
        // Birth place is also passed straight through, like the name, abbreviated name and
        // experience rows.
        birthPlace.setAttributeValue(mPlayerDetailsModel.getBirthPlace());
        birthPlace.setIcon(R.drawable.icon_birth_place);
        playerDetail.add(birthPlace);

        // A new six-row list is built on every call and handed to the setter.
        mPlayerDetailsModel.setPlayerDetailList(playerDetail);
        // Returns the same model it received, now with its attribute rows set.
        return mPlayerDetailsModel;
    }

}
