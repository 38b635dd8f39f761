/*
 * Declares callbacks for a doctor screen: loading, finish and error states, messages, prompts to
 * evaluate or call a doctor, the DoctorIndexModel result, updates to the user's doctor with hid
 * and did, the call step, and further pages of DoctorInfoModel entries.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.DoctorAskMyDoctorModel;
import com.talveno.haoshuimian.model.DoctorIndexModel;
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

public interface HospitalizeView extends LifecycleOwner {

    void showLoading();

    void onRequestFinish();

    void showError();

    void showToastMsg(String msg);

    void showEvaluateAlert(String doctorId, String title);

    void showCallAlert(String phone, String alert, String callTime, String hospitalisation_id);

    void showGetDataSuccess(DoctorIndexModel doctorData);

    void updateMyDoctor(DoctorAskMyDoctorModel model, boolean isWaiting, String hid, String did);

    void initCallStep(String doctorName, String doctorId);

    void goToEvaluate(String doctorId);

    void showNextPagerSuccess(List<DoctorInfoModel> doctorInfoModels);
}
