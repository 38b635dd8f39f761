/*
 * Loads one mental-consultation order's details and cancels an order through RetrofitSingleton,
 * reporting each result to observers. getMentalOrderDesc publishes through the base class's status
 * and data, while cancelOrder reports only through its own cancelOrderLiveData, so the two calls
 * use separate output channels.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalOrderDescModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MentalOrderDescViewModel extends BaseViewModel<MentalOrderDescModel> {
    /**
     * Set to a fixed marker string after a successful cancel and to null after a failure, so
     * observers tell the two outcomes apart by checking for null.
     */
    public MutableLiveData<String> cancelOrderLiveData = new MutableLiveData<>();

    public MentalOrderDescViewModel(Application application) {
        super(application);
    }

    public void getMentalOrderDesc(String orderId){
        HsmCallback<MentalOrderDescModel> callback =new HsmCallback<MentalOrderDescModel>() {
            @Override
            public void onSuccessful(Call<MentalOrderDescModel> call, MentalOrderDescModel mentalOrderDescModel) {
                setStatus(Status.SUCCESS);
                setData(mentalOrderDescModel);
            }

            @Override
            public void onFail(Call<MentalOrderDescModel> call, Throwable e) {
                // The base callback's own failure handling runs first, then FAILED status and null
                // data are published.
                super.onFail(call, e);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        // The request is asynchronous; the outcome reaches observers only through the callback
        // above.
        RetrofitSingleton.get().getMentalOrderDesc(orderId).enqueue(callback);
    }

    public void cancelOrder(String orderId){
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                cancelOrderLiveData.setValue("cancem_order_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable e) {
                super.onFail(call, e);
                cancelOrderLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().cancelMentalOrder(orderId).enqueue(callback);

    }
}
