/*
 * Loads the user's mall orders and shows them as a vertical list, or shows an empty-state layout.
 * initView calls goneAllView first, and the result of the request then decides which view becomes
 * visible. refreshView runs the same request again. Tapping an order opens the detail screen with
 * that order's id.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MyOrderAdapter;
import com.talveno.haoshuimian.model.MyOrderItemModel;
import com.talveno.haoshuimian.modules.order.OrderInfoActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        setMyTitle("商城订单");
        // Hides the views until the request answers and picks what to show.
        goneAllView();
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map map = new HashMap();
        // Mode 2 goes with a List callback, matching the order-list result type.
        httpUtils.setFastParseJsonType(2, MyOrderItemModel.class);
        httpUtils.request("https://service.app-backend.example/v3/patient/Mall/myOrder", map, new Callback<List<MyOrderItemModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String err_msg, String err_code, List<MyOrderItemModel> result) {
                // Any code other than "200" leaves the visibilities as they were.
                if (err_code.equals("200")){
                    // Emptiness is tested on the string form, since an empty list prints as "[]";
                    // any non-empty list shows the recycler.
                    if (!result.toString().equals("[]")){
                        recyclerview.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        initRecyclerView(result);
                    }else{
                        recyclerview.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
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

    @Override
    protected void refreshView() {
        super.refreshView();
        // Reruns the request after the base refresh, so each refresh rebuilds the list.
        initHttpData();
    }

    private void initRecyclerView(List<MyOrderItemModel> result) {
        // A new layout manager and adapter are made on every load, replacing the previous ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        MyOrderAdapter myOrderAdapter = new MyOrderAdapter(this, result);
        myOrderAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String orderid) {
                Intent intent_info = new Intent(MyOrderActivity.this, OrderInfoActivity.class);
                // The detail screen receives the order id that the adapter reports for the tapped
                // row.
                intent_info.putExtra("orderid", orderid);
                startActivity(intent_info);
            }
        });
        recyclerview.setAdapter(myOrderAdapter);
    }
}
