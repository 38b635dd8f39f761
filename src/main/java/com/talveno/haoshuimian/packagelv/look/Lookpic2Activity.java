/*
 * Shows a swipeable pager of images built from a list of URL strings passed in the launching
 * intent. It opens at a passed index and keeps the index of the page in view.
 */
package com.talveno.haoshuimian.packagelv.look;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.List;

public class Lookpic2Activity extends BaseActivity implements View.OnClickListener {
    PhotoViewPager mViewPager;
    private MyImageAdapter adapter;
    private int currentPosition;
    private List<String> Urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The layout must hold a PhotoViewPager under this id, or the cast throws.
        mViewPager = (PhotoViewPager) findViewById(R.id.view_pager_photo);
        Bundle bundle = getIntent().getExtras();
        getIntent();

        // With no "position" extra the pager starts at 0, the first image.
        currentPosition = getIntent().getIntExtra("position", 0);
        Urls = (List<String>) bundle.getSerializable("list");
        adapter = new MyImageAdapter(Urls, this);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page with no scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);


        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Updated on each page selection, so currentPosition follows the user's swipes.
                currentPosition = position;
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        // This layout resource must contain view_pager_photo for initView to work.
        return R.layout.activity_lookpic2;
    }

    @Override
    protected void initHttpData() {

    }


    @Override
    public void onClick(View v) {
    }


}
