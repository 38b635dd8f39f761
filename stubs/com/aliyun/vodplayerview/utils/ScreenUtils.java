/* Stand-in for the Aliyun player view module: com.aliyun.vodplayerview.utils.ScreenUtils. */
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {
    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
