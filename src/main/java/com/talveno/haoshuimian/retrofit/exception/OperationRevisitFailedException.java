/*
 * Unchecked exception that carries only a detail message, with no other fields.
 */
package com.talveno.haoshuimian.retrofit.exception;

public class OperationRevisitFailedException extends RuntimeException {
    public OperationRevisitFailedException(String detailMessage) {
        super(detailMessage);
    }
}
