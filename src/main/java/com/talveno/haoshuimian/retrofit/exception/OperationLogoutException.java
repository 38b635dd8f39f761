/*
 * Thrown for codes 410, 420, 430 and 440 when App.isReLogin is false.
 */
package com.talveno.haoshuimian.retrofit.exception;

public class OperationLogoutException extends RuntimeException {
    public OperationLogoutException(String detailMessage) {
        super(detailMessage);
    }
}
