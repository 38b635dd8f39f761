/*
 * Pager adapter showing one picture per page from a list of URLs. Each page is a fresh ImageView
 * that instantiateItem both adds to the pager and returns as the page's key, which is why
 * isViewFromObject compares identity and destroyItem removes that same object.
 */
package com.talveno.haoshuimian.packagelv.look;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 看大图: 每页一张图片, 按地址加载
 */
public class MyImageAdapter extends PagerAdapter {
    /**
     * Held by reference; a null list gives zero pages, so instantiateItem is never asked for a
     * position.
     */
    private final List<String> imageUrls;
    private final Activity activity;

    public MyImageAdapter(List<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the ImageView that instantiateItem returned for this page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loads tied to the activity's lifecycle, so a pending load is dropped once the activity
        // is destroyed.
        Glide.with(activity).load(imageUrls.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
