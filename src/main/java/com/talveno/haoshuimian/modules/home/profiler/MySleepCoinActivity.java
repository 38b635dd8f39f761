/*
 * Shows the user's sleep coin balance with this month's earned and spent totals, and a paged
 * history list that switches between "get" and "out" records. initView marks a pushed message as
 * read, sets up the title bar and load-more, then initData creates SleepCoinViewModel and observes
 * its two LiveData streams before the first history request. The fields maxid and type are the
 * paging cursor and record kind shared by the tab handler, load-more and the history observer:
 * maxid "0" means the result replaces the list, any other value appends to it. refreshView reloads
 * the summary and restarts the "get" list.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.SleepCoinModel;
import com.talveno.haoshuimian.MVP.viewmodel.SleepCoinViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.SleepCoinRuleActivity;
import com.talveno.haoshuimian.adapter.recyclerview.SleepCoinDescAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.SleepCoinData;
import com.talveno.haoshuimian.model.SleepCoinDescModel;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.mall.SMBProductActivity;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class MySleepCoinActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.tv_sleep_coin_num)
    TextView tvSleepCoinNum;
    @BindView(R.id.tv_sleep_coin_exchange)
    LinearLayout tvSleepCoinExchange;
    @BindView(R.id.tv_sleep_coin_earn)
    LinearLayout tvSleepCoinEarn;
    @BindView(R.id.tv_month_earn)
    TextView tvMonthEarn;
    @BindView(R.id.tv_month_spend)
    TextView tvMonthSpend;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.text_sellp)
    TextView textSellp;
    @BindView(R.id.view_sellp)
    View viewSellp;
    @BindView(R.id.layout_sellp)
    RelativeLayout layoutSellp;
    @BindView(R.id.text_exchange)
    TextView textExchange;
    @BindView(R.id.view_recharge)
    View viewRecharge;
    @BindView(R.id.layout_exchange)
    RelativeLayout layoutExchange;
    @BindView(R.id.layout_nodata)
    LinearLayout layoutNodata;
    @BindView(R.id.refresh_smart)
    SmartRefreshLayout refreshSmart;
    /**
     * Created in initRecyclerView when a first page has rows; pages fetched with a cursor other
     * than "0" are appended to it rather than replacing it.
     */
    private SleepCoinDescAdapter sleepCoinDescAdapter;
    /**
     * Paging cursor sent with each history request; "0" marks a first page, and after every
     * non-null result it is overwritten with the response's maxid, so the next load-more continues
     * from there.
     */
    private String maxid = "0";
    /**
     * Record kind for the history list, "get" or "out", set by the two tab layouts and sent with
     * each history request alongside maxid.
     */
    private String type = "get";
    private SleepCoinViewModel viewModel;
    /**
     * Created in initView; the null checks in onResume and onPause skip page tracking until it
     * exists.
     */
    private StatisticsHttpUtils utils;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_sleep_coin;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageBegin here and pageEnd in onPause use the same page key, so the pair brackets each
        // visible period of this screen.
        if (utils != null) {
            utils.pageBegin(MySleepCoinActivity.this, "p009");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (utils != null) {
            utils.pageEnd(MySleepCoinActivity.this, "p009");
        }
    }

    @Override
    protected void initView() {
        utils = new StatisticsHttpUtils();
        if (isLightStatusBar) {
            setStatueBarColor("#ffffff");
        }
        setMyTitle("睡眠币");

        //如果是activepush，才走这里
        Intent intent = getIntent();
        // Only an ispush extra of 1 triggers the read-marking below; a normal launch leaves it at
        // the default 0.
        int ispush = intent.getIntExtra("ispush", 0);
        if (ispush == 1) {
            String pushjson = intent.getStringExtra("pushjson");
            // The pushed JSON is parsed only to get its message key; the row stored in the
            // database is what gets updated.
            ActiveMessage activeMessage = JSONObject.parseObject(pushjson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            String user_id = UserSPUtil.getString("user_id");
            // Matches the stored message for the signed-in user and this key; unique() yields null
            // when no row matches, and then nothing is marked.
            ActiveMessage entity = activeMessageDao.queryBuilder()
                    .where(ActiveMessageDao.Properties.UserId.eq(user_id),
                            ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey()))
                    .unique();
            if (entity != null) {
                entity.setReaded("1");
                activeMessageDao.update(entity);
            }
        }

        my_titlebar.setTextStyleBold(false);
        my_titlebar.getBottomLine().setVisibility(View.GONE);
        my_titlebar.setRightImg(R.drawable.sleep_coin_about, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SleepCoinRuleActivity.class);
            }
        });
        my_titlebar.setRightText("规则", 0, 0, null);
        // Only load-more is used: pull-to-refresh is disabled and onRefresh does nothing.
        refreshSmart.setOnRefreshLoadmoreListener(this);
        refreshSmart.setEnableRefresh(false);
        // initData must run first because it creates viewModel, which selectDetailViews uses for
        // the first request with maxid "0" and type "get".
        initData();
        selectDetailViews();
    }


    @Override
    protected void initHttpData() {
        // Fetches the balance summary; the result arrives through the getData observer set up in
        // initData, so viewModel must exist before this runs.
        viewModel.getBaseHttpData();
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
        // Resetting the cursor to "0" and the kind to "get" makes the next result replace the
        // list, and the colour and underline changes match tapping the layout_sellp tab.
        maxid = "0";
        type = "get";
        textSellp.setTextColor(Color.parseColor("#ff19194d"));
        viewSellp.setVisibility(View.VISIBLE);
        textExchange.setTextColor(Color.parseColor("#ff888a9a"));
        viewRecharge.setVisibility(View.GONE);
        selectDetailViews();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(SleepCoinViewModel.class);
        viewModel.getData().observe(this, new Observer<SleepCoinModel>() {
            @Override
            public void onChanged(SleepCoinModel sleepCoinModel) {
                // Only SUCCESS updates the header; any other status leaves the previous figures on
                // screen.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        getBaseDataSuccess(sleepCoinModel);
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.sleepCoinDataMutableLiveData.observe(this, new Observer<SleepCoinData>() {
            @Override
            public void onChanged(SleepCoinData sleepCoinData) {
                if (sleepCoinData != null) {
                    List<SleepCoinDescModel> lists = sleepCoinData.getLists();
                    // Trace: a tab tap sends ("0","get"); if the reply has three rows and maxid
                    // "57", a new adapter shows them and maxid becomes "57"; load-more then sends
                    // ("57","get") and its rows are appended, or "没有更多了" is shown when that page
                    // is empty.
                    if (TextUtils.equals(maxid, "0")) {
                        if (CommentUtil.isEmpty(lists)) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            layoutNodata.setVisibility(View.GONE);
                            initRecyclerView(lists);
                        }
                    } else {
                        if (CommentUtil.isEmpty(lists)) {
                            showToast("没有更多了");
                        } else {
                            sleepCoinDescAdapter.insertSleepCoinDesc(lists);
                        }
                    }
                    // Advances the cursor even when the page is empty, taking whatever maxid the
                    // response carries.
                    maxid = sleepCoinData.getMaxid();
                } else {
                    showToast("获取详情失败");
                }
                // Runs on every result, including null, so the load-more footer does not stay
                // spinning.
                CloseSmartRefreshLayout();
            }
        });
    }

    private void selectDetailViews() {
        viewModel.getConsumeHistory(maxid, type);
    }


    private void getBaseDataSuccess(SleepCoinModel sleepCoinModel) {
        // TextUtils.isEmpty covers both null and "", so a missing value shows as "0"; e.g. monthin
        // "" gives "本月赚取 0".
        String total = TextUtils.isEmpty(sleepCoinModel.total) ? "0" : sleepCoinModel.total;
        tvSleepCoinNum.setText(total);
        String monthin = TextUtils.isEmpty(sleepCoinModel.monthin) ? "0" : sleepCoinModel.monthin;
        tvMonthEarn.setText("本月赚取 " + monthin);
        String monthout = TextUtils.isEmpty(sleepCoinModel.monthout) ? "0" : sleepCoinModel.monthout;
        tvMonthSpend.setText("兑换商品 " + monthout);
    }

    private void initRecyclerView(List<SleepCoinDescModel> lists) {
        recyclerview.setFocusableInTouchMode(false);
        recyclerview.requestFocus();
        // A new layout manager and adapter are built for each non-empty first page, so switching
        // tabs or refreshing replaces the previous list entirely.
        LinearLayoutManager layoutManager = new LinearLayoutManager(MySleepCoinActivity.this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        sleepCoinDescAdapter = new SleepCoinDescAdapter(lists);
        recyclerview.setAdapter(sleepCoinDescAdapter);
    }


    @OnClick({R.id.layout_exchange, R.id.layout_sellp, R.id.tv_sleep_coin_earn, R.id.tv_sleep_coin_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab taps reset maxid to "0" so the observer replaces the list instead of appending
            // to the other tab's rows; the colours and underlines swap which tab looks selected.
            case R.id.layout_exchange:
                maxid = "0";
                type = "out";
                textSellp.setTextColor(Color.parseColor("#ff888a9a"));
                viewSellp.setVisibility(View.GONE);
                textExchange.setTextColor(Color.parseColor("#ff19194d"));
                viewRecharge.setVisibility(View.VISIBLE);
                selectDetailViews();
                break;
            case R.id.layout_sellp:
                maxid = "0";
                type = "get";
                textSellp.setTextColor(Color.parseColor("#ff19194d"));
                viewSellp.setVisibility(View.VISIBLE);
                textExchange.setTextColor(Color.parseColor("#ff888a9a"));
                viewRecharge.setVisibility(View.GONE);
                selectDetailViews();
                break;
            // The earn and exchange buttons only open other screens and leave the list state
            // untouched.
            case R.id.tv_sleep_coin_earn:
                startActivity(TaskActivity.class);
                break;
            case R.id.tv_sleep_coin_exchange:
                startActivity(SMBProductActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler through
        // MySleepCoinActivity_ViewBinding once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the next page with the current cursor and kind; the history observer appends it
        // and closes the footer.
        viewModel.getConsumeHistory(maxid, type);
    }

    private void CloseSmartRefreshLayout() {
        // Marks the load as successful to end the footer animation, and setLoadmoreFinished(false)
        // keeps load-more available for another attempt even after an empty page.
        refreshSmart.finishLoadmore(true);
        refreshSmart.setLoadmoreFinished(false);
    }


}
