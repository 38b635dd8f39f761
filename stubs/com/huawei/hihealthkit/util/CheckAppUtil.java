/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.util.CheckAppUtil. */
package com.huawei.hihealthkit.util;

import android.content.Context;

/**
 * The stand-in health platform always counts as present; it answers every call with no data.
 */
public class CheckAppUtil {
    private CheckAppUtil() {
    }

    /** Package of the health application the kit talks to. */
    public static String a() {
        return "com.huawei.health";
    }

    /** Whether the health application is there to answer. */
    public static boolean b(Context context, String packageName) {
        return context != null;
    }
}
