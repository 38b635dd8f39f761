/*
 * Connects the five views of a product row to the fields of TaskBuyAdapter.ViewHolder, and clears
 * them again. The image is looked up as MyImageView and the coin icon as ImageView, so the row
 * layout must use those types at those ids or the lookup throws naming the field. unbind drops the
 * holder reference first, so a second call throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class TaskBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskBuyAdapter.ViewHolder target;

  @UiThread
  public TaskBuyAdapter$ViewHolder_ViewBinding(TaskBuyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.taskBuyImg = Utils.findRequiredViewAsType(source, R.id.task_buy_img, "field 'taskBuyImg'", MyImageView.class);
    target.taskBuyName = Utils.findRequiredViewAsType(source, R.id.task_buy_name, "field 'taskBuyName'", TextView.class);
    target.taskBuyNowMoney = Utils.findRequiredViewAsType(source, R.id.task_buy_now_money, "field 'taskBuyNowMoney'", TextView.class);
    target.taskBuyOldMoney = Utils.findRequiredViewAsType(source, R.id.task_buy_old_money, "field 'taskBuyOldMoney'", TextView.class);
    target.taskBuyCoinImg = Utils.findRequiredViewAsType(source, R.id.task_buy_coin_img, "field 'taskBuyCoinImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBuyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer refers to the row's views after unbinding.
    target.taskBuyImg = null;
    target.taskBuyName = null;
    target.taskBuyNowMoney = null;
    target.taskBuyOldMoney = null;
    target.taskBuyCoinImg = null;
  }
}
