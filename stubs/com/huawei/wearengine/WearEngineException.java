/* Stand-in for the Huawei Wear Engine: com.huawei.wearengine.WearEngineException. */
package com.huawei.wearengine;

public class WearEngineException extends Exception {
    /** No connected device to talk to. */
    public static final int DEVICE_NOT_CONNECTED = 5;

    private final int errorCode;

    public WearEngineException(int errorCode) {
        super("wear engine error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
