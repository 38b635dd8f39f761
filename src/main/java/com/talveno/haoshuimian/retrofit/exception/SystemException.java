/*
 * Thrown with an empty message for code 200 when msg is empty.
 */
package com.talveno.haoshuimian.retrofit.exception;

public class SystemException extends RuntimeException {
    public SystemException(String detailMessage) {
        super(detailMessage);
    }
}
