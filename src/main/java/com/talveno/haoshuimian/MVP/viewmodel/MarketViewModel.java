/*
 * Loads market data in one request through getMarketData and publishes it through the inherited
 * holders. The result is SUCCESS with the model, or FAILED with null, so observers can choose
 * between content and an error view.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.MarketModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MarketViewModel extends BaseViewModel<MarketModel> {
    public MarketViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue() {
        Call<MarketModel> call=RetrofitSingleton.get().getMarketData();
        call.enqueue(new HsmCallback<MarketModel>() {
            @Override
            public void onSuccessful(Call<MarketModel> call,MarketModel marketModel) {
                setStatus(Status.SUCCESS);
                setData(marketModel);
            }

            @Override
            public void onFail(Call<MarketModel> call, Throwable t) {
                // Base failure handling runs first, then status and data are cleared so a
                // previously loaded model does not stay visible.
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        });
    }
}
