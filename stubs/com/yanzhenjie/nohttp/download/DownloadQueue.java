/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): download.DownloadQueue. Downloads run on the queue's
 * background threads through OkHttp, into folder/fileName.nohttp, renamed to folder/fileName when complete.
 * The listener is called on the main looper.
 */
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

public class DownloadQueue {
    private final ExecutorService executor;
    private final Set<DownloadRequest> active = new CopyOnWriteArraySet<>();

    public DownloadQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void add(int what, DownloadRequest request, DownloadListener listener) {
        active.add(request);
        executor.execute(() -> {
            try {
                download(what, request, listener);
            } catch (Exception e) {
                post(() -> listener.onDownloadError(what, e));
            } finally {
                active.remove(request);
            }
        });
    }

    public void cancelBySign(Object sign) {
        for (DownloadRequest request : active) {
            if (sign != null && sign.equals(request.getCancelSign())) {
                request.cancel();
            }
        }
    }

    public void cancelAll() {
        for (DownloadRequest request : active) {
            request.cancel();
        }
    }

    /**
     * In this stub stop only cancels the downloads already running: the thread pool stays up and
     * any later add still runs, since this class keeps no stopped flag and has no start method.
     * NoHttp's own DownloadQueue.stop ends the queue's dispatch threads instead.
     */
    public void stop() {
        cancelAll();
    }

    private void download(int what, DownloadRequest request, DownloadListener listener) throws IOException {
        HttpUrl url = HttpUrl.get(request.url());
        File folder = new File(request.getFileDir());
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        String name = request.getFileName();
        if (name == null || name.isEmpty()) {
            java.util.List<String> segments = url.pathSegments();
            name = segments.isEmpty() || segments.get(segments.size() - 1).isEmpty() ? "download" : segments.get(segments.size() - 1);
        }
        File target = new File(folder, name);
        File temp = new File(folder, name + ".nohttp");
        if (target.exists()) {
            if (!request.isDeleteOld()) {
                String path = target.getAbsolutePath();
                post(() -> listener.onFinish(what, path));
                return;
            }
            target.delete();
        }
        long already = request.isRange() && temp.exists() ? temp.length() : 0;
        if (already == 0) {
            temp.delete();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        if (already > 0) {
            builder.header("Range", "bytes=" + already + "-");
        }
        InitializationConfig config = NoHttp.getInitializeConfig();
        try (okhttp3.Response response = config.getNetworkExecutor().client(config).newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            boolean resume = already > 0 && response.code() == 206;
            long rangeSize = resume ? already : 0;
            ResponseBody body = response.body();
            long length = body == null ? -1 : body.contentLength();
            long allCount = length < 0 ? 0 : rangeSize + length;
            Headers headers = new Headers(response.headers());
            post(() -> listener.onStart(what, resume, rangeSize, headers, allCount));
            if (body == null) {
                throw new IOException("empty body");
            }
            long done = rangeSize;
            long started = System.currentTimeMillis();
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, resume)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.isCanceled()) {
                        post(() -> listener.onCancel(what));
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    int progress = allCount > 0 ? (int) (done * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long elapsed = Math.max(1, System.currentTimeMillis() - started);
                        long speed = (done - rangeSize) * 1000 / elapsed;
                        post(() -> listener.onProgress(what, progress, allCount, speed));
                    }
                }
            }
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp + " to " + target);
        }
        String path = target.getAbsolutePath();
        post(() -> listener.onFinish(what, path));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
