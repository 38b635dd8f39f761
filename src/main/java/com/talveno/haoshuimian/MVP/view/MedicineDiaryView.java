/*
 * Declares the load cycle of a medicine diary (start, MedicineDiaryModel list, failure), a
 * confirmation result, and a notification enable switch.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.MedicineDiaryModel;

import java.util.List;

public interface MedicineDiaryView extends LifecycleOwner {

    void onGetDataStart();

    void onGetDataSuccess(List<MedicineDiaryModel> data);

    void onGetDataFailed();

    void onConfirmMedicineSuccess();

    void setNotificationEnable(boolean isEnable);
}
