/*
 * Drives a video trend detail page with four Retrofit calls: load the trend info, list its
 * comments, add a comment and delete one. Only the trend info load touches the inherited status
 * and data. Each comment call posts to its own LiveData: the server response on success, null on
 * failure. Observers of getComments, sendComment and deleteComment therefore read null as a failed
 * call.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.CbtiTrendInfo;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class TrainVideoTipDetailViewModel extends BaseViewModel<CbtiTrendInfo> {
    public MutableLiveData<CbtiTrendInfo.CommentList> getComments = new MutableLiveData<>();
    public MutableLiveData<String> sendComment = new MutableLiveData<>();
    public MutableLiveData<String> deleteComment = new MutableLiveData<>();

    public TrainVideoTipDetailViewModel(Application application) {
        super(application);
    }

    /**
     * The comment data string is sent as is. Unlike getHttpData, these comment callbacks override
     * onFail without calling super.onFail and only post null.
     */
    public void sendComment(String commentdata) {
        RetrofitSingleton.get().YiZhuAddVideoTrendComments(commentdata).enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                sendComment.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                sendComment.setValue(null);
            }
        });
    }

    /**
     * The delete result is posted to deleteComment and does not change the inherited status.
     */
    public void deleteComment(String commentid) {
        RetrofitSingleton.get().YiZhuDelVideoTrendComments(commentid).enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                deleteComment.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                deleteComment.setValue(null);
            }
        });
    }

    /**
     * The only call here that sets the inherited status: SUCCESS with the trend info, or FAILED
     * with null data.
     */
    public void getHttpData(String id) {
        HsmCallback<CbtiTrendInfo> cbtiTrendInfoHsmCallback = new HsmCallback<CbtiTrendInfo>() {
            @Override
            public void onSuccessful(Call<CbtiTrendInfo> call, CbtiTrendInfo cbtiTrendInfo) {
                setStatus(Status.SUCCESS);
                setData(cbtiTrendInfo);
            }

            @Override
            public void onFail(Call<CbtiTrendInfo> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().YiZhuGetVideoTrendInfo(id).enqueue(cbtiTrendInfoHsmCallback);
    }

    /**
     * Both arguments are passed straight to the request. The resulting list, or null on failure,
     * goes to getComments without touching status.
     */
    public void getCbtiTrendComments(String animaltype, String s) {
        RetrofitSingleton.get().YiZhuGetVideoTrendComments(animaltype, s).enqueue(new HsmCallback<CbtiTrendInfo.CommentList>() {
            @Override
            public void onSuccessful(Call<CbtiTrendInfo.CommentList> call, CbtiTrendInfo.CommentList commentList) {
                getComments.setValue(commentList);
            }

            @Override
            public void onFail(Call<CbtiTrendInfo.CommentList> call, Throwable t) {
                getComments.setValue(null);
            }
        });
    }
}
