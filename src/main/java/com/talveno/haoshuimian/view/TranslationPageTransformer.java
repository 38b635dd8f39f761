/*
 * Transformer that reads each page's position from ViewPager.LayoutParams' non-public "position"
 * field by reflection; page 0 slides and fades, page 1 only fades, and other pages are left
 * unchanged.
 */
package com.talveno.haoshuimian.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class TranslationPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        int pagePosition = getPosition(page);
        float absPosition = Math.abs(position);
        // Offsets beyond one page are treated as fully away from the centre.
        if (absPosition > 1) {
            absPosition = 1;
        }

        if (pagePosition == 0) { //第一面板的处理
            // Shifts page 0 right by the same fraction of its width as its offset.
            page.setTranslationX(page.getWidth() * absPosition); //页面跟随手指移动
            page.setAlpha(1 - absPosition); //alpha从1到0
        } else if (pagePosition == 1) {
            page.setAlpha(1 - absPosition);
        }
    }

    private int getPosition(View view) {
        ViewPager.LayoutParams layoutParams =
                (ViewPager.LayoutParams) view.getLayoutParams();
        try {
            // The field is not public, so it is opened with setAccessible before reading.
            Field field = ViewPager.LayoutParams.class.getDeclaredField("position");
            field.setAccessible(true);
            int position = field.getInt(layoutParams);
            return position;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // With −1, neither branch in transformPage applies, so the page is left as it is.
        return -1;
    }


}
