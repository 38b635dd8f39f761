/*
 * Fetches the list of diary types tied to an id through myModeList and exposes it through
 * BaseViewModel's status and data setters. A successful body is passed on unchanged, including an
 * empty list. A failure sets FAILED and replaces the list with null, so an observer must use the
 * status, not the data, to tell an empty result from a failed one.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.ChoiceDiarytypeModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class RecordMyModeViewModel extends BaseViewModel<List<ChoiceDiarytypeModel>> {
    public RecordMyModeViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue(String id){
        RetrofitSingleton.get()
                .myModeList(id)
                .enqueue(new HsmCallback<List<ChoiceDiarytypeModel>>() {
                    @Override
                    public void onSuccessful(Call<List<ChoiceDiarytypeModel>> call, List<ChoiceDiarytypeModel> result) {
                        setStatus(Status.SUCCESS);
                        setData(result);
                    }

                    @Override
                    public void onFail(Call<List<ChoiceDiarytypeModel>> call, Throwable t) {
                        super.onFail(call, t);
                        setStatus(Status.FAILED);
                        setData(null);
                    }
                });
    }

}
