/*
 * Declares setup, list refresh with a MainSleepClassModel, refresh end, and jumping to search.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.MainSleepClassModel;

public interface SleepClassView {
    void initData();

    void reFreshList(MainSleepClassModel data);

    void freshFinish();

    void jumpToSearch();
}
