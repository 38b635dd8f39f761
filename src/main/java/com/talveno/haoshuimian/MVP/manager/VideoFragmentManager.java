/*
 * Fetches two lists for the discovery video screen from the server, the videos and the video
 * categories, each through a new HttpUtils bound to the calling activity. Each method parses the
 * response into a list of one model class and passes the outcome to the caller's
 * OnHttpDataListener. onSuccess is called only for a "200" status code with a non-empty list,
 * onFailed when the request fails, and onFinish when it finishes. The two methods share no state,
 * so they can be called in any order.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;
import com.talveno.haoshuimian.MVP.model.VideoTypeModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

public class VideoFragmentManager implements HttpFirstManager,HttpSecondManager {
    @SuppressWarnings("unchecked")
    @Override
    public void getFirstHttpData(Map stringStringMap, BaseActivity baseActivity, final OnHttpDataListener onHttpDataListener) {
        HttpUtils http = new HttpUtils(baseActivity);
        // Sets the parse type and the element class; the callback below expects
        // List<VideoFragmentModel>, so this class must match its type argument.
        http.setFastParseJsonType(2, VideoFragmentModel.class);
        http.request("https://service.app.example/v3/patient/Discovery/videoList", stringStringMap,
                new Callback<List<VideoFragmentModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String statusmsg, String statuscode, List<VideoFragmentModel> videoFragmentModels) {
                // Any other status code reaches neither onSuccess nor onFailed, so the listener
                // gets no result call for it.
                if (statuscode.equals("200")){
                    // An empty list is dropped here as well, so onSuccess never receives an empty
                    // list.
                    if (CommentUtil.isEmpty(videoFragmentModels)){
                        return;
                    }
                    onHttpDataListener.onSuccess(videoFragmentModels);
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                onHttpDataListener.onFailed();
            }

            @Override
            public void onFinish(int what) {
                // Forwarded on its own, whatever the result was, so the listener hears of the end
                // of a request apart from success or failure.
                onHttpDataListener.onFinish();
            }
                });
    }

    @Override
    public void getSecondHttpData(Map stringStringMap, BaseActivity baseActivity, OnHttpDataListener onHttpDataListener) {
        HttpUtils http = new HttpUtils(baseActivity);
        // Same flow as getFirstHttpData, but the category response is parsed into VideoTypeModel
        // elements.
        http.setFastParseJsonType(2, VideoTypeModel.class);
        http.request("https://service.app.example/v3/patient/Discovery/videoCategory", stringStringMap,
                new Callback<List<VideoTypeModel>>() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(String statusmsg, String statuscode, List<VideoTypeModel> videoTypeModels) {
                        // As above, only a "200" code with a non-empty list reaches onSuccess.
                        if (statuscode.equals("200")){
                            if (CommentUtil.isEmpty(videoTypeModels)){
                                return;
                            }
                            onHttpDataListener.onSuccess(videoTypeModels);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        onHttpDataListener.onFailed();
                    }

                    @Override
                    public void onFinish(int what) {
                        onHttpDataListener.onFinish();
                    }
                });
    }
}
