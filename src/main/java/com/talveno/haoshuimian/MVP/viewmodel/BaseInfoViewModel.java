/*
 * Loads the user's base info into the inherited data/status pair and saves single key/value edits.
 * Each successful save is reported to a caller-supplied listener instead of LiveData. A failed
 * save runs only the base onFail, so the listener hears of successes only.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.MyBaseInfoModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class BaseInfoViewModel extends BaseViewModel<MyBaseInfoModel> {
    public MutableLiveData<Boolean> baseInfoDotFinish = new MutableLiveData<>();
    public MutableLiveData<Boolean> historyInfoDotFinish = new MutableLiveData<>();

    public BaseInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Status is written before setData, so an observer woken by the new value reads the matching
     * SUCCESS or FAILED; on failure that value is null.
     */
    public void getBaseInfo() {
        HsmCallback<MyBaseInfoModel> callback = new HsmCallback<MyBaseInfoModel>() {
            @Override
            public void onSuccessful(Call<MyBaseInfoModel> call, MyBaseInfoModel result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<MyBaseInfoModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().MyBaseInfo().enqueue(callback);
    }

    /**
     * Receives the key and value that were sent, along with the server's result string, so one
     * listener can handle saves of several different fields.
     */
    public interface BaseInfoListener {
        void onSuccess(String key, String value, String result);
    }

    /**
     * The listener is captured by the callback and called without a null check, so it must be
     * non-null whenever a success can arrive.
     */
    public void saveBaseInfo(String key, String value, BaseInfoListener listener) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                listener.onSuccess(key, value, result);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
            }
        };
        RetrofitSingleton.get().saveMyInfo(key, value).enqueue(callback);
    }

    /**
     * Sends through saveMyInfo with the same key/value pair and listener flow as saveBaseInfo;
     * callers distinguish the two only by which method they call.
     */
    public void saveHistoryInfo(String key, String value, BaseInfoListener listener) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                listener.onSuccess(key, value, result);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
            }
        };
        RetrofitSingleton.get().saveMyInfo(key, value).enqueue(callback);
    }

}
