/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): rest.OnResponseListener, called on the main thread. */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
