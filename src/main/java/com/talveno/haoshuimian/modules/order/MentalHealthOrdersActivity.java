/*
 * Loads the user's psychological-consultation phone orders from the server and shows them in a
 * list inside nowCallScroll, or shows llNoMessage when there are none. initPhoneCallAsk sends the
 * request and is called from initView, from refreshView and for two EventBus codes, finish_ask and
 * phone_order_cancel. Each successful non-empty reply rebuilds the list with a new adapter.
 * Tapping a row opens MentalOrderDescActivity with that row's busid. A network failure shows the
 * base-class failure view, while a reply whose code is not "200" is treated like an empty result.
 */
package com.talveno.haoshuimian.modules.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MyPhoneCallModel;
import com.talveno.haoshuimian.modules.enquiry.mental.MentalOrderDescActivity;
import com.talveno.haoshuimian.modules.order.adapter.MentalOrderNewAdapter;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 心理咨询电话单列表
 */
public class MentalHealthOrdersActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.now_call_scroll)
    MyScrollview nowCallScroll;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mental_consultation;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("心理咨询");

        // Only the vertical scroll bar is hidden; scrolling itself is not affected.
        nowCallScroll.setVerticalScrollBarEnabled(false);


        initPhoneCallAsk();
    }
/**电话咨询 start*/

    /**
     * 初始化 当前电话咨询
     */
    private void initPhoneCallAsk() {
        // A new HttpUtils is built for each request, and the body map is sent empty.
        HttpUtils http = new HttpUtils(this);
        HashMap<String, String> body = new HashMap<>();
        // Tells the helper to parse the reply data as MyPhoneCallModel items, which arrive in
        // onSucceed as a List.
        http.setFastParseJsonType(2, MyPhoneCallModel.class);
        http.request("https://service.app.example/v3/patient/Mental/mentalOrders", body, new Callback<List<MyPhoneCallModel>>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String msg_title, String msg_code, List<MyPhoneCallModel> models) {
                // Runs for every reply that reaches onSucceed, including a non-200 one, which then
                // shows llNoMessage.
                showHaveDateView();
                if (msg_code.equals("200")) {
                    if (models != null && !models.isEmpty()) {
                        if (!models.toString().equals("[]")) {
                            nowCallScroll.setVisibility(View.VISIBLE);
                            llNoMessage.setVisibility(View.GONE);
                            // A fresh adapter is built for each successful load, replacing
                            // whatever list was shown before.
                            initRecyclerview(models);
                        } else {
                            nowCallScroll.setVisibility(View.GONE);
                            llNoMessage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        nowCallScroll.setVisibility(View.GONE);
                        llNoMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    nowCallScroll.setVisibility(View.GONE);
                    llNoMessage.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Only the base-class failure view is shown; nowCallScroll and llNoMessage keep
                // their previous visibility.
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
        // Calls the request directly, because initHttpData is empty in this activity.
        initPhoneCallAsk();
    }

    /**
     * 初始化 当前电话
     */
    private void initRecyclerview(List<MyPhoneCallModel> models) {
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        recyclerview.setLayoutManager(layoutManager);
        MentalOrderNewAdapter adapter = new MentalOrderNewAdapter(this, models);
        adapter.setOnItemClickListener(new MentalOrderNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String busid) {
                Intent intent = new Intent(MentalHealthOrdersActivity.this, MentalOrderDescActivity.class);
                intent.putExtra("busid", busid);
                startActivity(intent);
            }
        });

        recyclerview.setAdapter(adapter);
    }
/**电话咨询 end*/

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFragmentPhoneOrderPaySuccess(EventBusModel event) {
        // Handled on the main thread as the Subscribe annotation requests; both "finish_ask" and
        // "phone_order_cancel" reload the orders, and every other code is ignored.
        String code = event.getCode();
        if (code.equals("finish_ask")) {
            initPhoneCallAsk();
        }else if (code.equals("phone_order_cancel")) {
            initPhoneCallAsk();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
