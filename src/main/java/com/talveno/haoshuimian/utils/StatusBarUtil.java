/*
 * Switches status bar icons between dark and light by toggling the light-status-bar flag on the
 * window's decor view, which needs API 23.
 */
package com.talveno.haoshuimian.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtil {

    /**
     * @param dark true: 深色文字 (用于浅色状态栏), false: 浅色文字
     * @return 系统支持并设置成功 (Android 6.0 及以上) 时为 true
     */
    public static boolean setStatusTextColor(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes and other UI
        // flags are kept.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }
}
