/*
 * Forwards a bind request to ActivitySleepBedBindViewModel and turns the status of the observed
 * result into a success or failure callback on the view. initView must be called before
 * bindSleepBed, because it creates the view model that bindSleepBed uses.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talveno.haoshuimian.MVP.view.ActivitySleepBedBindView;
import com.talveno.haoshuimian.MVP.viewmodel.ActivitySleepBedBindViewModel;
import com.talveno.haoshuimian.activity.BaseActivity;

public class ActivitySleepBedBindPresenterImpl implements ActivitySleepBedBindPresenter {
    private String TAG = ActivitySleepBedBindPresenterImpl.class.getSimpleName();
    private ActivitySleepBedBindView sleepBedBindView;

    private ActivitySleepBedBindViewModel viewModel;

    public ActivitySleepBedBindPresenterImpl(ActivitySleepBedBindView sleepBedBindView) {
        this.sleepBedBindView = sleepBedBindView;
    }

    @Override
    public void bindSleepBed(String sn, String name) {
        // The first argument goes to the view model as the serial number and the second as the
        // name.
        viewModel.bindDevice(sn, name);
    }

    @Override
    public void initView(BaseActivity activity) {
        viewModel = ViewModelProviders.of(activity).get(ActivitySleepBedBindViewModel.class);
        viewModel.getData().observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Only the status is read; the delivered string is ignored, and statuses other
                // than SUCCESS and FAILED trigger no callback.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        sleepBedBindView.onBindDeviceSuccess();
                        break;
                    case FAILED:
                        sleepBedBindView.onBindDeviceFailed();
                        break;
                }
            }
        });
    }

    @Override
    public void showRebindView() {
        sleepBedBindView.showRebindView();
    }

}
