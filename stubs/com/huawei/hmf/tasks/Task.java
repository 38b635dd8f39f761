/* Stand-in for Huawei HMS tasks: com.huawei.hmf.tasks.Task. */
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A task of the HMS stand-ins is complete when it is made. Listeners are called on the main looper,
 * after the code that added them has returned, as the service's answers would arrive.
 */
public class Task<TResult> {
    private final boolean successful;
    private final TResult result;
    private final Exception exception;

    private Task(boolean successful, TResult result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with this result (used by the stand-ins). */
    public static <T> Task<T> succeeded(T result) {
        return new Task<>(true, result, null);
    }

    /** A task that failed with this exception (used by the stand-ins). */
    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(false, null, exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (successful) {
            post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!successful) {
            post(() -> listener.onFailure(exception));
        }
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
