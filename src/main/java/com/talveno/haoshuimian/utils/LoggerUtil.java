/*
 * Writes long messages as several info-level log lines under one tag.
 */
package com.talveno.haoshuimian.utils;

import android.util.Log;

public class LoggerUtil {
    public static void Log(String tagName, String logMsg) {
        int strLength = logMsg.length();
        int start = 0;
        // The chunk length shrinks as the tag grows. A 3-character tag gives 1998, so a
        // 5000-character message prints as 1998, 1998 and 1004 characters.
        int end = 2001 - tagName.length();
        // 这个end用来循环定位每次输出message的结束位置
        //输出一次日志后，把这段日志去掉，赋值给logMsg,在进行一次循环
        while (strLength > end) {
            Log.i(tagName, logMsg.substring(start, end));
            logMsg = logMsg.substring(end);
            strLength = logMsg.length();
        }
        //把剩下的日志输出
        Log.i(tagName, logMsg);
    }

    public static void v(String logMsg) {
    }

    public static void v(String tagName, String logMsg) {
    }
}
