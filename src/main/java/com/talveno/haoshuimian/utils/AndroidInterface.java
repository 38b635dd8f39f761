/*
 * Bridges an H5 page in a WebView to the app. The page calls sendEvent or onShareClick on this
 * object. Both calls are moved onto the main thread: sendEvent becomes an EventBus post carrying
 * the page's code, and onShareClick is forwarded to the MyJsListener set by the hosting screen.
 * Each call is handled on its own, with no shared state between them beyond the listener.
 */
package com.talveno.haoshuimian.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;

/**
 * H5 页面调用的 JS 对象 (注册名为 "android"):
 * android.sendEvent(code) 把 code 作为 EventBus 消息发给 App (如 h5yuyueSuccess, h5DisabledBack,
 * h5EnableBack, evaluate_start, evaluate_end, cbt_refresh); android.onShareClick() 分享当前页面
 */
public class AndroidInterface {
    private final Context context;
    /**
     * JavascriptInterface methods run on a WebView background thread, so each call is posted
     * through this main-looper handler before it touches the app.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MyJsListener myJsListener;

    public interface MyJsListener {
        void onShareClick();
    }

    public AndroidInterface(Context context) {
        this.context = context;
    }

    public void setMyJsListener(MyJsListener myJsListener) {
        this.myJsListener = myJsListener;
    }

    @JavascriptInterface
    public void sendEvent(final String code) {
        // A null or empty code is dropped, so subscribers never receive a blank event.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The second constructor argument is always empty here; only the code from the
                // page is carried.
                EventBus.getDefault().post(new EventBusModel(code, ""));
            }
        });
    }

    @JavascriptInterface
    public void onShareClick() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs, not when the page calls, so a
                // listener set or cleared in between is the one that counts.
                if (myJsListener != null) {
                    myJsListener.onShareClick();
                }
            }
        });
    }
}
