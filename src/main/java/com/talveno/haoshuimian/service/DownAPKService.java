/*
 * Downloads an APK from the "url" intent extra into an app-private folder, shows progress in a
 * notification and then opens the package installer. onCreate picks and creates the folder before
 * any start command arrives. onStartCommand uses isServiceRunning so that only one download runs
 * at a time, and DownFile queues a NoHttp request whose listener builds, updates and finally
 * repurposes a single notification. The builder and manager are first assigned in onStart, so
 * onProgress and onFinish depend on onStart having run. An error or onDestroy clears the flag so a
 * later start can download again.
 */
package com.talveno.haoshuimian.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.CallServer;
import com.lzy.imagepicker.util.ProviderUtil;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 功能简介：下载APK<br/>
 */
public class DownAPKService extends Service {
    /**
     * Every notify and cancel call uses this one ID, so each progress update replaces the same
     * notification instead of adding another.
     */
    private final int NotificationID = 0x0010000;
    private NotificationManager mNotificationManager = null;
    private NotificationCompat.Builder builder;
    //main name string
    private String APK_url = "", APK_dir = "", APK_name = "好睡眠365.apk";
    //guards against starting a second download
    private boolean isServiceRunning = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAPKDir();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While a download runs, a further start request is ignored apart from the default return,
        // and its url extra is never read.
        if (isServiceRunning) return super.onStartCommand(intent, flags, startId);
        isServiceRunning = true;
        if (intent != null) {
            APK_url = intent.getStringExtra("url");
            //plan to down  file
            DownFile(APK_url, APK_dir);
        } else {
            // Without an intent there is no URL, so the flag is reset and the service stops at
            // once.
            Toast.makeText(App.getInstance(), "下载出错请重试", Toast.LENGTH_SHORT).show();
            isServiceRunning = false;
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void DownFile(String url, String path) {
        // url : 要下载的文件的地址。path：文件要保存的文件夹地址
        DownloadRequest request = NoHttp.createDownloadRequest(url, path, APK_name, true, true);
        // The 0 given here comes back to every callback as `what`.
        CallServer.getDownloadInstance().add(0, request, new DownloadListener() {

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                System.out.println("开始下载文件");
                //初始化notification和builder对象
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                builder = new NotificationCompat.Builder(getApplicationContext());
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setTicker("正在下载新版本");
                builder.setContentTitle(getApplicationName());
                builder.setContentText("正在下载,请稍后...");
                builder.setNumber(0);
                builder.setAutoCancel(true);
                mNotificationManager.notify(NotificationID, builder.build());
            }

            @Override
            public void onDownloadError(int what, Exception exception) {
                System.out.println("--错误");
                Toast.makeText(App.getInstance(), "下载出错请重试", Toast.LENGTH_SHORT).show();
                isServiceRunning = false;
                stopSelf();
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                // progress is a percentage on a 100 scale, so 42 draws the bar at 42/100 and shows
                // "42%" as content info.
                builder.setProgress(100, progress, false);
                builder.setContentInfo(progress + "%");

                mNotificationManager.notify(NotificationID, builder.build());
            }

            @Override
            public void onFinish(int what, String filePath) {
                System.out.println("文件下载完成");
                //安装apk
                Intent mnintent = new Intent(Intent.ACTION_VIEW);
                // Up to Android 6.0 a plain file Uri is used. Later versions get a FileProvider
                // content Uri with read permission, because Android 7 and later reject file Uris
                // passed to other apps.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    mnintent.setDataAndType(Uri.fromFile((new File(filePath))), "application/vnd.android.package-archive");
                    mnintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    //provider authorities
                    mnintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkFileUri = FileProvider.getUriForFile(getApplicationContext(), ProviderUtil.getFileProviderName(getApplicationContext()), new File(filePath));
                    mnintent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
                }
                // Tapping the finished notification fires this PendingIntent, which opens the
                // installer with the APK Uri.
                PendingIntent in = PendingIntent.getActivity(DownAPKService.this, 0, mnintent, 0);
                builder.setContentText("下载完成,请点击安装");
                builder.setContentIntent(in);
                mNotificationManager.notify(NotificationID, builder.build());
                // stopSelf only asks the service to stop, so the rest of this callback still runs:
                // it starts the installer directly and then cancels the notification it just
                // posted.
                stopSelf();
                mnintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 安装应用程序
                startActivity(mnintent);
                mNotificationManager.cancel(NotificationID);
            }

            @Override
            public void onCancel(int what) {
            }
        });


    }

    //init downloader  dir
    private void initAPKDir() {
        if (isHasSdcard()) {
            // getExternalFilesDir(null) is the app-specific external folder. Both branches add the
            // same /Club/download/ subfolder.
            APK_dir = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/Club/download/";
        } else {
            APK_dir = getApplicationContext().getFilesDir().getAbsolutePath() + "/Club/download/";
        }
        File apkDir = new File(APK_dir);
        // mkdirs also creates any missing parent folders.
        if (!apkDir.exists()) apkDir.mkdirs();
    }


    // is had  sd card
    private boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so storage that is mounted read-only is treated as having no
        // card.
        return status.equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    private String getPercent(int num1, int num2) {

        DecimalFormat df = new DecimalFormat("0.00%");
        return df.format(num1 * 1d / num2);
    }

    /**
     * 获取应用程序名称
     */
    private String getApplicationName() {
        // Reads the app's display label from PackageManager for use as the notification title.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag here lets a later start command begin a new download.
        isServiceRunning = false;
        stopSelf();
    }
}
