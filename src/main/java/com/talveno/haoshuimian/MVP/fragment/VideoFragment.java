/*
 * Shows a list of videos filtered by a selectable type, plus a pop-up panel for picking the type.
 * Requests go through VideoFragmentPresenterImpl, which answers through the VideoFragmentView
 * callbacks. setAllViewData and setTypeViewData both fill the list through setData,
 * getVideoTypeSuccess and getVideoTypeFailed fill the type panel, onRequestFailed shows the
 * network-error view, and onRequestFinish ends the refresh. The type field is sent with every list
 * request and changes only when a real type is picked. The list, empty view, network-error view
 * and type panel are switched by visibility toggles in setData, onRequestFailed and the click
 * handler.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;
import com.talveno.haoshuimian.MVP.model.VideoTypeModel;
import com.talveno.haoshuimian.MVP.presenter.VideoFragmentPresenter;
import com.talveno.haoshuimian.MVP.presenter.VideoFragmentPresenterImpl;
import com.talveno.haoshuimian.MVP.view.VideoFragmentView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.VideoFragmentAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.VideoTypeAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频课堂fragment
 */
public class VideoFragment extends BaseFragment implements VideoFragmentView {

    @BindView(R.id.tv_no_data_click)
    TextView tvNoDataClick;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.video_trefresh)
    TwinklingRefreshLayout videoTrefresh;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.rcy_choose_type)
    RecyclerView rcyChooseType;
    @BindView(R.id.ll_change_video_type)
    LinearLayout llChangeVideoType;
    @BindView(R.id.tv_net_error_msg)
    TextView tvNetErrorMsg;
    @BindView(R.id.tv_net_error_loading_msg)
    TextView tvNetErrorLoadingMsg;
    @BindView(R.id.img_net_error_circle)
    ImageView imgNetErrorCircle;
    @BindView(R.id.view_net_error)
    LinearLayout viewNetError;
    @BindView(R.id.ll_choose_type)
    LinearLayout llChooseType;

    private VideoFragmentAdapter contentAdapter;
    private VideoTypeAdapter typeAdapter;
    /**
     * Stays empty until a type is picked, and is sent with every list request, including
     * pull-to-refresh and the retry button.
     */
    private String type = "";
    /**
     * The same list object backs contentAdapter, so setData must change it in place and notify,
     * not replace it.
     */
    private List<VideoFragmentModel> modelList = new ArrayList<>();
    /**
     * Also backs typeAdapter. When types are empty or fail to load, it holds a single "暂无数据"
     * placeholder.
     */
    private List<VideoTypeModel> typeList = new ArrayList<>();

    private VideoFragmentPresenter videoFragmentPresenter;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        // The presenter gets this fragment as its callback view. initHttpData, the refresh
        // listener and refreshView all go through this instance.
        videoFragmentPresenter = new VideoFragmentPresenterImpl(this);

        // Label shown before any type is picked, while type is still empty.
        tvTypeName.setText("全部");
        initPullToRefresh();
        initRecyclerView();
        initTypeRecyclerviewList();
    }


    @Override
    protected void initHttpData() {
        videoFragmentPresenter.initHttpData((BaseActivity) getActivity());
    }

    /**
     * 下拉刷新
     */
    private void initPullToRefresh() {
        final LoadingView lv = new LoadingView(getFragmentContext());
        //下拉刷新
        videoTrefresh.setBottomView(lv);
        MyPullToRefreshHeader headerView = new MyPullToRefreshHeader(getFragmentContext(), null, 0);
        videoTrefresh.setHeaderView(headerView);
        videoTrefresh.setEnableOverScroll(false);//取消回弹
        // Only pull-down refresh is used, which is why onLoadMore below does nothing.
        videoTrefresh.setEnableLoadmore(false);//取消上啦加载更多
        videoTrefresh.setFloatRefresh(true);//下拉时不改变title的位置
        videoTrefresh.setHeaderHeight(70f);
        videoTrefresh.setMaxHeadHeight(150);
        videoTrefresh.setTargetView(recyclerViewVideo);
        videoTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reloads the list for the currently selected type.
                videoFragmentPresenter.getVideoHttpData((BaseActivity) getActivity(), type);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }

        });

    }


    /**
     * 初始化视频列表
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        contentAdapter = new VideoFragmentAdapter(modelList, getFragmentContext());
        contentAdapter.setOnItemClickListener(new VideoFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getFragmentContext(), VideoDetailActivity.class);
                intent.putExtra("key", "1");
                // Reads from modelList by position, which lines up with the adapter because the
                // adapter was built on this same list.
                intent.putExtra("doctorid", modelList.get(position).doctorid);
                intent.putExtra("type", modelList.get(position).type);
                startActivity(intent);
            }
        });
        recyclerViewVideo.setLayoutManager(manager);
        recyclerViewVideo.setAdapter(contentAdapter);
    }

    /**
     * 视频类别列表
     */
    private void initTypeRecyclerviewList() {
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        rcyChooseType.setLayoutManager(manager);
        typeAdapter = new VideoTypeAdapter(getFragmentContext(), typeList);
        typeAdapter.setOnItemClickListener(new VideoTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String name = typeList.get(position).name;
                // Tapping the placeholder only closes the panel. It keeps the old type and sends
                // no request.
                if (!TextUtils.isEmpty(name) && name.equals("暂无数据")) {
                    llChangeVideoType.setVisibility(View.GONE);
                    return;
                }
                tvTypeName.setText(name);
                llChangeVideoType.setVisibility(View.GONE);

                // Stored before the request so that later pull-to-refresh and retry calls reuse
                // the picked type.
                type = typeList.get(position).type;

                videoFragmentPresenter.getVideoHttpData((BaseActivity) getActivity(), type);

            }
        });
        rcyChooseType.setAdapter(typeAdapter);

    }


    @OnClick({R.id.ll_change_video_type, R.id.ll_choose_type, R.id.tv_no_data_click})
    void onViewClick(View view) {

        // Tapping the panel area closes the type panel, the type row opens it, and the retry text
        // reloads both lists.
        switch (view.getId()) {
            case R.id.ll_change_video_type:
                llChangeVideoType.setVisibility(View.GONE);
                break;
            case R.id.ll_choose_type:
                llChangeVideoType.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_no_data_click:
                refreshView();
                break;
        }

    }


    /**
     * 请求视频列表结束
     * 执行相关的操作,如关闭刷新框
     */
    @Override
    public void onRequestFinish() {

        // Ends the refresh header 800 ms later. The null check skips this if the field has been
        // cleared by the time the task runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoTrefresh != null) {
                    videoTrefresh.finishRefreshing();
                }
            }
        }, 800);

    }

    /**
     * 获取视频列表,全部数据
     *
     * @param list
     */
    @Override
    public void setAllViewData(List<VideoFragmentModel> list) {

        setData(list);

    }

    /**
     * 获取视频列表,某类别数据
     *
     * @param list
     */
    @Override
    public void setTypeViewData(List<VideoFragmentModel> list) {
        setData(list);
    }

    /**
     * 请求不成功
     * 加载网络失败/失败等
     */
    @Override
    public void onRequestFailed() {

        // Schedules the loading-indicator reset, then leaves only the network-error view visible.
        resetView();

        llNoData.setVisibility(View.GONE);
        videoTrefresh.setVisibility(View.GONE);
        llChangeVideoType.setVisibility(View.GONE);
        viewNetError.setVisibility(View.VISIBLE);
    }

    /**
     * 接口回调方法
     */
    @Override
    public void getVideoTypeSuccess(List<VideoTypeModel> list) {

        // Refills in place so the adapter sees the change. A null or empty list (as judged by
        // CommentUtil.isEmpty) becomes the single placeholder entry.
        typeList.clear();
        if (CommentUtil.isEmpty(list)) {
            VideoTypeModel model = new VideoTypeModel("暂无数据", "");
            typeList.add(model);
        } else {
            typeList.addAll(list);
        }
        typeAdapter.notifyDataSetChanged();

    }

    @Override
    public void getVideoTypeFailed() {

        // On failure the panel shows only the placeholder, so a tap just closes it.
        typeList.clear();
        VideoTypeModel model = new VideoTypeModel("暂无数据", "");
        typeList.add(model);
        typeAdapter.notifyDataSetChanged();

    }

    /**
     * 刷新视频列表并切换显示的视图
     */
    private void setData(List<VideoFragmentModel> list) {

        // Stops any retry spinner 800 ms later, whether or not the new list is empty.
        resetView();

        modelList.clear();
        modelList.addAll(list);

        contentAdapter.notifyDataSetChanged();
        // For example, a response with zero items shows the empty view and hides the list. Any
        // other size shows the list. The type panel and error view are hidden in both cases.
        if (CommentUtil.isEmpty(modelList)) {
            llNoData.setVisibility(View.VISIBLE);
            videoTrefresh.setVisibility(View.GONE);
            llChangeVideoType.setVisibility(View.GONE);
            viewNetError.setVisibility(View.GONE);
        } else {
            videoTrefresh.setVisibility(View.VISIBLE);

            llNoData.setVisibility(View.GONE);
            llChangeVideoType.setVisibility(View.GONE);
            viewNetError.setVisibility(View.GONE);
        }
    }

    /**
     * 请求结束后延时重置加载中视图
     */
    private void resetView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the reset if any of these views is null when the delayed task runs.
                if (tvNoDataClick == null || tvNetErrorMsg == null || tvNetErrorLoadingMsg == null || imgNetErrorCircle == null) {
                    return;
                }
                imgNetErrorCircle.clearAnimation();
                tvNetErrorLoadingMsg.setVisibility(View.GONE);
                imgNetErrorCircle.setVisibility(View.GONE);
                tvNoDataClick.setVisibility(View.VISIBLE);
                tvNetErrorMsg.setVisibility(View.VISIBLE);
            }
        }, 800);


    }

    /**
     * 重置所有数据,重新加载数据
     */
    private void refreshView() {
        // Same null guard as in resetView, so retry does nothing when any of these views is unset.
        if (tvNoDataClick == null || tvNetErrorMsg == null || tvNetErrorLoadingMsg == null || imgNetErrorCircle == null) {
            return;
        }

        tvNetErrorMsg.setVisibility(View.GONE);
        tvNoDataClick.setVisibility(View.GONE);

        tvNetErrorLoadingMsg.setVisibility(View.VISIBLE);
        imgNetErrorCircle.setVisibility(View.VISIBLE);

        // The spinner keeps rotating until resetView clears it after the next list response.
        Animation loadingAnimation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.loading_round_rotate);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        if (loadingAnimation != null) {
            imgNetErrorCircle.startAnimation(loadingAnimation);
        }

        // Retry requests the list for the current type and also reloads the types for the panel.
        videoFragmentPresenter.getVideoHttpData((BaseActivity) getActivity(), type);
        videoFragmentPresenter.getVideoTypeData((BaseActivity) getActivity());


    }


}
