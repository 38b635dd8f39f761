/*
 * Full-screen page with two tabs, videos and articles, each shown by a fragment in a ViewPager
 * linked to an XTabLayout. The intent's "name" extra, or an empty string when it is absent, is
 * passed to the article fragment as its "name" argument. The title bar is hidden, so a layout view
 * labelled back closes the screen.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.MVP.fragment.ArticleFragment;
import com.talveno.haoshuimian.MVP.fragment.VideoFragment;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.XTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleListNewActivity extends BaseActivity {


    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles and fragments are matched by index: index 0 is video and index 1 is article.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    private XTabPagerAdapter pagerAdapter;
    private String name;

    @Override
    protected void initView() {
        // The default title bar is hidden and the back view in this layout replaces it.
        hideTitleBar();
        name = getIntent().getStringExtra("name");
        // A missing extra becomes "", so the article fragment always gets a non-null name.
        if(name==null)name="";
        // initList has to fill both lists before initViewPager builds the adapter from them.
        initList();
        initViewPager();
    }

    private void initList() {
        titleList.add("视频");
        titleList.add("文章");

        VideoFragment videoFragment = new VideoFragment();
        fragmentList.add(videoFragment);

        ArticleFragment articleFragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        articleFragment.setArguments(bundle);
        fragmentList.add(articleFragment);
    }

    private void initViewPager() {
        pagerAdapter = new XTabPagerAdapter(getSupportFragmentManager(), ArticleListNewActivity.this, fragmentList, titleList);

        // A limit equal to the page count (2) keeps both fragments alive when switching tabs.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setAdapter(pagerAdapter);

        xTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter's titles, and the listener below
        // moves the pager to a tabbed position.
        xTabLayout.setupWithViewPager(viewpager);
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_article_list_new;
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.back})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                System.out.println("click");
                // Closes the screen through BaseActivity's removeActivity; the print before it
                // only logs to stdout.
                this.removeActivity(ArticleListNewActivity.this);
                break;
        }
    }


}
