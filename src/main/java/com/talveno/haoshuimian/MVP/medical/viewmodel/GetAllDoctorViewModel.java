/*
 * Loads the list of online doctors into the base view model's status and data, and sends a chosen
 * main doctor to the server through two request variants. Each method builds an HsmCallback,
 * enqueues a Retrofit call from RetrofitSingleton, and the callback publishes the outcome.
 * getDoctorInfo writes to the inherited status and data. saveMainDoctor publishes to the two
 * LiveData fields declared here, and saveMainDoctorVersion4 reports only through a
 * SaveDoctorListener. The three methods share no state, so they can be called in any order.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

/**
 * 获取线上医生列表
 */
public class GetAllDoctorViewModel  extends BaseViewModel<List<DoctorInfoModel>> {
    /**
     * Result of saveMainDoctor: a non-null PaymentData after any success, even one whose body was
     * null, and null after a failure, so observers can tell the two outcomes apart.
     */
    public MutableLiveData<PaymentData> paymentDataMutableLiveData = new MutableLiveData<>();
    /**
     * Echoes the second argument of saveMainDoctor, or null on failure; it is set after the
     * payment data, so an observer of the payment data still reads the previous id here.
     */
    public MutableLiveData<String> doctorIdLiveData = new MutableLiveData<>();

    public GetAllDoctorViewModel(Application application) {
        super(application);
    }

    public void getDoctorInfo(){
        HsmCallback<List<DoctorInfoModel>> hsmCallback = new HsmCallback<List<DoctorInfoModel>>() {
            @Override
            public void onSuccessful(Call<List<DoctorInfoModel>> call, List<DoctorInfoModel> doctorInfoModels) {
                // Status is set before data, so an observer of the data that reads the status
                // already sees SUCCESS.
                setStatus(Status.SUCCESS);
                setData(doctorInfoModels);
            }

            @Override
            public void onFail(Call<List<DoctorInfoModel>> call, Throwable error) {
                super.onFail(call,error);
                setStatus(Status.FAILED);
                // On failure, observers receive FAILED and then a null list, so they must
                // null-check before reading it.
                setData(null);
            }
        };
        Call<List<DoctorInfoModel>> call = RetrofitSingleton.get().getDoctorList();
        call.enqueue(hsmCallback);
    }

    /**
     * Receives true when saveMainDoctorVersion4 succeeds and false when it fails; nothing is
     * called when no listener was passed.
     */
    public interface SaveDoctorListener {
        void onSave(boolean saveSuccess);
    }

    /**
     * Both ids are forwarded to the request in the order given, but only the second one, doctorid,
     * is published to doctorIdLiveData on success.
     */
    public void saveMainDoctor(final String doctorId, final String doctorid) {
        HsmCallback<PaymentData> hsmCallback = new HsmCallback<PaymentData>() {
            @Override
            public void onSuccessful(Call<PaymentData> call, PaymentData paymentData) {
                // A null success body is replaced with an empty PaymentData so that null stays
                // reserved for failure.
                if (paymentData == null) {
                    paymentData = new PaymentData();
                }
                paymentDataMutableLiveData.setValue(paymentData);
                doctorIdLiveData.setValue(doctorid);
            }

            @Override
            public void onFail(Call<PaymentData> call, Throwable error) {
                super.onFail(call,error);
                paymentDataMutableLiveData.setValue(null);
                doctorIdLiveData.setValue(null);
            }
        };
        Call<PaymentData> call = RetrofitSingleton.get().saveMainDoctor(doctorId, doctorid);
        call.enqueue(hsmCallback);
    }

    /**
     * Reports its outcome only through the listener and leaves every LiveData unchanged; the
     * response string itself is ignored.
     */
    public void saveMainDoctorVersion4(String orderId, final SaveDoctorListener listener) {
        HsmCallback<String> hsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                if (listener != null) {
                    listener.onSave(true);
                }
            }

            @Override
            public void onFail(Call<String> call, Throwable error) {
                super.onFail(call,error);
                if (listener != null) {
                    listener.onSave(false);
                }
            }
        };
        Call<String> call = RetrofitSingleton.get().saveDoctorFourOne(orderId);
        call.enqueue(hsmCallback);
    }

}
