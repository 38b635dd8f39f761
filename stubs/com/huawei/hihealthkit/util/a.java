/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.util.a, the kit's parameter checks. */
package com.huawei.hihealthkit.util;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

import java.util.List;

public class a {
    private a() {
    }

    /** true when the list names at least one item. */
    public static boolean a(List<String> items) {
        return items != null && !items.isEmpty();
    }

    /**
     * true when a parameter is missing; the callback then gets the parameter error and the caller stops.
     */
    public static boolean a(ResultCallback callback, Object... params) {
        for (Object param : params) {
            if (param == null) {
                callback.onResult(HiHealthError.ERR_PARAMETER, HiHealthError.getErrorMessage(HiHealthError.ERR_PARAMETER));
                return true;
            }
        }
        return false;
    }
}
