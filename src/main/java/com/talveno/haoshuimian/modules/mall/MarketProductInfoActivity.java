/*
 * Product detail screen. It reads productid from the launching intent, fetches the product and, on
 * a "200" result, builds a two-page ViewPager with a matching two-title tab strip bound to it. The
 * first page gets the raw response text and the second gets only productid. The buy button sends
 * logged-out users to login; otherwise it opens AffirmActivity with the same productid. Event-bus
 * messages either switch to the second page or close the screen after a purchase finishes.
 */
package com.talveno.haoshuimian.modules.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MarketProductInfoActivity extends BaseActivity {

    /**
     * Pages are appended in initViewpager; their order must match mDataList, because tab index i
     * selects page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator3;
    @BindView(R.id.product_info_vp)
    ViewPager productInfoVp;
    @BindView(R.id.product_info_back)
    RelativeLayout productInfoBack;
    @BindView(R.id.product_info_bug_click)
    TextView productInfoBugClick;
    /**
     * Tab titles. The navigator's count is this list's size, so it must hold exactly as many
     * entries as fragments.
     */
    private List<String> mDataList = new ArrayList<String>();
    private String productid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        // getStringExtra returns null when the extra is missing, and that null is then sent as the
        // productid request parameter and passed on by the buy button.
        productid = getIntent().getStringExtra("productid");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> param = new HashMap<>();
        param.put("productid", productid);
        httpUtils.request("https://service.shop.example/v3/patient/Mall/productInfo", param, new Callback<String>() {
            @Override
            public void onSucceed(String url, String resultCode, String result) {
                // A non-200 code builds no pages, leaving the pager and tab strip empty; only a
                // network failure shows the toast.
                if (resultCode.equals("200")) {
                    initViewpager(result);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(MarketProductInfoActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    /**
     * Page 0 receives the whole response body under "str" and parses it itself; page 1 receives
     * only productid and loads its own data.
     */
    private void initViewpager(String str) {
        MarketProductOneFragment marketProductOneFragment = new MarketProductOneFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("str", str);
        marketProductOneFragment.setArguments(bundle1);
        MarketProductTwoFragment marketProductTwoFragment = new MarketProductTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productid", productid);
        marketProductTwoFragment.setArguments(bundle);
        fragments.add(marketProductOneFragment);
        fragments.add(marketProductTwoFragment);
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        productInfoVp.setAdapter(myFragmentAdapter);

        // The titles are added after the fragments in the same order, so the first title labels
        // page 0 and the second labels page 1.
        mDataList.add("商品");
        mDataList.add("详情");
        initMagicIndicator3();
    }

    private void initMagicIndicator3() {
        // This looks up the same view that is already bound to the magicIndicator3 field.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF251848"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF603FF2"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping the second title calls
                        // setCurrentItem(1).
                        productInfoVp.setCurrentItem(index);
                    }
                });
                // 点击事件

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // 3 dp is converted to pixels for the underline height, so it has the same
                // physical size on every screen density.
                indicator.setLineHeight(CommentUtil.dip2px(MarketProductInfoActivity.this, 3));
                indicator.setColors(Color.parseColor("#FF603FF2"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        // Binding forwards the pager's scroll and page changes to the indicator, so the
        // highlighted title follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, productInfoVp);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_market_product_info;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAutoSignBus(EventBusModel mode) {
        String code = mode.getCode();
        // "market_product_info" jumps to page 1 and "buy_finish" closes this screen; any other
        // code is ignored.
        if (code.equals("market_product_info")) {
            productInfoVp.setCurrentItem(1);
        } else if (code.equals("buy_finish")) {
            removeActivity(this);
        }

    }


    @OnClick({R.id.product_info_back, R.id.product_info_bug_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_info_back:
                removeActivity(this);
                break;
            case R.id.product_info_bug_click:

                // Only the exact value "N" is treated as logged out; any other value opens the
                // purchase screen.
                if (App.getUserData().getIslogin().equals("N")) {
                    LoginUtil.login(MarketProductInfoActivity.this, "18", false);
                } else {
                    Intent intent = new Intent(MarketProductInfoActivity.this, AffirmActivity.class);
                    intent.putExtra("productid", productid);
                    startActivity(intent);
                }

                break;
        }
    }
}
