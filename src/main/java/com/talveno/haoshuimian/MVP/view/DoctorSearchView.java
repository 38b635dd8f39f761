/*
 * Declares search-screen states: an initial view with a top list and search list, a list of
 * matching doctors, or no matching doctor.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

public interface DoctorSearchView extends LifecycleOwner {

    void showInitView(List<DoctorInfoModel> TopList, List<DoctorInfoModel> searchList);

    void showHaveDoctorView(List<DoctorInfoModel> searchList);

    void showNoDoctorView();
}
