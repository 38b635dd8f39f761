/*
 * Butter Knife binding that adds to the base list binding: it finds linear_layout and routes its
 * clicks to onClickView through a debouncing listener, which suppresses rapid repeated clicks, and
 * removes that listener again in unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RelaxMusicRecommendListFragment_ViewBinding extends RelaxMusicListFragment_ViewBinding {
    private RelaxMusicRecommendListFragment target;

    /**
     * Kept only so unbind can detach the click listener; the fragment has no field for this view.
     */
    private View linearLayout;


    public RelaxMusicRecommendListFragment_ViewBinding(RelaxMusicRecommendListFragment target, View view) {
        super(target, view);
        this.target = target;

        View view1;
        // findRequiredView throws if the layout has no linear_layout.
        view1 = Utils.findRequiredView(view, R.id.linear_layout, "method 'onClickView'");
        linearLayout = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
            target.onClickView(p0);
          }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; this class's own listener is cleared before the base class
        // releases its own bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        linearLayout.setOnClickListener(null);
        linearLayout = null;


        super.unbind();
    }
}
