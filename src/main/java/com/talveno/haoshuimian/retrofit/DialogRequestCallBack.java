/*
 * Lets the given activity show its progress dialog when the subscription starts, and hide it after
 * each value or on error. Errors are still handled by the parent's onFail with isHandleError on.
 */
package com.talveno.haoshuimian.retrofit;

import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * 带有对话框的请求回调
 */
public abstract class DialogRequestCallBack<T> extends RequestCallBack<T> {
    private BaseActivity activity;

    public DialogRequestCallBack(BaseActivity activity) {
        super(true);
        this.activity = activity;
    }


    @Override
    public void onNext(T o) {
        super.onNext(o);
        activity.dismissProgressDialog();
    }


    @Override
    protected void onStart() {
        super.onStart();
        activity.showProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.dismissProgressDialog();
    }
}
