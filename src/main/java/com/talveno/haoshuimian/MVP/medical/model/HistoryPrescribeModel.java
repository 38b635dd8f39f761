/*
 * Plain data holder for one past prescription entry: revisit id, time, doctor and status, all kept
 * as strings, with public fields and a no-argument constructor.
 */
package com.talveno.haoshuimian.MVP.medical.model;

public class HistoryPrescribeModel {
    public String revisitid;
    public String time;
    public String doctor;
    public String status;

    public HistoryPrescribeModel() {
    }

    public HistoryPrescribeModel(String revisitid, String time, String doctor, String status) {
        this.revisitid = revisitid;
        this.time = time;
        this.doctor = doctor;
        this.status = status;
    }
}
