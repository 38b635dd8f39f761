/*
 * Hosts a swipeable pager of MainAdFragment pages, one per ActiveBean, with a circle indicator
 * beneath it, and reports close and "more" taps to its host. newInstance stores the ad list in the
 * arguments. onViewCreated binds the views and then passes that list to setAdDatas, which builds
 * the pages and the adapter and then sizes the indicator to match. The host activity must
 * implement Callback, which onAttach enforces. The listener is cleared on detach, and clicks
 * arriving while it is null are ignored.
 */
package com.talveno.haoshuimian.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.view.myview.ScaleCircleNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MainAdPagerFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onViewCreated for the parcelable ad list.
     */
    private static final String EXTRA_MODELS = "EXTRA_MODELS";

    /**
     * Keeping the list in the arguments lets the fragment rebuild its pages when the framework
     * recreates it.
     */
    public static MainAdPagerFragment newInstance(ArrayList<IndexModel.ActiveBean> models) {
        MainAdPagerFragment fragment = new MainAdPagerFragment();
        Bundle argument = new Bundle();
        argument.putParcelableArrayList(EXTRA_MODELS, models);
        fragment.setArguments(argument);
        return fragment;
    }

    @BindView(R.id.main_ad_vp)
    ViewPager main_ad_vp;

    @BindView(R.id.magic_indicator3)
    MagicIndicator magic_indicator3;

    /**
     * Set from the host in onAttach or replaced through setListener; null after onDetach.
     */
    private Callback listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement Callback fails at once with a
        // RuntimeException naming the host class.
        if (context instanceof Callback) listener = (Callback) context;
        else
            throw new RuntimeException("activity " + context.getClass().getCanonicalName() + " 必须实现接口 " + Callback.class.getCanonicalName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_ad_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before setAdDatas, because it sets the adapter on main_ad_vp.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments the pager stays empty until a caller invokes setAdDatas directly.
        if (bundle != null) {
            setAdDatas(bundle.getParcelableArrayList(EXTRA_MODELS));
        }
    }

    /**
     * Each call builds fresh pages and a new adapter, replacing the previous ones. For example, a
     * list of three beans yields three MainAdFragment pages and an indicator of three circles.
     */
    public void setAdDatas(List<IndexModel.ActiveBean> datas) {
        List<Fragment> fragments = new ArrayList<>();// 初始化数据
        for (int i = 0; i < datas.size(); i++) {
            MainAdFragment fragment = new MainAdFragment();
            Bundle bundle = new Bundle();
            IndexModel.ActiveBean item = datas.get(i);
            bundle.putString("url", item.imgurl);
            // These bundle keys must match what MainAdFragment.onCreate reads.
            bundle.putString("activeid", item.activeid);//活动id为0表示是翻牌领钱
            bundle.putString("title", item.title);
            bundle.putParcelable("model", item.sharedata);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments);
        main_ad_vp.setAdapter(adapter);
        // The indicator's circle count is taken from the same list size as the page count, so the
        // two stay equal.
        initMagicIndicator3(datas.size());
    }

    private void initMagicIndicator3(int size) {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getContext());
        scaleCircleNavigator.setCircleCount(size);
        scaleCircleNavigator.setNormalCircleColor(Color.DKGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // Tapping a circle jumps the pager to the page at that index.
                main_ad_vp.setCurrentItem(index);
            }
        });
        magic_indicator3.setNavigator(scaleCircleNavigator);
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magic_indicator3, main_ad_vp);
    }

    @OnClick({R.id.main_ad_close_click, R.id.main_ad_more_click})
    public void onClickView(View view) {
        // After detach, or before any listener is set, clicks are dropped.
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.main_ad_close_click:
                listener.onMainAdClickClose();
                break;
            case R.id.main_ad_more_click:
                listener.onMainAdClickMore();
                break;
        }
    }

    /**
     * Overrides whatever onAttach stored; onDetach still clears it.
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {
        void onMainAdClickClose();

        void onMainAdClickMore();
    }
}
