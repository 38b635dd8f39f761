/*
 * Connects SafeMedicationAddressActivity's five view fields to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class SafeMedicationAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SafeMedicationAddressActivity target;

  public SafeMedicationAddressActivity_ViewBinding(SafeMedicationAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeMedicationAddressActivity_ViewBinding(SafeMedicationAddressActivity target,
      View source) {
    super(target, source);

    // Kept so unbind can null the same activity's fields.
    this.target = target;

    target.noAdd = Utils.findRequiredViewAsType(source, R.id.no_add, "field 'noAdd'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", ConstraintLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    SafeMedicationAddressActivity target = this.target;
    // target is set to null right after this check, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAdd = null;
    target.addressLayout = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.btnOk = null;

    super.unbind();
  }
}
