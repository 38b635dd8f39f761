/*
 * Retrofit Callback base that turns results into EventBus events and toasts for the screens
 * listening for them. onStart schedules a delayed progress event. onResponse and onFailure both
 * send failures through onFail and end with onFinish. onFinish clears the flag that the delayed
 * event checks, so a request finishing within the delay posts nothing. Subclasses implement
 * onSuccessful and may override onFail or onFinish.
 */
package com.talveno.haoshuimian.retrofit;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.retrofit.exception.SystemException;
import com.tencent.bugly.crashreport.BuglyLog;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * 请求回调
 */

public abstract class HsmCallback<T> implements Callback<T> {
    private static final String TAG = "HsmCallback";
    /**
     * Set false only in onFinish and never set back. After an instance has finished once, later
     * onStart calls post nothing.
     */
    private boolean isShowProgress = true;
    /**
     * When false, onStart schedules nothing.
     */
    private boolean isUnifyAnimation;
    /**
     * Gates only the OperationFailedException event in onFail. Every other case is handled
     * regardless.
     */
    private boolean isHandleError;


    public HsmCallback(boolean isUnifyAnimation, boolean isHandleError) {
        this.isUnifyAnimation = isUnifyAnimation;
        this.isHandleError = isHandleError;
    }

    public HsmCallback() {
        // Default turns on both the delayed progress event and OperationFailedException handling.
        this(true, true);
    }

    /**
     * 开始请求
     */
    public void onStart() {
        if (isUnifyAnimation) {
            // new Handler() binds to the calling thread's Looper, so onStart needs a thread that
            // has one. Because of the 500 ms delay, a request answered in, say, 300 ms never
            // triggers the event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowProgress) {
                        Log.d(TAG, "run: EventBusModel baseActivitylimitHttpTime");
                        EventBus.getDefault().post(new EventBusModel("baseActivitylimitHttpTime", ""));
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Posted for every HTTP response, success or error status, before the body is handled.
        // onFailure does not post it.
        EventBus.getDefault().post(new EventBusModel("baseActivityshowHaveDateView", ""));
        if (response.isSuccessful()) {
            onSuccessful(call, response.body());
        } else {
            String errorMsg = "";
            // If reading the error body fails, the message stays empty and the failure is still
            // reported.
            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    errorMsg = errorBody.string();
                }
            } catch (Exception ignored) {
            }
            BuglyLog.v("HsmcallBack onResponse", "errorMsg=" + errorMsg);
            // Every non-2xx status becomes a SystemException, so onFail posts the SystemException
            // event rather than showing the server's text.
            onFail(call, new SystemException(errorMsg));
        }
        onFinish(call);
    }

    /**
     * 成功回调
     *
     * @param data 获取的消息体
     */
    public abstract void onSuccessful(Call<T> call, T data);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, t);
        onFinish(call);
    }

    /**
     * 失败回调
     */

    public void onFail(Call<T> call, Throwable t) {
        // Dispatch is by simple class name, so any exception with a listed name, from any package,
        // takes that branch. Unlisted types, such as network IOExceptions passed from onFailure,
        // post the no-data-view event.
        switch (t.getClass().getSimpleName()) {
            case "OperationMsgException":
                Toast.makeText(App.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case "SystemException":
                EventBus.getDefault().post(new EventBusModel("SystemException", ""));
                break;
            case "OperationFailedException":
                if (isHandleError) {
                    EventBus.getDefault().post(new EventBusModel("OperationFailedException", t.getMessage()));
                }
                break;
            case "OperationLogoutException":
                // The global relogin flag is set before posting, so listeners already see it set.
                App.isReLogin = true;
                EventBus.getDefault().post(new EventBusModel("OperationLogoutException", t.getMessage()));
                break;
            case "OperationCoinException":
                EventBus.getDefault().post(new EventBusModel("pk_coin_not_enough", t.getMessage()));
                break;
            case "OperationRevisitFailedException":
                EventBus.getDefault().post(new EventBusModel("patient_prescribe_not_open", t.getMessage()));
                break;
            case "ResponseMsgException":
                // A null or empty message shows no toast.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    UniversalToast.makeText(App.getInstance(), Objects.requireNonNull(t.getMessage()), Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0,
                            0).showError();
                }

                break;
            default:
                EventBus.getDefault().post(new EventBusModel("baseActivityshowNoDateView", ""));
                break;
        }
    }

    /**
     * 完成请求
     */
    public void onFinish(Call<T> call) {
        isShowProgress = false;
    }
}
