/*
 * Callbacks a payment screen implements for MedicalPaymentPresenterImpl; as a LifecycleOwner it
 * scopes the presenter's LiveData observers to its own lifecycle.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.OrderData;

public interface MedicalPaymentView extends LifecycleOwner {
    void onGetOrderInfoSuccess(OrderData orderData);

    void onGetOrderInfoFailed();

    void startPay(String data);

    void payFailed();

    void showRevisitSendImageTextDialog(String orderId);
}
