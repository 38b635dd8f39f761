/*
 * Keeps the picture URL list of an appointment exactly as it was set; the list is null until
 * setPicurl runs.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 预约单的图片
 */
public class PhoneAppointStatePics {
    private List<String> picurl;

    public PhoneAppointStatePics() {
    }

    public List<String> getPicurl() {
        return picurl;
    }

    public void setPicurl(List<String> picurl) {
        this.picurl = picurl;
    }
}
