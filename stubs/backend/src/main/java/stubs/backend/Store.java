package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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

    /** user -> the users they follow. */
    final Map<String, Set<String>> following = new HashMap<>();
    /** user -> their teammates (kept on both sides). */
    final Map<String, Set<String>> teammates = new HashMap<>();
    /** Pending teammate requests: "sender>receiver" -> {sender, receiver}. */
    final Map<String, String[]> requests = new LinkedHashMap<>();
    /** user -> the users they block. */
    final Map<String, Set<String>> blocks = new HashMap<>();
    /** user -> their favourite team ids. */
    final Map<String, Set<String>> favorites = new HashMap<>();
    /** Posts (NEWS_FEED), challenges (STS), comments and replies by id, in the order made. */
    final Map<String, ObjectNode> posts = new LinkedHashMap<>();
    final Map<String, ObjectNode> scores = new LinkedHashMap<>();
    final Map<String, ObjectNode> comments = new LinkedHashMap<>();
    final Map<String, ObjectNode> replies = new LinkedHashMap<>();
    /** "TYPE:id" (NEWS_FEED, RSS_FEED, COMMENT, REPLY) -> the users who like it. */
    final Map<String, Set<String>> likes = new HashMap<>();
    /** "TYPE:id" (STS, COMMENT, REPLY) -> user -> HOME_SCORE | AWAY_SCORE. */
    final Map<String, Map<String, String>> votes = new HashMap<>();
    /** "TYPE:id" (NEWS_FEED, STS) -> the users who follow that post or challenge. */
    final Map<String, Set<String>> feedFollows = new HashMap<>();
    /** Notifications the actions cause: {user_id, tab, type, type_id, from_id, read, created_date}. */
    final List<ObjectNode> notifications = new ArrayList<>();
    final List<ObjectNode> reports = new ArrayList<>();
    /** "user:qid" -> the trivia answer the user gave. */
    final Map<String, ObjectNode> triviaAnswers = new LinkedHashMap<>();
    /** user -> ad id -> times shown. */
    final Map<String, Map<String, Integer>> adViews = new HashMap<>();
    /** Shifts the stand-in's clock (tests let a challenge's hours pass). */
    static volatile long clockOffsetMillis;
    /** When the stand-in started: the data file's live games and RSS items are dated from it. */
    final long started = nowMillis();
    private long lastStamp;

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
        return utc(new Date(nowMillis()));
    }

    static long nowMillis() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /**
     * A creation time for a row the feeds page by date: now, but always at least a second after
     * the last one, so that "newer / older than this row's date" never splits rows of one second.
     */
    String stamp() {
        lastStamp = Math.max(nowMillis() / 1000 * 1000, lastStamp + 1000);
        return utc(new Date(lastStamp));
    }

    static long parse(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes the app's Base64 text; text that isn't Base64 is taken as it is. */
    static String unb64(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** The set kept under key, made on first use. */
    static <K> Set<String> set(Map<K, Set<String>> map, K key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    static boolean has(Map<String, Set<String>> map, String key, String value) {
        Set<String> set = map.get(key);
        return set != null && set.contains(value);
    }

    /** Either user blocks the other. */
    boolean blocked(String a, String b) {
        return has(blocks, a, b) || has(blocks, b, a);
    }

    /** A data file path or an upload's stored name as a URL the app loads; URLs and "" stay as they are. */
    String media(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : server.mediaUrl(name);
    }

    /** A row of the data file's array key whose "id" (or idKey) is id, or null. */
    JsonNode dataRow(String key, String idKey, String id) {
        for (JsonNode row : data.path(key)) {
            if (row.path(idKey).asText().equals(id)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Keeps a notification for user, in the app's tab (0 news, 1 STS, 2 live, 3 profile) with the
     * app's notification type code, unless it is the user's own act or the user switched
     * notifications off.
     */
    void notify(String userId, int tab, int type, String typeId, String fromId) {
        ObjectNode user = users.get(userId);
        if (user == null || userId.equals(fromId) || "0".equals(user.path("allow_notification").asText())) {
            return;
        }
        ObjectNode from = users.get(fromId);
        String body = (from == null ? "" : from.path("first_name").asText() + " " + from.path("last_name").asText() + " ")
                + ACTS.getOrDefault(type, "has news for you");
        notifications.add(BackendServer.JSON.createObjectNode().put("user_id", userId).put("tab", tab)
                .put("type", type).put("type_id", typeId).put("from_id", fromId).put("read", false)
                .put("feed_type", tab == 0 ? "NEWS_FEED" : tab == 1 ? "STS" : "").put("body", body.trim())
                .put("created_date", now()));
    }

    /** What each notification type (the app's NotificationType codes) tells its user. */
    private static final Map<Integer, String> ACTS = new HashMap<>();

    static {
        String[] acts = {"", "started following you", "sent you a teammate request", "accepted your teammate request",
                "declined your teammate request", "invited you to settle a score", "accepted your score invitation",
                "declined your score invitation", "added a post", "posted on your timeline", "commented on your post",
                "replied to a comment", "commented on a score", "replied to a comment on a score",
                "has news about a score", "made a score from your post", "", "", "tagged you in a score",
                "tagged you in a post", "mentioned you in a comment", "mentioned you in a reply",
                "mentioned you in a comment on a score", "mentioned you in a reply on a score", "commented on a post you follow"};
        for (int i = 1; i < acts.length; i++) {
            if (!acts[i].isEmpty()) {
                ACTS.put(i, acts[i]);
            }
        }
        ACTS.put(45, "liked your post");
    }

    /**
     * The user's notifications as the data of the push messages the app's messaging service reads
     * (notification_type, notification_type_id, feed_type, body, and teammates_info for teammate
     * requests), oldest first; there is no push delivery here, a test hands them to the service.
     */
    List<Map<String, String>> pushMessages(String userId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (ObjectNode n : notifications) {
            if (n.path("user_id").asText().equals(userId)) {
                Map<String, String> message = new LinkedHashMap<>();
                message.put("notification_type", n.path("type").asText());
                message.put("notification_type_id", n.path("type_id").asText());
                message.put("feed_type", n.path("feed_type").asText());
                message.put("body", n.path("body").asText());
                if (n.path("type").asInt() >= 2 && n.path("type").asInt() <= 4) {
                    message.put("teammates_info", BackendServer.JSON.createObjectNode()
                            .put("teammates_count", String.valueOf(set(teammates, userId).size()))
                            .put("pending_teammates_requests", String.valueOf(SocialServices.incoming(this, userId).size())).toString());
                }
                out.add(message);
            }
        }
        return out;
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

    /** The rows from start (rows the app already holds), at most size of them. */
    static <T> List<T> page(List<T> rows, int start, int size) {
        int from = Math.max(0, Math.min(start, rows.size()));
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), (long) from + size)));
    }
}
