/*
 * Receives a MySettingIndexModel to show or an error string.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.MySettingIndexModel;

public interface MySettingView extends LifecycleOwner {

    void showHaveData(MySettingIndexModel data);

    void showErrorMsg(String error);
}
