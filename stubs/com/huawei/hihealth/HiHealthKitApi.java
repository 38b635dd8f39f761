/*
 * Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.HiHealthKitApi, the kit's link to the health
 * service. The stand-in service holds no data: every call answers at once with success and an empty result,
 * through the relay listeners of the copy in src/main/java where the copy has one.
 */
package com.huawei.hihealth;

import android.content.Context;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.IuniversalCallback;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealth.util.DataResultHelper;
import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;
import com.huawei.hihealthkit.data.type.HiHealthDataType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiHealthKitApi {
    static final int SUCCESS = HiHealthError.SUCCESS;
    static final int FINAL = DataResultHelper.RESULT_TYPE_FINAL;
    /** The interface level the stand-in service reports: the level the app asks for. */
    static final int API_LEVEL = 15;

    private static HiHealthKitApi instance;

    HiHealthKitApi() {
    }

    public static synchronized HiHealthKitApi a(Context context) {
        if (instance == null) {
            instance = new HiHealthKitApi();
        }
        return instance;
    }

    static void invokeCallback(HiHealthKitApi api, ResultCallback callback, int resultCode, Object result) {
        callback.notifyResult(resultCode, result);
    }

    @SuppressWarnings("unchecked")
    static void fillSleepWakeList(HiHealthKitApi api, List source, List target) {
        target.addAll(source);
    }

    int toSampleTypeCode(String sampleType) {
        try {
            return Integer.parseInt(sampleType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String ok() {
        return HiHealthError.getErrorMessage(SUCCESS);
    }

    // ----- profile and service info -----

    public HiHealthDataType.Category a(int sampleType) {
        // Every sample type maps to UNKOWN here; the real kit gives each known type its own
        // category.
        return HiHealthDataType.Category.UNKOWN;
    }

    /** Birthday. */
    public void a(ResultCallback callback) {
        // Birthday, gender, height and weight all report success with a null result here, so
        // callers must cope with null even when the code is SUCCESS.
        callback.notifyResult(SUCCESS, null);
    }

    /** Gender. */
    public void c(ResultCallback callback) {
        callback.notifyResult(SUCCESS, null);
    }

    /** Height. */
    public void d(ResultCallback callback) {
        callback.notifyResult(SUCCESS, null);
    }

    /** Weight. */
    public void f(ResultCallback callback) {
        callback.notifyResult(SUCCESS, null);
    }

    /** Interface level. */
    public void e(ResultCallback callback) {
        callback.notifyResult(SUCCESS, API_LEVEL);
    }

    /** Device list: none. */
    public void b(ResultCallback callback) {
        new HiHealthKitApiDeviceListListener(this, callback).onResult(SUCCESS);
    }

    /** Switch state of a collection item: unknown. */
    public void a(String key, ResultCallback callback) {
        new HiHealthKitApiSwitchListener(this, callback).onResult(SUCCESS, null);
    }

    public void a(String tag, String message, ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }

    public void b(String commandOptions, ResultCallback callback) {
        new HiHealthKitApiDeviceCommandListener(this, callback).onResult(SUCCESS);
    }

    public void b(int sportType, ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }

    public void d() {
        // nothing is bound, so nothing to release
    }

    // ----- samples -----

    public void a(HiHealthData data, ResultCallback callback) {
        callback.notifyResult(SUCCESS, new ArrayList<>());
    }

    public void a(List<HiHealthData> dataList, ResultCallback callback) {
        callback.notifyResult(SUCCESS, new ArrayList<>());
    }

    public void b(HiHealthData data, ResultCallback callback) {
        new HiHealthKitApiSaveSampleListener(this, callback).onResult(SUCCESS, new ArrayList<>());
    }

    public void c(List<HiHealthData> dataList, ResultCallback callback) {
        new HiHealthKitApiSaveSampleListener(this, callback).onResult(SUCCESS, new ArrayList<>());
    }

    // ----- queries -----

    /** Count: 0. */
    public void a(HiHealthDataQuery query, ResultCallback callback) {
        // The count is always a single 0 delivered as the final result, whatever the query.
        new HiHealthKitApiCountListener(this, false, callback).onResult(Collections.singletonList(0), SUCCESS, FINAL);
    }

    public void a(HiHealthDataQuery query, int statisticsType, ResultCallback callback) {
        callback.notifyResult(SUCCESS, new ArrayList<>());
    }

    public void b(HiHealthDataQuery query, int type, ResultCallback callback) {
        // The sleep and wake relay always receives an empty list, so callers see no records for
        // any query.
        new HiHealthKitApiSleepWakeListener(this, callback).onResult(new ArrayList<>(), SUCCESS, FINAL);
    }

    public void a(HealthKitDictQuery query, IuniversalCallback callback) {
        new HiHealthKitApiDictQueryListener(this, query, new ArrayList<>(), callback).onResult(new ArrayList<>(), SUCCESS, FINAL);
    }

    // ----- files on the wearable -----

    /** Read: the wearable has no such file, so nothing is written. */
    public void a(String path, String fileName, OutputStream outputStream, ResultCallback callback) {
        new HiHealthKitApiReadListener(this, outputStream, callback).onResult(SUCCESS, ok(), null);
    }

    public void a(String path, String targetFileName, InputStream inputStream, ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }

    // ----- real-time measurements: started and stopped, no values stream -----

    public void e(HiRealTimeListener listener) {
        new HiHealthKitApiHeartRateStartListener(this, listener).onResult(SUCCESS);
    }

    public void f(HiRealTimeListener listener) {
        new HiHealthKitApiRriStartListener(this, listener).onResult(SUCCESS);
    }

    public void g(HiRealTimeListener listener) {
        new HiHealthKitApiHeartRateStopListener(this, listener).onResult(SUCCESS);
    }

    public void h(HiRealTimeListener listener) {
        new HiHealthKitApiRriStopListener(this, listener).onResult(SUCCESS);
    }

    public void o(ResultCallback callback) {
        new HiHealthKitApiAtrialStartListener(this, callback).onResult(SUCCESS);
    }

    public void p(ResultCallback callback) {
        new HiHealthKitApiAtrialStopListener(this, callback).onResult(SUCCESS);
    }

    public void c(HiSportDataCallback callback) {
        new HiHealthKitApiSportDataListener(this, callback).onResult(SUCCESS);
    }

    public void d(HiSportDataCallback callback) {
        new HiHealthKitApiStopSportDataListener(this, callback).onResult(SUCCESS, ok());
    }
}
