/*
 * Declares time-editor steps: setup, taking an EditTimeModel, initialising and setting general,
 * bed and sleep times as hour and minute ints, and reporting a successful or refused edit.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.EditTimeModel;

public interface EditTimeView {

		void initData();

		void initHttpTime(EditTimeModel model);

		void initTime();

		void initBedTime();

		void initSleepTime();

		void editSucceed();

		void showCanNotEdit();

		void setTime(int hour, int minute);

		void setBedTime(int hour, int minute);

		void setSleepTime(int hour, int minute);
}
