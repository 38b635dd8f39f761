/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.error.HiHealthError. */
package com.huawei.hihealth.error;

public class HiHealthError {
    public static final int SUCCESS = 0;
    public static final int ERR_HEALTH_APP_NOT_EXIST = 1;
    public static final int ERR_PARAMETER = 2;
    public static final int ERR_INTERNAL = 4;
    public static final int ERR_CALLBACK = 33;

    private HiHealthError() {
    }

    /**
     * The stand-in platform only sends the codes above, so every code passes unchanged.
     */
    public static int filterResultCode(int code) {
        return code;
    }

    /**
     * Only these five codes have their own text here; any other code gives "unknown error", while
     * the real kit defines many more codes with their own messages.
     */
    public static String getErrorMessage(int code) {
        switch (code) {
            case SUCCESS:
                return "success";
            case ERR_HEALTH_APP_NOT_EXIST:
                return "Health application does not exist";
            case ERR_PARAMETER:
                return "parameter error";
            case ERR_INTERNAL:
                return "internal error";
            case ERR_CALLBACK:
                return "callback exception";
            default:
                return "unknown error";
        }
    }
}
