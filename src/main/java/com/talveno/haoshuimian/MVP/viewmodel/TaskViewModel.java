/*
 * Fetches task data with one Retrofit call and reports it through the inherited status and data.
 * On failure the data becomes null alongside FAILED, so observers must handle a null model.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.model.TaskModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class TaskViewModel extends BaseViewModel<TaskModel> {



    public TaskViewModel(Application application) {
        super(application);
    }

    /**
     * Starts the request and returns at once; the result arrives later in the callback on
     * Retrofit's callback thread.
     */
    public void setHttpValue(){
        HsmCallback<TaskModel> hsmCallback=new HsmCallback<TaskModel>() {
            @Override
            public void onSuccessful(Call<TaskModel> call, TaskModel taskModel) {
                setStatus(Status.SUCCESS);
                setData(taskModel);
            }



            @Override
            public void onFail(Call<TaskModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getTaskData().enqueue(hsmCallback);
    }
}
