package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.JSON;
import static stubs.backend.BackendServer.data;
import static stubs.backend.BackendServer.failed;
import static stubs.backend.BackendServer.success;

/**
 * Score challenges ("STS") of the backend stand-in (see BackendServer): creation with media and
 * invitations, the lists, the detail, home/away votes on the challenge and on its comments and
 * replies, withdraw, and the result settled from the votes once the challenge's hours have passed.
 * The owner stands for the home side and the participants for the away side.
 */
final class ScoreServices {

    private ScoreServices() {
    }

    /** The user's vote (HOME_SCORE, AWAY_SCORE) kept under key, or NONE. */
    static String vote(Store store, String key, String user) {
        return store.votes.getOrDefault(key, Collections.emptyMap()).getOrDefault(user, "NONE");
    }

    static long votes(Store store, String key, String side) {
        return store.votes.getOrDefault(key, Collections.emptyMap()).values().stream().filter(side::equals).count();
    }

    static boolean expired(ObjectNode sts) {
        return Store.parse(sts.path("expired_date").asText()) <= Store.nowMillis();
    }

    static void add(ObjectNode user, String key) {
        if (user != null) {
            user.put(key, String.valueOf(user.path(key).asInt() + 1));
        }
    }

    /** The participants who have not declined the invitation. */
    static List<String> players(ObjectNode sts) {
        List<String> ids = new ArrayList<>();
        sts.path("participants").fields().forEachRemaining(e -> {
            if (!"2".equals(e.getValue().asText())) {
                ids.add(e.getKey());
            }
        });
        return ids;
    }

    /**
     * Closes an expired challenge that is not yet over: more home votes win it for the owner and
     * lose it for the participants, more away votes the other way, equal votes tie it for all.
     */
    static void settle(Store store, ObjectNode sts) {
        if ("1".equals(sts.path("is_over").asText()) || !expired(sts)) {
            return;
        }
        String id = sts.path("sts_id").asText();
        long home = votes(store, "STS:" + id, "HOME_SCORE"), away = votes(store, "STS:" + id, "AWAY_SCORE");
        sts.put("is_over", "1").put("modified_date", Store.now());
        String owner = sts.path("owner_id").asText();
        add(store.users.get(owner), home > away ? "wins" : home < away ? "loss" : "ties");
        store.notify(owner, 1, 14, id, "");
        for (String player : players(sts)) {
            add(store.users.get(player), home > away ? "loss" : home < away ? "wins" : "ties");
            store.notify(player, 1, 14, id, "");
        }
    }

    /** A challenge as the app's ScoreBasicObject (list row) or, with detail, ScoreDetailObject. */
    static ObjectNode scoreRow(Store store, ObjectNode sts, String viewer, boolean detail) {
        settle(store, sts);
        String id = sts.path("sts_id").asText(), owner = sts.path("owner_id").asText(), type = sts.path("sts_type").asText();
        ObjectNode row = FeedServices.putAuthor(JSON.createObjectNode(), store.users.get(owner)).put("sts_id", id)
                .put("status", sts.path("participants").path(viewer).asText("1")).put("owner_id", owner).put("sender_id", owner);
        for (String key : new String[]{"score_time", "is_over", "is_withdraw", "withdraw_date", "created_date", "modified_date",
                "expired_date", "sts_type", "sts_type_id", "sts_info", "tag_name"}) {
            row.put(key, sts.path(key).asText());
        }
        row.put("home_score", String.valueOf(votes(store, "STS:" + id, "HOME_SCORE")))
                .put("away_score", String.valueOf(votes(store, "STS:" + id, "AWAY_SCORE")))
                .put("score_status", vote(store, "STS:" + id, viewer))
                .put("sports_name", TeamServices.sportName(store, sts.path("sports_id").asText()))
                .put("has_media", SocialServices.flag(sts.path("media").size() > 0));
        row.set("sts_media", sts.path("media").deepCopy());
        row.set("tagged_users", FeedServices.tagged(store, sts.path("tagged")));
        ObjectNode post = "NEWS_FEED".equals(type) ? store.posts.get(sts.path("sts_type_id").asText()) : null;
        if (post != null) {
            ObjectNode author = store.users.get(post.path("user_id").asText());
            ObjectNode info = FeedServices.putAuthor(row.putObject("sts_news_feed_info"), author).put("feed_id", post.path("feed_id").asText())
                    .put("user_id", post.path("user_id").asText()).put("has_media", SocialServices.flag(post.path("media").size() > 0))
                    .put("feed_details", post.path("feed_details").asText()).put("created_date", post.path("created_date").asText())
                    .put("feed_user_profile_pic", author == null ? "" : author.path("profile_pic").asText());
            info.remove("user_name");
            info.remove("profile_pic");
            info.set("feed_media", post.path("media").deepCopy());
        }
        JsonNode rss = "RSS_FEED".equals(type) ? store.dataRow("rss_feeds", "id", sts.path("sts_type_id").asText()) : null;
        if (rss != null) {
            row.set("sts_rss_info", FeedServices.rssInfo(store, rss, viewer));
        }
        if (detail) {
            row.put("no_of_like", FeedServices.count(store, "STS:" + id)).put("no_of_comment", FeedServices.comments(store, "STS", id))
                    .put("feed_following_status", Store.has(store.feedFollows, "STS:" + id, viewer) ? "FOLLOWING" : "NOT-FOLLOWING");
            row.putArray("comments").addAll(Store.page(CommentServices.comments(store, "STS", id, viewer), 0, SocialServices.PAGE));
            ArrayNode participants = row.putArray("sts_participants");
            for (String player : players(sts)) {
                ObjectNode user = store.users.get(player);
                participants.addObject().put("participant_id", player).put("user_name", user == null ? "" : user.path("user_name").asText());
            }
        }
        return row;
    }

    /** The challenges the viewer may see that pass the filter, in the given order, as list rows from start_index. */
    private static ObjectNode list(Store store, BackendServer.Req req, String key, Predicate<ObjectNode> which,
                                   Comparator<ObjectNode> order) {
        String me = req.s("user_id");
        List<ObjectNode> all = store.scores.values().stream().filter(s -> !store.blocked(me, s.path("owner_id").asText()) && which.test(s))
                .sorted(order).collect(Collectors.toList());
        return data(key, Store.page(all, req.i("start_index", 0), SocialServices.PAGE).stream()
                .map(s -> scoreRow(store, s, me, false)).collect(Collectors.toList()));
    }

    private static final Comparator<ObjectNode> NEWEST = Comparator.comparing((ObjectNode s) -> s.path("created_date").asText())
            .thenComparingInt(s -> s.path("sts_id").asInt()).reversed();

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("CreateScoreNew", req -> {
            String me = req.s("user_id"), type = req.s("sts_type").isEmpty() ? "STS" : req.s("sts_type");
            int hours = req.i("score_time", 0);
            if (!store.users.containsKey(me) || Store.unb64(req.s("sts_info")).trim().isEmpty() || hours <= 0) {
                return failed("Please fill all the information");
            }
            String id = store.nextId("sts"), date = store.stamp();
            ObjectNode sts = JSON.createObjectNode().put("sts_id", id).put("owner_id", me).put("sports_id", req.s("sports_id"))
                    .put("sts_info", req.s("sts_info")).put("score_time", String.valueOf(hours)).put("sts_type", type)
                    .put("sts_type_id", "STS".equals(type) ? "0" : req.s("sts_type_id"))
                    .put("is_over", "0").put("is_withdraw", "0").put("withdraw_date", "")
                    .put("created_date", date).put("modified_date", date)
                    .put("expired_date", Store.utc(new Date(Store.parse(date) + hours * 3600_000L)));
            List<String> hashTags = req.list("hash_tags");
            JsonNode game = "LIVE_SPORTS".equals(type) ? store.dataRow("live_sports", "live_sports_id", sts.path("sts_type_id").asText()) : null;
            sts.put("tag_name", game != null ? TeamServices.liveRow(store, game).path("team_name_1").asText() + " vs "
                    + TeamServices.liveRow(store, game).path("team_name_2").asText() : String.join(" ", hashTags));
            ObjectNode participants = sts.putObject("participants");
            req.list("participants").stream().filter(u -> store.users.containsKey(u) && !u.equals(me)).forEach(u -> participants.put(u, "0"));
            ArrayNode tags = sts.putArray("tagged");
            req.list("user_tags").stream().filter(store.users::containsKey).distinct().forEach(tags::add);
            sts.set("media", FeedServices.media(server, req.files.get("sts_media"), id, "STS"));
            store.scores.put(id, sts);
            Store.set(store.feedFollows, "STS:" + id).add(me);
            participants.fieldNames().forEachRemaining(u -> store.notify(u, 1, 5, id, me));
            tags.forEach(u -> store.notify(u.asText(), 1, 18, id, me));
            if ("NEWS_FEED".equals(type)) {
                store.notify(FeedServices.ownerOf(store, type, sts.path("sts_type_id").asText()), 0, 15, id, me);
            }
            ObjectNode data = JSON.createObjectNode().put("sts_id", id);
            data.set("media_info", FeedServices.urls(sts.path("media")));
            return success("Your score has been created", data);
        });
        server.service("ScoreDetails", req -> {
            ObjectNode sts = store.scores.get(req.s("sts_id"));
            if (sts == null || store.blocked(req.s("user_id"), sts.path("owner_id").asText())) {
                return failed("This score is no longer available");
            }
            return success("Score detail", data("score_detail", Collections.singletonList(scoreRow(store, sts, req.s("user_id"), true))));
        });
        server.service("AddVoteToScore", req -> {
            String me = req.s("user_id"), type = req.s("score_type").isEmpty() ? "STS" : req.s("score_type");
            ObjectNode sts = store.scores.get(req.s("sts_id"));
            if (sts == null) {
                return failed("This score is no longer available");
            }
            settle(store, sts);
            if ("1".equals(sts.path("is_over").asText())) {
                return failed("This score is over, voting is closed");
            }
            String target = "STS".equals(type) ? req.s("sts_id") : req.s("score_type_id");
            Map<String, String> votes = store.votes.computeIfAbsent(type + ":" + target, k -> new java.util.HashMap<>());
            String side = req.s("score_status");
            if (side.equals(votes.get(me)) || !("HOME_SCORE".equals(side) || "AWAY_SCORE".equals(side))) {
                votes.remove(me);
            } else {
                votes.put(me, side);
                if ("STS".equals(type)) {
                    store.notify(sts.path("owner_id").asText(), 1, 14, target, me);
                }
            }
            String stsKey = "STS:" + req.s("sts_id"), key = type + ":" + target;
            ObjectNode info = JSON.createObjectNode().put("sts_id", req.s("sts_id")).put("score_type_id", target)
                    .put("score_status", votes.getOrDefault(me, "NONE"))
                    .put("home_score", String.valueOf(votes(store, stsKey, "HOME_SCORE"))).put("away_score", String.valueOf(votes(store, stsKey, "AWAY_SCORE")))
                    .put("home_score_count", String.valueOf(votes(store, key, "HOME_SCORE"))).put("away_score_count", String.valueOf(votes(store, key, "AWAY_SCORE")));
            return success("Vote saved", data("score_info", Collections.singletonList(info)));
        });
        server.service("WithDrawScore", req -> {
            ObjectNode sts = store.scores.get(req.s("sts_id"));
            if (sts == null || !req.s("user_id").equals(sts.path("owner_id").asText())) {
                return failed("Only the owner can withdraw this score");
            }
            settle(store, sts);
            if ("1".equals(sts.path("is_over").asText())) {
                return failed("This score is already over");
            }
            sts.put("is_over", "1").put("is_withdraw", "1").put("withdraw_date", Store.now()).put("modified_date", Store.now());
            add(store.users.get(req.s("user_id")), "withdraw");
            return success("Your score has been withdrawn", null);
        });
        server.service("ConfirmScoreResult", req -> {
            ObjectNode sts = store.scores.get(req.s("sts_id"));
            if (sts == null || !expired(sts)) {
                return failed("This score is not over yet");
            }
            settle(store, sts);
            return success("Score result settled", null);
        });
        server.service("MyScores", req -> success("My scores", list(store, req, "my_scores",
                s -> req.s("user_id").equals(s.path("owner_id").asText()) || "1".equals(s.path("participants").path(req.s("user_id")).asText()), NEWEST)));
        server.service("GetRecentScores", req -> success("Recent scores", list(store, req, "recent_scores", s -> true, NEWEST)));
        server.service("GetTrendingScores", req -> success("Trending scores", list(store, req, "trending_scores", s -> true,
                Comparator.comparingLong((ObjectNode s) -> -(store.votes.getOrDefault("STS:" + s.path("sts_id").asText(), Collections.emptyMap()).size()
                        + Long.parseLong(FeedServices.comments(store, "STS", s.path("sts_id").asText())))).thenComparing(NEWEST))));
        server.service("GetSTSInvitations", req -> {
            String me = req.s("user_id");
            Predicate<ObjectNode> pending = s -> "0".equals(s.path("participants").path(me).asText()) && !expired(s)
                    && !"1".equals(s.path("is_over").asText());
            long count = store.scores.values().stream().filter(pending).count();
            return success("Invitations", list(store, req, "sts_invitations", pending, NEWEST).put("pending_invitations", String.valueOf(count)));
        });
        server.service("STSInvitationAction", req -> {
            ObjectNode sts = store.scores.get(req.s("sts_id"));
            String me = req.s("participant_id"), status = req.s("status");
            if (sts == null || !"0".equals(sts.path("participants").path(me).asText()) || !("1".equals(status) || "2".equals(status))) {
                return failed("This invitation is no longer pending");
            }
            ((ObjectNode) sts.path("participants")).put(me, status);
            store.notify(sts.path("owner_id").asText(), 1, "1".equals(status) ? 6 : 7, req.s("sts_id"), me);
            return success("1".equals(status) ? "Invitation accepted" : "Invitation declined", null);
        });
    }
}
