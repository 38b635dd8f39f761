/*
 * Wires the two text views of a RecordMoreAdapter.ViewHolder1 from its inflated row view, then
 * nulls them again on unbind. The constructor must run before the holder reads those fields, and
 * unbind may run only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RecordMoreAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private RecordMoreAdapter.ViewHolder1 target;

  @UiThread
  public RecordMoreAdapter$ViewHolder1_ViewBinding(RecordMoreAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the row has no view with this
    // id or that view is not a TextView.
    target.itemRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_record_title, "field 'itemRecordTitle'", TextView.class);
    target.itemRecordAnswer = Utils.findRequiredViewAsType(source, R.id.item_record_answer, "field 'itemRecordAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordMoreAdapter.ViewHolder1 target = this.target;
    // target also serves as the bound flag: the first unbind nulls it, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordTitle = null;
    target.itemRecordAnswer = null;
  }
}
