/*
 * Shows a full-screen, swipeable gallery of images. The URLs come from the "list" string-array
 * extra, and each page is an ImageDetailFragment built from one URL. The first page comes from the
 * "position" extra, or from the saved page index when the activity is recreated, and that index is
 * written back in onSaveInstanceState. Closing plays the activityout / activityout1 animations.
 */
package com.talveno.haoshuimian.packagelv.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.HistoryMessageBean;
import com.talveno.haoshuimian.packagelv.fragment.ImageDetailFragment;
import com.talveno.haoshuimian.packagelv.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class LookbigpicActivity extends AppCompatActivity {
    public final static String EXTRA_IMAGE_URLS = "image_urls";
    public final static String EXTRA_IMAGE_INDEX = "image_index";
    private static final String STATE_POSITION = "STATE_POSITION";
    @BindView(R.id.activity_lookbigpic)
    LinearLayout activityLookbigpic;
    @BindView(R.id.pager)
    HackyViewPager mPager;
    int pagerPosition;
    List<HistoryMessageBean.ChatlistBean> listmessage = new ArrayList<>();
    List<String> imgurl = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this comes
        // first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lookbigpic);
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        pagerPosition = getIntent().getIntExtra("position", 0);
        // After recreation the saved page wins over the intent's position, so a rotation keeps the
        // page the user had swiped to.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        Bundle bundle = getIntent().getExtras();
        // A missing "list" extra leaves imgurl null, which the adapter counts as zero pages.
        imgurl = bundle.getStringArrayList("list");
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imgurl);
        mPager.setAdapter(mAdapter);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Called after setAdapter so the index applies to the loaded pages; ViewPager clamps an
        // out-of-range index into the valid range.
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page currently shown, not the starting one, so init restores wherever the user
        // swiped to.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter saves and destroys off-screen page fragments, which keeps memory
     * bounded for long image lists.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        List<HistoryMessageBean.ChatlistBean> listmessage1 = new ArrayList<>();
        List<String> imgurl = new ArrayList<>();

        public ImagePagerAdapter(FragmentManager fragmentManager, List<String> imgurl) {
            super(fragmentManager);
            this.imgurl = imgurl;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than throwing.
            return imgurl == null ? 0 : imgurl.size();
        }

        @Override
        public Fragment getItem(int position) {
            String imgUrl = imgurl.get(position).toString();
            return ImageDetailFragment.newInstance(imgUrl);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // The transition override follows super.finish so the custom exit animations replace the
        // default ones.
        overridePendingTransition(R.anim.activityout, R.anim.activityout1);
    }

}
