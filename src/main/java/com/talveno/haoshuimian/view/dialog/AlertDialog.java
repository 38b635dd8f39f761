package com.talveno.haoshuimian.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

/**
 * The app's confirm dialog: new AlertDialog(context, type).builder().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show(). Type 0 is the plain centred dialog, type 1
 * shows a long message left-aligned, type 2 gives both buttons the accent colour for two equal
 * choices.
 */
public class AlertDialog extends BaseAlertDialog<AlertDialog> {

    private final int type;

    public AlertDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected AlertDialog self() {
        return this;
    }

    @Override
    protected int getMessageGravity() {
        return type == 1 ? Gravity.START : Gravity.CENTER;
    }

    @Override
    protected int getNegativeColor() {
        return type == 2 ? Color.parseColor("#6446FA") : super.getNegativeColor();
    }
}
