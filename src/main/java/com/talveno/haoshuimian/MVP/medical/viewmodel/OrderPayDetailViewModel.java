/*
 * Fetches the details of one order by its id and publishes them through the inherited status and
 * data, with null data on failure.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.medical.model.OrderDetailModel;
import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class OrderPayDetailViewModel  extends BaseViewModel<OrderDetailModel> {
    public OrderPayDetailViewModel(Application application) {
        super(application);
    }

    /**
     * The id is passed straight to the request; each call overwrites the data left by the previous
     * call when its response arrives.
     */
    public void getOrderInfo(String orderId){
        HsmCallback<OrderDetailModel> hsmCallback = new HsmCallback<OrderDetailModel>() {
            @Override
            public void onSuccessful(Call<OrderDetailModel> call, OrderDetailModel orderModelModel) {
                setStatus(Status.SUCCESS);
                setData(orderModelModel);
            }

            @Override
            public void onFail(Call<OrderDetailModel> call, Throwable error) {
                super.onFail(call,error);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        Call<OrderDetailModel> call = RetrofitSingleton.get().getOrderInfo(orderId);
        call.enqueue(hsmCallback);
    }
}
