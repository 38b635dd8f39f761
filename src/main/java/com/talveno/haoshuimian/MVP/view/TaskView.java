/*
 * Receives a TaskModel to display, or an error string.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.TaskModel;

public interface TaskView extends LifecycleOwner {


    void showHaveDataView(TaskModel data);

    void showErrorMsg(String error);
}
