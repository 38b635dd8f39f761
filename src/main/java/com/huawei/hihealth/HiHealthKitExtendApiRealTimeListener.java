/*
 * Forwards real-time events to a HiRealTimeListener, with apiName used only to label the log line
 * in onResult. Both onChange and onResult filter the code through HiHealthError.filterResultCode
 * before passing it on, and onChange also sends the value string.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;

class HiHealthKitExtendApiRealTimeListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitExtendApi mHealthKitExtendApi;

    final String apiName;
    final HiRealTimeListener hiRealTimeListener;

    HiHealthKitExtendApiRealTimeListener(HiHealthKitExtendApi healthKitExtendApi, String apiName, HiRealTimeListener listener) {
        this.mHealthKitExtendApi = healthKitExtendApi;
        this.apiName = apiName;
        this.hiRealTimeListener = listener;
    }

    @Override
    public void onChange(int errorCode, String value) {
        this.hiRealTimeListener.dispatchChange(HiHealthError.filterResultCode(errorCode), value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKitExtend", this.apiName + " onResult: " + errorCode);
        this.hiRealTimeListener.dispatchResult(HiHealthError.filterResultCode(errorCode));
    }
}
