/*
 * ButterKnife binding that fills ListPopup.ViewHolder's text view from the item view and clears it
 * again on unbind.
 */
package com.talveno.haoshuimian.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class ListPopup$ViewHolder_ViewBinding implements Unbinder {
  private ListPopup.ViewHolder target;

  public ListPopup$ViewHolder_ViewBinding(ListPopup.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout lacks this id or the view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListPopup.ViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
