/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): rest.Response. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public interface Response<T> {
    /** The parsed body, or null when the request failed. */
    T get();

    /** true when the server answered with a 2xx code and the body was read. */
    boolean isSucceed();

    Exception getException();

    /** HTTP status code, or -1 when no answer came. */
    int responseCode();

    Headers getHeaders();
}
