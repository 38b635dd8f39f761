/*
 * Connects FastAskActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up the four text views by id and stores them in the activity's fields, then
 * routes clicks on the consult area through a debouncing listener to onClick. unbind clears those
 * fields and the listener again and may run only once per binding.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class FastAskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FastAskActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view later.
   */
  private View view7f0902e4;

  public FastAskActivity_ViewBinding(FastAskActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FastAskActivity_ViewBinding(final FastAskActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is absent from the layout makes the lookup throw here, naming the field in the
    // message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_bottom_notice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tv_bottom_notice'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fast_ask_layout, "method 'onClick'");
    view7f0902e4 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastAskActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_bottom_notice = null;
    target.tv_amount = null;

    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
