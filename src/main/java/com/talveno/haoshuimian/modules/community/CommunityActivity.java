/*
 * Shows a paged feed of community topics with a row of hot search tags above it, and handles
 * likes, comments and new posts. One feed list is shared by all loaders. A full load through
 * initHttpData also rebuilds the tag row, while pull-to-refresh, load-more and EventBus reload
 * requests go through upDateHttpData. maxid carries the paging cursor between calls: it is reset
 * to empty before a fresh load and replaced from every successful response, so a load-more asks
 * for the page after the last one received. Actions that need an account check the login flag
 * first and send logged-out users to login instead.
 */
package com.talveno.haoshuimian.modules.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.DiscoverPlayActivity;
import com.talveno.haoshuimian.activity.LittleTopicListActivity;
import com.talveno.haoshuimian.adapter.recyclerview.CommunityAdapter;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题
 */

public class CommunityActivity extends BaseActivity {

    /**
     * Bound views are set to null on unbind, which is why the delayed callbacks check trefresh for
     * null.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout noDataLayout;
    private CommunityAdapter communityAdapter;
    /**
     * Backing list for the feed adapter; it is created in initRecyclerView, so it stays null until
     * initView has run.
     */
    private List<DiscoverCommunityModel> discoverCommunityModels;
    /**
     * Holds the tag views created by the latest showSymptomList call; each call rebuilds it.
     */
    private List<View> viewList;

    /**
     * Paging cursor sent as the maxid parameter; empty requests the first page.
     */
    private String maxid = "";

    @Override
    protected void initView() {
        setMyTitle("话题");

        goneAllView();

        // The feed list must exist before the refresh listeners, which clear it, can fire.
        initRecyclerView();
        initPullToRefresh();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_community;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // startRefresh runs the onRefresh listener below, which resets the cursor and reloads from
        // the first page; the null check covers a view that is no longer bound.
        if (trefresh != null) {
            trefresh.scrollTo(0, 0);
            trefresh.startRefresh();
        }
    }

    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(this);

        trefresh.setBottomView(loadingView);
        ProgressLayout header = new ProgressLayout(this);
        trefresh.setHeaderView(header);
        trefresh.setEnableOverScroll(false);
        trefresh.setFloatRefresh(true);
        trefresh.setHeaderHeight(140);
        trefresh.setMaxHeadHeight(240);
        // Ties the pull gestures to the feed list.
        trefresh.setTargetView(recyclerview);
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes the old rows at once, so stale
                // items never mix with the new first page.
                maxid = "";
                discoverCommunityModels.clear();
                communityAdapter.notifyDataSetChanged();
                upDateHttpData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the current cursor and list, so the next page is appended.
                upDateHttpData();
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Unlike onRefresh, this path uses initHttpData, so the hot tag row is rebuilt too; the
        // adapter is notified only once new data arrives.
        maxid = "";
        discoverCommunityModels.clear();
        initHttpData();
    }

    private void upDateHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("maxid", maxid);
        httpUtils.request("https://service.app.example/v3/patient/Discovery/trend", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String s, String code, String body) {
                // Any other code leaves the list, the cursor and the views unchanged.
                if (code.equals("200")) {

                    // The cursor is updated before the page is checked, so even an empty page
                    // replaces it.
                    maxid = JsonUtils.getSinglePara(body, "maxid");
                    String single_Trendlists = JsonUtils.getSinglePara(body, "trendlists");
                    //列表展示
                    List<DiscoverCommunityModel> discoverItemModels = JSONObject.parseArray(single_Trendlists, DiscoverCommunityModel.class);
                    //显示数据
                    if (CommentUtil.isEmpty(discoverItemModels)) {
                        // An empty page with an empty list means there is nothing to show, so the
                        // no-data layout appears; with rows already loaded, it only marks the end
                        // of the feed. For example, a refresh that returns nothing shows the
                        // no-data layout, while a load-more after 20 rows keeps them and shows the
                        // "no more" toast.
                        if (CommentUtil.isEmpty(discoverCommunityModels)) {
                            recyclerview.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);

                            CommentUtil.showSafeToast(CommunityActivity.this, "没有更多了");
                        }
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);

                        // New rows are appended, so earlier pages stay in place.
                        discoverCommunityModels.addAll(discoverItemModels);
                        communityAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFinish(int what) {
                // Waits 800 ms before ending both the refresh and load-more indicators; both are
                // ended because this one request serves either gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may already be unbound when the delayed task runs.
                        if (trefresh != null) {
                            trefresh.finishRefreshing();
                            trefresh.finishLoadmore();
                        }
                    }
                }, 800);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        discoverCommunityModels = new ArrayList<>();
        // This is the same list that every loader appends to or clears before notifying the
        // adapter.
        communityAdapter = new CommunityAdapter(this, discoverCommunityModels,false);

        communityAdapter.setOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CommunityActivity.this, CommunityInfoActivity.class);
                // The position indexes the shared list, so it must match the adapter's rows.
                intent.putExtra("trendid", discoverCommunityModels.get(position).trendid);
                startActivity(intent);
            }

            @Override
            public void onItemVideoClick(View view, String videourl, String videoname) {
                Intent intent = new Intent(CommunityActivity.this, DiscoverPlayActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("videoname", videoname);
                intent.putExtra("videourl", videourl);
                startActivity(intent);
            }
        });

        //点赞
        communityAdapter.setOnClickDZListener(new CommunityAdapter.OnClickDZListener() {
            @Override
            public void onClickDZ(View view, int position) {
                // Logged-out users are sent to login; the string argument is passed through
                // unchanged.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(CommunityActivity.this, "29", false);
                } else {
                    //已赞 不可点 未赞可点
                    if (discoverCommunityModels.get(position).isgood.equals("N")) {
                        // Only items not yet liked send a request; taps on liked items do nothing.
                        sendHttpData(discoverCommunityModels.get(position).trendid, position);
                    }
                }
            }
        });

        //话题
        communityAdapter.setOnItemTopicClickListener(new CommunityAdapter.OnItemTopicClickListener() {
            @Override
            public void onItemTopicClick(int position, String name) {

                // Opens the topic list filtered by the tapped topic name.
                Intent intent = new Intent(CommunityActivity.this, LittleTopicListActivity.class);
                intent.putExtra("keyword", name);
                startActivity(intent);
            }
        });

        //评论
        communityAdapter.setOnItemplClickListener(new CommunityAdapter.OnItemplClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(CommunityActivity.this, "14", false);
                } else {
                    Intent intent = new Intent(CommunityActivity.this, CommunityInfoActivity.class);
                    //拿到唯一话题ID
                    intent.putExtra("trendid", discoverCommunityModels.get(position).trendid);
                    // Opens the same detail screen as a row tap, with an extra num of 1.
                    intent.putExtra("num", 1);
                    startActivity(intent);
                }
            }
        });

        recyclerview.setAdapter(communityAdapter);
    }

    private void sendHttpData(String trendid, final int postion) {
        HttpUtils httpUtils = new HttpUtils(CommunityActivity.this);
        // The model is captured now, so the result updates this item object even if the list
        // changes while the request is pending.
        final DiscoverCommunityModel model = discoverCommunityModels.get(postion);
        Map<String, String> map = new HashMap<>();
        map.put("type", "topic");
        map.put("trendid", trendid);
        httpUtils.request("https://service.app.example/v3/patient/Discovery/clickGood", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String s, String code, String body) {
                if (code.equals("200")) {
                    // The like count comes from the server's answer instead of being incremented
                    // locally.
                    String goodnum = JsonUtils.getSinglePara(body, "goodnum");

                    //标记为已赞
                    model.goodnum = goodnum;
                    // Marking the item as liked makes the like listener ignore later taps on it.
                    model.isgood = "Y";
                    communityAdapter.notifyDataSetChanged();
                }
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
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map<String, String> map = new HashMap<>();
        map.put("maxid", maxid);
        // Uses the same endpoint as upDateHttpData, but this response is also read for the hot tag
        // list.
        httpUtils.request("https://service.app.example/v3/patient/Discovery/trend", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String s, String code, String body) {
                if (code.equals("200")) {

                    maxid = JsonUtils.getSinglePara(body, "maxid");
                    String single_Trendlists = JsonUtils.getSinglePara(body, "trendlists");
                    String typelist = JsonUtils.getSinglePara(body, "typelist");
                    //热门搜索
                    List<String> mesNamesSearch = JSONObject.parseArray(typelist, String.class);


                    //列表展示
                    List<DiscoverCommunityModel> discoverItemModels = JSONObject.parseArray(single_Trendlists, DiscoverCommunityModel.class);

                    //热门搜索
                    names.clear();
                    // The first chip is a fixed label; names is rebuilt from scratch, so repeated
                    // loads do not duplicate tags.
                    names.add("热门搜索:");
                    names.addAll(mesNamesSearch);
                    showSymptomList();

                    //显示数据
                    if (discoverItemModels.size() == 0) {
                        // Unlike upDateHttpData, an empty page here always shows the no-data
                        // layout and the toast, whatever the list already holds.
                        CommentUtil.showSafeToast(CommunityActivity.this, "没有更多了");
                        recyclerview.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        discoverCommunityModels.addAll(discoverItemModels);
                        communityAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFinish(int what) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (trefresh != null) {
                            trefresh.finishRefreshing();
                            trefresh.finishLoadmore();
                        }
                    }
                }, 800);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Chip texts in display order: index 0 is the label and the rest are server tags.
     */
    private List<String> names = new ArrayList<>();

    private void showSymptomList() {
        List<String> colors = new ArrayList<>();
        // Index 0 is reserved for the label; the other twelve entries form the cycle used for
        // tags.
        colors.add("#999999");
        colors.add("#fe79ba");
        colors.add("#32f39a");
        colors.add("#b74bba");
        colors.add("#ffa72a");
        colors.add("#2aa3fe");
        colors.add("#02d3f6");
        colors.add("#fe79ba");
        colors.add("#32f39a");
        colors.add("#b74bba");
        colors.add("#ffa72a");
        colors.add("#2aa3fe");
        colors.add("#02d3f6");
        // 得到LayoutInflater实例
        LayoutInflater mInflater = LayoutInflater.from(this);

        // Old chips are removed first, so each call shows exactly the current names.
        flowLayout.removeAllViews();
        viewList = new ArrayList<>();


        for (int i = 0; i < names.size(); i++) {
            final int k = i;
            final String string = names.get(i);
            // 加载布局文件
            View view = mInflater.inflate(R.layout.item_community_topic, flowLayout, false);
            // 在view布局文件中找到对应的组件
            TextView textBtn = (TextView) view.findViewById(R.id.item_community_topic_text);
            // Tag i gets colors.get(1 + (i - 1) % 12): tag 1 uses index 1, tag 12 uses index 12,
            // and tag 13 wraps back to index 1.
            textBtn.setTextColor(Color.parseColor(i == 0 ? colors.get(0) : colors.get(1 + (i - 1) % (colors.size() - 1))));
            textBtn.setText(string);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label chip at index 0 does nothing when tapped.
                    if (k > 0) {
                        Intent intent = new Intent(CommunityActivity.this, LittleTopicListActivity.class);
                        String s = names.get(k);
                        // Drops the first and last character of the tag before using it as the
                        // keyword; for example, "xabcx" becomes "abc".
                        intent.putExtra("keyword", s.substring(1, s.length() - 1));
                        startActivity(intent);
                    }
                }
            });
            flowLayout.addView(view);
            viewList.add(view);
        }
    }


    @OnClick({R.id.fab_add_topic})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fab_add_topic:
                // Posting requires login; logged-out users get the login screen instead.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(this, "13", false);
                } else {
                    startActivity(CommunitySendActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //EventBus
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getupData(EventBusModel event) {
        // Runs on the main thread, so it can touch views and the list directly. Both handled codes
        // reset the cursor and reload the feed through upDateHttpData, which leaves the hot tag
        // row as it is; other codes are ignored.
        String eventBusCode = event.getCode();
        if (eventBusCode.equals("updata_community")) {
            maxid = "";
            discoverCommunityModels.clear();
            upDateHttpData();
        }
        else if (eventBusCode.equals("finish_login_community")) {
            maxid = "";
            discoverCommunityModels.clear();
            upDateHttpData();
        }

    }
}
