/*
 * Shows the user's telephone-consultation orders. initView sets the title, hides the scroll bar
 * and requests the order list. refreshView repeats that request, and so does the event handler
 * when a "finish_ask" or "phone_order_cancel" event arrives. A "200" reply with orders shows the
 * scroll view and builds a fresh list adapter, and an empty reply shows the no-message layout
 * instead. Tapping a row opens PhoneOrderDescActivity for that order's busid.
 */
package com.talveno.haoshuimian.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.activity.PhoneOrderDescActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MyPhoneCallModel;
import com.talveno.haoshuimian.packagelv.adapter.PhoneCallOrderNewAdapter;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

/*
 * 电话咨询
 * */
public class TelephoneConsultationActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * onSucceed switches nowCallScroll and llNoMessage together, so after a "200" reply exactly
     * one of the two is visible.
     */
    @BindView(R.id.now_call_scroll)
    MyScrollview nowCallScroll;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {

        setMyTitle("电话咨询");

        nowCallScroll.setVerticalScrollBarEnabled(false);

        // Without this call nothing would load, because initHttpData is empty and the request
        // starts here and in refreshView.
        initPhoneCallAsk();
    }

    private void initPhoneCallAsk() {
        HttpUtils httpUtils = new HttpUtils(this);
        // The request sends no parameters: the map is created empty and never filled.
        HashMap params = new HashMap<>();
        httpUtils.setFastParseJsonType(2, MyPhoneCallModel.class);
        httpUtils.request("https://service.sleepclinic.example/v3/patient/Advicemain/appointOrders",
                params,
                new Callback<List<MyPhoneCallModel>>() {
                    @Override
                    public void onFinish( int what) {

                    }

                    @Override
                    public void onSucceed(String message, String code, List<MyPhoneCallModel> list) {
                        // The content view is shown before the code is checked, so a reply with a
                        // code other than "200" leaves both the scroll view and the no-message
                        // layout as they were.
                        showHaveDateView();
                        if (code.equals("200")) {
                            // Emptiness is tested on the printed list: an empty list prints "[]"
                            // and takes the else branch, while a list with one order prints that
                            // element and gets drawn.
                            if (!list.toString().equals("[]")){
                                nowCallScroll.setVisibility(View.VISIBLE);
                                llNoMessage.setVisibility(View.GONE);
                                // Each successful load calls this again, so the rows are rebuilt
                                // from the new list rather than merged into the old adapter.
                                initRecyclerview(list);
                            }else {
                                nowCallScroll.setVisibility(View.GONE);
                                llNoMessage.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onStart( int what) {

                    }

                    @Override
                    public void onFailed( int what,  Response<String> response) {
                        // On failure only the base class's no-data view is shown; the list views
                        // keep whatever state they had.
                        showNoDateView();
                    }
                });

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_telephone_consultation;
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initPhoneCallAsk();
    }

    /**
     * A new layout manager and adapter are set on every call, replacing any previous ones, so no
     * state carries over between loads.
     */
    private void initRecyclerview(List<MyPhoneCallModel> list) {
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(llm);
        PhoneCallOrderNewAdapter adapter = new PhoneCallOrderNewAdapter(this, list);
        adapter.setOnItemClickListener(new PhoneCallOrderNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String busid) {
                Intent intent = new Intent(TelephoneConsultationActivity.this, PhoneOrderDescActivity.class);
                // The tapped order's busid travels under the key "busid", and
                // PhoneOrderDescActivity receives only that.
                intent.putExtra("busid", busid);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly. The two codes lead to
     * the same reload, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFragmentPhoneOrderPaySuccess(EventBusModel event) {
        String typeCode = event.getCode();
        if (typeCode.equals("finish_ask")) {
            initPhoneCallAsk();
        }else if(typeCode.equals("phone_order_cancel")){
            initPhoneCallAsk();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
