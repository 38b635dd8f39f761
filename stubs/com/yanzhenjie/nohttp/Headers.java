/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): Headers, the response headers. */
package com.yanzhenjie.nohttp;

import java.util.List;

public class Headers {
    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** The first value of the header, or null. */
    public String get(String name) {
        return headers.get(name);
    }

    public List<String> values(String name) {
        return headers.values(name);
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
