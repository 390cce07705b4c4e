package com.bridebex.sts.constant;

/**
 * Names shared by the game-score screens. The constant names of GroupPosition and
 * SportsSubcategory are compared through name(); the statistics enums carry a label (getValue)
 * that is both the text shown for a row or column and the key of the maps the parsers fill, so
 * the labels within one enum must stay distinct. A statistic's constant is its key in the
 * sports-data answer, and its label is that key in words ("field_goals_made" is "Field goals
 * made"), the form the statistics list also makes of underscored names.
 */
public class EnumConstants {

    /**
     * The sports and widget groups of the game-score list, the same names as SportsDataFactory
     * gives its groups.
     */
    public enum GroupPosition {
        NFL,
        NBA,
        NCAAMB,
        NCAAWB,
        NCAAHockey,
        NHL,
        NFLGameStatistics,
        NFLLiveGameTracker,
        NFLPlayerStatistics,
        NBABoxScore,
        NBALiveGameTracker
    }

    /**
     * The entries of a sport's sub menu.
     */
    public enum SportsSubcategory {
        Schedules,
        Rankings,
        Standings
    }

    /**
     * Game states as the sports-data schedule sends them (lower case), compared with Game.getStatus().
     */
    public enum GameStatus {
        scheduled("scheduled"),
        postponed("postponed");

        private final String value;

        GameStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The hockey statistics groups. A value matches an entry of R.array.nhl_stats once that entry's
     * spaces are removed, compared ignoring case ('Power Play' is powerplay).
     */
    public enum NHLStatisTicsCategory {
        total("Total"),
        powerplay("PowerPlay"),
        shorthanded("Shorthanded"),
        evenstrength("EvenStrength"),
        penalty("Penalty");

        private final String value;

        NHLStatisTicsCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Hockey team totals (statistics.total).
     */
    public enum NHLTotalStatistics {
        goals("Goals"),
        assists("Assists"),
        penalties("Penalties"),
        penalty_minutes("Penalty minutes"),
        team_penalties("Team penalties"),
        team_penalty_minutes("Team penalty minutes"),
        shots("Shots"),
        blocked_att("Blocked attempts"),
        missed_shots("Missed shots"),
        hits("Hits"),
        giveaways("Giveaways"),
        takeaways("Takeaways"),
        blocked_shots("Blocked shots"),
        faceoffs_won("Faceoffs won"),
        faceoffs_lost("Faceoffs lost"),
        powerplays("Powerplays"),
        shooting_pct("Shooting %"),
        faceoff_win_pct("Faceoff win %"),
        faceoffs("Faceoffs"),
        points("Points"),
        plus_minus("Plus/minus"),
        overtime_goals("Overtime goals"),
        overtime_assists("Overtime assists"),
        overtime_shots("Overtime shots"),
        winning_goal("Winning goal"),
        penalties_major("Penalties major"),
        penalties_minor("Penalties minor"),
        penalties_misconduct("Penalties misconduct"),
        emptynet_goals("Empty net goals");

        private final String value;

        NHLTotalStatistics(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Hockey power-play figures (statistics.powerplay).
     */
    public enum NHLPowerPlay {
        faceoffs_won("Faceoffs won"),
        faceoffs_lost("Faceoffs lost"),
        shots("Shots"),
        goals("Goals"),
        missed_shots("Missed shots"),
        assists("Assists"),
        faceoff_win_pct("Faceoff win %"),
        opportunities("Opportunities"),
        faceoffs("Faceoffs");

        private final String value;

        NHLPowerPlay(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Hockey shorthanded figures (statistics.shorthanded).
     */
    public enum NHLShorthanded {
        faceoffs_won("Faceoffs won"),
        faceoffs_lost("Faceoffs lost"),
        shots("Shots"),
        goals("Goals"),
        missed_shots("Missed shots"),
        assists("Assists"),
        faceoff_win_pct("Faceoff win %"),
        faceoffs("Faceoffs");

        private final String value;

        NHLShorthanded(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Hockey even-strength figures (statistics.evenstrength).
     */
    public enum NHLEvenstrength {
        faceoffs_won("Faceoffs won"),
        faceoffs_lost("Faceoffs lost"),
        shots("Shots"),
        goals("Goals"),
        missed_shots("Missed shots"),
        assists("Assists"),
        faceoff_win_pct("Faceoff win %"),
        faceoffs("Faceoffs");

        private final String value;

        NHLEvenstrength(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Hockey penalty-shot figures (statistics.penalty).
     */
    public enum NHLPenalty {
        shots("Shots"),
        goals("Goals"),
        missed_shots("Missed shots");

        private final String value;

        NHLPenalty(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * College basketball team and player statistics. Stats heads the team-code row.
     */
    public enum statisticsForNCAAMBAndNCAAWB {
        Stats("Stats"),
        assists("Assists"),
        assists_turnover_ratio("Assists turnover ratio"),
        bench_points("Bench points"),
        biggest_lead("Biggest lead"),
        blocked_att("Blocked attempts"),
        blocks("Blocks"),
        coach_tech_fouls("Coach tech fouls"),
        defensive_rebounds("Defensive rebounds"),
        effective_fg_pct("Effective FG %"),
        efficiency("Efficiency"),
        efficiency_game_score("Efficiency game score"),
        ejections("Ejections"),
        fast_break_pts("Fast break points"),
        field_goals_att("Field goals attempts"),
        field_goals_made("Field goals made"),
        field_goals_pct("Field goals %"),
        flagrant_fouls("Flagrant fouls"),
        foulouts("Foulouts"),
        fouls_drawn("Fouls drawn"),
        free_throws_att("Free throws attempts"),
        free_throws_made("Free throws made"),
        free_throws_pct("Free throws %"),
        offensive_fouls("Offensive fouls"),
        offensive_rebounds("Offensive rebounds"),
        personal_fouls("Personal fouls"),
        player_tech_fouls("Player tech fouls"),
        pls_min("Plus/minus"),
        points("Points"),
        points_in_paint("Points in paint"),
        points_in_paint_att("Points in paint attempts"),
        points_in_paint_made("Points in paint made"),
        points_in_paint_pct("Points in paint %"),
        points_off_turnovers("Points off turnovers"),
        rebounds("Rebounds"),
        second_chance_pts("Second chance points"),
        steals("Steals"),
        team_rebounds("Team rebounds"),
        team_tech_fouls("Team tech fouls"),
        team_turnovers("Team turnovers"),
        tech_fouls("Tech fouls"),
        three_points_att("Three points attempts"),
        three_points_made("Three points made"),
        three_points_pct("Three points %"),
        true_shooting_att("True shooting attempts"),
        true_shooting_pct("True shooting %"),
        turnovers("Turnovers"),
        two_points_att("Two points attempts"),
        two_points_made("Two points made"),
        two_points_pct("Two points %");

        private final String value;

        statisticsForNCAAMBAndNCAAWB(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
