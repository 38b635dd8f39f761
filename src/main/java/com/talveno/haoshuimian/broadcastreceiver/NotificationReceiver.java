/*
 * Writes a fixed line to standard output on every broadcast it receives, ignoring the intent.
 */
package com.talveno.haoshuimian.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("--点击了");
    }
}
