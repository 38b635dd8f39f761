/*
 * Shows the details of one mental-health consultation order, identified by the busid extra. The
 * order is loaded through MentalOrderDescViewModel, and its data LiveData feeds setData whenever
 * the status is SUCCESS. setData fills the doctor and appointment fields and uses the order's
 * status letter to choose the badge, the label, which extra views are visible and whether the
 * price row opens payment. A successful cancel shows a toast, posts a mental_order_cancel event
 * and reloads. Taps on the description or the notes dial the stored service number, and the
 * add-agent button opens AddAnAgentActivity.
 */
package com.talveno.haoshuimian.modules.enquiry.mental;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.PhoneCallModel;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalOrderDescModel;
import com.talveno.haoshuimian.modules.enquiry.mental.viewmodel.MentalOrderDescViewModel;
import com.talveno.haoshuimian.utils.SPUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class MentalOrderDescActivity extends BaseActivity {
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.tv_tv_appoint_time)
    TextView tvTvAppointTime;
    @BindView(R.id.tv_appoint_state)
    TextView tvAppointState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_appoint_money)
    TextView tvAppointMoney;
    @BindView(R.id.iv_doc_icon)
    CircleImageView ivDocIcon;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_doc_postitle)
    TextView tvDocPostitle;
    @BindView(R.id.tv_doc_hospital)
    TextView tvDocHospital;
    @BindView(R.id.tv_appoint_des)
    TextView tvAppointDes;
    @BindView(R.id.bt_add_an_agent)
    Button btAddAnAgent;
    @BindView(R.id.iv_open_to_pay)
    ImageView ivOpenToPay;
    @BindView(R.id.rl_go_to_pay)
    ConstraintLayout rlGoToPay;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    /**
     * ivQrcode holds the WeChat URL from the latest loaded order and is what the add-agent button
     * passes on.
     */
    private String busid, ivQrcode;
    private MentalOrderDescViewModel viewModel;
    private String doctorid;

    @Override
    protected void initView() {
        busid = getIntent().getStringExtra("busid");
        setMyTitle("心理健康");
        initData();
    }


    private void initData() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it and its
        // LiveData outlive configuration changes.
        viewModel = ViewModelProviders.of(this).get(MentalOrderDescViewModel.class);
        viewModel.getData().observe(this, mentalOrderDescModel -> {
            // Statuses other than SUCCESS are ignored here, and a null model is skipped even on
            // SUCCESS.
            switch (viewModel.getStatus()) {
                case SUCCESS:
                    if (mentalOrderDescModel != null) {
                        setData(mentalOrderDescModel);
                    }

                    break;
            }
        });
        viewModel.cancelOrderLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty or null value is not treated as a successful cancel.
                if (!TextUtils.isEmpty(s)) {
                    showToast("取消成功");
                    EventBus.getDefault().post(new EventBusModel("mental_order_cancel",""));
                    initHttpData();
                }
            }
        });
    }

    private void setData(MentalOrderDescModel mentalOrderDescModel) {
        ivQrcode = mentalOrderDescModel.getWechatUrl();
        doctorid=mentalOrderDescModel.getDoctorid();
        String status = mentalOrderDescModel.getStatus();
        String desc = mentalOrderDescModel.getDesc();
        // The row is disabled before the status is checked, so only a "P" order makes it tappable,
        // even if a listener was set on an earlier load.
        rlGoToPay.setEnabled(false);
        String note = "";
        // The notice lines are joined with a newline between items and none after the last.
        // Example: ["a", "b"] gives "a\nb", and an empty list gives "".
        for (int i = 0; i < mentalOrderDescModel.getNotice().size(); i++) {
            note += mentalOrderDescModel.getNotice().get(i);
            if (i != mentalOrderDescModel.getNotice().size() - 1) {
                note += "\n";
            }
        }
        tvNote.setText(CommentUtil.matcherSearchTitle(note, mentalOrderDescModel.getServiceTel(), "#6542bf"));
        // Each branch sets the badge, the label, the button, the notes and the pay-row look. A
        // status matching none of them leaves those views as they were, apart from the row, which
        // stays disabled.
        switch (status) {
            case "P":
                ivState.setImageResource(R.drawable.order_un_pay);
                tvAppointState.setText("待支付");
                btAddAnAgent.setVisibility(View.GONE);
                llNote.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.VISIBLE);
                rlGoToPay.setBackgroundResource(R.drawable.click_item_selecter);
                rlGoToPay.setEnabled(true);
                rlGoToPay.setOnClickListener(view -> {
                    Intent intent = new Intent(this, PaymentActivity.class);
                    // The payment screen receives a PaymentData carrying the order price and a
                    // JSON string of busid and the doctor's name.
                    intent.putExtra("paymentData", new PaymentData("buymental", mentalOrderDescModel.getPrice(), "", "ZX", "ZX_6", "0",
                            JSONObject.toJSONString(new PhoneCallModel(busid, mentalOrderDescModel.getDoctorname()))));
                    startActivity(intent);
                });
                break;
            case "Y":
                ivState.setImageResource(R.drawable.order_success);
                tvAppointState.setText("预约成功");
                // Only a "Y" order shows the add-agent button and the notes block.
                btAddAnAgent.setVisibility(View.VISIBLE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                llNote.setVisibility(View.VISIBLE);
                break;
            case "W":
                ivState.setImageResource(R.drawable.order_over);
                tvAppointState.setText("已沟通");
                btAddAnAgent.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                llNote.setVisibility(View.GONE);
                break;
            case "S":
                ivState.setImageResource(R.drawable.purple_commutiy_goods);
                tvAppointState.setText("订单已完成");
                btAddAnAgent.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                llNote.setVisibility(View.GONE);
                break;
            case "C":
                ivState.setImageResource(R.drawable.order_cancel);

                tvAppointState.setText("订单已取消");
                btAddAnAgent.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                llNote.setVisibility(View.GONE);
                break;
        }
        String dateTime = mentalOrderDescModel.getCalldate();
        String money = mentalOrderDescModel.getPrice();

        tvTvAppointTime.setText(dateTime);
        tvAppointMoney.setText(money);

        String doctoricon = mentalOrderDescModel.getDoctorpic();
        String doctorname = mentalOrderDescModel.getDoctorname();
        String doctorpostitle = mentalOrderDescModel.getDoctorpostitle();
        String doctorhospital = mentalOrderDescModel.getDoctorhospital();
        Glide.with(this).load(doctoricon).into(ivDocIcon);
        tvDocName.setText(doctorname);
        tvDocPostitle.setText(doctorpostitle);
        tvDocHospital.setText(doctorhospital);
        // The description goes through the same helper as the notes, with the service number and
        // colour.
        tvAppointDes.setText(CommentUtil.matcherSearchTitle(desc, mentalOrderDescModel.getServiceTel(), "#6542bf"));
    }

    @Override
    protected void initHttpData() {
        // This only asks the view model to load; the result comes back through the data observer
        // set up in initData.
        viewModel.getMentalOrderDesc(busid);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mental_order_desc;
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    @OnClick({R.id.tv_appoint_des, R.id.bt_add_an_agent, R.id.tv_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_note:
            // Both views dial the number saved under "Tel" in SPUtils, not the serviceTel from the
            // loaded order.
            case R.id.tv_appoint_des:
                CommentUtil.callCustomTel(MentalOrderDescActivity.this, SPUtils.getInstance().getString("Tel"));
                break;

            case R.id.bt_add_an_agent:
                // ivQrcode is set by setData, and the button is visible only after a "Y" order has
                // been loaded.
                AddAnAgentActivity.start(this,ivQrcode);
                break;
        }
    }

}
