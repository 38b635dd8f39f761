// Stand-in for NineGridView (com.lzy.widget:ninegridview): only the members this app calls.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine thumbnails (loaded with Glide) in a grid with 3dp gaps: one picture alone at the
 * single-image ratio (width / height), four in two columns, otherwise three columns.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX = 9;

    private NineGridViewAdapter adapter;
    private float singleImageRatio = 1f;
    private final int gap;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio > 0 ? ratio : 1f;
        requestLayout();
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> infos = adapter.getImageInfo();
        // Pictures past the ninth are dropped silently here, while NineGridView marks the last
        // cell with the count of the rest.
        int count = infos == null ? 0 : Math.min(MAX, infos.size());
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                }
            });
            addView(imageView);
            // Always loads with Glide, ignoring any loader the app may give NineGridView, where
            // the library draws through the loader set with NineGridView.setImageLoader.
            Glide.with(getContext()).load(infos.get(i).getThumbnailUrl()).into(imageView);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 || count == 2 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cellW;
        int cellH;
        if (count == 1) {
            // Sizes a lone picture from the grid's width, where the library uses its single-image
            // size attribute.
            cellW = singleImageRatio >= 1 ? width * 2 / 3 : width / 2;
            cellH = (int) (cellW / singleImageRatio);
        } else {
            cellW = (width - 2 * gap) / 3;
            cellH = cellW;
        }
        int rows = count == 0 ? 0 : (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
        }
        int height = rows * cellH + Math.max(0, rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + gap);
            int y = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + gap);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
