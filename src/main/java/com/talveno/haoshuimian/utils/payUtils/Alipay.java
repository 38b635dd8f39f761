/*
 * Runs an Alipay payment for an order string prepared by the server and reports the outcome with a
 * toast. The blocking payV2 call runs on a new thread, and its result map is posted to the main
 * thread, where handleResult picks the message.
 */
package com.talveno.haoshuimian.utils.payUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.model.EventBusModel;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付: payData 为服务器签好的订单串; 成功 (resultStatus 9000) 时发出 on_payment_successed
 */
public class Alipay {
    private static final String RESULT_SUCCESS = "9000";
    private static final String RESULT_CANCEL = "6001";
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void aliPay(final String payData) {
        // 支付宝的支付调用会阻塞, 放在子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // The true argument asks the SDK to show its own loading view while paying.
                final Map<String, String> result = payTask.payV2(payData, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(result);
                    }
                });
            }
        }).start();
    }

    private void handleResult(Map<String, String> result) {
        // A null map or a missing status falls through to the failure branch. Only the success
        // status posts on_payment_successed.
        String status = result == null ? null : result.get("resultStatus");
        if (RESULT_SUCCESS.equals(status)) {
            CommentUtil.showSingleToast(activity, "支付成功");
            EventBus.getDefault().post(new EventBusModel("on_payment_successed", ""));
        } else if (RESULT_CANCEL.equals(status)) {
            CommentUtil.showSingleToast(activity, "支付已取消");
        } else {
            CommentUtil.showSingleToast(activity, "支付失败");
        }
    }
}
