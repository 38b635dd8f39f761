/*
 * Lists the user's coupons. When opened from a push (ispush == 1), initView parses pushjson into
 * an ActiveMessage and marks the matching stored message for the current user as read. It then
 * reads bustype1 and bustype2 from the intent. initHttpData sends both values to the coupons
 * endpoint and, on code "200", shows either the list or the empty state. If either bustype is
 * non-empty, tapping a coupon posts its code on EventBus under "coupons_list" and closes the
 * screen. initHttpData depends on the bustype values that initView sets, and refreshView calls it
 * again.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MyCouponsAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.CouponsModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠券
 *
 */
public class MyCouponsListActivity extends BaseActivity {
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.myscrollview)
    MyScrollview myscrollview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //跳转时候的必须参数
    private String bustype1 = "", bustype2 = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_coupons_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The value defaults to 0 when the extra is missing, so a normal launch skips the
        // read-marking below.
        int ispush = intent.getIntExtra("ispush", 0);
        if (ispush == 1) {
            ActiveMessage msgpush = JSONObject.parseObject(intent.getStringExtra("pushjson"), ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // The lookup matches on both the current user_id and the push's message key; unique()
            // returns null when no row matches, and that case is handled below.
            ActiveMessage activeMessage = activeMessageDao.queryBuilder()
                    .where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))
                            , ActiveMessageDao.Properties.Messagekey.eq(msgpush.getMessagekey()))
                    .unique();
            if (activeMessage != null) {
                activeMessage.setReaded("1");
                activeMessageDao.update(activeMessage);
            }
        }
        setStatueBarColor("#FFFFFF");
        setMyTitle("优惠券");
        String bustype1str = getIntent().getStringExtra("bustype1");
        // A null value is turned into "", so the request map and the TextUtils checks never
        // receive null.
        bustype1 = bustype1str == null ? "" : bustype1str;
        String bustype2str = getIntent().getStringExtra("bustype2");
        bustype2 = bustype2str == null ? "" : bustype2str;
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        map.put("bustype1", bustype1);
        map.put("bustype2", bustype2);
        // Tells HttpUtils to parse the response into CouponsModel items, to match the Callback's
        // List<CouponsModel> type.
        httpUtils.setFastParseJsonType(2, CouponsModel.class);
        httpUtils.request("https://api.sleepapp.example/v3/patient/Vip/coupons", map, new Callback<List<CouponsModel>>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String msg, String code, List<CouponsModel> listData) {
                // This runs for every successful response, even when the code is not "200"; in
                // that case the list and empty-state views are left as they were.
                showHaveDateView();
                if (code.equals("200")) {
                    // An empty ArrayList prints as "[]". For example, an empty result takes the
                    // else branch, which hides the scroll view and shows ll_no_data.
                    if (!listData.toString().equals("[]")) {
                        myscrollview.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        //初始化内容
                        initRecyclerView(listData);
                    } else {
                        myscrollview.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request switches to the base class's no-data view rather than
                // ll_no_data.
                showNoDateView();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /*刷新页面*/
    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh repeats the whole request, and a successful reply rebuilds the list through
        // initRecyclerView.
        initHttpData();
    }

    /**
     * A new layout manager and adapter are created on each call, replacing any earlier ones
     * instead of updating them.
     */
    private void initRecyclerView(List<CouponsModel> listData) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        MyCouponsAdapter myCouponsAdapter = new MyCouponsAdapter(listData);
        myCouponsAdapter.setOnItemClickListener(new MyCouponsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String coupons_code) {
                //跳转的必须，跳转到选择优惠卷的地方
                if (!TextUtils.isEmpty(bustype1) || !TextUtils.isEmpty(bustype2)) {
                    EventBus.getDefault().post(new EventBusModel("coupons_list", coupons_code));
                    // The screen is closed right after posting, so the subscriber that listens for
                    // "coupons_list" gets the chosen code.
                    removeActivity(MyCouponsListActivity.this);
                }
            }
        });
        recyclerview.setAdapter(myCouponsAdapter);
    }

    @OnClick({R.id.ll_to_get_coupons, R.id.ll_get_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_to_get_coupons:
                break;
            case R.id.ll_get_coupons:
                break;
        }
    }
}
