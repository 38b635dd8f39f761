/*
 * Points KePuFragment's recyclerView field at the view with id recyclerview in the inflated
 * layout, and clears it again on unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class KePuFragment_ViewBinding extends BaseFragment_ViewBinding {

  private KePuFragment target;

  @UiThread
  public KePuFragment_ViewBinding(KePuFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws an error naming the field if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KePuFragment target = this.target;
    // unbind can run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
