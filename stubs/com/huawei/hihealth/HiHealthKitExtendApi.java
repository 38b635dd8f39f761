/*
 * Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.HiHealthKitExtendApi, the kit's service link for
 * its own extended context. Like HiHealthKitApi it holds no data and answers at once with success and an
 * empty result, through the copy's extended relay listeners where the copy has one.
 */
package com.huawei.hihealth;

import com.huawei.hihealth.listener.IuniversalCallback;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.context.b;
import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HiHealthKitExtendApi extends HiHealthKitApi {
    private static HiHealthKitExtendApi instance;

    /** Opened by the save relay when the service has answered. */
    CountDownLatch countDownLatch;

    private HiHealthKitExtendApi() {
    }

    public static synchronized HiHealthKitExtendApi a(b context) {
        if (instance == null) {
            instance = new HiHealthKitExtendApi();
        }
        return instance;
    }

    public void a(HiHealthAggregateQuery query, int statisticsType, ResultCallback callback) {
        callback.notifyResult(SUCCESS, new ArrayList<>());
    }

    /** Query written to a stream: there is nothing to write. */
    public void a(HiHealthDataQuery query, int statisticsType, OutputStream outputStream, ResultCallback callback) {
        callback.notifyResult(SUCCESS, new ArrayList<>());
    }

    @Override
    public void a(HiHealthData data, ResultCallback callback) {
        new HiHealthKitExtendApiDeleteSampleListener(this, new int[1], new Object[1], callback).onResult(SUCCESS, new ArrayList<>());
    }

    @Override
    public void a(List<HiHealthData> dataList, ResultCallback callback) {
        new HiHealthKitExtendApiDeleteSampleListener(this, new int[1], new Object[1], callback).onResult(SUCCESS, new ArrayList<>());
    }

    @Override
    public void b(HiHealthData data, ResultCallback callback) {
        save(callback);
    }

    @Override
    public void c(List<HiHealthData> dataList, ResultCallback callback) {
        save(callback);
    }

    private void save(ResultCallback callback) {
        int[] code = new int[1];
        Object[] message = new Object[1];
        countDownLatch = new CountDownLatch(1);
        new HiHealthKitExtendApiSaveSampleListener(this, code, message).onResult(SUCCESS, new ArrayList<>());
        // the stand-in service answers before this line, so the latch is already open
        invokeCallback(this, callback, code[0], message[0]);
    }

    @Override
    public void a(HealthKitDictQuery query, IuniversalCallback callback) {
        new HiHealthKitExtendApiDictQueryListener(this, query, new ArrayList<>(), callback).onResult(new ArrayList<>(), SUCCESS, FINAL);
    }

    @Override
    public void e(HiRealTimeListener listener) {
        new HiHealthKitExtendApiRealTimeListener(this, "startReadingHeartRate", listener).onResult(SUCCESS);
    }

    @Override
    public void f(HiRealTimeListener listener) {
        new HiHealthKitExtendApiRealTimeListener(this, "startReadingRri", listener).onResult(SUCCESS);
    }

    @Override
    public void g(HiRealTimeListener listener) {
        new HiHealthKitExtendApiRealTimeListener(this, "stopReadingHeartRate", listener).onResult(SUCCESS);
    }

    @Override
    public void h(HiRealTimeListener listener) {
        new HiHealthKitExtendApiRealTimeListener(this, "stopReadingRri", listener).onResult(SUCCESS);
    }
}
