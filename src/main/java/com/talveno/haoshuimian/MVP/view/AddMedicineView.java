/*
 * Declares callbacks for adding or editing a medicine reminder: loaded edit data, hour and minute
 * choices with a starting time, a selected day and time, save and stop results, a confirmation
 * dialog and toasts. Extending LifecycleOwner means every implementer also supplies an androidx
 * Lifecycle.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.MedicineAddData;
import com.talveno.haoshuimian.model.MedicineSaveModel;

import java.util.ArrayList;

public interface AddMedicineView extends LifecycleOwner {

	void editGetDataSuccess(MedicineAddData data);

	void initData(ArrayList<String> hour, ArrayList<String> minite, String time);

	void setSelectMedicineTimeUI(int dayindex, String day, String time);

	void editMedicineRemindTime(String time);

	void saveMedicineSuccess();

	void showPopDialog(MedicineSaveModel data);

	void stopMedicineSuccess();

	void showNoticeToast(String str);

}
