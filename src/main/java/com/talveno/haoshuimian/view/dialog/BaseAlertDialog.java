/*
 * Builds and shows a modal alert dialog from chained settings. Subclasses supply self(), so each
 * setter returns the subclass type, and they may override hooks for an extra body, a one-button
 * layout, message gravity and button colours. Title, message and button settings are only read on
 * the first show(), when buildContent assembles the card once. Later changes to them don't reach a
 * dialog already built, while the cancel and key settings go straight to the wrapped Dialog.
 */
package com.talveno.haoshuimian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveno.haoshuimian.R;

/**
 * Common part of the app's alert dialogs: a white rounded card with an optional title, a message,
 * an optional extra body and a row of buttons (negative on the left, positive on the right). A
 * button runs its listener and then closes the dialog. Every setter returns the dialog itself so
 * calls can be chained after builder().
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> {

    protected final Context context;
    protected final Dialog dialog;
    /**
     * Scale used to turn the dp sizes below into pixels; for example, 20dp of padding is 60px at
     * density 3.
     */
    protected final float density;

    private CharSequence title;
    private CharSequence msg;
    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    /**
     * Set by the first show() so the content view is built and attached only once; repeated show()
     * calls reuse it.
     */
    private boolean built;

    protected BaseAlertDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
        this.dialog = new Dialog(context, R.style.AlertDialogStyle);
    }

    /**
     * Subclasses return this; the type parameter keeps chained calls typed as the subclass, so its
     * own setters stay reachable after the base ones.
     */
    protected abstract T self();

    public T builder() {
        return self();
    }

    public T setTitle(CharSequence title) {
        this.title = title;
        return self();
    }

    public T setMsg(CharSequence msg) {
        this.msg = msg;
        return self();
    }

    public T setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return self();
    }

    public T setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return self();
    }

    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }

    public T setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return self();
    }

    public T setOnkeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
        return self();
    }

    public void show() {
        if (!built) {
            built = true;
            // The card is 80% of the screen width, so a 1080px screen gives 864px; its height
            // follows the content.
            dialog.setContentView(buildContent(), new ViewGroup.LayoutParams(
                    (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Extra view shown under the message, or null.
     */
    protected View createBody() {
        return null;
    }

    /**
     * Only the positive button is shown when true.
     */
    protected boolean isSingleButton() {
        return false;
    }

    protected int getMessageGravity() {
        return Gravity.CENTER;
    }

    protected int getPositiveColor() {
        return Color.parseColor("#6446FA");
    }

    protected int getNegativeColor() {
        return Color.parseColor("#696B7A");
    }

    private View buildContent() {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        card.setBackground(bg);
        // The cast truncates, so at density 2.75 the padding is 55px.
        int pad = (int) (20 * density);

        // A null or empty title adds no view, so the message then becomes the top of the card.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = createText(title, 17, Color.parseColor("#19194D"));
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, 0);
            card.addView(titleView);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView msgView = createText(msg, 15, Color.parseColor("#333333"));
            msgView.setGravity(getMessageGravity());
            msgView.setPadding(pad, pad, pad, pad);
            card.addView(msgView);
        }
        View body = createBody();
        if (body != null) {
            // Full-width, wrap-height params are given only to a body without its own, so params
            // set by a subclass are kept.
            if (body.getLayoutParams() == null) {
                body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            card.addView(body);
        }

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EDEBF1"));
        // One dp truncated to pixels, but never below 1px, so the line stays visible at densities
        // under 1.
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The negative button needs both text and a two-button layout. The positive one shows when
        // it has text or when no negative shows, so the row is never empty: single-button mode
        // with no positive text still gets one positive button.
        boolean hasNegative = !isSingleButton() && negativeText != null;
        boolean hasPositive = positiveText != null || !hasNegative;
        if (hasNegative) {
            buttons.addView(createButton(negativeText, getNegativeColor(), negativeListener), buttonParams());
        }
        // The vertical divider only separates two buttons, so it is skipped when either one is
        // absent.
        if (hasNegative && hasPositive) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#EDEBF1"));
            buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) density), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (hasPositive) {
            // Without any button text a single "确定" closes the dialog.
            buttons.addView(createButton(positiveText == null ? "确定" : positiveText, getPositiveColor(), positiveListener), buttonParams());
        }
        // The button row is a fixed 48dp tall, so both buttons and the divider stretch to that
        // height.
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        return card;
    }

    private LinearLayout.LayoutParams buttonParams() {
        // Zero width with weight 1 shares the row equally among the buttons present, so one button
        // takes the full width.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    /**
     * The size is in sp, so it follows the user's font scale; subclasses can use this to style
     * body text like the message.
     */
    protected TextView createText(CharSequence text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    private TextView createButton(String text, int color, final View.OnClickListener listener) {
        TextView button = createText(text, 16, color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissing comes after the listener, so the listener runs while the dialog is
                // still showing.
                dialog.dismiss();
            }
        });
        return button;
    }
}
