/*
 * Lists the patient's visit orders fetched from the server, or an empty-state layout when there
 * are none. BaseFragment calls initView, which hides the title bar, registers for EventBus events
 * and loads the list. Each load that returns code "200" either shows the scroll view with a fresh
 * adapter or shows the empty-state layout. Any other code or a failure leaves the views unchanged.
 * Two EventBus event codes trigger a reload, and tapping an item opens its detail screen.
 */
package com.talveno.haoshuimian.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.VisitAskOrderAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MyPlaceAskModel;
import com.talveno.haoshuimian.modules.reserve.doctor.VisitOrderDescActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

public class VisitAskFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.now_call_scroll)
    MyScrollview nowCallScroll;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_place_ask;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView(View view) {

        // Registration here is paired with the unregister in onDestroy.
        hideTitleBar();
        EventBus.getDefault().register(this);
        initPlaceAsk();
    }

    private void initPlaceAsk() {
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Tells HttpUtils to parse the response body into a list of MyPlaceAskModel, which reaches
        // onSucceed typed as List<MyPlaceAskModel>.
        httpUtils.setFastParseJsonType(2, MyPlaceAskModel.class);
        httpUtils.request("https://service.example/v3/patient/Advicemain/visitOrders", stringObjectHashMap, new Callback<List<MyPlaceAskModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String msg, String code, List<MyPlaceAskModel> placeAskModels) {
                // Only code "200" changes the screen; other codes are ignored without any message.
                if (code.equals("200")) {
                    // A list's toString is "[]" exactly when it has no elements, so this is the
                    // empty-list test.
                    if (!placeAskModels.toString().equals("[]")) {
                        nowCallScroll.setVisibility(View.VISIBLE);
                        llNoMessage.setVisibility(View.GONE);
                        initRecyclerview(placeAskModels);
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
     * Each reload builds a new layout manager and adapter, replacing the previous list instead of
     * updating it.
     */
    private void initRecyclerview(final List<MyPlaceAskModel> models) {
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        VisitAskOrderAdapter accountAdapter = new VisitAskOrderAdapter(getFragmentContext(), models);

        // The busid given by the adapter's click callback is passed on under the "busid" extra to
        // VisitOrderDescActivity.
        accountAdapter.setOnItemClickListener(new VisitAskOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String busid) {
                Intent intent = new Intent(getFragmentContext(), VisitOrderDescActivity.class);
                intent.putExtra("busid", busid);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(accountAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only the codes "finish_faceTOface_call" and
     * "faceToface_cancel" reload the list; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onfragmentFaceToFacePaySuccess(EventBusModel eventBusModel) {
        String msg = eventBusModel.getCode();
        if (msg.equals("finish_faceTOface_call")) {
            initPlaceAsk();
        } else if (msg.equals("faceToface_cancel")) {
            initPlaceAsk();
        }
    }

}
