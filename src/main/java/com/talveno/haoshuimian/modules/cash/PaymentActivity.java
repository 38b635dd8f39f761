/*
 * Runs the checkout screen for a PaymentData order passed in the intent. initData sends the
 * amount, discount, purchase types, coupon id and extra to the Vip/payment endpoint, fills the
 * order, price, coupon and wallet rows from the OrderData reply, and keeps the order token in
 * orderdata. Tapping a payment row records paymentType and re-requests the quote. The confirm
 * button sends orderdata and paymentType to Vip/pay, then hands paydata to Alipay or WeiXinPay, or
 * shows a success dialog for wallet and free orders. Success, whether it comes from that dialog or
 * from an EventBus event, ends in onPayMentSuccess, which routes by the order's pay type.
 */
package com.talveno.haoshuimian.modules.cash;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.PhoneOrderDescActivity;
import com.talveno.haoshuimian.MVP.activity.RechargeWebViewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.OrderData;
import com.talveno.haoshuimian.model.OrderInfo;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.PaymentWallet;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallWaitActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.MentalOrderDescActivity;
import com.talveno.haoshuimian.modules.home.profiler.MyCouponsListActivity;
import com.talveno.haoshuimian.modules.home.profiler.MyOrderActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.VisitOrderDescActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.utils.payUtils.Alipay;
import com.talveno.haoshuimian.utils.payUtils.WeiXinPay;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_yh_money)
    TextView tv_yh_money;
    @BindView(R.id.tv_wallet_remain)
    TextView tv_wallet_remain;
    @BindView(R.id.iv_wallet_icon)
    ImageView iv_wallet_icon;
    @BindView(R.id.tv_wallet_enough)
    ImageView tv_wallet_enough;
    @BindView(R.id.iv_wallet)
    ImageView iv_wallet;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.tv_yhq_content)
    TextView tv_yhq_content;
    @BindView(R.id.tv_yhq_name)
    TextView tv_yhq_name;
    @BindView(R.id.iv_yhq_icon)
    ImageView iv_yhq_icon;
    @BindView(R.id.tv_confirm_pay)
    TextView tv_confirm_pay;

    @BindView(R.id.ll_wallet)
    LinearLayout ll_wallet;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    @BindView(R.id.line_below_wallet)
    View viewLine;

    /**
     * Order token from the last successful quote; it is sent unchanged as orderdata when paying,
     * and stays null until a quote with code 200 arrives.
     */
    private String orderdata;

    /**
     * Pay way sent to the pay endpoint: free, wallet, wxpay or alipay. Starting at free matters:
     * for a priced order the confirm button is enabled only after this value has changed, that is,
     * once a payment row has been picked.
     */
    private String paymentType = "free";
    /**
     * True only when the last quote said the wallet can cover a non-zero price; it decides whether
     * tapping the wallet row selects the wallet or opens the recharge page.
     */
    private boolean isWalletEnable = false;
    /**
     * Set when the wallet row opened the recharge page, so the next on_payment_successed event
     * refreshes the quote instead of completing the order.
     */
    private boolean isReCharge = false;

    private String note;
    private String type;
    private String balance;
    /**
     * Item index from the intent, 0 by default, forwarded unchanged in several completion events.
     */
    private int currentitem;
    /**
     * busdata from the pay reply, passed as busid to the follow-up screens.
     */
    private String data;

    private PaymentData paymentData;
    /**
     * Order kind from PaymentData.getPayType; it picks the branch in onPayMentSuccess and must be
     * non-null there, because a switch on a null String throws NullPointerException.
     */
    private String ORDER_TYPE;

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        setMyTitle("选择支付方式");

        // The starting intent must carry a paymentData parcelable; it is dereferenced right away
        // here and again in every later quote.
        paymentData = getIntent().getParcelableExtra("paymentData");

        System.out.println("--amount:" + paymentData.getAmount()
                + "--favour:" + paymentData.getFavour()
                + "--buytype1:" + paymentData.getBuytype1()
                + "--buytype2:" + paymentData.getBuytype2()
                + "--couponid:" + paymentData.getCouponid()
                + "--extra:" + paymentData.getExtra());

        ORDER_TYPE  = paymentData.getPayType();

        // type and note come from the intent and are forwarded only to the now_call_ask and
        // buymental follow-up screens.
        type    = getIntent().getStringExtra("type");
        note    = getIntent().getStringExtra("note");
        currentitem     = getIntent().getIntExtra("currentitem", 0);
        // Stays disabled until a priced order comes back and is free or has a payment method picked.
        tv_confirm_pay.setEnabled(false);
        initData();
    }

    /**
     * Requests a fresh price quote for the current paymentData and redraws the screen from it. It
     * runs on start, after a wallet, WeChat or Alipay row is picked, after returning from a
     * recharge and after a coupon pick, so a changed coupon id shows in the price. Confirm is
     * disabled while the request runs and can be re-enabled only from the reply.
     */
    private void initData() {

        HttpUtils httpUtils = new HttpUtils(PaymentActivity.this);
        tv_confirm_pay.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        // Strips the 元 unit so the server gets a bare number, e.g. 99元 becomes 99.
        params.put("amount", paymentData.getAmount().replace("元",""));
        params.put("favour", paymentData.getFavour());
        params.put("buytype1", paymentData.getBuytype1());
        params.put("buytype2", paymentData.getBuytype2());
        params.put("couponid", paymentData.getCouponid());
        params.put("extra", paymentData.getExtra());

        // Asks HttpUtils to parse the reply into OrderData before onSucceed receives it.
        httpUtils.setFastParseJsonType(1, OrderData.class);
        httpUtils.request("https://service.example/v3/patient/Vip/payment", params, new Callback<OrderData>() {
            @Override
            public void onSucceed(String what, String code, OrderData result) {
                // A non-200 reply, like a failure in the empty onFailed, changes nothing, so
                // confirm stays disabled after this request.
                if( code.equals("200") ){
                    OrderInfo orderinfo = result.getOrderinfo();

                    //订单名称
                    String ordername = orderinfo.getOrdername();
                    // Each field is written only when it is non-empty, so an empty value leaves
                    // the previous quote's text on screen.
                    if( !TextUtils.isEmpty(ordername) ){
                        tv_order_name.setText(ordername);
                    }

                    //订单号
                    String orderid = orderinfo.getOrderid();
                    if( !TextUtils.isEmpty(orderid) ){
                        tv_order_num.setText(orderid);
                    }

                    //订单价格
                    String amount = orderinfo.getAmount();
                    if( !TextUtils.isEmpty(amount) ){
                        tv_price.setText(amount);
                    }

                    //实付金额
                    String pocket = orderinfo.getPocket();
                    if( !TextUtils.isEmpty(pocket) ){
                        // A free order is recognised only by this exact display string; an amount
                        // formatted another way, such as ¥0.00, takes the priced branch.
                        if( "¥ 0".equals(pocket) ){
                            tv_real_price.setText("此单免费");

                            // Payment rows are disabled and shown unselected, and paymentType is
                            // forced to free, so confirm pays through the free case of
                            // confirmPayment.
                            ll_wallet.setEnabled(false);
                            ll_wechat_pay.setEnabled(false);
                            ll_alipay.setEnabled(false);
                            tv_confirm_pay.setEnabled(true);

                            iv_wallet.setImageResource(R.drawable.unselect_payment);
                            iv_wechat.setImageResource(R.drawable.unselect_payment);
                            iv_alipay.setImageResource(R.drawable.unselect_payment);

                            paymentType = "free";
                        }else{
                            tv_real_price.setText(pocket);
                            // On the first quote paymentType is still free, so confirm stays off
                            // until the user picks a method. Picking one re-runs this quote, and
                            // this line then enables confirm.
                            tv_confirm_pay.setEnabled(!"free".equals(paymentType));

                            ll_wallet.setEnabled(true);
                            ll_wechat_pay.setEnabled(true);
                            ll_alipay.setEnabled(true);
                        }
                    }

                    //优惠金额
                    String favour = orderinfo.getFavour();
                    if( !TextUtils.isEmpty(favour) ){
                        // Shown as a deduction with a full-width minus sign in front, e.g. 10
                        // displays as －10.
                        tv_yh_money.setText("－"+favour);
                    }

                    //优惠券
                    String coupon = orderinfo.getCoupon();
                    if( !TextUtils.isEmpty(coupon) ){
                        tv_yhq_content.setText(coupon);
                    }

                    //账户余额
                    PaymentWallet wallet = result.getWallet();

                    String isshow = wallet.getIsshow();
                    // The wallet row and its divider are shown only when the server sends isshow
                    // Y.
                    if( CommentUtil.isEquals(isshow, "Y")){ //显示钱包
                        ll_wallet.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    }else{
                        ll_wallet.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }

                    String balance = wallet.getBalance();
                    // The local variable shadows the field, hence the explicit
                    // PaymentActivity.this.
                    PaymentActivity.this.balance  =  balance;   //存储余额
                    if( !TextUtils.isEmpty(balance) ){
                        tv_wallet_remain.setText("(剩余: "+balance+")");
                    }

                    String enabled = wallet.getEnabled(); // N:余额不足
                    // N means the balance is below this order's price: the not-enough badge
                    // replaces the selector, and tapping the wallet row then opens the recharge
                    // page.
                    if( "N".equals(enabled) ){ //小于此次支付的金额
                        tv_wallet_enough.setVisibility(View.VISIBLE);
                        iv_wallet.setVisibility(View.GONE);
                        isWalletEnable = false;
                    }else{ //大于等于此次支付的金额
                        tv_wallet_enough.setVisibility(View.GONE);
                        iv_wallet.setVisibility(View.VISIBLE);

                        // Even with enough balance, a free order keeps the wallet unselectable.
                        isWalletEnable = !"¥ 0".equals(pocket);
                    }

                    // Saved last, and only after a 200 reply; the next confirm sends this token.
                    orderdata = orderinfo.getOrderdata();
                }
            }

            @Override
            public void onStart(int what) {

            }


            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }

        });
    }

    @OnClick({
            R.id.ll_wallet, R.id.ll_wechat_pay, R.id.ll_alipay, R.id.ll_yhq,
            R.id.tv_confirm_pay
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet:
                // The wallet can be selected only when the last quote allowed it. Otherwise the
                // user is sent to the recharge web page with their user id, and isReCharge marks
                // the next success event as a top-up rather than this order.
                if( isWalletEnable ){
                    setPaymentType(true, false, false);
                }else{
                    Intent intent2 = new Intent(PaymentActivity.this, RechargeWebViewActivity.class);
                    intent2.putExtra("title","");
                    intent2.putExtra("url", "https://service.example/v3/patient/VipPrivilege/wallet" +"?userid="+ App.getUserData().getUserid());
                    startActivity(intent2);

                    isReCharge = true;
                }
                break;
            case R.id.ll_wechat_pay:
                setPaymentType(false, true, false);
                break;
            case R.id.ll_alipay:
                setPaymentType(false, false, true);
                break;
            case R.id.ll_yhq:
                // Opens the coupon list filtered by this order's purchase types; the chosen coupon
                // comes back as a coupons_list event, handled in usedCouponslist.
                Intent intent2 = new Intent(PaymentActivity.this, MyCouponsListActivity.class);
                intent2.putExtra("bustype1", paymentData.getBuytype1());
                intent2.putExtra("bustype2", paymentData.getBuytype2());
                startActivity(intent2);
                break;

            case R.id.tv_confirm_pay:
                // Pays with whatever orderdata and paymentType the latest quote and row selection
                // left behind.
                confirmPayment(orderdata, paymentType);
                break;
            default:
                break;
        }
    }

    /**
     * Each caller passes exactly one true flag, which picks the matching selector icon and
     * paymentType. Confirm is disabled here and comes back only through the re-quote that setYhqUi
     * starts. For example, tapping WeChat sets wxpay and re-quotes, and the priced branch of the
     * reply then enables confirm.
     */
    private void setPaymentType(boolean isWallet, boolean isWechat, boolean isAlipay){
        tv_confirm_pay.setEnabled(false);

        iv_wallet.setImageResource(isWallet ? R.drawable.payment_selected : R.drawable.unselect_payment);
        iv_wechat.setImageResource(isWechat ? R.drawable.payment_selected : R.drawable.unselect_payment);
        iv_alipay.setImageResource(isAlipay ? R.drawable.payment_selected : R.drawable.unselect_payment);

        if( isWallet ){ //钱包
            paymentType = "wallet";
            setYhqUi(false);
        }else if( isWechat ){ //微信
            paymentType = "wxpay";
            setYhqUi(true);
        }else if( isAlipay ){ //支付宝
            paymentType = "alipay";
            setYhqUi(true);
        }

    }

    /**
     * Turns the coupon row on for WeChat and Alipay and off for wallet. Turning it off also resets
     * the coupon id to 0, so the re-quote that follows drops any coupon discount; the row is then
     * greyed and shows a lock icon.
     */
    private void setYhqUi(boolean enable){
        if( enable ){
            tv_yhq_name.setTextColor(Color.parseColor("#555555"));
            tv_yhq_content.setTextColor(Color.parseColor("#555555"));
            iv_yhq_icon.setImageResource(R.drawable.open_jiantou_black);
        }else{
            paymentData.setCouponid("0");

            tv_yhq_name.setTextColor(Color.parseColor("#999999"));
            tv_yhq_content.setTextColor(Color.parseColor("#999999"));
            iv_yhq_icon.setImageResource(R.drawable.coupon_lock);
        }

        initData();

        // A disabled coupon row stops the coupon list from opening while wallet is the chosen
        // method.
        ll_yhq.setEnabled(enable);
    }


    /**
     * Sends the order token and pay way. On a 200 reply it reads paydata, which goes to the chosen
     * payment wrapper, and busdata, which onPayMentSuccess later uses. For wallet and free, the
     * reply itself counts as success and a dialog is shown. For Alipay and WeChat, this screen
     * completes only when an on_payment_successed event reaches paySuccessed.
     */
    private void confirmPayment(String orderdata, String payway) {

        HttpUtils httpUtils = new HttpUtils(PaymentActivity.this);

        Map<String, String> params = new HashMap<>();

        params.put("orderdata", orderdata);
        params.put("payway", payway);

        httpUtils.request("https://service.example/v3/patient/Vip/pay", params, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }


            @Override
            public void onSucceed(String what, String code, String result) {
                if (code.equals("200")) {

                        String payData  =JsonUtils.getSinglePara(result, "paydata");

                         // Stored on the field before dispatch, because onPayMentSuccess runs
                         // later and reads it as busid.
                         data  =JsonUtils.getSinglePara(result, "busdata");
                        // A payway outside these four cases does nothing.
                        switch (payway){
                            case "alipay":
                                new Alipay(PaymentActivity.this).aliPay(payData);
                                break;
                            case "wallet":
                            case "free":
                                AlertDialog mAlertDialog = new AlertDialog(PaymentActivity.this, 0).builder().setMsg("支付成功")
                                        .setNegativeButton("完成", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onPayMentSuccess();
                                            }
                                        });
                                // Outside taps cannot cancel the dialog, and the key listener
                                // below blocks back, so leaving it goes through the button and
                                // onPayMentSuccess.
                                mAlertDialog.setCanceledOnTouchOutside(false);
                                mAlertDialog.show();

                                mAlertDialog.setOnkeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        // Consumes back events with no repeat, so the dialog stays
                                        // open.
                                        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                break;
                            case "wxpay":
                                new WeiXinPay(PaymentActivity.this).WeixinPay(payData);
                                break;
                        }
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
     * EventBus handler on the main thread. on_payment_successed completes the order, unless a
     * recharge is pending; in that case it re-quotes so the new balance and wallet eligibility
     * show, then clears the flag. WalletInMoneyActivity_finish only clears the flag.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void paySuccessed(EventBusModel model) {
        String code = model.getCode();

        if( "on_payment_successed".equals(code) ){
            if( isReCharge ){
                initData();
                isReCharge = false;
            }else{
                onPayMentSuccess();
            }
        }else if( "WalletInMoneyActivity_finish".equals(code) ){ //在支付界面充值成功
            isReCharge = false;
        }

    }
    /**
     * coupons_list replaces paymentData's coupon id and re-quotes to apply it.
     * startPrivateChat_pay_finish closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void usedCouponslist(EventBusModel model) {
        String code = model.getCode();
        if( "coupons_list".equals(code) ){
            // The event object must be a String, or this cast throws ClassCastException.
            String s = (String)model.getObject();
            paymentData.setCouponid(s);
            initData();
        }else if("startPrivateChat_pay_finish".equals(code)){
            //完成finish掉当前界面
            removeActivity(PaymentActivity.this);
        }

    }

    //支付完成
    private void onPayMentSuccess(){
        // Routes by ORDER_TYPE: each known type posts its completion events, opens a follow-up
        // screen where needed with data as busid, and removes this activity. An unknown type does
        // nothing and the screen stays open.
        Intent intent;

        switch (ORDER_TYPE){
            case "now_call_ask":    //快速提问
                intent = new Intent(PaymentActivity.this, NowCallWaitActivity.class);
                intent.putExtra("busid", data);
                intent.putExtra("type", type);
                startActivity(intent);

                removeActivity(PaymentActivity.this);
                EventBus.getDefault().post( new EventBusModel("finish_now_call",""));
                break;

            case "visit_ask":       //面访
                EventBus.getDefault().post(new EventBusModel("finish_faceTOface_call",""));

                intent = new Intent(this, VisitOrderDescActivity.class);
                intent.putExtra("busid", data);
                startActivity(intent);

                removeActivity(PaymentActivity.this);
                break;

            case "tw_ask":
                // The doctor name comes from the extra JSON's doctorname key. If parsing throws
                // JSONException it stays empty, and the chat is still started with data.
                String extra = paymentData.getExtra();
                String doctorName = "";
                try {
                    JSONObject object = new JSONObject(extra);
                    doctorName = object.getString("doctorname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RongCloudUtil.getInstance().startChat(PaymentActivity.this, doctorName, data);
                removeActivity(PaymentActivity.this);
                break;

            case "phone_ask":
                EventBus.getDefault().post(new EventBusModel("finish_ask",""));

                intent = new Intent(this, PhoneOrderDescActivity.class);
                intent.putExtra("busid", data);
                startActivity(intent);
                removeActivity(PaymentActivity.this);
                break;

            // Membership purchase: five events are posted, two of them carrying currentitem,
            // before the screen closes.
            case "kfb":   //会员
                 EventBus.getDefault().post( new EventBusModel("buy_vip_gift_activity",""));
                 EventBus.getDefault().post( new EventBusModel("buy_vip_activity",currentitem));
                
                EventBus.getDefault().post(new EventBusModel("my_service_refresh", ""));
                
                EventBus.getDefault().post(new EventBusModel("buy_music_finish", ""));

                EventBus.getDefault().post(new EventBusModel("update_Evaluated", currentitem));

                removeActivity(PaymentActivity.this);
                break;

            case "buyactivity":   //活动
                EventBus.getDefault().post( new EventBusModel("finish_buy_activity", currentitem));

                removeActivity(PaymentActivity.this);
                break;

            case "buyvideo":      //视频
                EventBus.getDefault().post(new EventBusModel("finish_buy_video", ""));
                removeActivity(PaymentActivity.this);
                break;

            case "buyprofessor":   //专家
                EventBus.getDefault().post(new EventBusModel("finish_buy_professor", ""));
                removeActivity(PaymentActivity.this);
                break;

            case "buymusic":    //专辑
                EventBus.getDefault().post( new EventBusModel("buy_music_finish",currentitem));

                removeActivity(PaymentActivity.this);
                break;

            case "buycomment":  //评论
                EventBus.getDefault().post(new EventBusModel("finish_login_community", ""));
                removeActivity(PaymentActivity.this);
                break;

            case "buymental":  //购买心理测试
                EventBus.getDefault().post(new EventBusModel("do_mental", ""));
                Intent intent1 = new Intent(PaymentActivity.this, MentalOrderDescActivity.class);
                intent1.putExtra("busid", data);
                intent1.putExtra("note", note);
                startActivity(intent1);
                removeActivity(PaymentActivity.this);
                break;

            case "buything":
                EventBus.getDefault().post(new EventBusModel("finish_buy_thing", ""));
                startActivity(MyOrderActivity.class);
                removeActivity(PaymentActivity.this);
                break;

            case "buytvideo":
                EventBus.getDefault().post(new EventBusModel("update_Evaluated", ""));
                removeActivity(PaymentActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
