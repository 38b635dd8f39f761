/*
 * Lists the signed-in user's own posts fetched from the server, shows a no-data layout when there
 * are none, and lets the user open a post, play its video, open a keyword list or like it.
 * discoverCommunityModels is the list handed to CommunityAdapter; each request changes it in place
 * and then notifies the adapter. maxid is the paging cursor: "" asks for a first page and each
 * non-empty reply sets it from the response. Pull-to-refresh and refreshView both clear the list
 * and cursor before calling initHttpData, while load-more is switched off.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.DiscoverPlayActivity;
import com.talveno.haoshuimian.activity.LittleTopicListActivity;
import com.talveno.haoshuimian.adapter.recyclerview.CommunityAdapter;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***************************************************************************************************
 * 此类职责：话题列表页
 **************************************************************************************************/
public class MyTopicActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_communitys;
    }

    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * The same instance is given to CommunityAdapter in initRecyclerView; it is only cleared or
     * added to in place, and click positions index it directly.
     */
    private List<DiscoverCommunityModel> discoverCommunityModels;
    private CommunityAdapter communityAdapter;
    /**
     * Cursor sent as the maxid parameter; "" marks a first page and also decides whether an empty
     * reply shows the no-data layout.
     */
    private String maxid = "";


    @Override
    protected void initView() {
        setStatueBarColor("#FFFFFF");
        setMyTitle("我的话题");
        goneAllView();
        initRecyclerView();
        initPullToRefresh();


    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Clearing the cursor and rows before refetching makes the reply count as a first page
        // rather than being appended.
        maxid = "";
        discoverCommunityModels.clear();
        initHttpData();
    }

    /**
     * 初始化下拉刷新上拉加载
     */
    private void initPullToRefresh() {
        // The header floats over the list with a height of 70 and a maximum pull of 150;
        // over-scroll and load-more are disabled, so only pulling down starts a fetch.
        MyPullToRefreshHeader myPullToRefreshHeader = new MyPullToRefreshHeader(this, null, 0);
        trefresh.setHeaderView(myPullToRefreshHeader);
        trefresh.setEnableOverScroll(false);
        trefresh.setFloatRefresh(true);
        trefresh.setHeaderHeight(70);
        trefresh.setMaxHeadHeight(150);
        trefresh.setTargetView(recyclerview);
        trefresh.setEnableLoadmore(false);
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // Notifying right after the clear removes the old rows while the first page
                // reloads.
                maxid = "";
                discoverCommunityModels.clear();
                communityAdapter.notifyDataSetChanged();
                initHttpData();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        discoverCommunityModels = new ArrayList<>();
        communityAdapter = new CommunityAdapter(this, discoverCommunityModels, false);
        communityAdapter.setOnItemClickListener(new CommunityAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyTopicActivity.this, CommunityInfoActivity.class);
                // The clicked position indexes discoverCommunityModels, so the list and the
                // adapter must stay in step.
                intent.putExtra("trendid", discoverCommunityModels.get(position).trendid);
                startActivity(intent);
            }

            @Override
            public void onItemVideoClick(View view, String videourl, String videoname) {
                Intent intent = new Intent(MyTopicActivity.this, DiscoverPlayActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("videoname", videoname);
                intent.putExtra("videourl", videourl);
                startActivity(intent);
            }
        });
        communityAdapter.setOnClickDZListener(new CommunityAdapter.OnClickDZListener() {
            @Override
            public void onClickDZ(View view, int position) {
                // Only posts not yet liked ("N") send a request; tapping an already-liked post
                // does nothing, so a like cannot be withdrawn here.
                if (discoverCommunityModels.get(position).isgood.equals("N")) {
                    sendHttpData(discoverCommunityModels.get(position).trendid, position);
                }
            }
        });
        communityAdapter.setOnItemTopicClickListener(new CommunityAdapter.OnItemTopicClickListener() {

            @Override
            public void onItemTopicClick(int position, String keyword) {
                Intent intent = new Intent(MyTopicActivity.this, LittleTopicListActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(communityAdapter);
    }

    private void sendHttpData(String trendid, int position) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> mapParams = new HashMap<>();
        // The model is captured before the request so the reply updates the item that was tapped,
        // even if the list has been cleared or refilled in the meantime.
        final DiscoverCommunityModel likedModel = discoverCommunityModels.get(position);
        mapParams.put("type", "topic");
        mapParams.put("trendid", trendid);
        httpUtils.request("https://service.example/v3/patient/Discovery/clickGood", mapParams, new Callback<String>() {
            @Override
            public void onSucceed(String message, String code, String s) {
                // Only code "200" changes the item; any other code, and a failed request with its
                // empty handler, leave the like state as it was.
                if (code.equals("200")) {

                    //点赞成功
                    DiscoverCommunityModel discoverCommunityModel = likedModel;
                    // Takes goodnum from the server reply instead of counting locally, then marks
                    // the post liked so its button stops sending requests.
                    discoverCommunityModel.goodnum = JsonUtils.getSinglePara(s, "goodnum");
                    discoverCommunityModel.isgood = "Y";
                    communityAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("maxid", maxid);
        httpUtils.request("https://service.example/v3/patient/Personal/mytopic", mapParams, new Callback<String>() {
            @Override
            public void onSucceed(String message, String code, String s) {
                if (code.equals("200")) {
                    String trendlists = JsonUtils.getSinglePara(s, "trendlists");
                    // The no-data layout appears only for a first page ("" cursor) whose
                    // trendlists is exactly "[]"; a later page returning "[]" keeps the list,
                    // takes the new cursor and shows "没有更多了".
                    if (TextUtils.isEmpty(maxid) && trendlists.toString().equals("[]")) {
                        trefresh.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    } else {
                        trefresh.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        // The cursor is taken from the same reply before its rows are parsed.
                        maxid = JsonUtils.getSinglePara(s, "maxid");
                        // This local list shadows the field; its rows are appended to the field
                        // below.
                        List<DiscoverCommunityModel> discoverCommunityModels = JSONObject.parseArray(trendlists, DiscoverCommunityModel.class);
                        if (discoverCommunityModels.size() == 0) {
                            showToast("没有更多了");
                        } else {
                            MyTopicActivity.this.discoverCommunityModels.addAll(discoverCommunityModels);
                            communityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                // Ends the refresh header 800 ms after the request finishes; the null check skips
                // this if the trefresh field has been cleared by then.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (trefresh != null) {
                            trefresh.finishRefreshing();
                            trefresh.finishLoadmore();

                        }
                    }
                }, 800);
            }
        });
    }
}
