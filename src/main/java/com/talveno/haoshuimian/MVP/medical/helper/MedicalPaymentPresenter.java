/*
 * Declares what a payment screen's presenter offers: registering observers, loading order info,
 * confirming payment and requesting the revisit image-text order.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import com.talveno.haoshuimian.model.PaymentData;

public interface MedicalPaymentPresenter {
    void init();

    void requestHttpData(PaymentData paymentData);

    void confirmPay(String id);

    void getRevisitSendImageText(String orderid);
}
