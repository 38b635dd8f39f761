/*
 * Requests one page of the article list for a study type through ArticleList. It publishes the
 * ArticleListMainModel, or null on failure, after setting SUCCESS or FAILED.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.ArticleListMainModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class ArticleListFragmentViewModel extends BaseViewModel<ArticleListMainModel> {
    public ArticleListFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * studyType and page are forwarded unchanged. If two pages are requested before the first
     * reply arrives, whichever reply arrives last is the value and status left behind.
     */
    public void setHttpValue(String studyType, final String page) {

        RetrofitSingleton.get().ArticleList(studyType, page).enqueue(new HsmCallback<ArticleListMainModel>() {
            @Override
            public void onSuccessful(Call<ArticleListMainModel> call, ArticleListMainModel result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<ArticleListMainModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        });
    }
}
