package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubs.backend.BackendServer.JSON;

/**
 * Daily trivia of the backend stand-in (see BackendServer). Every day from the data file's
 * first_day (days from the stand-in's start day) on has questions: the day's
 * three questions and its bonus question are picked from the data file's pools by the day's
 * number, so the same date always gives the same ones. A question's id is the day's number times
 * ten plus its place (9 for the bonus), an answer's id the question's id times ten plus its
 * place, so ids are numbers and say their day. Answers are kept per user in the Store. These
 * services answer the app's trivia envelopes ({status, message, data}), not ResponseObject.
 */
final class TriviaServices {

    static final int PER_DAY = 3, BONUS = 9;

    private TriviaServices() {
    }

    /** "2019-3-5" or "2019-03-05" as a date, or null. */
    static LocalDate day(String qdate) {
        String[] parts = qdate.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length()))));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The question with the given id, in the keys of the app's QuestionObject, or null. */
    static ObjectNode question(Store store, long id) {
        long dayNumber = id / 10;
        int place = (int) (id % 10);
        JsonNode pool = store.data.path("trivia").path(place == BONUS ? "bonus" : "questions");
        long firstDay = java.time.Instant.ofEpochMilli(store.started).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                .toEpochDay() + store.data.path("trivia").path("first_day").asLong(0);
        if (id < 0 || pool.size() == 0 || (place != BONUS && place >= PER_DAY) || dayNumber < firstDay) {
            return null;
        }
        JsonNode q = pool.get((int) Math.floorMod(place == BONUS ? dayNumber : dayNumber * PER_DAY + place, (long) pool.size()));
        ObjectNode row = JSON.createObjectNode().put("id", String.valueOf(id)).put("qdate", LocalDate.ofEpochDay(dayNumber).toString())
                .put("question_title", q.path("question_title").asText()).put("isbonus", place == BONUS ? "1" : "0")
                .put("status", "1").put("sports_name", q.path("sports_name").asText());
        ArrayNode answers = row.putArray("answer");
        for (int i = 0; i < q.path("answers").size(); i++) {
            answers.addObject().put("id", String.valueOf(id * 10 + i)).put("ans_title", q.path("answers").get(i).asText())
                    .put("right_ans", i == q.path("right").asInt() ? "1" : "0");
        }
        return row;
    }

    /** The day's questions (bonus: its bonus question) in order. */
    static List<ObjectNode> questions(Store store, LocalDate date, boolean bonus) {
        List<ObjectNode> out = new ArrayList<>();
        long base = date.toEpochDay() * 10;
        for (int place = bonus ? BONUS : 0; place < (bonus ? BONUS + 1 : PER_DAY); place++) {
            ObjectNode q = question(store, base + place);
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    static String rightAnswer(ObjectNode question) {
        for (JsonNode answer : question.path("answer")) {
            if ("1".equals(answer.path("right_ans").asText())) {
                return answer.path("id").asText();
            }
        }
        return "0";
    }

    private static ObjectNode envelope(String message, JsonNode data) {
        ObjectNode out = JSON.createObjectNode().put("status", "success").put("message", message);
        out.set("data", data);
        return out;
    }

    private static ObjectNode failed(String message) {
        ObjectNode out = JSON.createObjectNode().put("status", "failed").put("message", message);
        out.putArray("data");
        return out;
    }

    /** The users' results over the answers that pass the filter, most right answers (then least time) first. */
    static ArrayNode ranking(Store store, Predicate<ObjectNode> which) {
        Map<String, long[]> totals = new LinkedHashMap<>();
        for (ObjectNode answer : store.triviaAnswers.values()) {
            if (which.test(answer) && store.users.containsKey(answer.path("user_id").asText())) {
                long[] t = totals.computeIfAbsent(answer.path("user_id").asText(), k -> new long[3]);
                t[answer.path("right").asBoolean() ? 0 : 1]++;
                t[2] += answer.path("timetake").asLong();
            }
        }
        List<Map.Entry<String, long[]>> entries = new ArrayList<>(totals.entrySet());
        entries.sort(Comparator.comparingLong((Map.Entry<String, long[]> e) -> -e.getValue()[0]).thenComparingLong(e -> e.getValue()[2]));
        ArrayNode rows = JSON.createArrayNode();
        for (Map.Entry<String, long[]> e : entries) {
            ObjectNode user = store.users.get(e.getKey());
            long[] t = e.getValue();
            ObjectNode row = rows.addObject().put("user_id", e.getKey());
            for (String key : new String[]{"first_name", "last_name", "profile_pic", "profile_pic_thumb"}) {
                row.put(key, user.path(key).asText());
            }
            row.put("right_ans", String.valueOf(t[0])).put("wrong_ans", String.valueOf(t[1])).put("totalattemp", String.valueOf(t[0] + t[1]))
                    .put("timetake", String.valueOf(t[2])).put("avgtimetake", String.format(java.util.Locale.US, "%.2f", (double) t[2] / (t[0] + t[1])));
        }
        return rows;
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.service("GetTriviaQuestion", req -> {
            LocalDate date = day(req.s("qdate"));
            if (date == null) {
                return failed("No trivia for this date");
            }
            ArrayNode open = JSON.createArrayNode();
            for (ObjectNode q : questions(store, date, req.i("isbonus", 0) == 1)) {
                if (!store.triviaAnswers.containsKey(req.s("user_id") + ":" + q.path("id").asText())) {
                    open.add(q);
                }
            }
            return envelope(open.size() == 0 ? "You have answered the trivia of this day" : "Trivia questions", open);
        });
        server.service("SaveTriviaAttempt", req -> question(store, req.l("qid")) == null
                ? failed("Unknown question") : envelope("Attempt saved", JSON.createObjectNode()));
        server.service("SaveTriviaAnswer", req -> {
            ObjectNode q = question(store, req.l("qid"));
            if (q == null) {
                return failed("Unknown question");
            }
            String key = req.s("user_id") + ":" + req.s("qid");
            if (!store.triviaAnswers.containsKey(key)) {
                String given = req.s("ansid").isEmpty() ? "0" : req.s("ansid");
                store.triviaAnswers.put(key, JSON.createObjectNode().put("user_id", req.s("user_id")).put("qid", req.s("qid"))
                        .put("qdate", q.path("qdate").asText()).put("isbonus", q.path("isbonus").asText()).put("ansid", given)
                        .put("right", given.equals(rightAnswer(q))).put("timetake", req.i("timetake", 0)));
            }
            return envelope("Answer saved", JSON.createObjectNode());
        });
        server.service("GetTriviaResult", req -> {
            LocalDate date = day(req.s("qdate"));
            if (date == null) {
                return failed("No trivia for this date");
            }
            ArrayNode rows = JSON.createArrayNode();
            List<ObjectNode> all = questions(store, date, false);
            all.addAll(questions(store, date, true));
            for (ObjectNode q : all) {
                ObjectNode answer = store.triviaAnswers.get(req.s("user_id") + ":" + q.path("id").asText());
                if (answer != null) {
                    rows.add(q.put("right_ansid", Long.parseLong(rightAnswer(q))).put("givenansid", answer.path("ansid").asLong())
                            .put("timetake", answer.path("timetake").asInt()));
                }
            }
            return envelope(rows.size() == 0 ? "No answers for this date" : "Trivia result", rows);
        });
        server.service("GetTriviaAllResult", req -> envelope("Trivia ranking", ranking(store, a -> true)));
        server.service("GetTriviaWeekResult", req -> {
            ObjectNode weeks = JSON.createObjectNode();
            req.body.path("weekdate").fields().forEachRemaining(week -> {
                if (!week.getValue().isArray()) {
                    return; // a week the month doesn't have ("week6": null) gets no ranking
                }
                String from = String.valueOf(day(week.getValue().path(0).asText())), to = String.valueOf(day(week.getValue().path(1).asText()));
                weeks.set(week.getKey(), ranking(store, a -> a.path("qdate").asText().compareTo(from) >= 0
                        && a.path("qdate").asText().compareTo(to) <= 0));
            });
            return envelope("Weekly trivia ranking", weeks);
        });
    }
}
