/*
 * Data holder for an order's details: status, address, item lines as TextData, total and order
 * number, with public fields and constructors for empty or full construction.
 */
package com.talveno.haoshuimian.MVP.medical.model;

import java.util.List;

public class OrderDetailModel {

    public String status;
    public MedicalPatientAddressModel address;

    public List<TextData> list;
    public String total;
    public String ordersn;

    public OrderDetailModel() {
    }

    public OrderDetailModel(String status, MedicalPatientAddressModel address, List<TextData> list, String total, String ordersn) {
        this.status = status;
        this.address = address;
        this.list = list;
        this.total = total;
        this.ordersn = ordersn;
    }
}
