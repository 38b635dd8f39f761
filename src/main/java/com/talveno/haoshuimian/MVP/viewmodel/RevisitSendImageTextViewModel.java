/*
 * Sends text content through revisitSendImageText and reports the server's string reply through
 * BaseViewModel's status and data setters. It stores the reply on success and null on failure.
 * Each getHttpData call is a new submission, so calling it twice sends the content twice.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class RevisitSendImageTextViewModel extends BaseViewModel<String> {
    public RevisitSendImageTextViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHttpData(String content){
        HsmCallback<String> stringHsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        RetrofitSingleton.get()
                .revisitSendImageText(content)
                .enqueue(stringHsmCallback);


    }
}
