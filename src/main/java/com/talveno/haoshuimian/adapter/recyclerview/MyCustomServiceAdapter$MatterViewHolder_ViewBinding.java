/*
 * Binds a MatterViewHolder's text and separator views from its item view and sends clicks on the
 * container view to its onViewClick through a debounced listener. unbind clears those references
 * and the listener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MyCustomServiceAdapter$MatterViewHolder_ViewBinding implements Unbinder {
  private MyCustomServiceAdapter.MatterViewHolder target;

  private View view7f0901f4;

  public MyCustomServiceAdapter$MatterViewHolder_ViewBinding(
      final MyCustomServiceAdapter.MatterViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_matter = Utils.findRequiredViewAsType(source, R.id.tv_matter, "field 'tv_matter'", TextView.class);
    target.sep = Utils.findRequiredView(source, R.id.sep, "field 'sep'");
    // The container is looked up only to attach the click listener, and it is kept in view7f0901f4
    // so that unbind can detach that listener again.
    view = Utils.findRequiredView(source, R.id.container, "method 'onViewClick'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomServiceAdapter.MatterViewHolder target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_matter = null;
    target.sep = null;

    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
