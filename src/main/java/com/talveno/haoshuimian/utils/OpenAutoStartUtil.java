/*
 * Opens the manufacturer's auto-start management screen. It scans a table of known manufacturers
 * and launches the first matching screen that resolves and starts. Otherwise it opens this app's
 * details page in system settings.
 */
package com.talveno.haoshuimian.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开手机厂商的自启动设置页 (服药提醒需要), 找不到时打开本应用的系统设置页
 */
public class OpenAutoStartUtil {

    /**
     * Each row holds a substring to find in the lowercased manufacturer name, the package, and the
     * activity class. Rows are tried in order.
     */
    private static final String[][] COMPONENTS = {
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            {"samsung", "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"},
    };

    public static void jumpStartInterface(Context context) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String[] item : COMPONENTS) {
            if (manufacturer.contains(item[0])) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(item[1], item[2]));
                // NEW_TASK is needed because the context may be an Application or Service, which
                // cannot start an activity in an existing task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Components absent on this build are skipped, and a start that still throws, for
                // example on an activity not exported, falls through to the next row or the
                // fallback.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This fallback start is not guarded, so a device without the settings screen makes it
        // throw to the caller.
        context.startActivity(intent);
    }
}
