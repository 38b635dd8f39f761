/*
 * Lists the user's call orders and, on a tap, asks the server which step that order has reached,
 * then opens the matching screen. initView starts the list request. A "200" reply with a non-empty
 * list fills the RecyclerView, while a "200" reply with an empty list shows the no-message layout
 * instead. A tap calls the two-argument initNowCallAsk, which may show a server message that must
 * be confirmed first, and then initCallStep maps step "1", "3" or "4" to the description, wait or
 * result screen. The failure callbacks are empty, so a failed request leaves the screen unchanged.
 */
package com.talveno.haoshuimian.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.NowCallOrderAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.MyNowCallModel;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallDescActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallResultActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallWaitActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.dialog.AlertNewDialog;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NowCallFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.now_call_scroll)
    MyScrollview nowCallScroll;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_now_call;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // The list is requested every time the view is initialised; initHttpData does nothing.
        initNowCallAsk();
    }

    private void initNowCallAsk() {
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map<String, Object> paramsMap = new HashMap<>();
        // Configures HttpUtils to parse the reply into MyNowCallModel objects, matching the List
        // type of the callback.
        httpUtils.setFastParseJsonType(2, MyNowCallModel.class);
        httpUtils.request("https://service.example/v3/patient/Advicemain/rcallOrders", paramsMap, new Callback<List<MyNowCallModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String tand, String failed, final List<MyNowCallModel> myNowCallModels) {
                // Despite its name, the second argument carries the status code; any code other
                // than "200" leaves the views as they are.
                if (failed.equals("200")) {
                    // An empty list prints as "[]", so an empty result hides the scroll view and
                    // shows the no-message layout.
                    if (!myNowCallModels.toString().equals("[]")) {
                        initRecyclerview(myNowCallModels);
                    } else {
                        nowCallScroll.setVisibility(View.GONE);
                        llNoMessage.setVisibility(View.VISIBLE);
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

    private void initRecyclerview(final List<MyNowCallModel> myNowCallModels) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        NowCallOrderAdapter nowCallOrderAdapter = new NowCallOrderAdapter(getFragmentContext(), myNowCallModels);
        nowCallOrderAdapter.setOnItemClickListener(new NowCallOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String busid) {
                // The position indexes the same list that was handed to the adapter, so that
                // order's type travels with its busid.
                initNowCallAsk(busid, myNowCallModels.get(position).getType());
            }
        });
        recyclerview.setAdapter(nowCallOrderAdapter);
    }

    /**
     * Overload of the list request: it queries a single order's current step, using the busid and
     * type from the tapped row.
     */
    private void initNowCallAsk(String busid, final String type) {
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("busid", busid);
        paramsMap.put("type", type);
        httpUtils.request("https://service.example/v3/patient/Rcall/init303", paramsMap, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String tand, String failed, String result) {
                if (failed.equals("200")) {
                    // These are final because the dialog's button handler reads them later.
                    final String step = JsonUtils.getSinglePara(result, "step");
                    final String busid = JsonUtils.getSinglePara(result, "busid");
                    final String stype = JsonUtils.getSinglePara(result, "type");
                    String msg2 = JsonUtils.getSinglePara(result, "msg");
                    // A non-empty message must be confirmed first; the dialog cannot be cancelled
                    // by a back press or an outside touch, so navigation waits for the button.
                    if (!TextUtils.isEmpty(msg2)) {
                        new AlertNewDialog(getFragmentContext(), "dialog_one_button").builder()
                                .setMsg(msg2)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog path passes the type returned by the server.
                                        initCallStep(step, busid, stype);
                                    }
                                }).show();
                    } else {
                        // The no-message path passes the type from the tapped row instead of the
                        // returned one.
                        initCallStep(step, busid, type);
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

    private void initCallStep(String step, String busid, String type) {
        Intent intent = null;
        // Steps other than "1", "3" and "4", for example "2", open no screen.
        switch (step) {
            case "1":
                intent = new Intent(getFragmentContext(), NowCallDescActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("busid", busid);
                startActivity(intent);
                break;
            case "3":
                intent = new Intent(getFragmentContext(), NowCallWaitActivity.class);
                intent.putExtra("busid", busid);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case "4":
                intent = new Intent(getFragmentContext(), NowCallResultActivity.class);
                intent.putExtra("busid", busid);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }

    }
}
