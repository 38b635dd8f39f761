package com.talveno.haoshuimian.utils;

import android.content.Context;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * Request 服务类
 */
public class CallServer {

    /**
     * The instance is created lazily. Because getRequestInstance is synchronized, all threads
     * share one instance and one request queue.
     */
    private static CallServer callServer;
    private static DownloadQueue downloadQueue;

    /**
     * RequestQueue.
     */
    private RequestQueue requestQueue;

    /**
     * Constructor.
     */
    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * 单例方法
     *
     * @return
     */
    public synchronized static CallServer getRequestInstance() {
        if (callServer == null)
            callServer = new CallServer();
        return callServer;
    }

    public static DownloadQueue getDownloadInstance() {
        if (downloadQueue == null)
            downloadQueue = NoHttp.newDownloadQueue(2);
        return downloadQueue;
    }

    /**
     * Add request to queue.
     *
     * @param context    context.
     * @param what       what.
     * @param request    request.
     * @param callback   callback.
     * @param <T>        T.
     */
    public <T> void add(Context context, int what, Request<T> request,
                        OnResponseListener callback) {
        // what is handed back to the callback, so one listener can tell responses apart.
        requestQueue.add(what, request, callback);
    }

    /**
     * cancle by sign.
     *
     * @param sign sign.
     */
    public void cancelBySign(Object sign) {
        // Every queued or running request whose cancel sign equals this object is cancelled.
        requestQueue.cancelBySign(sign);
    }

    /**
     * cancel all requests.
     */
    public void cancelAll() {
        requestQueue.cancelAll();
    }

    public void stopAll() {
        // This stops the queue's worker threads. getRequestInstance keeps returning this same
        // instance afterwards.
        requestQueue.stop();
    }

}
