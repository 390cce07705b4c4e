/*
 * Builds one league's schedule, game summaries, player profiles, standings, rankings and hierarchy
 * as JSON from the per-player box-score rows in the data file, so scores, totals, standings and
 * poll places are worked out from those rows rather than reported as the public feed reports them;
 * several fields the real feed fills from the game record come out here as fixed values.
 */
package stubs.sportsdata;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.sportsdata.SportsDataServer.JSON;

/**
 * One league of the sports-data stand-in, read from its block of data.json: the conferences and
 * divisions with their teams and players, and the games. A finished ("closed") game holds one row
 * of numbers per player (columns named in data.json); the final score, the team and player
 * box-score statistics, the standings, the rankings and the players' season figures are all worked
 * out from those rows here.
 */
class League {

    /** Schedules are by the date in US Eastern time, as the games are listed in the US. */
    private static final ZoneId SCHEDULE_ZONE = ZoneId.of("America/New_York");
    /** The date the data file's current games are written around. */
    private static final LocalDate TODAY_IN_DATA = LocalDate.of(2026, 12, 17);

    /** One game of the data file with its computed result. */
    private class Game {
        final JsonNode node;
        final String id, home, away, status, type, end;
        final LocalDate date;
        final int seasonYear;
        int homePoints, awayPoints;

        Game(JsonNode node) {
            this.node = node;
            id = node.path("id").asText();
            home = node.path("home").asText();
            away = node.path("away").asText();
            status = node.path("status").asText();
            type = node.path("season_type").asText("REG");
            end = node.path("end").asText("");
            date = OffsetDateTime.parse(node.path("scheduled").asText()).atZoneSameInstant(SCHEDULE_ZONE).toLocalDate();
            // A season is named by the year it starts in: games from July on belong to that year's season.
            seasonYear = date.getMonthValue() >= 7 ? date.getYear() : date.getYear() - 1;
            if (closed()) {
                homePoints = score("home");
                awayPoints = score("away");
            }
        }

        boolean closed() {
            return "closed".equals(status);
        }

        /** The box-score rows of one side: player id to row. */
        JsonNode rows(String side) {
            return node.path("box").path(side).path("players");
        }

        int score(String side) {
            int points = 0;
            for (Iterator<JsonNode> it = rows(side).elements(); it.hasNext(); ) {
                JsonNode row = it.next();
                points += hockey ? col(row, "goals") : 2 * col(row, "field_goals_made") + col(row, "three_points_made") + col(row, "free_throws_made");
            }
            if ("SO".equals(end) && side.equals(node.path("shootout_winner").asText())) {
                points++; // the shootout winner is credited one goal
            }
            return points;
        }

        /** Penalties taken by one side: the other side's power plays. */
        int penalties(String side) {
            return sum(rows(side), "penalties");
        }

        int sum(JsonNode rows, String column) {
            int total = 0;
            for (Iterator<JsonNode> it = rows.elements(); it.hasNext(); ) {
                total += col(it.next(), column);
            }
            return total;
        }
    }

    /** A team's record over some games. */
    private static class Record {
        int played, wins, losses, ties, overtimeLosses, regulationWins, shootoutWins, shootoutLosses;
        int pointsFor, pointsAgainst, powerplays, powerplayGoals, powerplaysAgainst, powerplayGoalsAgainst;

        int nhlPoints() {
            return 2 * wins + overtimeLosses;
        }

        double winPct() {
            return played == 0 ? 0 : round((wins + 0.5 * ties) / played, 3);
        }
    }

    private final JsonNode root;
    private final boolean hockey, nhl;
    private final Map<String, List<String>> columns = new HashMap<>();
    private final Map<String, JsonNode> teams = new LinkedHashMap<>();
    private final Map<String, String> teamConference = new HashMap<>();
    private final Map<String, JsonNode> players = new LinkedHashMap<>();
    private final Map<String, String> playerTeam = new HashMap<>();
    private final List<Game> games = new ArrayList<>();
    private final Map<String, Game> gamesById = new HashMap<>();

    League(JsonNode root, JsonNode columnsNode) {
        this.root = root;
        hockey = "hockey".equals(root.path("sport").asText());
        nhl = root.has("conferences");
        for (Iterator<Map.Entry<String, JsonNode>> it = columnsNode.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            List<String> names = new ArrayList<>();
            e.getValue().forEach(n -> names.add(n.asText()));
            columns.put(e.getKey(), names);
        }
        // College leagues: divisions > conferences > teams; the NHL: conferences > divisions > teams.
        for (JsonNode outer : root.path(nhl ? "conferences" : "divisions")) {
            for (JsonNode inner : outer.path(nhl ? "divisions" : "conferences")) {
                for (JsonNode team : inner.path("teams")) {
                    String id = team.path("id").asText();
                    teams.put(id, team);
                    teamConference.put(id, (nhl ? outer : inner).path("id").asText());
                    for (JsonNode player : team.path("players")) {
                        players.put(player.path("id").asText(), player);
                        playerTeam.put(player.path("id").asText(), id);
                    }
                }
            }
        }
        for (JsonNode node : root.path("games")) {
            // The data file's current games stand around its "today" date: they move with this machine's today.
            OffsetDateTime scheduled = OffsetDateTime.parse(node.path("scheduled").asText());
            if (!scheduled.toLocalDate().isBefore(TODAY_IN_DATA.minusDays(30))) {
                ((ObjectNode) node).put("scheduled", scheduled.plusDays(ChronoUnit.DAYS.between(TODAY_IN_DATA, LocalDate.now())).toString());
            }
            Game game = new Game(node);
            games.add(game);
            gamesById.put(game.id, game);
        }
        games.sort(Comparator.comparing(g -> OffsetDateTime.parse(g.node.path("scheduled").asText())));
    }

    private int col(JsonNode row, String column) {
        int i = columns.get(hockey ? "hockey_player" : "basketball_player").indexOf(column);
        return i < 0 ? 0 : row.path(i).asInt();
    }

    private JsonNode league() {
        return root.path("league");
    }

    // ---- schedule -------------------------------------------------------------------------

    /** games/{yyyy}/{M}/{d}/schedule.json: the games of that (US Eastern) date, maybe none. */
    JsonNode schedule(int year, int month, int day) {
        LocalDate date;
        try {
            date = LocalDate.of(year, month, day);
        } catch (DateTimeException e) {
            return null;
        }
        ObjectNode out = JSON.createObjectNode().put("date", date.toString());
        out.set("league", league());
        ArrayNode list = out.putArray("games");
        for (Game game : games) {
            if (game.date.equals(date)) {
                // Coverage is always "full" here, whatever the game, unlike the real feed, where
                // coverage can differ from game to game.
                ObjectNode row = list.addObject().put("id", game.id).put("status", game.status).put("coverage", "full")
                        .put("scheduled", game.node.path("scheduled").asText());
                if (game.closed()) {
                    row.put("home_points", game.homePoints).put("away_points", game.awayPoints);
                }
                row.set("venue", teams.get(game.home).path("venue"));
                row.set("home", scheduleTeam(game.home));
                row.set("away", scheduleTeam(game.away));
            }
        }
        return out;
    }

    private ObjectNode scheduleTeam(String id) {
        JsonNode team = teams.get(id);
        return JSON.createObjectNode().put("id", id)
                .put("name", team.path("market").asText() + " " + team.path("name").asText())
                .put("alias", team.path("alias").asText());
    }

    // ---- game summary ---------------------------------------------------------------------

    /** games/{id}/summary.json: the game with both teams' and players' box scores once it is finished. */
    JsonNode summary(String id) {
        Game game = gamesById.get(id);
        if (game == null) {
            return null;
        }
        // Neutral site is always false here, unlike the real feed, which marks games played at
        // neutral venues; conference_game is instead derived by comparing the two teams'
        // conference ids.
        ObjectNode out = JSON.createObjectNode().put("id", game.id).put("status", game.status).put("coverage", "full")
                .put("neutral_site", false).put("scheduled", game.node.path("scheduled").asText())
                .put("conference_game", teamConference.get(game.home).equals(teamConference.get(game.away)));
        if (game.closed()) {
            out.put("attendance", game.node.path("attendance").asInt()).put("clock", "00:00");
            if (hockey) {
                out.put("period", game.end.isEmpty() ? 3 : 4);
            } else {
                out.put("half", 2).put("lead_changes", game.node.path("lead_changes").asInt())
                        .put("times_tied", game.node.path("times_tied").asInt());
            }
        }
        out.set("venue", teams.get(game.home).path("venue"));
        out.set("home", summaryTeam(game, "home"));
        out.set("away", summaryTeam(game, "away"));
        // Officials are always an empty list here, unlike the real feed, which lists the game's
        // referees.
        out.putArray("officials");
        return out;
    }

    private ObjectNode summaryTeam(Game game, String side) {
        String id = side.equals("home") ? game.home : game.away;
        JsonNode team = teams.get(id);
        ObjectNode out = JSON.createObjectNode().put("id", id).put("name", team.path("name").asText())
                .put("market", team.path("market").asText()).put("alias", team.path("alias").asText());
        if (!game.closed()) {
            return out;
        }
        String other = side.equals("home") ? "away" : "home";
        int points = side.equals("home") ? game.homePoints : game.awayPoints;
        int against = side.equals("home") ? game.awayPoints : game.homePoints;
        out.put("points", points);
        JsonNode rows = game.rows(side);
        Map<String, Integer> sums = new LinkedHashMap<>();
        ArrayNode list = JSON.createArrayNode();
        for (Iterator<Map.Entry<String, JsonNode>> it = rows.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            JsonNode player = players.get(e.getKey());
            ObjectNode p = list.addObject().put("id", e.getKey()).put("first_name", player.path("first_name").asText())
                    .put("last_name", player.path("last_name").asText()).put("full_name", fullName(player))
                    .put("jersey_number", player.path("jersey_number").asText()).put("position", player.path("position").asText());
            if (!hockey) {
                p.put("starter", player.path("starter").asBoolean());
            }
            p.set("statistics", hockey ? hockeyPlayerStats(e.getValue()) : basketballPlayerStats(e.getValue()));
            List<String> names = columns.get(hockey ? "hockey_player" : "basketball_player");
            for (String name : names) {
                sums.merge(name, col(e.getValue(), name), Integer::sum);
            }
        }
        if (hockey) {
            out.set("statistics", hockeyTeamStats(game, sums, game.penalties(other), points, against));
        } else {
            ObjectNode stats = basketball(sums);
            JsonNode extra = game.node.path("box").path(side).path("team");
            List<String> teamColumns = columns.get("basketball_team");
            for (int i = 0; i < teamColumns.size(); i++) {
                stats.put(teamColumns.get(i), extra.path(i).asInt());
            }
            stats.put("rebounds", stats.path("rebounds").asInt() + stats.path("team_rebounds").asInt());
            stats.put("turnovers", stats.path("turnovers").asInt() + stats.path("team_turnovers").asInt());
            int bench = 0, foulouts = 0;
            for (Iterator<Map.Entry<String, JsonNode>> it = rows.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                if (!players.get(e.getKey()).path("starter").asBoolean()) {
                    bench += 2 * col(e.getValue(), "field_goals_made") + col(e.getValue(), "three_points_made") + col(e.getValue(), "free_throws_made");
                }
                foulouts += col(e.getValue(), "personal_fouls") >= 5 ? 1 : 0;
            }
            // Technical fouls and ejections are always 0 here, unlike the real feed, which counts
            // them; plus-minus is the final margin and bench points are summed from non-starters'
            // rows.
            stats.put("player_tech_fouls", 0).put("team_tech_fouls", 0).put("coach_tech_fouls", 0)
                    .put("pls_min", points - against).put("bench_points", bench).put("ejections", 0).put("foulouts", foulouts);
            out.set("statistics", stats);
        }
        out.set("players", list);
        return out;
    }

    /** The shooting, rebounding and efficiency figures of a player's or team's summed basketball rows. */
    private static ObjectNode basketball(Map<String, Integer> s) {
        int fgm = s.get("field_goals_made"), fga = s.get("field_goals_att"), tpm = s.get("three_points_made"),
                tpa = s.get("three_points_att"), ftm = s.get("free_throws_made"), fta = s.get("free_throws_att"),
                oreb = s.get("offensive_rebounds"), dreb = s.get("defensive_rebounds"), ast = s.get("assists"),
                stl = s.get("steals"), blk = s.get("blocks"), tov = s.get("turnovers"), pf = s.get("personal_fouls"),
                pipm = s.get("points_in_paint_made"), pipa = s.get("points_in_paint_att");
        int points = 2 * fgm + tpm + ftm;
        double tsa = round(fga + 0.44 * fta, 2);
        // Flagrant fouls are always 0 in this block, unlike the real feed, which counts them.
        ObjectNode out = JSON.createObjectNode()
                .put("field_goals_made", fgm).put("field_goals_att", fga).put("field_goals_pct", pct(fgm, fga))
                .put("three_points_made", tpm).put("three_points_att", tpa).put("three_points_pct", pct(tpm, tpa))
                .put("two_points_made", fgm - tpm).put("two_points_att", fga - tpa).put("two_points_pct", pct(fgm - tpm, fga - tpa))
                .put("blocked_att", s.get("blocked_att"))
                .put("free_throws_made", ftm).put("free_throws_att", fta).put("free_throws_pct", pct(ftm, fta))
                .put("offensive_rebounds", oreb).put("defensive_rebounds", dreb).put("rebounds", oreb + dreb)
                .put("assists", ast).put("turnovers", tov).put("steals", stl).put("blocks", blk)
                .put("assists_turnover_ratio", tov == 0 ? ast : round((double) ast / tov, 2))
                .put("personal_fouls", pf).put("flagrant_fouls", 0).put("points", points)
                .put("effective_fg_pct", fga == 0 ? 0 : round(100.0 * (fgm + 0.5 * tpm) / fga, 1))
                .put("efficiency", points + oreb + dreb + ast + stl + blk - (fga - fgm) - (fta - ftm) - tov)
                .put("efficiency_game_score", round(points + 0.4 * fgm - 0.7 * fga - 0.4 * (fta - ftm) + 0.7 * oreb
                        + 0.3 * dreb + stl + 0.7 * ast + 0.7 * blk - 0.4 * pf - tov, 1))
                .put("points_in_paint", 2 * pipm).put("points_in_paint_att", pipa).put("points_in_paint_made", pipm)
                .put("points_in_paint_pct", pct(pipm, pipa))
                .put("true_shooting_att", tsa).put("true_shooting_pct", tsa == 0 ? 0 : round(100.0 * points / (2 * tsa), 1))
                .put("fouls_drawn", s.get("fouls_drawn")).put("offensive_fouls", s.get("offensive_fouls"));
        return out;
    }

    private Map<String, Integer> rowMap(JsonNode row) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (String name : columns.get(hockey ? "hockey_player" : "basketball_player")) {
            out.put(name, col(row, name));
        }
        return out;
    }

    private ObjectNode basketballPlayerStats(JsonNode row) {
        Map<String, Integer> s = rowMap(row);
        ObjectNode out = JSON.createObjectNode().put("minutes", String.format("%02d:00", s.get("minutes")));
        out.setAll(basketball(s));
        int tens = 0;
        for (String key : new String[]{"points", "rebounds", "assists", "steals", "blocks"}) {
            tens += out.path(key).asInt() >= 10 ? 1 : 0;
        }
        out.put("tech_fouls", 0).put("pls_min", s.get("pls_min")).put("double_double", tens >= 2).put("triple_double", tens >= 3);
        return out;
    }

    /** A hockey strength block (powerplay, shorthanded, evenstrength) of one player or team. */
    private static ObjectNode strength(int goals, int assists, int shots, int missed, int won, int lost) {
        return JSON.createObjectNode().put("shots", shots).put("goals", goals).put("missed_shots", missed).put("assists", assists)
                .put("faceoffs", won + lost).put("faceoffs_won", won).put("faceoffs_lost", lost).put("faceoff_win_pct", pct(won, won + lost));
    }

    private static ObjectNode noPenaltyShots() {
        return JSON.createObjectNode().put("shots", 0).put("goals", 0).put("missed_shots", 0);
    }

    /** A hockey player's total line (one game or a season's sum of rows). */
    private static ObjectNode hockeyTotal(Map<String, Integer> s) {
        int won = s.get("faceoffs_won"), lost = s.get("faceoffs_lost");
        return JSON.createObjectNode().put("goals", s.get("goals")).put("assists", s.get("assists"))
                .put("points", s.get("goals") + s.get("assists")).put("shots", s.get("shots"))
                .put("missed_shots", s.get("missed_shots")).put("blocked_att", s.get("blocked_att")).put("hits", s.get("hits"))
                .put("giveaways", s.get("giveaways")).put("takeaways", s.get("takeaways")).put("blocked_shots", s.get("blocked_shots"))
                .put("faceoffs", won + lost).put("faceoffs_won", won).put("faceoffs_lost", lost).put("faceoff_win_pct", pct(won, won + lost))
                .put("penalties", s.get("penalties")).put("penalty_minutes", s.get("penalty_minutes"))
                .put("plus_minus", s.get("plus_minus")).put("shooting_pct", pct(s.get("goals"), s.get("shots")))
                .put("number_of_shifts", s.get("shifts"));
    }

    private ObjectNode hockeyPlayerStats(JsonNode row) {
        Map<String, Integer> s = rowMap(row);
        ObjectNode out = JSON.createObjectNode();
        int won = s.get("faceoffs_won"), lost = s.get("faceoffs_lost");
        out.set("total", hockeyTotal(s));
        out.set("powerplay", strength(s.get("powerplay_goals"), s.get("powerplay_assists"), s.get("powerplay_shots"), 0, 0, 0));
        out.set("shorthanded", strength(s.get("shorthanded_goals"), s.get("shorthanded_assists"), s.get("shorthanded_shots"), 0, 0, 0));
        out.set("evenstrength", strength(s.get("goals") - s.get("powerplay_goals") - s.get("shorthanded_goals"),
                s.get("assists") - s.get("powerplay_assists") - s.get("shorthanded_assists"),
                s.get("shots") - s.get("powerplay_shots") - s.get("shorthanded_shots"), s.get("missed_shots"), won, lost));
        // Penalty-shot figures are always zero here, unlike the real feed, which reports a
        // player's penalty shots and goals.
        out.set("penalty", noPenaltyShots());
        out.putObject("time_on_ice").put("total", row.path(columns.get("hockey_player").indexOf("time_on_ice")).asText())
                .put("shifts", s.get("shifts"));
        return out;
    }

    private ObjectNode hockeyTeamStats(Game game, Map<String, Integer> s, int powerplays, int points, int against) {
        boolean won = points > against;
        boolean overtimeWin = won && "OT".equals(game.end);
        int fw = s.get("faceoffs_won"), fl = s.get("faceoffs_lost");
        ObjectNode out = JSON.createObjectNode();
        // Team penalties, major and misconduct penalties and empty-net goals are always 0 here,
        // and overtime goals and shots are 1 only for an overtime win, unlike the real feed, which
        // counts these from the game's events; all penalties are reported as minor.
        out.putObject("total").put("goals", s.get("goals")).put("assists", s.get("assists"))
                .put("points", s.get("goals") + s.get("assists")).put("penalties", s.get("penalties"))
                .put("penalty_minutes", s.get("penalty_minutes")).put("team_penalties", 0).put("team_penalty_minutes", 0)
                .put("shots", s.get("shots")).put("blocked_att", s.get("blocked_att")).put("missed_shots", s.get("missed_shots"))
                .put("hits", s.get("hits")).put("giveaways", s.get("giveaways")).put("takeaways", s.get("takeaways"))
                .put("blocked_shots", s.get("blocked_shots")).put("faceoffs_won", fw).put("faceoffs_lost", fl)
                .put("faceoffs", fw + fl).put("faceoff_win_pct", pct(fw, fw + fl)).put("powerplays", powerplays)
                .put("shooting_pct", pct(s.get("goals"), s.get("shots"))).put("plus_minus", s.get("plus_minus"))
                .put("overtime_goals", overtimeWin ? 1 : 0).put("overtime_assists", 0).put("overtime_shots", overtimeWin ? 1 : 0)
                .put("winning_goal", won).put("penalties_major", 0).put("penalties_minor", s.get("penalties"))
                .put("penalties_misconduct", 0).put("emptynet_goals", 0);
        ObjectNode pp = strength(s.get("powerplay_goals"), s.get("powerplay_assists"), s.get("powerplay_shots"), 0, 0, 0);
        pp.put("opportunities", powerplays);
        // The power play carries one "5on4" strength entry here, unlike the real feed, which can
        // list several strength situations such as 5-on-3.
        pp.putArray("strength").addObject().put("type", "5on4").put("shots", s.get("powerplay_shots"))
                .put("goals", s.get("powerplay_goals")).put("missed_shots", 0);
        out.set("powerplay", pp);
        // Shorthanded play likewise carries a single "4on5" entry with no missed shots.
        ObjectNode sh = strength(s.get("shorthanded_goals"), s.get("shorthanded_assists"), s.get("shorthanded_shots"), 0, 0, 0);
        sh.putArray("strength").addObject().put("type", "4on5").put("shots", s.get("shorthanded_shots"))
                .put("goals", s.get("shorthanded_goals")).put("missed_shots", 0);
        out.set("shorthanded", sh);
        int evenGoals = s.get("goals") - s.get("powerplay_goals") - s.get("shorthanded_goals");
        int evenShots = s.get("shots") - s.get("powerplay_shots") - s.get("shorthanded_shots");
        ObjectNode even = strength(evenGoals, s.get("assists") - s.get("powerplay_assists") - s.get("shorthanded_assists"),
                evenShots, s.get("missed_shots"), fw, fl);
        even.putArray("strength").addObject().put("type", "5on5").put("shots", evenShots).put("goals", evenGoals)
                .put("missed_shots", s.get("missed_shots"));
        out.set("evenstrength", even);
        out.set("penalty", noPenaltyShots());
        return out;
    }

    // ---- player profile -------------------------------------------------------------------

    /** players/{id}/profile.json: the player with season totals and averages from the games held. */
    JsonNode profile(String id) {
        JsonNode player = players.get(id);
        if (player == null) {
            return null;
        }
        String teamId = playerTeam.get(id);
        JsonNode team = teams.get(teamId);
        // Player status is always "ACT" here, unlike the real feed, where a player's status varies
        // (for example injured or inactive).
        ObjectNode out = JSON.createObjectNode().put("id", id).put("status", "ACT").put("full_name", fullName(player))
                .put("first_name", player.path("first_name").asText()).put("last_name", player.path("last_name").asText())
                .put("abbr_name", player.path("first_name").asText().charAt(0) + "." + player.path("last_name").asText())
                .put("height", player.path("height").asInt()).put("weight", player.path("weight").asInt())
                .put("position", player.path("position").asText()).put("primary_position", player.path("position").asText())
                .put("jersey_number", player.path("jersey_number").asText()).put("experience", player.path("experience").asText())
                .put("birth_place", player.path("birth_place").asText());
        out.putObject("team").put("id", teamId).put("name", team.path("name").asText())
                .put("market", team.path("market").asText()).put("alias", team.path("alias").asText());
        // Season year and type, newest first, to the player's rows in them.
        TreeMap<String, List<JsonNode>> seasons = new TreeMap<>(Comparator.reverseOrder());
        for (Game game : games) {
            if (game.closed()) {
                JsonNode row = game.rows(teamId.equals(game.home) ? "home" : "away").path(id);
                if (!row.isMissingNode()) {
                    seasons.computeIfAbsent(game.seasonYear + "/" + game.type, k -> new ArrayList<>()).add(row);
                }
            }
        }
        ArrayNode list = out.putArray("seasons");
        for (Map.Entry<String, List<JsonNode>> e : seasons.entrySet()) {
            String[] key = e.getKey().split("/");
            ObjectNode season = list.addObject().put("year", Integer.parseInt(key[0])).put("type", key[1]);
            ObjectNode t = season.putArray("teams").addObject().put("id", teamId).put("name", team.path("name").asText())
                    .put("market", team.path("market").asText()).put("alias", team.path("alias").asText());
            Map<String, Integer> sums = new LinkedHashMap<>();
            for (JsonNode row : e.getValue()) {
                rowMap(row).forEach((k, v) -> sums.merge(k, v, Integer::sum));
            }
            int played = e.getValue().size();
            if (hockey) {
                ObjectNode total = JSON.createObjectNode().put("games_played", played);
                total.setAll(hockeyTotal(sums));
                total.put("powerplay_goals", sums.get("powerplay_goals")).put("powerplay_assists", sums.get("powerplay_assists"))
                        .put("shorthanded_goals", sums.get("shorthanded_goals")).put("shorthanded_assists", sums.get("shorthanded_assists"));
                ObjectNode stats = t.putObject("statistics");
                stats.set("total", total);
                ObjectNode average = stats.putObject("average");
                for (String k : new String[]{"goals", "assists", "points", "shots", "hits", "penalty_minutes", "number_of_shifts"}) {
                    average.put(k, round(total.path(k).asDouble() / played, 2));
                }
            } else {
                ObjectNode total = basketball(sums);
                // Games started counts every game played for a player flagged as a starter and
                // none otherwise, unlike the real feed, which counts the games each player
                // actually started.
                int started = players.get(id).path("starter").asBoolean() ? played : 0;
                int foulouts = 0;
                for (JsonNode row : e.getValue()) {
                    foulouts += col(row, "personal_fouls") >= 5 ? 1 : 0;
                }
                ObjectNode head = JSON.createObjectNode().put("games_played", played).put("games_started", started)
                        .put("minutes", sums.get("minutes"));
                head.setAll(total);
                head.put("tech_fouls", 0).put("ejections", 0).put("foulouts", foulouts);
                t.set("total", head);
                ObjectNode average = t.putObject("average").put("minutes", round((double) sums.get("minutes") / played, 1));
                String[][] keys = {{"points", "points"}, {"off_rebounds", "offensive_rebounds"}, {"def_rebounds", "defensive_rebounds"},
                        {"rebounds", "rebounds"}, {"assists", "assists"}, {"steals", "steals"}, {"blocks", "blocks"},
                        {"turnovers", "turnovers"}, {"personal_fouls", "personal_fouls"}, {"flagrant_fouls", "flagrant_fouls"},
                        {"blocked_att", "blocked_att"}, {"field_goals_made", "field_goals_made"}, {"field_goals_att", "field_goals_att"},
                        {"three_points_made", "three_points_made"}, {"three_points_att", "three_points_att"},
                        {"free_throws_made", "free_throws_made"}, {"free_throws_att", "free_throws_att"},
                        {"two_points_made", "two_points_made"}, {"two_points_att", "two_points_att"},
                        {"efficiency", "efficiency"}, {"true_shooting_att", "true_shooting_att"}};
                for (String[] k : keys) {
                    average.put(k[0], round(head.path(k[1]).asDouble() / played, 1));
                }
            }
        }
        return out;
    }

    private static String fullName(JsonNode player) {
        return player.path("first_name").asText() + " " + player.path("last_name").asText();
    }

    // ---- standings and rankings -----------------------------------------------------------

    private static boolean knownSeasonType(String type) {
        return "REG".equals(type) || "PST".equals(type) || "PRE".equals(type);
    }

    /** Each team's record over the finished games of a season year and type (type null: the whole year). */
    private Map<String, Record> records(int year, String type) {
        Map<String, Record> out = new LinkedHashMap<>();
        for (String id : teams.keySet()) {
            out.put(id, new Record());
        }
        for (Game game : games) {
            if (!game.closed() || game.seasonYear != year || (type != null && !type.equals(game.type))) {
                continue;
            }
            tally(out.get(game.home), game, "home", game.homePoints, game.awayPoints);
            tally(out.get(game.away), game, "away", game.awayPoints, game.homePoints);
        }
        return out;
    }

    private void tally(Record r, Game game, String side, int us, int them) {
        String other = side.equals("home") ? "away" : "home";
        r.played++;
        r.pointsFor += us;
        r.pointsAgainst += them;
        if (us > them) {
            r.wins++;
            if (game.end.isEmpty()) {
                r.regulationWins++;
            }
        } else if (us == them) {
            r.ties++;
        } else if (nhl && !game.end.isEmpty()) {
            r.overtimeLosses++;
        } else {
            r.losses++;
        }
        if ("SO".equals(game.end)) {
            if (us > them) {
                r.shootoutWins++;
            } else {
                r.shootoutLosses++;
            }
        }
        if (hockey) {
            r.powerplays += game.penalties(other);
            r.powerplayGoals += game.sum(game.rows(side), "powerplay_goals");
            r.powerplaysAgainst += game.penalties(side);
            r.powerplayGoalsAgainst += game.sum(game.rows(other), "powerplay_goals");
        }
    }

    /** Best first: NHL by points, the others by winning percentage; then wins, margin and name. */
    private Comparator<String> order(Map<String, Record> records) {
        Comparator<String> c = nhl
                ? Comparator.comparingInt((String id) -> -records.get(id).nhlPoints())
                : Comparator.comparingDouble((String id) -> -records.get(id).winPct());
        return c.thenComparingInt(id -> -records.get(id).wins)
                .thenComparingInt(id -> -(records.get(id).pointsFor - records.get(id).pointsAgainst))
                .thenComparing(id -> teams.get(id).path("name").asText());
    }

    private ObjectNode standingTeam(String id, Record r) {
        JsonNode team = teams.get(id);
        ObjectNode out = JSON.createObjectNode().put("id", id).put("name", team.path("name").asText())
                .put("market", team.path("market").asText()).put("alias", team.path("alias").asText())
                .put("games_played", r.played).put("wins", r.wins).put("losses", r.losses).put("win_pct", r.winPct());
        if (!hockey) {
            out.put("points_for", r.pointsFor).put("points_against", r.pointsAgainst).put("point_diff", r.pointsFor - r.pointsAgainst);
            return out;
        }
        if (!nhl) {
            out.put("ties", r.ties);
        } else {
            out.put("overtime_losses", r.overtimeLosses).put("points", r.nhlPoints()).put("regulation_wins", r.regulationWins)
                    .put("shootout_wins", r.shootoutWins).put("shootout_losses", r.shootoutLosses);
        }
        out.put("goals_for", r.pointsFor).put("goals_against", r.pointsAgainst).put("goal_diff", r.pointsFor - r.pointsAgainst);
        if (nhl) {
            out.put("powerplays", r.powerplays).put("powerplay_goals", r.powerplayGoals)
                    .put("powerplay_pct", pct(r.powerplayGoals, r.powerplays))
                    .put("powerplays_against", r.powerplaysAgainst).put("powerplay_goals_against", r.powerplayGoalsAgainst)
                    .put("penalty_killing_pct", r.powerplaysAgainst == 0 ? 0 : round(100.0 - 100.0 * r.powerplayGoalsAgainst / r.powerplaysAgainst, 1))
                    .put("points_pct", r.played == 0 ? 0 : round(r.nhlPoints() / (2.0 * r.played), 3))
                    .put("points_per_game", r.played == 0 ? 0 : round((double) r.nhlPoints() / r.played, 2));
        }
        return out;
    }

    /** The teams of a conference or division, best record first. */
    private ArrayNode sortedTeams(JsonNode group, Map<String, Record> records, java.util.function.Function<String, JsonNode> row) {
        List<String> ids = new ArrayList<>();
        group.path("teams").forEach(t -> ids.add(t.path("id").asText()));
        ids.sort(order(records));
        ArrayNode out = JSON.createArrayNode();
        ids.forEach(id -> out.add(row.apply(id)));
        return out;
    }

    private ObjectNode head(JsonNode group) {
        return JSON.createObjectNode().put("id", group.path("id").asText()).put("name", group.path("name").asText())
                .put("alias", group.path("alias").asText());
    }

    /** A new conference or division row of a list, headed by the group's id, name and alias. */
    private ObjectNode child(ArrayNode list, JsonNode group) {
        ObjectNode out = list.addObject();
        out.setAll(head(group));
        return out;
    }

    private ObjectNode seasonHead(int year, String type) {
        ObjectNode out = JSON.createObjectNode();
        out.set("league", league());
        out.putObject("season").put("id", league().path("id").asText() + "-" + year + "-" + type).put("year", year).put("type", type);
        return out;
    }

    /**
     * seasons|seasontd/{year}/{type}/standings.json: college basketball as a list of conferences,
     * college hockey as divisions holding conferences, the NHL as conferences holding divisions.
     */
    JsonNode standings(int year, String type) {
        if (!knownSeasonType(type)) {
            return null;
        }
        Map<String, Record> records = records(year, type);
        java.util.function.Function<String, JsonNode> row = id -> standingTeam(id, records.get(id));
        ObjectNode out = seasonHead(year, type);
        if (nhl) {
            ArrayNode conferences = out.putArray("conferences");
            for (JsonNode conference : root.path("conferences")) {
                ArrayNode divisions = child(conferences, conference).putArray("divisions");
                for (JsonNode division : conference.path("divisions")) {
                    child(divisions, division).set("teams", sortedTeams(division, records, row));
                }
            }
        } else if (hockey) {
            ArrayNode divisions = out.putArray("divisions");
            for (JsonNode division : root.path("divisions")) {
                ArrayNode conferences = child(divisions, division).putArray("conferences");
                for (JsonNode conference : division.path("conferences")) {
                    child(conferences, conference).set("teams", sortedTeams(conference, records, row));
                }
            }
        } else {
            ArrayNode conferences = out.putArray("conferences");
            for (JsonNode division : root.path("divisions")) {
                for (JsonNode conference : division.path("conferences")) {
                    child(conferences, conference).set("teams", sortedTeams(conference, records, row));
                }
            }
        }
        return out;
    }

    /**
     * polls/{poll}/{year}/rankings.json (college): the teams that played in that season, ranked by
     * their record. Basketball has the AP and US (coaches) polls, college hockey the USCHO poll.
     */
    JsonNode poll(String name, int year) {
        String poll = name.toUpperCase();
        boolean known = hockey ? "USCHO".equals(poll) : "AP".equals(poll) || "US".equals(poll);
        if (nhl || !known) {
            return null;
        }
        Map<String, Record> records = records(year, null);
        List<String> ids = new ArrayList<>();
        records.forEach((id, r) -> {
            if (r.played > 0) {
                ids.add(id);
            }
        });
        if (ids.isEmpty()) {
            return null;
        }
        ids.sort(order(records));
        ObjectNode out = JSON.createObjectNode();
        // Poll ranks here come from the teams' records ordered by order(), unlike the real polls,
        // which rank teams by voters' ballots; no votes or points are given.
        out.putObject("poll").put("id", league().path("id").asText() + "-" + poll).put("alias", poll)
                .put("name", "AP".equals(poll) ? "AP Poll" : "US".equals(poll) ? "Coaches Poll" : "USCHO Poll");
        // The week is always "final" here, unlike the real feed, which serves weekly rankings
        // through the season.
        out.put("season", year).put("week", "final");
        ArrayNode list = out.putArray("rankings");
        for (int i = 0; i < ids.size(); i++) {
            Record r = records.get(ids.get(i));
            JsonNode team = teams.get(ids.get(i));
            ObjectNode row = list.addObject().put("id", ids.get(i)).put("name", team.path("name").asText())
                    .put("market", team.path("market").asText()).put("rank", i + 1).put("wins", r.wins).put("losses", r.losses);
            if (hockey) {
                row.put("ties", r.ties);
            }
        }
        return out;
    }

    /**
     * seasons/{year}/{type}/rankings.json (NHL): each team's place in its division and conference
     * by points, and for teams below third in their division their wild-card place in the conference.
     */
    JsonNode nhlRankings(int year, String type) {
        if (!nhl || !knownSeasonType(type)) {
            return null;
        }
        Map<String, Record> records = records(year, type);
        Comparator<String> order = order(records);
        Map<String, ObjectNode> ranks = new HashMap<>();
        for (JsonNode conference : root.path("conferences")) {
            List<String> all = new ArrayList<>(), wildcard = new ArrayList<>();
            for (JsonNode division : conference.path("divisions")) {
                List<String> ids = new ArrayList<>();
                division.path("teams").forEach(t -> ids.add(t.path("id").asText()));
                ids.sort(order);
                for (int i = 0; i < ids.size(); i++) {
                    // Ranks follow order() on this season's records only, unlike the real feed,
                    // which applies the league's full tie-break rules; wild-card places go to
                    // every team below third in its division.
                    ranks.put(ids.get(i), JSON.createObjectNode().put("division", i + 1));
                    if (i >= 3) {
                        wildcard.add(ids.get(i));
                    }
                }
                all.addAll(ids);
            }
            all.sort(order);
            wildcard.sort(order);
            for (int i = 0; i < all.size(); i++) {
                ranks.get(all.get(i)).put("conference", i + 1);
            }
            for (int i = 0; i < wildcard.size(); i++) {
                ranks.get(wildcard.get(i)).put("wildcard", i + 1);
            }
        }
        ObjectNode out = seasonHead(year, type);
        ArrayNode conferences = out.putArray("conferences");
        for (JsonNode conference : root.path("conferences")) {
            ArrayNode divisions = child(conferences, conference).putArray("divisions");
            for (JsonNode division : conference.path("divisions")) {
                child(divisions, division).set("teams", sortedTeams(division, records, id -> {
                    JsonNode team = teams.get(id);
                    ObjectNode t = JSON.createObjectNode().put("id", id).put("name", team.path("name").asText())
                            .put("market", team.path("market").asText());
                    t.set("rank", ranks.get(id));
                    return t;
                }));
            }
        }
        return out;
    }

    // ---- hierarchy ------------------------------------------------------------------------

    /** league/hierarchy.json: the league's divisions and conferences with their teams. */
    JsonNode hierarchy() {
        ObjectNode out = JSON.createObjectNode();
        out.set("league", league());
        String outerKey = nhl ? "conferences" : "divisions", innerKey = nhl ? "divisions" : "conferences";
        ArrayNode outers = out.putArray(outerKey);
        for (JsonNode outer : root.path(outerKey)) {
            ArrayNode inners = child(outers, outer).putArray(innerKey);
            for (JsonNode inner : outer.path(innerKey)) {
                ArrayNode list = child(inners, inner).putArray("teams");
                for (JsonNode team : inner.path("teams")) {
                    ObjectNode t = list.addObject().put("id", team.path("id").asText()).put("name", team.path("name").asText())
                            .put("market", team.path("market").asText()).put("alias", team.path("alias").asText());
                    t.set("venue", team.path("venue"));
                }
            }
        }
        return out;
    }

    // ---- numbers --------------------------------------------------------------------------

    static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    /** A percentage with one decimal, 0 when nothing was tried. */
    static double pct(int made, int attempts) {
        return attempts == 0 ? 0 : round(100.0 * made / attempts, 1);
    }
}
