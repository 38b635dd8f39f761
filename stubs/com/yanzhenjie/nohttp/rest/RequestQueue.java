/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): rest.RequestQueue. Requests run on the queue's
 * background threads; the listener is called on the main looper: onStart, then onSucceed or onFailed,
 * then onFinish. A cancelled request reports nothing more.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor;
    private final Set<Request<?>> active = new CopyOnWriteArraySet<>();
    private volatile boolean stopped;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-request");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Lets a stopped queue take requests again. */
    public void start() {
        stopped = false;
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        if (stopped) {
            return;
        }
        active.add(request);
        executor.execute(() -> {
            try {
                if (request.isCanceled()) {
                    return;
                }
                post(() -> listener.onStart(what));
                Response<T> response = RequestExecutor.execute(request);
                if (request.isCanceled()) {
                    return;
                }
                post(() -> {
                    if (response.isSucceed()) {
                        listener.onSucceed(what, response);
                    } else {
                        listener.onFailed(what, response);
                    }
                    listener.onFinish(what);
                });
            } finally {
                active.remove(request);
            }
        });
    }

    public void cancelBySign(Object sign) {
        for (Request<?> request : active) {
            if (sign != null && sign.equals(request.getCancelSign())) {
                request.cancel();
            }
        }
    }

    public void cancelAll() {
        for (Request<?> request : active) {
            request.cancel();
        }
    }

    /** Cancels everything and takes no more requests until start(). */
    public void stop() {
        stopped = true;
        cancelAll();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
