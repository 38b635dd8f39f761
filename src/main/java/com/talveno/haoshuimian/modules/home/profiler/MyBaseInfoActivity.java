/*
 * Shows a two-tab screen: a pager holding a personal-info fragment and a medical-history fragment,
 * linked to an XTabLayout whose tabs use custom views from CustomTextDotTabAdapter. initView sets
 * up the title bar, subscribes to two Boolean LiveData flags on BaseInfoViewModel, and then builds
 * the pager. Each flag shows or hides the dot image iv_my_info on tab 0 or tab 1. The observers do
 * nothing until pagerAdapter exists, and that is set only inside initViewPager.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.MVP.viewmodel.BaseInfoViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.CustomTextDotTabAdapter;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息 and 病史
 *
 */

public class MyBaseInfoActivity extends BaseActivity {
    private static final String TAG = "MyBaseInfoActivity";

    @BindView(R.id.base_tabLayout)
    XTabLayout baseTabLayout;
    @BindView(R.id.info_view_pager)
    MyViewPager infoViewPager;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    private CustomTextDotTabAdapter pagerAdapter;
    /**
     * titleList and fragmentList are index-aligned: entry i in each describes the same page, so
     * both must change together.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseInfoViewModel viewModel;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_base_info;
    }

    @Override
    protected void initView() {
        setStatueBarColor("#FFFFFF");
        setMyTitle("基本资料");
        getMyTitleBarView().getBottomLine().setVisibility(View.GONE);

        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so the same instance
        // survives configuration changes while the activity is alive.
        viewModel = ViewModelProviders.of(this).get(BaseInfoViewModel.class);
        // A true value means the basic-info step is finished, so the dot on tab 0 is hidden; false
        // shows it, and null is ignored.
        viewModel.baseInfoDotFinish.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Without the pagerAdapter check, an early value would call getCustomView on tabs
                // that have no custom view yet.
                if (null != aBoolean && null != pagerAdapter) {
                    if (aBoolean) {
                        baseTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_my_info).setVisibility(View.GONE);
                    } else {
                        baseTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_my_info).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Works the same way as the observer above, but for tab 1, the medical-history page; it
        // also logs each non-null value.
        viewModel.historyInfoDotFinish.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != aBoolean && null != pagerAdapter) {
                    Log.d(TAG, "onChanged: " + aBoolean);
                    if (aBoolean) {
                        baseTabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_my_info).setVisibility(View.GONE);
                    } else {
                        baseTabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_my_info).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        initViewPager();
    }

    @Override
    protected void initHttpData() {
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        // Both lists are cleared first, so a repeated call does not add duplicate pages or titles.
        fragmentList.clear();
        titleList.clear();
        titleList.add("个人信息");
        titleList.add("病史了解");

        BaseInfoFragment baseInfoFragment = new BaseInfoFragment();
        fragmentList.add(baseInfoFragment);
        MedicalHistoryFragment medicalHistoryFragment = new MedicalHistoryFragment();
        fragmentList.add(medicalHistoryFragment);

        infoViewPager.setNoScroll(true);
        pagerAdapter = new CustomTextDotTabAdapter(getSupportFragmentManager(), this, fragmentList, titleList);
        // The limit equals the page count (2), so both fragments stay created when the user
        // switches tabs and keep their state.
        infoViewPager.setOffscreenPageLimit(fragmentList.size());
        infoViewPager.setAdapter(pagerAdapter);

        baseTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page, so the custom views can only be
        // attached in the loop after this call.
        baseTabLayout.setupWithViewPager(infoViewPager);
        XTabLayout.Tab tab;
        for (int i = 0; i < baseTabLayout.getTabCount(); i++) {
            tab = baseTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        // Tab 0's custom view is marked selected by hand, so the first tab shows as selected when
        // the screen opens.
        baseTabLayout.getTabAt(0).getCustomView().setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
