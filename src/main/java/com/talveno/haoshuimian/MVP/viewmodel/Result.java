/*
 * Immutable snapshot of an asynchronous load. Each factory fixes one status: only ofValue can
 * carry a value and only ofError a throwable, and every other field stays null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

public class Result<T> {
    public final Status status;
    public final T value;
    public final Throwable throwable;

    private Result(T value, Throwable throwable, Status status) {
        this.value = value;
        this.throwable = throwable;
        this.status = status;
    }

    public static <T> Result<T> ofValue(T value) {
        return new Result<>(value, null, Status.SUCCESS);
    }

    public static <T> Result<T> ofError(Throwable throwable) {
        return new Result<>(null, throwable, Status.ERROR);
    }

    public static <T> Result<T> ofLoading() {
        return new Result<>(null, null, Status.LOADING);
    }
}
