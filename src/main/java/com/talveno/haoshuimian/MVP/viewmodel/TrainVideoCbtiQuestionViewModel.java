/*
 * Loads the Cbti question set for an animaltype and type, and saves the user's answers. Both
 * requests write the shared inherited status. Loaded questions go to the inherited data, while the
 * save result goes to saveCbtiQuestionMutableLiveData. A status observer alone therefore can't
 * tell which of the two calls finished.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.talveno.haoshuimian.MVP.model.CbtiQuestionData;
import com.talveno.haoshuimian.model.SaveCbtiQuestionData;
import com.talveno.haoshuimian.model.SaveCbtiQuestionResult;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class TrainVideoCbtiQuestionViewModel extends BaseViewModel<CbtiQuestionData> {
    /**
     * Receives the server's save result, or null when the save fails.
     */
    public MutableLiveData<SaveCbtiQuestionResult> saveCbtiQuestionMutableLiveData = new MutableLiveData<>();

    public TrainVideoCbtiQuestionViewModel(Application application) {
        super(application);
    }

    /**
     * Both arguments are passed unchanged to the request.
     */
    public void getHttpData(String animaltype, String type) {
        HsmCallback<CbtiQuestionData> httpData = new HsmCallback<CbtiQuestionData>() {
            @Override
            public void onSuccessful(Call<CbtiQuestionData> call, CbtiQuestionData cbtiQuestionData) {
                setStatus(Status.SUCCESS);
                setData(cbtiQuestionData);
            }

            @Override
            public void onFail(Call<CbtiQuestionData> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Posting null together with FAILED lets observers tell a failed load apart from a
                // successful one.
                setData(null);
            }
        };
        RetrofitSingleton.get().getCbtiQuestion(animaltype, type).enqueue(httpData);
    }


    public void saveCbtiQuestion(String animaltype, List<SaveCbtiQuestionData> list) {
        HsmCallback<SaveCbtiQuestionResult> httpData = new HsmCallback<SaveCbtiQuestionResult>() {
            @Override
            public void onSuccessful(Call<SaveCbtiQuestionResult> call, SaveCbtiQuestionResult saveCbtiQuestionResult) {
                setStatus(Status.SUCCESS);
                // Unlike a load, a successful save leaves the inherited data untouched, so loaded
                // questions stay visible.
                saveCbtiQuestionMutableLiveData.setValue(saveCbtiQuestionResult);
            }

            @Override
            public void onFail(Call<SaveCbtiQuestionResult> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                saveCbtiQuestionMutableLiveData.setValue(null);
            }
        };
        // The answer list is serialized with fastjson into one JSON string and sent along with the
        // animaltype.
        RetrofitSingleton.get().saveCbtiQuestionAnswer(animaltype, JSON.toJSONString(list)).enqueue(httpData);
    }
}
