/*
 * Shows one phone-consultation order, fetched by the "busid" intent extra through
 * PhoneOrderDescViewModel, and lets the user pay, cancel or go on to medicine delivery. initView
 * reads the extras and marks a matching push message as read, and initData wires the LiveData
 * observers. initHttpData then asks the view model to load the order. Each load result goes to
 * setData, which picks the status layout, fills the doctor, symptom and photo sections, and
 * records revisitid for the medicine actions. Cancelling, refreshing and the medicine-payment
 * EventBus message all reload through initHttpData, so the screen is always rebuilt from a fresh
 * server result.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.medical.model.TextData;
import com.talveno.haoshuimian.MVP.viewmodel.PhoneOrderDescViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.PhoneAppointPhotoAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.PhoneOrderDescAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.main.view.popup.PopupWebView;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.PhoneAppointStateData;
import com.talveno.haoshuimian.model.PhoneCallModel;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicineRevisitDeliveryActivity;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 远程问诊订单详情
 */
public class PhoneOrderDescActivity extends BaseActivity {

    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_appoint_state)
    TextView tvAppointState;
    @BindView(R.id.tv_appoint_des)
    TextView tvAppointDes;
    @BindView(R.id.ll_cancel_order)
    LinearLayout llCancelOrder;
    @BindView(R.id.iv_open_to_pay)
    ImageView ivOpenToPay;
    @BindView(R.id.rl_go_to_pay)
    ConstraintLayout rlGoToPay;
    @BindView(R.id.tv_tv_appoint_time)
    TextView tvTvAppointTime;
    @BindView(R.id.tv_appoint_money)
    TextView tvAppointMoney;
    @BindView(R.id.tv_order_des)
    TextView tvOrderDes;
    @BindView(R.id.bt_phone_cancel_order)
    Button btPhoneCancelOrder;
    @BindView(R.id.iv_doc_icon)
    CircleImageView ivDocIcon;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_doc_postitle)
    TextView tvDocPostitle;
    @BindView(R.id.tv_doc_hospital)
    TextView tvDocHospital;
    @BindView(R.id.tv_my_symptom)
    TextView tvMySymptom;
    @BindView(R.id.tv_symptom_des)
    TextView tvSymptomDes;
    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.rcy_medicine_detail)
    RecyclerView rcyMedicineDetail;
    @BindView(R.id.ll_medicine)
    LinearLayout llMedicine;
    /**
     * Built in setData in the same order as the photo URLs, so an adapter position indexes
     * straight into this list for the preview screen.
     */
    private ArrayList<ImageInfo> bookImageList;
    /**
     * Order id taken from the intent; it is used for loading, cancelling and the payment payload.
     */
    private String busid;
    private PhoneOrderDescViewModel viewModel;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    //医生id
    private String doctorid;
    @BindView(R.id.tv_medicine_delivery)
    TextView tvMedicineDelivery;
    /**
     * Reset to an empty string on every setData call and filled only for statuses "Z" and "K", so
     * the delivery and address screens get an empty id in any other state.
     */
    private String revisitid;
    /**
     * Reused across loads; showMedicineList clears it before refilling so repeated refreshes do
     * not duplicate rows.
     */
    private List<TextData> dataList = new ArrayList<>();
    @BindView(R.id.ll_confirm_pay_medicine)
    LinearLayout llConfirmPayMedicine;
    @BindView(R.id.btn_pay_confirm)
    Button btnPayConfirm;

    @Override
    protected void initView() {
        busid = getIntent().getStringExtra("busid");
        setMyTitle("我的预约");
        // Only the exact value "order" switches the title; a null, empty or other value keeps the
        // default title.
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from)) {//代表从订单详情过来
            if (from.equals("order")) {
                setMyTitle("订单详情");
            }
        }
        // When opened from a push notification, the JSON carries a message key, and the stored
        // message with that key for the current user is flagged read.
        String pushJson = getIntent().getStringExtra("pushjson");
        if (!TextUtils.isEmpty(pushJson)) {
            ActiveMessage model = JSONObject.parseObject(pushJson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // unique() returns at most one match (null when there is none), hence the null check
            // before updating.
            ActiveMessage activeMessage = activeMessageDao.queryBuilder()
                    .where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))
                            , ActiveMessageDao.Properties.Messagekey.eq(model.getMessagekey())).unique();
            if (activeMessage != null) {
                activeMessage.setReaded("1");
                activeMessageDao.update(activeMessage);
            }
        }
        // Must run before initHttpData, which dereferences viewModel.
        initData();
    }

    private void initData() {
        // Uses the activity as the ViewModel owner, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProviders.of(PhoneOrderDescActivity.this).get(PhoneOrderDescViewModel.class);
        viewModel.getData().observe(this, new Observer<PhoneAppointStateData>() {
            @Override
            public void onChanged(PhoneAppointStateData appointStateData) {
                // Only the SUCCESS status renders; other statuses and null payloads leave the
                // screen as it was.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (appointStateData != null) {
                            setData(appointStateData);
                        }
                        break;
                }
            }
        });
        viewModel.cancelOrderLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // An empty or null response is treated as a failed cancel and nothing happens. On
                // success, other screens are notified through "phone_order_cancel" and the order
                // is reloaded to show its new state.
                if (!TextUtils.isEmpty(response)) {
                    showToast("取消成功");
                    EventBus.getDefault().post(new EventBusModel("phone_order_cancel", ""));
                    initHttpData();
                }
            }
        });
    }

    /**
     * 功能描述: 显示数据
     */
    private void setData(PhoneAppointStateData data) {
        // Stored but not read anywhere else in this class.
        doctorid = data.getDoctorid();
        //显示状态
        String status = data.getStatus();
        String desc = data.getDesc();

        //设置默认值
        rlGoToPay.setEnabled(false);
        revisitid = "";
        switch (status) {
            // "Z" shows the medicine advice as not yet paid: the confirm-pay row is shown, the
            // delivery link is hidden, and revisitid is kept for the agreement popup.
            case "Z":
                revisitid = data.revisitid;
                tvMedicineDelivery.setVisibility(View.GONE);
                ivState.setImageResource(R.drawable.order_un_pay);
                tvAppointState.setText("用药建议待结算");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);

                llConfirmPayMedicine.setVisibility(View.VISIBLE);
                //显示用药建议列表
                showMedicineList(data);
                break;
            // "P" is the only state that makes the pay row clickable. Its listener captures this
            // call's data, so a later reload replaces it with a fresh listener.
            case "P":
                ivState.setImageResource(R.drawable.order_un_pay);
                tvAppointState.setText("待支付");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.VISIBLE);
                rlGoToPay.setBackgroundResource(R.drawable.click_item_selecter);
                rlGoToPay.setEnabled(true);
                rlGoToPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PhoneOrderDescActivity.this, PaymentActivity.class);
                        String price = data.getPrice();
                        String doctorname = data.getDoctorname();
                        String favour = data.getFavour();
                        // The module and order codes are fixed for phone consultations, and "0" is
                        // passed as-is. The JSON carries busid and the doctor's name so the
                        // payment screen can identify the order.
                        String phoneModule = "ZX";
                        String phoneOrder = "ZX_2";

                        PaymentData paymentData = new PaymentData("phone_ask",
                                price, favour,
                                phoneModule, phoneOrder, "0", JSONObject.toJSONString(new PhoneCallModel(busid, doctorname)));
                        intent.putExtra("paymentData", paymentData);
                        startActivity(intent);
                    }
                });
                break;
            case "Y":
                ivState.setImageResource(R.drawable.order_success);
                tvAppointState.setText("预约成功");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.VISIBLE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                break;
            case "C":
                ivState.setImageResource(R.drawable.order_cancel);
                tvAppointState.setText("已取消");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                break;
            case "W":
                ivState.setImageResource(R.drawable.order_over);
                tvAppointState.setText("已结束");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                break;
            // "K" is the paid counterpart of "Z": the delivery link is shown and the confirm-pay
            // row is hidden, with the same medicine list below.
            case "K":
                revisitid = data.revisitid;
                tvMedicineDelivery.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.drawable.order_success);
                tvAppointState.setText("用药建议已支付");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                llConfirmPayMedicine.setVisibility(View.GONE);
                //显示用药建议列表
                showMedicineList(data);
                break;
        }
        // These fields are filled for every status, including ones the switch does not handle.
        String calldate = data.getCalldate();
        String price = data.getPrice();
        tvTvAppointTime.setText(calldate);
        tvAppointMoney.setText(price);

        String doctorpic = data.getDoctorpic();
        String doctorname = data.getDoctorname();
        String doctorpostitle = data.getDoctorpostitle();
        String doctorhospital = data.getDoctorhospital();

        Glide.with(this)
                .load(doctorpic)
                .into(ivDocIcon);
        tvDocName.setText(doctorname);
        tvDocPostitle.setText(doctorpostitle);
        tvDocHospital.setText(doctorhospital);

        String symptom = data.getSymptom();
        String otherdesc = data.getOtherdesc();
        tvMySymptom.setText(symptom);
        tvSymptomDes.setText(otherdesc);

        //图片列表
        List<String> picurl = data.getPics().getPicurl();
        // getPics() is dereferenced without a check, so the response must always carry a pics
        // object; an empty or null URL list hides the photo section.
        if (CommentUtil.isEmpty(picurl)) {
            llPhoto.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.VISIBLE);
            bookImageList = new ArrayList<>();
            bookImageList.clear();
            for (int i = 0; i < picurl.size(); i++) {
                String url = picurl.get(i);
                ImageInfo imageInfo = new ImageInfo();
                // The same URL serves as both the thumbnail and the full image, since only one URL
                // per photo is available.
                imageInfo.setBigImageUrl(url);
                imageInfo.setThumbnailUrl(url);
                bookImageList.add(imageInfo);
            }
            showPhotoList(picurl);
        }
    }

    /**
     * 功能描述: 显示照片列表
     */
    private void showPhotoList(List<String> photoUrlList) {
        // The photos scroll horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyPhoto.setLayoutManager(manager);
        PhoneAppointPhotoAdapter adapter = new PhoneAppointPhotoAdapter(this, photoUrlList);
        rcyPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new PhoneAppointPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PhoneOrderDescActivity.this, ImagePreviewActivity.class);

                Bundle bundle = new Bundle();
                // Passes the whole list plus the tapped index. For example, tapping the second of
                // three photos opens the preview at item 1.
                bundle.putSerializable("IMAGE_INFO", bookImageList);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
    }

    /**
     * 功能描述: 显示用药建议列表
     */
    private void showMedicineList(PhoneAppointStateData data) {
        // The list order is all "first" items, then all "second" items. For example, 2 first and 1
        // second give three rows, and only the last is flagged laterInsert for the adapter to
        // mark.
        dataList.clear();
        if (!CommentUtil.isEmpty(data.first)) {
            dataList.addAll(data.first);
        }

        // 后插入的条目做标记
        if (!CommentUtil.isEmpty(data.second)) {
            for (TextData textData : data.second) {
                textData.laterInsert = true;
                dataList.add(textData);
            }
        }
        // With neither list present, the section is hidden and no adapter is created.
        if (CommentUtil.isEmpty(dataList)) {
            llMedicine.setVisibility(View.GONE);
        } else {
            llMedicine.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rcyMedicineDetail.setLayoutManager(layoutManager);
            // A new adapter is set on every load rather than notifying the existing one.
            PhoneOrderDescAdapter adapter = new PhoneOrderDescAdapter(dataList, this);
            rcyMedicineDetail.setAdapter(adapter);

        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_order_desc;
    }

    @Override
    protected void initHttpData() {
        // Each call triggers a new fetch whose result arrives through the getData observer
        // registered in initData.
        viewModel.getPhoneOrderStateDate(busid);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh simply reloads the order from the server.
        initHttpData();
    }

    @OnClick({R.id.bt_phone_cancel_order, R.id.tv_medicine_delivery, R.id.btn_pay_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_phone_cancel_order:
                // The dialog cannot be dismissed by tapping outside it, so the user must choose.
                // Only the confirm button acts, and its result comes back through
                // cancelOrderLiveData.
                new AlertDialog(this, 0)
                        .builder().setTitle("取消电话咨询订单")
                        .setMsg("您确定取消本次电话咨询订单?").setCancelable(false)
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.cancelOrder(busid);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                break;
            // Opens delivery details for the current revisitid, which is set only when the status
            // is "K" or "Z".
            case R.id.tv_medicine_delivery:
                Intent intent = new Intent(this, MedicineRevisitDeliveryActivity.class);
                intent.putExtra("revisitid", revisitid);
                startActivity(intent);
                break;
            case R.id.btn_pay_confirm:
                // The confirm-pay button first shows the agreement web page in a popup, and only
                // agreeing moves on to the medication address screen with revisitid.
                PopupWebView pop = new PopupWebView(this, "https://service.company.example/v3/patient/Challenge/revisitXieyi", "", "取消", "同意该协议", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SafeMedicationAddressActivity.start(PhoneOrderDescActivity.this, revisitid);
                    }
                });
                pop.showPopupWindow();
                break;
        }
    }


    /**
     * Runs on the main thread because it starts activities and triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPhoneOrderPaySuccess(EventBusModel model) {
        String code = model.getCode();
        // "finish_ask" closes this screen through the base class's removeActivity.
        if (code.equals("finish_ask")) {
            removeActivity(this);
        } else if (code.equals("patient_medicine_pay_success")) {
            Intent intent = new Intent(this, MedicineRevisitDeliveryActivity.class);
            intent.putExtra("revisitid", revisitid);
            startActivity(intent);
            initHttpData();
        }
    }
}
