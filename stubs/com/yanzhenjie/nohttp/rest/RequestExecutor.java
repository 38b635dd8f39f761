/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): runs one request through OkHttp and waits for the answer. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.ResponseBody;

public final class RequestExecutor {
    private RequestExecutor() {
    }

    public static <T> Response<T> execute(Request<T> request) {
        if (request.isCanceled()) {
            return new RestResponse<>(-1, null, null, new IOException("Canceled"));
        }
        int code = -1;
        Headers headers = null;
        try {
            InitializationConfig config = NoHttp.getInitializeConfig();
            Call call = config.getNetworkExecutor().client(config).newCall(request.toOkHttpRequest());
            request.attach(call);
            try (okhttp3.Response response = call.execute()) {
                code = response.code();
                headers = new Headers(response.headers());
                ResponseBody body = response.body();
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                if (!response.isSuccessful()) {
                    return new RestResponse<>(code, headers, null, new IOException("HTTP " + code + " " + response.message()));
                }
                return new RestResponse<>(code, headers, request.parse(headers, bytes), null);
            }
        } catch (Exception e) {
            return new RestResponse<>(code, headers, null, e);
        }
    }
}
