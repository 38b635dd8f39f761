/*
 * Collects symptoms and a written description for an immediate call or video consultation, then
 * sends the patient on to payment. initView reads busid and type from the intent, and initHttpData
 * fetches the symptom choices, the price (pocket) and favour for that type and shows the choices
 * in a flow layout. On confirm, the input is checked, a notice dialog with the price is shown, and
 * only after the user agrees is the step saved and PaymentActivity started with a PaymentData
 * built from the reply. The screen closes itself when a "finish_now_call" event arrives on the
 * event bus.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.NowCallAskDescModel;
import com.talveno.haoshuimian.model.NowCallModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.autoflowlayout.AutoFlowLayout;
import com.talveno.haoshuimian.view.autoflowlayout.FlowAdapter;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * 即刻通话 问诊说明
 */

public class NowCallDescActivity extends BaseActivity {
    @BindView(R.id.flowLayout)
    AutoFlowLayout<String> flowLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.et_content)
    EditText et_content;


    /**
     * symptomList, favour and pocket are set only by a step-one reply with code 200 and stay null
     * until then.
     */
    private List<String> symptomList;
    private String type;
    private String favour;
    private String pocket;
    private String busid;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_now_call_desc;
    }

    @Override
    protected void initView() {
        getMyTitleBarView().getBottomLine().setVisibility(View.GONE);

        // type is sent with both requests and passed on to payment; the value "video" picks the
        // video wording in the notice.
        busid = getIntent().getStringExtra("busid");
        type = getIntent().getStringExtra("type");
        setMyTitle("快速咨询");

        //禁止弹起输入法遮挡
        QMUIKeyboardHelper.setVisibilityEventListener(this, new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean keyboardVisible, int height) {
                if (keyboardVisible) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                return false;
            }
        });
    }


    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // Makes HttpUtils parse the reply into NowCallAskDescModel, which reaches onSucceed as
        // obj.
        httpUtils.setFastParseJsonType(1, NowCallAskDescModel.class);
        httpUtils.request("https://api.consult.example/v3/patient/Rcall/step1", params, new Callback<NowCallAskDescModel>() {
            @Override
            public void onSucceed(String msg, String code, NowCallAskDescModel obj) {
                // Only code 200 fills the choices; other codes and failures leave the flow layout
                // empty with no message.
                if (code.equals("200")) {
                    symptomList = obj.getSymptoms();
                    showSymptomList();
                    favour = obj.getFavour();
                    pocket = obj.getPocket();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }
        });
    }

    private void showSymptomList() {
        // Each call installs a fresh adapter, replacing whatever choices were shown before.
        flowLayout.setAdapter(new SymptomAdapter(symptomList));
    }

    /**
     * 症状适配器
     */
    class SymptomAdapter extends FlowAdapter<String> {

        public SymptomAdapter(List<String> data) {
            super(data);
        }

        @Override
        public View getView(int position) {
            // Inflating with flowLayout as parent but attachToRoot false gives the item its layout
            // params while leaving the flow layout to add it.
            View view = LayoutInflater.from(NowCallDescActivity.this).inflate(R.layout.item_fast_cosult_medicine, flowLayout, false);
            TextView tv_text = view.findViewById(R.id.tv_text);
            // Items are the symptom strings from step one, shown as each chip's text.
            tv_text.setText((CharSequence) getItem(position));
            return view;
        }
    }

    @OnClick({R.id.tv_confirm_ask})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm_ask) {
            onConfirmClick();
        }
    }

    private void onConfirmClick() {
        //获取选中的症状列表
        final List<String> selectedSymptomList = getSelectedSymptom();
        // Symptoms are checked before the description; the first missing input shows a centred
        // toast and stops the confirm.
        if (selectedSymptomList.size() == 0) {
            UniversalToast.makeText(this, "请至少选择一个症状", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
            return;
        }
        //症状描述
        final String symdesc = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(symdesc)) {
            UniversalToast.makeText(this, "请填写症状描述", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
            return;
        }

        String typeDesc = CommentUtil.isEquals(type,"video")?"医生会向你发起视频聊天":"医生会主动拨打您的电话";
        // The notice text includes the price from step one, so a pocket of "30" reads "咨询价格为30元".
        new AlertDialog(this, 1).builder()
                .setTitle("咨询须知")
                .setMsg("1、提问后系统为您随机匹配医生\n2、" + typeDesc + "\n3、先付费，后咨询，咨询价格为" + pocket + "元\n4、若无医生沟通全额退款")
                .setCancelable(false)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the symptoms and description captured when confirm was tapped, not
                        // the current screen contents.
                        confirAsk(selectedSymptomList, symdesc, busid);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * 获取选中的症状列表
     */
    private List<String> getSelectedSymptom() {
        // Reads the label of each checked chip, so the result holds the shown texts in the order
        // getCheckedViews returns them, or is empty when none are checked.
        List<String> list = new ArrayList<>();
        List<View> selectedViewList = flowLayout.getCheckedViews();
        for (int i = 0; i < selectedViewList.size(); i++) {
            TextView tv_text = selectedViewList.get(i).findViewById(R.id.tv_text);
            list.add(tv_text.getText().toString());
        }
        return list;
    }

    /**
     * 确认提问
     */
    private void confirAsk(List<String> selectedSymptomList, String symdesc, String busid) {

        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        // The list travels as one JSON array string, so ["a", "b"] is sent as ["a","b"].
        params.put("symptom", JSONObject.toJSONString(selectedSymptomList));
        params.put("symdesc", symdesc);
        params.put("busid", busid);
        params.put("type", type);

        httpUtils.request("https://api.consult.example/v3/patient/Rcall/saveStep1", params, new Callback<String>() {
            @Override
            public void onSucceed(String msg, String code, String obj) {
                // Only code 200 opens payment; the reply body obj is wrapped in a NowCallModel and
                // serialised as the last PaymentData value, next to pocket and favour from step
                // one.
                if (code.equals("200")) {
                    //支付
                    Intent intent = new Intent(NowCallDescActivity.this, PaymentActivity.class);

                    intent.putExtra("paymentData", new PaymentData(
                            "now_call_ask",
                            pocket,
                            favour,
                            "ZX",
                            "ZX_1",
                            "0",
                            JSONObject.toJSONString(new NowCallModel(obj))
                    ));
                    intent.putExtra("type", type);

                    // This screen stays open under the payment screen until a finish_now_call
                    // event closes it.
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }
        });
    }

    /**
     * Runs on the main thread; events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivity(EventBusModel eventBusModel) {
        if (eventBusModel.getCode().equals("finish_now_call")) {
            removeActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
