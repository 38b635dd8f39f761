/*
 * Receives a list of Zjkybean results through onsuccess, or onFailed with no detail; implementers
 * are LifecycleOwners.
 */
package com.talveno.haoshuimian.packagelv.mvpinterface;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.packagelv.entity.Zjkybean;

import java.util.List;

public interface ZJKYInterface extends LifecycleOwner {
    void onsuccess(List<Zjkybean> bean);

    void onFailed();
}
