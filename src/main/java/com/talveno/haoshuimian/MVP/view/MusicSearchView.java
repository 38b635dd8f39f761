/*
 * Shows either an empty-result state or a list of MusicSearchModel search results.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.MusicSearchModel;

import java.util.List;

public interface MusicSearchView extends LifecycleOwner {
    void showNoDoctorView();

    void showHaveDoctorView(List<MusicSearchModel> data);
}
