package com.talveno.haoshuimian.modules.diary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** For the part D tests: a phone login through the app's login screen, and lookups in the diary screens. */
public final class DiaryTestSupport {
    private DiaryTestSupport() {
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts a screen from the intent as the system would (null: a plain start); closeAll ends it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /**
     * Ends the screens a test opened, as the system does after they finish (their EventBus
     * subscriptions end with them, so a later test's events don't reach them).
     */
    public static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // a screen that ended itself
            }
        }
        OPENED.clear();
    }

    /** Logs the phone's account in as LoginUtil's login screen does (the server's SMS code). */
    public static void logIn(String phone) {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("loginfrom", "2"));
        String before = standin.Standin.lastSmsCode(phone);
        ((EditText) login.findViewById(R.id.et_tel)).setText(phone);
        click(login.findViewById(R.id.tv_count_down));
        if (!AppTestSupport.until(() -> {
            String code = standin.Standin.lastSmsCode(phone);
            return code != null && !code.equals(before);
        }, 10000)) {
            throw new AssertionError("no SMS code for " + phone);
        }
        ((EditText) login.findViewById(R.id.et_validate_code)).setText(standin.Standin.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(login.findViewById(R.id.btn_ok));
        if (!AppTestSupport.until(login::isFinishing, 10000)) {
            throw new AssertionError("login of " + phone + " did not finish");
        }
    }

    /**
     * A tap as a user makes it: the click, then the main looper runs (ButterKnife's debouncing
     * listener takes the next click only after that).
     */
    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of the activity whose "position" argument is the given one (a sleep-diary day page). */
    public static Fragment page(FragmentActivity activity, String position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && position.equals(f.getArguments().getString("position"))) {
                return f;
            }
        }
        return null;
    }

    /** The shown row of a list whose text (or a child's text) is the given one, laying the list out first. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays a list out on a tall screen, so that its rows exist as views. */
    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (contains(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
