/*
 * Declares a medicine record screen: guide visibility, a RecordMedicineModel, errors, a
 * non-editable state, and refreshing one item by position with its selected day.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.RecordMedicineModel;

public interface RecordMedicineView extends LifecycleOwner {

    void showGuideView();

    void hideGuideView();

    void showHaveData(RecordMedicineModel data);

    void showErrorMsg(String msg);

    void freshItemData(int position, String selectItemDay);

    void showHttpError();

    void showCanNotEdit();
}
