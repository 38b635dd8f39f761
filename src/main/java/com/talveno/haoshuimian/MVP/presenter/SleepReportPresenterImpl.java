/*
 * Loads sleep report data through SleepReportManager with an empty parameter map. On success it
 * casts the result to SleepReportModel and gives it to the view, then asks the view to build its
 * charts. The finish, no-data and failure callbacks, and initView, do nothing.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.manager.SleepReportManager;
import com.talveno.haoshuimian.MVP.model.SleepReportModel;
import com.talveno.haoshuimian.MVP.view.SleepReportView;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.HashMap;

public class SleepReportPresenterImpl implements SleepReportPresenter {

    private SleepReportView sleepReportView;
    private SleepReportManager sleepReportBiz;

    public SleepReportPresenterImpl(SleepReportView sleepReportView) {
        this.sleepReportView = sleepReportView;
        sleepReportBiz = new SleepReportManager();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initHttpData(BaseActivity activity) {
        sleepReportBiz.getFirstHttpData(new HashMap(), activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object obj) {
                // The cast expects a SleepReportModel; another type throws ClassCastException.
                SleepReportModel sleepReportModel = (SleepReportModel) obj;
                // The model is handed to the view before initChartViews is called.
                sleepReportView.setChartData(sleepReportModel);
                sleepReportView.initChartViews();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFailed() {

            }
        });
    }
}
