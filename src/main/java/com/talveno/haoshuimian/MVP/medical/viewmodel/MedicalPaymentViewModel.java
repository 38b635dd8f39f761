/*
 * Requests an order for a payment and then confirms payment of that order. getOrderInfo stores the
 * returned order as the inherited data. confirmPay reads the order data from that stored order, so
 * it depends on a successful getOrderInfo call beforehand.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.model.OrderData;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MedicalPaymentViewModel  extends BaseViewModel<OrderData> {
     /**
      * Server reply to confirmPay, or null when the request fails.
      */
     public MutableLiveData<String> payLiveData = new MutableLiveData<>();

    public MedicalPaymentViewModel(Application application) {
        super(application);
    }

    public void getOrderInfo(PaymentData data){
        HsmCallback<OrderData> hsmCallback = new HsmCallback<OrderData>() {
            @Override
            public void onSuccessful(Call<OrderData> call, OrderData orderModelModel) {
                setStatus(Status.SUCCESS);
                setData(orderModelModel);
            }

            @Override
            public void onFail(Call<OrderData> call, Throwable error) {
                super.onFail(call,error);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        // Six fields of the given PaymentData are passed, in this order, as separate request
        // parameters; data itself must not be null.
        Call<OrderData> call = RetrofitSingleton.get().getPaymentInfo(data.getAmount(),data.getFavour(),data.getBuytype1(),data.getBuytype2(),data.getCouponid(),data.getExtra());
        call.enqueue(hsmCallback);
    }

    /**
     * Requires the data to hold the order from a successful getOrderInfo, because the order data
     * is read through getOrderinfo() with no null checks.
     */
    public void confirmPay(String paytype){
        HsmCallback<String> hsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                payLiveData.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable error) {
                super.onFail(call,error);
                payLiveData.setValue(null);
            }
        };

        Call<String> call = RetrofitSingleton.get().confirmPay(getData().getValue().getOrderinfo().getOrderdata(),paytype);
        call.enqueue(hsmCallback);
    }
}
