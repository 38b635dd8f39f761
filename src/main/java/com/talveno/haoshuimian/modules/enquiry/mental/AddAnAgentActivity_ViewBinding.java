/*
 * Binds AddAnAgentActivity's QR image and title fields by id and wires the back icon to the
 * activity's onViewClicked. unbind nulls those fields, removes the click listener and fails if
 * called twice.
 */
package com.talveno.haoshuimian.modules.enquiry.mental;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class AddAnAgentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAnAgentActivity target;

  /**
   * This is kept only so unbind can detach the listener that the constructor attached.
   */
  private View ivLeftWhite;

  public AddAnAgentActivity_ViewBinding(AddAnAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAnAgentActivity_ViewBinding(final AddAnAgentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvCenterTitleWhite = Utils.findRequiredViewAsType(source, R.id.tv_center_title_white, "field 'tvCenterTitleWhite'", TextView.class);
    View view;
    // findRequiredView throws when no view has this id; the quoted method name is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_left_white, "method 'onViewClicked'");
    ivLeftWhite = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddAnAgentActivity target = this.target;
    // Clearing the target right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvCenterTitleWhite = null;

    // Removing the listener stops the view from holding a reference back to the unbound activity.
    ivLeftWhite.setOnClickListener(null);
    ivLeftWhite = null;

    super.unbind();
  }
}
