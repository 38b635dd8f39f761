/*
 * Declares list-screen callbacks: supplying ActivityListModel rows, ending a refresh, switching
 * between no-data, failed and have-data states, and opening the item at a position.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.ActivityListModel;

import java.util.List;

public interface ActivityListView {
    void initData();

    void showNoData();

    void setRcyData(List<ActivityListModel> datas);

    void refreshFinish();

    void showFailedView();

    void showHaveDataView();

    void showNoDataView();

    void gotoInfo(int position);
}
