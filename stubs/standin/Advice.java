// Stand-in backend (see Standin.java): the doctor's-advice part's computations that the data files' templates
// can't express: daily tasks credited once with their sleep coins, the check-in, the CBT-I quiz's score, a diary
// day's figures.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Daily tasks (collection "tasks": {taskid, title, type, coin, check, datefield}): a task is done today when the
 * account has a record dated today in the task's "check" collection. {@link #settle} credits each task done today
 * once (collection "taskdone"): the task's coins on the account and a coin log row.
 */
final class Advice {
    private final Api api;

    Advice(Api api) {
        this.api = api;
    }

    /** Credits the account's tasks that its writes completed today and that are not credited yet. */
    void settle(JsonObject user) {
        if (user == null) {
            return;
        }
        String uid = Store.str(user, "userid");
        String today = today();
        for (JsonObject task : api.store.coll("tasks")) {
            String taskid = Store.str(task, "taskid");
            if (!has("taskdone", uid, "date", today, "taskid", taskid)
                    && has(Store.str(task, "check"), uid, Store.str(task, "datefield"), today, null, null)) {
                JsonObject done = record("taskdone", uid);
                done.addProperty("taskid", taskid);
                done.addProperty("date", today);
                long coin = Store.num(Store.str(task, "coin"));
                user.addProperty("smb", String.valueOf(Store.num(Store.str(user, "smb")) + coin));
                JsonObject log = record("coinlog", uid);
                log.addProperty("name", Store.str(task, "title"));
                log.addProperty("num", "+" + coin);
                log.addProperty("kind", "get");
                log.addProperty("createtime",
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(Api.now())));
            }
        }
    }

    /**
     * The task hall (TaskManage/init): a logged-in account's first visit of the day checks it in (the check-in
     * pop-up shows the check-in task's coins); the reply's "popdown" says so, empty on later visits.
     */
    Api.Reply tasks(JsonObject spec, Api.Ctx c) {
        String popdown = "";
        String uid = Store.str(c.user, "userid");
        if ("Y".equals(Store.str(c.user, "islogin")) && !has("checkins", uid, "date", today(), null, null)) {
            record("checkins", uid).addProperty("date", today());
            JsonObject task = api.store.first("tasks", "type", "checkin");
            popdown = "{\"type\":\"smb\",\"content\":\"" + Store.str(task, "coin") + "\"}";
        }
        settle(c.user);
        JsonObject data = api.eval(spec.get("data"), c).getAsJsonObject();
        data.addProperty("popdown", popdown);
        return Api.Reply.ok(Api.s(spec, "msg", "成功"), data);
    }

    /**
     * Yizhu/importEvaDataBy7y: the evaluations that the hospital's system holds for the account's phone (collection
     * "hospitalevals") become the account's own, once, and the account counts as evaluated; with none new, a 201.
     */
    Api.Reply importEvaluations(JsonObject spec, Api.Ctx c) {
        String uid = Store.str(c.user, "userid");
        String mobile = Store.str(c.user, "mobile");
        int imported = 0;
        for (JsonObject h : api.store.coll("hospitalevals")) {
            if (!mobile.isEmpty() && mobile.equals(Store.str(h, "mobile"))
                    && !has("evaluations", uid, "source", Store.str(h, "id"), null, null)) {
                JsonObject e = record("evaluations", uid);
                for (String f : new String[] {"scale", "title", "score", "severity", "evatime", "createtime"}) {
                    e.addProperty(f, Store.str(h, f));
                }
                e.addProperty("source", Store.str(h, "id"));
                imported++;
            }
        }
        if (imported == 0) {
            return Api.Reply.fail("暂无可导入的评估数据");
        }
        c.user.addProperty("evaluate", "Y");
        c.user.addProperty("isevaluate", "Y");
        return Api.Reply.ok(Api.s(spec, "msg", "成功"), null);
    }

    /**
     * The CBT-I quiz's result: each answer ({question_id, user_answer}, as CbtiQuestionActivity sends them) is
     * compared with the question's right key (collection "cbtiquestions"); the percent is of the questions answered.
     */
    JsonObject quiz(String answers) {
        int right = 0;
        int total = 0;
        List<String> keys = new ArrayList<>();
        JsonArray list;
        try {
            list = JsonParser.parseString(answers).getAsJsonArray();
        } catch (RuntimeException bad) {
            list = new JsonArray();
        }
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = api.store.first("cbtiquestions", "question_id", Store.str(a, "question_id"));
            if (q != null) {
                total++;
                if (Store.str(q, "right_key").equals(Store.str(a, "user_answer"))) {
                    right++;
                }
                keys.add(Store.str(q, "right_key"));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("percent", (total == 0 ? 0 : right * 100 / total) + "%");
        r.addProperty("tips", right == total && total > 0 ? "全部答对，继续加油" : "再看看课程，继续加油");
        r.addProperty("comments", "正确答案：" + String.join("、", keys));
        return r;
    }

    /**
     * A figure of a diary day (a "diaries" record: t1 bed time, t2 minutes to fall asleep, t3 wakings, t4 rising
     * time, t5 quality, t6 daytime nap): "inbed" and "sleep" hours, "fall" and "nap" minutes, "wakes", "efficiency"
     * (percent of the time in bed asleep), "quality" (0 good, 1 fair, 2 poor).
     */
    static String figure(JsonObject d, String name) {
        int inBed = (minutes(Store.str(d, "t4")) - minutes(Store.str(d, "t1")) + 1440) % 1440;
        int fall = Math.min(inBed, number(Store.str(d, "t2")));
        switch (name) {
            case "inbed":
                return hours(inBed);
            case "sleep":
                return hours(inBed - fall);
            case "fall":
                return String.valueOf(fall);
            case "nap":
                return String.valueOf(number(Store.str(d, "t6")));
            case "wakes":
                return String.valueOf(number(Store.str(d, "t3")));
            case "efficiency":
                return String.valueOf(inBed == 0 ? 0 : Math.round((inBed - fall) * 100.0 / inBed));
            case "quality": {
                String q = Store.str(d, "t5");
                return q.startsWith("很好") || q.startsWith("较好") ? "0"
                        : q.startsWith("较差") || q.startsWith("很差") ? "2" : "1";
            }
            default:
                return "";
        }
    }

    private static String hours(int minutes) {
        return String.format(Locale.ROOT, "%.1f", minutes / 60.0);
    }

    /** "23|10" (as the diary keeps a time) or "23:10" as minutes after midnight (0 when it is no time). */
    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split("[:|]");
        return p.length < 2 ? 0 : (int) (Store.num(p[0]) * 60 + Store.num(p[1]));
    }

    /** The leading whole number of an answer ("30", "30分钟"), 0 when there is none. */
    private static int number(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*(\\d+)").matcher(s);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private boolean has(String coll, String uid, String field, String value, String field2, String value2) {
        String owner = api.owner(coll);
        for (JsonObject r : api.store.coll(coll)) {
            if (uid.equals(Store.str(r, owner)) && value.equals(Store.str(r, field))
                    && (field2 == null || value2.equals(Store.str(r, field2)))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject record(String coll, String uid) {
        JsonObject r = new JsonObject();
        r.addProperty(api.store.idField(coll), api.store.nextId(coll));
        r.addProperty(api.owner(coll), uid);
        api.store.coll(coll).add(r);
        return r;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Api.now()));
    }
}
