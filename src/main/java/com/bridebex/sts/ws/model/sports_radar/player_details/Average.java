/*
 * Carries a set of averages between JSON and Java, using boxed Float and Integer fields so that a
 * key missing or null in the input stays null instead of becoming 0. On write, NON_NULL then
 * leaves those keys out, so output lacks exactly the keys that were never set. Twenty fields are
 * Float, and two, minutes and flagrant_fouls, are Integer. No accessor computes, validates or
 * combines values. Each key is named on its field, getter and setter, and all three must change
 * together.
 */
package com.bridebex.sts.ws.model.sports_radar.player_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"minutes", "points", "off_rebounds", "def_rebounds", "rebounds", "assists", "steals", "blocks", "turnovers", "personal_fouls", "flagrant_fouls", "blocked_att", "field_goals_made", "field_goals_att", "three_points_made", "three_points_att", "free_throws_made", "free_throws_att", "two_points_made", "two_points_att", "efficiency", "true_shooting_att"})
public class Average {
    // Declared alphabetically, but output follows JsonPropertyOrder: minutes comes first, then
    // points, with true_shooting_att last.
    @JsonProperty("assists")
    private Float assists;
    @JsonProperty("blocked_att")
    private Float blockedAtt;
    @JsonProperty("blocks")
    private Float blocks;
    @JsonProperty("def_rebounds")
    private Float defRebounds;
    @JsonProperty("efficiency")
    private Float efficiency;
    @JsonProperty("field_goals_att")
    private Float fieldGoalsAtt;
    @JsonProperty("field_goals_made")
    private Float fieldGoalsMade;
    // Integer rather than Float, so unlike personal_fouls this field holds whole numbers only. An
    // average of 0.5 cannot be represented here.
    @JsonProperty("flagrant_fouls")
    private Integer flagrantFouls;
    @JsonProperty("free_throws_att")
    private Float freeThrowsAtt;
    @JsonProperty("free_throws_made")
    private Float freeThrowsMade;
    // Also Integer, so a minutes average keeps whole minutes only, while points and the other
    // Float fields keep fractions such as 12.5.
    @JsonProperty("minutes")
    private Integer minutes;
    @JsonProperty("off_rebounds")
    private Float offRebounds;
    @JsonProperty("personal_fouls")
    private Float personalFouls;
    @JsonProperty("points")
    private Float points;
    // Kept as its own value, not summed from off_rebounds and def_rebounds. Values of 2.5 and 6.0
    // for those two still leave this null if rebounds itself was absent.
    @JsonProperty("rebounds")
    private Float rebounds;
    @JsonProperty("steals")
    private Float steals;
    @JsonProperty("three_points_att")
    private Float threePointsAtt;
    @JsonProperty("three_points_made")
    private Float threePointsMade;
    @JsonProperty("true_shooting_att")
    private Float trueShootingAtt;
    @JsonProperty("turnovers")
    private Float turnovers;
    @JsonProperty("two_points_att")
    private Float twoPointsAtt;
    @JsonProperty("two_points_made")
    private Float twoPointsMade;

    // Returns null when minutes was absent or null in the JSON. Assigning the result to an int
    // then throws NullPointerException rather than giving 0, and every getter here behaves the
    // same way.
    @JsonProperty("minutes")
    public Integer getMinutes() {
        return minutes;
    }

    @JsonProperty("minutes")
    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    @JsonProperty("points")
    public Float getPoints() {
        return points;
    }

    // Passing null clears the value, and the next write omits points entirely instead of emitting
    // 0 or null.
    @JsonProperty("points")
    public void setPoints(Float points) {
        this.points = points;
    }

    @JsonProperty("off_rebounds")
    public Float getOffRebounds() {
        return offRebounds;
    }

    @JsonProperty("off_rebounds")
    public void setOffRebounds(Float offRebounds) {
        this.offRebounds = offRebounds;
    }

    @JsonProperty("def_rebounds")
    public Float getDefRebounds() {
        return defRebounds;
    }

    @JsonProperty("def_rebounds")
    public void setDefRebounds(Float defRebounds) {
        this.defRebounds = defRebounds;
    }

    @JsonProperty("rebounds")
    public Float getRebounds() {
        return rebounds;
    }

    @JsonProperty("rebounds")
    public void setRebounds(Float rebounds) {
        this.rebounds = rebounds;
    }

    @JsonProperty("assists")
    public Float getAssists() {
        return assists;
    }

    @JsonProperty("assists")
    public void setAssists(Float assists) {
        this.assists = assists;
    }

    @JsonProperty("steals")
    public Float getSteals() {
        return steals;
    }

    @JsonProperty("steals")
    public void setSteals(Float steals) {
        this.steals = steals;
    }

    @JsonProperty("blocks")
    public Float getBlocks() {
        return blocks;
    }

    @JsonProperty("blocks")
    public void setBlocks(Float blocks) {
        this.blocks = blocks;
    }

    @JsonProperty("turnovers")
    public Float getTurnovers() {
        return turnovers;
    }

    @JsonProperty("turnovers")
    public void setTurnovers(Float turnovers) {
        this.turnovers = turnovers;
    }

    @JsonProperty("personal_fouls")
    public Float getPersonalFouls() {
        return personalFouls;
    }

    @JsonProperty("personal_fouls")
    public void setPersonalFouls(Float personalFouls) {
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

    @JsonProperty("blocked_att")
    public Float getBlockedAtt() {
        return blockedAtt;
    }

    @JsonProperty("blocked_att")
    public void setBlockedAtt(Float blockedAtt) {
        this.blockedAtt = blockedAtt;
    }

    // Made and attempted counts are stored separately. Nothing checks that made stays at or below
    // attempted, and no percentage is derived from the two.
    @JsonProperty("field_goals_made")
    public Float getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    @JsonProperty("field_goals_made")
    public void setFieldGoalsMade(Float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    @JsonProperty("field_goals_att")
    public Float getFieldGoalsAtt() {
        return fieldGoalsAtt;
    }

    @JsonProperty("field_goals_att")
    public void setFieldGoalsAtt(Float fieldGoalsAtt) {
        this.fieldGoalsAtt = fieldGoalsAtt;
    }

    @JsonProperty("three_points_made")
    public Float getThreePointsMade() {
        return threePointsMade;
    }

    @JsonProperty("three_points_made")
    public void setThreePointsMade(Float threePointsMade) {
        this.threePointsMade = threePointsMade;
    }

    @JsonProperty("three_points_att")
    public Float getThreePointsAtt() {
        return threePointsAtt;
    }

    @JsonProperty("three_points_att")
    public void setThreePointsAtt(Float threePointsAtt) {
        this.threePointsAtt = threePointsAtt;
    }

    @JsonProperty("free_throws_made")
    public Float getFreeThrowsMade() {
        return freeThrowsMade;
    }

    @JsonProperty("free_throws_made")
    public void setFreeThrowsMade(Float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    @JsonProperty("free_throws_att")
    public Float getFreeThrowsAtt() {
        return freeThrowsAtt;
    }

    @JsonProperty("free_throws_att")
    public void setFreeThrowsAtt(Float freeThrowsAtt) {
        this.freeThrowsAtt = freeThrowsAtt;
    }

    @JsonProperty("two_points_made")
    public Float getTwoPointsMade() {
        return twoPointsMade;
    }

    @JsonProperty("two_points_made")
    public void setTwoPointsMade(Float twoPointsMade) {
        this.twoPointsMade = twoPointsMade;
    }

    @JsonProperty("two_points_att")
    public Float getTwoPointsAtt() {
        return twoPointsAtt;
    }

    @JsonProperty("two_points_att")
    public void setTwoPointsAtt(Float twoPointsAtt) {
        this.twoPointsAtt = twoPointsAtt;
    }

    // Returned exactly as supplied and never computed from the other averages in this class.
    @JsonProperty("efficiency")
    public Float getEfficiency() {
        return efficiency;
    }

    @JsonProperty("efficiency")
    public void setEfficiency(Float efficiency) {
        this.efficiency = efficiency;
    }

    // This is the last key in written JSON according to JsonPropertyOrder. When it is null the key
    // is left out, so the output ends with the last earlier key that is set.
    @JsonProperty("true_shooting_att")
    public Float getTrueShootingAtt() {
        return trueShootingAtt;
    }

    @JsonProperty("true_shooting_att")
    public void setTrueShootingAtt(Float trueShootingAtt) {
        this.trueShootingAtt = trueShootingAtt;
    }
}
