/*
 * Receives payment results from the WeChat SDK. Each intent goes to the SDK, which calls onResp,
 * and the activity closes after handling it or when the intent is not a WeChat result. A
 * successful payment also posts on_payment_successed on the default EventBus.
 */
package com.talveno.haoshuimian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.model.EventBusModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果回调 (WeiXinPay 发起的支付由微信启动本页): 只有支付成功时发出 on_payment_successed,
 * 取消或失败只提示, 订单保持未支付。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // 不是微信发来的结果时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the newest result rather than the one the activity
        // was created with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types only close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                CommentUtil.showSingleToast(this, "支付成功");
                // Subscribers listening for on_payment_successed receive it with an empty payload.
                EventBus.getDefault().post(new EventBusModel("on_payment_successed", ""));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                CommentUtil.showSingleToast(this, "支付已取消");
            } else {
                CommentUtil.showSingleToast(this, "支付失败");
            }
        }
        // Reached for every response, so the screen never stays open after a result.
        finish();
    }
}
