// Stand-in backend (see Standin.java): what it answers. Generic operations driven by the routes of the data
// files, plus the few endpoints whose logic matters (device session, SMS login, tokens, orders and payment).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Routes: {@code "Controller/action": {"op": ..., "auth": "none|user|session|login", ...}} (see stubs/standin/README.md).
 * Answers are the app's envelope {@code {code, msg, errormsg, data}}; session faults answer the codes the app handles:
 * 410 unknown or missing token, 420 token replaced by a later login, 430 account cancelled, 440 login needed.
 */
final class Api {
    final Store store;
    final Payments payments;
    final Advice advice = new Advice(this);
    private final Map<String, JsonObject> pendingSms = new HashMap<>();
    private final Map<String, JsonObject> pendingHuawei = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Api(Store store) {
        this.store = store;
        this.payments = new Payments(this);
    }

    // ---------------------------------------------------------------- replies

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final String msg;

        private Reply(int status, String contentType, byte[] body, String msg) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.msg = msg;
        }

        static Reply json(int code, String msg, JsonElement data) {
            return envelope(code, msg, data, false);
        }

        /** An upload's answer: the envelope plus "success", which the app's upload helper reads. */
        static Reply upload(String msg, JsonElement data) {
            return envelope(200, msg, data, true);
        }

        private static Reply envelope(int code, String msg, JsonElement data, boolean success) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            // DecryptConverterFactory reads it on every reply and takes a non-empty one for a fault
            o.addProperty("errormsg", code == 200 ? "" : msg);
            if (success) {
                o.addProperty("success", true);
            }
            o.add("data", data == null || data.isJsonNull() ? new JsonPrimitive("") : data);
            return new Reply(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8),
                    msg);
        }

        static Reply ok(String msg, JsonElement data) {
            return json(200, msg, data);
        }

        static Reply fail(String msg) {
            return json(201, msg, null);
        }

        static Reply bytes(int status, String type, byte[] body) {
            return new Reply(status, type, body, "");
        }

        static Reply html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3>" + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), title);
        }

        String logLine() {
            return status + " " + contentType + " " + body.length + "B " + msg;
        }
    }

    /** Evaluation context of templates: the request, its account, the record at hand, a list's items. */
    static final class Ctx {
        final Req req;
        final JsonObject user;
        JsonObject rec;
        JsonArray items;
        int total;

        Ctx(Req req, JsonObject user) {
            this.req = req;
            this.user = user;
        }

        Ctx with(JsonObject record) {
            Ctx c = new Ctx(req, user);
            c.rec = record;
            c.items = items;
            c.total = total;
            return c;
        }
    }

    // ---------------------------------------------------------------- entry

    Reply serve(Req req) {
        synchronized (store) {
            if (!req.patientApi) {
                return other(req);
            }
            String key = req.key();
            if (key.startsWith("play/init")) {
                return media(req);
            }
            JsonObject spec = store.routes.get(key);
            if (spec == null) {
                return Reply.json(404, "接口不存在: " + req.path, null);
            }
            String auth = s(spec, "auth", "session");
            JsonObject user = account(req.param("userid"));
            if (!"none".equals(auth)) {
                Reply denied = check(auth, req, user);
                if (denied != null) {
                    return s(spec, "op", "").matches("html|pay.web")
                            ? Reply.html("请重新登录", "<p>" + denied.msg + "</p>") : denied;
                }
            }
            Ctx c = new Ctx(req, user);
            JsonObject required = spec.has("require") ? spec.getAsJsonObject("require") : null;
            if (required != null) {
                for (Map.Entry<String, JsonElement> en : required.entrySet()) {
                    if (req.param(en.getKey()).trim().isEmpty()) {
                        return Reply.fail(en.getValue().getAsString());
                    }
                }
            }
            if (spec.has("ensure")) {
                // Preconditions: each {"that": template, "eq"?: value, "gte"?: number, "match"?: regex, "msg": text,
                // "code"?: n} must hold (a value that is not empty, "0" or "N"; or equal to "eq"; or at least "gte";
                // or matching "match"), else the answer is code 201 (or "code") with the message.
                for (JsonElement e : asArray(spec.get("ensure"))) {
                    JsonObject en = e.getAsJsonObject();
                    String v = text(eval(en.get("that"), c));
                    boolean holds = en.has("eq") ? v.equals(text(eval(en.get("eq"), c)))
                            : en.has("gte") ? Store.num(v) >= Store.num(text(eval(en.get("gte"), c)))
                            : en.has("match") ? v.matches(en.get("match").getAsString())
                            : !v.isEmpty() && !"0".equals(v) && !"N".equals(v);
                    if (!holds) {
                        if ("html".equals(s(spec, "op", ""))) {
                            return Reply.html("提示", "<p>" + s(en, "msg", "操作失败") + "</p>");
                        }
                        return Reply.json(en.has("code") ? en.get("code").getAsInt() : 201, s(en, "msg", "操作失败"), null);
                    }
                }
            }
            Reply reply = op(s(spec, "op", "doc"), spec, c);
            advice.settle(user);
            return reply;
        }
    }

    /** Session check: null when the request may go on, else the fault the app's error handling knows. */
    private Reply check(String auth, Req req, JsonObject user) {
        if (user == null) {
            return Reply.json(410, "登录信息已失效，请重新登录", null);
        }
        if ("Y".equals(Store.str(user, "_deleted"))) {
            return Reply.json(430, "该账号已注销，请重新登录", null);
        }
        if ("user".equals(auth)) {
            return null;
        }
        String token = req.param("utoken");
        if (token.isEmpty() || !token.equals(Store.str(user, "utoken"))) {
            if (!token.isEmpty() && user.has("_oldtokens")) {
                for (JsonElement t : user.getAsJsonArray("_oldtokens")) {
                    if (token.equals(t.getAsString())) {
                        return Reply.json(420, "您的账号已在其他设备登录，请重新登录", null);
                    }
                }
            }
            return Reply.json(410, "登录信息已失效，请重新登录", null);
        }
        if ("login".equals(auth) && !"Y".equals(Store.str(user, "islogin"))) {
            return Reply.json(440, "请先登录", null);
        }
        return null;
    }

    JsonObject account(String userid) {
        return userid.isEmpty() ? null : store.first("users", "userid", userid);
    }

    // ---------------------------------------------------------------- operations

    private Reply op(String op, JsonObject spec, Ctx c) {
        String msg = s(spec, "msg", "成功");
        switch (op) {
            case "doc":
                runEffects(spec, c);
                return Reply.ok(msg, eval(spec.has("data") ? spec.get("data") : store.docs.get(s(spec, "doc", "")), c));
            case "list":
                return list(spec, c, msg);
            case "get": {
                JsonObject r = target(spec, c);
                if (r == null) {
                    return Reply.fail(s(spec, "missing", "内容不存在或已删除"));
                }
                Ctx rc = c.with(r);
                runEffects(spec, rc);
                return Reply.ok(msg, spec.has("reply") ? eval(spec.get("reply"), rc) : view(s(spec, "coll", ""), r, c));
            }
            case "add":
            case "save":
            case "edit":
                return write(op, spec, c, msg);
            case "delete": {
                JsonObject r = target(spec, c);
                if (r == null) {
                    return Reply.fail(s(spec, "missing", "内容不存在或已删除"));
                }
                if (spec.has("mine") && !owns(s(spec, "coll", ""), r, c)) {
                    return Reply.fail("无权删除");
                }
                store.coll(s(spec, "coll", "")).remove(r);
                runEffects(spec, c.with(r));
                return Reply.ok(s(spec, "msg", "删除成功"), eval(spec.get("reply"), c.with(r)));
            }
            case "like":
                return like(spec, c);
            case "toggle": {
                // A record of the account matching "where" is removed if there, else added (follow / unfollow).
                List<JsonObject> found = matching(spec, c);
                if (!found.isEmpty()) {
                    store.coll(s(spec, "coll", "")).removeAll(found);
                    return Reply.ok(s(spec, "unmsg", "已取消"), null);
                }
                JsonObject r = new JsonObject();
                String coll = s(spec, "coll", "");
                r.addProperty(store.idField(coll), store.nextId(coll));
                setFields(r, spec.getAsJsonObject("where"), c);
                store.coll(coll).add(r);
                return Reply.ok(msg, null);
            }
            case "ok":
                runEffects(spec, c);
                return Reply.ok(msg, eval(spec.get("reply"), c));
            case "html":
                return html(spec, c);
            case "upload":
                return upload(spec, c);
            case "session.device":
                return deviceSession(c);
            case "session.sms":
                return sendSms(c);
            case "session.login":
                return smsLogin(c);
            case "session.phone":
                return changePhone(c);
            case "session.logoff":
                c.user.addProperty("_deleted", "Y");
                return Reply.ok("账号已注销", null);
            case "session.realname":
                return realName(c);
            case "session.huawei":
                return huaweiLogin(c);
            case "session.mobile":
                return huaweiMobile(spec, c);
            case "pay.order":
                return payments.order(spec, c);
            case "pay.pay":
                return payments.pay(spec, c);
            case "pay.mall":
                return payments.mallPay(c);
            case "pay.web":
                return payments.webPay(spec, c);
            case "advice.tasks":
                return advice.tasks(spec, c);
            case "advice.import":
                return advice.importEvaluations(spec, c);
            default:
                return Reply.json(500, "stand-in: unknown op " + op, null);
        }
    }

    private Reply list(JsonObject spec, Ctx c, String msg) {
        String coll = s(spec, "coll", "");
        List<JsonObject> all = query(spec, c);
        c.total = all.size();
        List<JsonObject> page = page(spec, all, c);
        JsonArray items = new JsonArray();
        for (JsonObject r : page) {
            items.add(view(coll, r, c));
        }
        c.items = items;
        if (spec.has("wrap")) {
            return Reply.ok(msg, eval(spec.get("wrap"), c));
        }
        return Reply.ok(msg, items);
    }

    private Reply write(String op, JsonObject spec, Ctx c, String msg) {
        String coll = s(spec, "coll", "");
        JsonObject r = "add".equals(op) ? null : target(spec, c);
        if ("edit".equals(op) && r == null) {
            return Reply.fail(s(spec, "missing", "内容不存在或已删除"));
        }
        boolean fresh = r == null;
        if (fresh) {
            r = new JsonObject();
            if (spec.has("defaults")) {
                merge(r, eval(spec.get("defaults"), c.with(r)));
            }
            r.addProperty(store.idField(coll), store.nextId(coll));
            if (spec.has("mine") && c.user != null) {
                r.addProperty(owner(coll), Store.str(c.user, "userid"));
            }
        } else if (spec.has("mine") && !owns(coll, r, c)) {
            return Reply.fail("无权修改");
        }
        final JsonElement keepId = r.get(store.idField(coll));
        final JsonElement keepOwner = r.get(owner(coll)) != null && !Store.str(r, owner(coll)).isEmpty()
                ? r.get(owner(coll)) : (spec.has("mine") && c.user != null ? c.user.get("userid") : null);
        if (spec.has("json")) {
            for (JsonElement name : asArray(spec.get("json"))) {
                String v = c.req.param(name.getAsString()).trim();
                if (v.startsWith("{")) {
                    try {
                        merge(r, JsonParser.parseString(v));
                    } catch (RuntimeException bad) {
                        return Reply.fail("参数格式错误");
                    }
                } else if (v.startsWith("[")) {
                    try {
                        r.add(name.getAsString(), JsonParser.parseString(v));
                    } catch (RuntimeException bad) {
                        return Reply.fail("参数格式错误");
                    }
                }
            }
        }
        if (spec.has("params")) {
            for (JsonElement name : asArray(spec.get("params"))) {
                String n = name.getAsString();
                if (c.req.params.containsKey(n)) {
                    r.addProperty(n, c.req.param(n));
                }
            }
        }
        if (spec.has("fields")) {
            setFields(r, spec.getAsJsonObject("fields"), c.with(r));
        }
        // What the request sent can't change a record's id or owner.
        r.add(store.idField(coll), keepId);
        if (keepOwner != null) {
            r.add(owner(coll), keepOwner);
        }
        if (fresh) {
            store.coll(coll).add(r);
        }
        Ctx rc = c.with(r);
        runEffects(spec, rc);
        return Reply.ok(msg, spec.has("reply") ? eval(spec.get("reply"), rc) : null);
    }

    private void setFields(JsonObject r, JsonObject fields, Ctx c) {
        for (Map.Entry<String, JsonElement> en : fields.entrySet()) {
            String name = en.getKey().startsWith("$") ? text(eval(new JsonPrimitive(en.getKey()), c)) : en.getKey();
            if (!name.isEmpty()) {
                r.add(name, eval(en.getValue(), c));
            }
        }
    }

    /** Toggles the account's like on a record (meta "likecount" counts them; meta "like" shows the flag per account). */
    private Reply like(JsonObject spec, Ctx c) {
        String coll = s(spec, "coll", "");
        JsonObject r = target(spec, c);
        if (r == null) {
            return Reply.fail(s(spec, "missing", "内容不存在或已删除"));
        }
        JsonArray likes = r.has("_likes") ? r.getAsJsonArray("_likes") : new JsonArray();
        r.add("_likes", likes);
        JsonPrimitive me = new JsonPrimitive(Store.str(c.user, "userid"));
        boolean want = !likes.contains(me);
        if (want) {
            likes.add(me);
        } else {
            likes.remove(me);
        }
        String count = store.metaString(coll, "likecount");
        if (count != null) {
            r.addProperty(count, String.valueOf(Math.max(0, Store.num(Store.str(r, count)) + (want ? 1 : -1))));
        }
        Ctx rc = c.with(r);
        runEffects(spec, rc);
        return Reply.ok(want ? s(spec, "msg", "点赞成功") : s(spec, "unmsg", "已取消"),
                spec.has("reply") ? eval(spec.get("reply"), rc) : null);
    }

    private Reply html(JsonObject spec, Ctx c) {
        runEffects(spec, c);
        JsonElement d = eval(spec.has("data") ? spec.get("data") : store.docs.get(s(spec, "doc", "")), c);
        JsonObject page = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        StringBuilder body = new StringBuilder();
        JsonElement b = page.get("body");
        if (b != null && b.isJsonArray()) {
            for (JsonElement part : b.getAsJsonArray()) {
                for (JsonElement e : asArray(part)) {
                    body.append(text(e));
                }
            }
        } else {
            body.append(text(b));
        }
        // A "plain" page (an article shown where activities are) has no sign-up buttons.
        boolean form = !page.has("plain");
        if (form && spec.has("needlogin") && !"Y".equals(Store.str(c.user, "islogin"))) {
            // The app's pages ask for a login through alert("needlogin").
            body.append("<p><button onclick=\"alert('needlogin')\">登录后参与</button></p>");
        } else if (form && spec.has("buy") && !Store.str(page, "buytext").isEmpty()) {
            body.append("<p><button onclick=\"alert('buyactive')\">").append(Store.str(page, "buytext"))
                    .append("</button></p>");
        }
        return Reply.html(Store.str(page, "title"), body.toString());
    }

    /** Keeps uploaded files and answers their URLs (served again at /upload/&lt;id&gt;). */
    private Reply upload(JsonObject spec, Ctx c) {
        JsonArray urls = new JsonArray();
        for (Req.Upload u : c.req.uploads) {
            String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ext(u.filename);
            uploads.put(id, u.bytes);
            uploadTypes.put(id, u.contentType == null ? "image/png" : u.contentType);
            urls.add("https://service.example/upload/" + id);
        }
        if (urls.size() == 0) {
            return Reply.fail("请选择文件");
        }
        for (JsonElement url : urls) {
            // each file its own record ("$upload" is that file's URL)
            c.items = new JsonArray();
            c.items.add(url);
            runEffects(spec, c);
        }
        c.items = urls;
        return Reply.upload(s(spec, "msg", "上传成功"), spec.has("reply") ? eval(spec.get("reply"), c) : urls.get(0));
    }

    private static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot >= 0 && name.length() - dot <= 5 ? name.substring(dot) : ".png";
    }

    /**
     * Side effects after a write: "then": [{"inc"|"set"|"add"|"delete"|"upsert": {...}}]. Their templates read the
     * record just written as "$rec", not the record they change. A step with "if" runs only when that is not empty.
     */
    void runEffects(JsonObject spec, Ctx c) {
        if (!spec.has("then")) {
            return;
        }
        for (JsonElement e : spec.getAsJsonArray("then")) {
            JsonObject fx = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : fx.entrySet()) {
                JsonObject a = en.getValue().getAsJsonObject();
                if (a.has("if") && text(eval(a.get("if"), c)).isEmpty()) {
                    continue;
                }
                String coll = s(a, "coll", "");
                switch (en.getKey()) {
                    case "inc": {
                        for (JsonObject r : matching(a, c)) {
                            String f = s(a, "field", "");
                            long by = a.has("by") ? Store.num(text(eval(a.get("by"), c))) : 1;
                            r.addProperty(f, String.valueOf(Math.max(0, Store.num(Store.str(r, f)) + by)));
                        }
                        break;
                    }
                    case "set":
                        for (JsonObject r : matching(a, c)) {
                            setFields(r, a.getAsJsonObject("fields"), c);
                        }
                        break;
                    case "add": {
                        JsonObject r = new JsonObject();
                        r.addProperty(store.idField(coll), store.nextId(coll));
                        setFields(r, a.getAsJsonObject("fields"), c);
                        if (a.has("mine") && c.user != null) {
                            r.addProperty(owner(coll), Store.str(c.user, "userid"));
                        }
                        store.coll(coll).add(r);
                        break;
                    }
                    case "delete":
                        store.coll(coll).removeAll(matching(a, c));
                        break;
                    case "upsert": {
                        // Sets "fields" on the records matching "where"; with none, adds one made of both.
                        List<JsonObject> found = matching(a, c);
                        if (found.isEmpty()) {
                            JsonObject r = new JsonObject();
                            r.addProperty(store.idField(coll), store.nextId(coll));
                            JsonObject where = a.has("where") ? a.getAsJsonObject("where") : new JsonObject();
                            setFields(r, where, c);
                            store.coll(coll).add(r);
                            found.add(r);
                        }
                        for (JsonObject r : found) {
                            setFields(r, a.getAsJsonObject("fields"), c);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /** A where value against a record's field: "!v" not v, "^v" starting with v, "<=v" up to v, else equal; a list: any. */
    private static boolean matches(JsonElement want, String have) {
        if (want.isJsonArray()) {
            for (JsonElement e : want.getAsJsonArray()) {
                if (matches(text(e), have)) {
                    return true;
                }
            }
            return false;
        }
        return matches(text(want), have);
    }

    private static boolean matches(String want, String have) {
        return want.startsWith("!") ? !want.substring(1).equals(have)
                : want.startsWith("^") ? have.startsWith(want.substring(1))
                : want.startsWith("<=") ? have.compareTo(want.substring(2)) <= 0
                : want.equals(have);
    }

    /** Records of a "then" step: "where" (evaluated in the context; all fields match as a query's do). */
    private List<JsonObject> matching(JsonObject a, Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject where = a.has("where") ? a.getAsJsonObject("where") : new JsonObject();
        Map<String, JsonElement> w = new HashMap<>();
        for (Map.Entry<String, JsonElement> en : where.entrySet()) {
            w.put(en.getKey(), eval(en.getValue(), c));
        }
        for (JsonObject r : store.coll(s(a, "coll", ""))) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> en : w.entrySet()) {
                ok &= matches(en.getValue(), Store.str(r, en.getKey()));
            }
            if (ok && (!a.has("mine") || owns(s(a, "coll", ""), r, c))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The record an operation is about: "id" names the request field (default "id"), "key" the record field. */
    private JsonObject target(JsonObject spec, Ctx c) {
        String coll = s(spec, "coll", "");
        if ("users".equals(coll) && !spec.has("id")) {
            return c.user;
        }
        if (spec.has("where")) {
            List<JsonObject> found = matching(spec, c);
            return found.isEmpty() ? null : found.get(0);
        }
        String id = c.req.param(s(spec, "id", "id"));
        String key = s(spec, "key", store.idField(coll));
        if (id.isEmpty()) {
            return null;
        }
        for (JsonObject r : store.coll(coll)) {
            if (id.equals(Store.str(r, key)) && (!spec.has("mine") || owns(coll, r, c))) {
                return r;
            }
        }
        return null;
    }

    String owner(String coll) {
        String o = store.metaString(coll, "owner");
        return o == null ? "userid" : o;
    }

    /** A record is the account's own when its owner field is the account, or empty (seeded for everyone). */
    boolean owns(String coll, JsonObject r, Ctx c) {
        String o = Store.str(r, owner(coll));
        return o.isEmpty() || (c.user != null && o.equals(Store.str(c.user, "userid")));
    }

    /**
     * Records of a list: "coll", "where" {field: template; "?template" is left out when empty; "!value" means
     * not equal; "^value" starts with; a list: one of it}, "mine" (true: own and shared records; "strict": own
     * only), "search" {"param", "fields"}, "sort" ("-field" for descending), "limit".
     */
    List<JsonObject> query(JsonObject spec, Ctx c) {
        String coll = s(spec, "coll", "");
        List<JsonObject> out = new ArrayList<>();
        Map<String, JsonElement> where = new HashMap<>();
        if (spec.has("where")) {
            for (Map.Entry<String, JsonElement> en : spec.getAsJsonObject("where").entrySet()) {
                String k = en.getKey().startsWith("$") ? text(eval(new JsonPrimitive(en.getKey()), c)) : en.getKey();
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("?")) {
                    // "?template": an optional filter, left out when its value is empty
                    String opt = text(eval(new JsonPrimitive(v.getAsString().substring(1)), c));
                    if (!opt.isEmpty()) {
                        where.put(k, new JsonPrimitive(opt));
                    }
                } else {
                    where.put(k, eval(v, c));
                }
            }
        }
        String keyword = "";
        List<String> searchFields = new ArrayList<>();
        if (spec.has("search")) {
            JsonObject se = spec.getAsJsonObject("search");
            keyword = c.req.param(s(se, "param", "content")).trim().toLowerCase(Locale.ROOT);
            for (JsonElement f : asArray(se.get("fields"))) {
                searchFields.add(f.getAsString());
            }
        }
        boolean mine = spec.has("mine");
        boolean strictMine = mine && "strict".equals(s(spec, "mine", ""));
        for (JsonObject r : store.coll(coll)) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> en : where.entrySet()) {
                ok &= matches(en.getValue(), Store.str(r, en.getKey()));
            }
            if (ok && mine) {
                String o = Store.str(r, owner(coll));
                ok = strictMine ? c.user != null && o.equals(Store.str(c.user, "userid")) : owns(coll, r, c);
            }
            if (ok && !keyword.isEmpty()) {
                boolean hit = false;
                for (String f : searchFields) {
                    hit |= Store.str(r, f).toLowerCase(Locale.ROOT).contains(keyword);
                }
                ok = hit;
            }
            if (ok) {
                out.add(r);
            }
        }
        if (spec.has("sort")) {
            final String sort = s(spec, "sort", "");
            final boolean desc = sort.startsWith("-");
            final String f = desc ? sort.substring(1) : sort;
            Collections.sort(out, (a, b) -> {
                String x = Store.str(a, f);
                String y = Store.str(b, f);
                int cmp = x.matches("-?\\d+") && y.matches("-?\\d+") ? Long.compare(Store.num(x), Store.num(y))
                        : x.compareTo(y);
                return desc ? -cmp : cmp;
            });
        }
        if (spec.has("limit")) {
            int n = spec.get("limit").getAsInt();
            if (out.size() > n) {
                out = new ArrayList<>(out.subList(0, n));
            }
        }
        return out;
    }

    /**
     * Paging: "page" {"param": "page", "size": 10, "base": 1} by page number, or "cursor" {"param": "maxid",
     * "size": 10, "field": id} after the record whose field is the request's value (empty or 0: from the start).
     */
    private List<JsonObject> page(JsonObject spec, List<JsonObject> all, Ctx c) {
        if (spec.has("page")) {
            JsonObject p = spec.getAsJsonObject("page");
            int size = p.has("size") ? p.get("size").getAsInt() : 10;
            int base = p.has("base") ? p.get("base").getAsInt() : 1;
            String v = c.req.param(s(p, "param", "page"));
            int n = v.isEmpty() ? base : (int) Store.num(v);
            int from = Math.max(0, (n - base) * size);
            return from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, Math.min(all.size(), from + size));
        }
        if (spec.has("cursor")) {
            JsonObject p = spec.getAsJsonObject("cursor");
            int size = p.has("size") ? p.get("size").getAsInt() : 10;
            String field = s(p, "field", store.idField(s(spec, "coll", "")));
            String v = c.req.param(s(p, "param", "maxid"));
            int from = 0;
            if (!v.isEmpty() && !"0".equals(v)) {
                from = all.size();
                for (int i = 0; i < all.size(); i++) {
                    if (v.equals(Store.str(all.get(i), field))) {
                        from = i + 1;
                        break;
                    }
                }
            }
            return from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, Math.min(all.size(), from + size));
        }
        return all;
    }

    /**
     * A record as the app sees it: fields starting with '_' dropped, the account's like flag (meta "like"
     * {flag, yes, no}), its own-record flag (meta "mineflag" {flag, yes, no}) and meta "view" (a template over the
     * record) added.
     */
    JsonObject view(String coll, JsonObject r, Ctx c) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : r.entrySet()) {
            if (!en.getKey().startsWith("_")) {
                o.add(en.getKey(), en.getValue());
            }
        }
        JsonObject m = store.meta.get(coll);
        if (m == null) {
            return o;
        }
        if (m.has("like")) {
            JsonObject l = m.getAsJsonObject("like");
            boolean liked = r.has("_likes") && c.user != null
                    && r.getAsJsonArray("_likes").contains(new JsonPrimitive(Store.str(c.user, "userid")));
            o.addProperty(s(l, "flag", "isgood"), liked ? s(l, "yes", "1") : s(l, "no", "0"));
        }
        if (m.has("mineflag")) {
            JsonObject l = m.getAsJsonObject("mineflag");
            boolean mine = c.user != null && Store.str(r, owner(coll)).equals(Store.str(c.user, "userid"));
            o.addProperty(s(l, "flag", "isme"), mine ? s(l, "yes", "Y") : s(l, "no", "N"));
        }
        if (m.has("view")) {
            merge(o, eval(m.get("view"), c.with(r)));
        }
        return o;
    }

    // ---------------------------------------------------------------- templates

    /**
     * Evaluates a template (the forms are listed in stubs/standin/README.md): a string "$name.field" is a value,
     * "{$...}" inside a longer string is replaced by its value, an object with a "$" key ("$list", "$one", "$count",
     * "$if", ...) is computed, any other object or array is evaluated member by member.
     */
    JsonElement eval(JsonElement t, Ctx c) {
        if (t == null || t.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (t.isJsonPrimitive()) {
            if (!t.getAsJsonPrimitive().isString()) {
                return t;
            }
            String s = t.getAsString();
            if (s.startsWith("$$")) {
                return new JsonPrimitive(s.substring(1));
            }
            if (s.startsWith("$")) {
                return value(s, c);
            }
            if (s.contains("{$")) {
                StringBuilder b = new StringBuilder();
                int i = 0;
                while (true) {
                    int a = s.indexOf("{$", i);
                    int z = a < 0 ? -1 : s.indexOf('}', a);
                    if (a < 0 || z < 0) {
                        b.append(s.substring(i));
                        break;
                    }
                    b.append(s, i, a).append(text(value(s.substring(a + 1, z), c)));
                    i = z + 1;
                }
                return new JsonPrimitive(b.toString());
            }
            return t;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                a.add(eval(e, c));
            }
            return a;
        }
        JsonObject o = t.getAsJsonObject();
        if (o.has("$list")) {
            JsonObject q = listSpec(o, "$list", c);
            Ctx lc = c.with(c.rec);
            List<JsonObject> all = query(q, lc);
            JsonArray a = new JsonArray();
            for (JsonObject r : page(q, all, lc)) {
                a.add(q.has("map") ? eval(q.get("map"), c.with(r)) : view(s(q, "coll", ""), r, lc));
            }
            return a;
        }
        if (o.has("$one")) {
            JsonObject q = listSpec(o, "$one", c);
            List<JsonObject> all = query(q, c);
            if (all.isEmpty()) {
                return o.has("else") ? eval(o.get("else"), c) : new JsonObject();
            }
            return q.has("map") ? eval(q.get("map"), c.with(all.get(0))) : view(s(q, "coll", ""), all.get(0), c);
        }
        if (o.has("$count")) {
            return new JsonPrimitive(String.valueOf(query(listSpec(o, "$count", c), c).size()));
        }
        if (o.has("$sum")) {
            // amounts of "field" ("-field": negated), decimals kept
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            String f = s(o, "field", "");
            for (JsonObject r : query(listSpec(o, "$sum", c), c)) {
                sum = sum.add(Payments.money(Store.str(r, f.replaceFirst("^-", ""))));
            }
            return new JsonPrimitive(Payments.plain(f.startsWith("-") ? sum.negate() : sum));
        }
        if (o.has("$add")) {
            // {"$add": [a, b, ...], "minus"?: [c, ...]}: a + b + ... - c - ... as numbers (an empty value counts as
            // "or": its default).
            long sum = 0;
            for (JsonElement e : o.getAsJsonArray("$add")) {
                String v = text(eval(e, c));
                sum += Store.num(v.isEmpty() && o.has("or") ? text(o.get("or")) : v);
            }
            for (JsonElement e : asArray(o.get("minus"))) {
                sum -= Store.num(text(eval(e, c)));
            }
            return new JsonPrimitive(String.valueOf(sum));
        }
        if (o.has("$flat")) {
            // The values of a list, lists among them spliced in; nulls (an "$if" without "else") left out.
            JsonArray a = new JsonArray();
            for (JsonElement e : asArray(eval(o.get("$flat"), c))) {
                for (JsonElement x : asArray(e)) {
                    if (!x.isJsonNull()) {
                        a.add(x);
                    }
                }
            }
            return a;
        }
        if (o.has("$each")) {
            // {"$each": list, "set": {field: template, ...}}: each object of the list with those fields, valued once here.
            JsonObject set = eval(o.get("set"), c).getAsJsonObject();
            JsonArray a = new JsonArray();
            for (JsonElement e : asArray(eval(o.get("$each"), c))) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                for (Map.Entry<String, JsonElement> en : set.entrySet()) {
                    x.add(en.getKey(), en.getValue());
                }
                a.add(x);
            }
            return a;
        }
        if (o.has("$split")) {
            // {"$split": text, "by": "|", "at": n}: the n-th part of the text ("" when there is none); without
            // "at", the parts joined ("1/2|片": "1/2片"), with "with" between them ("22时45" by 时 with |: "22|45").
            String by = o.has("by") ? text(eval(o.get("by"), c)) : "|";
            String[] parts = text(eval(o.get("$split"), c)).split(java.util.regex.Pattern.quote(by), -1);
            int at = o.has("at") ? o.get("at").getAsInt() : -1;
            String with = o.has("with") ? text(eval(o.get("with"), c)) : "";
            return new JsonPrimitive(at < 0 ? String.join(with, parts) : at < parts.length ? parts[at] : "");
        }
        if (o.has("$join")) {
            // {"$join": list, "by": "、"}: the texts of a list (or of a JSON array sent as text) joined.
            JsonElement v = eval(o.get("$join"), c);
            if (v.isJsonPrimitive() && text(v).trim().startsWith("[")) {
                try {
                    v = JsonParser.parseString(text(v));
                } catch (RuntimeException notJson) {
                    // kept as text
                }
            }
            List<String> parts = new ArrayList<>();
            for (JsonElement e : asArray(v)) {
                parts.add(text(e));
            }
            return new JsonPrimitive(String.join(o.has("by") ? text(eval(o.get("by"), c)) : "、", parts));
        }
        if (o.has("$percent")) {
            // {"$percent": [part, whole]}: part as a whole number percent of whole (0 when whole is 0).
            JsonArray pw = o.getAsJsonArray("$percent");
            long whole = Store.num(text(eval(pw.get(1), c)));
            long part = Store.num(text(eval(pw.get(0), c)));
            return new JsonPrimitive(String.valueOf(whole == 0 ? 0 : Math.round(part * 100.0 / whole)));
        }
        if (o.has("$sumnums")) {
            // The sum of the numbers in a text, e.g. the scores in a questionnaire's answers.
            long sum = 0;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+").matcher(text(eval(o.get("$sumnums"), c)));
            while (m.find()) {
                sum += Store.num(m.group());
            }
            return new JsonPrimitive(String.valueOf(sum));
        }
        if (o.has("$grade")) {
            // {"$grade": value, "steps": [[upper, label], ...]}: the label of the first step whose upper bound holds it.
            long v = Store.num(text(eval(o.get("$grade"), c)));
            JsonElement last = JsonNull.INSTANCE;
            for (JsonElement st : o.getAsJsonArray("steps")) {
                last = st.getAsJsonArray().get(1);
                if (v <= st.getAsJsonArray().get(0).getAsLong()) {
                    return eval(last, c);
                }
            }
            return eval(last, c);
        }
        if (o.has("$quiz")) {
            return advice.quiz(text(eval(o.get("$quiz"), c)));
        }
        if (o.has("$doc")) {
            return eval(store.docs.get(o.get("$doc").getAsString()), c);
        }
        if (o.has("$view")) {
            // {"$view": coll, "set": {field: template, ...}}: the record's view, with those fields valued here
            if (c.rec == null) {
                return new JsonObject();
            }
            JsonObject v = view(o.get("$view").getAsString(), c.rec, c);
            if (o.has("set")) {
                for (Map.Entry<String, JsonElement> en : eval(o.get("set"), c).getAsJsonObject().entrySet()) {
                    v.add(en.getKey(), en.getValue());
                }
            }
            return v;
        }
        if (o.has("$if")) {
            String v = text(eval(o.get("$if"), c));
            boolean yes;
            if (o.has("eq")) {
                yes = v.equals(text(eval(o.get("eq"), c)));
            } else if (o.has("gte")) {
                yes = Store.num(v) >= Store.num(text(eval(o.get("gte"), c)));
            } else {
                yes = !v.isEmpty() && !"0".equals(v) && !"N".equals(v);
            }
            return eval(yes ? o.get("then") : o.get("else"), c);
        }
        if (o.has("$later")) {
            // {"$later": [date, ...], "days": n}: n days after the latest of the yyyy-MM-dd dates (empty ones left out).
            String last = "";
            for (JsonElement e : o.getAsJsonArray("$later")) {
                String d = text(eval(e, c));
                last = d.compareTo(last) > 0 ? d : last;
            }
            return new JsonPrimitive(java.time.LocalDate.parse(last).plusDays(o.get("days").getAsLong()).toString());
        }
        if (o.has("$clock")) {
            // {"$clock": "HH:mm", "minus": n}: that time of day n minutes earlier ("" when it is no time).
            try {
                return new JsonPrimitive(java.time.LocalTime.parse(text(eval(o.get("$clock"), c)))
                        .minusMinutes(Store.num(text(eval(o.get("minus"), c)))).toString());
            } catch (RuntimeException e) {
                return new JsonPrimitive("");
            }
        }
        if (o.has("$since")) {
            // Seconds from a "yyyy-MM-dd HH:mm:ss" time to now ("" when there is no time).
            String when = text(eval(o.get("$since"), c));
            try {
                long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(when).getTime();
                return new JsonPrimitive(String.valueOf(Math.max(0, (Api.now() - then) / 1000)));
            } catch (java.text.ParseException | RuntimeException e) {
                return new JsonPrimitive("");
            }
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            out.add(en.getKey(), eval(en.getValue(), c));
        }
        return out;
    }

    /** A list template as a query spec; its collection name may itself be a template ("$rec.check"). */
    private JsonObject listSpec(JsonObject o, String key, Ctx c) {
        JsonObject q = o.deepCopy();
        JsonElement coll = q.remove(key);
        q.add("coll", coll.isJsonPrimitive() && coll.getAsString().startsWith("$") ? eval(coll, c) : coll);
        return q;
    }

    private JsonElement value(String s, Ctx c) {
        String name = s.substring(1);
        int dot = name.indexOf('.');
        String head = dot < 0 ? name : name.substring(0, dot);
        String rest = dot < 0 ? "" : name.substring(dot + 1);
        switch (head) {
            case "param":
                return new JsonPrimitive(c.req == null ? "" : c.req.param(rest));
            case "user":
                return field(c.user, rest);
            case "json": {
                // "$json.<param>.<field>": a field of a request parameter that carries a JSON object
                int d = rest.indexOf('.');
                String p = d < 0 ? rest : rest.substring(0, d);
                try {
                    JsonElement j = JsonParser.parseString(c.req == null ? "" : c.req.param(p));
                    return d < 0 ? j : field(j.isJsonObject() ? j.getAsJsonObject() : null, rest.substring(d + 1));
                } catch (RuntimeException notJson) {
                    return new JsonPrimitive("");
                }
            }
            case "rec":
                return rest.isEmpty() ? (c.rec == null ? new JsonObject() : c.rec) : field(c.rec, rest);
            case "items":
                return c.items == null ? new JsonArray() : c.items;
            case "last":
                return c.items == null || c.items.size() == 0 ? new JsonPrimitive("")
                        : field(c.items.get(c.items.size() - 1).getAsJsonObject(), rest);
            case "upload":
                return c.items == null || c.items.size() == 0 ? new JsonPrimitive("") : c.items.get(0);
            case "total":
                return new JsonPrimitive(String.valueOf(c.total));
            case "now":
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(now())));
            case "time":
                return new JsonPrimitive(String.valueOf(Api.now() / 1000));
            case "token":
                return new JsonPrimitive(token());
            case "month":
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(now())));
            case "fig":
                return new JsonPrimitive(c.rec == null ? "" : Advice.figure(c.rec, rest));
            default:
                if (head.startsWith("today")) {
                    long days = head.length() > 5 ? Store.num(head.substring(5)) : 0;
                    return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                            .format(new Date(Api.now() + days * 86400000L)));
                }
                return new JsonPrimitive(s);
        }
    }

    /** A field of a record; "a.b" reads field b of the object in field a. */
    private static JsonElement field(JsonObject o, String f) {
        JsonElement e = o;
        for (String part : f.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        return e == null || e.isJsonNull() ? new JsonPrimitive("") : e;
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static void merge(JsonObject into, JsonElement from) {
        if (from != null && from.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : from.getAsJsonObject().entrySet()) {
                into.add(en.getKey(), en.getValue());
            }
        }
    }

    private static JsonArray asArray(JsonElement e) {
        if (e == null) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static String s(JsonObject o, String key, String dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Wall-clock time in ms. Read through java.util.Date, a JDK class Robolectric does not instrument: inside a
     * Robolectric JVM a direct System.currentTimeMillis() in this (instrumented) class would read its fake clock.
     */
    static long now() {
        return new Date().getTime();
    }

    /** A random token; it starts with a letter so that no JSON reader takes it for a number. */
    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder("t");
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- sessions and SMS login

    /** Loading/index: the device's anonymous account (made on first sight), with a fresh token. */
    private Reply deviceSession(Ctx c) {
        String device = c.req.param("deviceid");
        if (device.isEmpty()) {
            return Reply.fail("缺少设备标识");
        }
        JsonObject u = null;
        for (JsonObject r : store.coll("users")) {
            if (device.equals(Store.str(r, "_device")) && "N".equals(Store.str(r, "islogin"))
                    && !"Y".equals(Store.str(r, "_deleted"))) {
                u = r;
            }
        }
        if (u == null) {
            u = newAccount("N");
            u.addProperty("_device", device);
        }
        for (String f : new String[] {"appversion", "systemversion", "devicemodel", "systemtype"}) {
            u.addProperty("_" + f, c.req.param(f));
        }
        issueToken(u);
        return Reply.ok("成功", session(u, new String[] {"userid", "utoken", "rongkey", "rongtoken", "islogin"}));
    }

    private JsonObject newAccount(String islogin) {
        JsonObject u = new JsonObject();
        JsonElement d = store.docs.get("newUser");
        String id = store.nextId("users");
        u.addProperty("userid", id);
        Ctx c = new Ctx(null, u);
        if (d != null) {
            merge(u, eval(d, c));
        }
        u.addProperty("userid", id);
        u.addProperty("islogin", islogin);
        u.addProperty("rongkey", "u" + id);
        if (!u.has("othername") || Store.str(u, "othername").isEmpty()) {
            u.addProperty("othername", ("Y".equals(islogin) ? "用户" : "游客") + id);
        }
        store.coll("users").add(u);
        return u;
    }

    private void issueToken(JsonObject u) {
        String old = Store.str(u, "utoken");
        if (!old.isEmpty()) {
            JsonArray olds = u.has("_oldtokens") ? u.getAsJsonArray("_oldtokens") : new JsonArray();
            olds.add(old);
            u.add("_oldtokens", olds);
        }
        u.addProperty("utoken", token());
        u.addProperty("rongtoken", "rt-" + token());
    }

    private static JsonObject session(JsonObject u, String[] names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            o.addProperty(n, Store.str(u, n));
        }
        return o;
    }

    /** Login/sms: a new 6-digit code for the phone (username, as the app encodes it), kept for this device. */
    private Reply sendSms(Ctx c) {
        String phone = plain(c.req.param("username"));
        if (phone.isEmpty()) {
            phone = plain(c.req.param("mobile"));
        }
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号不合法");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        JsonObject p = new JsonObject();
        p.addProperty("phone", phone);
        p.addProperty("code", code);
        p.addProperty("time", Api.now());
        String device = c.req.param("deviceid");
        pendingSms.put(device.isEmpty() ? phone : device, p);
        pendingSms.put("phone:" + phone, p);
        outbox.put(phone, code);
        return Reply.ok("验证码已发送", null);
    }

    String smsOutbox(String phone) {
        synchronized (store) {
            return outbox.get(phone);
        }
    }

    /** The phone of a pending code that matches, or null. A code is good for 10 minutes and once. */
    private String takeCode(String key, String code) {
        JsonObject p = pendingSms.get(key);
        if (p == null || Api.now() - p.get("time").getAsLong() > 600000L
                || !p.get("code").getAsString().equals(code)) {
            return null;
        }
        pendingSms.values().removeIf(v -> v == p);
        return p.get("phone").getAsString();
    }

    /** Login/login: the code sent to this device logs in the phone's account (made on first login). */
    private Reply smsLogin(Ctx c) {
        String code = plain(c.req.param("smscode"));
        if (!code.matches("\\d{6}")) {
            return Reply.fail("验证码格式不正确");
        }
        String phone = takeCode(c.req.param("deviceid"), code);
        if (phone == null && !c.req.param("mobile").isEmpty()) {
            phone = takeCode("phone:" + plain(c.req.param("mobile")), code);
        }
        if (phone == null) {
            return Reply.fail("验证码错误或已过期");
        }
        return loginReply(loginPhone(phone, c), c, "登录成功");
    }

    private JsonObject loginPhone(String phone, Ctx c) {
        JsonObject u = null;
        for (JsonObject r : store.coll("users")) {
            if (phone.equals(Store.str(r, "mobile")) && !"Y".equals(Store.str(r, "_deleted"))) {
                u = r;
            }
        }
        if (u == null) {
            u = newAccount("Y");
            u.addProperty("mobile", phone);
            u.addProperty("othername", "用户" + phone.substring(phone.length() - 4));
        }
        u.addProperty("_device", c.req.param("deviceid"));
        issueToken(u);
        return u;
    }

    private Reply loginReply(JsonObject u, Ctx c, String msg) {
        JsonObject o = session(u, new String[] {"userid", "utoken", "mobile", "othername", "headpic", "rongkey",
                "rongtoken", "islogin", "isdoctor", "isevaluate", "ids", "evaluateversion"});
        o.addProperty("loginfrom", c.req.param("loginfrom"));
        return Reply.ok(msg, o);
    }

    /** Personal/savePhone: the code sent to this device moves the account to that phone; a new token. */
    private Reply changePhone(Ctx c) {
        String code = plain(c.req.param("smscode"));
        String phone = takeCode(c.req.param("deviceid"), code);
        if (phone == null) {
            return Reply.fail("验证码错误或已过期");
        }
        JsonObject other = store.first("users", "mobile", phone);
        if (other != null && other != c.user && !"Y".equals(Store.str(other, "_deleted"))) {
            return Reply.fail("该手机号已绑定其他账号");
        }
        c.user.addProperty("mobile", phone);
        issueToken(c.user);
        // The answer is the new token itself, which the app stores as its utoken.
        return Reply.ok("手机号已修改", new JsonPrimitive(Store.str(c.user, "utoken")));
    }

    /** Personal/realNameAuth: a valid 18-character ID number verifies the account and gives its sex and birthday. */
    private Reply realName(Ctx c) {
        String name = c.req.param("name").trim();
        String id = c.req.param("idCard").trim().toUpperCase(Locale.ROOT);
        if (name.isEmpty()) {
            return Reply.fail("请输入真实姓名");
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return Reply.fail("身份证号格式不正确");
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return Reply.fail("身份证号校验失败");
        }
        c.user.addProperty("realname", name);
        c.user.addProperty("idcard", id);
        c.user.addProperty("prove", true);
        c.user.addProperty("sex", (id.charAt(16) - '0') % 2 == 1 ? "1" : "2");
        c.user.addProperty("birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        JsonObject o = session(c.user, new String[] {"realname", "idcard", "sex", "birthday"});
        o.addProperty("prove", true);
        return Reply.ok("认证成功", o);
    }

    /**
     * HealthKit/healthKitCode: the Huawei ID's authorization code. The Huawei account behind a code is a record of
     * "hwaccounts" {code, openid, mobile}, else a new ID without a number. An account bound to that ID logs in;
     * otherwise the answer has no token (and the ID's number, if any) and the app confirms that number
     * (HealthKit/mobileConfirm) or binds another with an SMS code (HealthKit/mobileBind).
     */
    private Reply huaweiLogin(Ctx c) {
        String code = c.req.param("code");
        if (code.isEmpty()) {
            return Reply.fail("华为帐号授权失败");
        }
        JsonObject hw = store.first("hwaccounts", "code", code);
        String openid = hw != null ? Store.str(hw, "openid") : "hw-" + code;
        JsonObject u = store.first("users", "_huawei", openid);
        if (u != null && !"Y".equals(Store.str(u, "_deleted"))) {
            u.addProperty("_device", c.req.param("deviceid"));
            issueToken(u);
            return loginReply(u, c, "登录成功");
        }
        JsonObject p = new JsonObject();
        p.addProperty("openid", openid);
        p.addProperty("mobile", hw != null ? Store.str(hw, "mobile") : "");
        pendingHuawei.put(c.req.param("deviceid"), p);
        JsonObject o = new JsonObject();
        o.addProperty("userid", c.req.param("userid"));
        o.addProperty("utoken", "");
        o.addProperty("mobile", Store.str(p, "mobile"));
        o.addProperty("islogin", "N");
        o.addProperty("loginfrom", c.req.param("loginfrom"));
        return Reply.ok("请绑定手机号", o);
    }

    /**
     * HealthKit/mobileConfirm (the Huawei ID's own number, no code) and mobileBind (spec "mode": "bind"; another
     * number with the SMS code sent to it): logs in the number's account and binds the Huawei ID authorised on this
     * device to it.
     */
    private Reply huaweiMobile(JsonObject spec, Ctx c) {
        JsonObject p = pendingHuawei.get(c.req.param("deviceid"));
        if (p == null) {
            return Reply.fail("华为帐号授权已失效，请重新授权");
        }
        String phone = plain(c.req.param("mobile"));
        if ("bind".equals(s(spec, "mode", ""))) {
            String code = plain(c.req.param("smscode"));
            String sent = takeCode(c.req.param("deviceid"), code);
            if (sent == null) {
                sent = takeCode("phone:" + phone, code);
            }
            if (sent == null || !sent.equals(phone)) {
                return Reply.fail("验证码错误或已过期");
            }
        } else if (phone.isEmpty() || !phone.equals(Store.str(p, "mobile"))) {
            return Reply.fail("手机号与华为帐号不一致，请获取验证码");
        }
        pendingHuawei.remove(c.req.param("deviceid"));
        JsonObject u = loginPhone(phone, c);
        u.addProperty("_huawei", Store.str(p, "openid"));
        return loginReply(u, c, "登录成功");
    }

    /**
     * A field the app encrypts (phone, SMS code): plain when it is digits; else decrypted with a decode method of the
     * app's own utils.AESUtil when it has one, else with the key of -Dstandin.aes.key (default: the key utils.AESUtil
     * uses; AES/ECB, or CBC with -Dstandin.aes.iv; base64 text).
     */
    String plain(String v) {
        String t = v == null ? "" : v.trim();
        if (t.isEmpty() || t.matches("\\d+")) {
            return t;
        }
        try {
            Class<?> aes = Class.forName("com.talveno.haoshuimian.utils.AESUtil");
            Object inst = aes.getMethod("getInstance").invoke(null);
            for (String name : new String[] {"decode", "decrypt", "desEncrypt"}) {
                try {
                    Method m = aes.getMethod(name, String.class);
                    Object r = m.invoke(inst, t);
                    if (r != null) {
                        return r.toString().trim();
                    }
                } catch (NoSuchMethodException next) {
                    // try the next name
                }
            }
        } catch (ReflectiveOperationException | LinkageError | RuntimeException absent) {
            // not in this JVM: the key property below
        }
        // The key of the app's utils.AESUtil (AES/ECB/PKCS5Padding, base64), unless -Dstandin.aes.key says otherwise.
        String key = System.getProperty("standin.aes.key", "YOUR_AES_KEY_16B");
        if (!key.isEmpty()) {
            try {
                byte[] raw = Base64.getMimeDecoder().decode(t);
                String iv = System.getProperty("standin.aes.iv");
                Cipher ci = Cipher.getInstance(iv == null ? "AES/ECB/PKCS5Padding" : "AES/CBC/PKCS5Padding");
                SecretKeySpec k = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
                if (iv == null) {
                    ci.init(Cipher.DECRYPT_MODE, k);
                } else {
                    ci.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
                }
                return new String(ci.doFinal(raw), StandardCharsets.UTF_8).trim();
            } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
                return t;
            }
        }
        return t;
    }

    // ---------------------------------------------------------------- other paths

    private Reply other(Req req) {
        String p = req.path;
        if (p.equals("_standin/sms")) {
            String code = outbox.get(req.param("phone"));
            return Reply.bytes(200, "text/plain; charset=utf-8",
                    (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
        }
        if (p.startsWith("upload/")) {
            byte[] b = uploads.get(p.substring("upload/".length()));
            return b == null ? Reply.bytes(404, "text/plain", new byte[0])
                    : Reply.bytes(200, uploadTypes.get(p.substring("upload/".length())), b);
        }
        if (p.startsWith("static/")) {
            return Reply.bytes(200, "image/png", Media.png(p));
        }
        JsonElement page = store.docs.get("page:" + req.host);
        JsonObject o = page != null && page.isJsonObject() ? page.getAsJsonObject() : new JsonObject();
        return Reply.html(o.has("title") ? o.get("title").getAsString() : req.host,
                "<p>" + Store.str(o, "body") + "</p>");
    }

    /**
     * play/init: the stream of a track or video. A track the account may not play in full (the data's route
     * "play/init" template "full" says which) gets the short trial clip: the trial is decided here, not in the app.
     */
    private Reply media(Req req) {
        if ("video".equals(req.param("type"))) {
            return Reply.bytes(200, "video/mp4", Media.video());
        }
        JsonObject spec = store.routes.get("play/init");
        boolean full = true;
        if (spec != null && spec.has("full")) {
            Ctx c = new Ctx(req, account(req.param("userid")));
            c.rec = store.byId("musics", req.param("id"));
            String v = text(eval(spec.get("full"), c));
            full = !v.isEmpty() && !"0".equals(v) && !"N".equals(v);
        }
        return Reply.bytes(200, "audio/wav", full ? Media.wav() : Media.trialWav());
    }
}
