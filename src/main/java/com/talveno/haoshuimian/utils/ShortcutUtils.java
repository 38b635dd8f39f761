/*
 * Publishes four launcher shortcuts, each opening WelcomeActivity with its own action so the start
 * screen can route to the matching feature. Nothing is done below API 25 or when the
 * ShortcutManager service is missing.
 */
package com.talveno.haoshuimian.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.talveno.haoshuimian.activity.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌面长按图标的快捷方式 (Android 7.1 及以上), 由启动页按 action 跳转
 */
public class ShortcutUtils {

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void addLauncherShortcuts(Context context) {
        // The @TargetApi annotation only silences lint, so this runtime check is what keeps the
        // ShortcutManager calls off older systems.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        shortcuts.add(build(context, WelcomeActivity.ACTION_SLEEP_DIARY, "睡眠日记"));
        shortcuts.add(build(context, WelcomeActivity.ACTION_MEDICINE_DIARY, "用药记录"));
        shortcuts.add(build(context, WelcomeActivity.ACTION_RELAX_MUSIC, "放松音乐"));
        shortcuts.add(build(context, WelcomeActivity.ACTION_CBTI_VIDEO, "视频课程"));
        // setDynamicShortcuts replaces the whole dynamic set, so calling this again does not
        // create duplicates.
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static ShortcutInfo build(Context context, String action, String label) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.setAction(action);
        // Each shortcut is built with its action as the id, so the actions must differ. The flags
        // start WelcomeActivity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, action)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIntent(intent);
        int icon = context.getApplicationInfo().icon;
        // An icon value of 0 means the app has no icon resource, and the shortcut is then built
        // without one.
        if (icon != 0) {
            builder.setIcon(Icon.createWithResource(context, icon));
        }
        return builder.build();
    }
}
