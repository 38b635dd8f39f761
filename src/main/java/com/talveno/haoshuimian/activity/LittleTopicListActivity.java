/*
 * Shows a paged, pull-to-refresh list of community posts for one topic keyword taken from the
 * launching intent. initView reads the keyword, then builds the RecyclerView and its adapter over
 * discoverCommunityModels, then wires the refresh layout. initHttpData fetches one page using the
 * maxid cursor and appends it to that list. Pull-down refresh, refreshView and a login-finished
 * event all reset maxid and clear the list before fetching again, while load-more reuses the
 * cursor from the last reply. Row taps open a post's details, a video, a like request or another
 * topic list, and details and likes need a logged-in user.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.CommunityAdapter;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LittleTopicListActivity extends BaseActivity {
    /**
     * Paging cursor sent with each request and replaced from each 200 reply. The empty string asks
     * for the first page, and every reset path sets it back to empty at the same time as it clears
     * the list.
     */
    private String maxid = "";
    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds all loaded pages. The click handlers index it with the adapter position they receive.
     */
    private List<DiscoverCommunityModel> discoverCommunityModels;
    private CommunityAdapter communityAdapter;
    //defaultview-start
    @BindView(R.id.ll_to_get_coupons)
    LinearLayout llToGetCoupons;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    //defaultview-end
    private String keyword;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_communitys;
    }

    @Override
    protected void initView() {
        goneAllView();
        // The keyword sets the screen title and is sent with every page request. A missing extra
        // leaves it null.
        keyword=getIntent().getStringExtra("keyword");
        setMyTitle(keyword);
        // The list and adapter are created before the refresh listener is attached, because
        // onRefresh clears the list and notifies the adapter.
        initRecyclerView();
        initPullToRefresh();
    }

    private void initPullToRefresh() {
        // 以下是给底部设置一个自定义的加载View
        LoadingView loadingView = new LoadingView(LittleTopicListActivity.this);
        trefresh.setBottomView(loadingView);

        // 给顶部设置自定义的刷新头
        MyPullToRefreshHeader headerView = new MyPullToRefreshHeader(LittleTopicListActivity.this,null,0);
        trefresh.setHeaderView(headerView);
        // 开启和关闭刷新越界回弹功能
        trefresh.setEnableOverScroll(false);
        //开启下拉刷新悬停功能
        trefresh.setFloatRefresh(true);
        trefresh.setHeaderHeight(70);
        trefresh.setMaxHeadHeight(150);
        // Pull and load-more gestures are checked against the RecyclerView's scroll position.
        trefresh.setTargetView(recyclerview);
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initHttpData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The cursor and list are reset before the request so the reply becomes the first
                // page instead of being appended. Notifying right away removes the old rows while
                // the request runs.
                maxid = "";
                discoverCommunityModels.clear();
                communityAdapter.notifyDataSetChanged();
                initHttpData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LittleTopicListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        discoverCommunityModels = new ArrayList<>();
        communityAdapter = new CommunityAdapter(LittleTopicListActivity.this, discoverCommunityModels, false);
        communityAdapter.setOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A user whose islogin flag is "N" is sent to the login flow instead of the detail
                // screen.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(LittleTopicListActivity.this, "14", false);
                    return;
                }
                Intent intent = new Intent(LittleTopicListActivity.this, CommunityInfoActivity.class);
                intent.putExtra("trendid", discoverCommunityModels.get(position).trendid);
                startActivity(intent);
            }

            @Override
            public void onItemVideoClick(View view, String videoUrl, String videoName) {
                Intent intent = new Intent(LittleTopicListActivity.this, DiscoverPlayActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("videoname", videoName);
                intent.putExtra("videourl", videoUrl);
                startActivity(intent);
            }

        });
        communityAdapter.setOnClickDZListener(new CommunityAdapter.OnClickDZListener() {
            @Override
            public void onClickDZ(View view, int position) {
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(LittleTopicListActivity.this, "29", false);
                    return;
                }
                // A like request is sent only while isgood is "N", so tapping a post that is
                // already liked does nothing.
                if (discoverCommunityModels.get(position).isgood.equals("N")) {//only like once
                    sendHttpData(discoverCommunityModels.get(position).trendid, position);
                }

            }

        });
        communityAdapter.setOnItemTopicClickListener(new CommunityAdapter.OnItemTopicClickListener() {
            @Override
            public void onItemTopicClick(int position,String keyword) {
                // Tapping a topic tag starts a new instance of this same activity for that
                // keyword, on top of the current one.
                Intent intent=new Intent(LittleTopicListActivity.this,LittleTopicListActivity.class);
                intent.putExtra("keyword",keyword);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(communityAdapter);
    }

    private void sendHttpData(String trendid, int position) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("type", "topic");
        map.put("trendid", trendid);
        // The model object is captured before the request, so the reply updates that object and
        // does not look it up by position again.
        final DiscoverCommunityModel discoverCommunityModel = discoverCommunityModels.get(position);
        httpUtils.request("https://api.sleepapp.example/v3/patient/Discovery/clickGood", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                if (responseCode.equals("200")) {
                    // The new count comes from the reply and is not computed locally. Marking the
                    // post "Y" lets the adapter show it as liked and makes the guard in onClickDZ
                    // block further requests.
                    discoverCommunityModel.goodnum = JsonUtils.getSinglePara(response, "goodnum");
                    discoverCommunityModel.isgood = "Y";
                    communityAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Starts over from the first page with an empty list.
        maxid = "";
        discoverCommunityModels.clear();
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map<String, String> map = new HashMap<>();
        map.put("maxid", maxid);
        map.put("keyword", keyword);
        httpUtils.request("https://api.sleepapp.example/v3/patient/Discovery/searchTopicType", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                if (responseCode.equals("200")) {
                    // The reply's maxid becomes the cursor for the next load-more.
                    maxid = JsonUtils.getSinglePara(response, "maxid");
                    String trendlists = JsonUtils.getSinglePara(response, "trendlists");
                    List<DiscoverCommunityModel> discoverCommunityModelss = JSONObject.parseArray(trendlists, DiscoverCommunityModel.class);
                    // An empty page after earlier pages means there is nothing more to load, so
                    // only a toast is shown. For example, with 20 rows loaded and a next page of
                    // 0, the toast appears and the list stays at 20. An empty first page falls
                    // through to addAll of nothing and then to the no-data view.
                    if (discoverCommunityModels.size() != 0 && discoverCommunityModelss.size() == 0) {
                        CommentUtil.showSafeToast(LittleTopicListActivity.this, "没有更多了");
                    } else {
                        discoverCommunityModels.addAll(discoverCommunityModelss);
                        communityAdapter.notifyDataSetChanged();
                    }
                    //defaultview-start
                    if (discoverCommunityModels.size() == 0) {
                        recyclerview.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }
                    //defaultview-end
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                // Runs after every request, whether it succeeded or not. After 800 ms it closes
                // both the refresh header and the load-more footer, so whichever gesture started
                // the request gets closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // trefresh becomes null once the view binding is unbound, and the delay
                        // can last longer than that.
                        if (trefresh != null) {
                            trefresh.finishRefreshing();
                            trefresh.finishLoadmore();
                        }
                    }

                }, 800L);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Runs on the main thread, so it can change the list and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(EventBusModel event) {
        // Only the code finish_login_community triggers a reload from the first page. Any other
        // code is ignored.
        if ("finish_login_community".equals(event.getCode())) {
            maxid = "";
            discoverCommunityModels.clear();
            initHttpData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
