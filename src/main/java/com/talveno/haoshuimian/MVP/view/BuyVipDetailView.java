/*
 * Declares how a pager receives BuyVipDetailModel pages and learns whether the data load succeeded
 * or failed.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.model.BuyVipDetailModel;

import java.util.List;

public interface BuyVipDetailView {

    void setPagerData(List<BuyVipDetailModel> data);

    void onGetDataSuccess();

    void onGetDataFailed();



}
