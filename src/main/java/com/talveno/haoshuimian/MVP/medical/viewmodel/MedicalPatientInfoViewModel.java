/*
 * Loads the revisit patient information into the inherited data and sends edited information back
 * to the server. getPatientInfo must run first, because sendPatientInfo takes the doctor id from
 * the loaded object and changeMainDoctorId writes into it. The save result goes to a separate
 * LiveData, so it does not replace the loaded information.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

/**
 * 问诊患者信息
 */
public class MedicalPatientInfoViewModel  extends BaseViewModel<RevisitPatientInfo> {
    /**
     * Server reply to sendPatientInfo, or null when the request fails.
     */
    public MutableLiveData<SaveInfoResponseModel> patientInfoReturnData = new MutableLiveData<>();

    public MedicalPatientInfoViewModel(Application application) {
        super(application);
    }

    public void getPatientInfo(){
        // Unlike the other loaders in this package, this one sets LOADING before enqueuing, so
        // observers see LOADING and then SUCCESS or FAILED.
        setStatus(Status.LOADING);
        HsmCallback<RevisitPatientInfo> hsmCallback = new HsmCallback<RevisitPatientInfo>() {
            @Override
            public void onSuccessful(Call<RevisitPatientInfo> call, RevisitPatientInfo patientInfo) {
                setStatus(Status.SUCCESS);
                setData(patientInfo);
            }

            @Override
            public void onFail(Call<RevisitPatientInfo> call, Throwable error) {
                super.onFail(call,error);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        Call<RevisitPatientInfo> call = RetrofitSingleton.get().getRevisitPatientInfo();
        call.enqueue(hsmCallback);
    }

    /**
     * The body sent is the given data serialised with fastjson, but the doctor id comes from the
     * loaded info rather than from data.
     */
    public void sendPatientInfo(RevisitPatientInfo data) {
        HsmCallback<SaveInfoResponseModel> hsmCallback = new HsmCallback<SaveInfoResponseModel>() {
            @Override
            public void onSuccessful(Call<SaveInfoResponseModel> call, SaveInfoResponseModel orderIdModel) {
                patientInfoReturnData.setValue(orderIdModel);
            }

            @Override
            public void onFail(Call<SaveInfoResponseModel> call, Throwable error) {
                super.onFail(call,error);
                patientInfoReturnData.setValue(null);
            }
        };
        // Stays empty when no info is loaded or its doctorid is empty, and the request is then
        // sent with an empty id.
        String doctorId="";
        if (getData().getValue()!=null&& !TextUtils.isEmpty((getData().getValue()).doctorid)){
            doctorId = getData().getValue().doctorid;
        }
        Call<SaveInfoResponseModel> call = RetrofitSingleton.get().savePatientInfo(doctorId,JSONObject.toJSONString(data));
        call.enqueue(hsmCallback);
    }

    /**
     * Requires patient info to have been loaded first. It changes that object in place without
     * calling setData, so observers are not notified, but the next sendPatientInfo call sends the
     * new id.
     */
    public void changeMainDoctorId(String doctorid) {
        getData().getValue().doctorid = doctorid;
    }
}
