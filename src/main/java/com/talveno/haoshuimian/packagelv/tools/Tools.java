/*
 * Converts between dp and pixels using the screen density.
 */
package com.talveno.haoshuimian.packagelv.tools;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class Tools {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.75, 10dp gives 27.5
        // + 0.5 = 28, where dip2px1 gives 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 不做四舍五入的换算
     */
    public static int dip2px1(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
