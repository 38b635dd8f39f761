/*
 * BuyVipPresenter reports here: onsuccess gets the parsed list on code 200, and onFailed marks a
 * failed request.
 */
package com.talveno.haoshuimian.packagelv.mvpinterface;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.packagelv.entity.BuyVipBean;

import java.util.List;

public interface BuyVipInterface extends LifecycleOwner {
    void onsuccess(List<BuyVipBean> bean);

    void onFailed();
}
