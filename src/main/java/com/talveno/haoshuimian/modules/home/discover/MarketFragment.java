/*
 * Shows the market page: an auto-playing image banner and three product grids, plus a no-data
 * panel with a retry button. The fragment builds a presenter around a view model and itself, and
 * the presenter reports back through the MarketView callbacks. showHaveData refills the three
 * lists, rebuilds the grids and shows the content. showFailedView shows the no-data panel instead.
 * Both paths schedule the handler, which 800 ms later turns the loading spinner back into the
 * retry prompt. Retrying posts the "updata_all_fr" event on the default EventBus. This fragment is
 * subscribed to that bus, so it receives its own post and calls initHttpData again.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.model.MarketModel;
import com.talveno.haoshuimian.MVP.presenter.MarketPresentImpl;
import com.talveno.haoshuimian.MVP.presenter.MarketPresenter;
import com.talveno.haoshuimian.MVP.view.MarketView;
import com.talveno.haoshuimian.MVP.viewmodel.MarketViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.banner.GlideImageLoader;
import com.talveno.haoshuimian.adapter.gridview.DiscoverMarketBottomAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DiscoverMarketBottomModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MarketBannerModel;
import com.talveno.haoshuimian.modules.mall.MarketProductInfoActivity;
import com.talveno.haoshuimian.modules.mall.SMBProductActivity;
import com.talveno.haoshuimian.view.gridview.MyGridView;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MarketFragment extends BaseFragment implements MarketView {

    @BindView(R.id.market_fr_banner)
    Banner marketFrBanner;
    @BindView(R.id.market_fr_scroll)
    MyScrollview marketFrScroll;
    @BindView(R.id.market_fr_trefresh)
    TwinklingRefreshLayout marketFrTrefresh;
    @BindView(R.id.discover_have_show)
    LinearLayout discoverHaveShow;
    @BindView(R.id.loading_nodata_show_base)
    TextView loadingNodataShowBase;
    @BindView(R.id.loading_img_show_base)
    ImageView loadingImgShowBase;
    @BindView(R.id.loading_text_show_base)
    TextView loadingTextShowBase;
    @BindView(R.id.main_fr_no_data_click_base)
    TextView mainFrNoDataClickBase;
    @BindView(R.id.no_data_show_base)
    LinearLayout noDataShowBase;
    @BindView(R.id.market_smb_grid)
    MyGridView marketSmbGrid;
    @BindView(R.id.market_smb_show)
    LinearLayout marketSmbShow;
    @BindView(R.id.market_hwyx_grid)
    MyGridView marketHwyxGrid;
    @BindView(R.id.market_hwyx_show)
    LinearLayout marketHwyxShow;
    @BindView(R.id.market_tsfw_grid)
    MyGridView marketTsfwGrid;
    @BindView(R.id.market_tsfw_show)
    LinearLayout marketTsfwShow;
    /**
     * Each list backs one grid section. showHaveData clears and refills these same objects, and
     * the grid click handlers index into them by position, so a tap reads the entry the adapter
     * was built from.
     */
    private List<DiscoverMarketBottomModel> discoverMarketSMBModels;
    private DiscoverMarketBottomAdapter marketSMBAdapter;
    private MarketPresenter presenter;
    private List<DiscoverMarketBottomModel> discoverMarketHWYXModels;
    private DiscoverMarketBottomAdapter marketHWYXAdapter;
    private List<DiscoverMarketBottomModel> discoverMarketTSFWModels;
    private DiscoverMarketBottomAdapter marketTSFWAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_market;
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    @Override
    protected void initView(View mRootView) {
        // The view model is scoped to this fragment, and the presenter gets this fragment as its
        // MarketView so it can report results back.
        presenter = new MarketPresentImpl(ViewModelProviders.of(this).get(MarketViewModel.class), this);
        // Registered here and unregistered in onDestroy. Without registering, closeActivity would
        // never receive the refresh event.
        EventBus.getDefault().register(this);
        hideTitleBar();
        discoverMarketSMBModels = new ArrayList<>();
        discoverMarketHWYXModels = new ArrayList<>();
        discoverMarketTSFWModels = new ArrayList<>();
        marketFrBanner.setBannerStyle(1);
        marketFrBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
        marketFrBanner.setBannerAnimation(Transformer.Default);
        marketFrBanner.isAutoPlay(true);//设置自动轮播
        marketFrBanner.setDelayTime(3000);//设置轮播时间
        marketFrBanner.setIndicatorGravity(7);//设置指示器位置（当banner模式中有指示器时）
        LoadingView headerView = new LoadingView(getFragmentContext());
        // Pull-to-refresh, load-more and over-scroll are all switched off below, so the layout is
        // only a container here. upDataSuccess still asks it to finish load-more.
        marketFrTrefresh.setBottomView(headerView);
        marketFrTrefresh.setEnableOverScroll(false);
        marketFrTrefresh.setEnableRefresh(false);//关闭刷新功能
        marketFrTrefresh.setEnableLoadmore(false);
        presenter.initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示数据界面
     */
    private void succeedView() {
        // The views can be null once the ButterKnife binding is cleared, so the check keeps a late
        // presenter callback from touching released views.
        if (discoverHaveShow != null && noDataShowBase != null) {
            discoverHaveShow.setVisibility(View.VISIBLE);
            noDataShowBase.setVisibility(View.GONE);
            // Message 0 is not read; any message makes the handler reset the loading indicator 800
            // ms later.
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    /**
     * 显示网络错误界面
     */
    private void failedView() {
        if (discoverHaveShow != null && noDataShowBase != null) {
            discoverHaveShow.setVisibility(View.GONE);
            noDataShowBase.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    /**
     * 获取网络数据
     */
    @Override
    protected void initHttpData() {
        presenter.initHttpData();
    }

    /**
     * 初始化gridview
     */
    private void initGridView() {
        // A section whose list is empty is hidden entirely, for example a response with no
        // featurelists hides the tsfw block.
        if (discoverMarketSMBModels.size() == 0) {
            marketSmbShow.setVisibility(View.GONE);
        } else {
            marketSmbShow.setVisibility(View.VISIBLE);
        }
        if (discoverMarketHWYXModels.size() == 0) {
            marketHwyxShow.setVisibility(View.GONE);
        } else {
            marketHwyxShow.setVisibility(View.VISIBLE);
        }
        if (discoverMarketTSFWModels.size() == 0) {
            marketTsfwShow.setVisibility(View.GONE);
        } else {
            marketTsfwShow.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every data load rather than notifying the old one, so each
        // load rebinds the grid to the current list contents.
        marketSMBAdapter = new DiscoverMarketBottomAdapter(discoverMarketSMBModels, getFragmentContext());
        marketSmbGrid.setAdapter(marketSMBAdapter);
        marketSmbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens product detail for the tapped cell, passing its productid. Position i maps
                // straight into the list the adapter was given.
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                intent.putExtra("productid", discoverMarketSMBModels.get(i).productid);
                startActivity(intent);
            }
        });
        marketHWYXAdapter = new DiscoverMarketBottomAdapter(discoverMarketHWYXModels, getFragmentContext());
        marketHwyxGrid.setAdapter(marketHWYXAdapter);
        marketHwyxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                intent.putExtra("productid", discoverMarketHWYXModels.get(i).productid);
                startActivity(intent);
            }
        });
        marketTSFWAdapter = new DiscoverMarketBottomAdapter(discoverMarketTSFWModels, getFragmentContext());
        marketTsfwGrid.setAdapter(marketTSFWAdapter);
        marketTsfwGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                intent.putExtra("productid", discoverMarketTSFWModels.get(i).productid);
                startActivity(intent);
            }
        });
    }

    /**
     * banner图设置
     *
     * @param marketBannerModels
     */
    private void initBanner(List<MarketBannerModel> marketBannerModels) {
        // The URL list is built in the same order as marketBannerModels. With three models the
        // banner shows three images, and tapping position 2 opens the third model's productid.
        List<String> bannerString = new ArrayList<>();
        for (int i = 0; i < marketBannerModels.size(); i++) {
            bannerString.add(marketBannerModels.get(i).toppic);
        }
        marketFrBanner.setImages(bannerString);
        marketFrBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                // The listener captures the list passed to this call, so a later reload that
                // passes a new list installs a new listener.
                intent.putExtra("productid", marketBannerModels.get(position).productid);
                startActivity(intent);
            }
        });
        // start() applies the images and settings set above; it is called after setImages so the
        // new list is shown.
        marketFrBanner.start();
    }

    /**
     * One handler serves the retry button and each section's header and "more" link. The item and
     * its "more" link share one case, so they open the same screen.
     */
    @OnClick({R.id.main_fr_no_data_click_base, R.id.market_smb_click, R.id.market_smb_more_click, R.id.market_hwyx_click,R.id.market_hwxy_more_click, R.id.market_tsfw_click,R.id.market_tsfw_more_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_fr_no_data_click_base:
                // Switches the panel to the spinner before posting. The handler later restores the
                // retry prompt once success or failure is reported.
                startDowlading();
                //发送重新请求网络全局
                EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
                break;
            case R.id.market_smb_more_click://更多社民币
            case R.id.market_smb_click://社民币
                // The smb section opens the list screen with no "type" extra, while hwyx passes 1
                // and tsfw passes 2.
                startActivity(SMBProductActivity.class);
                break;
            case R.id.market_hwxy_more_click://更多好物优选
            case R.id.market_hwyx_click://好物优选
                Intent hwyxIntent = new Intent(getFragmentContext(), SMBProductActivity.class);
                hwyxIntent.putExtra("type", 1);
                startActivity(hwyxIntent);
                break;
            case R.id.market_tsfw_more_click://更多特色服务
            case R.id.market_tsfw_click://特色服务
                Intent tsfwIntent = new Intent(getFragmentContext(), SMBProductActivity.class);
                tsfwIntent.putExtra("type", 2);
                startActivity(tsfwIntent);
                break;
        }
    }

    //开始加载方法
    private void startDowlading() {
        // Hides the retry prompt and shows the rotating loading image, the reverse of what the
        // handler does.
        mainFrNoDataClickBase.setVisibility(View.GONE);
        loadingNodataShowBase.setVisibility(View.GONE);
        loadingTextShowBase.setVisibility(View.VISIBLE);
        loadingImgShowBase.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getFragmentContext(),
                R.anim.loading_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at a constant speed instead of easing at each
        // loop.
        animation.setInterpolator(lin);
        if (animation != null) {
            loadingImgShowBase.startAnimation(animation);
        }
    }

    /**
     * Runs on the main thread and restores the retry prompt after a load finishes. The null checks
     * cover the case where the views were unbound during the 800 ms delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingImgShowBase != null && loadingTextShowBase != null && mainFrNoDataClickBase != null && loadingNodataShowBase != null) {
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE);
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Delivered on the main thread because initHttpData leads to view updates. Events with any
     * other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(EventBusModel eventBusModel) {
        if ("updata_all_fr".equals(eventBusModel.getCode())) {
            initHttpData();
        }
    }

    @Override
    public void showStartLoading() {
    }

    /**
     * Content is made visible first, then the banner and grids are filled. Each step checks its
     * views, since a response can arrive after unbind.
     */
    @Override
    public void showHaveData(MarketModel marketModel) {
        succeedView();
        if (marketFrBanner != null) {
            //广告页
            initBanner(marketModel.banner);
        }
        // Lists are cleared and refilled in place so the grid click handlers keep reading the
        // current data.
        discoverMarketSMBModels.clear();
        discoverMarketSMBModels.addAll(marketModel.smblists);
        discoverMarketHWYXModels.clear();
        discoverMarketHWYXModels.addAll(marketModel.goodlists);
        discoverMarketTSFWModels.clear();
        discoverMarketTSFWModels.addAll(marketModel.featurelists);
        if (marketSmbShow != null && marketHwyxShow != null && marketTsfwShow != null) {
            initGridView();
        }
    }

    @Override
    public void showFailedView() {
        failedView();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void upDataSuccess() {
        // Waits 800 ms before ending the load-more state; the null check covers the layout being
        // unbound in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (marketFrTrefresh != null) {
                    marketFrTrefresh.finishLoadmore();
                }

            }
        }, 800);
    }
}
