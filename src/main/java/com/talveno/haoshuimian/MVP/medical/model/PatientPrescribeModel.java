/*
 * Pairs a prescription's basic info with its list of prescribed items, each a TextData line with
 * title, content and money.
 */
package com.talveno.haoshuimian.MVP.medical.model;

import java.util.List;

public class PatientPrescribeModel {
    public PatientPrescribeBasicInfo info;
    public List<TextData> prescribe;

    public PatientPrescribeModel() {
    }

    public PatientPrescribeModel(PatientPrescribeBasicInfo info, List<TextData> prescribe) {
        this.info = info;
        this.prescribe = prescribe;
    }
}
