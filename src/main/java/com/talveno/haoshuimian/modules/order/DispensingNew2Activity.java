/*
 * Hosts two fragment pages in a ViewPager under two tab labels: FragmentFZPY at index 0 under tvFz
 * and FragmentZJKY at index 1 under tvZj. The selected label is drawn at size 18 in the dark
 * colour and the other at 14 in the grey colour. This style is applied both when a page is
 * selected by swiping and when a label is clicked. The starting page comes from the "currentItem"
 * intent extra, which defaults to 0.
 */
package com.talveno.haoshuimian.modules.order;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.packagelv.fragment.FragmentFZPY;
import com.talveno.haoshuimian.packagelv.fragment.FragmentZJKY;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：安心取药
 */
public class DispensingNew2Activity extends BaseActivity {

    FragmentFZPY fragmentFZPY;
    FragmentZJKY fragmentZJKY;
    MyFragmentAdapter adapter;
    /**
     * Index of the page shown first; only pages 0 and 1 exist.
     */
    private int currentItem=0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_dispensing_new2;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("安心取药");
        if(getIntent()!=null){
            // ViewPager's setCurrentItem clamps an out-of-range value to the first or last page.
            currentItem=getIntent().getIntExtra("currentItem",0);
        }
        initFragment();
    }


    /**
     * The order of adds here fixes which index each label maps to in onPageSelected and
     * onViewClicked.
     */
    private List<Fragment> list = new ArrayList<>();
    private void initFragment() {

        fragmentFZPY = new FragmentFZPY();
        fragmentZJKY = new FragmentZJKY();
        list.add(fragmentFZPY);
        list.add(fragmentZJKY);

        adapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        vpGoods.setAdapter(adapter);
        // A limit of 2 keeps both pages alive off screen, so switching tabs does not recreate
        // either fragment.
        vpGoods.setOffscreenPageLimit(2);
        vpGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 leaves the labels unchanged.
                if (position == 0) {
                    tvFz.setTextSize(18);
                    tvZj.setTextSize(14);
                    tvFz.setTextColor(Color.parseColor("#333333"));
                    tvZj.setTextColor(Color.parseColor("#999999"));
                } else if (position == 1) {
                    tvFz.setTextSize(14);
                    tvZj.setTextSize(18);
                    tvFz.setTextColor(Color.parseColor("#999999"));
                    tvZj.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is registered before this call so that starting on page 1 also restyles the
        // labels.
        vpGoods.setCurrentItem(currentItem);

    }

    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;

    /**
     * A click sets the page and the styles directly; when the page actually changes,
     * onPageSelected applies the same styles again, so both paths must stay in step.
     */
    @OnClick({R.id.tv_fz, R.id.tv_zj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fz:
                vpGoods.setCurrentItem(0);
                tvFz.setTextSize(18);
                tvZj.setTextSize(14);
                tvFz.setTextColor(Color.parseColor("#333333"));
                tvZj.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_zj:
                vpGoods.setCurrentItem(1);
                tvFz.setTextSize(14);
                tvZj.setTextSize(18);
                tvFz.setTextColor(Color.parseColor("#999999"));
                tvZj.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }
}
