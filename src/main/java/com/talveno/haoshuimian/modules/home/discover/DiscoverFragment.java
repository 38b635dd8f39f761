/*
 * Shows a tab bar over a pager of lazily loaded child fragments. The set of tabs depends on
 * MartetUtils.getTools().isHuaWei: three pages when it is true, and four, with TopicFragment
 * second, when it is false. initView registers with EventBus, then builds the title and fragment
 * lists before the pager, because the adapter and the tab setup read those lists. Event codes
 * posted on the bus move the pager to a matching page. The selected tab is shown by toggling the
 * selected state and text style of its custom view.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.viewpager.DiscoverTabAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.fragment.LazyLoadFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.MartetUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.tab_discover)
    XTabLayout tabDiscover;
    @BindView(R.id.viewpager_discover)
    ViewPager viewpager;
    /**
     * Besides supplying pages, the adapter creates each tab's custom view through getTabView.
     */
    private DiscoverTabAdapter pagerAdapter;

    /**
     * These lists run in parallel: the title at index i labels the fragment at index i, and
     * initList rebuilds both together.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_discover_and_market;
    }

    @Override
    protected void initView(View rootView) {
        // Registered here and unregistered in onDestroyView, so event handling is tied to the
        // view's lifetime.
        EventBus.getDefault().register(this);
        hideTitleBar();
        initList();
        initViewPager();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Sets dark status-bar icons on a white bar. titleBar(R.id.rootView) keeps that view's
        // content below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBar(R.id.rootView)
                .init();
    }

    private void initList() {
        // Clearing first keeps the lists from doubling if initView runs again for a recreated
        // view.
        titleList.clear();
        fragmentList.clear();

        // The order added here fixes the page indices that eventChoicenessFrReceive selects.
        if (MartetUtils.getTools().isHuaWei) {

            titleList.add("精选");
            titleList.add("活动");
            titleList.add("商城");

            fragmentList.add(LazyLoadFragment.newInstance(ChoicenessFragment.class));
            fragmentList.add(LazyLoadFragment.newInstance(ActiveListFragment.class));
            fragmentList.add(LazyLoadFragment.newInstance(MarketFragment.class));
        } else {

            titleList.add("精选");
            titleList.add("话题");
            titleList.add("活动");
            titleList.add("商城");

            fragmentList.add(LazyLoadFragment.newInstance(ChoicenessFragment.class));
            fragmentList.add(LazyLoadFragment.newInstance(TopicFragment.class));
            fragmentList.add(LazyLoadFragment.newInstance(ActiveListFragment.class));
            fragmentList.add(LazyLoadFragment.newInstance(MarketFragment.class));
        }
    }

    private void initViewPager() {
        pagerAdapter = new DiscoverTabAdapter(getChildFragmentManager(), fragmentList, getFragmentContext(), titleList);
        // A limit equal to the page count (3 or 4) keeps every page alive once it has been
        // created, so switching tabs does not destroy them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setAdapter(pagerAdapter);
        tabDiscover.setTabMode(0);
        // setupWithViewPager creates one tab per adapter page, so the custom views can only be
        // attached after it runs.
        tabDiscover.setupWithViewPager(viewpager);
        for (int i = 0; i < tabDiscover.getTabCount(); i++) {
            XTabLayout.Tab tab = tabDiscover.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }

        tabDiscover.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Styling goes through the custom view's fr_bg and tv_title children, which
                // getTabView must provide.
                View customView = tabDiscover.getTabAt(pos).getCustomView();
                customView.findViewById(R.id.fr_bg).setSelected(true);
                ((TextView) customView.findViewById(R.id.tv_title)).setTextAppearance(getActivity(), R.style.TabLayoutTextStyleSelect);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                int pos = tab.getPosition();
                View customView = tabDiscover.getTabAt(pos).getCustomView();
                customView.findViewById(R.id.fr_bg).setSelected(false);
                ((TextView) customView.findViewById(R.id.tv_title)).setTextAppearance(getActivity(), R.style.TabLayoutTextStyleUnSelect);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Tab 0 is styled by hand because it was already selected before the listener was added,
        // so onTabSelected does not run for it.
        View customView = tabDiscover.getTabAt(0).getCustomView();
        customView.findViewById(R.id.fr_bg).setSelected(true);
        ((TextView) customView.findViewById(R.id.tv_title)).setTextAppearance(getActivity(), R.style.TabLayoutTextStyleSelect);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventChoicenessFrReceive(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();

        // Huawei builds have no topic tab, so the later tabs sit one position earlier
        if (MartetUtils.getTools().isHuaWei) {
            if ("goto_market".equals(code)) {
                viewpager.setCurrentItem(2);
            } else if (code.equals("goto_active")) {
                viewpager.setCurrentItem(1);
            }

        } else {
            if ("goto_market".equals(code)) {
                viewpager.setCurrentItem(3);
            } else if (code.equals("goto_active")) {
                viewpager.setCurrentItem(2);
            } else if (code.equals("goto_topic")) {
                viewpager.setCurrentItem(1);
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
