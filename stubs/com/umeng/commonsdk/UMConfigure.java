// Stand-in for Umeng's common SDK (com.umeng.commonsdk UMConfigure): only the members this app calls. The Maven
// Central AAR (com.umeng.umsdk:common) is built for Dalvik and fails bytecode verification on the JVM, and its
// service can't be reached here anyway, so every call returns without doing anything.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
