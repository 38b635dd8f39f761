/*
 * ViewPager subclass that adds no behaviour; both constructors pass straight through, so it can be
 * built from code or inflated from XML.
 */
package com.talveno.haoshuimian.packagelv.look;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图的 ViewPager
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
