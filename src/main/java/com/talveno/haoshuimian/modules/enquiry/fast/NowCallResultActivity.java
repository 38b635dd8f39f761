/*
 * Shows the outcome of a quick-consultation order, identified by the `busid` intent extra, by
 * fetching its status and showing one of five panels. `initView` reads `busid` and `type` and adds
 * a customer-service call button to the title bar, and `initHttpData` posts `busid` and switches
 * panels on the returned status letter. EventBus messages either repeat that fetch or toggle
 * whether the cancel button can be clicked. The click handler cancels the order, asks again, opens
 * the doctor's profile or requests a refund. Cancel and refund re-run the fetch on success, so the
 * screen follows the server's new status.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.NowCallResultData;
import com.talveno.haoshuimian.model.NowCallResultExtra;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速咨询。结果页面。根据不同的状态显示不同的界面。
 */
public class NowCallResultActivity extends BaseActivity {


    /**
     * Five status panels. Each status case in `initHttpData` makes exactly one of them VISIBLE and
     * sets the other four to GONE.
     */
    @BindView(R.id.ll_doc_accept)
    LinearLayout ll_doc_accept;

    @BindView(R.id.ll_cancel_order)
    LinearLayout ll_cancel_order;

    @BindView(R.id.ll_no_accept)
    LinearLayout ll_no_accept;

    @BindView(R.id.ll_finish_order)
    LinearLayout ll_finish_order;

    @BindView(R.id.ll_back_money)
    LinearLayout ll_back_money;

    /**
     * `tv_doc_name` and `tv_doc_postitle` belong to the accepted ("Y") panel, while the `tv_d_*`
     * views and `iv_doc_head` belong to the finished ("W") panel.
     */
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.tv_doc_postitle)
    TextView tv_doc_postitle;
    @BindView(R.id.tv_d_name)
    TextView tv_d_name;
    @BindView(R.id.tv_d_postitle)
    TextView tv_d_postitle;
    @BindView(R.id.tv_time_long)
    TextView tv_time_long;
    @BindView(R.id.iv_doc_head)
    ImageView iv_doc_head;
    @BindView(R.id.iv_doc_icon)
    ImageView iv_doc_icon;
    /**
     * Shown only when `type` is not "video" and the response notice is non-empty.
     */
    @BindView(R.id.tv_phone_show_num)
    TextView tv_phone_show_num;
    /**
     * Its clickability is switched by video connection events in `getNoticToNextNowCall`.
     */
    @BindView(R.id.bt_wait_cancel_order)
    Button bt_wait_cancel_order;
    @BindView(R.id.tv_zhengzhuang)
    TextView tv_zhengzhuang;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Taken from the response extra and passed to `DoctorInfoActivity`. It stays null until a
     * response carries a non-null extra, and a later response without one keeps the previous
     * value.
     */
    private String doctorid;


    /**
     * This is kept so onDestroy can release the player. It is replaced each time a "Y" status is
     * handled.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Intent extra compared with "video" to decide whether to show the caller number, and
     * forwarded unchanged to `NowCallWaitActivity` when asking again.
     */
    private String type;

    /**
     * Order id read from the intent in `initView`; it is the only parameter of every request this
     * screen sends.
     */
    private String busid;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_now_call_result;
    }

    @Override
    protected void initView() {
        setMyTitle("快速咨询");
        busid = getIntent().getStringExtra("busid");
        type = getIntent().getStringExtra("type");

        // The right-hand title-bar icon dials the number stored under the "Tel" key in `SPUtils`.
        getMyTitleBarView().setRightImg(R.drawable.medical_revisit_customer, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommentUtil.callCustomTel(NowCallResultActivity.this, SPUtils.getInstance().getString("Tel"));
            }
        });
        getMyTitleBarView().setRightText("客服", 0, 0, null);

    }

    @Override
    protected void initHttpData() {
        // A fresh `HttpUtils` is created per request. The request relies on `busid` having already
        // been read in `initView`.
        final HttpUtils httpUtils = new HttpUtils(this);


        Map<String, String> params = new HashMap<>();
        params.put("busid", busid);
        // Registers `NowCallResultData` as the parse target so that `onSucceed` receives a typed
        // object matching the callback's type parameter.
        httpUtils.setFastParseJsonType(1, NowCallResultData.class);
        httpUtils.request("https://service.backend.example/v3/patient/Rcall/step4", params, new Callback<NowCallResultData>() {
            @Override
            public void onSucceed(String what, String code, NowCallResultData data) {
                // Only code "200" changes the UI. Other codes, and the empty `onFailed`, leave
                // whatever panel is currently shown.
                if (code.equals("200")) {

                    String status = data.getStatus();

                    final NowCallResultExtra extra = data.getExtra();
                    if (extra != null) {
                        // Read before the switch so that `doctorid` is updated for every status,
                        // not only for the panels that show doctor details.
                        doctorid = extra.getDoctorid();
                    }
                    Log.i("NowCallResultActivity", "status===" + status);
                    // A status outside "Y", "N", "Q", "W" and "T" matches no case, so all views
                    // keep their previous state.
                    switch (status) {
                        case "Y":
                            // The previous player is released first because a repeated "Y"
                            // response (for example after an event-triggered refetch) would
                            // otherwise replace the only reference to a player that is still held.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                            mediaPlayer = CommentUtil.playMp3(NowCallResultActivity.this, "accept_call.mp3");
                            ll_doc_accept.setVisibility(View.VISIBLE);
                            ll_cancel_order.setVisibility(View.GONE);
                            ll_no_accept.setVisibility(View.GONE);
                            ll_finish_order.setVisibility(View.GONE);
                            ll_back_money.setVisibility(View.GONE);
                            tv_doc_postitle.setText(extra.getPostitle());
                            tv_doc_name.setText(extra.getName());
                            // For video calls no caller number is shown. For other types the
                            // notice is shown with a prefix only when it is non-empty, otherwise
                            // the view is hidden.
                            if (CommentUtil.isEquals(NowCallResultActivity.this.type, "video")) {
                                tv_phone_show_num.setVisibility(View.GONE);
                            } else {
                                if (!TextUtils.isEmpty(data.getNotice())) {
                                    tv_phone_show_num.setVisibility(View.VISIBLE);
                                    tv_phone_show_num.setText("来电显示号码是:" + data.getNotice());
                                } else {
                                    tv_phone_show_num.setVisibility(View.GONE);
                                }
                            }
                            Glide.with(NowCallResultActivity.this).load(extra.getPic()).into(iv_doc_icon);
                            break;
                        case "N":
                            ll_no_accept.setVisibility(View.VISIBLE);
                            ll_doc_accept.setVisibility(View.GONE);
                            ll_cancel_order.setVisibility(View.GONE);
                            ll_finish_order.setVisibility(View.GONE);
                            ll_back_money.setVisibility(View.GONE);
                            break;
                        case "Q":
                            ll_cancel_order.setVisibility(View.VISIBLE);
                            ll_no_accept.setVisibility(View.GONE);
                            ll_doc_accept.setVisibility(View.GONE);
                            ll_finish_order.setVisibility(View.GONE);
                            ll_back_money.setVisibility(View.GONE);
                            break;
                        case "W":
                            ll_finish_order.setVisibility(View.VISIBLE);
                            ll_cancel_order.setVisibility(View.GONE);
                            ll_no_accept.setVisibility(View.GONE);
                            ll_doc_accept.setVisibility(View.GONE);
                            ll_back_money.setVisibility(View.GONE);
                            tv_d_name.setText(extra.getName());
                            tv_d_postitle.setText(extra.getPostitle());
                            // The extra's time string is parsed as an integer number of seconds
                            // and formatted by `secToTime`; for example, "125" is passed as 125.
                            tv_time_long.setText(CommentUtil.secToTime(Integer.parseInt(extra.getTime())));
                            Glide.with(NowCallResultActivity.this).load(extra.getPic()).into(iv_doc_head);
                            tv_zhengzhuang.setText(extra.getSymptom());
                            tv_desc.setText(extra.getSymdesc());
                            break;
                        case "T":
                            ll_back_money.setVisibility(View.VISIBLE);
                            ll_cancel_order.setVisibility(View.GONE);
                            ll_no_accept.setVisibility(View.GONE);
                            ll_doc_accept.setVisibility(View.GONE);
                            ll_finish_order.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

    }

    /**
     * Runs on the main thread because it touches views. "now_call_finish", "video_call_finish" and
     * "doctor_video_received" repeat the status fetch, while the three video connection codes only
     * change the cancel button.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getNoticToNextNowCall(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if (CommentUtil.isEquals(code, "now_call_finish")) {
            initHttpData();
        } else if (CommentUtil.isEquals(code, "video_call_finish")) {
            initHttpData();
        } else if (CommentUtil.isEquals(code, "doctor_video_received")) {
            initHttpData();
        } else if (CommentUtil.isEquals(code, "onVideoConnected")) {
            // While a video call is connected the cancel button ignores clicks; an error or
            // disconnect makes it clickable again.
            bt_wait_cancel_order.setClickable(false);
        } else if (CommentUtil.isEquals(code, "videoConnectedError")) {
            bt_wait_cancel_order.setClickable(true);
        } else if (CommentUtil.isEquals(code, "videodisconnected")) {
            bt_wait_cancel_order.setClickable(true);
        }
    }

    /**
     * A single handler for four buttons, dispatched by view id.
     */
    @OnClick({R.id.bt_wait_cancel_order, R.id.btn_contact_doctor,R.id.bt_ask_again,R.id.bt_ask_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_wait_cancel_order:
                cancelOrder();
                break;
            case R.id.btn_contact_doctor:
                // Passes `doctorid`, which may still be null if no response extra has been
                // received.
                Intent intent=new Intent(this, DoctorInfoActivity.class);
                intent.putExtra("doctorid",doctorid);
                startActivity(intent);
                break;
            case R.id.bt_ask_again:
                nowCallAskAgain();
                break;
            case R.id.bt_ask_money:
                // Refunds go through a confirmation dialog. Only the positive button calls
                // `askReturnMoney`; the negative button does nothing beyond closing it.
                new AlertDialog(this, 0)
                        .builder()
                        .setTitle("申请电话咨询退款")
                        .setMsg("您确定要申请退款?").setCancelable(false)
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                askReturnMoney();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
        }
    }



    /**
     * Posts `busid` to the cancel endpoint. On "200" it refetches the status so the panel reflects
     * the cancelled order.
     */
    private void cancelOrder() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("busid", busid);
        httpUtils.request("https://service.backend.example/v3/patient/Rcall/cancel", params, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String json) {
                if (code.equals("200")) {
                    initHttpData();
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Posts `busid` to the ask-again endpoint. On "200" it opens `NowCallWaitActivity` with the
     * same `type` and `busid` and removes this activity; on any other outcome the screen stays as
     * it is.
     */
    private void nowCallAskAgain(){
        HttpUtils httpUtils=new HttpUtils(this);

        Map<String,String> parm=new HashMap<>();

        parm.put("busid",busid);
        httpUtils.request("https://service.backend.example/v3/patient/Rcall/again", parm, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String res) {
                if (code.equals("200")) {
                    startActivity(new Intent(NowCallResultActivity.this,NowCallWaitActivity.class).putExtra("type",type).putExtra("busid",busid));
                    removeActivity(NowCallResultActivity.this);
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * 申请退款
     */
    private void askReturnMoney(){
        // Sends the refund request for `busid`. On "200" it refetches the status so the refund
        // panel can be shown.
        HttpUtils httpUtils=new HttpUtils(this);

        Map<String,String> parm=new HashMap<>();

        parm.put("busid",busid);
        httpUtils.request("https://service.backend.example/v3/patient/Rcall/refuned", parm, new Callback<String>() {
            @Override
            public void onSucceed(String what, String code, String res) {
                if (code.equals("200")) {
                    initHttpData();
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy. The reference is dropped so a later "Y"
        // cannot reuse it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
