/*
 * Lets a caller set the date list, read the current date, toggle loading, show first or last page
 * tips, and switch to a date.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface MatDataView extends LifecycleOwner {

    void setDateList(List<String> list);

    String getCurrentDate();

    void showLoading();

    void hideLoading();

    void showNoPrePageTip();

    void showNoNextPageTip();

    void switchToDate(String date);
}
