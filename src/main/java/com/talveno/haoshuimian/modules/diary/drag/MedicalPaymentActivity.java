/*
 * Payment screen for a medicine order or an appointment. start packs an order payload, a flow type
 * and a revisit id into the Intent; initView reads them back, builds the presenter and asks it for
 * order details. The presenter answers through the MedicalPaymentView callbacks: order info fills
 * the text views and list, and a pay parameter string starts the WeChat or Alipay client picked
 * earlier in onClick. A payment-success event then posts a follow-up event for the flow and closes
 * the screen. Field type, set once in initData, steers each later step between the two flows.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.medical.helper.MedicalPaymentPresenter;
import com.talveno.haoshuimian.MVP.medical.helper.MedicalPaymentPresenterImpl;
import com.talveno.haoshuimian.MVP.medical.helper.MedicalPaymentView;
import com.talveno.haoshuimian.MVP.medical.model.SaveAddressResponseModel;
import com.talveno.haoshuimian.MVP.medical.model.TextData;
import com.talveno.haoshuimian.MVP.medical.viewmodel.MedicalPaymentViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RevisitSendImageTextViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MedicalPaymentAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.OrderData;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.utils.payUtils.Alipay;
import com.talveno.haoshuimian.utils.payUtils.WeiXinPay;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * 支付界面
 */
public class MedicalPaymentActivity extends BaseActivity implements MedicalPaymentView {

    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.iv_we_pay)
    ImageView ivWePay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * The two accepted values of the come_type extra; any value other than TYPE_OF_APPOINTMENT
     * takes the medicine path.
     */
    public static final String TYPE_OF_MEDICINE = "order_medicine";
    public static final String TYPE_OF_APPOINTMENT = "order_appointment";
    /**
     * Holds "wxpay" or "alipay" once a method is tapped; stays null until then, which blocks
     * confirm.
     */
    private String paymentType;//支付方式

    private MedicalPaymentPresenter presenter;

    private PaymentData paymentData;
    /**
     * Only set when the payload is a SaveAddressResponseModel; its lists feed the order rows in
     * the medicine flow.
     */
    private SaveAddressResponseModel prescribeOrderModel;
    private String type;
    private String revisitid;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_payment;
    }

    /**
     * data is cast to Parcelable here, so a non-Parcelable object throws ClassCastException before
     * the activity starts.
     */
    public static void start(Context context,Object data,String type,String revisitid){
        Intent intent=new Intent(context,MedicalPaymentActivity.class);
        intent.putExtra("order_info_data", (Parcelable) data);
        intent.putExtra("come_type",type);
        intent.putExtra("revisitid",revisitid);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setMyTitle("选择支付方式");
        initData();
    }

    private void initData() {
        Intent intent=getIntent();
        // Accepts either payload type; for a SaveAddressResponseModel the PaymentData is taken
        // from its order field, so paymentData ends up set in both cases.
        Object  object=intent.getParcelableExtra("order_info_data");
        if(object instanceof PaymentData){
            this.paymentData= (PaymentData) object;
        }else if(object instanceof SaveAddressResponseModel){
            this.prescribeOrderModel= (SaveAddressResponseModel) object;
            paymentData=prescribeOrderModel.order;
        }
        type=intent.getStringExtra("come_type");
        // The revisit id is read only outside the appointment flow, so it stays null for
        // appointments.
        if(!type.equals(TYPE_OF_APPOINTMENT)){
            revisitid=intent.getStringExtra("revisitid");
        }

        MedicalPaymentViewModel viewModel= ViewModelProviders.of(this).get(MedicalPaymentViewModel.class);
        // Both ViewModels are scoped to this activity, so they persist for its lifetime and are
        // shared with anything else using the same owner.
        presenter=new MedicalPaymentPresenterImpl(viewModel,this, ViewModelProviders.of(this).get(RevisitSendImageTextViewModel.class));
        presenter.init();

        // The progress dialog opened here is closed by onGetOrderInfoSuccess or
        // onGetOrderInfoFailed.
        showProgressDialog();
        System.out.println("busid==================" + paymentData.getExtra());
        presenter.requestHttpData(paymentData);
    }

    @Override
    protected void initHttpData() {

    }


    /**
     * Tapping a method swaps the two check icons and records the choice; the last tap wins.
     */
    @OnClick({R.id.ll_wechat_pay, R.id.ll_alipay, R.id.btn_pay_confirm})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat_pay:
                ivWePay.setImageResource(R.drawable.check_selected);
                ivAlipay.setImageResource(R.drawable.check_unselected);
                paymentType = "wxpay";
                break;
            case R.id.ll_alipay:
                ivAlipay.setImageResource(R.drawable.check_selected);
                ivWePay.setImageResource(R.drawable.check_unselected);
                paymentType = "alipay";
                break;
            case R.id.btn_pay_confirm:
                // Confirm only proceeds once a method is chosen; otherwise a centred warning toast
                // is shown and nothing is sent.
                if (!TextUtils.isEmpty(paymentType)) {
                    showProgressDialog();
                    // The dialog shown before this is closed by startPay or payFailed when the
                    // presenter replies.
                    presenter.confirmPay(paymentType);
                } else {
                    UniversalToast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .showWarning();
                }
                break;
        }
    }




    private void initRecyclerView(List<TextData> textData){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rcyOrder.setLayoutManager(linearLayoutManager);
        MedicalPaymentAdapter adapter=new MedicalPaymentAdapter(this,textData);
        rcyOrder.setAdapter(adapter);
    }

    /**
     * The same amount fills both the real-price and price views.
     */
    @Override
    public void onGetOrderInfoSuccess(OrderData data) {
        dismissProgressDialog();
        tv_real_price.setText(data.getOrderinfo().getAmount());
        tv_order_num.setText(data.getOrderinfo().getOrderid());
        tv_order_name.setText(data.getOrderinfo().getOrdername());
        tv_price.setText(data.getOrderinfo().getAmount());
        List<TextData> list=new ArrayList<>();
        // Appointments show one row carrying the order amount; the medicine flow copies each row
        // from prescribeOrderModel.lists instead, and an empty list yields no rows.
        if(type.equals(TYPE_OF_APPOINTMENT)){
            list.add(new TextData("咨询费","",data.getOrderinfo().getAmount()));
        }else{
            if(!CommentUtil.isEmpty(prescribeOrderModel.lists)){
                for(TextData textData: prescribeOrderModel.lists){
                    // Adds the unit suffix only when missing, for example "12" becomes "12元" while
                    // "12元" is kept, so repeated calls do not stack the suffix.
                    textData.money=textData.money.contains("元")?textData.money:textData.money+"元";
                    list.add(textData);
                }
            }
        }
        initRecyclerView(list);
    }

    @Override
    public void onGetOrderInfoFailed() {
        dismissProgressDialog();
    }

    /**
     * Dispatches on the method saved by onClick, handing the presenter's parameter string to the
     * matching pay client; any other value starts nothing.
     */
    @Override
    public void startPay(String params) {
        dismissProgressDialog();
        switch (paymentType) {
            case "wxpay":
                WeiXinPay wxPay = new WeiXinPay(this);
                wxPay.WeixinPay(params);
                break;
            case "alipay":
                Alipay alipay = new Alipay(this);
                alipay.aliPay(params);
                break;
        }
    }

    @Override
    public void payFailed() {
        dismissProgressDialog();
    }

    @Override
    public void showRevisitSendImageTextDialog(String msg) {
        new AlertDialog(this, 0)
                .builder()
                .setMsg(msg)
                .show();
    }




    /**
     * Runs on the main thread when a matching event is delivered; codes other than
     * on_payment_successed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void paySuccessed(EventBusModel eventBusModel){
        if("on_payment_successed".equals(eventBusModel.getCode())){
            // Appointments toast success and post an appointment-success event; the medicine flow
            // posts its own event and then asks the presenter to send the revisit image-text.
            if(type.equals(TYPE_OF_APPOINTMENT)){
                UniversalToast.makeText(this,"支付成功",Toast.LENGTH_SHORT).setGravity(Gravity.CENTER,0,0).showSuccess();
                EventBus.getDefault().post(new EventBusModel("patient_appointment_success",""));
                removeActivity(this);
            }else{
                EventBus.getDefault().post(new EventBusModel("patient_medicine_pay_success",""));
                removeActivity(this);
                // Only this flow read a revisitid; appointments have none to send.
                presenter.getRevisitSendImageText(revisitid);
            }
        }
    }
}
