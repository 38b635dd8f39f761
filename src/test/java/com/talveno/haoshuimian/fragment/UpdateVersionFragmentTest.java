/*
 * Covers app updating under Robolectric. The first test binds DownloadService by registering a
 * created instance's binder for its intent, so the main screen's bind reaches a real service. It
 * then raises the update prompt with an EventBus version event and taps download. It marks the
 * shadow download successful and broadcasts completion, expecting the prompt to switch to install
 * and start a package-archive view. The service's private downloadId is read by reflection to find
 * that request. The second test checks that DownAPKService creates its download folder under the
 * app's external files directory.
 */
package com.talveno.haoshuimian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.service.DownAPKService;
import com.talveno.haoshuimian.service.DownloadService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/** The update prompt of the main screen downloads the new version through the download service. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionFragmentTest {

    @Test
    public void theUpdatePromptDownloadsTheNewVersion() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front so the download is not held back by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Lets the app request package installs, so the install intent can be started.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        String apk = "https://service.example/static/app-release.apk";
        Intent bind = new Intent(app, DownloadService.class).putExtra("download_url", apk);
        DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
        // Robolectric performs no real binding, so the intent is mapped to this service's binder
        // by hand.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, DownloadService.class), service.onBind(bind));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexModel.VersionBean version = new IndexModel.VersionBean();
        version.code = "9.9";
        version.url = apk;
        version.content = Arrays.asList("修复已知问题");
        // The main screen receives the version as an EventBus event; pending fragment transactions
        // are run next so the prompt's views exist before they are read.
        EventBus.getDefault().post(new EventBusModel("main_version_data", version));
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(((TextView) main.findViewById(R.id.main_version_content)).getText().toString().contains("修复已知问题"));

        TextView go = main.findViewById(R.id.main_version_ok_click);
        AppTestSupport.click(go);
        assertEquals("下载中，请稍等", go.getText().toString());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // The tap enqueued exactly one download request.
        assertEquals(1, shadowDownloads.getRequestCount());

        // the download manager reports the finished file: the prompt offers to install it
        java.lang.reflect.Field id = DownloadService.class.getDeclaredField("downloadId");
        id.setAccessible(true);
        // downloadId is private, hence the reflection; it keys the request in the shadow download
        // manager.
        long downloadId = id.getLong(service);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowDownloads.getRequest(downloadId));
        // Marks the request successful so a status query by the service reports a finished file.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        AppTestSupport.waitFor(() -> "已下载，点击安装".equals(go.getText().toString()));
        Intent install = AppTestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the download manager still reports a change of its rows after the file is done: the prompt stays
        app.getContentResolver().notifyChange(android.net.Uri.parse("content://downloads/my_downloads"), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已下载，点击安装", go.getText().toString());
    }

    @Test
    public void theApkServiceDownloadsIntoTheAppsOwnFolder() throws Exception {
        // External storage is reported mounted so an external files directory is available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildService(DownAPKService.class).create();
        File own = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Club/download");
        assertTrue(own.isDirectory());
    }
}
