/*
 * Drives a paged activity list through ActivityListViewModel and turns each LiveData result into a
 * view state based on the view model's Status. initView(BaseActivity) must run first, because it
 * obtains the view model that initHttpData uses. initHttpData clears the collected items and
 * requests from an empty page. upDataRcy requests from the page cursor returned by the last
 * successful load. Each SUCCESS appends its items to one growing list, which is handed back to the
 * view in full.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talveno.haoshuimian.MVP.model.ActivityListModel;
import com.talveno.haoshuimian.MVP.model.MainActivityListModel;
import com.talveno.haoshuimian.MVP.view.ActivityListView;
import com.talveno.haoshuimian.MVP.viewmodel.ActivityListViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityListPresenterImp implements ActivityListPresenter {

    private ActivityListView activityListView;

    private ActivityListViewModel viewModel;

    /**
     * Page cursor from the latest SUCCESS; initHttpData resets it to "".
     */
    private String page = "";

    /**
     * Holds every page loaded since the last initHttpData; the view receives this same list each
     * time.
     */
    private List<ActivityListModel> models = new ArrayList<>();


    public ActivityListPresenterImp(ActivityListView activityListView){
        this.activityListView = activityListView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {
        models.clear();
        page = "";
        viewModel.setHttpValue("", false);
    }

    @Override
    public void initView(BaseActivity baseActivity) {
        activityListView.initData();
        viewModel = ViewModelProviders.of(baseActivity).get(ActivityListViewModel.class);
        viewModel.getData().observe(baseActivity, new Observer<MainActivityListModel>() {
            @Override
            public void onChanged(MainActivityListModel mainActivityListModel) {
                Status status = viewModel.getStatus();
                switch (status){
                    case EMPTY:
                        activityListView.showNoDataView();
                        activityListView.refreshFinish();
                        break;
                    case FAILED:
                        activityListView.showFailedView();
                        break;
                    case SUCCESS:
                        // The cursor is saved here so the next upDataRcy call continues from this
                        // page.
                        page = mainActivityListModel.page;
                        models.addAll(mainActivityListModel.activelists);
                        activityListView.showHaveDataView();
                        activityListView.setRcyData(models);
                        activityListView.refreshFinish();
                        break;
                    case NOMORE:
                        activityListView.showNoData();
                        activityListView.refreshFinish();
                        break;
                }
            }
        });
    }

    @Override
    public void infoActivity(int position) {
        activityListView.gotoInfo(position);
    }

    @Override
    public void upDataRcy(BaseActivity baseActivity) {
        // ViewModelProviders returns the instance already scoped to this activity, so this is the
        // same view model observed in initView.
        ViewModelProviders.of(baseActivity).get(ActivityListViewModel.class).setHttpValue(page,true);
    }
}
