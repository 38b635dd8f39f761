/*
 * Returns the display height in pixels from the context's resources.
 */
package com.talveno.haoshuimian.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
