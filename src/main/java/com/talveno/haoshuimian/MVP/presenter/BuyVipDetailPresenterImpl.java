/*
 * Loads the pager data for a detail screen through one manager request with no parameters, then
 * hands the resulting list to the view.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.manager.BuyVipDetailManager;
import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.view.BuyVipDetailView;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class BuyVipDetailPresenterImpl implements BuyVipDetailPresenter {
    private BuyVipDetailView buyVipDetailView;
    private BuyVipDetailManager buyVipDetailManager;
    private BaseActivity activity;

    public BuyVipDetailPresenterImpl(BuyVipDetailView buyVipDetailView, BaseActivity activity) {
        this.buyVipDetailView = buyVipDetailView;
        this.activity = activity;
        buyVipDetailManager = new BuyVipDetailManager();
    }

    @Override
    public void initView() {

    }

    /**
     * The activity argument is ignored; the request uses the activity given to the constructor.
     */
    @Override
    public void initHttpData(BaseActivity activity) {
        buyVipDetailManager.getFirstHttpData(new HashMap<>(), this.activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                // The result must be a List, and the view is told of success before the pages are
                // set.
                List list = (List) result;
                buyVipDetailView.onGetDataSuccess();
                buyVipDetailView.setPagerData(list);
            }

            // Only the no-data failure reaches the view. Plain failures and the finish callback
            // change nothing, and initView does no setup.
            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {
                buyVipDetailView.onGetDataFailed();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
