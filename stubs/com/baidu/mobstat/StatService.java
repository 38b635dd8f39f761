// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat StatService): only the members this app calls. The
// Maven Central jar (mtj-sdk-circle) is built for Dalvik and fails bytecode verification on the JVM, and analytics
// can't reach its service here anyway, so every call returns without doing anything.
package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

public class StatService {

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
    }

    public static void autoTrace(Context context) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label, int count, Map<String, String> attributes) {
    }
}
