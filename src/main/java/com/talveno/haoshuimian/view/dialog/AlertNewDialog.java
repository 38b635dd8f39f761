package com.talveno.haoshuimian.view.dialog;

import android.content.Context;

/**
 * Notice dialog of the consult screens. The style "dialog_one_button" shows only the positive
 * button; any other style shows both buttons like AlertDialog.
 */
public class AlertNewDialog extends BaseAlertDialog<AlertNewDialog> {

    public static final String STYLE_ONE_BUTTON = "dialog_one_button";

    private final String style;

    public AlertNewDialog(Context context, String style) {
        super(context);
        this.style = style;
    }

    @Override
    protected AlertNewDialog self() {
        return this;
    }

    @Override
    protected boolean isSingleButton() {
        return STYLE_ONE_BUTTON.equals(style);
    }
}
