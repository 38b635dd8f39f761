/*
 * Connects the activity detail view to ActivityInfoManager, with one request per action, and hands
 * a successful result to the view. Each request sends a map with the single key "activeid".
 * getWebViewData uses the first request and passes the returned string to freshWebView. share uses
 * the third request, stores the returned DiscoverShareDataModel and then asks for permission.
 * shareOk uses the second request and ignores its result. Failure and finish callbacks leave the
 * view unchanged.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.manager.ActivityInfoManager;
import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;
import com.talveno.haoshuimian.MVP.view.ActivityInfoView;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityInfoPresenterImpl implements ActivityInfoPresenter{

    ActivityInfoView activityInfoView;

    ActivityInfoManager activityInfoManager;

    public ActivityInfoPresenterImpl(ActivityInfoView activityInfoView){
        this.activityInfoView = activityInfoView;
        // The manager is created here, once per presenter, and serves all three requests.
        activityInfoManager = new ActivityInfoManager();
    }


    @Override
    public void initView() {
        activityInfoView.initData();
    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {

    }

    @Override
    public void share(String activeid,BaseActivity activity) {
        Map map = new HashMap();
        map.put("activeid",activeid);
        activityInfoManager.getThirdHttpData(map, activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object t) {
                // The cast assumes the third request delivers a DiscoverShareDataModel; any other
                // type throws ClassCastException here.
                DiscoverShareDataModel discoverShareDataModel = (DiscoverShareDataModel) t;
                activityInfoView.setShareModel(discoverShareDataModel);
                // The share model is set first, so the view already holds it when askPermission
                // runs.
                activityInfoView.askPermission();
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

    @Override
    public void shareOk(String activeid, BaseActivity activity) {
        Map map = new HashMap();
        map.put("activeid",activeid);
        // Reports the share to the server; the reply is not read, so the view stays the same on
        // success or failure.
        activityInfoManager.getSecondHttpData(map, activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object t) {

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

    @Override
    public void uploadWeb() {
        activityInfoView.upLoadWebView();
    }

    @Override
    public void getWebViewData(String activeid, BaseActivity activity) {
        Map map = new HashMap();
        map.put("activeid",activeid);
        activityInfoManager.getFirstHttpData(map, activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object t) {
                // The first request's result is expected to be the page body as a String.
                String body = (String) t;
                activityInfoView.freshWebView(body);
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

    @Override
    public void refreshWeb() {
        activityInfoView.refreshWebView();
    }
}
