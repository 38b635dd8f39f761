/*
 * Declares scan and doctor-bind feedback, bind progress and scan-button visibility, and opening
 * the scanner or doctor advice.
 */
package com.talveno.haoshuimian.MVP.view;

public interface MyDoctorAdviceNoDoctorView {

	void showScanFailed();

	void showBindSucceeded();

	void showBindFailed(String reason);

	void showBindProgressView();

	void hideBindProgressView();

	void showScanButton();

	void hideScanButton();

	void openScan();

	void openMyDoctorAdvice();
}
