// Stand-in for the missing classes of ImagePicker (com.lzy.widget:imagepicker), whose GlideImageLoader stands in the tree: only the members this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through EXTRA_IMAGE_ITEMS from EXTRA_SELECTED_IMAGE_POSITION. "删除" returns
 * RESULT_CODE_BACK with the shown index in "removePoint"; Back returns it with -1.
 */
public class ImagePreviewDelActivity extends Activity {

    private ViewPager pager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        final List<ImageItem> items = extra instanceof List ? (List<ImageItem>) extra : new ArrayList<ImageItem>();
        final ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewDelActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image);
                if (loader != null) {
                    int size = getResources().getDisplayMetrics().widthPixels;
                    loader.displayImage(ImagePreviewDelActivity.this, items.get(position).path, image, size, size);
                }
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0));
        root.addView(pager);
        TextView delete = new TextView(this);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setPadding(32, 48, 32, 32);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once with the shown index, whereas ImagePicker's own preview first
                // asks the user to confirm the deletion.
                finishWith(items.isEmpty() ? -1 : pager.getCurrentItem());
            }
        });
        root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    private void finishWith(int removePoint) {
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra("removePoint", removePoint));
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(-1);
    }
}
