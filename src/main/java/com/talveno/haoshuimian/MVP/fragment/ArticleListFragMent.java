/*
 * Shows one category's articles in a pull-to-refresh list and opens a detail screen when an item
 * is tapped. The category comes from the "knowledgetype" argument set by the parent pager and is
 * sent with every presenter request. The flag is true for the first load or a pull-down refresh
 * and false for loading more. The presenter answers through showHaveDataView, showNoDataView,
 * showNoNextPage and upDataFinish. The adapter shares the models list, so an item tap reads the
 * same entries the list shows.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.presenter.ArticleListFragmentPresenter;
import com.talveno.haoshuimian.MVP.presenter.ArticleListFragmentPresenterImpl;
import com.talveno.haoshuimian.MVP.view.ArticleListFragmentView;
import com.talveno.haoshuimian.MVP.viewmodel.ArticleListFragmentViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.ArticleListAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.ArticleListModel;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleListFragMent extends BaseFragment implements ArticleListFragmentView {
    @BindView(R.id.article_rcy)
    RecyclerView articleRcy;
    @BindView(R.id.article_trefresh)
    TwinklingRefreshLayout articleTrefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout noDataLayout;
    /**
     * Category key sent with every request.
     */
    private String knowledgetype;
    private ArticleListFragmentPresenter presenter;
    private ArticleListAdapter articleListAdapter;
    /**
     * Assigned in initArticleRcy; null before that.
     */
    private List<ArticleListModel> models;

    @Override
    protected void initView(View view) {
        knowledgetype = getArguments().getString("knowledgetype");
        presenter = new ArticleListFragmentPresenterImpl(this, ViewModelProviders.of(this).get(ArticleListFragmentViewModel.class));
        presenter.initView();
    }

    @Override
    protected void initHttpData() {
        // Passes the same flag as a pull-down refresh, unlike load-more, which passes false.
        presenter.initHttpData(knowledgetype, true);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_article_list;
    }

    @Override
    public void initView() {
        hideTitleBar();
        initPullToRefresh();
        initArticleRcy();
    }

    @Override
    public void showNoDataView() {
        // The empty-state layout replaces the list rather than sitting on top of it.
        noDataLayout.setVisibility(View.VISIBLE);
        articleRcy.setVisibility(View.GONE);
    }

    @Override
    public void showNoNextPage() {
        showToast("没有更多数据了");
    }

    @Override
    public void upDataFinish() {
        // Both finish calls run 800 ms later, so the header or footer animation stays visible at
        // least that long. The null check covers views that are unbound during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (articleTrefresh != null) {
                    articleTrefresh.finishRefreshing();
                    // Calling both stops whichever of refresh or load-more is running.
                    articleTrefresh.finishLoadmore();
                }
            }
        }, 800);
    }

    @Override
    public void showHaveDataView(List<ArticleListModel> listModels) {
        noDataLayout.setVisibility(View.GONE);
        articleRcy.setVisibility(View.VISIBLE);
        // The presenter hands over every item it has loaded, so they replace the shown ones.
        models.clear();
        models.addAll(listModels);

        articleListAdapter.notifyDataSetChanged();
    }

    private void initArticleRcy() {
        // This same list instance is given to the adapter. showHaveDataView refills it and then
        // calls notifyDataSetChanged.
        models = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        articleRcy.setLayoutManager(linearLayoutManager);
        articleListAdapter = new ArticleListAdapter(models, getFragmentContext());
        articleRcy.setAdapter(articleListAdapter);

        articleListAdapter.setOnItemClickListener(new ArticleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("dataid", models.get(pos).knowledgeid);

                // pos indexes models, the list the adapter was built on. The item's id, share data
                // and title go to ActivityInfoActivity together with key "1".
                Intent intent = new Intent(getFragmentContext(), ActivityInfoActivity.class);
                intent.putExtra("id", models.get(pos).knowledgeid);
                intent.putExtra("model", models.get(pos).sharedata);
                intent.putExtra("title", models.get(pos).title);
                intent.putExtra("key", "1");
                startActivity(intent);
            }
        });
    }

    private void initPullToRefresh() {
        LoadingView loadingView = new LoadingView(getFragmentContext());
        articleTrefresh.setBottomView(loadingView);
        MyPullToRefreshHeader pullToRefreshHeader = new MyPullToRefreshHeader(getFragmentContext(), null, 0);
        articleTrefresh.setHeaderView(pullToRefreshHeader);
        // With float refresh, the header floats over the list during a refresh instead of pushing
        // the list down.
        articleTrefresh.setEnableOverScroll(false);
        articleTrefresh.setFloatRefresh(true);
        // The header rests at 70 and can be pulled to at most 150.
        articleTrefresh.setHeaderHeight(70);
        articleTrefresh.setMaxHeadHeight(150);
        // The refresh layout watches the RecyclerView to decide when a pull may start.
        articleTrefresh.setTargetView(articleRcy);
        articleTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.initHttpData(knowledgetype, true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // false asks the presenter for further items for the same category.
                presenter.initHttpData(knowledgetype, false);
            }
        });
    }

}
