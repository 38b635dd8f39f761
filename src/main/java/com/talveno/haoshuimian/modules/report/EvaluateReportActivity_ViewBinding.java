/*
 * Fills the three view fields of EvaluateReportActivity from a source view and clears them again
 * on unbind.
 */
package com.talveno.haoshuimian.modules.report;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EvaluateReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EvaluateReportActivity target;

    public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout lacking any of these ids fails at bind time.
        target.mMagicIndicator = Utils
                .findRequiredViewAsType(source, R.id.four_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils
                .findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = Utils
                .findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        EvaluateReportActivity target = this.target;
        // A second unbind throws instead of doing nothing; the target is cleared first so that
        // repeated calls are detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.tabLayout = null;

        super.unbind();
    }
}
