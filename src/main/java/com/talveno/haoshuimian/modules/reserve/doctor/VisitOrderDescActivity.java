/*
 * Shows the details of one in-person visit appointment order, identified by the busid intent
 * extra. initView reads the extras, sets the title and requests the order from the server. The
 * success callback fills the status header, doctor card, time, place, price, symptoms and photo
 * strip. While the order awaits payment, tapping the pay row opens PaymentActivity with the
 * order's price and discount. The cancel button asks for confirmation, sends the cancel request,
 * broadcasts an EventBus event and reloads the order, and an EventBus event from elsewhere closes
 * this screen.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.PhoneAppointPhotoAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.PhoneAppointStateData;
import com.talveno.haoshuimian.model.PhoneCallModel;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 就诊预约订单详情
 */

public class VisitOrderDescActivity extends BaseActivity {
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_appoint_state)
    TextView tv_appoint_state;
    @BindView(R.id.tv_appoint_des)
    TextView tv_appoint_des;
    @BindView(R.id.bt_phone_cancel_order)
    Button bt_phone_cancel_order;
    @BindView(R.id.tv_order_des)
    TextView tv_order_des;
    @BindView(R.id.iv_open_to_pay)
    ImageView iv_open_to_pay;
    @BindView(R.id.rl_go_to_pay)
    RelativeLayout rl_go_to_pay;
    @BindView(R.id.tv_tv_appoint_time)
    TextView tv_tv_appoint_time;
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.tv_appoint_length)
    TextView tv_appoint_length;
    @BindView(R.id.tv_my_symptom)
    TextView tv_my_symptom;
    @BindView(R.id.tv_appoint_money)
    TextView tv_appoint_money;
    @BindView(R.id.tv_doc_postitle)
    TextView tv_doc_postitle;
    @BindView(R.id.tv_symptom_des)
    TextView tv_symptom_des;
    @BindView(R.id.tv_doc_hospital)
    TextView tv_doc_hospital;
    @BindView(R.id.rcy_photo)
    RecyclerView rcy_photo;
    @BindView(R.id.iv_doc_icon)
    ImageView iv_doc_icon;
    /**
     * Built from the same URLs that are passed to the photo adapter, in the same order, so an
     * adapter position indexes straight into this list when the preview opens.
     */
    private ArrayList<ImageInfo> bookImageList; //预览图片
    /**
     * Order id taken from the intent; it is used by the detail request, the payment extra and the
     * cancel request.
     */
    private String busid;
    private String doctorid;
    @BindView(R.id.tv_time_or_place)
    TextView tv_time_or_place;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_call_desc;
    }

    @Override
    protected void initView() {
        busid = getIntent().getStringExtra("busid");
        setMyTitle("我的预约");
        String from = getIntent().getStringExtra("from");
        // isEmpty guards against a missing extra. Only the value "order" switches the title to the
        // order-details text, and any other or absent value keeps the appointment title.
        if (!TextUtils.isEmpty(from) && from.equals("order")) {
            setMyTitle("订单详情");
        }
        // This label introduces the row as the visit place, which is why the address is later
        // written into tv_appoint_length.
        tv_time_or_place.setText("就诊地点：");
        getPhoneOrderStateDate(busid);
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Posts busid to the order-info endpoint and, on code "200", renders the returned
     * PhoneAppointStateData; setFastParseJsonType(1, ...) tells HttpUtils to parse the data into
     * that class. initView calls it, and a successful cancel calls it again to refresh the whole
     * screen. Other codes and failed requests leave the views as they were.
     */
    private void getPhoneOrderStateDate(String busid) {
        HttpUtils httpUtils = new HttpUtils(VisitOrderDescActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("busid", busid);
        httpUtils.setFastParseJsonType(1, PhoneAppointStateData.class);
        httpUtils.request("https://service.haoshuimian365.com/v3/patient/Visit/orderInfo", params, new Callback<PhoneAppointStateData>() {

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String message, String code, PhoneAppointStateData appointStateData) {
                if (code.equals("200")) {
                    doctorid = appointStateData.getDoctorid();
                    String status = appointStateData.getStatus();
                    String desc = appointStateData.getDesc();
                    // Each status sets the icon, the title and the visibility of the cancel
                    // button, its note and the pay arrow. Y shows cancel, P shows the pay arrow
                    // and makes the row clickable, and C and W hide both. A status outside these
                    // four matches no case and leaves the header unchanged.
                    switch (status) {
                        case "Y":
                            iv_state.setImageResource(R.drawable.order_success);//预约成功
                            tv_appoint_state.setText("预约成功");
                            tv_appoint_des.setText(desc);
                            bt_phone_cancel_order.setVisibility(View.VISIBLE);
                            tv_order_des.setVisibility(View.VISIBLE);
                            iv_open_to_pay.setVisibility(View.GONE);
                            // White replaces the selectable background that the P branch may have
                            // set on an earlier load.
                            rl_go_to_pay.setBackgroundColor(Color.WHITE);
                            break;
                        case "C":
                            iv_state.setImageResource(R.drawable.order_cancel);//取消
                            tv_appoint_state.setText("已取消");
                            tv_appoint_des.setText(desc);
                            bt_phone_cancel_order.setVisibility(View.GONE);
                            tv_order_des.setVisibility(View.GONE);
                            iv_open_to_pay.setVisibility(View.GONE);
                            rl_go_to_pay.setBackgroundColor(Color.WHITE);
                            break;
                        case "P":
                            iv_state.setImageResource(R.drawable.order_un_pay);//待支付
                            tv_appoint_state.setText("待支付");
                            tv_appoint_des.setText(desc);
                            bt_phone_cancel_order.setVisibility(View.GONE);
                            tv_order_des.setVisibility(View.GONE);
                            iv_open_to_pay.setVisibility(View.VISIBLE);
                            rl_go_to_pay.setBackgroundResource(R.drawable.click_item_selecter);
                            // The pay listener is attached only in the pending-payment branch. It
                            // reads price, doctor name and discount from the response this
                            // callback received.
                            rl_go_to_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(VisitOrderDescActivity.this, PaymentActivity.class);
                                    String price = appointStateData.getPrice();
                                    String doctorname = appointStateData.getDoctorname();
                                    String favour = appointStateData.getFavour();
                                    // PaymentData carries fixed type strings for a visit order,
                                    // the price and discount, and a fastjson string holding busid
                                    // and the doctor name; PaymentActivity receives it as the
                                    // paymentData extra.
                                    intent.putExtra("paymentData",
                                            new PaymentData("visit_ask", price,
                                                favour, "ZX",
                                                "ZX_3", "0",JSONObject.toJSONString(new PhoneCallModel(busid, doctorname))));

                                    VisitOrderDescActivity.this.startActivity(intent);
                                }
                            });
                            break;
                        case "W":
                            iv_state.setImageResource(R.drawable.order_over);//已结束
                            tv_appoint_state.setText("已结束");
                            tv_appoint_des.setText(desc);
                            bt_phone_cancel_order.setVisibility(View.GONE);
                            tv_order_des.setVisibility(View.GONE);
                            iv_open_to_pay.setVisibility(View.GONE);
                            rl_go_to_pay.setBackgroundColor(Color.WHITE);
                            break;
                    }
                    String calldate = appointStateData.getCalldate(); //就诊时间
                    appointStateData.getLength();
                    String price = appointStateData.getPrice();
                    // Visit time from the response.
                    tv_tv_appoint_time.setText(calldate);
                    String address = appointStateData.getAddress(); //就诊地点
                    tv_appoint_length.setText(address);
                    tv_appoint_money.setText(price);
                    String doctorpic = appointStateData.getDoctorpic();
                    String doctorname = appointStateData.getDoctorname();
                    String doctorpostitle = appointStateData.getDoctorpostitle();
                    String doctorhospital = appointStateData.getDoctorhospital();
                    // Glide loads the doctor's portrait asynchronously into the icon view.
                    Glide.with(VisitOrderDescActivity.this).load(doctorpic).into(iv_doc_icon);
                    tv_doc_name.setText(doctorname);
                    tv_doc_postitle.setText(doctorpostitle);
                    tv_doc_hospital.setText(doctorhospital);
                    String symptom = appointStateData.getSymptom();
                    String otherdesc = appointStateData.getOtherdesc();
                    tv_my_symptom.setText(symptom);
                    tv_symptom_des.setText(otherdesc);

                    // An empty list prints as "[]", so this comparison hides the photo strip when
                    // the order has no pictures. The code expects getPics() and getPicurl() to be
                    // non-null.
                    List<String> picurl = appointStateData.getPics().getPicurl();
                    if (picurl.toString().equals("[]")) {
                        rcy_photo.setVisibility(View.GONE);
                    } else {
                        rcy_photo.setVisibility(View.VISIBLE);
                        // For example, two URLs yield two ImageInfo entries at positions 0 and 1,
                        // each using its URL as both thumbnail and full image.
                        bookImageList = new ArrayList<>();
                        bookImageList.clear();
                        for (int i = 0; i < picurl.size(); i++) {
                            String s = picurl.get(i);
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setBigImageUrl(s);
                            imageInfo.setThumbnailUrl(s);
                            bookImageList.add(imageInfo);
                        }
                        showPhotoList(picurl);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * 图片的列表集合
     *
     * @param list
     */
    private void showPhotoList(List<String> list) {
        // A horizontal, non-reversed layout lays the thumbnails out in a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcy_photo.setLayoutManager(layoutManager);
        PhoneAppointPhotoAdapter adapter = new PhoneAppointPhotoAdapter(this, list);
        rcy_photo.setAdapter(adapter);
        adapter.setOnItemClickListener(new PhoneAppointPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                //进入到大图
                //查看图片
                Intent intent = new Intent(VisitOrderDescActivity.this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The preview gets the whole image list plus the tapped position, so tapping the
                // second thumbnail opens it at index 1.
                bundle.putSerializable("IMAGE_INFO", bookImageList);
                bundle.putInt("CURRENT_ITEM", pos);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * The generated binding routes clicks on both listed views here, and only the cancel button
     * has a case.
     */
    @OnClick({R.id.bt_phone_cancel_order, R.id.rl_open_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_phone_cancel_order:
                // The dialog cannot be dismissed by back or an outside touch, so the user must
                // pick a button; only the confirm button acts.
                new AlertDialog(this, 0).builder()
                    .setTitle("取消电话咨询订单")
                    .setMsg("您确定取消本次电话咨询订单?")
                    .setCancelable(false)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder(busid);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
                break;
        }
    }


    /**
     * Posts busid to the cancel endpoint. On code "200" it shows a toast, posts a
     * faceToface_cancel event for other subscribers and then reloads the order so the header and
     * buttons match the new status. A failure shows nothing.
     */
    private void cancelOrder(String busid) {
        HttpUtils httpUtils = new HttpUtils(VisitOrderDescActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("busid", busid);
        httpUtils.request("https://service.haoshuimian365.com/v3/patient/Visit/cancelOrder", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String message, String code, String data) {
                if (code.equals("200")) {
                    showToast("取消成功");
                    EventBus.getDefault().post(new EventBusModel("faceToface_cancel", ""));
                    getPhoneOrderStateDate(busid);
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }


    /**
     * EventBus delivers this on the main thread. A finish_faceTOface_call event hands this
     * activity to removeActivity, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFaceToFacePaySuccess(EventBusModel messageEvent) {
        if (messageEvent.getCode().equals("finish_faceTOface_call")) {
            this.removeActivity(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
