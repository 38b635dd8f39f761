/*
 * Loads the bbsIndex data into the inherited LiveData and saves a match record, handing the
 * server's reply for that save to a SaveMatchRecordListener.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.model.ChoicenessModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class ChoicenessViewModel extends BaseViewModel<ChoicenessModel> {
    public ChoicenessViewModel(Application application) {
        super(application);
    }

    public interface SaveMatchRecordListener {
        /**
         * Receives the raw result string of saveBbsMatchRecord, passed in under the name plankId.
         */
        void onSaved(String plankId);
    }

    public void getHttpData() {
        HsmCallback<ChoicenessModel> callback = new HsmCallback<ChoicenessModel>() {
            @Override
            public void onSuccessful(Call<ChoicenessModel> call, ChoicenessModel result) {
                // getHttpData never sets status, so getStatus keeps whatever it was, which is null
                // at first. Observers must tell success from failure by whether the data is null.
                setData(result);
            }

            @Override
            public void onFail(Call<ChoicenessModel> call, Throwable t) {
                super.onFail(call, t);
                setData(null);
            }
        };
        RetrofitSingleton.get().bbsIndex().enqueue(callback);
    }

    /**
     * matchId and healthRise are forwarded unchanged. On failure only the base onFail runs and the
     * listener is not called.
     */
    public void saveBbsMatchRecord(String matchId, String healthRise, SaveMatchRecordListener listener) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                listener.onSaved(result);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
            }
        };
        RetrofitSingleton.get().saveBbsMatchRecord(matchId, healthRise).enqueue(callback);
    }
}
