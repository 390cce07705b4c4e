package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The backend stand-in's memory: what the app's users create (users and what services add beside
 * them), and the data file's rows (sports, teams, trivia, ads, live games). Part of the stand-in
 * for the app's own backend (see BackendServer).
 */
class Store {

    final JsonNode data;
    final BackendServer server;
    private final Map<String, Integer> counters = new HashMap<>();

    /** user_id -> the user's row, in the keys of the app's UserObject. */
    final Map<String, ObjectNode> users = new LinkedHashMap<>();
    /** user_id -> password, kept apart from the row the app is sent. */
    final Map<String, String> passwords = new HashMap<>();
    /** user_id -> the device token its last login or update sent. */
    final Map<String, String> deviceTokens = new HashMap<>();

    Store(JsonNode data, BackendServer server) {
        this.data = data;
        this.server = server;
    }

    String nextId(String kind) {
        int next = counters.merge(kind, 1, Integer::sum);
        return String.valueOf(next);
    }

    /** Now, as the app reads dates: "yyyy-MM-dd HH:mm:ss" in UTC. */
    static String now() {
        return utc(new Date());
    }

    static String utc(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** The user whose user name or email is the given login id (either is taken, case-insensitively). */
    ObjectNode userByLogin(String loginId) {
        for (ObjectNode user : users.values()) {
            if (user.path("user_name").asText().equalsIgnoreCase(loginId.trim())
                    || user.path("email").asText().equalsIgnoreCase(loginId.trim())) {
                return user;
            }
        }
        return null;
    }
}
