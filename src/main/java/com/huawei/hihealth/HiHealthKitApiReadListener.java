/*
 * Takes the reply to a read request, copies its byte payload into the OutputStream the caller
 * gave, then notifies the ResultCallback. Only a code of 0 triggers the write. A null stream or
 * null data skips the write but still reports success with the message. A non-zero code is
 * reported raw with its message.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

import java.io.IOException;
import java.io.OutputStream;

class HiHealthKitApiReadListener extends IReadCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final OutputStream outputStream;
    final ResultCallback readCallback;

    HiHealthKitApiReadListener(HiHealthKitApi healthKitApi, OutputStream outputStream, ResultCallback resultCallback) {
        this.mHealthKitApi = healthKitApi;
        this.outputStream = outputStream;
        this.readCallback = resultCallback;
    }

    @Override
    public void onResult(int errorCode, String message, byte[] data) {
        if (errorCode == 0) {
            try {
                if (!(this.outputStream == null || data == null)) {
                    this.outputStream.write(data);
                }
            } catch (IOException e) {
                Log.e("HiHealthKit", "readFromWearableAidl IOException");
                // A failed write is reported as code 4 with its mapped message in place of
                // success. The return then skips the success notice below.
                HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.readCallback, 4, HiHealthError.getErrorMessage(4));
                return;
            }
            this.readCallback.notifyResult(0, message);
            return;
        }
        this.readCallback.notifyResult(errorCode, message);
    }
}
