/*
 * Shows a tab strip over a ViewPager of article lists, with one page per menu entry returned
 * through the presenter. initView creates the presenter over a ViewModel and reads the "name"
 * argument, which initHttpData passes to the presenter's request. The presenter answers through
 * setData, showNoData or showGetDataFail. setData rebuilds the pages through initVp and the
 * MagicIndicator tabs through initMagicIndicator3. Tapping the retry text calls the presenter's
 * refreshView. This fragment's refreshView shows a spinning loader and requests again, and every
 * answer calls resetView to hide that loader 800 ms later.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.presenter.AritcleFragmentPresenter;
import com.talveno.haoshuimian.MVP.presenter.AritcleFragmentPresenterImpl;
import com.talveno.haoshuimian.MVP.view.ArticleFragmentView;
import com.talveno.haoshuimian.MVP.viewmodel.ArticleFragmentViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.ArticleMenuModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ArticleFragment extends BaseFragment implements ArticleFragmentView {
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;
    @BindView(R.id.article_vp)
    ViewPager articleVp;
    @BindView(R.id.ll_surround_layout)
    LinearLayout surroundLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout noDataLayout;
    @BindView(R.id.tv_net_error_msg)
    TextView tvNetErrorMsg;
    @BindView(R.id.loading_img_show_base)
    ImageView loadingImgShowBase;
    @BindView(R.id.loading_text_show_base)
    TextView loadingTextShowBase;
    @BindView(R.id.tv_no_data_click_base)
    TextView tvNoDataClickBase;
    @BindView(R.id.no_data_reload)
    LinearLayout noDataReload;
    /**
     * Read from the arguments in initView and sent unchanged with every request from initHttpData.
     */
    private String name;
    private AritcleFragmentPresenter presenter;

    /**
     * Tab titles, in the same order as fragments; the navigator adapter takes its count and texts
     * from this list.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, not to its activity.
        presenter = new AritcleFragmentPresenterImpl(this, ViewModelProviders.of(this).get(ArticleFragmentViewModel.class));
        presenter.initView();
        setMyTitle("文章");
        hideTitleBar();
        name = getArguments().getString("name");
    }

    @Override
    protected void initHttpData() {
        presenter.initHttpData(name);
    }

    /**
     * Builds one title in mDataList and one page in fragments per model, so the two lists stay
     * index-aligned. Both lists are cleared first, so every call replaces the previous pages.
     */
    private void initVp(List<ArticleMenuModel> menuModels, int selectId) {
        mDataList.clear();
        fragments.clear();
        for (int i = 0; i < menuModels.size(); i++) {
            mDataList.add(menuModels.get(i).title);
            ArticleListFragMent fragment = new ArticleListFragMent();
            Bundle bundle = new Bundle();
            bundle.putString("knowledgetype", menuModels.get(i).name);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The offscreen limit equals the tab count, so every page stays alive once created and
        // switching tabs does not rebuild a list; with 5 models the limit is 5.
        articleVp.setOffscreenPageLimit(menuModels.size());
        // The child fragment manager nests the pages inside this fragment.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments);
        articleVp.setAdapter(adapter);
        // The navigator is rebuilt after mDataList is refilled, so its tab count matches the new
        // pages.
        initMagicIndicator3();
        // The indicator is already bound here, so selecting the page also highlights the matching
        // tab.
        articleVp.setCurrentItem(selectId);
    }

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getFragmentContext());
        // Adjust mode divides the full width among the titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title blends between the grey normal colour and the cyan selected colour as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#22def0"));
                simplePagerTitleView.setText(mDataList.get(index));
                // Each listener captures its own index, so tapping the third title selects page 2.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        articleVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT makes the underline only as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#22def0"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // underline.
        ViewPagerHelper.bind(magicIndicator, articleVp);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_article_list_new;
    }

    @OnClick({R.id.tv_no_data_click_base})
    void onViewCLick(View v) {
        // Only the retry text is bound to this handler, so for that view the id check always
        // passes.
        if (v.getId() == R.id.tv_no_data_click_base) {
            presenter.refreshView();
        }
    }

    @Override
    public void setData(List<ArticleMenuModel> menuModels) {
        // resetView only schedules hiding the loader; the visibility changes below apply at once.
        resetView();
        surroundLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        // The three layouts encode the state. With data, the pager area and reload area show; with
        // no data, only noDataLayout shows; on failure, only the reload area shows.
        noDataReload.setVisibility(View.VISIBLE);
        // Defaults to the first tab when no model is active. For actives "0", "1", "1" the loop
        // stops at the first match and selects index 1.
        int curPosi = 0;
        for (int i = 0; i < menuModels.size(); i++) {
            if (menuModels.get(i).active.equals("1")) {
                curPosi = i;
                break;
            }
        }

        initVp(menuModels, curPosi);
    }

    @Override
    public void showNoData() {
        resetView();
        surroundLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataReload.setVisibility(View.GONE);
    }

    @Override
    public void showGetDataFail() {
        resetView();
        surroundLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        noDataReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshView() {
        // The bound views are null once the bindings are cleared, so a refresh that arrives then
        // does nothing.
        if (tvNoDataClickBase == null
                || tvNetErrorMsg == null
                || loadingTextShowBase == null
                || loadingImgShowBase == null) {

            return;
        }
        tvNetErrorMsg.setVisibility(View.GONE);
        tvNoDataClickBase.setVisibility(View.GONE);
        loadingTextShowBase.setVisibility(View.VISIBLE);
        loadingImgShowBase.setVisibility(View.VISIBLE);
        // The linear interpolator makes the rotation from resources spin at constant speed.
        Animation loadingAnimation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.loading_round_rotate);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        if (loadingAnimation != null)
            loadingImgShowBase.startAnimation(loadingAnimation);

        // Sends the same "name" request again.
        initHttpData();
    }

    private void resetView() {
        // The handler posts to the looper of the calling thread, so the loader stays visible for
        // at least 800 ms after an answer arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The views may be unbound by the time the delay ends, and these checks skip the
                // update in that case.
                if (tvNoDataClickBase == null
                        || tvNetErrorMsg == null
                        || loadingTextShowBase == null
                        || loadingImgShowBase == null) {

                    return;
                }

                // Stops the rotation started in refreshView before the image is hidden.
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                // Shows the retry text and the error message again, because refreshView hid them.
                tvNoDataClickBase.setVisibility(View.VISIBLE);
                tvNetErrorMsg.setVisibility(View.VISIBLE);

            }
        }, 800);
    }
}
