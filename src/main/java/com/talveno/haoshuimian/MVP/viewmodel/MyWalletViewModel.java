/*
 * Loads wallet figures through two independent asynchronous requests. getBaseWalletData fetches
 * the summary through walletCensus and reports it through the status and data setters inherited
 * from BaseViewModel. getConsumeHistory fetches one page of history through walletDetail and
 * publishes it on walletDetailLiveData. The two requests share no state, so they can be issued in
 * any order, and each failure path clears its own output to null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.MyWalletModel;
import com.talveno.haoshuimian.model.MyWalletData;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MyWalletViewModel extends BaseViewModel<MyWalletModel> {

    public MyWalletViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives each history page body as it arrives and null after a failed request, so observers
     * must handle null.
     */
    public MutableLiveData<MyWalletData> walletDetailLiveData = new MutableLiveData<>();

    //基本数据网络请求
    public void getBaseWalletData(){
        //基本数据网络请求回调
        HsmCallback<MyWalletModel> myWalletModelHsmCallback = new HsmCallback<MyWalletModel>() {
            @Override
            public void onSuccessful(Call<MyWalletModel> call, MyWalletModel body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<MyWalletModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        //基本数据网络请求
        RetrofitSingleton.get()
                .walletCensus()
                .enqueue(myWalletModelHsmCallback);
    }

    /**
     * Each call enqueues a new request and does not cancel an earlier one, so overlapping page
     * requests can finish in any order and the last to complete decides walletDetailLiveData.
     */
    public void getConsumeHistory(String payType, String page){
        HsmCallback<MyWalletData> walletDetailHsmCallback = new HsmCallback<MyWalletData>() {
            @Override
            public void onSuccessful(Call<MyWalletData> call, MyWalletData body) {
                walletDetailLiveData.setValue(body);
            }

            @Override
            public void onFail(Call<MyWalletData> call, Throwable t) {
                super.onFail(call, t);
                walletDetailLiveData.setValue(null);
            }
        };

        RetrofitSingleton.get()
                .walletDetail(payType, page)
                .enqueue(walletDetailHsmCallback);
    }

}
