/*
 * Starts a WeChat Pay request from a JSON of payment fields provided by the server. The
 * constructor creates the API and registers it with APP_ID. WeixinPay checks that WeChat is
 * installed, copies the seven fields into a PayReq and sends it.
 */
package com.talveno.haoshuimian.utils.payUtils;

import android.app.Activity;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: payData 为服务器返回的支付参数 JSON,
 * 支付结果由微信回调 wxapi.WXPayEntryActivity
 */
public class WeiXinPay {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private final Activity activity;
    private final IWXAPI api;

    public WeiXinPay(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public void WeixinPay(String payData) {
        // When WeChat is not installed, a toast is shown and no request is built.
        if (!api.isWXAppInstalled()) {
            CommentUtil.showSingleToast(activity, "请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = JsonUtils.getSinglePara(payData, "appid");
        req.partnerId = JsonUtils.getSinglePara(payData, "partnerid");
        req.prepayId = JsonUtils.getSinglePara(payData, "prepayid");
        req.packageValue = JsonUtils.getSinglePara(payData, "package");
        req.nonceStr = JsonUtils.getSinglePara(payData, "noncestr");
        req.timeStamp = JsonUtils.getSinglePara(payData, "timestamp");
        req.sign = JsonUtils.getSinglePara(payData, "sign");
        // sendReq only reports whether the request was handed to WeChat. The payment result
        // arrives later through WeChat's callback.
        if (!api.sendReq(req)) {
            CommentUtil.showSingleToast(activity, "支付失败");
        }
    }
}
