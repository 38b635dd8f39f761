/*
 * Shows a paged list of tips for one type string, fetched through CbtTrendViewModel.
 * Pull-to-refresh and load-more both call getCbtTrend with type and page. One LiveData observer
 * uses the page field to decide whether to replace or append the results, and then stores the page
 * value that came back for the next load-more. A refresh also runs after AddVideoTipsActivity
 * returns RESULT_OK and on an EventBus event with code "say_count_refresh". refresh and loadMore
 * use viewModel and type, and both are set in initHttpData.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.viewmodel.CbtTrendViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.TrainVideoTipsAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.CbtiTrend;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.course.AddVideoTipsActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoTipDetailActivity;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TrainVideoTipsFragment extends BaseFragment implements LifecycleOwner {


    @BindView(R.id.tv_tips_count)
    TextView tvTipsCount;
    @BindView(R.id.ll_add_tips)
    LinearLayout llAddTips;
    @BindView(R.id.rcy_tips)
    RecyclerView rcyTips;
    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;
    private TrainVideoTipsAdapter adapter;
    /**
     * Request code that onActivityResult checks to recognise the result of the add-tips screen.
     */
    public static final int REQEUST_CODE_ADD_CBT_TREND = 888;

    private CbtTrendViewModel viewModel;
    private String type;
    /**
     * Page cursor kept as a string. While it is "0", the next response is treated as a first page
     * and replaces the list. Otherwise it holds the page value from the last response and is sent
     * with the next load-more.
     */
    private String page = "0";
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Stores type in the arguments bundle, and initHttpData reads it back under the same "type"
     * key.
     */
    public static TrainVideoTipsFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        TrainVideoTipsFragment fragment = new TrainVideoTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_train_video_tips;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        // LoadingView serves as the footer shown during load-more.
        final LoadingView lv = new LoadingView(getFragmentContext());
        //下拉刷新
        trefresh.setEnableRefresh(true);
        MyPullToRefreshHeader headerView = new MyPullToRefreshHeader(getFragmentContext(), null, 0);
        trefresh.setHeaderView(headerView);
        trefresh.setEnableOverScroll(false);//取消回弹
        trefresh.setFloatRefresh(true);//下拉时不改变title的位置
        trefresh.setHeaderHeight(70f);
        trefresh.setMaxHeadHeight(150);
        trefresh.setBottomView(lv);
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Starts a refresh from code, which goes through the onRefresh listener above, so the
        // first page is requested without a user pull.
        trefresh.startRefresh();
    }

    private void refresh() {
        // Resetting page before the request makes the observer treat the response as a first page
        // and replace the list instead of appending to it.
        page = "0";
        viewModel.getCbtTrend(type, "0");
    }

    private void loadMore() {
        // Sends the page value stored from the previous response, and the observer appends the
        // result.
        viewModel.getCbtTrend(type, page);
    }

    @Override
    protected void initHttpData() {
        type = getArguments().getString("type");
        // ViewModelProviders.of(activity) returns one CbtTrendViewModel per activity, so every
        // fragment that gets it from the same activity shares this LiveData and its responses.
        viewModel = ViewModelProviders.of(getActivity()).get(CbtTrendViewModel.class);
        // Observing with the fragment as LifecycleOwner delivers updates only while this fragment
        // is active and removes the observer when it is destroyed.
        viewModel.getData().observe(this, new Observer<CbtiTrend>() {
            @Override
            public void onChanged(CbtiTrend cbtiTrend) {
                if (cbtiTrend != null) {
                    // First-page branch: replaces the list, stops the refresh header, and shows
                    // either the list or the empty view depending on whether lists has any items.
                    if (page.equals("0")) {
                        adapter.setList(cbtiTrend.lists);
                        trefresh.finishRefreshing();
                        if (cbtiTrend.lists != null && cbtiTrend.lists.size() > 0) {
                            rcyTips.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            rcyTips.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Load-more branch: an empty lists keeps the current items and shows a
                        // toast. The load-more footer is finished in both cases.
                        if (cbtiTrend.lists.size() == 0) {
                            showToast("没有更多了");
                        } else {
                            adapter.addList(cbtiTrend.lists);
                        }
                        trefresh.finishLoadmore();
                    }
                    // The total is shown in parentheses, so a total of 12 displays "(12)".
                    tvTipsCount.setText("(" + cbtiTrend.total + ")");
                    // The page from the response becomes the next load-more page. For example, a
                    // refresh response with page "1" makes the next load-more send "1", and that
                    // result is appended.
                    page = cbtiTrend.page;
                }
            }
        });
    }

    /**
     * Both the add row and its text open AddVideoTipsActivity for the current type and wait for
     * its result.
     */
    @OnClick({R.id.ll_add_tips, R.id.tv_add_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_tips:
            case R.id.tv_add_tips:
                Intent intent = new Intent(getActivity(), AddVideoTipsActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, REQEUST_CODE_ADD_CBT_TREND);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, leave the list unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQEUST_CODE_ADD_CBT_TREND:
                refresh();
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        rcyTips.setLayoutManager(manager);
        rcyTips.setNestedScrollingEnabled(false);
        adapter = new TrainVideoTipsAdapter(getFragmentContext());
        rcyTips.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getFragmentContext(), TrainVideoTipDetailActivity.class);
                // Opens the detail screen for the tapped item, passing its trendid taken from the
                // adapter at that position.
                intent.putExtra("trendid", adapter.getItem(position).trendid);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events arrive for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only the code "say_count_refresh" triggers a reload of the first
     * page, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFragmentPhoneOrderPaySuccess(EventBusModel eventBusModel) {
        if (eventBusModel.getCode().equals("say_count_refresh")) {
            refresh();
        }
    }
}
