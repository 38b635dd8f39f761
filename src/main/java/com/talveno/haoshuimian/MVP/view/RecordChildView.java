/*
 * Declares record screen outputs: error states, a bottom dialog with URL, title and description
 * lines, a selection popup, a PickerViewHelper picker, a not-editable state and a
 * RecordIndexModel.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.model.RecordIndexModel;

import java.util.List;

public interface RecordChildView extends LifecycleOwner {
    void showErrorDataView();

    void showBottomDialog(String url, String title, List<String> describeList);

    void showSelectPop();

    void showPickerView(PickerViewHelper pickerView);

    void showCanNotEditView();

    void showHaveDataView(RecordIndexModel data);

    void showErrorMsg(String msg);
}
