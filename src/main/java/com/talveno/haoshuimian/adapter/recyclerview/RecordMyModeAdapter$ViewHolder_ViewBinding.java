/*
 * Looks up the divider line, title text and check container of a RecordMyModeAdapter.ViewHolder
 * row, and nulls them on unbind, which may be called only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RecordMyModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordMyModeAdapter.ViewHolder target;

  @UiThread
  public RecordMyModeAdapter$ViewHolder_ViewBinding(RecordMyModeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The divider is bound as a plain View because the adapter only toggles its visibility.
    // findRequiredView throws if the id is absent.
    target.itemRecordMyModeLine = Utils.findRequiredView(source, R.id.item_record_my_mode_line, "field 'itemRecordMyModeLine'");
    target.itemRecordMyModeTitle = Utils.findRequiredViewAsType(source, R.id.item_record_my_mode_title, "field 'itemRecordMyModeTitle'", TextView.class);
    // The type check makes this throw if the view under this id is not a LinearLayout.
    target.itemRecordMyModeOkShow = Utils.findRequiredViewAsType(source, R.id.item_record_my_mode_ok_show, "field 'itemRecordMyModeOkShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordMyModeAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordMyModeLine = null;
    target.itemRecordMyModeTitle = null;
    target.itemRecordMyModeOkShow = null;
  }
}
