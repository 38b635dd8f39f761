/*
 * Detects the soft keyboard opening and closing from layout changes of a root view. It compares
 * the window's visible frame with the root view's height and notifies the registered listeners
 * only when the state flips. The watcher registers itself as a global layout listener on
 * construction, so creating it starts the watching.
 */
package com.talveno.haoshuimian.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘弹出与收起: 根布局可见区域比根布局高度少出四分之一以上时视为键盘已弹出
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    /**
     * Remembers the last reported state, so each open or close is reported once however many
     * layout passes follow.
     */
    private boolean isSoftKeyboardOpened;

    public KeyboardWatcher(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = rootView.getRootView().getHeight();
        int heightDiff = rootHeight - r.height();
        // For example, with a root height of 2000 and a visible height of 1200, the difference is
        // 800, which exceeds 500, so listeners get onSoftKeyboardOpened(800). A zero height before
        // the first layout is ignored.
        if (!isSoftKeyboardOpened && rootHeight > 0 && heightDiff > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            // The loop runs over a copy, so a listener may register another listener during the
            // callback without breaking iteration.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
