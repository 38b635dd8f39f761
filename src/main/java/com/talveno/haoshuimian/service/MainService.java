/*
 * Service with no logic of its own; onBind returns null, so binding yields no interface.
 */
package com.talveno.haoshuimian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MainService extends Service {
    public MainService() {
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
