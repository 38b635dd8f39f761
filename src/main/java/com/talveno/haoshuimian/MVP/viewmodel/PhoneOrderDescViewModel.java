/*
 * Drives a phone appointment detail screen. getPhoneOrderStateDate loads the appointment state for
 * an id through phoneCallDesc and reports it through BaseViewModel's status and data. cancelOrder
 * asks phoneCallCancel to cancel an id, and its outcome travels separately on cancelOrderLiveData.
 * Because the two results use separate outputs, a cancel never overwrites the loaded appointment
 * state.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.PhoneAppointStateData;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class PhoneOrderDescViewModel extends BaseViewModel<PhoneAppointStateData> {

    public PhoneOrderDescViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds a fixed marker string after a successful cancel and null after a failed one. The
     * response body is never stored, so observers test for null rather than reading the text.
     */
    public MutableLiveData<String> cancelOrderLiveData = new MutableLiveData<>();

    //基本数据网络请求
    public void getPhoneOrderStateDate(String id){
        //基本数据网络请求回调
        HsmCallback<PhoneAppointStateData> phoneAppointStateDataHsmCallback = new HsmCallback<PhoneAppointStateData>() {
            @Override
            public void onSuccessful(Call<PhoneAppointStateData> call, PhoneAppointStateData body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<PhoneAppointStateData> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        //基本数据网络请求
        RetrofitSingleton.get()
                .phoneCallDesc(id)
                .enqueue(phoneAppointStateDataHsmCallback);
    }
    public void cancelOrder(String id){
        HsmCallback<String> HsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String body) {
                cancelOrderLiveData.setValue("cancem_order_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                cancelOrderLiveData.setValue(null);
            }
        };

        RetrofitSingleton.get()
                .phoneCallCancel(id)
                .enqueue(HsmCallback);

    }
}
