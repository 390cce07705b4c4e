package stubs.backend;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubs.backend.BackendServer.JSON;
import static stubs.backend.BackendServer.data;
import static stubs.backend.BackendServer.failed;
import static stubs.backend.BackendServer.success;

/**
 * Comments and replies of the backend stand-in (see BackendServer), shared by posts, RSS items and
 * challenges: paged newest first, with likes, sub-votes on challenges, mentions and deletes.
 */
final class CommentServices {

    private CommentServices() {
    }

    /** The fields comments and replies share: author, text, likes, sub-votes, mentions. */
    private static ObjectNode base(Store store, ObjectNode item, String kind, String textKey, String viewer) {
        String key = kind + ":" + item.path(kind.toLowerCase() + "_id").asText();
        ObjectNode row = FeedServices.putAuthor(item.deepCopy(), store.users.get(item.path("user_id").asText()));
        row.remove("tagged");
        Map<String, String> votes = store.votes.getOrDefault(key, Collections.emptyMap());
        ObjectNode comment = "COMMENT".equals(kind) ? item : store.comments.get(item.path("comment_id").asText());
        String stsId = comment != null && "STS".equals(comment.path("comment_type").asText()) ? comment.path("comment_type_id").asText() : "";
        row.put(textKey, item.path(textKey).asText()).put("no_of_like", FeedServices.count(store, key))
                .put("like_status", SocialServices.flag(Store.has(store.likes, key, viewer)))
                .put("home_score_count", String.valueOf(votes.values().stream().filter("HOME_SCORE"::equals).count()))
                .put("away_score_count", String.valueOf(votes.values().stream().filter("AWAY_SCORE"::equals).count()))
                .put("score_status", votes.getOrDefault(viewer, "NONE"))
                .put("creator_score_status", ScoreServices.vote(store, "STS:" + stsId, item.path("user_id").asText()));
        row.set("tagged_users", FeedServices.tagged(store, item.path("tagged")));
        return row;
    }

    static ObjectNode replyRow(Store store, ObjectNode reply, String viewer) {
        return base(store, reply, "REPLY", "reply", viewer);
    }

    /** A comment as the app's CommentObject, with its newest reply as the reply preview ([] when none). */
    static ObjectNode commentRow(Store store, ObjectNode comment, String viewer) {
        ObjectNode row = base(store, comment, "COMMENT", "comment", viewer);
        List<ObjectNode> replies = replies(store, comment.path("comment_id").asText(), viewer);
        row.put("no_of_reply", String.valueOf(replies.size()));
        row.putArray("reply").addAll(Store.page(replies, 0, 1));
        return row;
    }

    /** The reply rows of a comment the viewer may see, newest first. */
    static List<ObjectNode> replies(Store store, String commentId, String viewer) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode reply : store.replies.values()) {
            if (reply.path("comment_id").asText().equals(commentId) && !store.blocked(viewer, reply.path("user_id").asText())) {
                rows.add(0, replyRow(store, reply, viewer));
            }
        }
        return rows;
    }

    /** The comment rows on a post, RSS item or challenge that the viewer may see, newest first. */
    static List<ObjectNode> comments(Store store, String type, String id, String viewer) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode comment : store.comments.values()) {
            if (comment.path("comment_type").asText().equals(type) && comment.path("comment_type_id").asText().equals(id)
                    && !store.blocked(viewer, comment.path("user_id").asText())) {
                rows.add(0, commentRow(store, comment, viewer));
            }
        }
        return rows;
    }

    static void deleteComments(Store store, Predicate<ObjectNode> which) {
        List<String> ids = new ArrayList<>();
        store.comments.values().stream().filter(which).forEach(c -> ids.add(c.path("comment_id").asText()));
        ids.forEach(store.comments::remove);
        store.replies.values().removeIf(r -> ids.contains(r.path("comment_id").asText()));
    }

    private static ArrayNode tags(Store store, BackendServer.Req req) {
        ArrayNode tags = JSON.createArrayNode();
        req.list("user_tags").stream().filter(store.users::containsKey).distinct().forEach(tags::add);
        return tags;
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("LoadMoreComments", req -> success("Comments", data("comments", Store.page(comments(store,
                req.s("comment_type"), req.s("comment_type_id"), req.s("user_id")), req.i("start_index", 0), SocialServices.PAGE))));
        server.service("AddComments", req -> {
            String me = req.s("user_id"), type = req.s("comment_type"), target = req.s("comment_type_id");
            if (!store.users.containsKey(me) || !FeedServices.exists(store, type, target) || Store.unb64(req.s("comment")).trim().isEmpty()) {
                return failed("Unable to add the comment");
            }
            String id = store.nextId("comment");
            ObjectNode comment = JSON.createObjectNode().put("comment_id", id).put("user_id", me).put("comment_type", type)
                    .put("comment_type_id", target).put("comment", req.s("comment")).put("created_date", Store.now());
            comment.set("tagged", tags(store, req));
            store.comments.put(id, comment);
            boolean sts = "STS".equals(type);
            store.notify(FeedServices.ownerOf(store, type, target), sts ? 1 : 0, sts ? 12 : 10, target, me);
            for (String follower : Store.set(store.feedFollows, type + ":" + target)) {
                if (!follower.equals(FeedServices.ownerOf(store, type, target))) {
                    store.notify(follower, sts ? 1 : 0, 24, target, me);
                }
            }
            comment.path("tagged").forEach(u -> store.notify(u.asText(), sts ? 1 : 0, sts ? 22 : 20, target, me));
            return success("Comment added", data("comments", Collections.singletonList(commentRow(store, comment, me))));
        });
        server.service("DeleteComment", req -> {
            ObjectNode comment = store.comments.get(req.s("comment_id"));
            if (comment == null || !(req.s("user_id").equals(comment.path("user_id").asText()) || req.s("user_id").equals(
                    FeedServices.ownerOf(store, comment.path("comment_type").asText(), comment.path("comment_type_id").asText())))) {
                return failed("You can delete only your own comments or those on your own post");
            }
            deleteComments(store, c -> c == comment);
            return success("Comment deleted", null);
        });
        server.service("LikeComments", req -> store.comments.containsKey(req.s("comment_id"))
                ? success("Like saved", BackendServer.one("comments_like", FeedServices.like(store,
                "COMMENT:" + req.s("comment_id"), req.s("user_id"), req.s("status"), "comment_id", req.s("comment_id"))))
                : failed("This comment is no longer available"));
        server.service("AddReplyToComments", req -> {
            String me = req.s("user_id");
            ObjectNode comment = store.comments.get(req.s("comment_id"));
            if (comment == null || !store.users.containsKey(me) || Store.unb64(req.s("reply")).trim().isEmpty()) {
                return failed("Unable to add the reply");
            }
            String id = store.nextId("reply");
            ObjectNode reply = JSON.createObjectNode().put("reply_id", id).put("comment_id", req.s("comment_id")).put("user_id", me)
                    .put("reply", req.s("reply")).put("created_date", Store.now());
            reply.set("tagged", tags(store, req));
            store.replies.put(id, reply);
            boolean sts = "STS".equals(comment.path("comment_type").asText());
            String target = comment.path("comment_type_id").asText();
            store.notify(comment.path("user_id").asText(), sts ? 1 : 0, sts ? 13 : 11, target, me);
            reply.path("tagged").forEach(u -> store.notify(u.asText(), sts ? 1 : 0, sts ? 23 : 21, target, me));
            return success("Reply added", data("reply", Collections.singletonList(replyRow(store, reply, me))));
        });
        server.service("LoadMoreReply", req -> success("Replies", data("reply", Store.page(replies(store,
                req.s("comment_id"), req.s("user_id")), req.i("start_index", 0), SocialServices.PAGE))));
        server.service("LikeReply", req -> store.replies.containsKey(req.s("reply_id"))
                ? success("Like saved", BackendServer.one("reply_like", FeedServices.like(store,
                "REPLY:" + req.s("reply_id"), req.s("user_id"), req.s("status"), "reply_id", req.s("reply_id"))))
                : failed("This reply is no longer available"));
        server.service("DeleteReply", req -> {
            ObjectNode reply = store.replies.get(req.s("reply_id"));
            ObjectNode comment = reply == null ? null : store.comments.get(reply.path("comment_id").asText());
            if (reply == null || !(req.s("user_id").equals(reply.path("user_id").asText()) || comment != null && req.s("user_id").equals(
                    FeedServices.ownerOf(store, comment.path("comment_type").asText(), comment.path("comment_type_id").asText())))) {
                return failed("You can delete only your own replies or those on your own post");
            }
            store.replies.remove(req.s("reply_id"));
            return success("Reply deleted", null);
        });
    }
}
