/*
 * Binds one team statistics object from a game summary: forty-eight flat figures under their
 * snake_case keys, followed by five nested objects, total, powerplay, shorthanded, evenstrength
 * and penalty. Counts are mostly Integer and percentages and ratios Float, all boxed, so any key
 * the answer omits stays null rather than 0, and NON_NULL omits it again when the object is
 * written. Nothing here computes, sums or cross-checks a figure; each is stored as parsed, and
 * keys without a field are skipped. Home and Away both hold this type, so a change here reaches
 * both sides.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A team's statistics of a game summary (home and away alike). A basketball summary fills the basketball
 * figures; a hockey summary fills the total, powerplay, shorthanded, evenstrength and penalty
 * blocks. Serializable, as the summary is handed on in a Bundle.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "field_goals_made",
        "field_goals_att",
        "field_goals_pct",
        "three_points_made",
        "three_points_att",
        "three_points_pct",
        "two_points_made",
        "two_points_att",
        "two_points_pct",
        "blocked_att",
        "free_throws_made",
        "free_throws_att",
        "free_throws_pct",
        "offensive_rebounds",
        "defensive_rebounds",
        "rebounds",
        "assists",
        "turnovers",
        "steals",
        "blocks",
        "assists_turnover_ratio",
        "personal_fouls",
        "flagrant_fouls",
        "player_tech_fouls",
        "team_tech_fouls",
        "coach_tech_fouls",
        "pls_min",
        "points",
        "fast_break_pts",
        "effective_fg_pct",
        "efficiency",
        "efficiency_game_score",
        "points_in_paint",
        "points_in_paint_att",
        "points_in_paint_made",
        "points_in_paint_pct",
        "true_shooting_att",
        "true_shooting_pct",
        "fouls_drawn",
        "offensive_fouls",
        "points_off_turnovers",
        "second_chance_pts",
        "bench_points",
        "biggest_lead",
        "ejections",
        "foulouts",
        "team_rebounds",
        "team_turnovers",
        "total",
        "powerplay",
        "shorthanded",
        "evenstrength",
        "penalty"
})
public class Statistics implements Serializable {

    // Made, attempted and percentage are three separate keys. With 30 made on 60 attempts,
    // field_goals_pct holds whatever the answer sent, for instance 50.0 or 0.5, since no division
    // happens here and no scale is fixed. An attempt count of 0 therefore causes no error.
    @JsonProperty("field_goals_made")
    private Integer fieldGoalsMade;
    @JsonProperty("field_goals_att")
    private Integer fieldGoalsAtt;
    // Float keeps only single precision. A sent 47.3 is stored as the nearest float, prints as
    // 47.3, yet does not equal the double 47.3, so compare with a tolerance.
    @JsonProperty("field_goals_pct")
    private Float fieldGoalsPct;
    // Nothing ties the three-point and two-point splits to the field-goal totals. 10 threes and 20
    // twos made read as 30 field goals made only if field_goals_made is sent as 30.
    @JsonProperty("three_points_made")
    private Integer threePointsMade;
    @JsonProperty("three_points_att")
    private Integer threePointsAtt;
    @JsonProperty("three_points_pct")
    private Float threePointsPct;
    @JsonProperty("two_points_made")
    private Integer twoPointsMade;
    @JsonProperty("two_points_att")
    private Integer twoPointsAtt;
    @JsonProperty("two_points_pct")
    private Float twoPointsPct;
    // An attempt count under its own key, independent of the other attempt counts and never
    // subtracted from them.
    @JsonProperty("blocked_att")
    private Integer blockedAtt;
    // Free throws follow the same made, att and pct pattern as field goals and are likewise never
    // combined with them here.
    @JsonProperty("free_throws_made")
    private Integer freeThrowsMade;
    @JsonProperty("free_throws_att")
    private Integer freeThrowsAtt;
    @JsonProperty("free_throws_pct")
    private Float freeThrowsPct;
    // Offensive, defensive and total rebounds are three keys. 10 offensive and 30 defensive give
    // rebounds of 40 only if sent as 40, and team_rebounds further down is separate again.
    @JsonProperty("offensive_rebounds")
    private Integer offensiveRebounds;
    @JsonProperty("defensive_rebounds")
    private Integer defensiveRebounds;
    @JsonProperty("rebounds")
    private Integer rebounds;
    @JsonProperty("assists")
    private Integer assists;
    // turnovers here and team_turnovers below are separate keys, and neither includes the other in
    // this class.
    @JsonProperty("turnovers")
    private Integer turnovers;
    @JsonProperty("steals")
    private Integer steals;
    @JsonProperty("blocks")
    private Integer blocks;
    // A ratio rather than a percentage, stored as sent. With 20 assists and 0 turnovers no
    // division occurs in this class, so callers see whatever the answer put there, or null.
    @JsonProperty("assists_turnover_ratio")
    private Float assistsTurnoverRatio;
    // The foul counts are separate keys by kind. None is a total of the others, and each may be
    // null independently.
    @JsonProperty("personal_fouls")
    private Integer personalFouls;
    @JsonProperty("flagrant_fouls")
    private Integer flagrantFouls;
    @JsonProperty("player_tech_fouls")
    private Integer playerTechFouls;
    @JsonProperty("team_tech_fouls")
    private Integer teamTechFouls;
    @JsonProperty("coach_tech_fouls")
    private Integer coachTechFouls;
    // An Integer that may be negative. Null means the key was absent, which is not the same as a
    // margin of 0.
    @JsonProperty("pls_min")
    private Integer plsMin;
    // Team points inside the statistics block, distinct from the points field on Home and Away.
    // The two are read from different keys and never compared here.
    @JsonProperty("points")
    private Integer points;
    @JsonProperty("fast_break_pts")
    private Integer fastBreakPts;
    // Float like the other percentages, and nothing derives it from the made and attempted counts.
    @JsonProperty("effective_fg_pct")
    private Float effectiveFgPct;
    // efficiency holds whole numbers only, while efficiency_game_score is a Float that keeps a
    // fraction. They are two separate keys with different types.
    @JsonProperty("efficiency")
    private Integer efficiency;
    @JsonProperty("efficiency_game_score")
    private Float efficiencyGameScore;
    // points_in_paint and points_in_paint_made are separate keys, so a caller must choose one.
    // Nothing here makes them agree or derives points_in_paint_pct from made and att.
    @JsonProperty("points_in_paint")
    private Integer pointsInPaint;
    @JsonProperty("points_in_paint_att")
    private Integer pointsInPaintAtt;
    @JsonProperty("points_in_paint_made")
    private Integer pointsInPaintMade;
    @JsonProperty("points_in_paint_pct")
    private Float pointsInPaintPct;
    // Float although it is an attempt count, unlike every other att field here, so a value such as
    // 45.5 keeps its fraction. A caller showing it as a whole count must round it, and unboxing a
    // null throws.
    @JsonProperty("true_shooting_att")
    private Float trueShootingAtt;
    @JsonProperty("true_shooting_pct")
    private Float trueShootingPct;
    // fouls_drawn and offensive_fouls are separate from the foul counts above and from each other.
    @JsonProperty("fouls_drawn")
    private Integer foulsDrawn;
    @JsonProperty("offensive_fouls")
    private Integer offensiveFouls;
    // Situational point totals, each under its own key. Nothing here treats them as parts of
    // points or checks that they add up to it.
    @JsonProperty("points_off_turnovers")
    private Integer pointsOffTurnovers;
    @JsonProperty("second_chance_pts")
    private Integer secondChancePts;
    @JsonProperty("bench_points")
    private Integer benchPoints;
    // The largest lead as one Integer, null when absent. The class stores no time or period for
    // it.
    @JsonProperty("biggest_lead")
    private Integer biggestLead;
    // ejections and foulouts are plain Integer counts, null when the key is absent.
    @JsonProperty("ejections")
    private Integer ejections;
    @JsonProperty("foulouts")
    private Integer foulouts;
    // Team-level counts kept apart from rebounds and turnovers above, and nothing adds them into
    // those totals.
    @JsonProperty("team_rebounds")
    private Integer teamRebounds;
    @JsonProperty("team_turnovers")
    private Integer teamTurnovers;
    // Each of the five nested blocks is null whenever its key is absent, so check it before
    // reading inside. Their classes must be Serializable too: a non-null field of a type that is
    // not would make serializing this object throw NotSerializableException.
    @JsonProperty("total")
    private Total total;
    @JsonProperty("powerplay")
    private Powerplay powerplay;
    @JsonProperty("shorthanded")
    private Shorthanded shorthanded;
    @JsonProperty("evenstrength")
    private Evenstrength evenstrength;
    // Last key in the property order, so it is written last when the object is serialized.
    @JsonProperty("penalty")
    private Penalty penalty;

    // Returns the boxed value unchanged. Assigning a null result to an int, as in int made =
    // stats.getFieldGoalsMade(), throws NullPointerException, and every Integer and Float getter
    // here behaves alike.
    @JsonProperty("field_goals_made")
    public Integer getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    @JsonProperty("field_goals_made")
    public void setFieldGoalsMade(Integer fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    @JsonProperty("field_goals_att")
    public Integer getFieldGoalsAtt() {
        return fieldGoalsAtt;
    }

    @JsonProperty("field_goals_att")
    public void setFieldGoalsAtt(Integer fieldGoalsAtt) {
        this.fieldGoalsAtt = fieldGoalsAtt;
    }

    // Returns the Float as stored. Formatting it as a percentage needs the scale the answer used,
    // which the class does not record.
    @JsonProperty("field_goals_pct")
    public Float getFieldGoalsPct() {
        return fieldGoalsPct;
    }

    @JsonProperty("field_goals_pct")
    public void setFieldGoalsPct(Float fieldGoalsPct) {
        this.fieldGoalsPct = fieldGoalsPct;
    }

    @JsonProperty("three_points_made")
    public Integer getThreePointsMade() {
        return threePointsMade;
    }

    @JsonProperty("three_points_made")
    public void setThreePointsMade(Integer threePointsMade) {
        this.threePointsMade = threePointsMade;
    }

    @JsonProperty("three_points_att")
    public Integer getThreePointsAtt() {
        return threePointsAtt;
    }

    @JsonProperty("three_points_att")
    public void setThreePointsAtt(Integer threePointsAtt) {
        this.threePointsAtt = threePointsAtt;
    }

    @JsonProperty("three_points_pct")
    public Float getThreePointsPct() {
        return threePointsPct;
    }

    @JsonProperty("three_points_pct")
    public void setThreePointsPct(Float threePointsPct) {
        this.threePointsPct = threePointsPct;
    }

    @JsonProperty("two_points_made")
    public Integer getTwoPointsMade() {
        return twoPointsMade;
    }

    @JsonProperty("two_points_made")
    public void setTwoPointsMade(Integer twoPointsMade) {
        this.twoPointsMade = twoPointsMade;
    }

    @JsonProperty("two_points_att")
    public Integer getTwoPointsAtt() {
        return twoPointsAtt;
    }

    @JsonProperty("two_points_att")
    public void setTwoPointsAtt(Integer twoPointsAtt) {
        this.twoPointsAtt = twoPointsAtt;
    }

    @JsonProperty("two_points_pct")
    public Float getTwoPointsPct() {
        return twoPointsPct;
    }

    @JsonProperty("two_points_pct")
    public void setTwoPointsPct(Float twoPointsPct) {
        this.twoPointsPct = twoPointsPct;
    }

    @JsonProperty("blocked_att")
    public Integer getBlockedAtt() {
        return blockedAtt;
    }

    @JsonProperty("blocked_att")
    public void setBlockedAtt(Integer blockedAtt) {
        this.blockedAtt = blockedAtt;
    }

    @JsonProperty("free_throws_made")
    public Integer getFreeThrowsMade() {
        return freeThrowsMade;
    }

    @JsonProperty("free_throws_made")
    public void setFreeThrowsMade(Integer freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    @JsonProperty("free_throws_att")
    public Integer getFreeThrowsAtt() {
        return freeThrowsAtt;
    }

    @JsonProperty("free_throws_att")
    public void setFreeThrowsAtt(Integer freeThrowsAtt) {
        this.freeThrowsAtt = freeThrowsAtt;
    }

    @JsonProperty("free_throws_pct")
    public Float getFreeThrowsPct() {
        return freeThrowsPct;
    }

    @JsonProperty("free_throws_pct")
    public void setFreeThrowsPct(Float freeThrowsPct) {
        this.freeThrowsPct = freeThrowsPct;
    }

    @JsonProperty("offensive_rebounds")
    public Integer getOffensiveRebounds() {
        return offensiveRebounds;
    }

    @JsonProperty("offensive_rebounds")
    public void setOffensiveRebounds(Integer offensiveRebounds) {
        this.offensiveRebounds = offensiveRebounds;
    }

    @JsonProperty("defensive_rebounds")
    public Integer getDefensiveRebounds() {
        return defensiveRebounds;
    }

    @JsonProperty("defensive_rebounds")
    public void setDefensiveRebounds(Integer defensiveRebounds) {
        this.defensiveRebounds = defensiveRebounds;
    }

    @JsonProperty("rebounds")
    public Integer getRebounds() {
        return rebounds;
    }

    @JsonProperty("rebounds")
    public void setRebounds(Integer rebounds) {
        this.rebounds = rebounds;
    }

    @JsonProperty("assists")
    public Integer getAssists() {
        return assists;
    }

    @JsonProperty("assists")
    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    @JsonProperty("turnovers")
    public Integer getTurnovers() {
        return turnovers;
    }

    @JsonProperty("turnovers")
    public void setTurnovers(Integer turnovers) {
        this.turnovers = turnovers;
    }

    @JsonProperty("steals")
    public Integer getSteals() {
        return steals;
    }

    @JsonProperty("steals")
    public void setSteals(Integer steals) {
        this.steals = steals;
    }

    @JsonProperty("blocks")
    public Integer getBlocks() {
        return blocks;
    }

    @JsonProperty("blocks")
    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    @JsonProperty("assists_turnover_ratio")
    public Float getAssistsTurnoverRatio() {
        return assistsTurnoverRatio;
    }

    @JsonProperty("assists_turnover_ratio")
    public void setAssistsTurnoverRatio(Float assistsTurnoverRatio) {
        this.assistsTurnoverRatio = assistsTurnoverRatio;
    }

    @JsonProperty("personal_fouls")
    public Integer getPersonalFouls() {
        return personalFouls;
    }

    @JsonProperty("personal_fouls")
    public void setPersonalFouls(Integer personalFouls) {
        this.personalFouls = personalFouls;
    }

    @JsonProperty("flagrant_fouls")
    public Integer getFlagrantFouls() {
        return flagrantFouls;
    }

    @JsonProperty("flagrant_fouls")
    public void setFlagrantFouls(Integer flagrantFouls) {
        this.flagrantFouls = flagrantFouls;
    }

    @JsonProperty("player_tech_fouls")
    public Integer getPlayerTechFouls() {
        return playerTechFouls;
    }

    @JsonProperty("player_tech_fouls")
    public void setPlayerTechFouls(Integer playerTechFouls) {
        this.playerTechFouls = playerTechFouls;
    }

    @JsonProperty("team_tech_fouls")
    public Integer getTeamTechFouls() {
        return teamTechFouls;
    }

    @JsonProperty("team_tech_fouls")
    public void setTeamTechFouls(Integer teamTechFouls) {
        this.teamTechFouls = teamTechFouls;
    }

    @JsonProperty("coach_tech_fouls")
    public Integer getCoachTechFouls() {
        return coachTechFouls;
    }

    @JsonProperty("coach_tech_fouls")
    public void setCoachTechFouls(Integer coachTechFouls) {
        this.coachTechFouls = coachTechFouls;
    }

    @JsonProperty("pls_min")
    public Integer getPlsMin() {
        return plsMin;
    }

    @JsonProperty("pls_min")
    public void setPlsMin(Integer plsMin) {
        this.plsMin = plsMin;
    }

    // Reads this block's points key, not the team-level score on Home or Away.
    @JsonProperty("points")
    public Integer getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(Integer points) {
        this.points = points;
    }

    @JsonProperty("fast_break_pts")
    public Integer getFastBreakPts() {
        return fastBreakPts;
    }

    @JsonProperty("fast_break_pts")
    public void setFastBreakPts(Integer fastBreakPts) {
        this.fastBreakPts = fastBreakPts;
    }

    @JsonProperty("effective_fg_pct")
    public Float getEffectiveFgPct() {
        return effectiveFgPct;
    }

    @JsonProperty("effective_fg_pct")
    public void setEffectiveFgPct(Float effectiveFgPct) {
        this.effectiveFgPct = effectiveFgPct;
    }

    @JsonProperty("efficiency")
    public Integer getEfficiency() {
        return efficiency;
    }

    @JsonProperty("efficiency")
    public void setEfficiency(Integer efficiency) {
        this.efficiency = efficiency;
    }

    @JsonProperty("efficiency_game_score")
    public Float getEfficiencyGameScore() {
        return efficiencyGameScore;
    }

    @JsonProperty("efficiency_game_score")
    public void setEfficiencyGameScore(Float efficiencyGameScore) {
        this.efficiencyGameScore = efficiencyGameScore;
    }

    @JsonProperty("points_in_paint")
    public Integer getPointsInPaint() {
        return pointsInPaint;
    }

    @JsonProperty("points_in_paint")
    public void setPointsInPaint(Integer pointsInPaint) {
        this.pointsInPaint = pointsInPaint;
    }

    @JsonProperty("points_in_paint_att")
    public Integer getPointsInPaintAtt() {
        return pointsInPaintAtt;
    }

    @JsonProperty("points_in_paint_att")
    public void setPointsInPaintAtt(Integer pointsInPaintAtt) {
        this.pointsInPaintAtt = pointsInPaintAtt;
    }

    @JsonProperty("points_in_paint_made")
    public Integer getPointsInPaintMade() {
        return pointsInPaintMade;
    }

    @JsonProperty("points_in_paint_made")
    public void setPointsInPaintMade(Integer pointsInPaintMade) {
        this.pointsInPaintMade = pointsInPaintMade;
    }

    @JsonProperty("points_in_paint_pct")
    public Float getPointsInPaintPct() {
        return pointsInPaintPct;
    }

    @JsonProperty("points_in_paint_pct")
    public void setPointsInPaintPct(Float pointsInPaintPct) {
        this.pointsInPaintPct = pointsInPaintPct;
    }

    // Returns a Float, so code expecting an Integer attempt count, as getFieldGoalsAtt gives,
    // needs rounding or a conversion.
    @JsonProperty("true_shooting_att")
    public Float getTrueShootingAtt() {
        return trueShootingAtt;
    }

    @JsonProperty("true_shooting_att")
    public void setTrueShootingAtt(Float trueShootingAtt) {
        this.trueShootingAtt = trueShootingAtt;
    }

    @JsonProperty("true_shooting_pct")
    public Float getTrueShootingPct() {
        return trueShootingPct;
    }

    @JsonProperty("true_shooting_pct")
    public void setTrueShootingPct(Float trueShootingPct) {
        this.trueShootingPct = trueShootingPct;
    }

    @JsonProperty("fouls_drawn")
    public Integer getFoulsDrawn() {
        return foulsDrawn;
    }

    @JsonProperty("fouls_drawn")
    public void setFoulsDrawn(Integer foulsDrawn) {
        this.foulsDrawn = foulsDrawn;
    }

    @JsonProperty("offensive_fouls")
    public Integer getOffensiveFouls() {
        return offensiveFouls;
    }

    @JsonProperty("offensive_fouls")
    public void setOffensiveFouls(Integer offensiveFouls) {
        this.offensiveFouls = offensiveFouls;
    }

    @JsonProperty("points_off_turnovers")
    public Integer getPointsOffTurnovers() {
        return pointsOffTurnovers;
    }

    @JsonProperty("points_off_turnovers")
    public void setPointsOffTurnovers(Integer pointsOffTurnovers) {
        this.pointsOffTurnovers = pointsOffTurnovers;
    }

    @JsonProperty("second_chance_pts")
    public Integer getSecondChancePts() {
        return secondChancePts;
    }

    @JsonProperty("second_chance_pts")
    public void setSecondChancePts(Integer secondChancePts) {
        this.secondChancePts = secondChancePts;
    }

    @JsonProperty("bench_points")
    public Integer getBenchPoints() {
        return benchPoints;
    }

    @JsonProperty("bench_points")
    public void setBenchPoints(Integer benchPoints) {
        this.benchPoints = benchPoints;
    }

    @JsonProperty("biggest_lead")
    public Integer getBiggestLead() {
        return biggestLead;
    }

    @JsonProperty("biggest_lead")
    public void setBiggestLead(Integer biggestLead) {
        this.biggestLead = biggestLead;
    }

    @JsonProperty("ejections")
    public Integer getEjections() {
        return ejections;
    }

    @JsonProperty("ejections")
    public void setEjections(Integer ejections) {
        this.ejections = ejections;
    }

    @JsonProperty("foulouts")
    public Integer getFoulouts() {
        return foulouts;
    }

    @JsonProperty("foulouts")
    public void setFoulouts(Integer foulouts) {
        this.foulouts = foulouts;
    }

    @JsonProperty("team_rebounds")
    public Integer getTeamRebounds() {
        return teamRebounds;
    }

    @JsonProperty("team_rebounds")
    public void setTeamRebounds(Integer teamRebounds) {
        this.teamRebounds = teamRebounds;
    }

    @JsonProperty("team_turnovers")
    public Integer getTeamTurnovers() {
        return teamTurnovers;
    }

    @JsonProperty("team_turnovers")
    public void setTeamTurnovers(Integer teamTurnovers) {
        this.teamTurnovers = teamTurnovers;
    }

    // May return null, as for any summary without a total block, so dereference it only after a
    // check.
    @JsonProperty("total")
    public Total getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(Total total) {
        this.total = total;
    }

    @JsonProperty("powerplay")
    public Powerplay getPowerplay() {
        return powerplay;
    }

    @JsonProperty("powerplay")
    public void setPowerplay(Powerplay powerplay) {
        this.powerplay = powerplay;
    }

    @JsonProperty("shorthanded")
    public Shorthanded getShorthanded() {
        return shorthanded;
    }

    @JsonProperty("shorthanded")
    public void setShorthanded(Shorthanded shorthanded) {
        this.shorthanded = shorthanded;
    }

    @JsonProperty("evenstrength")
    public Evenstrength getEvenstrength() {
        return evenstrength;
    }

    @JsonProperty("evenstrength")
    public void setEvenstrength(Evenstrength evenstrength) {
        this.evenstrength = evenstrength;
    }

    @JsonProperty("penalty")
    public Penalty getPenalty() {
        return penalty;
    }

    // Like every setter here, it takes null to clear the block, which NON_NULL then leaves out of
    // written JSON.
    @JsonProperty("penalty")
    public void setPenalty(Penalty penalty) {
        this.penalty = penalty;
    }

}
