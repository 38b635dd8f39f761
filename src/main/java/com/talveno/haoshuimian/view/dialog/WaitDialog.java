/*
 * Builds a small loading box in code rather than from a layout file: a spinner with a caption
 * under it on a rounded dark panel, using the AlertDialogStyle theme. Both setters act on views
 * that the constructor creates once, so callers can tint the spinner and show or hide the caption
 * at any time.
 */
package com.talveno.haoshuimian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talveno.haoshuimian.R;

/**
 * Loading dialog shown while a request runs. The spinner takes the colour given to
 * setProgressColor. Load style 0 shows "加载中..." under the spinner; any other style shows the
 * spinner alone.
 */
public class WaitDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView textView;

    public WaitDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Sizes are given in dp and multiplied by the screen density, so 16dp becomes 48 pixels at
        // density 3.
        int pad = (int) (16 * density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(0, (int) (8 * density), 0, 0);
        root.addView(textView);
        setContentView(root);
        // Taps outside the box do not close it, but the back key still cancels it unless the
        // caller also turns cancelling off.
        setCanceledOnTouchOutside(false);
    }

    public void setProgressColor(int color) {
        // Tints the indeterminate drawable, which is the one this spinner draws.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setLoadStyle(int style) {
        // GONE is used rather than INVISIBLE, so without the caption the panel shrinks to fit the
        // spinner alone.
        textView.setVisibility(style == 0 ? TextView.VISIBLE : TextView.GONE);
    }
}
