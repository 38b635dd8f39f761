/*
 * Backs a doctor page. setHttpDataValue loads the doctor index into the inherited status and data
 * holders, while three other requests each report to their own public LiveData. sendScanData and
 * initNowCallAsk pass the server string through, or null on failure. userAgain drops the response
 * and posts the fixed strings "success" or "fail" instead. The four requests are independent, so
 * they can run in any order and their results arrive through separate observers.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.DoctorIndexModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class HospitalizeViewModel extends BaseViewModel<DoctorIndexModel> {
    /**
     * Response string of sendScanData, set to null after a failure.
     */
    public MutableLiveData<String> sendScanLiveData=new MutableLiveData<>();
    /**
     * Response string of initNowCallAsk, set to null after a failure.
     */
    public MutableLiveData<String> initNowCallAskLiveData=new MutableLiveData<>();
    /**
     * Holds "success" or "fail" from userAgain; the response body itself is not kept.
     */
    public MutableLiveData<String> userAgainLiveData=new MutableLiveData<>();

    public HospitalizeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * myexamDoctorId is passed unchanged to hospitalizeIndexNew; on failure status becomes FAILED
     * and data null, replacing any earlier index.
     */
    public void setHttpDataValue(String myexamDoctorId) {
        Call<DoctorIndexModel> call = RetrofitSingleton.get().hospitalizeIndexNew(myexamDoctorId);
        call.enqueue(new HsmCallback<DoctorIndexModel>() {

            @Override
            public void onSuccessful(Call<DoctorIndexModel> call, DoctorIndexModel doctorIndexModel) {
                setStatus(Status.SUCCESS);
                setData(doctorIndexModel);
            }

            @Override
            public void onFail(Call<DoctorIndexModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        });
    }

    /**
     * scanUrl is forwarded as given to sendScan; nothing here checks or changes it.
     */
    public void sendScanData(String scanUrl) {
        Call<String> call=RetrofitSingleton.get().sendScan(scanUrl);
        call.enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call,String s) {
                sendScanLiveData.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                sendScanLiveData.setValue(null);
            }
        });
    }

    /**
     * Same endpoint as FastAskViewModel, but with caller-supplied docId and helloSource instead of
     * fixed values.
     */
    public void initNowCallAsk(String docId,String helloSource) {
        Call<String> call=RetrofitSingleton.get().initNowCallAsk(docId,helloSource);
        call.enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call,String s) {
                initNowCallAskLiveData.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                initNowCallAskLiveData.setValue(null);
            }
        });
    }
    public void userAgain() {
        Call<String> call=RetrofitSingleton.get().userAgain();
        call.enqueue(new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call,String s) {
                // The server string s is ignored; only the fact of success is published.
                userAgainLiveData.setValue("success");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                userAgainLiveData.setValue("fail");
            }
        });
    }
}
