/*
 * Lets a caller both set and read back the hour, minute and clock notification switch, finish the
 * screen, or prompt saving.
 */
package com.talveno.haoshuimian.MVP.view;

public interface EditBedTimeView {

	void setBedTime(String hour, String minite);

	String getHour();

	String getMinute();

	void setClockNotificationEnabled(boolean on);

	boolean isClockNotificationEnabled();

	void finish();

	void showSaveTimePrompt();
}
