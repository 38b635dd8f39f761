/*
 * Loads the list of orders prescribed by the doctor and passes it to the view. A "200" code
 * delivers the list, and any other code or a request failure calls onFailed. No loading dialog is
 * shown, so any progress display belongs to the view.
 */
package com.talveno.haoshuimian.packagelv.mvppresenter;

import android.content.Context;

import com.talveno.haoshuimian.packagelv.entity.Zjkybean;
import com.talveno.haoshuimian.packagelv.mvpinterface.ZJKYInterface;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZJKYPresenter {
    private ZJKYInterface mvpview;
    private QMUITipDialog musicDialog;

    public ZJKYPresenter(ZJKYInterface mvpview) {
        this.mvpview=mvpview;
    }
    public void getdata(Context context,Map params) {


        // A new HttpUtils is made for each call and configured before the request.
        HttpUtils httpUtils=new HttpUtils(context);
        httpUtils.setHandleError(false,context);
        if (params==null){
            // A null params becomes an empty map so the request always has parameters.
            params = new HashMap<String, Object>();
        }
        // Parse type 2 matches the List<Zjkybean> callback.
        httpUtils.setFastParseJsonType(2,Zjkybean.class);
        httpUtils.request("https://api.sleepapp.example/v3/patient/Revisit/doctorPescribeOrderList", params, new Callback<List<Zjkybean>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String message, String code, List<Zjkybean> result) {
                // A non-"200" code calls onFailed. code must be non-null, or
                // equals throws.
                if (code.equals("200")){
                    mvpview.onsuccess(result);
                } else {
                    mvpview.onFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Request failures reach the view through the same onFailed call as non-"200"
                // codes.
                mvpview.onFailed();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

}
