/*
 * Thrown for code 201, or for code 200 with a non-empty errormsg.
 */
package com.talveno.haoshuimian.retrofit.exception;

public class ResponseMsgException extends RuntimeException {
    public ResponseMsgException(String detailMessage) {
        super(detailMessage);
    }
}
