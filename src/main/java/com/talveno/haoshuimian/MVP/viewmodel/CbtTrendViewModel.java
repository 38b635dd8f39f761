/*
 * Fetches a CbtiTrend for a yzId from a start date into the inherited data/status pair. New trend
 * content is posted through addCbtTrend, which holds the server's result string on success and
 * null on failure.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.CbtiTrend;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class CbtTrendViewModel extends BaseViewModel<CbtiTrend> {
    public MutableLiveData<String> addCbtTrend = new MutableLiveData<>();
    public CbtTrendViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * yzId and startDate are forwarded unchanged; status is set before setData, so observers of
     * the trend read the matching SUCCESS or FAILED.
     */
    public void getCbtTrend(String yzId, String startDate){
        HsmCallback<CbtiTrend> callback=new HsmCallback<CbtiTrend>() {
            @Override
            public void onSuccessful(Call<CbtiTrend> call, CbtiTrend result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<CbtiTrend> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        RetrofitSingleton.get().YiZhuGetCbtiTrend(yzId, startDate).enqueue(callback);
    }

    /**
     * Sends date and cbtContent as given. The reply string itself is published, so observers see
     * whatever the server returned rather than a fixed marker.
     */
    public void addCbtTrend(String date, String cbtContent){
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                addCbtTrend.setValue(result);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                // Unlike the other failure handlers here, this one does not call super.onFail, so
                // the null value is the only trace of the failure.
                addCbtTrend.setValue(null);
            }
        };

        RetrofitSingleton.get().YiZhuAddVideoTrend(date, cbtContent).enqueue(callback);
    }
}
