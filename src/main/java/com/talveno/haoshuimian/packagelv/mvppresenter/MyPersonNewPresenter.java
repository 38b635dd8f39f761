/*
 * Fetches the user's personal data with HttpUtils and hands the parsed MyPersonalBean to the view,
 * but only when the response code is "200". Other codes and request failures lead to no view call,
 * and no loading dialog is shown.
 */
package com.talveno.haoshuimian.packagelv.mvppresenter;

import android.content.Context;
import android.util.Log;

import com.talveno.haoshuimian.packagelv.entity.MyPersonalBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.MyPersionInterface;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class MyPersonNewPresenter {
    private MyPersionInterface musiView;
    private QMUITipDialog musicDialog;
    public MyPersonNewPresenter(MyPersionInterface mvpview) {

        this.musiView=mvpview;
    }

    public void getdata(Context context, Map params) {
        // A new HttpUtils is made for each call and is configured before the request.
        HttpUtils httpUtils=new HttpUtils(context);
        httpUtils.setHandleError(false,context);
        if (params==null){
            // A null params becomes an empty map, so the request always gets parameters.
            params = new HashMap<String, Object>();
        }
        // Parse type 1 here pairs with a callback typed to one bean, while the list callbacks in
        // TuwenPresenter and ZJKYPresenter use type 2.
        httpUtils.setFastParseJsonType(1,MyPersonalBean.class);
        httpUtils.request("https://api.sleepapp.example/v3/patient/Personal/index", params, new Callback<MyPersonalBean>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String message, String code, MyPersonalBean result) {
                // Logs the raw message at error level on every success callback.
                Log.e("mypersion","json:"+message);
                // code must be non-null, or equals throws; any other code produces no view call.
                if (code.equals("200")){
                    musiView.onSuccessMusic(result);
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
}
