/*
 * Receives RecordModel lists with a position, bottom dialogs built from a URL, title and
 * description lines, a PickerViewHelper picker, and error messages.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.model.RecordModel;

import java.util.List;

public interface RecordMoreView extends LifecycleOwner {
    void setData(List<RecordModel> data, int position);

    void showBottomDialog(String url, String title, List<String> describeList);

    void showPickerView(PickerViewHelper pickerView);


    void showErrorMsg(String msg);
}
