/*
 * Holds one flat set of player statistic totals as a plain Jackson data object: each of the 33
 * JSON keys maps to one private field through a matching getter and setter, with no arithmetic or
 * validation in between. Reading JSON skips any key the class does not declare. Writing JSON emits
 * the declared keys in a fixed order and drops any that are null. Every field is a wrapper type,
 * so a key missing from the input leaves its field null rather than zero, and callers must treat
 * null as "not supplied".
 */
package com.bridebex.sts.ws.model.sports_radar.player_details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown incoming keys are ignored instead of failing the read, and null fields are left out of
 * output. For example, an instance with only points set to 10 serializes as {"points":10}. The
 * order list fixes the output key order. A property added to the class without an entry here is
 * still written, but after all the listed ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "games_played",
        "games_started",
        "minutes",
        "field_goals_made",
        "field_goals_att",
        "field_goals_pct",
        "two_points_made",
        "two_points_att",
        "two_points_pct",
        "three_points_made",
        "three_points_att",
        "three_points_pct",
        "blocked_att",
        "free_throws_made",
        "free_throws_att",
        "free_throws_pct",
        "offensive_rebounds",
        "defensive_rebounds",
        "rebounds",
        "assists",
        "turnovers",
        "assists_turnover_ratio",
        "steals",
        "blocks",
        "personal_fouls",
        "tech_fouls",
        "points",
        "flagrant_fouls",
        "ejections",
        "foulouts",
        "true_shooting_att",
        "true_shooting_pct",
        "efficiency"
})
public class Total {

    // Each field carries the same JSON key as its getter and setter below. When renaming, keep all
    // three names identical so they stay bound to one property and one key.
    @JsonProperty("games_played")
    private Integer gamesPlayed;
    @JsonProperty("games_started")
    private Integer gamesStarted;
    @JsonProperty("minutes")
    private Integer minutes;
    @JsonProperty("field_goals_made")
    private Integer fieldGoalsMade;
    @JsonProperty("field_goals_att")
    private Integer fieldGoalsAtt;
    // Percentages are Float so they keep their fractional part. The class takes them as received
    // and never derives them from the made and attempted counts, so nothing here checks that they
    // agree.
    @JsonProperty("field_goals_pct")
    private Float fieldGoalsPct;
    @JsonProperty("two_points_made")
    private Integer twoPointsMade;
    @JsonProperty("two_points_att")
    private Integer twoPointsAtt;
    @JsonProperty("two_points_pct")
    private Float twoPointsPct;
    @JsonProperty("three_points_made")
    private Integer threePointsMade;
    @JsonProperty("three_points_att")
    private Integer threePointsAtt;
    @JsonProperty("three_points_pct")
    private Float threePointsPct;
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
    // The total is kept as supplied. Nothing here adds offensiveRebounds and defensiveRebounds or
    // compares the result with this value.
    @JsonProperty("rebounds")
    private Integer rebounds;
    @JsonProperty("assists")
    private Integer assists;
    @JsonProperty("turnovers")
    private Integer turnovers;
    // Stored as received, not computed from assists and turnovers, so no division happens here and
    // a zero turnovers count needs no special case in this class.
    @JsonProperty("assists_turnover_ratio")
    private Float assistsTurnoverRatio;
    @JsonProperty("steals")
    private Integer steals;
    @JsonProperty("blocks")
    private Integer blocks;
    @JsonProperty("personal_fouls")
    private Integer personalFouls;
    @JsonProperty("tech_fouls")
    private Integer techFouls;
    // Points are taken directly from input. They are not rebuilt from made field goals,
    // three-pointers or free throws, and may differ from any such sum.
    @JsonProperty("points")
    private Integer points;
    @JsonProperty("flagrant_fouls")
    private Integer flagrantFouls;
    @JsonProperty("ejections")
    private Integer ejections;
    @JsonProperty("foulouts")
    private Integer foulouts;
    // Unlike the other attempt counts, this one is Float, so an input value with a fractional part
    // is kept intact. Changing the type to Integer would change how such values are read and
    // written.
    @JsonProperty("true_shooting_att")
    private Float trueShootingAtt;
    @JsonProperty("true_shooting_pct")
    private Float trueShootingPct;
    // Efficiency is an Integer, unlike the Float percentages, so it carries whole-number values
    // only. Like every other field it is never computed inside this class.
    @JsonProperty("efficiency")
    private Integer efficiency;

    // Getters return the stored wrapper directly. A key absent from the input therefore yields
    // null, and unboxing it to int without a check throws NullPointerException.
    @JsonProperty("games_played")
    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    // Setters accept null. A null value clears the field, and under the NON_NULL rule its key then
    // disappears from serialized output.
    @JsonProperty("games_played")
    public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    @JsonProperty("games_started")
    public Integer getGamesStarted() {
        return gamesStarted;
    }

    @JsonProperty("games_started")
    public void setGamesStarted(Integer gamesStarted) {
        this.gamesStarted = gamesStarted;
    }

    @JsonProperty("minutes")
    public Integer getMinutes() {
        return minutes;
    }

    @JsonProperty("minutes")
    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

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

    // The getter and setter for each percentage use Float, matching the field, so a caller cannot
    // pass an Integer without converting it first.
    @JsonProperty("field_goals_pct")
    public Float getFieldGoalsPct() {
        return fieldGoalsPct;
    }

    @JsonProperty("field_goals_pct")
    public void setFieldGoalsPct(Float fieldGoalsPct) {
        this.fieldGoalsPct = fieldGoalsPct;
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

    // Returns null when the input had no ratio key, even if both assists and turnovers are
    // present, because the value is never derived.
    @JsonProperty("assists_turnover_ratio")
    public Float getAssistsTurnoverRatio() {
        return assistsTurnoverRatio;
    }

    @JsonProperty("assists_turnover_ratio")
    public void setAssistsTurnoverRatio(Float assistsTurnoverRatio) {
        this.assistsTurnoverRatio = assistsTurnoverRatio;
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

    @JsonProperty("points")
    public Integer getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(Integer points) {
        this.points = points;
    }

    @JsonProperty("flagrant_fouls")
    public Integer getFlagrantFouls() {
        return flagrantFouls;
    }

    @JsonProperty("flagrant_fouls")
    public void setFlagrantFouls(Integer flagrantFouls) {
        this.flagrantFouls = flagrantFouls;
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

    // Returns the Float as stored. A caller wanting a count must round or truncate it explicitly.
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

    @JsonProperty("efficiency")
    public Integer getEfficiency() {
        return efficiency;
    }

    // Storing null here removes the efficiency key from output. Storing 0 keeps it as
    // "efficiency":0.
    @JsonProperty("efficiency")
    public void setEfficiency(Integer efficiency) {
        this.efficiency = efficiency;
    }

}
