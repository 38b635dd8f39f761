/*
 * Unchecked fallback error the converter throws for unmatched non-200 codes.
 */
package com.talveno.haoshuimian.retrofit.exception;

public class OperationFailedException extends RuntimeException {
    public OperationFailedException(String detailMessage) {
        super(detailMessage);
    }
}
