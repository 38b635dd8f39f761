// Stand-in backend (see Standin.java): its state, seeded from the plain JSON files in stubs/standin/data.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Collections of records, documents (templates read by {@link Api}) and routes, merged from every data file:
 * <pre>{ "collections": {"name": [records]}, "meta": {"name": {"id": "idfield", ...}},
 *   "docs": {"name": template}, "routes": {"Controller/action": spec} }</pre>
 * Records change only through the server's write endpoints; nothing is written back to the files.
 */
final class Store {
    final Map<String, List<JsonObject>> colls = new HashMap<>();
    final Map<String, JsonObject> meta = new HashMap<>();
    final Map<String, JsonElement> docs = new HashMap<>();
    final Map<String, JsonObject> routes = new HashMap<>();
    private final Map<String, Long> seq = new HashMap<>();
    private File dir;

    File dataDir() {
        return dir;
    }

    static Store load() throws IOException {
        Store s = new Store();
        File d = findDir();
        if (d != null) {
            s.dir = d;
            File[] files = d.listFiles((f, n) -> n.endsWith(".json"));
            Arrays.sort(files);
            for (File f : files) {
                s.merge(f.getName(), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        } else {
            // Fallback: data files copied onto the class path, listed in standin/data/index.txt.
            InputStream idx = Store.class.getResourceAsStream("/standin/data/index.txt");
            if (idx == null) {
                throw new IOException("standin: no data directory (set -Dstandin.data=<dir>)");
            }
            for (String n : new String(Standin.readAll(idx), StandardCharsets.UTF_8).split("\\s+")) {
                if (n.endsWith(".json")) {
                    try (InputStream in = Store.class.getResourceAsStream("/standin/data/" + n)) {
                        s.merge(n, new String(Standin.readAll(in), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return s;
    }

    private static File findDir() {
        String p = System.getProperty("standin.data");
        if (p != null) {
            return new File(p);
        }
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File c = new File(d, "stubs/standin/data");
            if (c.isDirectory()) {
                return c;
            }
        }
        return null;
    }

    private void merge(String name, String text) {
        JsonObject o;
        try {
            o = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalStateException("standin: bad data file " + name + ": " + e.getMessage(), e);
        }
        if (o.has("collections")) {
            for (Map.Entry<String, JsonElement> en : o.getAsJsonObject("collections").entrySet()) {
                List<JsonObject> list = colls.computeIfAbsent(en.getKey(), k -> new ArrayList<>());
                for (JsonElement r : en.getValue().getAsJsonArray()) {
                    for (Map.Entry<String, JsonElement> f : r.getAsJsonObject().entrySet()) {
                        // a seed date "$today" or "$today-N": that day, counted from the server's start
                        if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().matches("\\$today(-\\d+)?")) {
                            f.setValue(new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(
                                    new Date(Api.now() + num(f.getValue().getAsString().substring(6)) * 86400000L))));
                        }
                    }
                    list.add(r.getAsJsonObject());
                }
            }
        }
        if (o.has("meta")) {
            for (Map.Entry<String, JsonElement> en : o.getAsJsonObject("meta").entrySet()) {
                meta.put(en.getKey(), en.getValue().getAsJsonObject());
            }
        }
        if (o.has("docs")) {
            for (Map.Entry<String, JsonElement> en : o.getAsJsonObject("docs").entrySet()) {
                docs.put(en.getKey(), en.getValue());
            }
        }
        if (o.has("routes")) {
            for (Map.Entry<String, JsonElement> en : o.getAsJsonObject("routes").entrySet()) {
                routes.put(en.getKey().toLowerCase(Locale.ROOT), en.getValue().getAsJsonObject());
            }
        }
    }

    List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The id field of a collection: meta "id", else "id". */
    String idField(String coll) {
        JsonObject m = meta.get(coll);
        return m != null && m.has("id") ? m.get("id").getAsString() : "id";
    }

    String metaString(String coll, String key) {
        JsonObject m = meta.get(coll);
        return m != null && m.has(key) ? m.get(key).getAsString() : null;
    }

    /** A new id for the collection: one more than the largest numeric id seen. */
    String nextId(String coll) {
        String f = idField(coll);
        long max = seq.containsKey(coll) ? seq.get(coll) : 0;
        for (JsonObject r : coll(coll)) {
            max = Math.max(max, num(str(r, f)));
        }
        seq.put(coll, max + 1);
        return String.valueOf(max + 1);
    }

    JsonObject byId(String coll, String id) {
        String f = idField(coll);
        for (JsonObject r : coll(coll)) {
            if (id != null && id.equals(str(r, f))) {
                return r;
            }
        }
        return null;
    }

    JsonObject first(String coll, String field, String value) {
        for (JsonObject r : coll(coll)) {
            if (value != null && value.equals(str(r, field))) {
                return r;
            }
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static Map<String, String> fields(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            m.put(en.getKey(), str(o, en.getKey()));
        }
        return m;
    }
}
