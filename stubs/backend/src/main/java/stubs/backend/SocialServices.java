package stubs.backend;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.JSON;
import static stubs.backend.BackendServer.data;
import static stubs.backend.BackendServer.failed;
import static stubs.backend.BackendServer.success;

/**
 * Settings, profiles and the social graph of the backend stand-in (see BackendServer): passwords,
 * notifications switch, logout, profile edits and picture, follows, teammate requests, teammates,
 * blocks, suggestions and rankings; and the user rows every area answers.
 */
final class SocialServices {

    static final int PAGE = 20;

    private SocialServices() {
    }

    /** The user's row as the viewer sees it, in the keys of the app's UserObject. */
    static ObjectNode userRow(Store store, ObjectNode user, String viewer) {
        String id = user.path("user_id").asText();
        ObjectNode row = user.deepCopy();
        row.put("teammates_count", String.valueOf(Store.set(store.teammates, id).size()))
                .put("pending_teammates_requests", String.valueOf(incoming(store, id).size()))
                .put("follower_count", String.valueOf(followers(store, id).size()))
                .put("following_count", String.valueOf(Store.set(store.following, id).size()))
                .put("user_follow_status", flag(Store.has(store.following, viewer, id)))
                .put("profile_follow_status", flag(Store.has(store.following, id, viewer)))
                .put("block_status", flag(Store.has(store.blocks, viewer, id)))
                .put("ranking", String.valueOf(rank(store, id)));
        putFriendStatus(store, row, viewer, id);
        ArrayNode teams = row.putArray("teams");
        for (String teamId : Store.set(store.favorites, id)) {
            teams.add(TeamServices.teamRow(store, store.dataRow("teams", "id", teamId), id));
        }
        return row;
    }

    /** The user's row in the keys of the app's TeamMateObject, as the viewer sees it. */
    static ObjectNode teamMateRow(Store store, String id, String viewer) {
        ObjectNode user = store.users.get(id);
        ObjectNode row = JSON.createObjectNode().put("user_id", id);
        for (String key : new String[]{"user_name", "first_name", "last_name", "profile_pic"}) {
            row.put(key, user.path(key).asText());
        }
        row.put("user_follow_status", flag(Store.has(store.following, viewer, id))).put("team_name", "");
        putFriendStatus(store, row, viewer, id);
        row.put("friend_follow_status", row.path("friend_status").asText());
        return row;
    }

    /** friend_status (FRIEND, SENDER_SENT_REQUEST or NONE) with the pending request's sender_id and receiver_id. */
    static void putFriendStatus(Store store, ObjectNode row, String a, String b) {
        String[] request = pending(store, a, b);
        row.put("friend_status", Store.has(store.teammates, a, b) ? "FRIEND" : request != null ? "SENDER_SENT_REQUEST" : "NONE")
                .put("sender_id", request == null ? "" : request[0])
                .put("receiver_id", request == null ? "" : request[1]);
    }

    static String flag(boolean on) {
        return on ? "1" : "0";
    }

    /** The pending teammate request between the two users, either way, or null. */
    static String[] pending(Store store, String a, String b) {
        String[] request = store.requests.get(a + ">" + b);
        return request != null ? request : store.requests.get(b + ">" + a);
    }

    static List<String> incoming(Store store, String id) {
        return store.requests.values().stream().filter(r -> r[1].equals(id)).map(r -> r[0]).collect(Collectors.toList());
    }

    static List<String> followers(Store store, String id) {
        return store.users.keySet().stream().filter(u -> Store.has(store.following, u, id)).collect(Collectors.toList());
    }

    /** All users, best results first: 3 points a win, 1 a tie, then fewer losses. */
    static List<ObjectNode> ranked(Store store) {
        List<ObjectNode> all = new ArrayList<>(store.users.values());
        all.sort(Comparator.comparingInt((ObjectNode u) -> -(3 * u.path("wins").asInt() + u.path("ties").asInt()))
                .thenComparingInt(u -> u.path("loss").asInt())
                .thenComparingInt(u -> u.path("user_id").asInt()));
        return all;
    }

    static int rank(Store store, String id) {
        List<ObjectNode> all = ranked(store);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).path("user_id").asText().equals(id)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** TeamMateObject rows of the given users that the viewer may see, from start_index. */
    static List<ObjectNode> mateRows(Store store, List<String> ids, String viewer, int start, int size) {
        List<String> visible = ids.stream().filter(id -> store.users.containsKey(id) && !store.blocked(viewer, id))
                .collect(Collectors.toList());
        return Store.page(visible, start, size).stream().map(id -> teamMateRow(store, id, viewer)).collect(Collectors.toList());
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("ChangePassword", req -> {
            if (!store.users.containsKey(req.s("user_id")) || req.s("password").isEmpty()) {
                return failed("Unable to change the password");
            }
            store.passwords.put(req.s("user_id"), req.s("password"));
            return success("Your password has been changed successfully", null);
        });
        server.service("Logout", req -> {
            store.deviceTokens.remove(req.s("user_id"));
            return success("Logged out", null);
        });
        server.service("AllowNotification", req -> {
            ObjectNode user = store.users.get(req.s("user_id"));
            if (user == null) {
                return failed("Unknown user");
            }
            user.put("allow_notification", "0".equals(req.s("allow_notification")) ? "0" : "1");
            return success("Notification setting saved",
                    JSON.createObjectNode().put("allow_notification", user.path("allow_notification").asText()));
        });
        server.service("ProfileDetail", req -> {
            String viewer = req.s("requester_id");
            ObjectNode user = req.s("profile_id").isEmpty() ? store.userByLogin(req.s("user_name").replaceFirst("^@", ""))
                    : store.users.get(req.s("profile_id"));
            if (user == null || Store.has(store.blocks, user.path("user_id").asText(), viewer)) {
                return failed("This user is not available");
            }
            return success("Profile detail", data("user_details", Collections.singletonList(userRow(store, user, viewer))));
        });
        server.service("UpdateProfile", req -> {
            ObjectNode user = store.users.get(req.s("user_id"));
            if (user == null || req.s("first_name").trim().isEmpty() || req.s("last_name").trim().isEmpty()
                    || req.s("nick_name").trim().isEmpty()) {
                return failed("Please fill all the information");
            }
            ObjectNode other = store.userByLogin(req.s("nick_name"));
            if (other != null && other != user) {
                return failed("User name already exists");
            }
            user.put("first_name", req.s("first_name")).put("last_name", req.s("last_name"))
                    .put("user_name", req.s("nick_name").trim()).put("location", req.s("location"))
                    .put("bio", req.s("bio")).put("modified_date", Store.now());
            return success("Profile updated successfully", data("users", Collections.singletonList(userRow(store, user, req.s("user_id")))));
        });
        server.service("UpdateProfilePicture", req -> {
            ObjectNode user = store.users.get(req.s("user_id"));
            List<BackendServer.Upload> files = req.files.get("user_profile_image");
            if (user == null || files == null || files.isEmpty()) {
                return failed("Please choose a picture");
            }
            String url = server.mediaUrl(files.get(0).storedName);
            user.put("profile_pic", url).put("profile_pic_thumb", url).put("modified_date", Store.now());
            return success("Profile picture updated successfully", JSON.createObjectNode()
                    .put("profile_picture_name", url).put("profile_picture_thumb_name", url));
        });
        server.service("FollowUser", req -> {
            String me = req.s("user_id"), other = req.s("friend_id");
            if (!store.users.containsKey(me) || !store.users.containsKey(other) || me.equals(other) || store.blocked(me, other)) {
                return failed("Unable to follow this user");
            }
            if (Store.set(store.following, me).add(other)) {
                store.notify(other, 3, 1, me, me);
            }
            return success("You are now following this user", null);
        });
        server.service("UnFollowUser", req -> {
            Store.set(store.following, req.s("user_id")).remove(req.s("friend_id"));
            return success("You have unfollowed this user", null);
        });
        server.service("GetFollowings", req -> {
            String id = req.s("user_id");
            ObjectNode data = data("followings", mateRows(store, new ArrayList<>(Store.set(store.following, id)),
                    req.s("requester_id"), req.i("start_index", 0), PAGE));
            return success("Followings", data.put("following_count", String.valueOf(Store.set(store.following, id).size())));
        });
        server.service("GetFollowers", req -> {
            List<String> ids = followers(store, req.s("user_id"));
            ObjectNode data = data("followers", mateRows(store, ids, req.s("requester_id"), req.i("start_index", 0), PAGE));
            return success("Followers", data.put("follower_count", String.valueOf(ids.size())));
        });
        server.service("BlockUser", req -> {
            String me = req.s("user_id"), other = req.s("block_user_id");
            if (!store.users.containsKey(other) || me.equals(other)) {
                return failed("Unable to block this user");
            }
            if ("1".equals(req.s("is_block"))) {
                Store.set(store.blocks, me).add(other);
                return success("User blocked", JSON.createObjectNode().put("is_blocked", "1"));
            }
            Store.set(store.blocks, me).remove(other);
            return success("User unblocked", JSON.createObjectNode().put("is_blocked", "0"));
        });
        server.service("SendTeamMateRequest", req -> {
            String me = req.s("sender_id"), other = req.s("receiver_id");
            if (!store.users.containsKey(me) || !store.users.containsKey(other) || me.equals(other) || store.blocked(me, other)) {
                return failed("Unable to send the request");
            }
            if (Store.has(store.teammates, me, other) || pending(store, me, other) != null) {
                return failed("You are already teammates or a request is pending");
            }
            store.requests.put(me + ">" + other, new String[]{me, other});
            // A teammate notification names its own recipient, whose counts its teammates_info carries.
            store.notify(other, 3, 2, other, me);
            ObjectNode data = JSON.createObjectNode();
            putFriendStatus(store, data, me, other);
            return success("Teammate request sent", data);
        });
        server.service("TeamMateRequestAction", req -> {
            String sender = req.s("sender_id"), receiver = req.s("receiver_id");
            if (store.requests.remove(sender + ">" + receiver) == null) {
                return failed("There is no pending request");
            }
            switch (req.s("status")) {
                case "1":
                    Store.set(store.teammates, sender).add(receiver);
                    Store.set(store.teammates, receiver).add(sender);
                    store.notify(sender, 3, 3, sender, receiver);
                    return success("Teammate request accepted", null);
                case "2":
                    store.notify(sender, 3, 4, sender, receiver);
                    return success("Teammate request declined", null);
                default:
                    return success("Teammate request cancelled", null);
            }
        });
        server.service("deteamMateUser", req -> {
            String me = req.s("user_id"), other = req.s("otherUserId");
            if (!Store.set(store.teammates, me).remove(other)) {
                return failed("You are not teammates");
            }
            Store.set(store.teammates, other).remove(me);
            return success("Teammate removed", null);
        });
        server.service("GetTeamMates", req -> {
            String id = req.s("user_id"), viewer = req.s("requester_id");
            int start = req.i("start_index", 0);
            ObjectNode data = data("teammates", mateRows(store, new ArrayList<>(Store.set(store.teammates, id)), viewer, start, PAGE));
            List<String> incoming = id.equals(viewer) && start == 0 ? incoming(store, id) : Collections.emptyList();
            data.setAll(data("teammate_request", mateRows(store, incoming, viewer, 0, Integer.MAX_VALUE)));
            return success("Teammates", data.put("teammates_count", String.valueOf(Store.set(store.teammates, id).size())));
        });
        server.service("GetAllTeamMates", req -> success("Teammates", data("teammates", mateRows(store,
                new ArrayList<>(Store.set(store.teammates, req.s("user_id"))), req.s("user_id"), req.i("start_index", 0), Integer.MAX_VALUE))));
        server.service("GetSuggestedTeamMates", req -> {
            String me = req.s("user_id");
            Set<String> mine = Store.set(store.favorites, me);
            List<String> ids = store.users.keySet().stream().filter(u -> !u.equals(me) && !Store.has(store.teammates, me, u)
                    && Store.set(store.favorites, u).stream().anyMatch(mine::contains)).collect(Collectors.toList());
            return success("Suggestions", data("teammate_suggestions", mateRows(store, ids, me, req.i("start_index", 0), PAGE)));
        });
        server.service("GetRankings", req -> {
            String viewer = req.s("requester_id");
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode user : ranked(store)) {
                if (!store.blocked(viewer, user.path("user_id").asText())) {
                    rows.add(userRow(store, user, viewer));
                }
            }
            return success("Rankings", data("rankings", Store.page(rows, req.i("start_index", 0), PAGE)));
        });
    }
}
