/*
 * Fetches the card history list with one Retrofit request and publishes it with SUCCESS through
 * the inherited status and data.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.model.WskxHistoryModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class WskxCardHistoryViewModel extends BaseViewModel<List<WskxHistoryModel>> {

    public WskxCardHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Only onSuccessful is overridden, so a failed request changes neither status nor data here;
     * failure goes through HsmCallback's own onFail.
     */
    public void getList(){
        HsmCallback<List<WskxHistoryModel>> listHsmCallback = new HsmCallback<List<WskxHistoryModel>>() {
            @Override
            public void onSuccessful(Call<List<WskxHistoryModel>> call, List<WskxHistoryModel> wskxHistoryModels) {
                setStatus(Status.SUCCESS);
                setData(wskxHistoryModels);
            }
        };
        RetrofitSingleton.get().wskxHistoryModel("").enqueue(listHsmCallback);
    }
}
