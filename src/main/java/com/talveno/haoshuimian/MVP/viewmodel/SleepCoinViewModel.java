/*
 * Loads sleep coin figures through two independent requests. getBaseHttpData fetches the summary
 * through coinCensus and reports it through BaseViewModel's status and data setters.
 * getConsumeHistory fetches one page of history through coinDetail and publishes it on
 * sleepCoinDataMutableLiveData. Each path writes null on failure, so observers of either output
 * must handle null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.SleepCoinModel;
import com.talveno.haoshuimian.model.SleepCoinData;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class SleepCoinViewModel  extends BaseViewModel<SleepCoinModel>{

    public SleepCoinViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives each history page body as it arrives, or null after a failed request. Every call
     * starts a separate request, so when page requests overlap, the last to complete decides the
     * value.
     */
    public MutableLiveData<SleepCoinData> sleepCoinDataMutableLiveData = new MutableLiveData<>();

    //基本数据网络请求
    public void getBaseHttpData(){
        //基本数据网络请求回调
        HsmCallback<SleepCoinModel> sleepCoinModelHsmCallback = new HsmCallback<SleepCoinModel>() {
            @Override
            public void onSuccessful(Call<SleepCoinModel> call, SleepCoinModel body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<SleepCoinModel> call, Throwable t) {
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        //基本数据网络请求
        RetrofitSingleton.get()
                .coinCensus()
                .enqueue(sleepCoinModelHsmCallback);
    }

    public void getConsumeHistory(String payType, String page){
        HsmCallback<SleepCoinData> SleepCoinDataHSMCallback = new HsmCallback<SleepCoinData>() {
            @Override
            public void onSuccessful(Call<SleepCoinData> call, SleepCoinData body) {
                sleepCoinDataMutableLiveData.setValue(body);
            }

            @Override
            public void onFail(Call<SleepCoinData> call, Throwable t) {
                super.onFail(call, t);
                sleepCoinDataMutableLiveData.setValue(null);
            }
        };

        RetrofitSingleton.get()
                .coinDetail(payType, page)
                .enqueue(SleepCoinDataHSMCallback);
    }
}
