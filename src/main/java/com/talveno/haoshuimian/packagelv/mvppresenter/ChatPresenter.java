/*
 * Issues two independent requests for a chat room. getdata fetches the data for entering the room,
 * and getchatlistdata fetches its message history. Each response is parsed into its own bean and
 * handed to ChatInterface. Every call builds a fresh HttpUtils and treats a null parameter map as
 * empty. Only responses with code 200 reach the success callbacks, and no loading dialog is shown.
 */
package com.talveno.haoshuimian.packagelv.mvppresenter;

import android.content.Context;

import com.talveno.haoshuimian.packagelv.entity.ChatinitBean;
import com.talveno.haoshuimian.packagelv.entity.HistoryMessageBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.ChatInterface;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The only shared state is the view, so the two request methods can be called in any order or
 * repeated.
 */
public class ChatPresenter {
    private ChatInterface mvpView;
    private QMUITipDialog musicDialog;

    public ChatPresenter(ChatInterface mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * The parsed ChatinitBean is delivered through onSuccessMusic. A response whose code is not
     * 200 produces no view callback.
     */
    public void getdata(Context context, Map map) {
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (map == null)
            map = new HashMap();
        httpUtils.setFastParseJsonType(1, ChatinitBean.class);
        httpUtils.request("https://service.app-backend.example/v3/patient/Imgtext/intoChatroom", map, new Callback<ChatinitBean>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String json, String jsonCode, ChatinitBean bean) {
                if (jsonCode.equals("200")) {
                    mvpView.onSuccessMusic(bean);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }


    /**
     * The history result goes to onSuccessHistory. A failed request calls onFailure with an empty
     * string, so the view receives no error text to display.
     */
    public void getchatlistdata(Context context, Map map) {
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (map == null)
            map = new HashMap();
        httpUtils.setFastParseJsonType(1, HistoryMessageBean.class);
        httpUtils.request("https://service.app-backend.example/v3/patient/Imgtext/getChatroomContent", map, new Callback<HistoryMessageBean>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String json, String jsonCode, HistoryMessageBean bean) {
                if (jsonCode.equals("200")) {
                    mvpView.onSuccessHistory(bean);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mvpView.onFailure("");
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }
}
