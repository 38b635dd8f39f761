/*
 * Runs one delayed action on the main thread through an RxJava timer. The only state is the
 * Disposable of the pending timer, which each new timer call or cancel disposes first, so at most
 * one action is pending per instance.
 */
package com.talveno.haoshuimian.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 延时执行 (主线程回调), 再次调用会取消上一次
 */
public class RxTimer {
    private Disposable disposable;

    public interface RxAction {
        void action(long number);
    }

    /**
     * milliseconds 毫秒后执行一次 action
     */
    public void timer(long milliseconds, final RxAction action) {
        cancel();
        // Observable.timer emits the single value 0L on RxJava's computation scheduler. observeOn
        // moves the action to the main thread, so the number passed to action is always 0.
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        if (action != null) {
                            action.action(number);
                        }
                    }
                });
    }

    /**
     * Calling this again or with nothing pending does nothing.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
