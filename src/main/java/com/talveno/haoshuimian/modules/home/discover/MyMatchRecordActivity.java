/*
 * Shows the signed-in user's match records as a list that grows one page at a time. When opened
 * from a push (extra ispush == 1), it first marks the matching stored message as read. The list is
 * driven by the ViewModel's LiveData: initHttpData and each load-more pass the cursor myPage to
 * setHttpValue, and the observer adds the returned rows and saves the next cursor. An empty myPage
 * means no page has loaded yet, so the first result replaces the list. Later results are added to
 * the end.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.MainMatchRecordModel;
import com.talveno.haoshuimian.MVP.model.MyMatchRecordModel;
import com.talveno.haoshuimian.MVP.viewmodel.MyMatchRecordViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MyMatchRecordAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class MyMatchRecordActivity extends BaseActivity  implements LifecycleOwner {

    @BindView(R.id.match_record_rcy)
    RecyclerView matchRecordRcy;
    @BindView(R.id.match_record_trefresh)
    TwinklingRefreshLayout matchRecordTrefresh;
    @BindView(R.id.match_record_no_data)
    Version4NoDataView matchRecordNoData;
    /**
     * Created in initView before any load-more can fire, because the refresh listener and
     * initHttpData both call it.
     */
    private MyMatchRecordViewModel viewModel;
    //  数据
    List<MyMatchRecordModel> models;
    private MyMatchRecordAdapter adapter;
    /**
     * Paging cursor sent with every request. It stays empty until the first successful response
     * replaces it with model.page.
     */
    private String myPage = "";
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_match_record;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so normal launches skip the read-marking step.
        int ispush = intent.getIntExtra("ispush", 0);
        if(ispush == 1){
            String pushjson = intent.getStringExtra("pushjson");
            ActiveMessage activeMessage = JSONObject.parseObject(pushjson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // Matches on both the current user id and the push's message key. unique() gives a
            // single row or null, and the null case is skipped below.
            ActiveMessage activeMessage1 = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if(activeMessage1 != null){
                activeMessage1.setReaded("1");
                activeMessageDao.update(activeMessage1);
            }
        }
        setMyTitle("我的战绩");
        viewModel = ViewModelProviders.of(this).get(MyMatchRecordViewModel.class);
        initPullToRefresh();
        // initRcy creates models and adapter, which the observer registered next writes to.
        initRcy();
        viewModel.getData().observe(this, new Observer<MainMatchRecordModel>() {
            @Override
            public void onChanged(MainMatchRecordModel model) {
                // Only a SUCCESS status touches the list. Other statuses leave the list as it is
                // and only close the refresh indicators.
                if (viewModel.getStatus() == Status.SUCCESS) {
                    if (CommentUtil.isEmpty(model.lists)) {
                        // An empty cursor means this was the first request, so an empty result
                        // shows the no-data view. An empty later page keeps the existing rows and
                        // only shows a toast.
                        if (TextUtils.isEmpty(myPage)) {
                            //                            第一页
                            matchRecordRcy.setVisibility(View.GONE);
                            matchRecordNoData.setVisibility(View.VISIBLE);
                        } else {
                            showToast("没有更多记录了");
                            matchRecordRcy.setVisibility(View.VISIBLE);
                            matchRecordNoData.setVisibility(View.GONE);
                        }
                    } else {
                        matchRecordRcy.setVisibility(View.VISIBLE);
                        matchRecordNoData.setVisibility(View.GONE);
                        // Only the first page clears old rows. Later pages are appended to the
                        // end.
                        if (TextUtils.isEmpty(myPage))
                            models.clear();
                        models.addAll(model.lists);
                        adapter.notifyDataSetChanged();
                    }
                    // Saved whether or not rows came back, so the next load-more asks for the page
                    // after this one. For example, a response with page "2" makes the next
                    // setHttpValue call send "2".
                    myPage = model.page;
                    // The indicators close after 800 ms. The null check matters because unbinding
                    // can set matchRecordTrefresh to null before the delayed task runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (matchRecordTrefresh != null) {
                                matchRecordTrefresh.finishRefreshing();
                                matchRecordTrefresh.finishLoadmore();
                            }
                        }
                    },800);
                } else if (matchRecordTrefresh != null) {
                    matchRecordTrefresh.finishRefreshing();
                    matchRecordTrefresh.finishLoadmore();
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRcy() {
        models = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        matchRecordRcy.setLayoutManager(linearLayoutManager);
        adapter = new MyMatchRecordAdapter(models,this);
        matchRecordRcy.setAdapter(adapter);
    }

    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(this);
        matchRecordTrefresh.setBottomView(loadingView);
        MyPullToRefreshHeader refreshHeader = new MyPullToRefreshHeader(this, null,0);
        matchRecordTrefresh.setHeaderView(refreshHeader);
        // Pull-down refresh is turned off, so the empty onRefresh below is not reached by a
        // gesture. Only load-more at the bottom fetches data.
        matchRecordTrefresh.setEnableRefresh(false);
        matchRecordTrefresh.setEnableOverScroll(false);
        matchRecordTrefresh.setFloatRefresh(true);
        matchRecordTrefresh.setHeaderHeight(70);
        matchRecordTrefresh.setMaxHeadHeight(150);
        matchRecordTrefresh.setTargetView(matchRecordRcy);
        matchRecordTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Requests the page after the last one received, using the cursor saved by the
                // observer.
                viewModel.setHttpValue(myPage);
            }
        });
    }
    @Override
    protected void initHttpData() {
        // Runs with myPage still empty, so the first response is treated as page one.
        viewModel.setHttpValue(myPage);
    }
}
