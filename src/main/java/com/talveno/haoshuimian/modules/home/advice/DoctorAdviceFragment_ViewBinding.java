/*
 * Fills DoctorAdviceFragment's fields and click handlers from its inflated layout at construction
 * and tears them down in unbind. Three views are also held here only so their listeners can be
 * detached later; iv_intro has no fragment field and is bound just for its click. Each tap goes
 * through a DebouncingOnClickListener to the fragment's onClick or onViewClicked. unbind clears
 * fields and listeners, then hands over to the base class, and it may run only once.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyachi.stepview.HorizontalStepView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds DoctorAdviceFragment's views and its three click targets (retry, VIP tip, intro). Every
 * field assigned here is set back to null in unbind().
 */
public class DoctorAdviceFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DoctorAdviceFragment target;

    /**
     * Views whose listeners must be removed in unbind, kept here because iv_intro has no field on
     * the target.
     */
    private View rlVipTipView;
    private View ivIntroView;
    private View mainFrNoDataClickBaseView;

    public DoctorAdviceFragment_ViewBinding(final DoctorAdviceFragment target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each view that gets a listener: found once, cast into its field where it has
        // one, then given the listener.
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivNowclassVipTip = Utils.findRequiredViewAsType(source, R.id.iv_nowclass_vip_tip, "field 'ivNowclassVipTip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_vip_tip, "field 'rl_vip_tip' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout, so the layout and the field
        // type must agree.
        target.rl_vip_tip = Utils.castView(view, R.id.rl_vip_tip, "field 'rl_vip_tip'", RelativeLayout.class);
        rlVipTipView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable posts, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_vip_tips_title = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips_title, "field 'tv_vip_tips_title'", TextView.class);
        target.tv_vip_tips_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips_subtitle, "field 'tv_vip_tips_subtitle'", TextView.class);
        // The field name differs from the id stepview; the message names the field so a failed
        // lookup points at it.
        target.horizontalStepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'horizontalStepView'", HorizontalStepView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.noDataShowBase = Utils.findRequiredViewAsType(source, R.id.no_data_show_base, "field 'noDataShowBase'", LinearLayout.class);
        target.loadingImgShowBase = Utils.findRequiredViewAsType(source, R.id.loading_img_show_base, "field 'loadingImgShowBase'", ImageView.class);
        target.loadingTextShowBase = Utils.findRequiredViewAsType(source, R.id.loading_text_show_base, "field 'loadingTextShowBase'", TextView.class);
        target.loadingNodataShowBase = Utils.findRequiredViewAsType(source, R.id.loading_nodata_show_base, "field 'loadingNodataShowBase'", TextView.class);
        // The retry text in the no-data block calls onViewClicked, not onClick.
        view = Utils.findRequiredView(source, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase' and method 'onViewClicked'");
        target.mainFrNoDataClickBase = Utils.castView(view, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase'", TextView.class);
        mainFrNoDataClickBaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The intro tap and the VIP tip share onClick, which receives the tapped view to tell them
        // apart.
        view = Utils.findRequiredView(source, R.id.iv_intro, "method 'onClick'");
        ivIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorAdviceFragment target = this.target;
        // target is nulled before cleanup, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.ivNowclassVipTip = null;
        target.rl_vip_tip = null;
        target.tv_vip_tips_title = null;
        target.tv_vip_tips_subtitle = null;
        target.horizontalStepView = null;
        target.ll_content = null;
        target.container = null;
        target.noDataShowBase = null;
        target.loadingImgShowBase = null;
        target.loadingTextShowBase = null;
        target.loadingNodataShowBase = null;
        target.mainFrNoDataClickBase = null;

        // Listeners are detached so these views no longer reach the fragment after unbind.
        rlVipTipView.setOnClickListener(null);
        rlVipTipView = null;
        mainFrNoDataClickBaseView.setOnClickListener(null);
        mainFrNoDataClickBaseView = null;
        ivIntroView.setOnClickListener(null);
        ivIntroView = null;

        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
