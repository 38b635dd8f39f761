/*
 * Binds the single content text view of RecordMoreAdapter.ViewHolder3 from its row view and
 * releases it on unbind, which each binding allows only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RecordMoreAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private RecordMoreAdapter.ViewHolder3 target;

  @UiThread
  public RecordMoreAdapter$ViewHolder3_ViewBinding(RecordMoreAdapter.ViewHolder3 target,
      View source) {
    this.target = target;

    // Throws with the field name in its message if the row has no TextView under this id.
    target.itemRecordOtherContent = Utils.findRequiredViewAsType(source, R.id.item_record_other_content, "field 'itemRecordOtherContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordMoreAdapter.ViewHolder3 target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordOtherContent = null;
  }
}
