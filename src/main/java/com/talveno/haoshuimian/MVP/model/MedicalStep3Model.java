/*
 * Holds the awaiting-shipment revisit data: diagnose, autograph, notice and status strings, three
 * amount strings (total, pay, nopay) and two lists of TextData rows named first and second.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.MVP.medical.model.TextData;

import java.util.List;

/**
 * Discribe:待发货数据
 * Use:
 */

public class MedicalStep3Model {
    public String          diagnose;
    public String          autograph;
    public String          notice;
    public String          status;
    public String          total;
    public String          pay;
    public String          nopay;
    public List<TextData> first;
    public List<TextData> second;
    public MedicalStep3Model() {
    }

    /**
     * All nine arguments are Strings or List<TextData> in field order, so two swapped arguments of
     * the same type compile unnoticed; references are stored as given.
     */
    public MedicalStep3Model(String diagnose, String autograph, String notice, String status, String total, String pay, String nopay, List<TextData> first, List<TextData> second) {
        this.diagnose = diagnose;
        this.autograph = autograph;
        this.notice = notice;
        this.status = status;
        this.total = total;
        this.pay = pay;
        this.nopay = nopay;
        this.first = first;
        this.second = second;
    }
}
