/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): NoHttp, a working HTTP client that hands the work to
 * OkHttp 3. Queued requests run on background threads and answer on the main looper; startRequestSync
 * answers on the calling thread.
 */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestExecutor;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class NoHttp {
    private static final int DEFAULT_THREADS = 3;
    private static InitializationConfig config;

    private NoHttp() {
    }

    public static synchronized void initialize(InitializationConfig initializationConfig) {
        config = initializationConfig;
    }

    /** The configuration given to initialize, or defaults when it was never called. */
    public static synchronized InitializationConfig getInitializeConfig() {
        if (config == null) {
            config = InitializationConfig.newBuilder(null).build();
        }
        return config;
    }

    public static RequestQueue newRequestQueue() {
        return newRequestQueue(DEFAULT_THREADS);
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static DownloadQueue newDownloadQueue() {
        return newDownloadQueue(DEFAULT_THREADS);
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }

    public static Request<String> createStringRequest(String url) {
        return new StringRequest(url, RequestMethod.GET);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static <T> Response<T> startRequestSync(Request<T> request) {
        return RequestExecutor.execute(request);
    }

    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String fileName, boolean isRange,
                                                        boolean isDeleteOld) {
        return new DownloadRequest(url, fileFolder, fileName, isRange, isDeleteOld);
    }
}
