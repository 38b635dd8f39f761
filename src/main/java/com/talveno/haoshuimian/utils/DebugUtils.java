/*
 * Super-VIP check that the shown code always answers with false.
 */
package com.talveno.haoshuimian.utils;

public class DebugUtils {
    private static final String DEBUG_USER_ID = "21562";

    public static boolean isSuperVip() {
        return false;
    }
}
