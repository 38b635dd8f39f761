package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.LinkedHashMap;
import java.util.Map;

/** Test support: list rows and the app's events. */
public final class RowsAndEvents {
    private RowsAndEvents() {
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
