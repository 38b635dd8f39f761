/*
 * Lists the user's quick-consultation orders and sends a tapped order to the screen matching its
 * current server-side step. initView and refreshView both call initNowCallAsk(), which loads the
 * list and shows either the list or an empty-state view. A tap posts the order's busid and type to
 * a second endpoint. If the reply carries a msg, it is shown first and navigation waits for the
 * dialog's button; otherwise initCallStep opens the description, waiting or result screen for
 * steps "1", "3" or "4".
 */
package com.talveno.haoshuimian.packagelv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.MyNowCallModel;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallDescActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallResultActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallWaitActivity;
import com.talveno.haoshuimian.packagelv.adapter.NowCallOrderNewAdapter;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertNewDialog;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述： 立即呼叫
 */

public class QuickinterrogationActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @BindView(R.id.now_call_scroll)
    MyScrollview nowCallScroll;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_quickinterrogation;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setMyTitle("快速咨询");
        nowCallScroll.setVerticalScrollBarEnabled(false);
        initNowCallAsk();
    }

    private void initNowCallAsk() {
        // A new HttpUtils is created for each request.
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> paramMap = new HashMap<>();
        // 主列表页面接口，结果按数组解析
        httpUtils.setFastParseJsonType(2, MyNowCallModel.class);
        String url = "https://service.sleepclinic.example/v3/patient/Advicemain/rcallOrders";
        httpUtils.request(url, paramMap, new Callback<List<MyNowCallModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String requestXml, String resultCode, List<MyNowCallModel> myNowCallModels) {
                // The content view shows on any success callback, even when the result code below
                // is not "200".
                showHaveDateView();
                // Any other result code leaves both the list and the empty view as they were.
                if (resultCode.equals("200")) {
                    // An empty list prints as "[]", so this text comparison is what tells an empty
                    // list from a filled one.
                    if (!myNowCallModels.toString().equals("[]")) {
                        nowCallScroll.setVisibility(View.VISIBLE);
                        llNoMessage.setVisibility(View.GONE);
                        initRecyclerview(myNowCallModels);
                    } else {
                        nowCallScroll.setVisibility(View.GONE);
                        llNoMessage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure switches to the base activity's no-data view.
                showNoDateView();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh repeats the full list request and, on success, builds a new adapter.
        initNowCallAsk();
    }

    private void initRecyclerview(final List<MyNowCallModel> myNowCallModels) {
        // A new layout manager and adapter are set on each load, so a refresh replaces the whole
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        NowCallOrderNewAdapter recyclerViewAdapter = new NowCallOrderNewAdapter(this, myNowCallModels);
        recyclerViewAdapter.setOnItemClickListener(new NowCallOrderNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String busid) {
                // postion indexes the same list the adapter was built from, so the order's type
                // matches the tapped row.
                initNowCallAsk(busid, myNowCallModels.get(postion).getType());
            }
        });
        recyclerview.setAdapter(recyclerViewAdapter);
    }

    private void initNowCallAsk(String busid, String types) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("busid", busid);
        paramMap.put("type", types);
        String url = "https://service.sleepclinic.example/v3/patient/Rcall/init303";
        httpUtils.request(url, paramMap, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String requestXml, String resultCode, String mergeListModels) {
                if (resultCode.equals("200")) {
                    // step, busid and type are read from the reply; msg decides whether a dialog
                    // comes first.
                    final String step = JsonUtils.getSinglePara(mergeListModels, "step");
                    final String busid = JsonUtils.getSinglePara(mergeListModels, "busid");
                    final String type = JsonUtils.getSinglePara(mergeListModels, "type");
                    String msg = JsonUtils.getSinglePara(mergeListModels, "msg");
                    if (!TextUtils.isEmpty(msg)) {
                        // The dialog cannot be dismissed by touching outside it or by back, so
                        // navigation happens only through its button, using the busid and type
                        // from the reply.
                        new AlertNewDialog(QuickinterrogationActivity.this,
                                "dialog_one_button")
                                .builder()
                                .setMsg(msg)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initCallStep(step, busid, type);
                                    }
                                })
                                .show();
                    } else {
                        // With no msg, the tapped row's type (types) is passed on instead of the
                        // type parsed from the reply.
                        initCallStep(step, busid, types);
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

    // 根据服务端返回的步骤跳转到对应页面
    private void initCallStep(String step, String busid, String type) {
        // Each handled step passes busid and type on to its screen; any other value, "2" included,
        // opens nothing.
        switch (step) {
            case "1":
                Intent intent1 = new Intent(this, NowCallDescActivity.class);
                intent1.putExtra("type", type);
                intent1.putExtra("busid", busid);
                startActivity(intent1);

                break;
            case "3":
                Intent intent = new Intent(this, NowCallWaitActivity.class);
                intent.putExtra("busid", busid);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case "4":
                Intent intent4 = new Intent(this, NowCallResultActivity.class);
                intent4.putExtra("busid", busid);
                intent4.putExtra("type", type);
                startActivity(intent4);

                break;
            default:
                break;
        }
    }
}
