package com.talveno.haoshuimian.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One-button notice of the revisit and prescription steps. A small down arrow under the message
 * points at the page below; setArrowVisible hides it.
 */
public class AlertMedicineDialog extends BaseAlertDialog<AlertMedicineDialog> {

    private int arrowVisibility = View.VISIBLE;

    public AlertMedicineDialog(Context context) {
        super(context);
    }

    @Override
    protected AlertMedicineDialog self() {
        return this;
    }

    /**
     * View.VISIBLE, INVISIBLE or GONE for the arrow.
     */
    public AlertMedicineDialog setArrowVisible(int visibility) {
        this.arrowVisibility = visibility;
        return this;
    }

    /**
     * The single button of this dialog.
     */
    public AlertMedicineDialog setOnClickListener(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    @Override
    protected boolean isSingleButton() {
        return true;
    }

    @Override
    protected View createBody() {
        TextView arrow = createText("\u2193", 18, Color.parseColor("#6446FA"));
        arrow.setGravity(Gravity.CENTER);
        arrow.setVisibility(arrowVisibility);
        return arrow;
    }
}
