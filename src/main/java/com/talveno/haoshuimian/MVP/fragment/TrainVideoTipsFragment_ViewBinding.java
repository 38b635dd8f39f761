/*
 * Connects TrainVideoTipsFragment's bound fields to views found in source. It sends clicks on
 * ll_add_tips and tv_add_tips to onViewClicked through DebouncingOnClickListener. The two click
 * views are kept so that unbind can detach their listeners after nulling the fragment's fields,
 * before handing off to the parent binding's unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TrainVideoTipsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TrainVideoTipsFragment target;

    /**
     * Kept only so that unbind can remove the click listener, since the fragment field llAddTips
     * is nulled at the same time.
     */
    private View llAddTipsClickTarget;

    private View tvAddTipsClickTarget;

    public TrainVideoTipsFragment_ViewBinding(final TrainVideoTipsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvTipsCount = Utils.findRequiredViewAsType(source, R.id.tv_tips_count, "field 'tvTipsCount'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, and the description string names
        // both for the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_add_tips, "field 'llAddTips' and method 'onViewClicked'");
        target.llAddTips = Utils.castView(view, R.id.ll_add_tips, "field 'llAddTips'", LinearLayout.class);
        this.llAddTipsClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rcyTips = Utils.findRequiredViewAsType(source, R.id.rcy_tips, "field 'rcyTips'", RecyclerView.class);
        target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);

        // tv_add_tips has no field in the fragment and gets only a click binding.
        view = Utils.findRequiredView(source, R.id.tv_add_tips, "method 'onViewClicked'");
        this.tvAddTipsClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TrainVideoTipsFragment target = this.target;
        // Throws if unbind runs a second time, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTipsCount = null;
        target.llAddTips = null;
        target.rcyTips = null;
        target.trefresh = null;
        target.ll_no_data = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment held by
        // these views.
        this.llAddTipsClickTarget.setOnClickListener(null);
        this.llAddTipsClickTarget = null;
        this.tvAddTipsClickTarget.setOnClickListener(null);
        this.tvAddTipsClickTarget = null;

        super.unbind();
    }
}
