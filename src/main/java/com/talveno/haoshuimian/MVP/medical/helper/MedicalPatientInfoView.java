/*
 * Callbacks a patient-info screen implements to receive results from
 * MedicalPatientInfoPresenterImpl; extending LifecycleOwner lets the presenter observe LiveData
 * with the view as owner, so those observers stop with the view's lifecycle.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

public interface MedicalPatientInfoView extends LifecycleOwner {
    void loading();

    void onGetPatientInfoSuccess(RevisitPatientInfo info);

    void onGetPatiengInfoFailed();

    void onSaveInfoSuccess(SaveInfoResponseModel model);

    void onSaveInfoFailed();

    void onGetDoctorInfoSuccess(List<DoctorInfoModel> models);

    void onGetDoctorInfoFailed();
}
