/*
 * Holds one block of game statistics that Jackson reads from and writes to JSON. Each snake_case
 * key is bound through a matching annotated field, getter and setter to a boxed number, a boolean,
 * text, a list of period entries or a nested model object. Every value starts as null and stays
 * null when its key is absent, so one instance can carry a payload that fills only some of the
 * keys. On output, null values are dropped and the remaining keys are written in the declared
 * order. No method computes or checks anything; callers get back exactly what was parsed or set.
 */
package com.bridebex.sts.ws.model.sports_radar.game_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys in incoming JSON are skipped instead of failing the read, so extra upstream fields
 * do not break parsing. NON_NULL drops any null field on output, so an absent key and an explicit
 * JSON null both disappear on a round trip. The order list fixes the sequence of written keys; a
 * property left off the list would be written after the listed ones, so a new field belongs in
 * this list as well.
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
public class Statistics___ implements Serializable {

    // Kept as text exactly as received; nothing here parses it into a number, so any caller that
    // needs it as a duration or count must convert it.
    @JsonProperty("minutes")
    private String minutes;
    // Counts use Integer rather than int so that a missing key stays null instead of becoming 0;
    // that null is what lets NON_NULL leave the key out again on output.
    @JsonProperty("field_goals_made")
    private Integer fieldGoalsMade;
    @JsonProperty("field_goals_att")
    private Integer fieldGoalsAtt;
    // Percentages are taken as given from the payload and never recomputed from the made and
    // attempted counts, so setting fieldGoalsMade to 5 with fieldGoalsAtt at 10 leaves this value
    // at whatever was parsed.
    @JsonProperty("field_goals_pct")
    private Float fieldGoalsPct;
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
    @JsonProperty("defensive_rebounds")
    private Integer defensiveRebounds;
    // Stored independently of the offensive and defensive rebound counts; no code sums them, so a
    // total of 10 with parts of 3 and 6 is kept as given.
    @JsonProperty("rebounds")
    private Integer rebounds;
    @JsonProperty("assists")
    private Integer assists;
    @JsonProperty("turnovers")
    private Integer turnovers;
    @JsonProperty("steals")
    private Integer steals;
    @JsonProperty("blocks")
    private Integer blocks;
    // Taken from the payload rather than computed from assists and turnovers, so a game with 0
    // turnovers causes no division here; whatever value the source sends is kept.
    @JsonProperty("assists_turnover_ratio")
    private Float assistsTurnoverRatio;
    @JsonProperty("personal_fouls")
    private Integer personalFouls;
    @JsonProperty("tech_fouls")
    private Integer techFouls;
    @JsonProperty("flagrant_fouls")
    private Integer flagrantFouls;
    // Signed value; Integer holds negatives such as -7 as well as positives.
    @JsonProperty("pls_min")
    private Integer plsMin;
    @JsonProperty("points")
    private Integer points;
    // Boolean rather than boolean gives three states: true, false, and null for an absent key;
    // only null is left out on output, so false is still written.
    @JsonProperty("double_double")
    private Boolean doubleDouble;
    @JsonProperty("triple_double")
    private Boolean tripleDouble;
    @JsonProperty("effective_fg_pct")
    private Float effectiveFgPct;
    @JsonProperty("efficiency")
    private Integer efficiency;
    // Float, unlike the Integer efficiency key above, so fractional scores keep their decimals.
    @JsonProperty("efficiency_game_score")
    private Float efficiencyGameScore;
    // The paint total, its attempts, makes and percentage are four separate keys; none is derived
    // from the others.
    @JsonProperty("points_in_paint")
    private Integer pointsInPaint;
    @JsonProperty("points_in_paint_att")
    private Integer pointsInPaintAtt;
    @JsonProperty("points_in_paint_made")
    private Integer pointsInPaintMade;
    @JsonProperty("points_in_paint_pct")
    private Float pointsInPaintPct;
    // Typed Float although the other attempt counts are Integer, so a fractional value such as
    // 14.4 under this key is stored as-is.
    @JsonProperty("true_shooting_att")
    private Float trueShootingAtt;
    @JsonProperty("true_shooting_pct")
    private Float trueShootingPct;
    @JsonProperty("fouls_drawn")
    private Integer foulsDrawn;
    @JsonProperty("offensive_fouls")
    private Integer offensiveFouls;
    @JsonProperty("points_off_turnovers")
    private Integer pointsOffTurnovers;
    @JsonProperty("second_chance_pts")
    private Integer secondChancePts;
    // The explicit null matches the default: a payload without periods leaves this null and the
    // key is dropped on output, while an empty JSON array gives an empty list that is written back
    // as []. Java serialization of this object also needs each list element and each nested object
    // below to be serializable whenever they are non-null.
    @JsonProperty("periods")
    private List<Period___> periods = null;
    // Nested model objects are bound recursively by Jackson using their own annotations; each
    // stays null when its key is missing.
    @JsonProperty("total")
    private Total_____ total;
    // Bound here to a nested object type, while the time-on-ice model maps the same key to plain
    // text.
    @JsonProperty("powerplay")
    private Powerplay_____ powerplay;
    @JsonProperty("shorthanded")
    private Shorthanded_____ shorthanded;
    @JsonProperty("evenstrength")
    private Evenstrength_____ evenstrength;
    @JsonProperty("penalty")
    private Penalty____ penalty;

    // The annotation on each accessor repeats the field's key; the field, getter and setter names
    // for one property must stay identical so Jackson treats them as a single property.
    @JsonProperty("minutes")
    public String getMinutes() {
        return minutes;
    }

    // Setters assign without validation, so null, empty text or any other value is accepted and
    // later written back unchanged.
    @JsonProperty("minutes")
    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    // Callers that unbox these Integer getters into int must check for null first, since an absent
    // key leaves null and unboxing it throws NullPointerException.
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

    // Float keeps about seven significant digits, so a parsed value with more digits may come back
    // slightly rounded.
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

    @JsonProperty("tech_fouls")
    public Integer getTechFouls() {
        return techFouls;
    }

    @JsonProperty("tech_fouls")
    public void setTechFouls(Integer techFouls) {
        this.techFouls = techFouls;
    }

    @JsonProperty("flagrant_fouls")
    public Integer getFlagrantFouls() {
        return flagrantFouls;
    }

    @JsonProperty("flagrant_fouls")
    public void setFlagrantFouls(Integer flagrantFouls) {
        this.flagrantFouls = flagrantFouls;
    }

    @JsonProperty("pls_min")
    public Integer getPlsMin() {
        return plsMin;
    }

    @JsonProperty("pls_min")
    public void setPlsMin(Integer plsMin) {
        this.plsMin = plsMin;
    }

    @JsonProperty("points")
    public Integer getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(Integer points) {
        this.points = points;
    }

    // Unboxing this into boolean when the key was absent throws NullPointerException.
    @JsonProperty("double_double")
    public Boolean getDoubleDouble() {
        return doubleDouble;
    }

    @JsonProperty("double_double")
    public void setDoubleDouble(Boolean doubleDouble) {
        this.doubleDouble = doubleDouble;
    }

    @JsonProperty("triple_double")
    public Boolean getTripleDouble() {
        return tripleDouble;
    }

    @JsonProperty("triple_double")
    public void setTripleDouble(Boolean tripleDouble) {
        this.tripleDouble = tripleDouble;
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

    // Returns the stored list itself, not a copy, so changes made through the returned list alter
    // this object's state.
    @JsonProperty("periods")
    public List<Period___> getPeriods() {
        return periods;
    }

    // Keeps the caller's list reference; later changes the caller makes to that list show through
    // getPeriods and in the next serialization.
    @JsonProperty("periods")
    public void setPeriods(List<Period___> periods) {
        this.periods = periods;
    }

    @JsonProperty("total")
    public Total_____ getTotal() {
        return total;
    }

    // Replaces the nested object reference; passing null removes the key from the next serialized
    // output.
    @JsonProperty("total")
    public void setTotal(Total_____ total) {
        this.total = total;
    }

    @JsonProperty("powerplay")
    public Powerplay_____ getPowerplay() {
        return powerplay;
    }

    @JsonProperty("powerplay")
    public void setPowerplay(Powerplay_____ powerplay) {
        this.powerplay = powerplay;
    }

    @JsonProperty("shorthanded")
    public Shorthanded_____ getShorthanded() {
        return shorthanded;
    }

    @JsonProperty("shorthanded")
    public void setShorthanded(Shorthanded_____ shorthanded) {
        this.shorthanded = shorthanded;
    }

    @JsonProperty("evenstrength")
    public Evenstrength_____ getEvenstrength() {
        return evenstrength;
    }

    @JsonProperty("evenstrength")
    public void setEvenstrength(Evenstrength_____ evenstrength) {
        this.evenstrength = evenstrength;
    }

    @JsonProperty("penalty")
    public Penalty____ getPenalty() {
        return penalty;
    }

    // As with the other nested setters, the object is shared by reference rather than copied.
    @JsonProperty("penalty")
    public void setPenalty(Penalty____ penalty) {
        this.penalty = penalty;
    }

}
