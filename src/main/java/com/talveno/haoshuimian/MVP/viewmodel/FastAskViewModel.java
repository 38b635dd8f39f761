/*
 * Sends one initNowCallAsk request with the fixed arguments "0" and "tel". It publishes the
 * response string through the inherited setData, or null when the call fails.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class FastAskViewModel extends BaseViewModel<String> {
    public FastAskViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The request starts every time this is called, and the latest reply overwrites the held
     * value.
     */
    public void getHttpData() {
        Call<String> call = RetrofitSingleton.get().initNowCallAsk("0","tel");
        call.enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call,String result) {
                setData(result);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                // The inherited failure handling runs first, then null is published so observers
                // waiting on this request still get a result.
                super.onFail(call, t);
                setData(null);
            }
        });
    }
}
