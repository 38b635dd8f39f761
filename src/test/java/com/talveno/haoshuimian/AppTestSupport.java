package com.talveno.haoshuimian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * For the start-up tests: waits for the app's answers from the stand-in server (runs the main looper and its
 * clock while the network threads work, until a condition holds), sets up a fresh install or a device
 * session as the launch screen leaves them, opens screens, logs in and finds views as a user would.
 */
public final class AppTestSupport {
    /** The seeded account (stubs/standin/data/00-core.json). */
    public static final String PHONE = "13800000000";

    private AppTestSupport() {
    }

    /**
     * Runs the main looper until the condition holds; false once the timeout has passed both on the clock and on the
     * looper's own clock (a slow machine still gives the app's delayed steps their time).
     */
    public static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        long looperEnd = SystemClock.uptimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end && SystemClock.uptimeMillis() > looperEnd) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * A fresh install for the next test: App's statics (the instance, kept from the first test's application,
     * and the session) and the event bus are set as a new process would have them.
     */
    public static void freshApp() {
        mainThreadRetrofit();
        try {
            java.lang.reflect.Field instance = App.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, RuntimeEnvironment.getApplication());
            java.lang.reflect.Field user = App.class.getDeclaredField("userData");
            user.setAccessible(true);
            user.set(null, null);
            // screens of earlier tests are still registered on the old bus
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        App.mainActivity = null;
        App.isReLogin = false;
    }

    /**
     * Retrofit picks where it calls back by the VM's name: on Android ("Dalvik") on the main looper, as the app's
     * callbacks (LiveData, views) expect; elsewhere on OkHttp's threads. Its platform is fixed once per sandbox,
     * here, after the TLS stack (which reads the name too) has set up as on the JVM.
     */
    public static void mainThreadRetrofit() {
        try {
            javax.net.ssl.SSLContext.getDefault();
            okhttp3.internal.platform.Platform.get();
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, AppTestSupport.class.getClassLoader());
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        } catch (ReflectiveOperationException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh app on the stand-in server with the device's anonymous session, as WelcomeActivity leaves it. */
    public static UserData deviceStart() throws Exception {
        standin.Standin.startIfNeeded();
        freshApp();
        // ButterKnife's click debounce is re-armed by a post that an earlier test's looper may have dropped.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        return deviceSession();
    }

    /** The device's anonymous session from the server (Loading/index), stored as WelcomeActivity stores it. */
    public static UserData deviceSession() throws java.io.IOException {
        UserData u = RetrofitSingleton.get().firstEnter(SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())),
                CommentUtil.getAppVersionName(App.getInstance()), CommentUtil.getSystemVersion(),
                CommentUtil.getSystemModel(), "android").execute().body();
        UserSPUtil.getSharedPreference().edit().putBoolean("Privacy_Policy", true).apply();
        UserSPUtil.put("user_id", u.getUserid());
        UserSPUtil.put("utoken", u.getUtoken());
        UserSPUtil.put("rongkey", u.getRongkey());
        UserSPUtil.put("rongtoken", u.getRongtoken());
        UserSPUtil.put("islogin", u.getIslogin());
        App.setUserData(u);
        return u;
    }

    /**
     * A fresh start of the app (the device session of WelcomeActivity) with the phone's account logged in through
     * the login screen (the server's SMS code; a new account when the phone is new to the server): its session.
     */
    public static UserData login(String phone) throws Exception {
        deviceStart();
        // The crash reporter that App installs for a logged-in user ends the JVM on any background thread's exception
        // (the analytics library throws one on Robolectric): such exceptions are only printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("loginfrom", "2"));
        submitLogin(login, phone, true);
        if (!until(login::isFinishing, 10000)) {
            throw new AssertionError("login of " + phone + " did not finish; last toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
        // its "登录成功" is the login screen's toast, not one of the screen under test
        ShadowToast.reset();
        return App.getUserData();
    }

    /** On the settings screen: 退出, 确定 in its dialog, and the wait until the device session is back and it closes. */
    public static void logout(Activity settings) {
        click(settings.findViewById(R.id.btn_logout));
        if (!clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) {
            throw new AssertionError("no 确定 in the logout dialog");
        }
        waitFor(settings::isFinishing);
    }

    /** On the main screen, the profile tab opened shows the account's name, or the test fails. */
    public static void profileShows(Activity main, String name) {
        click(main.findViewById(R.id.main_tab_mine));
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("[" + name + "]"));
    }

    /** A GET to the stand-in as the session's account: the reply envelope. */
    public static com.google.gson.JsonObject get(String path, String query) throws Exception {
        UserData u = App.getUserData();
        return call(path, "userid=" + u.getUserid() + "&utoken=" + java.net.URLEncoder.encode(u.getUtoken(), "UTF-8")
                + (query.isEmpty() ? "" : "&" + query));
    }

    /** The order that Vip/payment makes for the query, paid by the payment provider's event (a test hook only). */
    public static void payOrder(String query) throws Exception {
        standin.Standin.current().paid(get("Vip/payment", query).getAsJsonObject("data")
                .getAsJsonObject("orderinfo").get("orderid").getAsString());
    }

    private static com.google.gson.JsonObject call(String path, String query) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://api.example/v3/patient/" + path + "?" + query).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return com.google.gson.JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        }
    }

    /** until(condition) within 15 s, or the test fails; then the main looper runs what the answer posted. */
    public static void waitFor(BooleanSupplier condition) {
        if (!until(condition, 15000)) {
            throw new AssertionError("timed out waiting");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On a login or binding screen: types the phone number, asks for the SMS code, waits for the server to send
     * it and types it (or, with right false, another six digits).
     */
    public static void typeSmsCode(Activity screen, String phone, boolean right) {
        String before = standin.Standin.lastSmsCode(phone);
        ((EditText) screen.findViewById(R.id.et_tel)).setText(phone);
        screen.findViewById(R.id.tv_count_down).performClick();
        if (!until(() -> standin.Standin.lastSmsCode(phone) != null
                && !standin.Standin.lastSmsCode(phone).equals(before), 10000)) {
            throw new AssertionError("no SMS code sent to " + phone);
        }
        int code = Integer.parseInt(standin.Standin.lastSmsCode(phone));
        ((EditText) screen.findViewById(R.id.et_validate_code))
                .setText(String.format("%06d", right ? code : (code + 1) % 1000000));
    }

    /** On the login screen: the phone's SMS code typed (or, with right false, another), the terms ticked, and sent. */
    public static void submitLogin(Activity screen, String phone, boolean right) {
        typeSmsCode(screen, phone, right);
        ((CheckBox) screen.findViewById(R.id.cb_login)).setChecked(true);
        click(screen.findViewById(R.id.btn_ok));
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Starts a screen from the intent as the system would (null: a plain start; an intent that names a screen must
     * name this one); closeAll ends it.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent != null && intent.getComponent() != null
                && !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent.getComponent().getClassName() + " started, not " + screen.getName());
        }
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /**
     * Ends the screens a test opened, as the system does after they finish (their EventBus subscriptions end with
     * them, so a later test's events don't reach them).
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

    /**
     * A tap as a user makes it: on the view or, when it takes no taps, its nearest ancestor that does (a list row);
     * then the main looper runs (ButterKnife's debouncing listener takes the next click only after that).
     */
    public static void click(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.performClick() && !(v instanceof Checkable)) {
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
            if (find(list.getChildAt(i), text, true) != null) {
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

    /**
     * Waits until a shown view under root has the text (each shown list under root laid out tall first, so that all
     * its rows exist), or the test fails with what is shown: that view.
     */
    public static TextView waitText(View root, String text) {
        try {
            waitFor(() -> {
                layoutLists(root);
                return find(root, text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(root));
        }
        layoutLists(root);
        return find(root, text);
    }

    private static void layoutLists(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && v.isShown()) {
            layout(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layoutLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The first view of the given class in the tree (a picker's wheel, say), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the shown view whose text is the given text (else the first whose text contains it), or its nearest
     * ancestor that takes clicks (a list row); false when there is none.
     */
    public static boolean clickText(View root, String text) {
        View v = find(root, text, true);
        if (v == null) {
            v = find(root, text, false);
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }

    /** The text of the screen's TextView with the given id, or null when the screen has none. */
    public static String text(Activity screen, int id) {
        TextView v = screen.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
        return find(root, text, false);
    }

    private static TextView find(View root, String text, boolean whole) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && (whole ? text.contentEquals(((TextView) root).getText())
                : ((TextView) root).getText().toString().contains(text))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The code scanner the screen has started (for a result) answers with the text it read. */
    public static void scanned(Activity screen, String text) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", text));
    }

    /** The next activity the given one starts, within 10 s (waiting for the server's answer), or the test fails. */
    public static Intent nextStarted(Activity activity) {
        if (!until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000)) {
            throw new AssertionError("nothing started from " + activity.getClass().getSimpleName() + "; last toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the shown views in the tree, each in brackets ("[a][b]"), for assertions and their messages. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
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

    /** The luminance of the darkest pixel of the view as drawn. */
    public static float darkest(View mark) {
        Bitmap drawn = Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.drawColor(Color.WHITE);
        mark.draw(canvas);
        return darkest(drawn, 0, drawn.getHeight());
    }

    /** The luminance of the darkest pixel of the rows from top to bottom. */
    public static float darkest(Bitmap drawn, int top, int bottom) {
        float darkest = 1;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                darkest = Math.min(darkest, Color.luminance(drawn.getPixel(x, y)));
            }
        }
        return darkest;
    }

    /** A mark's current state drawn alone on a clear 48-pixel square (NATIVE graphics). */
    public static Bitmap alone(Drawable mark) {
        Drawable d = mark.getCurrent();
        Rect was = d.copyBounds();
        Bitmap drawn = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 48, 48);
        d.draw(new Canvas(drawn));
        d.setBounds(was);
        return drawn;
    }

    /** The colour most of a mark's opaque pixels take, its current state drawn alone (NATIVE graphics). */
    public static int ink(Drawable mark) {
        Bitmap drawn = alone(mark);
        HashMap<Integer, Integer> counts = new HashMap<>();
        int ink = 0, most = 0;
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                int p = drawn.getPixel(x, y);
                if (Color.alpha(p) == 255 && counts.merge(p, 1, Integer::sum) > most) {
                    most = counts.get(p);
                    ink = p;
                }
            }
        }
        return ink;
    }

    /** The colour behind a view: the first opaque background of it or its parents (the window's white past them). */
    public static int ground(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            int ground = p.getBackground() == null ? 0 : ink(p.getBackground());
            if (ground != 0) {
                return ground;
            }
        }
        return Color.WHITE;
    }
}
