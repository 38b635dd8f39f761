/*
 * Downloads an APK through the system DownloadManager, reports progress to a bound client and
 * opens the package installer when the file arrives. Binding starts the work: onBind reads the
 * URL, registers a content observer on the downloads provider, enqueues the request and registers
 * a completion receiver. The first change notification schedules a poll every two seconds on a
 * single background thread. Each poll hands the byte counts to a main-thread handler, which turns
 * them into a ratio for the listener. On completion the poll stops, the installer opens and the
 * listener receives UNBIND_SERVICE.
 */
package com.talveno.haoshuimian.service;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.talveno.haoshuimian.event.AppDownLoadSuccessEvent;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownloadService extends Service {
    public static final int GET_UNKNOWN_APP_SOURCES = 0x200;
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";
    private DownloadBinder binder; // 下载器
    /**
     * This is the id returned by enqueue, and completion broadcasts are acted on only when their
     * id matches it.
     */
    private long downloadId; // 下载的ID
    private DownloadManager downloadManager; // 下载管理器
    private DownloadChangeObserver downloadObserver; // 下载的内容观察者
    private BroadcastReceiver downLoadBroadcast; // 在广播中取出下载好的Apk传给下面的服务
    /**
     * Created by DownloadChangeObserver's constructor, so it is null until downloadApk runs.
     */
    private ScheduledExecutorService scheduledExecutorService; // 线程服务，用于定时更新进度
    private OnProgressListener onProgressListener; // 下载进度的监听器
    private Activity activity;
    private static final String TAG = DownloadService.class.getSimpleName();
    public static final int HANDLE_DOWNLOAD = 1;
    /**
     * Normal progress values are downloaded/total ratios such as 0.25, so listeners can tell 2
     * apart as the completion signal.
     */
    public static final float UNBIND_SERVICE = 2;//用于标记下载完成时，更新界面，解除绑定关系


    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The download starts from onBind, so it runs when a client binds with an intent carrying
        // BUNDLE_KEY_DOWNLOAD_URL.
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        Log.e(TAG,"Apk下载路径传递成功："+downloadUrl);
        downloadApk(downloadUrl);
        return binder;
    }

    private String downloadUrl;

    /**
     * 下载新版本Apk
     */
    private void downloadApk(String downloadUrl) {
        // 创建下载任务,downloadUrl就是下载链接
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // The observer must exist before registerContentObserver, which does nothing while it is
        // null. Creating it also creates the executor used by polling and close.
        downloadObserver = new DownloadChangeObserver(); // 观察下载进程
        // uri 和 监听器绑定
        registerContentObserver();

        // The file goes under the haoshuimian folder of the app's external files directory. The
        // completion receiver is registered only after enqueue has set downloadId.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 指定下载网络类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // 通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // 漫游时不允许下载
        request.setAllowedOverRoaming(false);
        // 是否可以跳转到下载列表
        request.setVisibleInDownloadsUi(true);
        // 设置下载文件名称
        request.setDestinationInExternalFilesDir(getApplicationContext(), "haoshuimian", "好睡眠365.apk");

        // 加入下载队列
        downloadId = downloadManager.enqueue(request);

        // 注册广播
        registerBroadcast();
    }

    /**
     * 注册广播监听Apk下载情况
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE); // 下载完成的广播
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED); // 通知栏点击的广播

        String broadcastPermission = getApplicationInfo().packageName;// 获取程序包名
        this.downLoadBroadcast = new DownLoadBroadcast();
        // With a null scheduler, onReceive runs on the main thread, the same thread as
        // downLoadHandler.
        registerReceiver(downLoadBroadcast, filter, null, null);
    }

    /**
     * 广播接收者，用以监听Apk下载情况
     */
    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // 获取该广播的ID并和正在进行的ID匹配，是否同一个ID
            long extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The id defaults to -1 when the extra is absent, and the check below rejects that
            // value.
            String action = intent.getAction();

            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE: // 下载完成时:
                    if (downloadId == extraDownloadId && extraDownloadId != -1) {
                        // The poll is stopped before the install starts, so no progress message
                        // follows completion. The listener gets UNBIND_SERVICE even when the URI
                        // is null.
                        if (downloadManager != null) {
                            // 1.通过ID查询下载文件
                            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
                            // 2.清理资源
                            close();
                            // getUriForDownloadedFile returns null when the download did not
                            // succeed, and then no installer is opened.
                            if (apkUri != null) {
                                Log.i(TAG, "广播监听下载完成，APK存储路径为：" + apkUri.getPath());
                                // 3.开始安装Apk
                                tryInstallApk(context, apkUri);
                            }

                            // 释放监听器:
                            if (onProgressListener != null) {onProgressListener.onProgress(UNBIND_SERVICE);
                            }
                        }
                    }
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 管理APK全局下载
     */
    private class DownloadChangeObserver extends ContentObserver {
        /**
         * Creates a content observer.
         */
        public DownloadChangeObserver() {
            // onChange is delivered on downLoadHandler's thread; the handler is initialised with
            // the service, before this observer exists.
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        /**
         * Change notifications repeat during a download, and this flag keeps the poll from being
         * scheduled more than once.
         */
        private boolean progressScheduled;

        @Override
        public void onChange(boolean selfChange) {
            if (!progressScheduled && !scheduledExecutorService.isShutdown()) {
                progressScheduled = true;
                // The first poll runs at once, then one runs every two seconds until the executor
                // is shut down.
                scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 2, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * 获取Apk下载的情况
     */
    private int[] getBytesAndStatus(long downloadId) {
        // The defaults -1, -1 and 0 are reported when no row matches, and the handler ignores them
        // because the total is not positive.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                //已经下载的字节数
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总需下载的字节数
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //状态所在的列索引
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }

        } finally {
            // The cursor is closed even when a column lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }


    /**
     * This runs on the executor thread, so the DownloadManager query stays off the main thread.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * 更新进度
     */
    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // arg1 carries the bytes downloaded, arg2 the total and obj the status, which
        // handleMessage does not read.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * 接收消息
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onProgressListener != null && HANDLE_DOWNLOAD == msg.what) {
                // A positive total is required, which avoids dividing by zero; for example, 512000
                // of 2048000 bytes reports 0.25.
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    onProgressListener.onProgress(msg.arg1 / (float) msg.arg2);
                }
            }
        }
    };


    /**
     * 清理资源
     */
    private void close() {
        // Shutdown ends the periodic poll, and the isShutdown check in onChange keeps it from
        // being rescheduled.
        if ((scheduledExecutorService != null) && (!scheduledExecutorService.isShutdown())) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            // Clears queued progress messages so that a stale ratio cannot reach the listener
            // after this point.
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }


    public void setTargetActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * 安装新版Apk的文件
     */
    public static void tryInstallApk(Context context, Uri apkUri) {
        // The event is posted before the installer starts, so subscribers hear of the file even if
        // startActivity throws.
        EventBus.getDefault().post(new AppDownLoadSuccessEvent(apkUri));
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, this flag gives the installer read access to the URI.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context may be a receiver's context rather than an
        // Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 一定要加否则会闪退
        context.startActivity(install);
    }

    /**
     * 服务结束时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        unregisterContentObserver();
        // close may already have run on completion, and its isShutdown check makes a second call
        // skip the shutdown.
        close();
        Log.i(TAG, "下载任务服务销毁");
    }

    /**
     * 一定要解除注册
     */
    private void unregisterBroadcast() {
        if (this.downLoadBroadcast != null) {
            // Clearing the field lets a repeated call skip unregisterReceiver.
            unregisterReceiver(this.downLoadBroadcast);
            this.downLoadBroadcast = null;
        }
    }

    private void registerContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    private void unregisterContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }


    /**
     * 绑定成功时返回下载器
     */
    public class DownloadBinder extends Binder {
        /**
         * Hands bound clients the service itself, which they use to set the progress listener.
         */
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /**
     * 注册回调监听
     */
    public interface OnProgressListener {
        /**
         * Receives the downloaded/total ratio during the download and UNBIND_SERVICE once it
         * completes, both on the main thread.
         */
        void onProgress(float progresses);
    }

    /**
     * 设置下载进度的监听器
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }
}
