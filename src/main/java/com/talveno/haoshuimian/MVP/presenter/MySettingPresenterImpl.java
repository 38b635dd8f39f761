/*
 * Links the settings view to its view model. initView registers an observer on the view model's
 * LiveData, and initHttpData() asks the view model to fetch data. Each emitted value is shown if
 * the view model reports SUCCESS; otherwise a network error message appears.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.view.MySettingView;
import com.talveno.haoshuimian.MVP.viewmodel.MySettingViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.MySettingIndexModel;

public class MySettingPresenterImpl implements MySettingPresenter {

    private MySettingView view;
    private MySettingViewModel viewModel;

    public MySettingPresenterImpl(MySettingView view, MySettingViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    /**
     * This overload is empty; loading goes through the parameterless initHttpData.
     */
    @Override
    public void initHttpData(BaseActivity baseActivity) {

    }

    @Override
    public void initHttpData() {
        viewModel.setHttpValue();
    }

    @Override
    public void initView() {
        // The view acts as LifecycleOwner, so LiveData stops delivering once the view is
        // destroyed.
        viewModel.getData().observe(view, new Observer<MySettingIndexModel>() {
            @Override
            public void onChanged(MySettingIndexModel mySettingIndexModel) {
                // Status is read from the view model when the value arrives, not from the emitted
                // value itself.
                if (viewModel.getStatus() == Status.SUCCESS) {
                    view.showHaveData(mySettingIndexModel);
                } else {
                    view.showErrorMsg("请检查您的网络");
                }
            }
        });
    }
}
