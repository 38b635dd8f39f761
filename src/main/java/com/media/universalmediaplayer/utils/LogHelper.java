/*
 * Turns logging calls into single android.util.Log lines. makeLogTag derives a tag from a string
 * or a class's simple name. i, w and e pass INFO, WARN or ERROR and an optional Throwable to log,
 * which joins the arguments into one message and prints it at that level.
 */
package com.media.universalmediaplayer.utils;

import android.util.Log;

public class LogHelper {

    private static final int MAX_LOG_TAG_LENGTH = 23;

    public LogHelper() {
    }

    /**
     * Names longer than MAX_LOG_TAG_LENGTH are cut to a leading prefix so the tag stays inside the
     * limit; shorter names come back unchanged.
     */
    public static String makeLogTag(String str) {
        return str.length() > MAX_LOG_TAG_LENGTH?str.substring(0, 22):str;
    }

    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }

    public static void d(String tag, Object... objects) {
    }

    public static void v(String tag, Object... objects) {
    }

    public static void i(String tag, Object... objects) {
        log(tag, Log.INFO, null, objects);
    }

    public static void w(String tag, Object... objects) {
        log(tag, Log.WARN, null, objects);
    }

    public static void w(String tag, Throwable error, Object... objects) {
        log(tag, Log.WARN, error, objects);
    }

    public static void e(String tag, Object... objects) {
        log(tag, Log.ERROR, null, objects);
    }

    public static void e(String tag, Throwable error, Object... objects) {
        log(tag, Log.ERROR, error, objects);
    }

    public static void log(String tag, int level, Throwable error, Object... objects) {
        String msg;
        // A lone argument with no error is logged by its own toString; a null there is
        // logged as "null", as the loop appends it.
        if(error == null && objects != null && objects.length == 1) {
            msg = String.valueOf(objects[0]);
        } else {
            StringBuilder sb = new StringBuilder();
            if(objects != null) {
                int length = objects.length;

                // Items are appended with no separator, so ("a", 1) gives "a1"; a null objects
                // array leaves the message empty unless an error follows.
                for(int index = 0; index < length; ++index) {
                    Object item = objects[index];
                    sb.append(item);
                }
            }

            if(error != null) {
                // The stack trace goes on its own line after the joined arguments.
                sb.append("\n").append(Log.getStackTraceString(error));
            }

            msg = sb.toString();
        }

        Log.println(level, tag, msg);
    }
}
