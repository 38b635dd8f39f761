/*
 * Feeds a video fragment with two independent requests: the video list, filtered by a type string,
 * and the list of video types. initHttpData fires both at once and asks for the unfiltered list,
 * so their callbacks may arrive in either order. Results are cast to a raw List and handed to the
 * view, which also hears about failures and, for the video list, the finish.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.manager.VideoFragmentManager;
import com.talveno.haoshuimian.MVP.view.VideoFragmentView;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragmentPresenterImpl implements VideoFragmentPresenter {

    private VideoFragmentView videoFragmentView;
    private VideoFragmentManager videoFragmentManager;

    public VideoFragmentPresenterImpl(VideoFragmentView videoFragmentView) {
        this.videoFragmentView = videoFragmentView;
        videoFragmentManager = new VideoFragmentManager();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {
        // An empty type asks for all videos, so the success callback routes the result to
        // setAllViewData.
        getVideoHttpData(baseActivity, "");
        getVideoTypeData(baseActivity);
    }


    @Override
    public void getVideoHttpData(final BaseActivity baseActivity, final String type) {
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        videoFragmentManager.getFirstHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                List sleepClassVideoMainModels = (List)result;
                // TextUtils.isEmpty treats both null and "" as empty, so either one fills the
                // all-videos view; any other type fills the filtered view.
                if (!TextUtils.isEmpty(type)) {
                    videoFragmentView.setTypeViewData(sleepClassVideoMainModels);
                } else {
                    videoFragmentView.setAllViewData(sleepClassVideoMainModels);
                }

            }

            @Override
            public void onFailed() {
                // The no-data callback does nothing here, so apart from success only onFailed and
                // onFinish reach the view.
                videoFragmentView.onRequestFailed();
            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {
                videoFragmentView.onRequestFinish();
            }
        });
    }

    @Override
    public void getVideoTypeData(BaseActivity baseActivity) {
        Map<String,String> params = new HashMap<>();
        videoFragmentManager.getSecondHttpData(params, baseActivity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                List videoTypeList = (List)result;
                videoFragmentView.getVideoTypeSuccess(videoTypeList);
                System.out.println("getVideoTypeData success");
            }

            @Override
            public void onFailed() {
                videoFragmentView.getVideoTypeFailed();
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
