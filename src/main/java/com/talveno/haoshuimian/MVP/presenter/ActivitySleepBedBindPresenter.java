package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * Declares binding a sleep bed device, preparing result observation, and showing the rebind view.
 */
public interface ActivitySleepBedBindPresenter {
    void bindSleepBed(String main, String sn);

    void initView(BaseActivity activity);

    void showRebindView();

}
