/*
 * Lists the products of one market category in a grid, with pull-down refresh and pull-up paging.
 * The intent's "type" extra picks the category URL and title. When "ispush" is 1, the matching
 * stored push message for the current user is first marked as read. Refresh and load-more both
 * call initHttpData, which sends the current page token and appends the returned products. The
 * reply supplies the next token. Refresh clears the list and the token before asking again. The
 * adapter made in initGridView is notified by both the refresh listener and the request callback.
 */
package com.talveno.haoshuimian.modules.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.gridview.DiscoverMarketBottomAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.DiscoverMarketBottomModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMBProductActivity extends BaseActivity {


    @BindView(R.id.market_smb_grid)
    GridView marketSmbGrid;
    @BindView(R.id.market_smb_trefresh)
    TwinklingRefreshLayout marketSmbTrefresh;
    /**
     * The single list shared by the adapter, the click listener and the request callback. Pages
     * are appended to it, and only onRefresh clears it.
     */
    private List<DiscoverMarketBottomModel> discoverMarketBottomModels = new ArrayList<DiscoverMarketBottomModel>();
    private DiscoverMarketBottomAdapter marketBottomAdapter;

    /**
     * Paging token sent with each request. Each successful reply replaces it with the server's
     * "page" value, and refresh resets it to empty.
     */
    private String page = "";
    /**
     * Category endpoint chosen in initView. It stays null if "type" is not 0, 1 or 2.
     */
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_smb_product;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // An ispush value of 1 means the screen was opened from a push message, whose JSON arrives
        // in the "pushjson" extra.
        int ispush = intent.getIntExtra("ispush", 0);
        if (ispush == 1) {
            String stringExtra = intent.getStringExtra("pushjson");
            ActiveMessage activeMessage = JSONObject.parseObject(stringExtra, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // unique() returns the one record that matches both the current user id and the
            // message key, or null when none matches. greenDAO throws if more than one record
            // matches.
            ActiveMessage activeMessage1 = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if (activeMessage1 != null) {
                activeMessage1.setReaded("1");//标记为已读
                activeMessageDao.update(activeMessage1);
            }
        }
        // Defaults to 0, so an intent without "type" opens the 睡眠币兑换 category.
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case 0:
                url = "https://service.sleepshop.example/v3/patient/Mall/smbProduct";
                setMyTitle("睡眠币兑换");
                break;
            case 1:
                url = "https://service.sleepshop.example/v3/patient/Mall/goodProduct";
                setMyTitle("好物优选");
                break;
            case 2:
                url = "https://service.sleepshop.example/v3/patient/Mall/featureProduct";
                setMyTitle("特色服务");
                break;

        }
        initPullToRefresh();
        initGridView();
    }

    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(SMBProductActivity.this);
        marketSmbTrefresh.setBottomView(loadingView);
        ProgressLayout headerView = new ProgressLayout(this);
        marketSmbTrefresh.setHeaderView(headerView);
        marketSmbTrefresh.setEnableOverScroll(false);//是否开启越界回弹功能
        marketSmbTrefresh.setFloatRefresh(true);
        // The header starts at height 70 and can be pulled to 150. With float refresh on, it is
        // drawn over the grid instead of pushing it down.
        marketSmbTrefresh.setHeaderHeight(70);// 设置头部高度
        marketSmbTrefresh.setMaxHeadHeight(150);//设置最大的头部高度
        marketSmbTrefresh.setTargetView(marketSmbGrid);
        marketSmbTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The order matters. The token and list are reset and the grid is redrawn empty
                // before the first page is requested again, so refreshed items are not appended
                // after old ones.
                page = "";
                discoverMarketBottomModels.clear();
                marketBottomAdapter.notifyDataSetChanged();
                initHttpData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the token left by the previous reply, so the next page is
                // appended to the current list.
                initHttpData();
            }
        });
    }


    @Override
    protected void initHttpData() {
        HttpUtils utils = new HttpUtils(SMBProductActivity.this);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("page", page);
        utils.request(url, map2, new Callback<String>() {
            @Override
            public void onSucceed(String result, String code, String data) {
                // Only code "200" changes the list. Any other code leaves both the list and the
                // token unchanged, and onFinish still closes the spinners.
                if (code.equals("200")) {
                    String productlists = JsonUtils.getSinglePara(data, "productlists");
                    // The token is replaced before the empty check, so even an empty final page
                    // updates it.
                    page = JsonUtils.getSinglePara(data, "page");
                    List<DiscoverMarketBottomModel> discoverMarketBottomModel = JSONObject.parseArray(productlists, DiscoverMarketBottomModel.class);
                    // An empty page shows the 没有更多了 toast and leaves the list as it is.
                    if (discoverMarketBottomModel.size() == 0) {
                        showToast("没有更多了");
                        return;
                    }
                    discoverMarketBottomModels.addAll(discoverMarketBottomModel);
                    marketBottomAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // The spinners close 800 ms after the request finishes, whether it succeeded or
                // failed. The null check covers the case where unbind has nulled the layout field
                // by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (marketSmbTrefresh!=null){
                            marketSmbTrefresh.finishRefreshing();
                            marketSmbTrefresh.finishLoadmore();
                        }
                    }
                }, 800);
            }

            @Override
            public void onStart(int what) {

            }
        });
    }

    private void initGridView() {

        marketBottomAdapter = new DiscoverMarketBottomAdapter(discoverMarketBottomModels, SMBProductActivity.this);
        marketSmbGrid.setAdapter(marketBottomAdapter);
        marketSmbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(SMBProductActivity.this, MarketProductInfoActivity.class);
                // position indexes the same list the adapter displays, so the tapped cell maps to
                // its own product.
                intent.putExtra("productid", discoverMarketBottomModels.get(position).productid);
                startActivity(intent);
            }
        });
    }


}
