/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): RequestMethod. */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH;

    /** Whether the request's fields travel in a body (otherwise in the URL's query). */
    public boolean allowRequestBody() {
        return this == POST || this == PUT || this == DELETE || this == PATCH;
    }
}
