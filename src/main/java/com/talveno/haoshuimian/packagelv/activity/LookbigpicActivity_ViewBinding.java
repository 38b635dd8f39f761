/*
 * Binds the gallery's root layout and pager fields by looking each id up in the given view tree
 * and casting it to the field's type; unbind clears them, and a second unbind throws.
 */
package com.talveno.haoshuimian.packagelv.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.view.HackyViewPager;

public class LookbigpicActivity_ViewBinding implements Unbinder {
    private LookbigpicActivity target;

    public LookbigpicActivity_ViewBinding(LookbigpicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookbigpicActivity_ViewBinding(LookbigpicActivity target, View source) {
        this.target = target;

        target.activityLookbigpic = Utils.findRequiredViewAsType(source, R.id.activity_lookbigpic, "field 'activityLookbigpic'", LinearLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        LookbigpicActivity target = this.target;
        // Clearing target first means any later unbind fails fast instead of writing to a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityLookbigpic = null;
        target.mPager = null;
    }
}
