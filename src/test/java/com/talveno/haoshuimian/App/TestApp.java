package com.talveno.haoshuimian.App;

import com.talveno.haoshuimian.AppTestSupport;

/**
 * The app's own Application for every Robolectric run (robolectric.properties). Robolectric makes a new one for
 * each test in the same JVM, so before the app starts it sets what a new process on a device would have:
 * Retrofit calls back on the main looper (as on Android, "Dalvik"), no request of an earlier test is still
 * answered, and ButterKnife's click guard is open (it stays shut when a test ends right after a click).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        AppTestSupport.mainThreadRetrofit();
        getRequestQueue().cancelAll();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
