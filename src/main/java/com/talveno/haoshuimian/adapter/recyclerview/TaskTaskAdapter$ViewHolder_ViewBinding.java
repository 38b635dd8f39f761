/*
 * Fills the six view fields of a task row holder from the row's view by resource id and clears
 * them all on unbind. The head line is fetched as a plain View, and the others are cast to their
 * widget type; a missing id or wrong type throws, naming the field. unbind throws if called twice,
 * since the first call nulls the target.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class TaskTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTaskAdapter.ViewHolder target;

  public TaskTaskAdapter$ViewHolder_ViewBinding(TaskTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTaskHeadLine = Utils.findRequiredView(source, R.id.item_task_head_line, "field 'itemTaskHeadLine'");
    target.itemTaskIcon = Utils.findRequiredViewAsType(source, R.id.item_task_icon, "field 'itemTaskIcon'", ImageView.class);
    target.itemTaskTitle = Utils.findRequiredViewAsType(source, R.id.item_task_title, "field 'itemTaskTitle'", TextView.class);
    target.itemTaskNumber = Utils.findRequiredViewAsType(source, R.id.item_task_number, "field 'itemTaskNumber'", TextView.class);
    target.itemTaskUnFinish = Utils.findRequiredViewAsType(source, R.id.item_task_un_finish, "field 'itemTaskUnFinish'", TextView.class);
    target.itemTaskFinish = Utils.findRequiredViewAsType(source, R.id.item_task_finish, "field 'itemTaskFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTaskAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTaskHeadLine = null;
    target.itemTaskIcon = null;
    target.itemTaskTitle = null;
    target.itemTaskNumber = null;
    target.itemTaskUnFinish = null;
    target.itemTaskFinish = null;
  }
}
