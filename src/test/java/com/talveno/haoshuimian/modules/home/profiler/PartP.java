package com.talveno.haoshuimian.modules.home.profiler;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.Standin;

/** Test support for part P: a signed-in account on the stand-in server, taps, list rows and the app's events. */
public final class PartP {
    public static final String PHONE = "13800000000";

    private PartP() {
    }

    /** Signs in the seeded account (stubs/standin/data/00-core.json). */
    public static JsonObject login() throws Exception {
        start();
        return AppTestSupport.login(PHONE);
    }

    /**
     * The stand-in server, Retrofit on the main thread, and no exit of the test JVM: the crash reporter that the
     * app installs on start ends the process on any uncaught exception, and the analytics SDK's own threads
     * meet some under the JVM host; those are logged instead.
     */
    public static void start() throws Exception {
        Standin.startIfNeeded();
        AppTestSupport.mainThreadRetrofit();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("uncaught in " + thread.getName() + ":");
            e.printStackTrace();
        });
    }

    /** Lays the list out and clicks its row at the position (the row, or the first view in it that takes clicks). */
    public static void clickRow(RecyclerView list, int position) {
        AppTestSupport.layout(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        View target = clickable(row);
        if (target == null) {
            throw new AssertionError("row " + position + " takes no clicks");
        }
        target.performClick();
    }

    /**
     * A tap as a user makes it: one at a time. ButterKnife's click listeners take no second tap, in any view, until
     * the main looper has run the task that lets taps through again; a test that ends before it runs would leave
     * taps blocked for the next one, so it is let through here first.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Records the app's EventBus codes (with their objects) from its creation until close(). */
    public static final class Events {
        private final Map<String, Object> posted = new LinkedHashMap<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(EventBusModel model) {
            posted.put(model.getCode(), model.getObject());
        }

        public boolean has(String code) {
            return posted.containsKey(code);
        }

        public Object object(String code) {
            return posted.get(code);
        }

        public void close() {
            EventBus.getDefault().unregister(this);
        }
    }
}
