// Stand-in for QMUI Android 1.x (com.qmuiteam:qmui): only the members this app calls.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A rounded white bubble shown next to an anchor view: above it for direction 0, below it
 * otherwise (above when there is no room below), centred on the anchor plus the x offset.
 */
public class QMUIPopup {

    private final Context context;
    private final PopupWindow window;
    private final FrameLayout box;
    private int direction;
    private int offsetX;

    public QMUIPopup(Context context, int preferredDirection) {
        this.context = context;
        this.direction = preferredDirection;
        // A plain rounded box; QMUI's popup also draws an arrow that points at the anchor.
        box = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        box.setBackground(bg);
        window = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    public void setContentView(View view) {
        box.removeAllViews();
        box.addView(view);
    }

    /** The bubble appears without animation, whatever the style. */
    public void setAnimStyle(int animStyle) {
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    public void setPositionOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void show(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        box.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        int w = box.getMeasuredWidth();
        int h = box.getMeasuredHeight();
        int x = loc[0] + anchor.getWidth() / 2 - w / 2 + offsetX;
        x = Math.max(0, Math.min(x, screenWidth - w));
        int below = loc[1] + anchor.getHeight();
        // Direction 0 always goes above here, even with no room, when y is clipped to 0; QMUI
        // moves the popup to the other side when the preferred side lacks space.
        boolean above = direction == 0 || (screen.bottom > 0 && below + h > screen.bottom);
        int y = above ? loc[1] - h : below;
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, Math.max(0, y));
    }

    /** Dims the screen behind the shown popup by the given amount (0..1). */
    public void dimBehind(float dim) {
        if (!window.isShowing()) {
            return;
        }
        View root = window.getContentView().getRootView();
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = dim;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, lp);
        }
    }

    public void dismiss() {
        window.dismiss();
    }
}
