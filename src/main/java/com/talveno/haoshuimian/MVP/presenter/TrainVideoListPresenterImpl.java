/*
 * Presents a training-video list screen by passing each user action straight to the matching
 * navigation method on the view, and by loading the first screen data through a manager. The view
 * is held from construction. initHttpData sends an empty request, casts the success result to
 * MainTrainVideoListModel and hands it to the view's judgeStatus. The failure, no-data and finish
 * callbacks take no action.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.manager.TrainVideoListManager;
import com.talveno.haoshuimian.MVP.model.MainTrainVideoListModel;
import com.talveno.haoshuimian.MVP.view.TrainVideoListView;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class TrainVideoListPresenterImpl implements TrainVideoListPresenter {

    private TrainVideoListView trainVideoListView;
    private TrainVideoListManager trainVideoListManager;

    public TrainVideoListPresenterImpl(TrainVideoListView trainVideoListView) {
        this.trainVideoListView = trainVideoListView;
        // The manager is created here, so initHttpData can be called right after construction.
        trainVideoListManager = new TrainVideoListManager();
    }


    @Override
    public void evaluate() {
        trainVideoListView.gotoEvaluate();
    }

    @Override
    public void buySomething() {
        trainVideoListView.gotoBuySomething();
    }

    @Override
    public void buySomethingAtTime() {
        trainVideoListView.gotoBuySomethingAtTime();
    }

    @Override
    public void login() {
        trainVideoListView.gotoLogin();
    }

    @Override
    public void initView() {
        trainVideoListView.initData();
    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {
        // No request parameters are sent, so the map stays empty.
        Map<String,String> params = new HashMap<>();
        trainVideoListManager.getFirstHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                // The cast assumes the manager delivers a MainTrainVideoListModel on success; any
                // other type throws ClassCastException in this callback.
                MainTrainVideoListModel mainTrainVideoListModel = (MainTrainVideoListModel)result;
                trainVideoListView.judgeStatus(mainTrainVideoListModel);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
