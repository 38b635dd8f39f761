package com.talveno.haoshuimian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Runs the app": starts the stand-in server (unless one already listens), then the manifest's launcher
 * activity under Robolectric, prints each screen's view tree and writes a PNG of it (target/screen-N.png, the
 * last also as target/screen.png). From the launcher it follows the start-up as a user would: it agrees to the
 * privacy notice, taps through the guide, goes on to each screen the app starts and closes the activity pop-up
 * over the main screen. -Dapp.activity=<class> starts that screen instead (with the consent given and the
 * device session the launcher would have got); -Dapp.follow=false shows the first screen only; -Dapp.wait=ms is
 * how long a screen may take to load (8000 by default). Not a test (surefire's name patterns skip it); main()
 * drives Robolectric's JUnit runner for the single method launch().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(RunApp.class, "launch"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("RunApp: " + (r.wasSuccessful() ? "ok" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        standin.Standin.startIfNeeded(); // in this JVM, unless one already listens on :443
        AppTestSupport.mainThreadRetrofit(); // callbacks on the main looper, as on a device
        String name = System.getProperty("app.activity");
        boolean follow = (name == null || name.isEmpty()) && !"false".equals(System.getProperty("app.follow"));
        long wait = Long.getLong("app.wait", 8000L);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (name != null && !name.isEmpty()) {
            // a screen past the launcher: with the consent given and the device session the launcher would get
            System.out.println("device session: user " + AppTestSupport.deviceSession().getUserid());
        } else {
            intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
            if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
            name = found.get(0).activityInfo.name;
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = start(Class.forName(name).asSubclass(Activity.class), intent);
        for (int step = 1; ; step++) {
            settle(activity, wait);
            show(activity, step);
            if (!follow || step >= 8) break;
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && userStep(activity)) {
                settle(activity, wait);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    show(activity, ++step);
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            if (next == null || next.getComponent() == null) break;
            activity = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
    }

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        System.out.println("Launching " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper (and its clock) until the screen starts another one, or for at most wait ms. */
    private static void settle(Activity activity, long wait) throws InterruptedException {
        long end = System.currentTimeMillis() + wait;
        long quietFrom = -1;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing()) {
                if (quietFrom < 0) quietFrom = System.currentTimeMillis();
                if (System.currentTimeMillis() - quietFrom > 300) return;
            }
            Thread.sleep(50);
        }
    }

    /** The taps a user makes to get through start-up: agree to the privacy notice, start from the guide. */
    private static boolean userStep(Activity activity) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View yes = popup.getContentView().findViewById(R.id.yes);
            if (yes != null) {
                System.out.println("(tap: agree to the privacy notice)");
                yes.performClick();
                return true;
            }
        }
        View start = findShown(activity.getWindow().getDecorView(), R.id.tv_start);
        if (start != null) {
            System.out.println("(tap: start, on the last guide page)");
            start.performClick();
            return true;
        }
        View close = findShown(activity.getWindow().getDecorView(), R.id.main_ad_close_click);
        if (close != null) {
            System.out.println("(tap: close the activity pop-up over the main screen)");
            close.performClick();
            return true;
        }
        return false;
    }

    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void show(Activity activity, int step) throws Exception {
        System.out.println("== Screen " + step + ": " + activity.getClass().getName()
            + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("-- popup window");
            dump(popup.getContentView(), "  ");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bm));
            for (String file : new String[] {"target/screen-" + step + ".png", "target/screen.png"}) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.out.println("screenshot: target/screen-" + step + ".png (and target/screen.png) "
                + root.getWidth() + "x" + root.getHeight());
        }
    }

    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
            .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(" visibility=").append(v.getVisibility());
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
