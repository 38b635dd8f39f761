/*
 * Runs onNoDoubleClick for a click only if more than MIN_CLICK_DELAY_TIME ms have passed since the
 * last accepted click.
 */
package com.talveno.haoshuimian.view.listener;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks leave lastClickTime alone, so steady tapping still gets through once per
        // second. Wall-clock time is used, so changing the device clock shifts the window.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
