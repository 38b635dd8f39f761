/*
 * Shows a feed of community posts that can be refreshed from the top, extended by loading more,
 * liked, and added to. Paging uses the maxid cursor: an empty value asks for the first page, and
 * each response supplies the next value. initHttpData loads when the fragment starts.
 * upDateHttpData serves pull-to-refresh, load-more, the base refresh hook and EventBus events, and
 * it clears the list only when the cursor is empty. The EventBus subscription spans initView to
 * onDestroyView, and page statistics for "p020" are begun in onResume and ended in onPause.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.DiscoverPlayActivity;
import com.talveno.haoshuimian.adapter.recyclerview.CommunityAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DiscoverCommunityBean;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.modules.community.CommunitySendActivity;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicFragment extends BaseFragment {

    private static final String TAG = "TopicFragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;
    @BindView(R.id.ll_no_data_msg)
    LinearLayout llNoDataMsg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.fab_add_topic)
    ImageButton fabAddTopic;
    private BaseActivity activity;
    /**
     * An empty string means the next request fetches the first page. Refresh paths reset it to ""
     * and each response overwrites it.
     */
    private String maxid = "";
    /**
     * Shared by reference with communityAdapter, so additions and clears here must be followed by
     * notifyDataSetChanged.
     */
    private List<DiscoverCommunityModel> discoverCommunityModels;
    private CommunityAdapter communityAdapter;
    private StatisticsHttpUtils utils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;
        setUnifyHttpError(true);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_topic;
    }

    @Override
    public void onResume() {
        super.onResume();
        // utils is only created in initView, so nothing is recorded before that.
        if (utils != null) {
            utils.pageBegin(getFragmentContext(), "p020");
        }
    }

    @Override
    protected void initView(View v) {
        utils = new StatisticsHttpUtils();
        hideTitleBar();
        // Paired with the unregister in onDestroyView, so events are handled only while the view
        // exists.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initPullToRefresh();
    }

    @Override
    protected void initHttpData() {

        // Unlike upDateHttpData, this never clears the list. It also saves maxid before rendering,
        // and an empty result hides the list even if rows are already shown.
        RetrofitSingleton.get().discoveryTrend(maxid).compose(RxSchedulersHelper.io_main()).subscribe(new RequestCallBack<DiscoverCommunityBean>() {
            @Override
            public void onNext(final DiscoverCommunityBean discoverCommunityBean) {
                super.onNext(discoverCommunityBean);
                // A null view field means the view was unbound before the response arrived, so the
                // result is dropped.
                if (recyclerview == null) {
                    return;
                }
                maxid = discoverCommunityBean.getMaxid();
                showHaveDateView();

                if (discoverCommunityBean.getTrendlists().size() == 0) {
                    CommentUtil.showSafeToast(getFragmentContext(), "没有更多了");
                    recyclerview.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    discoverCommunityModels.addAll(discoverCommunityBean.getTrendlists());
                    communityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

                if (trefresh != null) {
                    trefresh.finishRefreshing();
                    trefresh.finishLoadmore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failure with no cursor yet shows the no-data screen. A failed later page
                // leaves the current list showing.
                if (TextUtils.equals(maxid, "")) {
                    showNoDateView();
                }
            }
        });
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        // Resetting the cursor makes the reload start from the first page and replace the old
        // rows.
        maxid = "";
        upDateHttpData();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        discoverCommunityModels = new ArrayList<>();
        communityAdapter = new CommunityAdapter(getFragmentContext(), discoverCommunityModels, false);
        communityAdapter.setOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getFragmentContext(), CommunityInfoActivity.class);
                // The position from the adapter indexes into the shared list, so it stays valid
                // only while list and adapter agree.
                intent.putExtra("trendid", discoverCommunityModels.get(postion).trendid);
                startActivity(intent);
            }

            @Override
            public void onItemVideoClick(View view, String url, String title) {
                Intent intent = new Intent(getFragmentContext(), DiscoverPlayActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("videoname", title);
                intent.putExtra("videourl", url);
                startActivity(intent);
            }
        });
        communityAdapter.setOnClickDZListener(new CommunityAdapter.OnClickDZListener() {
            @Override
            public void onClickDZ(View view, int postion) {
                // A logged-out user is sent to login instead of liking.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(getFragmentContext(), "29", false);
                } else {
                    // A like is sent only for posts not yet liked ("N"); tapping an already-liked
                    // post does nothing.
                    if (discoverCommunityModels.get(postion).isgood.equals("N")) {
                        sendHttpData(discoverCommunityModels.get(postion).trendid, postion);

                    }
                }
            }
        });
        communityAdapter.setOnItemplClickListener(new CommunityAdapter.OnItemplClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(getFragmentContext(), "14", false);
                } else {
                    Intent intent = new Intent(getFragmentContext(), CommunityInfoActivity.class);
                    intent.putExtra("trendid", discoverCommunityModels.get(postion).trendid);
                    intent.putExtra("num", 1);
                    startActivity(intent);
                }
            }
        });
        recyclerview.setAdapter(communityAdapter);
    }

    /**
     * 下拉刷新加载更多
     */
    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(getFragmentContext());
        trefresh.setBottomView(loadingView);

        MyPullToRefreshHeader refreshHeader = new MyPullToRefreshHeader(getFragmentContext(), null, 0);
        trefresh.setHeaderView(refreshHeader);
        trefresh.setEnableOverScroll(false);
        trefresh.setFloatRefresh(true);
        trefresh.setHeaderHeight(70);
        trefresh.setMaxHeadHeight(150);
        trefresh.setTargetView(recyclerview);
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                maxid = "";
                upDateHttpData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                upDateHttpData();

            }
        });
    }


    /**
     * 刷新加载数据
     */
    private void upDateHttpData() {
        RetrofitSingleton.get().discoveryTrend(maxid).compose(RxSchedulersHelper.io_main()).subscribe(new RequestCallBack<DiscoverCommunityBean>() {
            @Override
            public void onNext(final DiscoverCommunityBean discoverCommunityBean) {
                super.onNext(discoverCommunityBean);
                if (recyclerview == null) {
                    return;
                }
                showHaveDateView();
                // An empty response shows the no-data view only if nothing is loaded; otherwise
                // the rows stay and a "no more" toast appears.
                if (CommentUtil.isEmpty(discoverCommunityBean.getTrendlists())) {
                    if (CommentUtil.isEmpty(discoverCommunityModels)) {
                        recyclerview.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        CommentUtil.showSafeToast(getFragmentContext(), "没有更多了");
                    }

                } else {
                    // The cursor is still the one this request was sent with, because it is
                    // overwritten only at the end of onNext. After a refresh it is "", so old rows
                    // are cleared before the new ones are added.
                    if (TextUtils.equals(maxid, "")) {
                        discoverCommunityModels.clear();
                    }
                    recyclerview.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    discoverCommunityModels.addAll(discoverCommunityBean.getTrendlists());
                    communityAdapter.notifyDataSetChanged();
                }
                // Saved after rendering so the clear check above sees the request's cursor. For
                // example, refresh sends "", clears and fills the list, then stores the server's
                // maxid so the next load-more appends.
                maxid = discoverCommunityBean.getMaxid();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (trefresh != null) {
                    trefresh.finishRefreshing();
                    trefresh.finishLoadmore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (TextUtils.equals(maxid, "")) {
                    showNoDateView();
                }
            }
        });
    }

    /**
     * 点赞数量更新网络
     *
     * @param trendid
     */
    private void sendHttpData(String trendid, int position) {
        // Posts type "topic" and the post id. Only an HTTP code of "200" changes the UI, and
        // onFailed is empty, so a failed like leaves the item unchanged.
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map map = new HashMap<>();
        map.put("type", "topic");
        map.put("trendid", trendid);

        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/clickGood", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String url, String httpCode, String t) {
                if (httpCode.equals("200")) {
                    String goodnum = JsonUtils.getSinglePara(t, "goodnum");
                    // Matches by trendid over the whole list rather than using position, so every
                    // entry with that id gets the new count and is marked liked.
                    for (DiscoverCommunityModel discoverCommunityModel : discoverCommunityModels) {
                        if (TextUtils.equals(discoverCommunityModel.trendid, trendid)) {
                            discoverCommunityModel.goodnum = goodnum;
                            discoverCommunityModel.isgood = "Y";
                        }
                    }
                    communityAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @OnClick({R.id.fab_add_topic})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.fab_add_topic:
                if (App.getUserData().getIslogin().equals("N")) {
                    //去登录
                    LoginUtil.login(getFragmentContext(), "13", false);
                } else {
                    //去发帖
                    startActivity(CommunitySendActivity.class);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventTopicFrRec(EventBusModel model) {
        String code = model.getCode();
        // These three codes reset the cursor and reload the first page directly.
        if (code.equals("updata_community") || code.equals("finish_login_community")|| code.equals("updata_all_fr")) {
            maxid = "";
            upDateHttpData();
        } else if ("send_community_success".equals(code)) {
            if (trefresh != null) {
                trefresh.scrollTo(0, 0);
                // Scrolls to the top and starts a refresh, which reaches the onRefresh listener
                // set in initPullToRefresh and so reloads from the first page.
                trefresh.startRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (utils != null) {
            // Ends the statistics page begun in onResume with the same "p020" code.
            utils.pageEnd(getFragmentContext(), "p020");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if registered, since registration happens in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
