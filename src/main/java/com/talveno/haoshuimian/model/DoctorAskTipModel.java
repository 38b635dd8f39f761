/*
 * Holds one tip as four public strings: tiptype, title, linkkey and linkcode.
 */
package com.talveno.haoshuimian.model;

public class DoctorAskTipModel {
    public String tiptype;
    public String title;
    public String linkkey;
    public String linkcode;

    public DoctorAskTipModel() {
    }

    /**
     * The parameters take linkcode before linkkey, which is the reverse of the field order, so
     * callers must match the parameter order.
     */
    public DoctorAskTipModel(String tiptype, String title, String linkcode, String linkkey) {
        this.tiptype = tiptype;
        this.title = title;
        this.linkcode = linkcode;
        this.linkkey = linkkey;
    }
}
