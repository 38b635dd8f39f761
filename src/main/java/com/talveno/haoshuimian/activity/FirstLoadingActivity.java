/*
 * Shows a swipeable introduction of three bundled images with a circle indicator, and opens
 * MainActivity from a button on the last page. onCreate sets up the window and status bar, binds
 * the views and calls initData. initData inflates one page per image through dataToView, installs
 * the pages in the pager, and hides the indicator on the last page. It then builds the indicator
 * in initIndicator. viewList feeds both the adapter and the indicator's circle count, so the two
 * always agree.
 */
package com.talveno.haoshuimian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.viewpager.MyViewPagerAdapter;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * @Description: 新特性引导页
 */
public class FirstLoadingActivity extends AppCompatActivity
{

    @BindView(R.id.viewpager_loading)
    ViewPager viewpagerLoading;
    @BindView(R.id.loading_indicator)
    MagicIndicator loadingIndicator;


    /**
     * Drawable resource ids of the guide images; its size decides which page counts as the last
     * one.
     */
    private ArrayList<Integer> imgs;
    private LayoutInflater inflater;
    /**
     * Pages in display order, filled once by initData before the adapter and the indicator read
     * it.
     */
    private List<View> viewList = new ArrayList();

    /**
     * Launches the guide, passing the given list under the extra "load_img".
     */
    public static void start(Context context, ArrayList<String> loading_imgs)
    {
        Intent intent = new Intent(context, FirstLoadingActivity.class);
        intent.putStringArrayListExtra("load_img", loading_imgs);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loading);
        // The bar color depends on whether setStatusTextColor(true, this) reports success: the bar
        // is white when it does and uses the darker color when it does not.
        if (StatusBarUtil.setStatusTextColor(true, this))
        {
            CommentUtil.setStatueBarColor(this, Color.parseColor("#ffffff"));
        } else
        {
            CommentUtil.setStatueBarColor(this, Color.parseColor("#1E203E"));
        }
        // Binding must follow setContentView so the views exist, and precede initData, which uses
        // both bound fields.
        ButterKnife.bind(this);
        initData();
    }



    private void initData() {
        /**
         * 1. 加载数据到viewpager
         * 2.添加viewpager切换监听器
         * 3.初始化indiacator
         */

        inflater = LayoutInflater.from(this);
        // inflater is assigned before the loop because dataToView uses it.
        imgs = new ArrayList<Integer>();
        /**
         * 默认引导页
         */
        imgs.add(R.mipmap.guide1);
        imgs.add(R.mipmap.guide2);
        imgs.add(R.mipmap.guide3);

        // Each index produces one page, so three images yield pages 0, 1 and 2.
        for (int i = 0; i < imgs.size(); i++)
        {
            View view = dataToView(i);
            viewList.add(view);
        }

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this,viewList);
        // A limit equal to the page count keeps every page alive, so no page is rebuilt while
        // swiping.
        viewpagerLoading.setOffscreenPageLimit(viewList.size());

        viewpagerLoading.setAdapter(adapter);

        viewpagerLoading.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // With three images the indicator disappears only on page 2, where the start
                // button is, and it comes back when the user swipes back.
                if (position == imgs.size() - 1)
                {
                    loadingIndicator.setVisibility(View.GONE);
                } else
                {
                    loadingIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Runs after the pages exist because the circle count is read from viewList.
        initIndicator();//初始化底部导航指示器

    }

    /**
     * Builds the page for imgs at position; only the last page gets a visible, clickable start
     * button.
     */
    private View dataToView(int position)
    {
        View view = inflater.inflate(R.layout.view_activity_loading, null);
        ImageView tvStart = (ImageView) view.findViewById(R.id.tv_start);
        ImageView img = (ImageView) view.findViewById(R.id.img);


        // Glide loads the resource id into the page's image view asynchronously.
        Glide.with(this)
                .load(imgs.get(position))
                .into(img);

        if (position == imgs.size() - 1)
        {
            tvStart.setVisibility(View.VISIBLE);
            tvStart.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Disabling the button first stops a second tap from starting MainActivity
                    // again before finish takes effect.
                    tvStart.setEnabled(false);
                    Intent intent = new Intent(FirstLoadingActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        return view;
    }

    /**
     * 初始化底部导航指示器
     */
    private void initIndicator()
    {
        CircleNavigator cn = new CircleNavigator(this);
        // Circles jump from page to page instead of tracking the finger.
        cn.setFollowTouch(false);//关闭手指跟随滚动
        // One circle per page, matching the adapter.
        cn.setCircleCount(viewList.size());
        cn.setHollow();
        cn.setRadius(CommentUtil.dip2px(this, 4));
        cn.setCircleSpacing(CommentUtil.dip2px(this, 19));
        cn.setUnSelectedCircleColor(Color.parseColor("#9765FC"));
        cn.setSelectedCircleColor(Color.parseColor("#B26FFD"));
        cn.setCircleClickListener(new CircleNavigator.OnCircleClickListener()
        {
            @Override
            public void onClick(int index)
            {
                // Tapping a circle selects the matching page, which also fires onPageSelected and
                // updates the indicator's visibility.
                viewpagerLoading.setCurrentItem(index);
            }
        });
        loadingIndicator.setNavigator(cn);
        // Keeps the selected circle in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(loadingIndicator, viewpagerLoading);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
