/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): the Response the stand-in hands out. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class RestResponse<T> implements Response<T> {
    private final int code;
    private final Headers headers;
    private final T result;
    private final Exception exception;

    public RestResponse(int code, Headers headers, T result, Exception exception) {
        this.code = code;
        this.headers = headers;
        this.result = result;
        this.exception = exception;
    }

    @Override
    public T get() {
        return result;
    }

    @Override
    public boolean isSucceed() {
        return exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public int responseCode() {
        return code;
    }

    @Override
    public Headers getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return exception == null ? String.valueOf(result) : exception.toString();
    }
}
