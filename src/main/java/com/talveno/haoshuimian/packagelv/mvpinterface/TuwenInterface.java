/*
 * Receives a list of TuWenBean results through onsuccess, or onFailed with no detail; implementers
 * are LifecycleOwners.
 */
package com.talveno.haoshuimian.packagelv.mvpinterface;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.packagelv.entity.TuWenBean;

import java.util.List;

public interface TuwenInterface extends LifecycleOwner {
    void onsuccess(List<TuWenBean> bean);

    void onFailed();
}
