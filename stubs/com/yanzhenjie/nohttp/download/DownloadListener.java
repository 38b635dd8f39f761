/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): download.DownloadListener, called on the main thread. */
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {
    /** allCount is the file's whole size in bytes (0 when unknown); rangeSize the bytes already on disk. */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    void onDownloadError(int what, Exception exception);

    /** progress in percent, fileCount the whole size, speed in bytes a second. */
    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
