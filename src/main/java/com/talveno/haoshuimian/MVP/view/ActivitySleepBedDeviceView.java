/*
 * Declares the two outcomes of a device unbind request, success and failure.
 */
package com.talveno.haoshuimian.MVP.view;

public interface ActivitySleepBedDeviceView {

	void onUnBindDeviceSuccess();

	void onUnBindDeviceFailed();
}
