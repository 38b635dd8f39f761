/*
 * Runs an order confirmation screen for one product, whose ID arrives as the "productid" intent
 * extra. A fillOrder request fills in the product image, prices, shipping address and whether an
 * address is needed. The quantity steppers then move the count between 1 and 99 and rewrite the
 * total. Confirming posts the product, count and address ID to mallpay, whose reply code picks a
 * success dialog, a task dialog or a move to the payment screen. The fields productid, addressid,
 * rmb and protype carry state from the response handlers to the click handlers, and bus events for
 * address changes reload only the address block.
 */
package com.talveno.haoshuimian.modules.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MarketAdressModel;
import com.talveno.haoshuimian.model.MarketAffirmModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.home.profiler.MyOrderActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class AffirmActivity extends BaseActivity {
    @BindView(R.id.affirm_name)
    TextView affirmName;
    @BindView(R.id.affirm_tel)
    TextView affirmTel;
    @BindView(R.id.affirm_adress)
    TextView affirmAdress;
    @BindView(R.id.affirm_product_img)
    ImageView affirmProductImg;
    @BindView(R.id.affirm_product_name)
    TextView affirmProductName;
    @BindView(R.id.affirm_product_money)
    TextView affirmProductMoney;
    @BindView(R.id.affirm_product_z_text)
    TextView affirmProductZText;
    @BindView(R.id.affirm_product_z)
    LinearLayout affirmProductZ;
    @BindView(R.id.affirm_product_qian_text)
    TextView affirmProductQianText;
    @BindView(R.id.affirm_product_qian)
    LinearLayout affirmProductQian;
    @BindView(R.id.affirm_product_smb)
    TextView affirmProductSmb;
    @BindView(R.id.affirm_product_yf)
    TextView affirmProductYf;
    @BindView(R.id.affirm_product_number)
    TextView affirmProductNumber;
    @BindView(R.id.affirm_product_jian_click)
    LinearLayout affirmProductJianClick;
    @BindView(R.id.affirm_product_jian_img)
    ImageView affirmProductJianImg;
    @BindView(R.id.affirm_product_jia)
    TextView affirmProductJia;
    @BindView(R.id.affirm_product_jia_click)
    LinearLayout affirmProductJiaClick;
    @BindView(R.id.affirm_product_jia_img)
    ImageView affirmProductJiaImg;
    @BindView(R.id.affirm_product_r_money)
    TextView affirmProductRMoney;
    @BindView(R.id.affirm_product_ok_click)
    TextView affirmProductOkClick;
    @BindView(R.id.affirm_have_adress_show)
    LinearLayout affirmHaveAdressShow;
    @BindView(R.id.affirm_no_adress_show)
    LinearLayout affirmNoAdressShow;
    @BindView(R.id.affirm_dialog1_click1)
    TextView affirmDialog1Click1;
    @BindView(R.id.affirm_dialog1_click2)
    TextView affirmDialog1Click2;
    @BindView(R.id.affirm_dialog1)
    LinearLayout affirmDialog1;
    @BindView(R.id.affirm_dialog2_click1)
    TextView affirmDialog2Click1;
    @BindView(R.id.affirm_dialog2_click2)
    TextView affirmDialog2Click2;
    @BindView(R.id.affirm_dialog2)
    LinearLayout affirmDialog2;
    @BindView(R.id.affirm_dialog3_click1)
    TextView affirmDialog3Click1;
    @BindView(R.id.affirm_dialog3_click2)
    TextView affirmDialog3Click2;
    @BindView(R.id.affirm_dialog3)
    LinearLayout affirmDialog3;
    @BindView(R.id.affirm_dialog_show)
    RelativeLayout affirmDialogShow;
    @BindView(R.id.affirm_adress_show)
    LinearLayout affirmAdressShow;
    /**
     * An empty addressid means no address is picked; confirm is blocked on it only when protype is
     * "2", and otherwise it is sent to mallpay as it stands.
     */
    private String addressid = "";
    private String productid;
    /**
     * The unit price in money, parsed from unitprice; the steppers multiply it by the count for
     * the total, and zero sends confirm through dialog 1.
     */
    private float rmb;
    /**
     * Set from the fillOrder reply: "1" hides the address area, and "2" makes confirm require an
     * address.
     */
    private String protype;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_affirm;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setMyTitle("确认订单");
        goneAllView();
        // productid goes into every request this screen makes, so it has to be read before
        // refreshView starts the first one.
        productid = getIntent().getStringExtra("productid");
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    /**
     * 获取地址之后的请求
     */
    private void initHttpData1() {
        // Called after an address is added or edited, and touches only the address views and the
        // minus control; unlike initHttpData it does not attach the activity, refreshes no prices,
        // and prefixes the name and address with labels.
        final HttpUtils util = new HttpUtils(AffirmActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        util.request("https://service.mallapi.example/v3/patient/Mall/fillOrder", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String reponseCode, String resultStr) {
                if (reponseCode.equals("200")) {
                    MarketAffirmModel marketAffirmModel = JSONObject.parseObject(resultStr, MarketAffirmModel.class);
                    protype = marketAffirmModel.protype;
                    // 表示有地址，需要处理地址
                    String address = JsonUtils.getSinglePara(resultStr, "address");
                    // The minus control follows the count shown, in line with the lower bound of 1
                    // kept by JianNumber.
                    affirmProductJianClick.setEnabled(Integer.parseInt(affirmProductNumber.getText().toString()) > 1);
                    // The address field comes back as the literal "[]" when there is none; the
                    // add-address panel then shows instead of the address card.
                    if (address.equals("[]")) {
                        affirmNoAdressShow.setVisibility(View.VISIBLE);
                        affirmHaveAdressShow.setVisibility(View.GONE);
                    } else {
                        affirmNoAdressShow.setVisibility(View.GONE);
                        affirmHaveAdressShow.setVisibility(View.VISIBLE);
                        MarketAdressModel marketAdressModel = marketAffirmModel.address;
                        affirmName.setText("收货人： " + marketAdressModel.name);
                        affirmTel.setText(marketAdressModel.mobile);
                        affirmAdress.setText("收货地址： " + marketAdressModel.provincename + marketAdressModel.cityname + marketAdressModel.areaname + marketAdressModel.address);
                        // Storing addressid here is what lets a later confirm pass the address
                        // check.
                        addressid = marketAdressModel.addressid;
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void initHttpData() {
        final HttpUtils util = new HttpUtils(AffirmActivity.this);
        util.setBaseActivity(AffirmActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        util.request("https://service.mallapi.example/v3/patient/Mall/fillOrder", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String reponseCode, String resultStr) {
                if (reponseCode.equals("200")) {
                    MarketAffirmModel marketAffirmModel = JSONObject.parseObject(resultStr, MarketAffirmModel.class);
                    protype = marketAffirmModel.protype;
                    // Any protype other than "1", including "2", shows the address area.
                    if (protype.equals("1")) {
                        affirmAdressShow.setVisibility(View.GONE);
                    } else {
                        affirmAdressShow.setVisibility(View.VISIBLE);
                    }
                    // 表示有地址，需要处理地址
                    String address = JsonUtils.getSinglePara(resultStr, "address");
                    // Minus starts disabled, in line with the lower bound of 1 that JianNumber
                    // keeps.
                    affirmProductJianClick.setEnabled(false);
                    if (address.equals("[]")) {
                        affirmNoAdressShow.setVisibility(View.VISIBLE);
                        affirmHaveAdressShow.setVisibility(View.GONE);
                    } else {
                        affirmNoAdressShow.setVisibility(View.GONE);
                        affirmHaveAdressShow.setVisibility(View.VISIBLE);
                        MarketAdressModel marketAdressModel = marketAffirmModel.address;
                        affirmName.setText(marketAdressModel.name);
                        affirmTel.setText(marketAdressModel.mobile);
                        affirmAdress.setText(marketAdressModel.provincename + marketAdressModel.cityname + marketAdressModel.areaname + marketAdressModel.address);
                        addressid = marketAdressModel.addressid;
                    }
                    Glide.with(AffirmActivity.this).load(marketAffirmModel.productpic).into(affirmProductImg);
                    // Float.parseFloat throws on a null or non-numeric price string, so all three
                    // price fields need numeric text.
                    float smb = Float.parseFloat(marketAffirmModel.smbprice);
                    rmb = Float.parseFloat(marketAffirmModel.unitprice);
                    float yf = Float.parseFloat(marketAffirmModel.extraprice);
                    // affirmProductJia shows only when both amounts are nonzero; for example smb 0
                    // and rmb 20 hides it, and affirmProductZ is hidden as well.
                    if (smb == 0 || rmb == 0) {
                        affirmProductJia.setVisibility(View.GONE);
                    } else {
                        affirmProductJia.setVisibility(View.VISIBLE);
                    }
                    // Each zero amount gets the lighter #BABABA text and its block hidden; a
                    // nonzero one gets #666666 and its block filled with the price text.
                    if (smb == 0) {
                        affirmProductSmb.setTextColor(Color.parseColor("#BABABA"));
                        affirmProductZ.setVisibility(View.GONE);
                    } else {
                        affirmProductSmb.setTextColor(Color.parseColor("#666666"));
                        affirmProductZ.setVisibility(View.VISIBLE);
                        affirmProductZText.setText(marketAffirmModel.smbprice);
                    }
                    if (rmb == 0) {
                        affirmProductMoney.setTextColor(Color.parseColor("#BABABA"));
                        affirmProductQian.setVisibility(View.GONE);
                    } else {
                        affirmProductMoney.setTextColor(Color.parseColor("#666666"));
                        affirmProductQian.setVisibility(View.VISIBLE);
                        affirmProductQianText.setText(marketAffirmModel.unitprice);
                    }
                    if (yf == 0) {
                        affirmProductYf.setTextColor(Color.parseColor("#BABABA"));
                    } else {
                        affirmProductYf.setTextColor(Color.parseColor("#666666"));
                    }
                    affirmProductName.setText(marketAffirmModel.productname);
                    affirmProductMoney.setText("¥  " + marketAffirmModel.unitprice);
                    affirmProductSmb.setText(marketAffirmModel.smbprice);
                    affirmProductYf.setText("¥  " + marketAffirmModel.extraprice);
                    // The total starts as a single unit price; the steppers later rewrite it as
                    // count times rmb.
                    affirmProductRMoney.setText("¥ " + marketAffirmModel.unitprice);
                }
            }

            // Failures, start and finish are ignored, so a failed request leaves the screen as it
            // was.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @OnClick({R.id.affirm_product_ok_click, R.id.affirm_have_adress_show, R.id.affirm_no_adress_show, R.id.affirm_dialog1_click1, R.id.affirm_dialog1_click2, R.id.affirm_product_jian_click, R.id.affirm_product_jia_click, R.id.affirm_dialog2_click1, R.id.affirm_dialog2_click2, R.id.affirm_dialog3_click1, R.id.affirm_dialog3_click2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.affirm_product_ok_click:
                // 点击确认付款
                if (protype.equals("2")) {//表示需要收货地址

                    if (addressid.equals("")) {
                        showToast("请选择收货地址");
                    } else {
                        if (rmb == 0) {
                            showMyAlert(1);
                        } else {
                            sendHttpData();
                        }
                    }
                } else {
                    if (rmb == 0) {
                        showMyAlert(1);
                    } else {
                        sendHttpData();
                    }
                }

                break;
            case R.id.affirm_have_adress_show://点击进入地址编辑界面
                // Address changes made there come back through the bus event, which reloads just
                // the address block.
                startActivity(MarketAdressListActivity.class);
                break;
            case R.id.affirm_no_adress_show:
                // 添加地址
                Intent intent1 = new Intent(AffirmActivity.this, MarketAdressActivity.class);
                // The "key" extra "0" is handed to MarketAdressActivity on the add path.
                intent1.putExtra("key", "0");
                startActivity(intent1);
                break;
            case R.id.affirm_dialog1_click1://取消订单
                affirmDialogShow.setVisibility(View.GONE);
                affirmDialog1.setVisibility(View.GONE);
                break;
            // The only way an order with zero money price is sent.
            case R.id.affirm_dialog1_click2://确定
                affirmDialogShow.setVisibility(View.GONE);
                affirmDialog1.setVisibility(View.GONE);
                sendHttpData();
                break;
            case R.id.affirm_product_jian_click://减号
                JianNumber();
                break;
            case R.id.affirm_product_jia_click://加号
                JiaNumber();
                break;
            // Both dialog 2 buttons post "buy_finish" and close this screen; this one opens the
            // order list first.
            case R.id.affirm_dialog2_click1://确定
                affirmDialogShow.setVisibility(View.GONE);
                affirmDialog2.setVisibility(View.GONE);
                startActivity(MyOrderActivity.class);
                EventBus.getDefault().post(new EventBusModel("buy_finish", null));
                removeActivity(AffirmActivity.this);
                break;
            case R.id.affirm_dialog2_click2://取消
                affirmDialogShow.setVisibility(View.GONE);
                affirmDialog2.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventBusModel("buy_finish", null));
                removeActivity(AffirmActivity.this);
                break;
            case R.id.affirm_dialog3_click1:
                affirmDialogShow.setVisibility(View.GONE);
                affirmDialog3.setVisibility(View.GONE);
                break;
            // Dialog 3 follows an "N" reply; its second button opens TaskActivity and closes this
            // screen, while the first just hides the dialog.
            case R.id.affirm_dialog3_click2:
                affirmDialogShow.setVisibility(View.GONE);
                affirmDialog3.setVisibility(View.GONE);
                startActivity(TaskActivity.class);
                removeActivity(AffirmActivity.this);
                break;
        }

    }

    /**
     * Type 1, 2 or any other value shows dialog 1, 2 or 3; the shared backdrop affirmDialogShow
     * shows in every case, and each dialog button hides both again.
     */
    private void showMyAlert(int type) {
        affirmDialogShow.setVisibility(View.VISIBLE);
        if (type == 1) {
            affirmDialog1.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            affirmDialog2.setVisibility(View.VISIBLE);
        } else {
            affirmDialog3.setVisibility(View.VISIBLE);
        }
    }

    private void sendHttpData() {
        HttpUtils util = new HttpUtils(AffirmActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        // buynum is read from the count text, so it is whatever the steppers last wrote, starting
        // from the layout's initial text.
        map.put("buynum", affirmProductNumber.getText().toString());
        map.put("addressid", addressid);
        util.request("https://service.mallapi.example/v3/patient/Vip/mallpay", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String reponseCode, String resultStr) {
                if (reponseCode.equals("200")) {
                    // "S" shows dialog 2, "N" shows dialog 3 and "Y" opens the payment screen; any
                    // other code, or a non-200 response, leaves the screen unchanged.
                    String code = JsonUtils.getSinglePara(resultStr, "code");
                    if (code.equals("S")) {
                        showMyAlert(2);
                    } else if (code.equals("N")) {
                        showMyAlert(3);
                    } else if (code.equals("Y")) {
                        Intent intent = new Intent(AffirmActivity.this, PaymentActivity.class);
                        String content = JsonUtils.getSinglePara(resultStr, "content");
                        // PaymentData is parsed from the "content" object, tagged "buything",
                        // given the "pocket" value inside content as its amount, and passed on as
                        // the "paymentData" extra.
                        PaymentData paymentData = JSONObject.parseObject(content, PaymentData.class);
                        paymentData.setPayType("buything");
                        content = JsonUtils.getSinglePara(content, "pocket");
                        paymentData.setAmount(content);
                        intent.putExtra("paymentData", paymentData);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Raises the count by one. At 98 it disables plus before stepping to 99, so 99 is the ceiling;
     * at 1 it lights minus again, since 2 can go down. The total is count times rmb, for example 2
     * to 3 with rmb 12.5 shows "¥ 37.5".
     */
    private void JiaNumber() {
        int number = Integer.parseInt(affirmProductNumber.getText().toString());
        if (number == 98) {//表示要加到最大限度了
            affirmProductJiaImg.setImageResource(R.drawable.affirm_jia_old);
            affirmProductJiaClick.setEnabled(false);
        } else if (number == 1) {
            affirmProductJianImg.setImageResource(R.drawable.affirm_jian_light);
            affirmProductJianClick.setEnabled(true);
        }
        number = number + 1;
        affirmProductNumber.setText(number + "");
        affirmProductRMoney.setText("¥ " + number * this.rmb);
    }

    /**
     * Lowers the count by one. At 2 it disables minus before stepping to 1, so 1 is the floor; at
     * 99 it lights plus again. For example 3 to 2 with rmb 12.5 shows "¥ 25.0".
     */
    private void JianNumber() {
        int number = Integer.parseInt(affirmProductNumber.getText().toString());
        if (number == 2) {//表示减到不能在减了
            affirmProductJianImg.setImageResource(R.drawable.affirm_jian_old);
            affirmProductJianClick.setEnabled(false);
        } else if (number == 99) {
            affirmProductJiaImg.setImageResource(R.drawable.affirm_jia_light);
            affirmProductJiaClick.setEnabled(true);
        }
        number = number - 1;
        affirmProductNumber.setText(number + "");
        affirmProductRMoney.setText("¥ " + number * this.rmb);
    }

    /**
     * Runs on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAutoSignBus(EventBusModel event) {
        String code = event.getCode();
        // Address added or edited events reload the address through initHttpData1, and
        // "finish_buy_thing" closes this screen; any other code is ignored.
        if (code.equals("finish_address") || code.equals("edit_address")) {
            initHttpData1();
        } else if (code.equals("finish_buy_thing")) {
            removeActivity(AffirmActivity.this);
        }
    }
}
