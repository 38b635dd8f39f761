/*
 * Requests one page of articles for a study type. It publishes the ArticleModel, or null on
 * failure, through the inherited LiveData after setting the matching status.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.ArticleModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class ArticleFragmentViewModel extends BaseViewModel<ArticleModel> {
    public ArticleFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Both arguments go to the request unchanged as strings, and page is not parsed or checked
     * here. Each call issues a new request whose reply replaces the previous value.
     */
    public void setHttpValue(String studyType, final String page) {

        RetrofitSingleton.get().ArticleFragment(studyType, page).enqueue(new HsmCallback<ArticleModel>() {
            @Override
            public void onSuccessful(Call<ArticleModel> call, ArticleModel result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<ArticleModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        });
    }
}
