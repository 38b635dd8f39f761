/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): OkHttpNetworkExecutor. It hands every request to OkHttp 3. */
package com.yanzhenjie.nohttp;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class OkHttpNetworkExecutor {
    private OkHttpClient client;

    /** The OkHttp client built from the configuration, made once. */
    public synchronized OkHttpClient client(InitializationConfig config) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS);
            CookieJar cookieJar = config.getCookieStore();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            client = builder.build();
        }
        return client;
    }
}
