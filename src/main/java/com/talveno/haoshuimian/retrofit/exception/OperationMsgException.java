/*
 * Thrown for code 440 when no logout exception was thrown first.
 */
package com.talveno.haoshuimian.retrofit.exception;

public class OperationMsgException extends RuntimeException {
    public OperationMsgException(String detailMessage) {
        super(detailMessage);
    }
}
