package com.talveno.haoshuimian.modules.enquiry;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;

import org.robolectric.shadows.ShadowDialog;

/**
 * Part C tests: waiting for the views that show a text (AppTestSupport logs in, waits, opens screens, finds and
 * taps).
 */
public final class ConsultTestSupport {
    private ConsultTestSupport() {
    }

    /** Clicks the view with the given text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView view = AppTestSupport.find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        AppTestSupport.click(view);
    }

    /** A shown TextView whose text contains the given text, or null (lists are laid out tall first). */
    public static TextView findText(View root, String text) {
        expandLists(root);
        return AppTestSupport.find(root, text);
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

    public static TextView awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            AppTestSupport.waitFor(() -> findText(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + AppTestSupport.texts(root));
        }
        return findText(root, text);
    }

    /** Waits until no shown view has the text. */
    public static void awaitGone(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            AppTestSupport.waitFor(() -> findText(root, text) == null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" still shown; shown: " + AppTestSupport.texts(root));
        }
    }
}
