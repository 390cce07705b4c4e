package com.bridebex.sts.constant;

/**
 * Names shared by the game-score screens. The constant names of GroupPosition and
 * SportsSubcategory are compared through name(); the statistics enums carry a label (getValue)
 * that is both the text shown for a row or column and the key of the maps the parsers fill, so
 * the labels within one enum must stay distinct.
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
        penalty_minutes("Penalty Minutes"),
        team_penalties("Team Penalties"),
        team_penalty_minutes("Team Penalty Minutes"),
        blocked_att("Blocked Attempts"),
        missed_shots("Missed Shots"),
        hits("Hits"),
        giveaways("Giveaways"),
        takeaways("Takeaways"),
        blocked_shots("Blocked Shots"),
        faceoffs_won("Faceoffs Won"),
        faceoffs_lost("Faceoffs Lost"),
        powerplays("Power Plays"),
        shooting_pct("Shooting %"),
        faceoff_win_pct("Faceoff Win %"),
        faceoffs("Faceoffs"),
        points("Points"),
        plus_minus("Plus/Minus"),
        overtime_goals("Overtime Goals"),
        overtime_assists("Overtime Assists"),
        overtime_shots("Overtime Shots"),
        winning_goal("Winning Goal"),
        penalties_major("Major Penalties"),
        penalties_minor("Minor Penalties"),
        penalties_misconduct("Misconduct Penalties"),
        emptynet_goals("Empty Net Goals");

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
        faceoffs_won("Faceoffs Won"),
        faceoffs_lost("Faceoffs Lost"),
        shots("Shots"),
        goals("Goals"),
        missed_shots("Missed Shots"),
        assists("Assists"),
        faceoff_win_pct("Faceoff Win %"),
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
        faceoffs_won("Faceoffs Won"),
        faceoffs_lost("Faceoffs Lost"),
        shots("Shots"),
        goals("Goals"),
        missed_shots("Missed Shots"),
        assists("Assists"),
        faceoff_win_pct("Faceoff Win %"),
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
        faceoffs_won("Faceoffs Won"),
        faceoffs_lost("Faceoffs Lost"),
        shots("Shots"),
        goals("Goals"),
        missed_shots("Missed Shots"),
        assists("Assists"),
        faceoff_win_pct("Faceoff Win %"),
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
        missed_shots("Missed Shots");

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
        assists_turnover_ratio("Assist/TO Ratio"),
        bench_points("Bench Points"),
        biggest_lead("Biggest Lead"),
        blocked_att("Blocked Att"),
        blocks("Blocks"),
        coach_tech_fouls("Coach Tech Fouls"),
        defensive_rebounds("Def Rebounds"),
        effective_fg_pct("Effective FG%"),
        efficiency("Efficiency"),
        efficiency_game_score("Game Score"),
        ejections("Ejections"),
        fast_break_pts("Fast Break Pts"),
        field_goals_att("FG Att"),
        field_goals_made("FG Made"),
        field_goals_pct("FG%"),
        flagrant_fouls("Flagrant Fouls"),
        foulouts("Foul Outs"),
        fouls_drawn("Fouls Drawn"),
        free_throws_att("FT Att"),
        free_throws_made("FT Made"),
        free_throws_pct("FT%"),
        offensive_fouls("Off Fouls"),
        offensive_rebounds("Off Rebounds"),
        personal_fouls("Personal Fouls"),
        player_tech_fouls("Player Tech Fouls"),
        pls_min("+/-"),
        points("Points"),
        points_in_paint("Points in Paint"),
        points_in_paint_att("Paint Att"),
        points_in_paint_made("Paint Made"),
        points_in_paint_pct("Paint %"),
        points_off_turnovers("Pts off Turnovers"),
        rebounds("Rebounds"),
        second_chance_pts("2nd Chance Pts"),
        steals("Steals"),
        team_rebounds("Team Rebounds"),
        team_tech_fouls("Team Tech Fouls"),
        team_turnovers("Team Turnovers"),
        tech_fouls("Tech Fouls"),
        three_points_att("3PT Att"),
        three_points_made("3PT Made"),
        three_points_pct("3PT%"),
        true_shooting_att("True Shooting Att"),
        true_shooting_pct("True Shooting %"),
        turnovers("Turnovers"),
        two_points_att("2PT Att"),
        two_points_made("2PT Made"),
        two_points_pct("2PT%");

        private final String value;

        statisticsForNCAAMBAndNCAAWB(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
