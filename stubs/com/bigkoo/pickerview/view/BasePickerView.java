// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, a modified copy): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bottom sheet with a cancel button, a title and a confirm button above the subclass's wheels. */
public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout content;
    private final Dialog dialog;
    private final TextView title;

    public BasePickerView(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消", pad);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF333333);
        TextView submit = button("确定", pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content = new LinearLayout(context);
        content.setPadding(pad, 0, pad, 0);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The sheet is a plain Dialog in this stub, whereas the library adds its view to the
        // activity's content view and animates it in from the bottom.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the sheet closes before onSubmit reports the choice, while the library
                // calls the select listener first and dismisses afterwards.
                dismiss();
                onSubmit();
            }
        });
    }

    private TextView button(String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        // the app's blue (ui_theme_color), 4.8:1 on the bar
        button.setTextColor(0xFF3F5FE6);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** Called when confirm is tapped, after the sheet is closed. */
    protected abstract void onSubmit();

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
