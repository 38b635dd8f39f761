/*
 * Declares the three outcomes of a device bind attempt: success, failure, or offering a rebind.
 */
package com.talveno.haoshuimian.MVP.view;

public interface ActivitySleepBedBindView {

	void onBindDeviceSuccess();

	void onBindDeviceFailed();

	void showRebindView();
}
