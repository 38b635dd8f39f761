/*
 * Shows the user's phone-call orders fetched from the server, switching between a scrolling list
 * and an empty-state layout. initView registers the fragment with EventBus and sends the first
 * request. The request callback decides which of the two views is visible and, when there are
 * orders, builds a new list adapter. Later "finish_ask" or "phone_order_cancel" events rerun the
 * same request so the list picks up the change, and onDestroy unregisters from EventBus. Tapping a
 * row opens the order detail screen for that row's busid.
 */
package com.talveno.haoshuimian.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.activity.PhoneOrderDescActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.PhoneCallOrderAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MyPhoneCallModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

public class PhoneAskFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView
            recyclerview;

    /**
     * nowCallScroll and llNoMessage are toggled as a pair in onSucceed: one is VISIBLE while the
     * other is GONE.
     */
    @BindView(R.id.now_call_scroll)
    MyScrollview nowCallScroll;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // This pairs with the unregister in onDestroy. Without it, onFragmentPhoneOrderPaySuccess
        // never receives refresh events.
        EventBus.getDefault().register(this);
        initPhoneCallAsk();
    }

    private void initPhoneCallAsk() {
        // Each call builds its own HttpUtils. The params map stays empty, so the request carries
        // no extra parameters from here.
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        HashMap<String, String> params = new HashMap<>();
        // Tells HttpUtils to parse the response data into MyPhoneCallModel items. This is why the
        // callback below is typed as List<MyPhoneCallModel>.
        httpUtils.setFastParseJsonType(2, MyPhoneCallModel.class);
        httpUtils.request("https://service.appserver.example/v3/patient/Advicemain/appointOrders", params, new Callback<List<MyPhoneCallModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String msg, String code, List<MyPhoneCallModel> result) {
                // For any code other than "200", both views keep their current visibility.
                if (code.equals("200")) {
                    // Emptiness is judged by the list's string form. An empty list prints as "[]"
                    // and shows the empty-state layout. A list with one or more orders shows the
                    // scroll view and rebuilds the list.
                    if (!result.toString().equals("[]")) {
                        nowCallScroll.setVisibility(View.VISIBLE);
                        llNoMessage.setVisibility(View.GONE);
                        initRecyclerview(result);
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

    /**
     * Creates a fresh layout manager and adapter on every load, so each refresh replaces the
     * previous adapter rather than updating it.
     */
    private void initRecyclerview(List<MyPhoneCallModel> result) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        PhoneCallOrderAdapter adapter = new PhoneCallOrderAdapter(getFragmentContext(), result);
        adapter.setOnItemClickListener(new PhoneCallOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String busid) {
                Intent intent = new Intent(getFragmentContext(), PhoneOrderDescActivity.class);
                // The busid the adapter reports for the tapped row is passed on under the "busid"
                // extra.
                intent.putExtra("busid", busid);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * Both recognised codes trigger the same reload, and any other code is ignored. Delivery
     * happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFragmentPhoneOrderPaySuccess(EventBusModel model) {
        String code = model.getCode();
        if (code.equals("finish_ask")) {
            initPhoneCallAsk();
        } else if (code.equals("phone_order_cancel")) {
            initPhoneCallAsk();
        }

    }

    /**
     * 初始化http的数据
     */
    @Override
    protected void initHttpData() {
    }

    /**
     * return view资源layout id
     *
     * @return
     */
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_phone_ask;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
