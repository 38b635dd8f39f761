/*
 * Butter Knife binding that looks up container, tv_label and recycler (as an AutoPlayRecyclerView)
 * in the inflated view and assigns them to the fragment's fields. unbind nulls those fields before
 * the base binding is released.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.leochuan.AutoPlayRecyclerView;

public class RelaxMusicRecommendViewPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RelaxMusicRecommendViewPagerFragment target;

    public RelaxMusicRecommendViewPagerFragment_ViewBinding(RelaxMusicRecommendViewPagerFragment target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView throws if the id is missing, and findRequiredViewAsType also throws if
        // the view has the wrong type.
        target.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
        target.tv_label = Utils.findRequiredView(view, R.id.tv_label, "field 'tv_label'");
        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", AutoPlayRecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after this.target is set to
        // null; a second unbind throws.
        RelaxMusicRecommendViewPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.container = null;
        target.tv_label = null;
        target.recycler = null;

        super.unbind();
    }
}
