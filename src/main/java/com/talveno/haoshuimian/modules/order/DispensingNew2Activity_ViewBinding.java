/*
 * Wires DispensingNew2Activity to its layout. Both tab labels are looked up, cast to TextView and
 * given a click listener that forwards to onViewClicked, and the pager is looked up as a
 * ViewPager. The label views are also kept in their own fields so that unbind can remove their
 * click listeners after it clears the activity's fields. Every lookup is required, so a layout
 * lacking any of the three ids fails during binding.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class DispensingNew2Activity_ViewBinding extends BaseActivity_ViewBinding {
    private DispensingNew2Activity target;

    /**
     * Kept only so unbind can detach the listener set on the tv_fz view.
     */
    private View view7f090c0b;
    /**
     * Kept only so unbind can detach the listener set on the tv_zj view.
     */
    private View view7f090d47;

    public DispensingNew2Activity_ViewBinding(DispensingNew2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DispensingNew2Activity_ViewBinding(final DispensingNew2Activity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view's error reports
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_fz, "field 'tvFz' and method 'onViewClicked'");
        target.tvFz = Utils.castView(view, R.id.tv_fz, "field 'tvFz'", TextView.class);
        view7f090c0b = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap does not call onViewClicked twice in one pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zj, "field 'tvZj' and method 'onViewClicked'");
        target.tvZj = Utils.castView(view, R.id.tv_zj, "field 'tvZj'", TextView.class);
        view7f090d47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DispensingNew2Activity target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFz = null;
        target.tvZj = null;
        target.vpGoods = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view7f090c0b.setOnClickListener(null);
        view7f090c0b = null;
        view7f090d47.setOnClickListener(null);
        view7f090d47 = null;

        super.unbind();
    }
}
