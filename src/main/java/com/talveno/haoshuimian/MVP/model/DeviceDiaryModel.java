/*
 * Holds device information for the sleep diary: a bind flag, a mall product value and the list of
 * devices.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.SleepDiaryDevice;

import java.util.List;

/**
 * describe：设备相关信息
 */
public class DeviceDiaryModel {
    public String isbind;
    public String mallproduct;
    public List<SleepDiaryDevice> deviceary;

    public DeviceDiaryModel() {
    }

    public DeviceDiaryModel(String isbind, String mallproduct, List<SleepDiaryDevice> deviceary) {
        this.isbind = isbind;
        this.mallproduct = mallproduct;
        this.deviceary = deviceary;
    }
}
