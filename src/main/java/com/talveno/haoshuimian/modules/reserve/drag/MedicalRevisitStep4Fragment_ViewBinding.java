/*
 * Binds the step-four fragment's pager, customer text and indicator views with ButterKnife. Clicks
 * on the customer text go to onViewClicked through a debouncing listener. unbind clears the three
 * fields and the listener, and it throws if called twice.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MedicalRevisitStep4Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private MedicalRevisitStep4Fragment target;

  /**
   * Held only so unbind can remove the listener from the customer text view.
   */
  private View customerView;

  public MedicalRevisitStep4Fragment_ViewBinding(final MedicalRevisitStep4Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitStep4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCustomer = null;
    target.indicator = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose
    // bound fields are already null.
    customerView.setOnClickListener(null);
    customerView = null;

    super.unbind();
  }
}
