/*
 * Connects TuWenConsultationActivity's recycler and no-data view fields to views found by id under
 * a root view, the decor view by default, after the base binding. unbind nulls both fields and
 * then releases the base binding.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class TuWenConsultationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TuWenConsultationActivity target;

  public TuWenConsultationActivity_ViewBinding(TuWenConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuWenConsultationActivity_ViewBinding(TuWenConsultationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // This field is bound as a plain View, so any view type with this id is accepted; the lookup
    // still throws if the id is missing.
    target.view_nodata = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_nodata'");
  }

  @Override
  public void unbind() {
    TuWenConsultationActivity target = this.target;
    // The stored target is the guard against a second unbind, which throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.view_nodata = null;

    super.unbind();
  }
}
