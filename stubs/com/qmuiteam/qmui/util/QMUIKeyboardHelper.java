// Stand-in for QMUI Android 1.x (com.qmuiteam:qmui): only the members this app calls.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class QMUIKeyboardHelper {

    private QMUIKeyboardHelper() {
    }

    /**
     * Calls the listener whenever the soft keyboard opens or closes, judged from how much of the
     * window's content the visible frame leaves uncovered (more than a sixth hidden means open).
     */
    public static void setVisibilityEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect frame = new Rect();
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(frame);
                int hidden = root.getRootView().getHeight() - frame.bottom;
                boolean nowVisible = hidden > root.getRootView().getHeight() / 6;
                if (nowVisible != visible) {
                    visible = nowVisible;
                    listener.onVisibilityChanged(nowVisible, nowVisible ? hidden : 0);
                }
            }
        });
    }

    public interface KeyboardVisibilityEventListener {
        /** Returning true stops further calls (kept for the callers; this stand-in keeps calling). */
        boolean onVisibilityChanged(boolean isOpen, int heightDiff);
    }
}
