/*
 * Presenter for a paged list screen. getData sends a page parameter through SleepClassManager and
 * casts the success result to MainSleepClassModel for the view. Success, finish and failure are
 * three separate callbacks; finish and failure both end the view's refresh. jump and initView pass
 * straight through to the view.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.manager.SleepClassManager;
import com.talveno.haoshuimian.MVP.model.MainSleepClassModel;
import com.talveno.haoshuimian.MVP.view.SleepClassView;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：睡课堂 Presenter
 */
public class SleepClassPresenterImpl implements SleepClassPresenter {

    private SleepClassView sleepClassView;
    private SleepClassManager sleepClassManager;

    public SleepClassPresenterImpl(SleepClassView sleepClassView) {
        this.sleepClassView = sleepClassView;
        sleepClassManager = new SleepClassManager();
    }

    @Override
    public void getData(int page, BaseActivity activity) {
        Map map = new HashMap();
        // Page 0 is sent as an empty string; any other page becomes its decimal text. For example,
        // page 3 is sent as "3".
        map.put("page", page == 0 ? "" : page + "");
        sleepClassManager.getFirstHttpData(map, activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object obj) {
                // The cast expects the manager to deliver a MainSleepClassModel. Any other type
                // throws ClassCastException here.
                MainSleepClassModel model = (MainSleepClassModel) obj;
                sleepClassView.reFreshList(model);
            }

            @Override
            public void onFinish() {
                sleepClassView.freshFinish();
            }

            @Override
            public void onFailed() {
                sleepClassView.freshFinish();
            }

            @Override
            public void onFailedWithNoData() {

            }
        });
    }

    @Override
    public void jump() {
        sleepClassView.jumpToSearch();
    }

    @Override
    public void initView() {
        sleepClassView.initData();
    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }


}
