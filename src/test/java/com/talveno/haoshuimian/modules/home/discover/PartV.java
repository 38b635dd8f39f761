package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talveno.haoshuimian.AppTestSupport;

/** Test support for part V: the discover tab and finding shown text. */
public final class PartV {
    private PartV() {
    }

    /** The discover tab's view in the main screen, once it is shown. */
    public static View discoverTab(com.talveno.haoshuimian.modules.home.MainActivity main) {
        main.findViewById(com.talveno.haoshuimian.R.id.main_tab_discover).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag("tab" + com.talveno.haoshuimian.modules.home.MainActivity.TAB_DISCOVER).getView();
    }

    /**
     * Waits (running the main looper) until a shown view under root has the text; lists under root are
     * scrolled through, as a user would, to bring the row into view.
     */
    public static boolean waitText(View root, String text) {
        return AppTestSupport.until(() -> find(root, text) != null || scrollTo(root, text), 15000);
    }

    private static boolean scrollTo(View root, String text) {
        for (View v : all(root, androidx.recyclerview.widget.RecyclerView.class)) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
            if (rv.getAdapter() == null || !rv.isShown()) {
                continue;
            }
            // endless lists (banners) are not scrolled through
            for (int i = 0; i < Math.min(rv.getAdapter().getItemCount(), 100); i++) {
                rv.scrollToPosition(i);
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                if (find(rv, text) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every view under root of the class. */
    public static java.util.List<View> all(View root, Class<?> type) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    private static TextView exact(View root, String text) {
        for (View v : all(root, TextView.class)) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Every view under root with the id. */
    public static java.util.List<View> all(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The view with the id in the nearest row (ancestor) of the view showing the text, or null. */
    public static View inRow(View root, String text, int id) {
        View v = find(root, text);
        while (v != null) {
            View hit = v.findViewById(id);
            if (hit != null) {
                return hit;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return null;
    }

    /** Clicks the view (or its nearest clickable parent) showing the text (exactly, else within a longer text). */
    public static boolean click(View root, String text) {
        if (find(root, text) == null) {
            scrollTo(root, text);
        }
        View v = exact(root, text);
        if (v == null) {
            v = find(root, text);
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }
}
