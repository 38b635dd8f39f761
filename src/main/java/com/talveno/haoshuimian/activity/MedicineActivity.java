/*
 * Shows a paged medication-count screen. initView looks up the layout views. initHttpData then
 * requests the medicine list; on a "200" code it parses the "data" array into datas and builds one
 * MedicineFragMent per entry, each given that entry's brandid. With at least one entry, the
 * ViewPager gets an adapter over fragments, and initMagicIndicator3 builds a tab strip from the
 * entries' names and binds it to the pager. With none, the content panels and tab strip are hidden
 * and the empty-state text is shown instead. The callback reads views assigned in initView, so
 * initView must have run before a response arrives.
 */
package com.talveno.haoshuimian.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.fragment.MedicineFragMent;
import com.talveno.haoshuimian.model.MedicineModel1;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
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

/**
 * 用药统计
 */

public class MedicineActivity extends BaseActivity {

    private LinearLayout show1;
    private LinearLayout show2;
    private LinearLayout show3;
    private TextView show;
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * Pages for the pager adapter, in the same order as datas, so page i and tab i refer to the
     * same entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced as a whole by the parsed response, not appended to; initMagicIndicator3 reads it
     * for the tab titles.
     */
    private List<MedicineModel1> datas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setMyTitle("服药统计");
        show1 = (LinearLayout) findViewById(R.id.medicine_show1);
        show2 = (LinearLayout) findViewById(R.id.medicine_show2);
        show3 = (LinearLayout) findViewById(R.id.medicine_show3);
        show = (TextView) findViewById(R.id.medicine_show);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        // The request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        String url = "https://service.sleepcare.example/v3/patient/MedicineCount/queryMedList";
        httpUtils.request(url, hashMap,
                new Callback<String>() {
                    @Override
                    public void onStart(int what) {
                    }
                    @Override
                    public void onSucceed(String result, String code, String msg) {
                        // Only a "200" code builds pages; any other code, and onFailed, leave the
                        // layout as inflated.
                        if (code.equals("200")) {
                            String data = JsonUtils.getSinglePara(result, "data");
                            // datas is reassigned here, while fragments below is only ever
                            // appended to.
                            datas = JSONObject.parseArray(data, MedicineModel1.class);
                            for (int i = 0; i < datas.size(); i++) {
                                MedicineFragMent medicineFragMent = new MedicineFragMent();
                                Bundle bundle = new Bundle();
                                // Every page gets the same "height" string "330" plus its own
                                // entry's brandid, both read by the fragment from its arguments.
                                bundle.putString("height", "330");
                                bundle.putString("brandid", datas.get(i).brandid);
                                medicineFragMent.setArguments(bundle);
                                fragments.add(medicineFragMent);
                            }
                            // The pager is looked up here rather than in initView;
                            // initMagicIndicator3 and the tab click listeners use this field, so
                            // it must be set before them.
                            mViewPager = (ViewPager) findViewById(R.id.medicine_vp);
                            //如果没有，就不要显示滑动的界面。显示空界面
                            if (fragments.size() != 0) {
                                //预加载
                                mViewPager.setOffscreenPageLimit(fragments.size());
                                //设置适配器
                                mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                                    @Override
                                    public Fragment getItem(int i) {
                                        return fragments.get(i);
                                    }

                                    @Override
                                    public int getCount() {
                                        return fragments.size();
                                    }
                                });
                                // Called only after the adapter is set, because the indicator is
                                // bound to mViewPager and needs its pages.
                                initMagicIndicator3();
                            } else {
                                // Empty list: the three content panels and the tab strip are
                                // hidden, and the placeholder text takes their place.
                                show1.setVisibility(View.GONE);
                                show2.setVisibility(View.GONE);
                                show3.setVisibility(View.GONE);
                                magicIndicator.setVisibility(View.GONE);
                                show.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });
    }

    private void initMagicIndicator3() {
        // Titles come from each entry's name in datas order, so title index matches page index.
        final List<String> mDataList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            mDataList.add(datas.get(i).name);
        }
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal to the selected colour as
                // the pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_low));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#825DD4"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap moves the pager to the same position as the tab; index is final so
                        // each listener keeps its own value.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#825DD4"));
                return indicator;
            }
        });
        // The navigator must be set on the indicator before it is bound to the pager below.
        magicIndicator.setNavigator(commonNavigator);
        //上滑动的条与ViewPager绑定
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine;
    }
}
