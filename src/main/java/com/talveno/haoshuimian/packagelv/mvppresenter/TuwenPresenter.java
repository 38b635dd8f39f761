/*
 * Loads the user's image-text records and passes the list to the view. A loading dialog is shown
 * before the request and is dismissed in onFinish. A response code other than "200" and a request
 * failure both end in onFailed, so the view has a single failure path.
 */
package com.talveno.haoshuimian.packagelv.mvppresenter;

import android.content.Context;

import com.talveno.haoshuimian.packagelv.entity.TuWenBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.TuwenInterface;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuwenPresenter {
    private TuwenInterface mvpview;
    private QMUITipDialog musicDialog;

    public TuwenPresenter(TuwenInterface mvpview) {
        this.mvpview=mvpview;
        // The cast requires the view to be a Context; the dialog is built once and reused on every
        // getdata call.
        musicDialog = new QMUITipDialog.Builder((Context) mvpview).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载...").create();

    }
    public void getdata(Context context, Map params) {
        // Shown before the request starts, so a repeated call shows the same dialog again.
        musicDialog.show();
        HttpUtils httpUtils=new HttpUtils(context);
        httpUtils.setHandleError(false,context);
        if (params==null){
            // A null params becomes an empty map before the request.
            params = new HashMap<String, Object>();
        }
        // Parse type 2 matches the list-typed callback below.
        httpUtils.setFastParseJsonType(2,TuWenBean.class);
        httpUtils.request("https://api.sleepapp.example/v3/patient/Imgtext/getMyImgtextRecord", params, new Callback<List<TuWenBean>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String message, String code, List<TuWenBean> result) {
                // A non-"200" code is reported to the view through onFailed.
                if (code.equals("200")){
                    mvpview.onsuccess(result);
                } else {
                    mvpview.onFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures reach the view through the same onFailed call as bad codes.
                mvpview.onFailed();
            }

            @Override
            public void onFinish(int what) {
                // The dialog is closed here whatever the outcome, so it stays open only as long as
                // the request runs.
                musicDialog.dismiss();
            }
        });

    }

}
