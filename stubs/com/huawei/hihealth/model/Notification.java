/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.model.Notification. */
package com.huawei.hihealth.model;

/**
 * One subscription outcome: the data type, an error code and its message.
 */
public class Notification {
    private final int type;
    private int errorCode;
    private String errorMessage;
    private boolean subscribeTag = true;

    public Notification(int type, int errorCode, String errorMessage) {
        this.type = type;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public void setErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public void setSubscribeTag(boolean subscribeTag) {
        this.subscribeTag = subscribeTag;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
