/*
 * Receives a MyPersonalBean result or an error message; implementers are also LifecycleOwners.
 */
package com.talveno.haoshuimian.packagelv.mvpinterface;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.packagelv.entity.MyPersonalBean;

public interface MyPersionInterface extends LifecycleOwner {
    void onSuccessMusic(MyPersonalBean musiclistBean);

    void onFailure(String errormsg);
}
