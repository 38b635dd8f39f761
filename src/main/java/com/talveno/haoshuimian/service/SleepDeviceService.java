/*
 * Bound service that polls one device's heart-rate curve on the main thread's handler. A client
 * binds, gets the instance through MyBinder.getService, sets a CallBack and calls startPushData;
 * pushTask then requests data and reposts itself every PUSH_INTERVAL until endPushData runs.
 * Unbinding or destroying the service calls endPushData, which removes the pending task and
 * cancels the last call in flight. The device id, callback and current call are shared between the
 * polling task and the response handler, all on the main thread.
 */
package com.talveno.haoshuimian.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.talveno.haoshuimian.MVP.model.SleepChartModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * 睡眠设备实时数据服务: while a client has started pushing, it reads the device's heart-rate curve
 * of today (Sleepdiary/device00001Graph) every PUSH_INTERVAL and hands the latest reading to the
 * CallBack. A reading above 0 means the user is in bed (status 1), 0 or none means out of bed (2).
 */
public class SleepDeviceService extends Service {
    private static final String TAG = "SleepDeviceService";
    private static final String DEVICE_TYPE = "00001";
    /**
     * Ten seconds, in milliseconds, between the starts of successive requests.
     */
    private static final long PUSH_INTERVAL = 10 * 1000;

    public static final int STATUS_IN_BED = 1;
    public static final int STATUS_OUT_BED = 2;

    public interface CallBack {
        void onGetHeartRate(int status, int hr);
    }

    public class MyBinder extends Binder {
        public SleepDeviceService getService() {
            return SleepDeviceService.this;
        }
    }

    private final MyBinder binder = new MyBinder();
    /**
     * Main looper so pushTask, request start and the callback all run on the UI thread, and the
     * shared fields need no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallBack callBack;
    private String equipmentid;
    /**
     * Only the most recent request is kept, and it is the one endPushData cancels.
     */
    private Call<SleepChartModel> call;

    private final Runnable pushTask = new Runnable() {
        @Override
        public void run() {
            requestData();
            // The next run is scheduled right after the request is sent, without waiting for its
            // reply.
            handler.postDelayed(this, PUSH_INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Polling stops as soon as the client unbinds, even if the service itself stays alive.
        endPushData();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        endPushData();
        super.onDestroy();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** Starts (or restarts) the feed of one device; the first reading is asked for at once. */
    public void startPushData(String equipmentid) {
        // Clearing first means a restart, or a different device, never leaves two pushTask chains
        // running.
        endPushData();
        this.equipmentid = equipmentid;
        // post rather than a direct call, so the first request runs on the next loop pass on the
        // main thread.
        handler.post(pushTask);
    }

    public void endPushData() {
        handler.removeCallbacks(pushTask);
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private void requestData() {
        // The date is computed on every poll, so after midnight the request switches to the new
        // day's curve.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        call = RetrofitSingleton.get().getDeviceGraph(DEVICE_TYPE, equipmentid, today);
        call.enqueue(new HsmCallback<SleepChartModel>(false, false) {
            @Override
            public void onSuccessful(Call<SleepChartModel> call, SleepChartModel model) {
                int hr = 0;
                if (model != null && model.hrdata != null) {
                    List<Integer> values = model.hrdata.getDataAsInt();
                    if (!values.isEmpty()) {
                        // The last sample is taken as the current reading: [60, 0, 72] gives 72
                        // (in bed), while an empty list keeps 0 (out of bed).
                        hr = values.get(values.size() - 1);
                    }
                }
                Log.d(TAG, "equipmentid=" + equipmentid + ", hr=" + hr);
                // Read at reply time, so a callback set or cleared between polls takes effect on
                // the next reply.
                if (callBack != null) {
                    callBack.onGetHeartRate(hr > 0 ? STATUS_IN_BED : STATUS_OUT_BED, hr);
                }
            }
        });
    }
}
