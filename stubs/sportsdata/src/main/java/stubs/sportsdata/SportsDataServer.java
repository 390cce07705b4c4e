package stubs.sportsdata;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the outside sports-data API of the game-score area, which can't be had here: one
 * small HTTP server on 127.0.0.1 answering the GET paths the app builds, for NCAA men's and
 * women's basketball, NCAA men's hockey and the NHL (production and trial path prefixes alike; the
 * api_key parameter is ignored). Everything comes from stubs/sportsdata/data.json (teams in their
 * conferences and divisions, players, games with their box scores); results, team and player
 * statistics, standings and rankings are worked out from the finished games there (League).
 * An unknown league, game, player, poll or season answers 404, a date without games an empty list.
 */
public class SportsDataServer {

    static final ObjectMapper JSON = new ObjectMapper();

    /** Path prefixes (after the host) of each league, production and trial. */
    private static final String[][] PREFIXES = {
            {"ncaamb/production/v4/en/", "ncaamb"}, {"ncaamb/trial/v4/en/", "ncaamb"},
            {"ncaawb-p3/", "ncaawb"}, {"ncaawb-t3/", "ncaawb"},
            {"ncaamh-p3/", "ncaamh"}, {"ncaamh-t3/", "ncaamh"},
            {"nhl/production/v6/en/", "nhl"}, {"nhl/trial/v6/en/", "nhl"}};

    private static final Pattern SCHEDULE = Pattern.compile("games/(\\d{4})/(\\d{1,2})/(\\d{1,2})/schedule\\.json");
    private static final Pattern SUMMARY = Pattern.compile("games/([^/]+)/summary\\.json");
    private static final Pattern PROFILE = Pattern.compile("players/([^/]+)/profile\\.json");
    private static final Pattern POLL = Pattern.compile("polls/([^/]+)/(\\d{4})/rankings\\.json");
    private static final Pattern SEASON = Pattern.compile("(seasons|seasontd)/(\\d{4})/([A-Za-z]+)/(standings|rankings)\\.json");
    private static final Pattern HIERARCHY = Pattern.compile("league/hierarchy\\.json");

    private final HttpServer http;
    private final Map<String, League> leagues = new LinkedHashMap<>();

    public SportsDataServer(int port, File dataFile) throws IOException {
        JsonNode data = JSON.readTree(dataFile);
        JsonNode columns = data.path("columns");
        for (Iterator<Map.Entry<String, JsonNode>> it = data.path("leagues").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            leagues.put(e.getKey(), new League(e.getValue(), columns));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public SportsDataServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The scheme and host the app takes through the "sts.sportsdata.host" setting. */
    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonNode answer;
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = message("Method not allowed");
            } else {
                answer = route(exchange.getRequestURI().getPath());
                if (answer == null) {
                    code = 404;
                    answer = message("Not found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = message("Error: " + e);
        }
        byte[] bytes = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for a path, or null for 404. */
    JsonNode route(String path) {
        String rest = path.replaceFirst("^/+", "");
        League league = null;
        for (String[] prefix : PREFIXES) {
            if (rest.startsWith(prefix[0])) {
                league = leagues.get(prefix[1]);
                rest = rest.substring(prefix[0].length());
                break;
            }
        }
        if (league == null) {
            return null;
        }
        Matcher m;
        if ((m = SCHEDULE.matcher(rest)).matches()) {
            return league.schedule(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        if ((m = SUMMARY.matcher(rest)).matches()) {
            return league.summary(m.group(1));
        }
        if ((m = PROFILE.matcher(rest)).matches()) {
            return league.profile(m.group(1));
        }
        if ((m = POLL.matcher(rest)).matches()) {
            return league.poll(m.group(1), Integer.parseInt(m.group(2)));
        }
        if ((m = SEASON.matcher(rest)).matches()) {
            int year = Integer.parseInt(m.group(2));
            String type = m.group(3).toUpperCase();
            return "standings".equals(m.group(4)) ? league.standings(year, type) : league.nhlRankings(year, type);
        }
        if (HIERARCHY.matcher(rest).matches()) {
            return league.hierarchy();
        }
        return null;
    }

    private static ObjectNode message(String text) {
        return JSON.createObjectNode().put("message", text);
    }

    /** Runs the stand-in: java stubs.sportsdata.SportsDataServer [port] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/sportsdata/data.json");
        SportsDataServer server = new SportsDataServer(port, data).start();
        System.out.println("sports-data stand-in on " + server.host());
    }
}
