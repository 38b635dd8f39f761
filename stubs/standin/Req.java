// Stand-in backend (see Standin.java): one parsed request of the app, whatever stack sent it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request as the app sends it. Every stack (Retrofit's EncryptInterceptor, the NoHttp layer, WebView POSTs) folds
 * its fields into one form field {@code params}, the value SafeUtils.rerankMap gives: read here as a JSON object,
 * base64 of one, or a query string. Query parameters, other form fields, multipart text parts and a JSON body
 * ({@code {"params":{...}}} of BodyHashMap) are read too; the fields of {@code params} win.
 */
final class Req {
    final String scheme;
    final String method;
    final String host;
    /** Path after /v3/patient/ (or the whole path without its leading slash for other paths). */
    final String path;
    final boolean patientApi;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();

    static final class Upload {
        final String field;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Req(String scheme, String method, String host, String path, boolean patientApi) {
        this.scheme = scheme;
        this.method = method;
        this.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        this.path = path;
        this.patientApi = patientApi;
    }

    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The route key: the path in lower case, e.g. "sleepdiary/indexnew". */
    String key() {
        return path.toLowerCase(Locale.ROOT);
    }

    static Req parse(String scheme, String method, String host, String rawPath, String rawQuery, String contentType,
                     byte[] body) {
        String p = rawPath == null ? "/" : rawPath;
        // Media URLs put their query after an '&' straight behind the path: ".../play/init&userid=1&type=music".
        String extraQuery = null;
        int amp = p.indexOf('&');
        if (amp >= 0) {
            extraQuery = p.substring(amp + 1);
            p = p.substring(0, amp);
        }
        p = decode(p);
        int api = p.indexOf("/v3/patient/");
        boolean patient = api >= 0;
        String path = patient ? p.substring(api + "/v3/patient/".length()) : p.replaceFirst("^/+", "");
        path = path.replaceAll("/+$", "");
        Req r = new Req(scheme, method, host, path, patient);
        r.addQuery(extraQuery);
        r.addQuery(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (ct.startsWith("multipart/")) {
                r.addMultipart(contentType, body);
            } else if (ct.contains("json") || firstChar(body) == '{') {
                r.addJson(new String(body, StandardCharsets.UTF_8));
            } else {
                r.addForm(new String(body, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private static char firstChar(byte[] body) {
        for (byte b : body) {
            if (!Character.isWhitespace(b)) {
                return (char) b;
            }
        }
        return 0;
    }

    private void addQuery(String q) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private void addForm(String body) {
        String signed = null;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = decode(pair.substring(0, eq));
            String value = decode(pair.substring(eq + 1));
            if ("params".equals(name)) {
                signed = value;
            } else {
                put(name, value);
            }
        }
        Map<String, String> fields = signed == null ? null : readSigned(signed);
        if ((fields == null || fields.isEmpty()) && body.startsWith("params=")) {
            // A WebView POST sends "params=<value>" without URL-encoding it, so the value may hold '&' or '+'.
            fields = readSigned(body.substring("params=".length()));
        }
        if (fields != null) {
            params.putAll(fields);
        }
    }

    private void addJson(String body) {
        JsonElement e;
        try {
            e = JsonParser.parseString(body);
        } catch (RuntimeException bad) {
            addForm(body);
            return;
        }
        if (!e.isJsonObject()) {
            return;
        }
        JsonObject o = e.getAsJsonObject();
        JsonElement inner = o.get("params");
        if (inner != null && inner.isJsonObject()) {
            flatten(inner.getAsJsonObject(), params);
            o.remove("params");
        } else if (inner != null && inner.isJsonPrimitive()) {
            Map<String, String> f = readSigned(inner.getAsString());
            o.remove("params");
            if (f != null) {
                params.putAll(f);
            }
        }
        Map<String, String> rest = new LinkedHashMap<>();
        flatten(o, rest);
        for (Map.Entry<String, String> en : rest.entrySet()) {
            params.putIfAbsent(en.getKey(), en.getValue());
        }
    }

    private void put(String name, String value) {
        if ("params".equals(name)) {
            Map<String, String> f = readSigned(value);
            if (f != null) {
                params.putAll(f);
            }
        } else {
            params.putIfAbsent(name, value);
        }
    }

    /** The fields of a signed {@code params} value: a JSON object, base64 of one, or a query string. */
    static Map<String, String> readSigned(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        Map<String, String> out = new LinkedHashMap<>();
        if (v.startsWith("%7B") || v.startsWith("%7b")) {
            v = decode(v);
        }
        if (v.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(v);
                if (e.isJsonObject()) {
                    flatten(e.getAsJsonObject(), out);
                    return out;
                }
            } catch (RuntimeException notJson) {
                // fall through
            }
        }
        if (!v.isEmpty() && v.matches("[A-Za-z0-9+/=_\\-\\s]+")) {
            for (Base64.Decoder d : new Base64.Decoder[] {Base64.getMimeDecoder(), Base64.getUrlDecoder()}) {
                try {
                    String s = new String(d.decode(v.replaceAll("\\s", "")), StandardCharsets.UTF_8).trim();
                    if (s.startsWith("{")) {
                        return readSigned(s);
                    }
                } catch (IllegalArgumentException notBase64) {
                    // next
                }
            }
        }
        if (v.contains("=")) {
            for (String pair : v.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return out;
    }

    private static void flatten(JsonObject o, Map<String, String> out) {
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonElement v = en.getValue();
            if (v == null || v.isJsonNull()) {
                out.put(en.getKey(), "");
            } else if (v.isJsonPrimitive()) {
                out.put(en.getKey(), v.getAsString());
            } else {
                out.put(en.getKey(), v.toString());
            }
        }
    }

    private void addMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String t = part.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = t.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLine(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                pos = next;
                continue;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // the CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            String type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (filename != null || (type != null && !type.startsWith("text") && !type.contains("json"))) {
                uploads.add(new Upload(name, filename == null ? "file" : filename, type, data));
            } else if (name != null) {
                put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int skipLine(byte[] b, int i) {
        while (i < b.length && b[i] != '\n') {
            i++;
        }
        return i + 1;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
