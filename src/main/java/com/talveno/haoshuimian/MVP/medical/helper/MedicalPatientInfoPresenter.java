/*
 * Declares what a patient-info screen's presenter offers: wiring observers, loading and saving
 * patient info, loading doctors and changing the main doctor.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;

public interface MedicalPatientInfoPresenter {
    void initView();

    void requestPatientInfo();

    void sendPatientInfoToServer(RevisitPatientInfo info);

    void getAllDoctorInfo();

    void onChangeMainDoctor();
}
