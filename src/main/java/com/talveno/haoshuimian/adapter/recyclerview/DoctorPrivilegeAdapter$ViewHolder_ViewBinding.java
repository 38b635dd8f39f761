/*
 * Connects a DoctorPrivilegeAdapter.ViewHolder to its title and subtitle views. The constructor
 * finds both required views by ID in the source view and stores them on the holder. unbind clears
 * them and the stored target.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorPrivilegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorPrivilegeAdapter.ViewHolder target;

  public DoctorPrivilegeAdapter$ViewHolder_ViewBinding(DoctorPrivilegeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorPrivilegeAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sub_title = null;
  }
}
