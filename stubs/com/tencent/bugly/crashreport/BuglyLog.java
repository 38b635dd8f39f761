// Stand-in for Tencent Bugly's BuglyLog (com.tencent.bugly:crashreport): the log line goes to logcat only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
