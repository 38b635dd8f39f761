/*
 * Fetches a list of visit orders from the server and shows them in a vertical RecyclerView inside
 * a scroll view, or shows a placeholder layout when the list is empty. initView starts the first
 * load through initPlaceAsk, and refreshView and two EventBus codes repeat the same load. Each
 * successful non-empty load builds a fresh adapter. Tapping a row opens VisitOrderDescActivity
 * with that row's id. The three view fields are assigned by
 * OfflineConsultationActivity_ViewBinding.
 */
package com.talveno.haoshuimian.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MyPlaceAskModel;
import com.talveno.haoshuimian.modules.reserve.doctor.VisitOrderDescActivity;
import com.talveno.haoshuimian.packagelv.adapter.VisitAskOrderAdapterNew;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

public class OfflineConsultationActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Wraps the RecyclerView and is toggled against llNoMessage, so after a 200 response exactly
     * one of the two is visible.
     */
    @BindView(R.id.now_call_scroll)
    MyScrollview nowCallScroll;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;

    /**
     * Left empty because the list request is started from initView and refreshView instead.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_offline_consultation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setMyTitle("线下咨询");
        // Starts the first request, and its result arrives later in the callback below.
        initPlaceAsk();
    }

    private void initPlaceAsk() {
        // A new HttpUtils is created on each call, and no request parameters are added to the map.
        HttpUtils utils = new HttpUtils(this);
        HashMap<String, String> params = new HashMap<>();
        // Set before request; the model class matches the element type of the callback,
        // List<MyPlaceAskModel>.
        utils.setFastParseJsonType(2, MyPlaceAskModel.class);
        utils.request("https://service.example/v3/patient/Advicemain/visitOrders", params, new Callback<List<MyPlaceAskModel>>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String msg, String code, List<MyPlaceAskModel> response) {
                // Runs on every success callback before the code is checked, so a non-200 code
                // changes nothing else.
                showHaveDateView();
                if (code.equals("200")) {
                    // Emptiness is judged by the list's string form: an empty List prints as "[]",
                    // which shows the placeholder, and any other list is shown in the
                    // RecyclerView.
                    if (!response.toString().equals("[]")) {
                        nowCallScroll.setVisibility(View.VISIBLE);
                        llNoMessage.setVisibility(View.GONE);
                        // Builds a new layout manager and adapter each time, so a reload replaces
                        // the old rows instead of adding to them.
                        initRecyclerview(response);
                    } else {
                        nowCallScroll.setVisibility(View.GONE);
                        llNoMessage.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On failure the scroll view and placeholder keep their previous visibility, and
                // only showNoDateView is called.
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
        // Reloads the whole list after the base refresh has run.
        initPlaceAsk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initRecyclerview(List<MyPlaceAskModel> response) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        VisitAskOrderAdapterNew adapterNew = new VisitAskOrderAdapterNew(this, response);
        adapterNew.setOnItemClickListener(new VisitAskOrderAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                Intent intent = new Intent(OfflineConsultationActivity.this, VisitOrderDescActivity.class);
                // The id the adapter reports for the tapped row is passed under the key "busid".
                intent.putExtra("busid", id);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapterNew);
    }


    /**
     * Delivered on the main thread, so the reload can touch views directly. Both matching codes
     * trigger the same full reload, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onfragmentFaceToFacePaySuccess(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if (code.equals("finish_faceTOface_call")) {
            initPlaceAsk();
        }else if (code.equals("faceToface_cancel")){
            initPlaceAsk();
        }
    }


}
