/*
 * Shows VIP gift packages as swipeable pages with a dot indicator. One request returns a list of
 * packages, and each is inflated into a page with its image, title, benefit list, discount and
 * price. Each page's buy button opens PaymentActivity with that package's price, discount, type
 * and title. An event-bus subscriber closes the screen when the "buy_vip_gift_activity" code
 * arrives.
 */
package com.talveno.haoshuimian.modules.cash;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.VipContentAdapter;
import com.talveno.haoshuimian.adapter.viewpager.MyViewPagerAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.VipGiftModel;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class BuyVipGiftActivity extends BaseActivity {

    @BindView(R.id.myviewpager)
    MyViewPager myviewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * The list is rebuilt on every successful response and handed to a new adapter.
     */
    private List<View> viewList;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_buy_vip_gift;
    }

    @Override
    protected void initView() {
        setMyTitle("购买会员大礼包");
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        // 2: parse the response as a list
        httpUtils.setFastParseJsonType(2, VipGiftModel.class);
        // The callback is typed to List<VipGiftModel> to match the parse setting on the previous
        // line, so onSucceed receives parsed models rather than raw text.
        httpUtils.request("https://service.example/v3/patient/Vip/peck", map, new com.talveno.haoshuimian.utils.http.Callback<List<VipGiftModel>>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String tag, String responseCode, List<VipGiftModel> response) {
                // 成功
                if (responseCode.equals("200")) {
                    showVipGiftView(response);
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

    /**
     * Builds a circle-dot indicator with size dots, spaced and sized in dp. Tapping a dot jumps
     * the pager to that index. ViewPagerHelper.bind makes the highlighted dot follow paging.
     */
    private void initMagicIndicator(int size) {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(size);
        // Radius 4.5dp and spacing 24dp are converted to pixels, so the dots look the same on
        // every screen density.
        circleNavigator.setRadius((int) CommentUtil.dpToPx(this, 4.5f));
        circleNavigator.setUnSelectedCircleColor(Color.parseColor("#F2F2F2"));
        circleNavigator.setSelectedCircleColor(Color.parseColor("#FF9D45"));
        circleNavigator.setCircleSpacing((int) CommentUtil.dpToPx(this, 24));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                myviewpager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magic_indicator, myviewpager);
    }

    private void showVipGiftView(List<VipGiftModel> response) {
        // The 18dp gap separates neighbouring pages. An offscreen limit of 3 keeps up to three
        // pages on each side of the current one alive.
        myviewpager.setPageMargin((int) CommentUtil.dpToPx(this, 18));
        myviewpager.setOffscreenPageLimit(3);
        viewList = new ArrayList<>();
        // One page is made per package, in response order. An empty list gives a pager with no
        // pages.
        for (VipGiftModel model : response) {
            viewList.add(dataToView(model));
        }
        MyViewPagerAdapter myPagerAdapter = new MyViewPagerAdapter(this, viewList);
        myviewpager.setAdapter(myPagerAdapter);
        myviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // The indicator is built with three dots.
        initMagicIndicator(3);
    }

    /**
     * Inflates one package page and fills it from the model. Empty strings or nulls leave the
     * layout's default content in place.
     */
    private View dataToView(VipGiftModel vipGiftModel) {
        String pic = vipGiftModel.getPic();
        String title = vipGiftModel.getTitle();
        String favour = vipGiftModel.getFavour();
        String pocket = vipGiftModel.getPocket();
        String bustype2 = vipGiftModel.getBustype2();
        View view = View.inflate(this, R.layout.item_buy_vip_gift, null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tv_title = view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The package's content list feeds a vertical list inside this page.
        VipContentAdapter vipContentAdapter = new VipContentAdapter(vipGiftModel.getContent());
        recyclerView.setAdapter(vipContentAdapter);

        TextView tv_favour = view.findViewById(R.id.tv_favour);
        TextView tv_pocket = view.findViewById(R.id.tv_pocket);
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).into(iv_icon);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(favour)) {
            // The discount is prefixed with "-¥" and the price with "¥". For example, favour "20"
            // shows as "-¥20" and pocket "99" shows as "¥99".
            tv_favour.setText("-¥" + favour);
        }
        if (!TextUtils.isEmpty(pocket)) {
            tv_pocket.setText("¥" + pocket);
        }
        // The click handler holds this package's own title, pocket, favour and bustype2, so each
        // page pays for its own package. The title goes into params as {"title": title}.
        view.findViewById(R.id.tv_buy_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BuyVipGiftActivity.this, PaymentActivity.class);
                Map<String, Object> map = new HashMap<>();
                map.put("title", title);
                String parmas = JSONObject.toJSONString(map);
                intent.putExtra("paymentData", new PaymentData("kfb", pocket, favour, "KFB", bustype2, "0", parmas));
                startActivity(intent);
            }
        });
        return view;
    }



    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeBuyVipActivity(EventBusModel eventBusModel) {
        // Any other code is ignored by this handler.
        if ("buy_vip_gift_activity".equals(eventBusModel.getCode())) {
            removeActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
