/*
 * RxJava observer base that ignores values and completion and sends every error to onFail. onFail
 * maps exception classes by simple name to EventBus events or toasts, using the same cases as
 * HsmCallback.onFail. Subclasses override onNext to use each result and may override onFail.
 */
package com.talveno.haoshuimian.retrofit;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.Objects;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * 请求回调
 */
public abstract class RequestCallBack<T> extends DisposableObserver<T> {

    /**
     * Gates only the OperationFailedException event. Every other case is handled whatever its
     * value.
     */
    private boolean isHandleError;

    public RequestCallBack() {
        // Default handles OperationFailedException by posting its event.
        this(true);
    }

    public RequestCallBack(boolean isHandleError) {
        this.isHandleError = isHandleError;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable e) {
        onFail(e);
    }

    /**
     * 失败回调
     */

    public void onFail(Throwable t) {
        // Matching uses getSimpleName(), so the exception's package does not matter. Names not
        // listed, including plain network errors, post the no-data-view event.
        switch (t.getClass().getSimpleName()) {
            case "OperationFailedException":
                if (isHandleError) {
                    EventBus.getDefault().post(new EventBusModel("OperationFailedException", t.getMessage()));
                }

                break;
            case "OperationLogoutException":
                // The flag is set before the event is posted, so listeners see it already true.
                App.isReLogin = true;
                EventBus.getDefault().post(new EventBusModel("OperationLogoutException", t.getMessage()));
                break;
            case "SystemException":
                EventBus.getDefault().post(new EventBusModel("SystemException", ""));
                break;
            case "OperationCoinException":
                EventBus.getDefault().post(new EventBusModel("pk_coin_not_enough", t.getMessage()));
                break;
            case "OperationRevisitFailedException":
                EventBus.getDefault().post(new EventBusModel("patient_prescribe_not_open", t.getMessage()));
                break;
            case "ResponseMsgException":
                if (!TextUtils.isEmpty(t.getMessage())) {
                    UniversalToast.makeText(App.getInstance(), Objects.requireNonNull(t.getMessage()), Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0,
                            0).showError();
                }
                break;
            case "OperationMsgException":
                Toast.makeText(App.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                EventBus.getDefault().post(new EventBusModel("baseActivityshowNoDateView", ""));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
