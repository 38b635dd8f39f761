/*
 * Broadcast receiver whose constructor and onReceive both do nothing, so any broadcast it receives
 * is ignored.
 */
package com.talveno.haoshuimian.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseActivityBroadcastReceiver extends BroadcastReceiver {

    public BaseActivityBroadcastReceiver() {

    }



    @Override
    public void onReceive(Context context, Intent intent) {


    }

}
