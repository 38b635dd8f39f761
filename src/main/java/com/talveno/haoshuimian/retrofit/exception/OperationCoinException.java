/*
 * Unchecked error the response converter throws for server code 222.
 */
package com.talveno.haoshuimian.retrofit.exception;

public class OperationCoinException extends RuntimeException {
    public OperationCoinException(String detailMessage) {
        super(detailMessage);
    }
}
