/*
 * Links a MarketViewModel to a MarketView. initView watches the view model's LiveData: on each
 * change it shows the data when the status is SUCCESS, and the failure view for any other status.
 * initHttpData and nextPager both call setHttpValue, so the view model decides whether a call
 * loads the first page or the next. The BaseActivity overload does nothing.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.model.MarketModel;
import com.talveno.haoshuimian.MVP.view.MarketView;
import com.talveno.haoshuimian.MVP.viewmodel.MarketViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;

public class MarketPresentImpl implements MarketPresenter {

    private MarketViewModel viewModel;
    private MarketView view;

    public MarketPresentImpl(MarketViewModel marketViewModel, MarketView marketView) {
        this.viewModel = marketViewModel;
        this.view = marketView;
    }

    @Override
    public void initView() {
        viewModel.getData().observe(view, new Observer<MarketModel>() {
            @Override
            public void onChanged(MarketModel marketModel) {
                if (viewModel.getStatus() == Status.SUCCESS) {
                    view.showHaveData(marketModel);
                } else {
                    view.showFailedView();
                }
            }
        });

    }

    @Override
    public void initHttpData() {
        viewModel.setHttpValue();
    }


    @Override
    public void initHttpData(BaseActivity activity) {

    }

    // 加载下一页的数据
    @Override
    public void nextPager() {
        viewModel.setHttpValue();
    }
}
