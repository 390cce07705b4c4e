package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.JSON;
import static stubs.backend.BackendServer.data;
import static stubs.backend.BackendServer.success;

/**
 * Search of the backend stand-in (see BackendServer): the stored users, posts and challenges and
 * the data file's teams that hold the typed text, as the app's SearchDetailObject rows, and the
 * fans of a team.
 */
final class SearchServices {

    static final int FIRST = 3;

    private SearchServices() {
    }

    private static boolean holds(String text, String... fields) {
        for (String field : fields) {
            if (field.toLowerCase().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static ObjectNode row(String type, String id, String owner, ObjectNode user) {
        return JSON.createObjectNode().put("search_id", id).put("search_type", type).put("owner_id", owner)
                .put("search_user", user == null ? "" : (user.path("first_name").asText() + " " + user.path("last_name").asText()).trim())
                .put("search_pic", user == null ? "" : user.path("profile_pic").asText());
    }

    /** The rows of one search type that hold the text, newest first. */
    static List<ObjectNode> rows(Store store, String type, String text, String me) {
        List<ObjectNode> rows = new ArrayList<>();
        if ("PEOPLE".equals(type)) {
            for (ObjectNode user : store.users.values()) {
                String id = user.path("user_id").asText();
                if (!id.equals(me) && !store.blocked(me, id) && holds(text, user.path("user_name").asText(),
                        user.path("first_name").asText() + " " + user.path("last_name").asText())) {
                    ObjectNode row = row(type, id, id, user).put("user_name", user.path("user_name").asText())
                            .put("user_follow_status", Store.has(store.following, me, id) ? 1 : 0)
                            .put("profile_follow_status", Store.has(store.following, id, me) ? 1 : 0)
                            .put("created_date", user.path("modified_date").asText()).put("modified_date", user.path("modified_date").asText())
                            .put("last_active_date", user.path("modified_date").asText());
                    SocialServices.putFriendStatus(store, row, me, id);
                    row.put("search_title", row.path("search_user").asText());
                    rows.add(0, row);
                }
            }
        } else if ("FEED".equals(type)) {
            for (ObjectNode post : store.posts.values()) {
                String owner = post.path("user_id").asText();
                if (!store.blocked(me, owner) && holds(text, Store.unb64(post.path("feed_details").asText()), post.path("hash_tags").toString())) {
                    ObjectNode feed = FeedServices.postRow(store, post, me);
                    ObjectNode row = row(type, post.path("feed_id").asText(), owner, store.users.get(owner))
                            .put("search_title", post.path("feed_details").asText());
                    for (String key : new String[]{"created_date", "modified_date", "no_of_like", "no_of_comment", "like_status", "feed_following_status"}) {
                        row.put(key, feed.path(key).asText());
                    }
                    row.set("feed_media", post.path("media").deepCopy());
                    rows.add(0, row);
                }
            }
        } else if ("STS".equals(type)) {
            for (ObjectNode sts : store.scores.values()) {
                String owner = sts.path("owner_id").asText();
                if (!store.blocked(me, owner) && holds(text, Store.unb64(sts.path("sts_info").asText()), sts.path("tag_name").asText(),
                        TeamServices.sportName(store, sts.path("sports_id").asText()))) {
                    ObjectNode score = ScoreServices.scoreRow(store, sts, me, true);
                    ObjectNode row = row(type, sts.path("sts_id").asText(), owner, store.users.get(owner))
                            .put("search_title", sts.path("sts_info").asText());
                    for (String key : new String[]{"created_date", "modified_date", "no_of_like", "no_of_comment", "home_score", "away_score",
                            "feed_following_status"}) {
                        row.put(key, score.path(key).asText());
                    }
                    row.put("like_status", SocialServices.flag(Store.has(store.likes, "STS:" + sts.path("sts_id").asText(), me)));
                    row.set("feed_media", sts.path("media").deepCopy());
                    rows.add(0, row);
                }
            }
        } else {
            for (JsonNode team : store.data.path("teams")) {
                ObjectNode t = TeamServices.teamRow(store, team, me);
                if (holds(text, t.path("team_name").asText(), t.path("sports_name").asText())) {
                    rows.add(JSON.createObjectNode().put("search_id", t.path("id").asText()).put("search_type", "TEAMS")
                            .put("id", t.path("id").asInt()).put("team_name", t.path("team_name").asText())
                            .put("team_logo", t.path("team_logo").asText()).put("sports_type", t.path("sports_type").asInt())
                            .put("sports_name", t.path("sports_name").asText()).put("is_favorite", t.path("is_favorite").asInt()));
                }
            }
        }
        return rows;
    }

    private static ObjectNode section(List<ObjectNode> rows) {
        ObjectNode section = JSON.createObjectNode().put("result_count", String.valueOf(rows.size()));
        section.putArray("items").addAll(Store.page(rows, 0, FIRST));
        return section;
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("SearchFeedNew", req -> {
            String text = req.s("search_text").trim().toLowerCase(), me = req.s("user_id");
            if (text.isEmpty()) {
                return BackendServer.failed("Please enter something to search");
            }
            ObjectNode data = JSON.createObjectNode();
            data.set("searched_teams", section(rows(store, "TEAMS", text, me)));
            data.set("search_people", section(rows(store, "PEOPLE", text, me)));
            data.set("search_feed", section(rows(store, "FEED", text, me)));
            data.set("search_sts", section(rows(store, "STS", text, me)));
            return success("Search results", data);
        });
        server.service("LoadMoreSearch", req -> success("Search results", data("search_load", Store.page(rows(store,
                req.s("search_type"), req.s("search_text").trim().toLowerCase(), req.s("user_id")), req.i("start_index", 0), SocialServices.PAGE))));
        server.service("getSearchedTeamMatesByTeamNames", req -> {
            String me = req.s("user_id"), teamId = req.s("team_id");
            JsonNode team = store.dataRow("teams", "id", teamId);
            List<String> fans = store.users.keySet().stream().filter(u -> !u.equals(me) && Store.has(store.favorites, u, teamId))
                    .collect(Collectors.toList());
            List<ObjectNode> rows = SocialServices.mateRows(store, fans, me, req.i("start_index", 0), SocialServices.PAGE);
            rows.forEach(r -> r.put("team_name", team == null ? "" : team.path("team_name").asText()));
            return success("Fans", data("teammates", rows));
        });
    }
}
