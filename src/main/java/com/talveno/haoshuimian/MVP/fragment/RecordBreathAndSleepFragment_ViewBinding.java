/*
 * Binds RecordBreathAndSleepFragment to its layout. The constructor finds the required ViewPager,
 * and unbind nulls it once before the base class unbinds. A repeated unbind throws.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class RecordBreathAndSleepFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Set in the constructor and nulled by unbind, which is what detects a second unbind.
     */
    private RecordBreathAndSleepFragment target;

    public RecordBreathAndSleepFragment_ViewBinding(RecordBreathAndSleepFragment target, View source) {
        super(target, source);

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source,  R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RecordBreathAndSleepFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        super.unbind();
    }
}
