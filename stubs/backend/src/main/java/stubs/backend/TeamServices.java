package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.JSON;
import static stubs.backend.BackendServer.data;
import static stubs.backend.BackendServer.failed;
import static stubs.backend.BackendServer.success;

/**
 * Sports, teams, favourites, live games and the game-score widgets of the backend stand-in (see
 * BackendServer), all read from the data file; favourites are kept per user in the Store.
 */
final class TeamServices {

    private TeamServices() {
    }

    static String sportName(Store store, String sportId) {
        JsonNode sport = store.dataRow("sports", "id", sportId);
        return sport == null ? "" : sport.path("sports_name").asText();
    }

    /** A team of the data file in the keys of the app's TeamObject, is_favorite for the user. */
    static ObjectNode teamRow(Store store, JsonNode team, String userId) {
        String id = team.path("id").asText();
        return JSON.createObjectNode().put("id", id).put("team_name", team.path("team_name").asText())
                .put("team_logo", store.media(team.path("team_logo").asText()))
                .put("sports_type", team.path("sports_type").asText())
                .put("sports_name", sportName(store, team.path("sports_type").asText()))
                .put("is_favorite", SocialServices.flag(Store.has(store.favorites, userId, id)));
    }

    /** A data file date given as hours from the stand-in's start, as the app reads dates. */
    static String hoursFromStart(Store store, JsonNode hours) {
        return Store.utc(new Date(store.started + (long) (hours.asDouble() * 3600_000L)));
    }

    /** A live game of the data file in the keys of the app's LiveSportsObject. */
    static ObjectNode liveRow(Store store, JsonNode game) {
        String id = game.path("live_sports_id").asText();
        ObjectNode row = JSON.createObjectNode().put("live_sports_id", id)
                .put("sport_type", game.path("sport_type").asText())
                .put("sports_name", sportName(store, game.path("sport_type").asText()));
        for (int side = 1; side <= 2; side++) {
            JsonNode team = store.dataRow("teams", "id", game.path("team_id_" + side).asText());
            row.put("team_id_" + side, team.path("id").asText()).put("team_name_" + side, team.path("team_name").asText())
                    .put("team_logo_" + side, store.media(team.path("team_logo").asText()));
        }
        long challenges = store.scores.values().stream().filter(s -> "LIVE_SPORTS".equals(s.path("sts_type").asText())
                && id.equals(s.path("sts_type_id").asText())).count();
        return row.put("match_start_date", hoursFromStart(store, game.path("start_hours")))
                .put("match_end_date", hoursFromStart(store, JSON.getNodeFactory().numberNode(
                        game.path("start_hours").asDouble() + game.path("duration_hours").asDouble())))
                .put("match_logo", store.media(game.path("match_logo").asText()))
                .put("match_location", game.path("match_location").asText())
                .put("score", String.valueOf(challenges));
    }

    private static double distance(JsonNode game, double lat, double lng) {
        double dLat = game.path("latitude").asDouble() - lat, dLng = game.path("longitude").asDouble() - lng;
        return dLat * dLat + dLng * dLng;
    }

    /** The rows of a data file array whose given keys equal the request's (an empty request value matches all). */
    private static List<ObjectNode> widgetRows(Store store, String key, BackendServer.Req req, String... filters) {
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : store.data.path(key)) {
            boolean keep = true;
            for (String filter : filters) {
                keep &= req.s(filter).isEmpty() || !row.has(filter) || row.path(filter).asText().equalsIgnoreCase(req.s(filter));
            }
            if (keep) {
                ObjectNode out = ((ObjectNode) row).deepCopy();
                if (out.has("day_offset")) {
                    out.put("match_date", LocalDate.now().plusDays(out.remove("day_offset").asLong()).toString());
                }
                out.put("is_header", false);
                rows.add(out);
            }
        }
        return rows;
    }

    private static ObjectNode topLevel(String key, List<ObjectNode> rows) {
        ObjectNode answer = success(rows.isEmpty() ? "No data found" : "Data found", null);
        answer.putArray(key).addAll(rows);
        return answer;
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("GetAllTeams", req -> {
            String me = req.s("user_id");
            Map<String, List<ObjectNode>> sections = new LinkedHashMap<>();
            if (req.i("start_index", 0) == 0) {
                for (String id : Store.set(store.favorites, me)) {
                    sections.computeIfAbsent("favorite_teams", k -> new ArrayList<>()).add(teamRow(store, store.dataRow("teams", "id", id), me));
                }
                for (JsonNode team : store.data.path("teams")) {
                    String section = sportName(store, team.path("sports_type").asText()).toLowerCase();
                    sections.computeIfAbsent(section, k -> new ArrayList<>()).add(teamRow(store, team, me));
                }
            }
            ObjectNode data = JSON.createObjectNode();
            ObjectNode teams = data.putObject("teams");
            sections.forEach((key, rows) -> teams.putArray(key).addAll(rows));
            return success("Teams", data);
        });
        server.service("SearchTeams", req -> {
            String text = req.s("search_text").trim().toLowerCase();
            List<ObjectNode> rows = new ArrayList<>();
            for (JsonNode team : store.data.path("teams")) {
                ObjectNode row = teamRow(store, team, req.s("user_id"));
                if ((row.path("team_name").asText() + " " + row.path("sports_name").asText()).toLowerCase().contains(text)) {
                    rows.add(row);
                }
            }
            return success("Teams", data("search_teams", Store.page(rows, req.i("start_index", 0), SocialServices.PAGE)));
        });
        server.service("AddTeamToFavorites", req -> {
            JsonNode team = store.dataRow("teams", "id", req.s("team_id"));
            if (team == null || !store.users.containsKey(req.s("user_id"))) {
                return failed("Unknown team");
            }
            Set<String> favorites = Store.set(store.favorites, req.s("user_id"));
            boolean add = "1".equals(req.s("is_favorite"));
            if (add) {
                favorites.add(req.s("team_id"));
            } else {
                favorites.remove(req.s("team_id"));
            }
            return success(add ? "Team added to your favorites" : "Team removed from your favorites",
                    data("team_res_obj", Collections.singletonList(teamRow(store, team, req.s("user_id")))));
        });
        server.service("GetAllSports", req -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (JsonNode sport : store.data.path("sports")) {
                ObjectNode row = JSON.createObjectNode().put("id", sport.path("id").asText())
                        .put("sports_name", sport.path("sports_name").asText());
                ArrayNode teams = row.putArray("teams");
                for (JsonNode team : store.data.path("teams")) {
                    if (team.path("sports_type").asText().equals(sport.path("id").asText())) {
                        teams.add(teamRow(store, team, req.s("user_id")));
                    }
                }
                rows.add(row.put("total_teams", String.valueOf(teams.size()))
                        .put("created_date", Store.utc(new Date(store.started))).put("modified_date", Store.utc(new Date(store.started))));
            }
            return success("Sports", data("all_sports", Store.page(rows, req.i("start_index", 0), SocialServices.PAGE)));
        });
        server.service("GetAllFilterSports", req -> {
            Set<String> withGames = new java.util.HashSet<>();
            store.data.path("live_sports").forEach(g -> withGames.add(g.path("sport_type").asText()));
            List<ObjectNode> rows = new ArrayList<>();
            for (JsonNode sport : store.data.path("sports")) {
                if (withGames.contains(sport.path("id").asText())) {
                    rows.add(JSON.createObjectNode().put("id", sport.path("id").asText()).put("sports_name", sport.path("sports_name").asText()));
                }
            }
            return success("Sports", data("all_filter_sports", rows));
        });
        server.service("GetLiveSports", req -> {
            List<String> filter = Arrays.stream(req.s("filter_sport").split(",")).map(String::trim)
                    .filter(s -> !s.isEmpty()).collect(Collectors.toList());
            List<JsonNode> games = new ArrayList<>();
            store.data.path("live_sports").forEach(g -> {
                if (filter.isEmpty() || filter.contains(g.path("sport_type").asText())) {
                    games.add(g);
                }
            });
            try {
                double lat = Double.parseDouble(req.s("latitude")), lng = Double.parseDouble(req.s("longitude"));
                if (lat != 0 || lng != 0) {
                    games.sort(Comparator.comparingDouble(g -> distance(g, lat, lng)));
                }
            } catch (NumberFormatException e) {
                // no location sent: the data file's order
            }
            return success("Live sports", data("live_sports", Store.page(games, req.i("start_index", 0), 10).stream()
                    .map(g -> liveRow(store, g)).collect(Collectors.toList())));
        });

        server.service("getCompetitions", req -> topLevel("competition", widgetRows(store, "competitions", req, "widget_type", "sport")));
        server.service("getMatches", req -> topLevel("match", widgetRows(store, "matches", req, "country", "competition", "widget_type")));
        server.service("getTeamsForPlayerWidget", req -> topLevel("Teams", widgetRows(store, "widget_teams", req, "country", "competition")));
        server.service("getPlayers", req -> topLevel("Players", widgetRows(store, "players", req, "team")));
    }
}
