/*
 * A `TabLayout` that draws its own selected indicator, a bar 24dp wide centered under the tab, in
 * place of the tab strip's indicator. The constructor stops the first child strip from drawing,
 * and reads the strip's indicator paint and height by reflection. `setupWithViewPager` adds a
 * listener that records the scroll position and offset and requests a redraw. `draw` then places
 * the bar by interpolating between the centers of adjacent tabs, using the recorded position and
 * offset.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talveno.common_lib.CommentUtil;

import java.lang.reflect.Field;

public class FixedIndicatorWidthTabLayout extends TabLayout {

    private Paint mSelectedIndicatorPaint;

    private int mSelectedIndicatorHeight;

    /**
     * Fixed indicator width in px, converted from 24dp in the constructor.
     */
    private int indicatorWidth;
    /**
     * The ViewPager scroll fraction, in [0, 1) while paging toward the next tab.
     */
    private float currentPositionOffset;
    private int currentPosition;

    public FixedIndicatorWidthTabLayout(Context context) {
        this(context,null);
    }

    public FixedIndicatorWidthTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FixedIndicatorWidthTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any failure is swallowed, which leaves the paint null, and `draw` then paints no
        // indicator.
        try{
            LinearLayout mTabStrip = (LinearLayout) getChildAt(0);
            // With `willNotDraw` set, the strip skips its own drawing, including its default
            // indicator, while its tabs still draw.
            mTabStrip.setWillNotDraw(true);  //指示器改由本类绘制
            // A ViewGroup marked `willNotDraw` is drawn without calling `draw()`, so clearing the
            // flag makes the override below run.
            setWillNotDraw(false); //从写TabLayout原本不会draw继承于viewGroup的tabLayout

            mSelectedIndicatorPaint = getIndicatorPaint(mTabStrip);
            mSelectedIndicatorHeight = getIndicatorHeight(mTabStrip);
            indicatorWidth = (int) CommentUtil.dpToPx(getContext(), 24);

        }catch (Exception e){

        }

    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Checked after super, so passing null still clears the base setup but adds no listener.
        if(viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;

                // Redraws on the next animation frame, so the bar follows the finger while the
                // pager scrolls.
                ViewCompat.postInvalidateOnAnimation(FixedIndicatorWidthTabLayout.this);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 通过反射读取tab strip的指示器画笔
     */
    private Paint getIndicatorPaint(View mTabStrip){
        Paint paint = null;
        try {
            // Looked up by name on the strip's runtime class; if no such field exists, the result
            // is null and no indicator is drawn.
            Field indicatorPaint = mTabStrip.getClass().getDeclaredField("mSelectedIndicatorPaint");
            indicatorPaint.setAccessible(true);
            paint = (Paint) indicatorPaint.get(mTabStrip);
        } catch (NoSuchFieldException e){
            e.printStackTrace();
        } catch (IllegalAccessException e){
            e.printStackTrace();
        }

        return paint;
    }
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if(mSelectedIndicatorPaint == null) {
            return;
        }
        int indicatorCenterX;
        LinearLayout mTabStrip = (LinearLayout) getChildAt(0);

        // draw indicator line
        if(mTabStrip.getChildCount() == 0) {
            return;
        }

        // A single tab needs no interpolation, so the bar sits centered under it.
        if(mTabStrip.getChildCount() == 1) {
            View currentTitle = mTabStrip.getChildAt(0);
            indicatorCenterX = getIndicatorLeft(currentTitle);

        } else {
            // 自定义IndicatorView
            if(currentPositionOffset >= 0f) {
                if(currentPosition+1 < mTabStrip.getChildCount()) {
                    View currentTitle = mTabStrip.getChildAt(currentPosition);
                    View nextTitle = mTabStrip.getChildAt(currentPosition+1);

                    indicatorCenterX = interpolate(getIndicatorLeft(currentTitle),
                            getIndicatorLeft(nextTitle), currentPositionOffset);
                } else {
                    View currentTitle = mTabStrip.getChildAt(currentPosition);
                    indicatorCenterX = getIndicatorLeft(currentTitle);
                }

            } else {
                // The branch for a negative offset interpolates from the previous tab toward the
                // current one by 1-offset.
                if(currentPosition > 0) {
                    View lastItemView = mTabStrip.getChildAt(currentPosition-1);
                    View currentItemView = mTabStrip.getChildAt(currentPosition);

                    indicatorCenterX = interpolate(getIndicatorLeft(lastItemView),
                            getIndicatorLeft(currentItemView), 1.0f-currentPositionOffset);

                } else {
                    View currentTitle = mTabStrip.getChildAt(currentPosition);
                    indicatorCenterX = getIndicatorLeft(currentTitle);
                }
            }
        }

        // The bar sits on the bottom edge, and its height comes from the strip's reflected height.
        canvas.drawRect(indicatorCenterX,getHeight()-mSelectedIndicatorHeight,indicatorCenterX+indicatorWidth,getHeight(), mSelectedIndicatorPaint);
    }

    private int getIndicatorLeft(View currentTitle){
        int currentTitleCenterX = (currentTitle.getLeft() + currentTitle.getRight()) / 2;
        // Left edge that centers the fixed-width bar; a center of 100 with width 48 gives 76.
        return currentTitleCenterX - indicatorWidth / 2;
    }
    private int interpolate(int start, int end, float fraction) {
        // Linear blend: fraction 0 returns start, fraction 1 returns end.
        return (int) (start*(1-fraction) + end*fraction);
    }
    private int getIndicatorHeight(View mTabStrip){
        int height = 0;
        try {
            // Falls back to 0 when the field is not found, which gives the bar zero height.
            Field indicatorHeight = mTabStrip.getClass().getDeclaredField("mSelectedIndicatorHeight");
            indicatorHeight.setAccessible(true);
            height = indicatorHeight.getInt(mTabStrip);
        } catch (NoSuchFieldException e){
            e.printStackTrace();
        } catch (IllegalAccessException e){
            e.printStackTrace();
        }

        return height;
    }
}
