/*
 * Shows mattress data for one device as a pager with one MatDataFragment per date. initView reads
 * the device-type and equipment extras, builds a MatDataViewModel through its Factory and hands it
 * to MatDataPresenterImpl. The presenter fills the pager through setDateList. The left and right
 * buttons ask the presenter for the previous or next day, and it answers with switchToDate or a
 * tip toast. tv_date is updated through setPageTitle on each page selection and after each new
 * adapter.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.fragment.MatDataFragment;
import com.talveno.haoshuimian.MVP.presenter.MatDataPresenter;
import com.talveno.haoshuimian.MVP.presenter.MatDataPresenterImpl;
import com.talveno.haoshuimian.MVP.view.MatDataView;
import com.talveno.haoshuimian.MVP.viewmodel.MatDataViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.NoDataView;
import com.talveno.haoshuimian.view.titlebar.MyTitleBarView;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

import java.util.List;

public class MatDataActivity extends BaseActivity implements MatDataView {
    private static final String EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE";
    private static final String EXTRA_EQUIPMENT = "EXTRA_EQUIPMENT";
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    @BindView(R.id.title_bar)
    MyTitleBarView title_bar;
    @BindView(R.id.btn_left)
    View btn_left;
    @BindView(R.id.btn_right)
    View btn_right;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.no_data_view)
    NoDataView no_data_view;

    private String deviceType;
    private String equipment;
    private Adapter adapter;
    private MatDataPresenter presenter;

    /**
     * Entry point that stores both extras under the keys initView reads back.
     */
    public static void start(Context context, String deviceType, String equipment) {
        Intent intent = new Intent(context, MatDataActivity.class);
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
        intent.putExtra(EXTRA_EQUIPMENT, equipment);
        context.startActivity(intent);
    }

    /**
     * Overrides of BaseActivity hooks; this screen uses the MyTitleBarView from its own layout.
     */
    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mat_data;
    }

    @Override
    protected void initView() {
        title_bar.setTittle("智能床垫");
        title_bar.getBottomLine().setVisibility(View.GONE);

        deviceType = getIntent().getStringExtra(EXTRA_DEVICE_TYPE);
        equipment = getIntent().getStringExtra(EXTRA_EQUIPMENT);
        // The Factory passes deviceType and equipment into the ViewModel, which ViewModelProviders
        // keeps for this activity across configuration changes.
        MatDataViewModel viewModel = ViewModelProviders.of(this,
                new MatDataViewModel.Factory(deviceType, equipment)).get(MatDataViewModel.class);
        presenter = new MatDataPresenterImpl(this, viewModel);

        view_pager.setNoScroll(true);
        // Keeps tv_date in step with page changes, including the jumps made by switchToDate.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPageTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Needs adapter to be set, and reads the date at the given index. For example, with three
     * dates and currentItem 2, tv_date shows the third date.
     */
    private void setPageTitle(int currentItem) {
        String date = adapter.dates.get(currentItem);
        tv_date.setText(date);
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Both buttons only ask the presenter, which picks the target date and calls back switchToDate
     * or one of the tip methods.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                presenter.switchToPrevDay();
                break;
            case R.id.btn_right:
                presenter.switchToNextDay();
                break;
        }
    }

    @Override
    public void showNoNextPageTip() {
        CommentUtil.showSingleToast(this, "没有更多日期了");
    }

    @Override
    public void showNoPrePageTip() {
        CommentUtil.showSingleToast(this, "已经翻到第一页了");
    }


    @Override
    public void showLoading() {
        loading_view.showImmediate();
    }

    @Override
    public void hideLoading() {
        loading_view.hide();
    }

    /**
     * A null or empty list shows no_data_view and keeps any adapter already set; otherwise a new
     * Adapter replaces the old one.
     */
    @Override
    public void setDateList(List<String> datas) {
        if (datas == null || datas.isEmpty()) {
            no_data_view.setVisibility(View.VISIBLE);
        } else {
            no_data_view.setVisibility(View.GONE);

            adapter = new Adapter(getSupportFragmentManager(), datas, deviceType, equipment);
            view_pager.setAdapter(adapter);

            //设置适配器后不会回调pageSelect，所以这里先主动设置一次
            setPageTitle(view_pager.getCurrentItem());
        }
    }

    @Override
    public void switchToDate(String date) {
        // Does nothing until setDateList has set an adapter. The date is found by equality in the
        // list, and the jump is made without animation.
        if (adapter != null) {
            int index = adapter.dates.indexOf(date);
            view_pager.setCurrentItem(index, false);
        }
    }

    /**
     * Returns the date of the visible page; it needs an adapter to exist.
     */
    @Override
    public String getCurrentDate() {
        return adapter.dates.get(view_pager.getCurrentItem());
    }


    /**
     * Creates one MatDataFragment per date on demand, each with the same device type and
     * equipment. The activity reads dates directly for titles and lookups.
     */
    private static class Adapter extends FragmentPagerAdapter {
        List<String> dates;
        private final String deviceType;
        private final String equipment;

        public Adapter(FragmentManager fm, List<String> dates, String deviceType, String equipment) {
            super(fm);
            this.dates = dates;
            this.deviceType = deviceType;
            this.equipment = equipment;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position maps straight to an index in dates, so position 0 is the first date in
            // the list the presenter supplied.
            return MatDataFragment.newInstance(deviceType, equipment, dates.get(position));
        }

        @Override
        public int getCount() {
            return dates.size();
        }
    }


}
