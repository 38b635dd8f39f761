/*
 * Shows a pull-to-refresh list of activities fetched through a presenter, which calls back into
 * setRcyData, refreshFinish, gotoInfo and the show methods. initView registers with EventBus and
 * starts the first load, while initData builds the list and the refresh controls. Pulling down or
 * the "updata_all_fr" event reloads the list, and pulling up asks for more rows. The models list
 * is shared with the adapter and refilled in place. Page timing for "p015" starts in onResume and
 * ends in onPause, and the event subscription is dropped in onDestroyView.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.model.ActivityListModel;
import com.talveno.haoshuimian.MVP.presenter.ActivityListPresenter;
import com.talveno.haoshuimian.MVP.presenter.ActivityListPresenterImp;
import com.talveno.haoshuimian.MVP.view.ActivityListView;
import com.talveno.haoshuimian.MVP.viewmodel.ActivityListViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.WskxCardMenuActivity;
import com.talveno.haoshuimian.adapter.recyclerview.ActivityListAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveListFragment extends BaseFragment implements ActivityListView {

    @BindView(R.id.activity_rcy)
    RecyclerView activityRcy;
    @BindView(R.id.activity_trefresh)
    TwinklingRefreshLayout activityTrefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout noDataLayout;
    /**
     * Host activity, cast in onAttach and handed to the presenter for each load.
     */
    private BaseActivity activity;
    /**
     * The same list instance is handed to the adapter, so it must be refilled in place and never
     * reassigned.
     */
    private List<ActivityListModel> models;
    private ActivityListAdapter activityListAdapter;
    /**
     * Created with the fragment itself so the presenter can call back into this view.
     */
    private ActivityListPresenter activityListPresenter = new ActivityListPresenterImp(this);
    private ActivityListViewModel viewModel;
    /**
     * Null until initView, hence the null checks in onResume, onPause and the item click handler.
     */
    private StatisticsHttpUtils utils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context throws ClassCastException here.
        activity = (BaseActivity) context;
        setUnifyHttpError(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when onResume runs before initView has created utils.
        if (utils != null)
            utils.pageBegin(getFragmentContext(), "p015");
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Paired with the guarded unregister in onDestroyView.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(ActivityListViewModel.class);
        utils = new StatisticsHttpUtils();
        activityListPresenter.initView(activity);
        activityListPresenter.initHttpData(activity);
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        activityListPresenter.initHttpData(activity);
    }

    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(getFragmentContext());
        activityTrefresh.setBottomView(loadingView);

        MyPullToRefreshHeader refreshHeader = new MyPullToRefreshHeader(getFragmentContext(), null, 0);
        activityTrefresh.setHeaderView(refreshHeader);
        activityTrefresh.setEnableOverScroll(false);
        activityTrefresh.setFloatRefresh(true);
        activityTrefresh.setHeaderHeight(70);
        activityTrefresh.setMaxHeadHeight(150);
        activityTrefresh.setTargetView(activityRcy);
        activityTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pulling down reloads from the start; pulling up (onLoadMore) asks the presenter
                // for more rows via upDataRcy.
                activityListPresenter.initHttpData(activity);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                activityListPresenter.upDataRcy(activity);
            }
        });
    }

    private void initActivityList() {
        models = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getFragmentContext(), RecyclerView.VERTICAL, false);
        activityRcy.setLayoutManager(linearLayoutManager);

        // 30 dp converted to pixels for the item spacing.
        int space = (int) CommentUtil.dpToPx(getFragmentContext(), 30);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(space, 0, 0, 0);
        activityRcy.addItemDecoration(spaceItemDecoration);

        // Adapter and fragment share models, so the in-place update in setRcyData reaches the
        // adapter.
        activityListAdapter = new ActivityListAdapter(models, getFragmentContext());
        activityRcy.setAdapter(activityListAdapter);

        activityListAdapter.setOnItemClickListener(new ActivityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // An empty datatype (null or "") marks a regular activity. It logs an "active"
                // event with the activeid and lets the presenter open the detail, which comes back
                // through gotoInfo. Any other datatype opens WskxCardMenuActivity.
                if (TextUtils.isEmpty(models.get(position).datatype)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("dataid", models.get(position).activeid);
                    if (utils != null)
                        utils.Event(getFragmentContext(), "active", map);
                    activityListPresenter.infoActivity(position);
                } else {
                    startActivity(WskxCardMenuActivity.class);
                }
            }
        });
    }

    @Override
    public void initData() {
        initActivityList();
        initPullToRefresh();
    }

    @Override
    public void setRcyData(List<ActivityListModel> Models) {
        // Requires initData to have created models. The contents are replaced, not appended, so
        // any call shows only the rows passed in, and a load-more update must pass the whole list
        // to keep earlier rows.
        models.clear();
        models.addAll(Models);
        activityListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshFinish() {
        // Stops both the refresh and load-more spinners 800 ms later; the null check covers the
        // view having been unbound in the meantime. new Handler() uses the calling thread's
        // looper, so the call must come from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityTrefresh != null) {
                    activityTrefresh.finishRefreshing();
                    activityTrefresh.finishLoadmore();
                }
            }
        }, 800);
    }

    @Override
    public void gotoInfo(int position) {
        Intent intent = new Intent(getFragmentContext(), ActivityInfoActivity.class);
        // Passes the id, share data and title of the tapped row plus key "0"; position must be a
        // valid index into models.
        intent.putExtra("id", models.get(position).activeid);
        intent.putExtra("model", models.get(position).sharedata);
        intent.putExtra("title", models.get(position).title);
        intent.putExtra("key", "0");
        startActivity(intent);
    }

    @Override
    public void showNoData() {
        showToast("没有更多数据了");
    }

    @Override
    public void showNoDataView() {
        // An empty result swaps the list for the no-data layout; showHaveDataView reverses this.
        activityRcy.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHaveDataView() {
        // Base-class state is updated first, then the list is made visible again.
        showHaveDateView();
        activityRcy.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFailedView() {
        // Also stops the refresh spinners, so a failed pull does not stay in the loading state.
        showNoDateView();
        refreshFinish();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_active_list;
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * 收到全局刷新通知时重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventActiveListFrRec(EventBusModel model) {
        // Reloads only for the "updata_all_fr" code and only while still attached; other codes on
        // the bus are ignored.
        if ("updata_all_fr".equals(model.getCode())) {
            if (!isDetached()) {
                activityListPresenter.initHttpData(activity);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the "p015" timing begun in onResume.
        if (utils != null)
            utils.pageEnd(getFragmentContext(), "p015");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked first so that teardown works whether or not initView registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
