/*
 * Serializable result of saving patient info: revisit id, the hasdoctor string and a PaymentData.
 * Java serialization of a non-null orderdata needs PaymentData to be Serializable too.
 */
package com.talveno.haoshuimian.MVP.medical.model;

import com.talveno.haoshuimian.model.PaymentData;

import java.io.Serializable;

public class SaveInfoResponseModel implements Serializable {
    public String revisitid;
    public String hasdoctor;
    public PaymentData orderdata;

    public SaveInfoResponseModel() {
    }

    public SaveInfoResponseModel(String revisitid, String hasdoctor, PaymentData orderdata) {
        this.revisitid = revisitid;
        this.hasdoctor = hasdoctor;
        this.orderdata = orderdata;
    }
}
