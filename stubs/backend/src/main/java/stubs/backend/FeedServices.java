package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.JSON;
import static stubs.backend.BackendServer.data;
import static stubs.backend.BackendServer.failed;
import static stubs.backend.BackendServer.success;

/**
 * The news feed of the backend stand-in (see BackendServer): posts and timeline posts with their
 * media, the data file's RSS items and ads, the challenges as feed rows, likes, reports, follows
 * of a post, and the unread notification counts per tab.
 */
final class FeedServices {

    static final int FEED_PAGE = 10;

    private FeedServices() {
    }

    /** The author fields of a row: first_name, last_name, user_name, profile_pic. */
    static ObjectNode putAuthor(ObjectNode row, ObjectNode user) {
        for (String key : new String[]{"first_name", "last_name", "user_name", "profile_pic"}) {
            row.put(key, user == null ? "" : user.path(key).asText());
        }
        return row;
    }

    /** The app's TaggedUser rows ({user_name, user_id as a number}) of the stored user ids. */
    static ArrayNode tagged(Store store, JsonNode ids) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode id : ids) {
            ObjectNode user = store.users.get(id.asText());
            if (user != null) {
                out.addObject().put("user_name", user.path("user_name").asText()).put("user_id", id.asInt());
            }
        }
        return out;
    }

    /** Stores the uploads of one post or challenge as the app's MediaObject rows. */
    static ArrayNode media(BackendServer server, List<BackendServer.Upload> uploads, String ownerId, String type) {
        ArrayNode out = JSON.createArrayNode();
        for (BackendServer.Upload upload : uploads == null ? Collections.<BackendServer.Upload>emptyList() : uploads) {
            boolean video = upload.storedName.toLowerCase().matches(".*\\.(mp4|3gp|mov|m4v|webm)");
            String url = server.mediaUrl(upload.storedName);
            out.addObject().put("media_id", server.store.nextId("media_row")).put("media_type", video ? "VIDEO" : "IMAGE")
                    .put("media_url", url).put("media_thumb_name", video ? server.mediaUrl("solid_303846.png") : url)
                    .put("feed_id", ownerId).put("feed_type", type);
        }
        return out;
    }

    static ArrayNode urls(JsonNode media) {
        ArrayNode out = JSON.createArrayNode();
        media.forEach(m -> out.add(m.path("media_url").asText()));
        return out;
    }

    static String count(Store store, String key) {
        return String.valueOf(Store.set(store.likes, key).size());
    }

    static String comments(Store store, String type, String id) {
        return String.valueOf(store.comments.values().stream().filter(c -> c.path("comment_type").asText().equals(type)
                && c.path("comment_type_id").asText().equals(id)).count());
    }

    /** The fields every feed row shares: counts, the viewer's like and follow, dates. */
    private static ObjectNode feedBase(Store store, String type, String id, String userId, String details, String date, String viewer) {
        String key = type + ":" + id;
        return JSON.createObjectNode().put("feed_id", id).put("feed_type", type).put("user_id", userId)
                .put("post_user_id", userId).put("feed_details", details)
                .put("no_of_like", count(store, key)).put("no_of_comment", comments(store, type, id))
                .put("like_status", SocialServices.flag(Store.has(store.likes, key, viewer)))
                .put("user_follow_status", SocialServices.flag(Store.has(store.following, viewer, userId)))
                .put("feed_following_status", Store.has(store.feedFollows, key, viewer) ? "FOLLOWING" : "NOT-FOLLOWING")
                .put("created_date", date).put("modified_date", date);
    }

    /** A post as the app's FeedObject row (NEWS_FEED with news_feed_info). */
    static ObjectNode postRow(Store store, ObjectNode post, String viewer) {
        String id = post.path("feed_id").asText();
        ObjectNode author = store.users.get(post.path("user_id").asText());
        ObjectNode target = store.users.get(post.path("post_user_id").asText());
        ObjectNode row = putAuthor(feedBase(store, "NEWS_FEED", id, post.path("user_id").asText(),
                post.path("feed_details").asText(), post.path("created_date").asText(), viewer), author);
        row.put("post_user_id", post.path("post_user_id").asText());
        ObjectNode info = putAuthor(row.putObject("news_feed_info"), author).put("feed_id", id)
                .put("unique_id", post.path("unique_id").asText())
                .put("has_media", SocialServices.flag(post.path("media").size() > 0))
                .put("sts_count", String.valueOf(store.scores.values().stream().filter(s -> "NEWS_FEED".equals(s.path("sts_type").asText())
                        && id.equals(s.path("sts_type_id").asText())).count()))
                .put("user_id", post.path("user_id").asText()).put("post_user_id", post.path("post_user_id").asText())
                .put("post_first_name", target == null ? "" : target.path("first_name").asText())
                .put("post_last_name", target == null ? "" : target.path("last_name").asText())
                .put("feed_details", post.path("feed_details").asText()).put("created_date", post.path("created_date").asText());
        info.set("feed_media", post.path("media").deepCopy());
        info.set("tagged_users", tagged(store, post.path("tagged")));
        return row;
    }

    /** The data file's RSS item in the keys of the app's FeedRSSInfoObject. */
    static ObjectNode rssInfo(Store store, JsonNode rss, String viewer) {
        JsonNode team = store.dataRow("teams", "id", rss.path("team_id").asText());
        ObjectNode info = TeamServices.teamRow(store, team, viewer);
        info.remove("id");
        info.put("id", rss.path("id").asText()).put("team_id", team.path("id").asText())
                .put("publication_date", TeamServices.hoursFromStart(store, rss.path("start_hours")))
                .put("feed_orig_url", store.server.host() + "/news/" + rss.path("id").asText()).put("feed_short_text", rss.path("feed_short_text").asText());
        info.putArray("tagged_users");
        return info;
    }

    static ObjectNode rssRow(Store store, JsonNode rss, String viewer) {
        ObjectNode info = rssInfo(store, rss, viewer);
        ObjectNode row = feedBase(store, "RSS_FEED", rss.path("id").asText(), "0", rss.path("feed_details").asText(),
                info.path("publication_date").asText(), viewer);
        row.put("first_name", info.path("team_name").asText()).put("last_name", "").put("user_name", "")
                .put("profile_pic", info.path("team_logo").asText());
        row.set("rss_info", info);
        return row;
    }

    /** A challenge as a feed row (STS with sts_info). */
    static ObjectNode scoreFeedRow(Store store, ObjectNode sts, String viewer) {
        ObjectNode row = putAuthor(feedBase(store, "STS", sts.path("sts_id").asText(), sts.path("owner_id").asText(),
                sts.path("sts_info").asText(), sts.path("created_date").asText(), viewer), store.users.get(sts.path("owner_id").asText()));
        row.set("sts_info", ScoreServices.scoreRow(store, sts, viewer, false));
        return row;
    }

    /**
     * The feed rows the viewer may see (posts, RSS items, challenges; authors the viewer blocks or
     * who block the viewer left out) that pass the filter, newest first, paged as the app asks:
     * request_type "0" = all rows newer than request_date, "1" = the next page older than
     * request_date (or the first page when it is empty).
     */
    static List<ObjectNode> feed(Store store, BackendServer.Req req, String viewer, boolean withRss, Predicate<String> authors,
                                 Predicate<ObjectNode> posts) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode post : store.posts.values()) {
            if (!store.blocked(viewer, post.path("user_id").asText()) && posts.test(post)) {
                rows.add(postRow(store, post, viewer));
            }
        }
        for (ObjectNode sts : store.scores.values()) {
            if (!store.blocked(viewer, sts.path("owner_id").asText()) && authors.test(sts.path("owner_id").asText())) {
                rows.add(scoreFeedRow(store, sts, viewer));
            }
        }
        if (withRss) {
            store.data.path("rss_feeds").forEach(rss -> rows.add(rssRow(store, rss, viewer)));
        }
        rows.sort(Comparator.comparing((ObjectNode r) -> r.path("modified_date").asText()).reversed());
        String date = req.s("request_date");
        if (date.isEmpty()) {
            return Store.page(rows, 0, FEED_PAGE);
        }
        boolean newer = "0".equals(req.s("request_type"));
        List<ObjectNode> picked = rows.stream().filter(r -> newer ? r.path("modified_date").asText().compareTo(date) > 0
                : r.path("modified_date").asText().compareTo(date) < 0).collect(Collectors.toList());
        return newer ? picked : Store.page(picked, 0, FEED_PAGE);
    }

    /** Adds a post (a timeline post when timelineOf is another user) from the multipart request. */
    private static ObjectNode addPost(BackendServer server, BackendServer.Req req, String timelineOf) {
        Store store = server.store;
        String me = req.s("user_id");
        // A refused upload names its unique_id, so the app can mark that pending post failed.
        if (!store.users.containsKey(me) || !store.users.containsKey(timelineOf)) {
            return refused(req, "Unknown user");
        }
        String details = req.s("feed_detail").isEmpty() ? req.s("feed_details") : req.s("feed_detail");
        if (Store.unb64(details).trim().isEmpty() && req.files.getOrDefault("feed_media", Collections.emptyList()).isEmpty()) {
            return refused(req, "Please write something or add a photo or video to post");
        }
        for (ObjectNode earlier : store.posts.values()) {
            // A retried upload (the app's requests are retried once) answers the post it made.
            if (!req.s("unique_id").isEmpty() && req.s("unique_id").equals(earlier.path("unique_id").asText())
                    && me.equals(earlier.path("user_id").asText())) {
                return posted(store, earlier);
            }
        }
        String id = store.nextId("post"), date = store.stamp();
        ObjectNode post = JSON.createObjectNode().put("feed_id", id).put("user_id", me).put("post_user_id", timelineOf)
                .put("unique_id", req.s("unique_id")).put("feed_details", details)
                .put("created_date", date).put("modified_date", date);
        post.putArray("hash_tags").addAll(req.list("hash_tags").stream().map(JSON.getNodeFactory()::textNode).collect(Collectors.toList()));
        ArrayNode tags = post.putArray("tagged");
        req.list("user_tags").stream().filter(store.users::containsKey).distinct().forEach(tags::add);
        post.set("media", media(server, req.files.get("feed_media"), id, "NEWS_FEED"));
        store.posts.put(id, post);
        Store.set(store.feedFollows, "NEWS_FEED:" + id).add(me);
        if (!timelineOf.equals(me)) {
            store.notify(timelineOf, 0, 9, id, me);
        }
        tags.forEach(u -> store.notify(u.asText(), 0, 19, id, me));
        return posted(store, post);
    }

    private static ObjectNode refused(BackendServer.Req req, String message) {
        ObjectNode out = failed(message);
        ((ObjectNode) out.get("data")).put("unique_id", req.s("unique_id"));
        return out;
    }

    /** The answer to a post upload: the client's unique_id, the media URLs, and the post as the feed shows it. */
    private static ObjectNode posted(Store store, ObjectNode post) {
        ObjectNode data = data("feeds", Collections.singletonList(postRow(store, post, post.path("user_id").asText())))
                .put("unique_id", post.path("unique_id").asText()).put("feed_id", post.path("feed_id").asText());
        data.set("media_info", urls(post.path("media")));
        return success("Your post has been added", data);
    }

    /** The author of a post, challenge or comment target ("" for RSS items and unknown ids). */
    static String ownerOf(Store store, String type, String id) {
        ObjectNode item = "STS".equals(type) ? store.scores.get(id) : "NEWS_FEED".equals(type) ? store.posts.get(id) : null;
        return item == null ? "" : item.path("STS".equals(type) ? "owner_id" : "user_id").asText();
    }

    static boolean exists(Store store, String type, String id) {
        return "RSS_FEED".equals(type) ? store.dataRow("rss_feeds", "id", id) != null
                : "STS".equals(type) ? store.scores.containsKey(id) : store.posts.containsKey(id);
    }

    /** Sets or clears the user's like of key ("1" like, "0" unlike, absent: the other of what it is). */
    static ObjectNode like(Store store, String key, String user, String status, String idKey, String id) {
        Set<String> set = Store.set(store.likes, key);
        boolean like = status.isEmpty() ? !set.contains(user) : "1".equals(status);
        if (like) {
            set.add(user);
        } else {
            set.remove(user);
        }
        return JSON.createObjectNode().put(idKey, id).put("like_status", SocialServices.flag(like)).put("likes", String.valueOf(set.size()));
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("GetNewsFeedsWithAd", req -> {
            String me = req.s("user_id");
            List<String> only = new ArrayList<>();
            for (String id : req.s("request_users").split(",")) {
                if (!id.trim().isEmpty()) {
                    only.add(id.trim());
                }
            }
            List<ObjectNode> rows = feed(store, req, me, only.isEmpty(), u -> only.isEmpty() || only.contains(u),
                    p -> only.isEmpty() || only.contains(p.path("user_id").asText()));
            ObjectNode data = data("feeds", rows);
            ArrayNode ads = data.putArray("advertisements");
            JsonNode all = store.data.path("advertisements");
            int start = req.i("start_index", 0);
            // One ad for every 5 rows of a first or older page (a refresh with newer rows gets none).
            boolean page = req.s("request_date").isEmpty() || !"0".equals(req.s("request_type"));
            for (int i = 0; all.size() > 0 && page && i < (rows.size() + 4) / 5; i++) {
                ObjectNode ad = (ObjectNode) all.get((start + i) % all.size()).deepCopy();
                ad.put("ad_img", store.media(ad.path("ad_img").asText())).put("company_logo", store.media(ad.path("company_logo").asText()))
                        .put("created_date", Store.utc(new java.util.Date(store.started))).put("modified_date", Store.utc(new java.util.Date(store.started)));
                ads.add(ad);
            }
            return success("Feeds", data);
        });
        server.service("GetUserNewsFeed", req -> {
            String viewer = req.s("requester_id"), profile = req.s("profile_id");
            return success("Feeds", data("feeds", feed(store, req, viewer, false, u -> false,
                    p -> profile.equals(p.path("user_id").asText()) || profile.equals(p.path("post_user_id").asText()))));
        });
        server.service("GetFeedDetail", req -> {
            ObjectNode post = store.posts.get(req.s("feed_id"));
            if (post == null || store.blocked(req.s("user_id"), post.path("user_id").asText())) {
                return failed("This post is no longer available");
            }
            return success("Feed detail", data("feeds", Collections.singletonList(postRow(store, post, req.s("user_id"))))
                    .put("feed_count", String.valueOf(unread(store, req.s("user_id"), 0))));
        });
        server.service("CreateNewsFeed", req -> addPost(server, req, req.s("user_id")));
        server.service("AddPostToTimeLine", req -> addPost(server, req,
                req.s("post_user_id").isEmpty() ? req.s("user_id") : req.s("post_user_id")));
        server.service("DeleteNewsFeed", req -> {
            ObjectNode post = store.posts.get(req.s("feed_id"));
            if (post == null || !req.s("user_id").equals(post.path("user_id").asText())) {
                return failed("You can delete only your own posts");
            }
            store.posts.remove(req.s("feed_id"));
            CommentServices.deleteComments(store, c -> "NEWS_FEED".equals(c.path("comment_type").asText())
                    && req.s("feed_id").equals(c.path("comment_type_id").asText()));
            return success("Your post has been deleted", null);
        });
        server.service("LikeFeeds", req -> {
            String type = req.s("feed_type").isEmpty() ? "NEWS_FEED" : req.s("feed_type");
            if (!exists(store, type, req.s("feed_id"))) {
                return failed("This post is no longer available");
            }
            ObjectNode like = like(store, type + ":" + req.s("feed_id"), req.s("user_id"), req.s("status"), "feed_id", req.s("feed_id"));
            if ("1".equals(like.path("like_status").asText())) {
                store.notify(ownerOf(store, type, req.s("feed_id")), "STS".equals(type) ? 1 : 0, 45, req.s("feed_id"), req.s("user_id"));
            }
            return success("Like saved", BackendServer.one("feed_like", like));
        });
        server.service("ReportFeed", req -> {
            if (Store.unb64(req.s("report_desc")).trim().isEmpty()) {
                return failed("Please give a reason for the report");
            }
            store.reports.add(req.body.deepCopy().put("created_date", Store.now()));
            return success("Thank you for reporting this post. We will look into it.", null);
        });
        server.service("followUnfollowFeedScore", req -> {
            String type = req.s("feedType").isEmpty() ? "NEWS_FEED" : req.s("feedType");
            Set<String> set = Store.set(store.feedFollows, type + ":" + req.s("feed_id"));
            if ("FOLLOWING".equals(req.s("followStatus"))) {
                set.add(req.s("user_id"));
                store.notify(ownerOf(store, type, req.s("feed_id")), "STS".equals(type) ? 1 : 0, 24, req.s("feed_id"), req.s("user_id"));
            } else {
                set.remove(req.s("user_id"));
            }
            return success("FOLLOWING".equals(req.s("followStatus")) ? "You are following this post" : "You have unfollowed this post", null);
        });
        server.service("TrackUserAdsNew", req -> {
            store.adViews.computeIfAbsent(req.s("user_id"), k -> new java.util.HashMap<>()).merge(req.s("ads_id"), 1, Integer::sum);
            return success("Ad tracked", null);
        });
        server.service("GetUnreadTabCount", req -> {
            String me = req.s("user_id");
            return success("Unread counts", JSON.createObjectNode().put("feed_count", String.valueOf(unread(store, me, 0)))
                    .put("sts_count", String.valueOf(unread(store, me, 1))).put("live_sport_count", String.valueOf(unread(store, me, 2)))
                    .put("profile_count", String.valueOf(unread(store, me, 3))));
        });
        server.service("ReadNotifications", req -> {
            int tab = req.i("view_type", -1);
            store.notifications.stream().filter(n -> n.path("user_id").asText().equals(req.s("user_id")) && n.path("tab").asInt() == tab)
                    .forEach(n -> n.put("read", true));
            return success("Notifications read", null);
        });
    }

    static int unread(Store store, String user, int tab) {
        return (int) store.notifications.stream().filter(n -> n.path("user_id").asText().equals(user) && n.path("tab").asInt() == tab
                && !n.path("read").asBoolean()).count();
    }
}
