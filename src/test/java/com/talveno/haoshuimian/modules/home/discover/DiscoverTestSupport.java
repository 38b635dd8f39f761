package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.view.ViewGroup;

import com.talveno.haoshuimian.AppTestSupport;

/** Test support: the discover tab and the views of a row. */
public final class DiscoverTestSupport {
    private DiscoverTestSupport() {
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
        AppTestSupport.waitText(root, "睡前喝牛奶有助睡眠吗？");
        root.findViewById(com.talveno.haoshuimian.R.id.tv_sleep_say_more).performClick();
        AppTestSupport.waitFor(() -> root.findViewById(com.talveno.haoshuimian.R.id.trefresh) != null);
        return (View) root.findViewById(com.talveno.haoshuimian.R.id.trefresh).getParent();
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
