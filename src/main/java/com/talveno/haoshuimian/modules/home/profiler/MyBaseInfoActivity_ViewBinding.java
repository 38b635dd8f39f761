/*
 * Binds MyBaseInfoActivity's tab layout, pager and info container, and unbind nulls them again.
 * Only the activity may be passed, and then lookups search its whole window. A second unbind
 * throws IllegalStateException because the target is cleared on the first call.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

public class MyBaseInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyBaseInfoActivity target;

    public MyBaseInfoActivity_ViewBinding(MyBaseInfoActivity target) {
        // The decor view is the window's root view, so required views anywhere in the activity
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyBaseInfoActivity_ViewBinding(MyBaseInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong class, so layout
        // changes show up at bind time.
        target.baseTabLayout = Utils.findRequiredViewAsType(source, R.id.base_tabLayout, "field 'baseTabLayout'", XTabLayout.class);
        target.infoViewPager = Utils.findRequiredViewAsType(source, R.id.info_view_pager, "field 'infoViewPager'", MyViewPager.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyBaseInfoActivity target = this.target;
        // Stops a second unbind from nulling the fields again or unbinding the base class twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTabLayout = null;
        target.infoViewPager = null;
        target.llInfo = null;

        // The base is unbound last, the reverse of the constructor, which binds it first.
        super.unbind();
    }
}
