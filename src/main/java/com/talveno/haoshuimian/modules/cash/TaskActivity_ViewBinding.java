/*
 * Connects TaskActivity to its layout. The constructor finds each required view in the source
 * view, stores it in a field of the activity, and sends clicks on nine of these views to the
 * activity's single onViewClicked handler, which tells them apart by the view it is given. Every
 * clickable view is also kept in a field here, including the two that have no activity field, so
 * its listener can be removed later. unbind undoes this: it clears the activity's fields, detaches
 * every listener, and then lets the base binding release its own part. After that, the binding
 * cannot be used again.
 */
package com.talveno.haoshuimian.modules.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.viewpager.MyWrapViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Both constructors call the base binding first, and unbind calls it last, so the base part is set
 * up before this binding's views and released after them.
 */
public class TaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind and is null afterwards; unbind uses that null to detect a
   * second call.
   */
  private TaskActivity target;

  /**
   * Holds the views that have click listeners, kept only so unbind can detach those listeners;
   * buyMoreClickView and todayClickView have no matching field on the activity.
   */
  private View topSmbClickView;
  private View vipShowClickView;
  private View giftIntoClickView;
  private View qdSuccessCloseClickView;
  private View qdSuccessCjClickView;
  private View qdSuccessShowClickView;
  private View walletClickView;
  private View buyMoreClickView;
  private View todayClickView;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in the error message; the layout must therefore contain every id bound here.
    view = Utils.findRequiredView(source, R.id.task_top_smb, "field 'taskTopSmb' and method 'onViewClicked'");
    target.taskTopSmb = Utils.castView(view, R.id.task_top_smb, "field 'taskTopSmb'", TextView.class);
    topSmbClickView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step; it fails if the view is
    // missing or is not of the given class.
    target.taskDaysRcy = Utils.findRequiredViewAsType(source, R.id.task_days_rcy, "field 'taskDaysRcy'", RecyclerView.class);
    target.taskTodayMoney = Utils.findRequiredViewAsType(source, R.id.task_today_money, "field 'taskTodayMoney'", TextView.class);
    target.taskTodayNumber = Utils.findRequiredViewAsType(source, R.id.task_today_number, "field 'taskTodayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_vip_show_click, "field 'taskVipShowClick' and method 'onViewClicked'");
    target.taskVipShowClick = Utils.castView(view, R.id.task_vip_show_click, "field 'taskVipShowClick'", LinearLayout.class);
    vipShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskTaskRcy = Utils.findRequiredViewAsType(source, R.id.task_task_rcy, "field 'taskTaskRcy'", RecyclerView.class);
    target.taskGiftNow = Utils.findRequiredViewAsType(source, R.id.task_gift_now, "field 'taskGiftNow'", TextView.class);
    target.taskGiftNext = Utils.findRequiredViewAsType(source, R.id.task_gift_next, "field 'taskGiftNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_gift_into_click, "field 'taskGiftIntoClick' and method 'onViewClicked'");
    target.taskGiftIntoClick = Utils.castView(view, R.id.task_gift_into_click, "field 'taskGiftIntoClick'", LinearLayout.class);
    giftIntoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_qd_success_close_click, "field 'taskQdSuccessCloseClick' and method 'onViewClicked'");
    target.taskQdSuccessCloseClick = Utils.castView(view, R.id.task_qd_success_close_click, "field 'taskQdSuccessCloseClick'", ImageView.class);
    qdSuccessCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_qd_success_cj_click, "field 'taskQdSuccessCjClick' and method 'onViewClicked'");
    target.taskQdSuccessCjClick = Utils.castView(view, R.id.task_qd_success_cj_click, "field 'taskQdSuccessCjClick'", ImageView.class);
    qdSuccessCjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling, and the activity writes to them directly.
    target.taskQdSuccessNumber = Utils.findRequiredViewAsType(source, R.id.task_qd_success_number, "field 'taskQdSuccessNumber'", TextView.class);
    target.taskQdSuccessSmbShow = Utils.findRequiredViewAsType(source, R.id.task_qd_success_smb_show, "field 'taskQdSuccessSmbShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.task_qd_success_show, "field 'taskQdSuccessShow' and method 'onViewClicked'");
    target.taskQdSuccessShow = Utils.castView(view, R.id.task_qd_success_show, "field 'taskQdSuccessShow'", ConstraintLayout.class);
    qdSuccessShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dialog and the show view are separate ids that are both ConstraintLayout; only the show
    // view forwards clicks.
    target.task_qd_success_dialog = Utils.findRequiredViewAsType(source, R.id.task_qd_success_dialog, "field 'task_qd_success_dialog'", ConstraintLayout.class);
    target.taskBottomViewPager = Utils.findRequiredViewAsType(source, R.id.task_bottom_view_pager, "field 'taskBottomViewPager'", MyWrapViewPager.class);
    target.taskBottomXTab = Utils.findRequiredViewAsType(source, R.id.task_bottom_x_tab, "field 'taskBottomXTab'", XTabLayout.class);
    target.civ_user_avatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civ_user_avatar'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tv_wallet' and method 'onViewClicked'");
    target.tv_wallet = Utils.castView(view, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    walletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_openviptips = Utils.findRequiredViewAsType(source, R.id.tv_openviptips, "field 'tv_openviptips'", TextView.class);
    // This view is bound only for its click, and the activity keeps no field for it, so
    // buyMoreClickView is its only reference here.
    view = Utils.findRequiredView(source, R.id.task_bottom_buy_more_click, "method 'onViewClicked'");
    buyMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The today view is also bound only for its click.
    view = Utils.findRequiredView(source, R.id.task_today_click, "method 'onViewClicked'");
    todayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of touching
    // an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null stops the activity from holding views that belong
    // to the old window.
    target.taskTopSmb = null;
    target.taskDaysRcy = null;
    target.taskTodayMoney = null;
    target.taskTodayNumber = null;
    target.taskVipShowClick = null;
    target.taskTaskRcy = null;
    target.taskGiftNow = null;
    target.taskGiftNext = null;
    target.taskGiftIntoClick = null;
    target.taskQdSuccessCloseClick = null;
    target.taskQdSuccessCjClick = null;
    target.taskQdSuccessNumber = null;
    target.taskQdSuccessSmbShow = null;
    target.taskQdSuccessShow = null;
    target.task_qd_success_dialog = null;
    target.taskBottomViewPager = null;
    target.taskBottomXTab = null;
    target.civ_user_avatar = null;
    target.tv_user_name = null;
    target.tv_tips = null;
    target.tv_wallet = null;
    target.tv_openviptips = null;

    // Removing each listener drops the anonymous class, which captured target, so the views no
    // longer reference the activity. Each field is then set to null.
    topSmbClickView.setOnClickListener(null);
    topSmbClickView = null;
    vipShowClickView.setOnClickListener(null);
    vipShowClickView = null;
    giftIntoClickView.setOnClickListener(null);
    giftIntoClickView = null;
    qdSuccessCloseClickView.setOnClickListener(null);
    qdSuccessCloseClickView = null;
    qdSuccessCjClickView.setOnClickListener(null);
    qdSuccessCjClickView = null;
    qdSuccessShowClickView.setOnClickListener(null);
    qdSuccessShowClickView = null;
    walletClickView.setOnClickListener(null);
    walletClickView = null;
    buyMoreClickView.setOnClickListener(null);
    buyMoreClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;

    // The base binding is released last, the reverse of the constructor, where it was set up
    // first.
    super.unbind();
  }
}
