/*
 * Binds one team object: four identity strings, then record, scoring, powerplay and percentage
 * figures, each tied to its snake_case key by @JsonProperty on both the field and its accessors.
 * Every number is boxed, Integer for counts and Float for rates, so an absent key leaves null
 * rather than 0, and NON_NULL omits it again when written. Nothing in the class computes or
 * cross-checks a figure; each is stored exactly as parsed. Serializable holds only while every
 * field type is serializable, as String, Integer and Float are.
 */
package com.bridebex.sts.ws.model.sports_radar.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A team of the league hierarchy, or a standings row with its record. Counts are whole numbers,
 * percentages and per-game figures are decimals; a key the answer leaves out stays null. The points
 * for and against accessors keep the snake_case names their callers use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "market",
        "alias",
        "games_played",
        "wins",
        "losses",
        "ties",
        "overtime_losses",
        "win_pct",
        "points",
        "points_for",
        "points_against",
        "point_diff",
        "regulation_wins",
        "shootout_wins",
        "shootout_losses",
        "goals_for",
        "goals_against",
        "goal_diff",
        "powerplays",
        "powerplay_goals",
        "powerplay_pct",
        "powerplays_against",
        "powerplay_goals_against",
        "penalty_killing_pct",
        "points_pct",
        "points_per_game"
})
public class Team implements Serializable {

    // The four strings are independent, and each may be null on its own. Nothing here joins market
    // and name into one label.
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("market")
    private String market;
    @JsonProperty("alias")
    private String alias;
    // Integer, not int, so a missing games_played stays null. Unboxing that null, as in int gp =
    // team.getGamesPlayed(), throws NullPointerException.
    @JsonProperty("games_played")
    private Integer gamesPlayed;
    @JsonProperty("wins")
    private Integer wins;
    @JsonProperty("losses")
    private Integer losses;
    // A row can carry any mix of ties, overtime_losses and the other record columns. Those it
    // lacks stay null, so null here means not reported, never zero.
    @JsonProperty("ties")
    private Integer ties;
    @JsonProperty("overtime_losses")
    private Integer overtimeLosses;
    // Float keeps the decimal only to single precision: a sent 0.615 is stored as the nearest
    // float, so compare with a tolerance. No scale is fixed either, so 0.615 and 61.5 are both
    // accepted as sent.
    @JsonProperty("win_pct")
    private Float winPct;
    // A separate key from points_for and points_against, so a standings total and a scoring total
    // never overwrite each other, even in one row.
    @JsonProperty("points")
    private Integer points;
    // Field and accessors keep the wire spelling points_for. Binding comes from the explicit
    // @JsonProperty, so renaming the Java members would leave the JSON key unchanged but break
    // every caller of getPoints_for and setPoints_for.
    @JsonProperty("points_for")
    private Integer points_for;
    @JsonProperty("points_against")
    private Integer points_against;
    // Stored as sent, not derived. With 250 points for and 230 against, point_diff reads 20 only
    // if the answer says 20, since nothing here subtracts the two.
    @JsonProperty("point_diff")
    private Integer pointDiff;
    // Win splits such as regulation and shootout wins are separate keys, and nothing checks that
    // they add up to wins.
    @JsonProperty("regulation_wins")
    private Integer regulationWins;
    @JsonProperty("shootout_wins")
    private Integer shootoutWins;
    @JsonProperty("shootout_losses")
    private Integer shootoutLosses;
    // Goal figures bind like the point figures and may sit beside them in one row, each null when
    // absent.
    @JsonProperty("goals_for")
    private Integer goalsFor;
    @JsonProperty("goals_against")
    private Integer goalsAgainst;
    // Like point_diff, read as sent. goals_for minus goals_against is never computed, so the three
    // agree only if the answer's values do.
    @JsonProperty("goal_diff")
    private Integer goalDiff;
    // Counts and the percentage are separate keys. With 10 powerplay goals on 50 powerplays,
    // powerplay_pct holds whatever the answer sent, since no division by powerplays happens here,
    // and so a count of 0 causes no error.
    @JsonProperty("powerplays")
    private Integer powerplays;
    @JsonProperty("powerplay_goals")
    private Integer powerplayGoals;
    @JsonProperty("powerplay_pct")
    private Float powerplayPct;
    // The against pair mirrors the powerplays pair. Nothing here relates it to
    // penalty_killing_pct.
    @JsonProperty("powerplays_against")
    private Integer powerplaysAgainst;
    @JsonProperty("powerplay_goals_against")
    private Integer powerplayGoalsAgainst;
    // Stored as sent, like the other Float fields, with no range check, so values outside 0 to 100
    // pass unchanged.
    @JsonProperty("penalty_killing_pct")
    private Float penaltyKillingPct;
    @JsonProperty("points_pct")
    private Float pointsPct;
    // A per-game rate taken as sent. It is not computed as points divided by games_played, which
    // could be null or 0 anyway.
    @JsonProperty("points_per_game")
    private Float pointsPerGame;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("market")
    public String getMarket() {
        return market;
    }

    @JsonProperty("market")
    public void setMarket(String market) {
        this.market = market;
    }

    @JsonProperty("alias")
    public String getAlias() {
        return alias;
    }

    @JsonProperty("alias")
    public void setAlias(String alias) {
        this.alias = alias;
    }

    // Returns the boxed value unchanged, null included, and every numeric getter below behaves the
    // same way.
    @JsonProperty("games_played")
    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    @JsonProperty("games_played")
    public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    @JsonProperty("wins")
    public Integer getWins() {
        return wins;
    }

    @JsonProperty("wins")
    public void setWins(Integer wins) {
        this.wins = wins;
    }

    @JsonProperty("losses")
    public Integer getLosses() {
        return losses;
    }

    @JsonProperty("losses")
    public void setLosses(Integer losses) {
        this.losses = losses;
    }

    @JsonProperty("ties")
    public Integer getTies() {
        return ties;
    }

    @JsonProperty("ties")
    public void setTies(Integer ties) {
        this.ties = ties;
    }

    @JsonProperty("overtime_losses")
    public Integer getOvertimeLosses() {
        return overtimeLosses;
    }

    @JsonProperty("overtime_losses")
    public void setOvertimeLosses(Integer overtimeLosses) {
        this.overtimeLosses = overtimeLosses;
    }

    @JsonProperty("win_pct")
    public Float getWinPct() {
        return winPct;
    }

    @JsonProperty("win_pct")
    public void setWinPct(Float winPct) {
        this.winPct = winPct;
    }

    @JsonProperty("points")
    public Integer getPoints() {
        return points;
    }

    @JsonProperty("points")
    public void setPoints(Integer points) {
        this.points = points;
    }

    @JsonProperty("points_for")
    public Integer getPoints_for() {
        return points_for;
    }

    @JsonProperty("points_for")
    public void setPoints_for(Integer points_for) {
        this.points_for = points_for;
    }

    @JsonProperty("points_against")
    public Integer getPoints_against() {
        return points_against;
    }

    @JsonProperty("points_against")
    public void setPoints_against(Integer points_against) {
        this.points_against = points_against;
    }

    @JsonProperty("point_diff")
    public Integer getPointDiff() {
        return pointDiff;
    }

    @JsonProperty("point_diff")
    public void setPointDiff(Integer pointDiff) {
        this.pointDiff = pointDiff;
    }

    @JsonProperty("regulation_wins")
    public Integer getRegulationWins() {
        return regulationWins;
    }

    @JsonProperty("regulation_wins")
    public void setRegulationWins(Integer regulationWins) {
        this.regulationWins = regulationWins;
    }

    @JsonProperty("shootout_wins")
    public Integer getShootoutWins() {
        return shootoutWins;
    }

    @JsonProperty("shootout_wins")
    public void setShootoutWins(Integer shootoutWins) {
        this.shootoutWins = shootoutWins;
    }

    @JsonProperty("shootout_losses")
    public Integer getShootoutLosses() {
        return shootoutLosses;
    }

    @JsonProperty("shootout_losses")
    public void setShootoutLosses(Integer shootoutLosses) {
        this.shootoutLosses = shootoutLosses;
    }

    @JsonProperty("goals_for")
    public Integer getGoalsFor() {
        return goalsFor;
    }

    @JsonProperty("goals_for")
    public void setGoalsFor(Integer goalsFor) {
        this.goalsFor = goalsFor;
    }

    @JsonProperty("goals_against")
    public Integer getGoalsAgainst() {
        return goalsAgainst;
    }

    @JsonProperty("goals_against")
    public void setGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    @JsonProperty("goal_diff")
    public Integer getGoalDiff() {
        return goalDiff;
    }

    @JsonProperty("goal_diff")
    public void setGoalDiff(Integer goalDiff) {
        this.goalDiff = goalDiff;
    }

    @JsonProperty("powerplays")
    public Integer getPowerplays() {
        return powerplays;
    }

    @JsonProperty("powerplays")
    public void setPowerplays(Integer powerplays) {
        this.powerplays = powerplays;
    }

    @JsonProperty("powerplay_goals")
    public Integer getPowerplayGoals() {
        return powerplayGoals;
    }

    @JsonProperty("powerplay_goals")
    public void setPowerplayGoals(Integer powerplayGoals) {
        this.powerplayGoals = powerplayGoals;
    }

    @JsonProperty("powerplay_pct")
    public Float getPowerplayPct() {
        return powerplayPct;
    }

    @JsonProperty("powerplay_pct")
    public void setPowerplayPct(Float powerplayPct) {
        this.powerplayPct = powerplayPct;
    }

    @JsonProperty("powerplays_against")
    public Integer getPowerplaysAgainst() {
        return powerplaysAgainst;
    }

    @JsonProperty("powerplays_against")
    public void setPowerplaysAgainst(Integer powerplaysAgainst) {
        this.powerplaysAgainst = powerplaysAgainst;
    }

    @JsonProperty("powerplay_goals_against")
    public Integer getPowerplayGoalsAgainst() {
        return powerplayGoalsAgainst;
    }

    @JsonProperty("powerplay_goals_against")
    public void setPowerplayGoalsAgainst(Integer powerplayGoalsAgainst) {
        this.powerplayGoalsAgainst = powerplayGoalsAgainst;
    }

    @JsonProperty("penalty_killing_pct")
    public Float getPenaltyKillingPct() {
        return penaltyKillingPct;
    }

    @JsonProperty("penalty_killing_pct")
    public void setPenaltyKillingPct(Float penaltyKillingPct) {
        this.penaltyKillingPct = penaltyKillingPct;
    }

    @JsonProperty("points_pct")
    public Float getPointsPct() {
        return pointsPct;
    }

    @JsonProperty("points_pct")
    public void setPointsPct(Float pointsPct) {
        this.pointsPct = pointsPct;
    }

    @JsonProperty("points_per_game")
    public Float getPointsPerGame() {
        return pointsPerGame;
    }

    // Like every setter here, it accepts null. That clears the figure, so NON_NULL omits the key
    // when this object is written out again.
    @JsonProperty("points_per_game")
    public void setPointsPerGame(Float pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

}
