package stubs.backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Collections;

import static stubs.backend.BackendServer.JSON;
import static stubs.backend.BackendServer.data;
import static stubs.backend.BackendServer.failed;
import static stubs.backend.BackendServer.success;

/**
 * The services of the backend stand-in (see BackendServer), each doing its work on the Store:
 * accounts here; each area's services in its own class beside this one.
 */
final class Services {

    private Services() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("ValidateUserName", req -> store.userByLogin(req.s("username")) == null
                ? success("User name is available", null) : failed("User name already exists"));
        server.service("ValidateEmail", req -> store.userByLogin(req.s("email")) == null
                ? success("Email is available", null) : failed("Email already exists"));
        server.service("Register", req -> {
            if (req.s("username").isEmpty() || req.s("email").isEmpty() || req.s("password").isEmpty()) {
                return failed("Please fill all the information");
            }
            if (store.userByLogin(req.s("username")) != null || store.userByLogin(req.s("email")) != null) {
                return failed("User name or email already exists");
            }
            String id = store.nextId("user");
            ObjectNode user = JSON.createObjectNode()
                    .put("user_id", id).put("user_name", req.s("username")).put("email", req.s("email"))
                    .put("first_name", req.s("first_name")).put("last_name", req.s("last_name"))
                    .put("profile_pic", "").put("profile_pic_thumb", "").put("bio", "").put("location", "")
                    .put("wins", "0").put("loss", "0").put("ties", "0").put("withdraw", "0").put("ranking", "0")
                    .put("allow_notification", "1").put("device_type", req.s("device_type")).put("auth_token", "")
                    .put("is_new_user", "1").put("teammates_count", "0").put("pending_teammates_requests", "0")
                    .put("follower_count", "0").put("following_count", "0").put("friend_status", "NONE")
                    .put("user_follow_status", "0").put("profile_follow_status", "0").put("block_status", "0")
                    .put("modified_date", Store.now());
            user.putArray("teams");
            store.users.put(id, user);
            store.passwords.put(id, req.s("password"));
            store.deviceTokens.put(id, req.s("device_token"));
            return success("Registration successful", data("users", Collections.singletonList(SocialServices.userRow(store, user, id))));
        });
        server.service("Login", req -> {
            ObjectNode user = store.userByLogin(req.s("login_id"));
            if (user == null || !req.s("password").equals(store.passwords.get(user.path("user_id").asText()))) {
                return failed("Invalid username or password");
            }
            store.deviceTokens.put(user.path("user_id").asText(), req.s("device_token"));
            user.put("device_type", req.s("device_type"));
            return success("Login successful", data("users", Collections.singletonList(
                    SocialServices.userRow(store, user, user.path("user_id").asText()))));
        });
        server.service("ForgotPassword", req -> store.userByLogin(req.s("email")) == null
                ? failed("No account is registered with " + req.s("email"))
                : success("A link to reset your password has been sent to your email address", null));
        server.service("TutorialReview", req -> {
            ObjectNode user = store.users.get(req.s("user_id"));
            if (user == null) {
                return failed("Unknown user");
            }
            user.put("is_new_user", "0");
            return success("Tutorial reviewed", null);
        });
        server.service("UpdateDeviceToken", req -> {
            ObjectNode user = store.users.get(req.s("user_id"));
            if (user == null) {
                return failed("Unknown user");
            }
            store.deviceTokens.put(req.s("user_id"), req.s("device_token"));
            user.put("device_type", req.s("device_type"));
            return success("Device token updated", null);
        });

        SocialServices.register(server);
        TeamServices.register(server);
        FeedServices.register(server);
        CommentServices.register(server);
        ScoreServices.register(server);
        SearchServices.register(server);
        TriviaServices.register(server);
    }
}
