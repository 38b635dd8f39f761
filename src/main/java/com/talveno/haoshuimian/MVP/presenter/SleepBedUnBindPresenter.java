/*
 * Declares how a sleep bed device is unbound from an account.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

public interface SleepBedUnBindPresenter {

    void unBindDevice(BaseActivity activity, String device_id, String bind_code);
}
