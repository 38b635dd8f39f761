/*
 * Fills the three view fields of a task-day row holder by looking each resource id up in the row's
 * view, and empties them again on unbind. The constructor binds at once; unbind may run only once,
 * since it nulls its target and a second call throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class TaskDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDayAdapter.ViewHolder target;

  public TaskDayAdapter$ViewHolder_ViewBinding(TaskDayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field.
    target.taskDayCheck = Utils.findRequiredViewAsType(source, R.id.task_day_check, "field 'taskDayCheck'", ImageView.class);
    target.taskDayNumber = Utils.findRequiredViewAsType(source, R.id.task_day_number, "field 'taskDayNumber'", TextView.class);
    target.taskDayDay = Utils.findRequiredViewAsType(source, R.id.task_day_day, "field 'taskDayDay'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskDayCheck = null;
    target.taskDayNumber = null;
    target.taskDayDay = null;
  }
}
