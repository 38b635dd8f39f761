/*
 * Loads a list of BuyVipBean records and reports the result back through BuyVipInterface. A
 * loading dialog is shown when the request starts and dismissed in onFinish. The view passed in
 * must also be a Context, because the dialog is built from it.
 */
package com.talveno.haoshuimian.packagelv.mvppresenter;

import android.content.Context;

import com.talveno.haoshuimian.packagelv.entity.BuyVipBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.BuyVipInterface;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyVipPresenter {
    private BuyVipInterface mvpview;
    private QMUITipDialog musicDialog;

    /**
     * The dialog is created once here and reused by every getdata call.
     */
    public BuyVipPresenter(BuyVipInterface mvpview) {
        this.mvpview = mvpview;
        musicDialog = new QMUITipDialog.Builder((Context) mvpview)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
    }

    /**
     * A null map is replaced with an empty one. Only a 200 code reaches onsuccess, and any other
     * code produces no view callback; a failed request calls onFailed.
     */
    public void getdata(Context context, Map map) {
        musicDialog.show();
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        if (map == null)
            map = new HashMap();
        httpUtils.setFastParseJsonType(2, BuyVipBean.class);
        httpUtils.request("https://service.app-backend.example/v3/patient/Vip/getMyVipRecord", map, new Callback<List<BuyVipBean>>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String json, String jsonCode, List<BuyVipBean> bean) {
                if (jsonCode.equals("200")) {
                    mvpview.onsuccess(bean);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mvpview.onFailed();
            }

            @Override
            public void onFinish(int what) {
                musicDialog.dismiss();
            }
        });
    }


}
