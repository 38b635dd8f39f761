/*
 * Generic ViewModel holding one LiveData value of type T and a Status that subclasses set from
 * their request callbacks.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel<T> extends AndroidViewModel {

    private MutableLiveData<T> data;

    /**
     * Plain field, null until first set; changing it notifies no one, so set it before setData.
     */
    private Status status;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        data = new MutableLiveData<>();
    }

    public MutableLiveData<T> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data.setValue(data);
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
