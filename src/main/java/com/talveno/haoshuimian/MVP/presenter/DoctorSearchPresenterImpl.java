/*
 * Searches doctors: getSearchData hands the keyword to the view model, and the observer set up in
 * initView picks a view state from the status code in each successful result.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.model.DoctorSearchModel;
import com.talveno.haoshuimian.MVP.view.DoctorSearchView;
import com.talveno.haoshuimian.MVP.viewmodel.DoctorSearchViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;

public class DoctorSearchPresenterImpl implements DoctorSearchPresenter {
    private DoctorSearchView view;
    private DoctorSearchViewModel viewModel;

    public DoctorSearchPresenterImpl(DoctorSearchView view, DoctorSearchViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void initView() {
        // The view acts as the LifecycleOwner for this observer.
        viewModel.getData().observe(view, new Observer<DoctorSearchModel>() {
            @Override
            public void onChanged(DoctorSearchModel doctorSearchModel) {
                // Failed requests change nothing on screen; only a successful status is examined.
                if (viewModel.getStatus() == Status.SUCCESS){
                    // Code "0" shows the hot list together with lists, "1" the no-doctor view, and
                    // "2" lists alone; any other code is ignored.
                    switch (doctorSearchModel.status){
                        case "0":
                            view.showInitView(doctorSearchModel.hot,doctorSearchModel.lists);
                            break;
                        case "1":
                            view.showNoDoctorView();
                            break;
                        case "2":
                            view.showHaveDoctorView(doctorSearchModel.lists);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Empty: loading starts only through getSearchData.
     */
    @Override
    public void initHttpData(BaseActivity activity) {

    }

    @Override
    public void getSearchData(String keyWord) {
        viewModel.setHttpValue(keyWord);
    }
}
