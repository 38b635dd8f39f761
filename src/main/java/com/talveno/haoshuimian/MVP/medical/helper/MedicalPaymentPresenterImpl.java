/*
 * Links a payment view to the payment view model and to the revisit image-text view model,
 * observing their LiveData with the view as lifecycle owner and turning user actions into
 * view-model requests. Order info is routed by the payment view model's status. A pay response is
 * routed by whether its JSON text is empty. The image-text result is routed by the payment view
 * model's status together with a non-empty order id. Results reach the view only through the
 * observers registered in init.
 */
package com.talveno.haoshuimian.MVP.medical.helper;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.MVP.medical.viewmodel.MedicalPaymentViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RevisitSendImageTextViewModel;
import com.talveno.haoshuimian.model.OrderData;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.utils.JsonUtils;

public class MedicalPaymentPresenterImpl implements MedicalPaymentPresenter {
    private MedicalPaymentViewModel viewModel;
    private MedicalPaymentView paymentView;
    private RevisitSendImageTextViewModel revisitSendImageTextViewModel;

    public MedicalPaymentPresenterImpl(MedicalPaymentViewModel viewModel, MedicalPaymentView paymentView,
                                       RevisitSendImageTextViewModel revisitSendImageTextViewModel) {
        this.viewModel = viewModel;
        this.paymentView = paymentView;
        this.revisitSendImageTextViewModel=revisitSendImageTextViewModel;
    }

    @Override
    public void init() {
        viewModel.getData().observe(paymentView, new Observer<OrderData>() {
            @Override
            public void onChanged(OrderData data) {
                // Only SUCCESS and FAILED reach the view; any other status makes no view call.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        paymentView.onGetOrderInfoSuccess(data);
                        break;
                    case FAILED:
                        paymentView.onGetOrderInfoFailed();
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.payLiveData.observe(paymentView, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                // For non-empty JSON, the paydata field is pulled out and passed to startPay; null
                // or empty text counts as a payment failure.
                if (!TextUtils.isEmpty(json)) {
                    String data = JsonUtils.getSinglePara(json, "paydata");
                    paymentView.startPay(data);
                } else {
                    paymentView.payFailed();
                }
            }
        });

        revisitSendImageTextViewModel.getData().observe(paymentView, new Observer<String>() {
            @Override
            public void onChanged(String orderId) {
                // The status checked here is the payment view model's, not
                // revisitSendImageTextViewModel's, so the dialog shows only when the payment view
                // model's last status is SUCCESS and the order id is non-empty; otherwise nothing
                // happens.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if(!TextUtils.isEmpty(orderId)){
                            paymentView.showRevisitSendImageTextDialog(orderId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void requestHttpData(PaymentData data) {
        viewModel.getOrderInfo(data);
    }

    @Override
    public void confirmPay(String id) {
        viewModel.confirmPay(id);
    }

    @Override
    public void getRevisitSendImageText(String orderid) {
        revisitSendImageTextViewModel.getHttpData(orderid);
    }
}
