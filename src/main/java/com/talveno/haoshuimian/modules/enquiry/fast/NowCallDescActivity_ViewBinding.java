/*
 * Connects NowCallDescActivity's flow layout, scroll view and description box to views of its
 * layout by id. It also routes clicks on the confirm button through a debouncing listener to
 * onViewClicked. unbind clears the fields and the listener again and may run only once.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.autoflowlayout.AutoFlowLayout;

public class NowCallDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NowCallDescActivity target;

  /**
   * Held so that unbind can remove the confirm button's listener.
   */
  private View view7f090bb6;

  public NowCallDescActivity_ViewBinding(NowCallDescActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NowCallDescActivity_ViewBinding(final NowCallDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The flow layout is looked up by its raw class, so its element type is not checked at
    // runtime.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", AutoFlowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_ask, "method 'onViewClicked'");
    view7f090bb6 = view;
    // Rapid repeat taps on confirm are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NowCallDescActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.scrollView = null;
    target.et_content = null;

    // Detaching the listener stops a later tap from reaching an activity whose fields are already
    // null.
    view7f090bb6.setOnClickListener(null);
    view7f090bb6 = null;

    super.unbind();
  }
}
