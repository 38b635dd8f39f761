/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): cookie.DBCookieStore. When enabled, cookies are kept in memory for the process (not in a database). */
package com.yanzhenjie.nohttp.cookie;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieJar {
    /**
     * Cookies live only in this map for the life of the process. The library's DBCookieStore
     * writes them to a database and keeps them across restarts.
     */
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();
    private boolean enable = true;

    public DBCookieStore(Context context) {
    }

    public DBCookieStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        if (!enable) {
            return;
        }
        for (Cookie cookie : list) {
            cookies.put(cookie.domain() + cookie.path() + ";" + cookie.name(), cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        if (!enable) {
            return matching;
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() < now) {
                cookies.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
