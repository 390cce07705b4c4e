/*
 * Holds one block of game statistics read from a JSON game-details payload with Jackson, and
 * writes it back out the same way. On read, Jackson fills the private fields through the annotated
 * setters. On write, it reads them through the matching getters. No method computes, checks or
 * links one value to another: every number is kept exactly as the payload sent it. Each value is a
 * boxed type or an object reference, so a key missing from the payload stays null, and null values
 * are dropped on output. The period list, the total and the four situational blocks are references
 * to their own model types.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are skipped on read instead of raising an error, so payload keys without a matching
 * field are lost silently. Null properties are left out on write. The listed order fixes the key
 * order of the output JSON, and Jackson places any property not listed here after the listed ones,
 * so a new field should also be added to this list. Java serialization of an instance also writes
 * the nested objects it references, so their types must be serializable too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "minutes",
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
        "tech_fouls",
        "flagrant_fouls",
        "pls_min",
        "points",
        "double_double",
        "triple_double",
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
        "periods",
        "total",
        "powerplay",
        "shorthanded",
        "evenstrength",
        "penalty"
})
public class Statistics_ implements Serializable {

    // Kept as text, so a clock-style value such as "32:15" is stored verbatim; a caller that sorts
    // or sums minutes has to parse it first.
    @JsonProperty("minutes")
    private String minutes;
    // Made, attempted and percentage are three independent fields. With made 5 and att 10, the
    // class keeps whatever pct the payload sends, because nothing here divides one by the other.
    @JsonProperty("field_goals_made")
    private Integer fieldGoalsMade;
    @JsonProperty("field_goals_att")
    private Integer fieldGoalsAtt;
    // Percentages and ratios use Float, which holds about seven significant digits; a JSON value
    // such as 33.3333333 is rounded to float precision on read.
    @JsonProperty("field_goals_pct")
    private Float fieldGoalsPct;
    @JsonProperty("three_points_made")
    private Integer threePointsMade;
    @JsonProperty("three_points_att")
    private Integer threePointsAtt;
    @JsonProperty("three_points_pct")
    private Float threePointsPct;
    // Two-point and three-point counts are not checked against the field-goal totals. For example,
    // 2 threes and 3 twos alongside fieldGoalsMade 6 are all stored as sent.
    @JsonProperty("two_points_made")
    private Integer twoPointsMade;
    @JsonProperty("two_points_att")
    private Integer twoPointsAtt;
    @JsonProperty("two_points_pct")
    private Float twoPointsPct;
    // Whole-number count; like every Integer field here, null means the key was absent, which is
    // not the same as zero.
    @JsonProperty("blocked_att")
    private Integer blockedAtt;
    @JsonProperty("free_throws_made")
    private Integer freeThrowsMade;
    @JsonProperty("free_throws_att")
    private Integer freeThrowsAtt;
    @JsonProperty("free_throws_pct")
    private Float freeThrowsPct;
    @JsonProperty("offensive_rebounds")
    private Integer offensiveRebounds;
    // Offensive, defensive and total rebounds are stored separately; 3 offensive and 4 defensive
    // with rebounds 8 keeps 8.
    @JsonProperty("defensive_rebounds")
    private Integer defensiveRebounds;
    @JsonProperty("rebounds")
    private Integer rebounds;
    // Assists and turnovers feed no calculation in this class, and assistsTurnoverRatio below is
    // not derived from them.
    @JsonProperty("assists")
    private Integer assists;
    @JsonProperty("turnovers")
    private Integer turnovers;
    @JsonProperty("steals")
    private Integer steals;
    @JsonProperty("blocks")
    private Integer blocks;
    // With turnovers 0 no division happens here, so the ratio is whatever the payload carries,
    // possibly null.
    @JsonProperty("assists_turnover_ratio")
    private Float assistsTurnoverRatio;
    @JsonProperty("personal_fouls")
    private Integer personalFouls;
    @JsonProperty("tech_fouls")
    private Integer techFouls;
    @JsonProperty("flagrant_fouls")
    private Integer flagrantFouls;
    // Signed value; a negative figure such as -7 is stored like any other number.
    @JsonProperty("pls_min")
    private Integer plsMin;
    // Not summed from the made counts; 4 twos, 1 three and 3 free throws give 14 only if the
    // payload says 14.
    @JsonProperty("points")
    private Integer points;
    // Boolean has three states, and null means the key was absent. Unboxing a null into a
    // primitive boolean throws NullPointerException.
    @JsonProperty("double_double")
    private Boolean doubleDouble;
    @JsonProperty("triple_double")
    private Boolean tripleDouble;
    @JsonProperty("effective_fg_pct")
    private Float effectiveFgPct;
    // Whole number, while efficiencyGameScore is a Float that keeps its fraction.
    @JsonProperty("efficiency")
    private Integer efficiency;
    @JsonProperty("efficiency_game_score")
    private Float efficiencyGameScore;
    // The paint total, attempts, makes and percentage arrive as four independent values, with no
    // cross-check between them.
    @JsonProperty("points_in_paint")
    private Integer pointsInPaint;
    @JsonProperty("points_in_paint_att")
    private Integer pointsInPaintAtt;
    @JsonProperty("points_in_paint_made")
    private Integer pointsInPaintMade;
    @JsonProperty("points_in_paint_pct")
    private Float pointsInPaintPct;
    // Unlike the other attempt counts, this is a Float, so a fractional attempt value such as
    // 12.44 keeps its fraction instead of needing to be whole.
    @JsonProperty("true_shooting_att")
    private Float trueShootingAtt;
    @JsonProperty("true_shooting_pct")
    private Float trueShootingPct;
    // Foul and situational-scoring counts are plain stored values and are used by no other method
    // here.
    @JsonProperty("fouls_drawn")
    private Integer foulsDrawn;
    @JsonProperty("offensive_fouls")
    private Integer offensiveFouls;
    @JsonProperty("points_off_turnovers")
    private Integer pointsOffTurnovers;
    @JsonProperty("second_chance_pts")
    private Integer secondChancePts;
    // Starts as null, so the key is omitted on write until a list is set. When the payload has no
    // periods, callers get null, not an empty list.
    @JsonProperty("periods")
    private List<Period_> periods = null;
    // Total and the four blocks below are nested model objects; each stays null when its key is
    // missing from the payload.
    @JsonProperty("total")
    private Total_____ total;
    @JsonProperty("powerplay")
    private Powerplay_____ powerplay;
    @JsonProperty("shorthanded")
    private Shorthanded_____ shorthanded;
    @JsonProperty("evenstrength")
    private Evenstrength_____ evenstrength;
    @JsonProperty("penalty")
    private Penalty____ penalty;


    /**
     * @return The minutes
     */
    @JsonProperty("minutes")
    public String getMinutes() {
        // The field, its getter and its setter all carry the same JSON name. When renaming a key,
        // change all three together so Jackson keeps treating them as one property.
        return minutes;
    }

    /**
     * @param minutes The minutes
     */
    @JsonProperty("minutes")
    public void setMinutes(String minutes) {
        // Stores the value as given, with no format or range check; passing null clears it and
        // drops the key from the next output.
        this.minutes = minutes;
    }

    /**
     * @return The fieldGoalsMade
     */
    @JsonProperty("field_goals_made")
    public Integer getFieldGoalsMade() {
        // Returns null, not zero, when the payload had no such key; the same holds for every
        // Integer getter here.
        return fieldGoalsMade;
    }

    /**
     * @param fieldGoalsMade The field_goals_made
     */
    @JsonProperty("field_goals_made")
    public void setFieldGoalsMade(Integer fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    /**
     * @return The fieldGoalsAtt
     */
    @JsonProperty("field_goals_att")
    public Integer getFieldGoalsAtt() {
        return fieldGoalsAtt;
    }

    /**
     * @param fieldGoalsAtt The field_goals_att
     */
    @JsonProperty("field_goals_att")
    public void setFieldGoalsAtt(Integer fieldGoalsAtt) {
        this.fieldGoalsAtt = fieldGoalsAtt;
    }

    /**
     * @return The fieldGoalsPct
     */
    @JsonProperty("field_goals_pct")
    public Float getFieldGoalsPct() {
        // The payload's own percentage, returned unchanged; it is not recomputed from made and
        // attempted.
        return fieldGoalsPct;
    }

    /**
     * @param fieldGoalsPct The field_goals_pct
     */
    @JsonProperty("field_goals_pct")
    public void setFieldGoalsPct(Float fieldGoalsPct) {
        this.fieldGoalsPct = fieldGoalsPct;
    }

    /**
     * @return The threePointsMade
     */
    @JsonProperty("three_points_made")
    public Integer getThreePointsMade() {
        return threePointsMade;
    }

    /**
     * @param threePointsMade The three_points_made
     */
    @JsonProperty("three_points_made")
    public void setThreePointsMade(Integer threePointsMade) {
        this.threePointsMade = threePointsMade;
    }

    /**
     * @return The threePointsAtt
     */
    @JsonProperty("three_points_att")
    public Integer getThreePointsAtt() {
        return threePointsAtt;
    }

    /**
     * @param threePointsAtt The three_points_att
     */
    @JsonProperty("three_points_att")
    public void setThreePointsAtt(Integer threePointsAtt) {
        this.threePointsAtt = threePointsAtt;
    }

    /**
     * @return The threePointsPct
     */
    @JsonProperty("three_points_pct")
    public Float getThreePointsPct() {
        return threePointsPct;
    }

    /**
     * @param threePointsPct The three_points_pct
     */
    @JsonProperty("three_points_pct")
    public void setThreePointsPct(Float threePointsPct) {
        this.threePointsPct = threePointsPct;
    }

    /**
     * @return The twoPointsMade
     */
    @JsonProperty("two_points_made")
    public Integer getTwoPointsMade() {
        return twoPointsMade;
    }

    /**
     * @param twoPointsMade The two_points_made
     */
    @JsonProperty("two_points_made")
    public void setTwoPointsMade(Integer twoPointsMade) {
        this.twoPointsMade = twoPointsMade;
    }

    /**
     * @return The twoPointsAtt
     */
    @JsonProperty("two_points_att")
    public Integer getTwoPointsAtt() {
        return twoPointsAtt;
    }

    /**
     * @param twoPointsAtt The two_points_att
     */
    @JsonProperty("two_points_att")
    public void setTwoPointsAtt(Integer twoPointsAtt) {
        this.twoPointsAtt = twoPointsAtt;
    }

    /**
     * @return The twoPointsPct
     */
    @JsonProperty("two_points_pct")
    public Float getTwoPointsPct() {
        // Returned as stored, even if it disagrees with the two-point made and attempted counts.
        return twoPointsPct;
    }

    /**
     * @param twoPointsPct The two_points_pct
     */
    @JsonProperty("two_points_pct")
    public void setTwoPointsPct(Float twoPointsPct) {
        this.twoPointsPct = twoPointsPct;
    }

    /**
     * @return The blockedAtt
     */
    @JsonProperty("blocked_att")
    public Integer getBlockedAtt() {
        return blockedAtt;
    }

    /**
     * @param blockedAtt The blocked_att
     */
    @JsonProperty("blocked_att")
    public void setBlockedAtt(Integer blockedAtt) {
        this.blockedAtt = blockedAtt;
    }

    /**
     * @return The freeThrowsMade
     */
    @JsonProperty("free_throws_made")
    public Integer getFreeThrowsMade() {
        return freeThrowsMade;
    }

    /**
     * @param freeThrowsMade The free_throws_made
     */
    @JsonProperty("free_throws_made")
    public void setFreeThrowsMade(Integer freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    /**
     * @return The freeThrowsAtt
     */
    @JsonProperty("free_throws_att")
    public Integer getFreeThrowsAtt() {
        return freeThrowsAtt;
    }

    /**
     * @param freeThrowsAtt The free_throws_att
     */
    @JsonProperty("free_throws_att")
    public void setFreeThrowsAtt(Integer freeThrowsAtt) {
        this.freeThrowsAtt = freeThrowsAtt;
    }

    /**
     * @return The freeThrowsPct
     */
    @JsonProperty("free_throws_pct")
    public Float getFreeThrowsPct() {
        // Returns the stored float, null when the key was absent, so compare with care before
        // unboxing.
        return freeThrowsPct;
    }

    /**
     * @param freeThrowsPct The free_throws_pct
     */
    @JsonProperty("free_throws_pct")
    public void setFreeThrowsPct(Float freeThrowsPct) {
        this.freeThrowsPct = freeThrowsPct;
    }

    /**
     * @return The offensiveRebounds
     */
    @JsonProperty("offensive_rebounds")
    public Integer getOffensiveRebounds() {
        return offensiveRebounds;
    }

    /**
     * @param offensiveRebounds The offensive_rebounds
     */
    @JsonProperty("offensive_rebounds")
    public void setOffensiveRebounds(Integer offensiveRebounds) {
        this.offensiveRebounds = offensiveRebounds;
    }

    /**
     * @return The defensiveRebounds
     */
    @JsonProperty("defensive_rebounds")
    public Integer getDefensiveRebounds() {
        return defensiveRebounds;
    }

    /**
     * @param defensiveRebounds The defensive_rebounds
     */
    @JsonProperty("defensive_rebounds")
    public void setDefensiveRebounds(Integer defensiveRebounds) {
        this.defensiveRebounds = defensiveRebounds;
    }

    /**
     * @return The rebounds
     */
    @JsonProperty("rebounds")
    public Integer getRebounds() {
        // May be null even when both offensive and defensive counts are present, since nothing
        // fills it from them.
        return rebounds;
    }

    /**
     * @param rebounds The rebounds
     */
    @JsonProperty("rebounds")
    public void setRebounds(Integer rebounds) {
        this.rebounds = rebounds;
    }

    /**
     * @return The assists
     */
    @JsonProperty("assists")
    public Integer getAssists() {
        return assists;
    }

    /**
     * @param assists The assists
     */
    @JsonProperty("assists")
    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    /**
     * @return The turnovers
     */
    @JsonProperty("turnovers")
    public Integer getTurnovers() {
        return turnovers;
    }

    /**
     * @param turnovers The turnovers
     */
    @JsonProperty("turnovers")
    public void setTurnovers(Integer turnovers) {
        this.turnovers = turnovers;
    }

    /**
     * @return The steals
     */
    @JsonProperty("steals")
    public Integer getSteals() {
        return steals;
    }

    /**
     * @param steals The steals
     */
    @JsonProperty("steals")
    public void setSteals(Integer steals) {
        this.steals = steals;
    }

    /**
     * @return The blocks
     */
    @JsonProperty("blocks")
    public Integer getBlocks() {
        return blocks;
    }

    /**
     * @param blocks The blocks
     */
    @JsonProperty("blocks")
    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    /**
     * @return The assistsTurnoverRatio
     */
    @JsonProperty("assists_turnover_ratio")
    public Float getAssistsTurnoverRatio() {
        // No fallback value: null comes back whenever the payload left the ratio out.
        return assistsTurnoverRatio;
    }

    /**
     * @param assistsTurnoverRatio The assists_turnover_ratio
     */
    @JsonProperty("assists_turnover_ratio")
    public void setAssistsTurnoverRatio(Float assistsTurnoverRatio) {
        this.assistsTurnoverRatio = assistsTurnoverRatio;
    }

    /**
     * @return The personalFouls
     */
    @JsonProperty("personal_fouls")
    public Integer getPersonalFouls() {
        return personalFouls;
    }

    /**
     * @param personalFouls The personal_fouls
     */
    @JsonProperty("personal_fouls")
    public void setPersonalFouls(Integer personalFouls) {
        this.personalFouls = personalFouls;
    }

    /**
     * @return The techFouls
     */
    @JsonProperty("tech_fouls")
    public Integer getTechFouls() {
        return techFouls;
    }

    /**
     * @param techFouls The tech_fouls
     */
    @JsonProperty("tech_fouls")
    public void setTechFouls(Integer techFouls) {
        this.techFouls = techFouls;
    }

    /**
     * @return The flagrantFouls
     */
    @JsonProperty("flagrant_fouls")
    public Integer getFlagrantFouls() {
        return flagrantFouls;
    }

    /**
     * @param flagrantFouls The flagrant_fouls
     */
    @JsonProperty("flagrant_fouls")
    public void setFlagrantFouls(Integer flagrantFouls) {
        this.flagrantFouls = flagrantFouls;
    }

    /**
     * @return The plsMin
     */
    @JsonProperty("pls_min")
    public Integer getPlsMin() {
        // Negative values pass through untouched in both directions.
        return plsMin;
    }

    /**
     * @param plsMin The pls_min
     */
    @JsonProperty("pls_min")
    public void setPlsMin(Integer plsMin) {
        this.plsMin = plsMin;
    }

    /**
     * @return The points
     */
    @JsonProperty("points")
    public Integer getPoints() {
        // Returns the payload's points value; it is never derived from the shooting fields.
        return points;
    }

    /**
     * @param points The points
     */
    @JsonProperty("points")
    public void setPoints(Integer points) {
        this.points = points;
    }

    /**
     * @return The doubleDouble
     */
    @JsonProperty("double_double")
    public Boolean getDoubleDouble() {
        // Boolean.TRUE.equals on the result tests it without risking a NullPointerException from a
        // null value.
        return doubleDouble;
    }

    /**
     * @param doubleDouble The double_double
     */
    @JsonProperty("double_double")
    public void setDoubleDouble(Boolean doubleDouble) {
        this.doubleDouble = doubleDouble;
    }

    /**
     * @return The tripleDouble
     */
    @JsonProperty("triple_double")
    public Boolean getTripleDouble() {
        // Same three-state contract as getDoubleDouble: true, false, or null when absent.
        return tripleDouble;
    }

    /**
     * @param tripleDouble The triple_double
     */
    @JsonProperty("triple_double")
    public void setTripleDouble(Boolean tripleDouble) {
        this.tripleDouble = tripleDouble;
    }

    /**
     * @return The effectiveFgPct
     */
    @JsonProperty("effective_fg_pct")
    public Float getEffectiveFgPct() {
        return effectiveFgPct;
    }

    /**
     * @param effectiveFgPct The effective_fg_pct
     */
    @JsonProperty("effective_fg_pct")
    public void setEffectiveFgPct(Float effectiveFgPct) {
        this.effectiveFgPct = effectiveFgPct;
    }

    /**
     * @return The efficiency
     */
    @JsonProperty("efficiency")
    public Integer getEfficiency() {
        // Whole-number value, separate from the fractional game score.
        return efficiency;
    }

    /**
     * @param efficiency The efficiency
     */
    @JsonProperty("efficiency")
    public void setEfficiency(Integer efficiency) {
        this.efficiency = efficiency;
    }

    /**
     * @return The efficiencyGameScore
     */
    @JsonProperty("efficiency_game_score")
    public Float getEfficiencyGameScore() {
        return efficiencyGameScore;
    }

    /**
     * @param efficiencyGameScore The efficiency_game_score
     */
    @JsonProperty("efficiency_game_score")
    public void setEfficiencyGameScore(Float efficiencyGameScore) {
        this.efficiencyGameScore = efficiencyGameScore;
    }

    /**
     * @return The pointsInPaint
     */
    @JsonProperty("points_in_paint")
    public Integer getPointsInPaint() {
        return pointsInPaint;
    }

    /**
     * @param pointsInPaint The points_in_paint
     */
    @JsonProperty("points_in_paint")
    public void setPointsInPaint(Integer pointsInPaint) {
        this.pointsInPaint = pointsInPaint;
    }

    /**
     * @return The pointsInPaintAtt
     */
    @JsonProperty("points_in_paint_att")
    public Integer getPointsInPaintAtt() {
        return pointsInPaintAtt;
    }

    /**
     * @param pointsInPaintAtt The points_in_paint_att
     */
    @JsonProperty("points_in_paint_att")
    public void setPointsInPaintAtt(Integer pointsInPaintAtt) {
        this.pointsInPaintAtt = pointsInPaintAtt;
    }

    /**
     * @return The pointsInPaintMade
     */
    @JsonProperty("points_in_paint_made")
    public Integer getPointsInPaintMade() {
        return pointsInPaintMade;
    }

    /**
     * @param pointsInPaintMade The points_in_paint_made
     */
    @JsonProperty("points_in_paint_made")
    public void setPointsInPaintMade(Integer pointsInPaintMade) {
        this.pointsInPaintMade = pointsInPaintMade;
    }

    /**
     * @return The pointsInPaintPct
     */
    @JsonProperty("points_in_paint_pct")
    public Float getPointsInPaintPct() {
        return pointsInPaintPct;
    }

    /**
     * @param pointsInPaintPct The points_in_paint_pct
     */
    @JsonProperty("points_in_paint_pct")
    public void setPointsInPaintPct(Float pointsInPaintPct) {
        this.pointsInPaintPct = pointsInPaintPct;
    }

    /**
     * @return The trueShootingAtt
     */
    @JsonProperty("true_shooting_att")
    public Float getTrueShootingAtt() {
        // Returns a Float, unlike the Integer attempt getters, so callers doing arithmetic with
        // both must handle the mixed types.
        return trueShootingAtt;
    }

    /**
     * @param trueShootingAtt The true_shooting_att
     */
    @JsonProperty("true_shooting_att")
    public void setTrueShootingAtt(Float trueShootingAtt) {
        this.trueShootingAtt = trueShootingAtt;
    }

    /**
     * @return The trueShootingPct
     */
    @JsonProperty("true_shooting_pct")
    public Float getTrueShootingPct() {
        // Returned as stored; it is not computed from points or attempts here.
        return trueShootingPct;
    }

    /**
     * @param trueShootingPct The true_shooting_pct
     */
    @JsonProperty("true_shooting_pct")
    public void setTrueShootingPct(Float trueShootingPct) {
        this.trueShootingPct = trueShootingPct;
    }

    /**
     * @return The foulsDrawn
     */
    @JsonProperty("fouls_drawn")
    public Integer getFoulsDrawn() {
        return foulsDrawn;
    }

    /**
     * @param foulsDrawn The fouls_drawn
     */
    @JsonProperty("fouls_drawn")
    public void setFoulsDrawn(Integer foulsDrawn) {
        this.foulsDrawn = foulsDrawn;
    }

    /**
     * @return The offensiveFouls
     */
    @JsonProperty("offensive_fouls")
    public Integer getOffensiveFouls() {
        return offensiveFouls;
    }

    /**
     * @param offensiveFouls The offensive_fouls
     */
    @JsonProperty("offensive_fouls")
    public void setOffensiveFouls(Integer offensiveFouls) {
        this.offensiveFouls = offensiveFouls;
    }

    /**
     * @return The pointsOffTurnovers
     */
    @JsonProperty("points_off_turnovers")
    public Integer getPointsOffTurnovers() {
        return pointsOffTurnovers;
    }

    /**
     * @param pointsOffTurnovers The points_off_turnovers
     */
    @JsonProperty("points_off_turnovers")
    public void setPointsOffTurnovers(Integer pointsOffTurnovers) {
        this.pointsOffTurnovers = pointsOffTurnovers;
    }

    /**
     * @return The secondChancePts
     */
    @JsonProperty("second_chance_pts")
    public Integer getSecondChancePts() {
        return secondChancePts;
    }

    /**
     * @param secondChancePts The second_chance_pts
     */
    @JsonProperty("second_chance_pts")
    public void setSecondChancePts(Integer secondChancePts) {
        this.secondChancePts = secondChancePts;
    }

    /**
     * @return The periods
     */
    @JsonProperty("periods")
    public List<Period_> getPeriods() {
        // Returns the stored list itself, not a copy, so changes made by the caller show up in
        // this object and in its next serialization.
        return periods;
    }

    /**
     * @param periods The periods
     */
    @JsonProperty("periods")
    public void setPeriods(List<Period_> periods) {
        // Keeps the caller's list reference; later changes to that list are visible here. Passing
        // null drops the key from output.
        this.periods = periods;
    }

    /**
     * @return The total
     */
    @JsonProperty("total")
    public Total_____ getTotal() {
        // Null when the payload had no total block; callers need to test it before reading nested
        // values.
        return total;
    }

    /**
     * @param total The total
     */
    @JsonProperty("total")
    public void setTotal(Total_____ total) {
        // Replaces the whole nested object by reference; nothing from the previous total is merged
        // in.
        this.total = total;
    }

    /**
     * @return The powerplay
     */
    @JsonProperty("powerplay")
    public Powerplay_____ getPowerplay() {
        // Each situational block is independent and may be null while the others are set.
        return powerplay;
    }

    /**
     * @param powerplay The powerplay
     */
    @JsonProperty("powerplay")
    public void setPowerplay(Powerplay_____ powerplay) {
        // Stores the reference as given; setting null removes the key from the written JSON.
        this.powerplay = powerplay;
    }

    /**
     * @return The shorthanded
     */
    @JsonProperty("shorthanded")
    public Shorthanded_____ getShorthanded() {
        return shorthanded;
    }

    /**
     * @param shorthanded The shorthanded
     */
    @JsonProperty("shorthanded")
    public void setShorthanded(Shorthanded_____ shorthanded) {
        this.shorthanded = shorthanded;
    }

    /**
     * @return The evenstrength
     */
    @JsonProperty("evenstrength")
    public Evenstrength_____ getEvenstrength() {
        // Null when the key was absent, like the other nested blocks.
        return evenstrength;
    }

    /**
     * @param evenstrength The evenstrength
     */
    @JsonProperty("evenstrength")
    public void setEvenstrength(Evenstrength_____ evenstrength) {
        this.evenstrength = evenstrength;
    }

    /**
     * @return The penalty
     */
    @JsonProperty("penalty")
    public Penalty____ getPenalty() {
        // Returns the stored nested object, null when the payload had no such key.
        return penalty;
    }

    /**
     * @param penalty The penalty
     */
    @JsonProperty("penalty")
    public void setPenalty(Penalty____ penalty) {
        // Stores the reference as given; like every setter in this class it has no side effects
        // beyond this one field.
        this.penalty = penalty;
    }

}
