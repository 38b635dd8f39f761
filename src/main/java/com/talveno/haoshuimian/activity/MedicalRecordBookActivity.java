/*
 * Shows the patient's medical record books in a paged list with pull-to-refresh and load-more,
 * fetching each page from a remote endpoint. The adapter, the refresh listener and the HTTP
 * callback all share medicalBookList and page. onResume and onRefresh reset page to "0", empty the
 * list and fetch again. onLoadMore fetches with whatever page value the previous reply stored.
 * Tapping a row opens the detail screen with that row's recordid, while the title bar button opens
 * it with no extra.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.listview.MyMedicalBookListViewAdapter;
import com.talveno.haoshuimian.model.MyMedicalBook;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalRecordBookActivity extends BaseActivity {
    /**
     * Sent as the "page" parameter. It starts at "0" and is replaced by the server's "page" field
     * after every 200 reply, so load-more asks for whatever value the server handed back.
     */
    private String page = "0";//页数

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.record_list)
    ListView recordList;//列表

    @BindView(R.id.record_trefresh)
    TwinklingRefreshLayout recordTrefresh;//刷新

    private MyMedicalBookListViewAdapter adapter;
    private List<MyMedicalBook> medicalBookList = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medical_record_book;
    }

    @Override
    protected void initView() {
        setMyTitle("病历本");//患者-病历本
        // Opens the detail screen without a recordid extra, unlike a row tap.
        getMyTitleBarView().setRightText("添加", Color.parseColor("#333333"), 12, new View.OnClickListener() {//添加
            @Override
            public void onClick(View v) {
                startActivity(MedicalBookDetialActivity.class);
            }
        });
        initPullToRefresh();
        // onResume calls adapter.notifyDataSetChanged, so the adapter must exist before the first
        // onResume.
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen drops the shown rows and reloads from the first page, so
        // rows changed on the detail screen appear afterwards.
        page = "0";
        medicalBookList.clear();
        adapter.notifyDataSetChanged();
        initHttpData();//查询病历本
    }

    private void initList() {
        adapter = new MyMedicalBookListViewAdapter(this, medicalBookList);//适配器
        recordList.setAdapter(adapter);

        recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击跳转
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MedicalRecordBookActivity.this, MedicalBookDetialActivity.class);
                // position indexes medicalBookList directly, which holds because the adapter is
                // built on that same list and no header views are added.
                intent.putExtra("recordid", medicalBookList.get(position).getRecordid());
                startActivity(intent);
            }
        });
    }

    private void initPullToRefresh() {
        /**   底部样式    */
        LoadingView bottomView = new LoadingView(this);
        recordTrefresh.setBottomView(bottomView);
        /**   头部样式    */
        MyPullToRefreshHeader headerView = new MyPullToRefreshHeader(this, null, 0);
        recordTrefresh.setHeaderView(headerView);

        recordTrefresh.setEnableOverScroll(false);//禁止越界回弹
        recordTrefresh.setFloatRefresh(true);// 悬浮头布局 true时下拉时头部View不跟随
        recordTrefresh.setHeaderHeight(70);//头部高度
        recordTrefresh.setMaxHeadHeight(150);//最大高度
        recordTrefresh.setTargetView(recordList);

        recordTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // Same reset as onResume: rows are cleared at once, before the reply arrives.
                page = "0";
                medicalBookList.clear();
                adapter.notifyDataSetChanged();
                initHttpData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Rows and page are kept, so the request carries the page token stored by the last
                // successful reply.
                initHttpData();
            }
        });

    }

    @Override
    protected void initHttpData() {
        /**
         * 病历本查询
         */
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        // The callback reads item rather than the field, so it still knows whether this request
        // was for page "0" even if page changes before the reply.
        Map<String, String> item = new HashMap<String, String>();
        item.put("page", page);
        httpUtils.request("https://service.app.example/v3/patient/MedicalRecord/index", item, new Callback<String>() {
            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(String what, String code, String body) {
                // Any code other than "200" leaves the rows and page untouched.
                if (code.equals("200")) {
                    String list = JsonUtils.getSinglePara(body, "list");
                    System.out.println("--list:" + list);
                    List<MyMedicalBook> myMedicalBooks = JSONObject.parseArray(list, MyMedicalBook.class);
                    // An empty reply shows the toast only when rows are already on screen, that
                    // is, load-more ran past the end. On an empty first load, no toast appears and
                    // the empty-state view is shown below instead.
                    if (myMedicalBooks.size() == 0) {
                        if (medicalBookList.size() != 0) {
                            showToast("没有更多了");
                        }
                    } else {
                        // onCreate and onResume both ask for the first page: its answer replaces the rows
                        if ("0".equals(item.get("page"))) medicalBookList.clear();
                        // A reply to page "0" replaces the rows, and any other reply appends. For
                        // example, 10 rows plus a second page of 5 gives 15 rows.
                        medicalBookList.addAll(myMedicalBooks);
                    }

                    // Both branches refresh the adapter, so only the empty-state visibility
                    // differs.
                    if (medicalBookList.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        llNoData.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                    // Stored as returned, even after an empty page, and the next onLoadMore sends
                    // it back unchanged.
                    page = JsonUtils.getSinglePara(body, "page");
                }
            }

            @Override
            public void onFinish(int i) {
                // Both animations are closed 800 ms later whichever gesture started the request.
                // The null check covers the case where the binding was cleared, nulling
                // recordTrefresh, during the delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (recordTrefresh != null) {
                            recordTrefresh.finishRefreshing();
                            recordTrefresh.finishLoadmore();
                        }
                    }
                }, 800);
            }

            @Override
            public void onFailed(int i, Response<String> response) {

            }
        });
    }
}
