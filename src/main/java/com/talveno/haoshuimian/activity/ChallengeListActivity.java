/*
 * Lists challenges in a RecyclerView, fetched page by page from the challenge endpoint with maxid
 * as the cursor. Pull-to-refresh resets the cursor and the list and fetches again, while load-more
 * fetches with the current cursor. Each successful non-empty page is appended and advances maxid;
 * an empty page shows the no-data layout when the list is empty, or a 'no more data' toast
 * otherwise. Tapping an item opens either WskxCardMenuActivity or ChallengeInfosActivity with the
 * item's challengeid.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.ChallengeListAdapter;
import com.talveno.haoshuimian.model.ChallengeModel;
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

/**
 * 全部挑战列表
 */
public class ChallengeListActivity extends BaseActivity {
    /**
     * Bound by ChallengeListActivity_ViewBinding; the list and the no-data layout swap visibility
     * depending on whether any challenge has loaded.
     */
    @BindView(R.id.challenge_rcy)
    RecyclerView challengeRcy;
    @BindView(R.id.challenge_trefresh)
    TwinklingRefreshLayout challengeTrefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout noDataLayout;
    private ChallengeListAdapter challengeListAdapter;
    /**
     * Backing list shared with challengeListAdapter; it is created only in initChallengeList and
     * then changed in place, so the adapter keeps seeing the same object.
     */
    private List<ChallengeModel> models;
    /**
     * Cursor sent as the maxid parameter. An empty string asks for the first page, and each
     * non-empty response replaces it with the response's maxid. An empty response leaves it
     * unchanged, so a later load-more repeats the same request.
     */
    private String maxid = "";//上一请求page

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_challenge_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setMyTitle("挑战行动");
        goneAllView();
        initPullToRefresh();
        initChallengeList();
    }

    /**
     * 列表初始化
     */
    private void initChallengeList() {
        models = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChallengeListActivity.this, OrientationHelper.VERTICAL, false);
        challengeRcy.setLayoutManager(linearLayoutManager);
        challengeListAdapter = new ChallengeListAdapter(models, ChallengeListActivity.this);
        challengeRcy.setAdapter(challengeListAdapter);
        challengeListAdapter.setOnItemClickListener(new ChallengeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items named 'wskx' open WskxCardMenuActivity; any other item passes its
                // challengeid to ChallengeInfosActivity, which reads it from the 'challengeid'
                // extra.
                if (models.get(position).name.equals("wskx")) {
                    startActivity(WskxCardMenuActivity.class);
                } else {//普通挑战
                    Intent intent = new Intent(ChallengeListActivity.this, ChallengeInfosActivity.class);
                    intent.putExtra("challengeid", models.get(position).challengeid);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(ChallengeListActivity.this);
        challengeTrefresh.setBottomView(loadingView);
        MyPullToRefreshHeader headerView = new MyPullToRefreshHeader(ChallengeListActivity.this, null, 0);
        challengeTrefresh.setHeaderView(headerView);
        challengeTrefresh.setEnableOverScroll(false);
        challengeTrefresh.setFloatRefresh(true);
        challengeTrefresh.setHeaderHeight(70);
        challengeTrefresh.setMaxHeadHeight(150);
        challengeTrefresh.setTargetView(challengeRcy);
        // Refresh clears the cursor, the list and the adapter display before requesting, so the
        // first page replaces the old rows; load-more keeps them and asks for the page after
        // maxid.
        challengeTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                maxid = "";
                models.clear();
                challengeListAdapter.notifyDataSetChanged();
                initHttpData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                initHttpData();
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        maxid = "";
        models.clear();
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(ChallengeListActivity.this);
        httpUtils.setBaseActivity(ChallengeListActivity.this);
        Map map = new HashMap();
        map.put("maxid", maxid);
        httpUtils.request("https://service.app.example/v3/patient/Discovery/challenge", map, new Callback<String>() {
            @Override
            public void onSucceed(String tag, String code, String response) {
                // Only code '200' is handled; other codes and onFailed leave the list and the
                // views unchanged.
                if (code.equals("200")) {
                    String lists = JsonUtils.getSinglePara(response, "lists");
                    String maxidLoad = JsonUtils.getSinglePara(response, "maxid");
                    List<ChallengeModel> challengeList = JSONObject.parseArray(lists, ChallengeModel.class);
                    // Example: a first page of 10 items with maxid '42' shows 10 rows, and the
                    // next load-more sends '42'. A later empty page, with those 10 rows still
                    // present, shows the toast and keeps '42'.
                    if (challengeList.size() != 0) {
                        challengeRcy.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        models.addAll(challengeList);
                        maxid = maxidLoad;
                        challengeListAdapter.notifyDataSetChanged();
                    } else {
                        if (CommentUtil.isEmpty(models)) {
                            challengeRcy.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            showToast("没有更多数据了");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
                // Both the refresh and the load-more indicators are stopped 800 ms after every
                // finished request, whether it succeeded or not; the null check covers the field
                // having been cleared by the binding's unbind before the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (challengeTrefresh != null) {
                            challengeTrefresh.finishRefreshing();
                            challengeTrefresh.finishLoadmore();
                        }
                    }
                }, 800);
            }

            @Override
            public void onStart(int what) {
            }
        });
    }
}
