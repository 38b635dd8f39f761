/*
 * Connects a fragment to its sleep statistics view model and forwards each result to a
 * SleepDeviceDetailView callback chosen by the view model's status. initView obtains the view
 * model and registers the observer. requestData then asks that same view model for statistics,
 * which come back through the observer. viewModel is assigned only in initView, so initView has to
 * be called before requestData.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talveno.haoshuimian.MVP.model.SleepStatisticsModel;
import com.talveno.haoshuimian.MVP.viewmodel.FragmentSleepBedDetailViewModel;
import com.talveno.haoshuimian.view.SleepDeviceDetailView;

public class FragmentSleepBedDetailPresenterImpl implements FragmentSleepBedDetailPresenter {
    private static final String TAG = "FragmentSleepBedDetailPresenterImpl";
    private SleepDeviceDetailView sleepDeviceDetailView;
    private FragmentSleepBedDetailViewModel viewModel;

    public FragmentSleepBedDetailPresenterImpl(SleepDeviceDetailView sleepDeviceDetailView) {
        this.sleepDeviceDetailView = sleepDeviceDetailView;
    }

    @Override
    public void initView(Fragment activity, String bedId) {
        // ViewModelProviders scopes the instance to this fragment, so the same view model and its
        // last data survive the fragment's configuration changes.
        viewModel = ViewModelProviders.of(activity).get(FragmentSleepBedDetailViewModel.class);
        viewModel.getData().observe(activity, new Observer<SleepStatisticsModel>() {
            @Override
            public void onChanged(SleepStatisticsModel sleepStatisticsModel) {
                // The status is read from the view model when data arrives, not from the delivered
                // value; any status other than SUCCESS or FAILED is ignored.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        sleepDeviceDetailView.onGetStatisticsResultSuccess(sleepStatisticsModel);
                        break;
                    case FAILED:
                        sleepDeviceDetailView.onGetStatisticsResultFailed();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void requestData(String value, String bedId) {
        // Results arrive asynchronously through the observer registered in initView, not as a
        // return value.
        viewModel.getStatisticalResult(value, bedId);
    }
}
