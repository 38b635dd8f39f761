/*
 * Shows the details of one mall order, using the id passed in the launching intent. initView calls
 * goneAllView and reads the id. initHttpData, which refreshView also calls, posts the id and fills
 * the screen from the parsed MarketOrderInfoModel. Besides the recipient, address and product
 * fields, the screen has three parallel price rows. Each row has a Z block, a Qian block and a Jia
 * label, and each is shown or hidden depending on whether smbprice and pocketprice are zero.
 */
package com.talveno.haoshuimian.modules.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.MarketOrderInfoModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.order_info_status_img1)
    ImageView orderInfoStatusImg1;
    @BindView(R.id.order_info_status_img2)
    ImageView orderInfoStatusImg2;
    @BindView(R.id.order_info_status_name)
    TextView orderInfoStatusName;
    @BindView(R.id.order_info_status_tel)
    TextView orderInfoStatusTel;
    @BindView(R.id.order_info_status_address)
    TextView orderInfoStatusAddress;
    @BindView(R.id.order_info_status_product_img)
    ImageView orderInfoStatusProductImg;
    @BindView(R.id.order_info_status_product_name)
    TextView orderInfoStatusProductName;
    @BindView(R.id.order_info_status_product_number)
    TextView orderInfoStatusProductNumber;
    @BindView(R.id.order_info_status_product_spje)
    TextView orderInfoStatusProductSpje;
    @BindView(R.id.order_info_status_product_yf)
    TextView orderInfoStatusProductYf;
    @BindView(R.id.order_info_status_product_smb)
    TextView orderInfoStatusProductSmb;
    @BindView(R.id.order_info_status_product_z_text1)
    TextView orderInfoStatusProductZText1;
    @BindView(R.id.order_info_status_product_z1)
    LinearLayout orderInfoStatusProductZ1;
    @BindView(R.id.order_info_status_product_jia1)
    TextView orderInfoStatusProductJia1;
    @BindView(R.id.order_info_status_product_qian_text1)
    TextView orderInfoStatusProductQianText1;
    @BindView(R.id.order_info_status_product_qian1)
    LinearLayout orderInfoStatusProductQian1;
    @BindView(R.id.order_info_status_product_z_text2)
    TextView orderInfoStatusProductZText2;
    @BindView(R.id.order_info_status_product_z2)
    LinearLayout orderInfoStatusProductZ2;
    @BindView(R.id.order_info_status_product_jia2)
    TextView orderInfoStatusProductJia2;
    @BindView(R.id.order_info_status_product_qian_text2)
    TextView orderInfoStatusProductQianText2;
    @BindView(R.id.order_info_status_product_qian2)
    LinearLayout orderInfoStatusProductQian2;
    @BindView(R.id.order_info_status_product_z_text3)
    TextView orderInfoStatusProductZText3;
    @BindView(R.id.order_info_status_product_z3)
    LinearLayout orderInfoStatusProductZ3;
    @BindView(R.id.order_info_status_product_jia3)
    TextView orderInfoStatusProductJia3;
    @BindView(R.id.order_info_status_product_qian_text3)
    TextView orderInfoStatusProductQianText3;
    @BindView(R.id.order_info_status_product_qian3)
    LinearLayout orderInfoStatusProductQian3;
    @BindView(R.id.order_adress_show)
    LinearLayout orderAdressShow;
    /**
     * Taken from the "orderid" intent extra and null if that extra is absent. It is sent with
     * every request.
     */
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setMyTitle("订单详情");
        goneAllView();
        // Read after goneAllView and before any response can arrive.
        orderid = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh repeats the same request with the same orderid.
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        HttpUtils utils = new HttpUtils(this);
        utils.setBaseActivity(this);
        Map<String, String> params = new HashMap<>();
        // orderid is only set in initView, so the request depends on initView having run first.
        params.put("orderid", orderid);
        utils.request("https://service.example/v3/patient/Mall/orderInfo", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String msg, String code, String response) {
                if (code.equals("200")) {
                    // This callback receives the raw JSON string, which fastjson parses into
                    // MarketOrderInfoModel here.
                    MarketOrderInfoModel marketOrderInfoModel = JSONObject.parseObject(response, MarketOrderInfoModel.class);
                    // A protype of "1" hides the address block, and any other value shows it.
                    if (!marketOrderInfoModel.protype.equals("1")) {
                        orderAdressShow.setVisibility(View.VISIBLE);
                    } else {
                        orderAdressShow.setVisibility(View.GONE);
                    }
                    // Status "0" selects the loading images, and every other status gets the su
                    // images.
                    if (marketOrderInfoModel.status.equals("0")) {
                        orderInfoStatusImg1.setImageResource(R.drawable.order_loading1);
                        orderInfoStatusImg2.setImageResource(R.drawable.order_loading2);
                    } else {
                        orderInfoStatusImg1.setImageResource(R.drawable.order_su1);
                        orderInfoStatusImg2.setImageResource(R.drawable.order_su2);
                    }
                    orderInfoStatusName.setText("收货人： " + marketOrderInfoModel.name);
                    orderInfoStatusTel.setText(marketOrderInfoModel.mobile);
                    // Province, city, area and street are joined with no separator between them.
                    orderInfoStatusAddress.setText("收货地址： " + marketOrderInfoModel.province + marketOrderInfoModel.city + marketOrderInfoModel.area + marketOrderInfoModel.address);
                    Glide.with(OrderInfoActivity.this).load(marketOrderInfoModel.productpic)
                            .into(orderInfoStatusProductImg);
                    orderInfoStatusProductName.setText(marketOrderInfoModel.productname);

                    // buynum, smbprice and pocketprice must be numeric strings, because all three
                    // are parsed here before any price row is set up.
                    int number = Integer.parseInt(marketOrderInfoModel.buynum);
                    orderInfoStatusProductNumber.setText(marketOrderInfoModel.buynum);
                    orderInfoStatusProductSpje.setText("¥  " + marketOrderInfoModel.pocketprice);
                    orderInfoStatusProductYf.setText("¥  " + marketOrderInfoModel.extraprice);
                    orderInfoStatusProductSmb.setText(marketOrderInfoModel.smbprice);
                    float sMile = Float.parseFloat(marketOrderInfoModel.smbprice);
                    float qMile = Float.parseFloat(marketOrderInfoModel.pocketprice);
                    // The Jia labels show only when both prices are non-zero. For example,
                    // smbprice "0" with pocketprice "10" hides all three Jia labels and the Z
                    // blocks but keeps the Qian blocks.
                    if (sMile == 0f || qMile == 0f) {
                        orderInfoStatusProductJia1.setVisibility(View.GONE);
                        orderInfoStatusProductJia2.setVisibility(View.GONE);
                        orderInfoStatusProductJia3.setVisibility(View.GONE);
                    } else {
                        orderInfoStatusProductJia1.setVisibility(View.VISIBLE);
                        orderInfoStatusProductJia2.setVisibility(View.VISIBLE);
                        orderInfoStatusProductJia3.setVisibility(View.VISIBLE);
                    }
                    if (sMile == 0f) {
                        orderInfoStatusProductZ1.setVisibility(View.GONE);
                        orderInfoStatusProductZ2.setVisibility(View.GONE);
                        orderInfoStatusProductZ3.setVisibility(View.GONE);
                    } else {
                        orderInfoStatusProductZ1.setVisibility(View.VISIBLE);
                        // Rows 1 and 2 show smbprice times the quantity as a float string. For
                        // example, "2.5" with buynum "3" gives "7.5", and "2" with "3" gives
                        // "6.0". Row 3 shows smbprice without multiplying it.
                        orderInfoStatusProductZText1.setText(sMile * number + "");
                        orderInfoStatusProductZ2.setVisibility(View.VISIBLE);
                        orderInfoStatusProductZText2.setText(sMile * number + "");
                        orderInfoStatusProductZ3.setVisibility(View.VISIBLE);
                        orderInfoStatusProductZText3.setText(marketOrderInfoModel.smbprice);
                    }
                    if (qMile == 0f) {
                        orderInfoStatusProductQian1.setVisibility(View.GONE);
                        orderInfoStatusProductQian2.setVisibility(View.GONE);
                        orderInfoStatusProductQian3.setVisibility(View.GONE);
                    } else {
                        orderInfoStatusProductQian1.setVisibility(View.VISIBLE);
                        // Rows 1 and 2 show realprice, while row 3 shows pocketprice. None of the
                        // cash figures here is multiplied by the quantity.
                        orderInfoStatusProductQianText1.setText(marketOrderInfoModel.realprice);
                        orderInfoStatusProductQian2.setVisibility(View.VISIBLE);
                        orderInfoStatusProductQianText2.setText(marketOrderInfoModel.realprice);
                        orderInfoStatusProductQian3.setVisibility(View.VISIBLE);
                        orderInfoStatusProductQianText3.setText(marketOrderInfoModel.pocketprice);
                    }
                }
            }

            // Failures change no view, so the screen stays as it was before the request.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_order_info;
    }
}
