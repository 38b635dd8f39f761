package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.view.ViewGroup;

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

    /** The topic tab of the discover tab, reached by "more" of its choiceness topic. */
    public static View topics(com.talveno.haoshuimian.modules.home.MainActivity main) {
        View root = discoverTab(main);
        if (!waitText(root, "睡前喝牛奶有助睡眠吗？")) {
            throw new AssertionError("no choiceness topic; shown: " + AppTestSupport.texts(root));
        }
        root.findViewById(com.talveno.haoshuimian.R.id.tv_sleep_say_more).performClick();
        AppTestSupport.waitFor(() -> root.findViewById(com.talveno.haoshuimian.R.id.trefresh) != null);
        return (View) root.findViewById(com.talveno.haoshuimian.R.id.trefresh).getParent();
    }

    /**
     * Waits (running the main looper) until a shown view under root has the text; lists under root are
     * scrolled through, as a user would, to bring the row into view.
     */
    public static boolean waitText(View root, String text) {
        return AppTestSupport.until(() -> AppTestSupport.find(root, text) != null || scrollTo(root, text), 15000);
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
                if (AppTestSupport.find(rv, text) != null) {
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
        View v = AppTestSupport.find(root, text);
        while (v != null) {
            View hit = v.findViewById(id);
            if (hit != null) {
                return hit;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return null;
    }
}
