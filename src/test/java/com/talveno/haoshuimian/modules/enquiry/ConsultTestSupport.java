package com.talveno.haoshuimian.modules.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.UserSPUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.Standin;

/**
 * Part C tests: a signed-in account on the stand-in server, the way the app gets one (the device session of
 * WelcomeActivity, then the SMS login of LoginActivity), and small view helpers.
 */
public final class ConsultTestSupport {
    /** Seeded account (stubs/standin/data/00-core.json). */
    public static final String PHONE = "13800000000";

    private ConsultTestSupport() {
    }

    /** A fresh start of the app with the seeded account logged in through the login screen (SMS code). */
    public static void login() throws Exception {
        login(PHONE);
    }

    /** The same with the phone's account (a new account, not yet verified, when the phone is new to the server). */
    public static void login(String phone) throws Exception {
        Standin.startIfNeeded();
        AppTestSupport.mainThreadRetrofit();
        AppTestSupport.freshApp();
        AppTestSupport.deviceSession();
        sameJvmAsAFreshProcess();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginfrom", "4")).setup().get();
        AppTestSupport.typeSmsCode(login, phone, true);
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        login.findViewById(R.id.btn_ok).performClick();
        await(() -> "Y".equals(UserSPUtil.getString("islogin")));
    }

    /**
     * What an earlier test in this JVM may leave behind and a new process would not have: ButterKnife's debounced
     * clicks stay off when the test ended before the main looper turned them on again, and the crash reporter that
     * App installs for a logged-in user ends the JVM on any background thread's exception (the analytics library
     * throws one on Robolectric), so such exceptions are only printed here.
     */
    private static void sameJvmAsAFreshProcess() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds, for at most 15 s. */
    public static void await(BooleanSupplier condition) {
        if (!AppTestSupport.until(condition, 15000)) {
            fail("timed out waiting");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one starts (waiting for the server's answer), checked to be of the given type. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> type) {
        Intent next = AppTestSupport.nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName() + "; last toast: "
                + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Clicks the view with the given text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        click(view);
    }

    /** A shown TextView whose text contains the given text, or null (lists are laid out tall first). */
    public static TextView findText(View root, String text) {
        expandLists(root);
        return find(root, text);
    }

    /** Lays out each shown list on a tall screen, so that all its rows exist as views and show its current data. */
    private static void expandLists(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            if (list.getAdapter() != null && list.isShown()) {
                list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 720), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(),
                        list.getTop() + 8000);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                expandLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view or, when it takes no clicks, its nearest ancestor that does (a list row). */
    public static void click(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("no clickable view", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TextView awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            await(() -> findText(root, text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(root, shown);
            throw new AssertionError("\"" + text + "\" not shown; shown: " + shown);
        }
        return findText(root, text);
    }

    /** Waits until no shown view has the text. */
    public static void awaitGone(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            await(() -> findText(root, text) == null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(root, shown);
            throw new AssertionError("\"" + text + "\" still shown; shown: " + shown);
        }
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
