/*
 * Connects a PkViewHolder to the views of one inflated PK layout. The constructor looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. Clicks
 * on the left and right selection images go through debouncing listeners to target.onClick. unbind
 * reverses all of this, clearing every field and detaching both listeners, and may run only once
 * per binding.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class ChoicenessFragment$PkViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChoicenessFragment.PkViewHolder target;

  /**
   * Left selection view, kept so unbind can remove its click listener after the target field has
   * been cleared.
   */
  private View view7f090404;

  /**
   * Right selection view, kept for the same reason as the left one.
   */
  private View view7f090405;

  public ChoicenessFragment$PkViewHolder_ViewBinding(final ChoicenessFragment.PkViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageviewBanner = Utils.findRequiredViewAsType(source, R.id.imageview_banner, "field 'imageviewBanner'", ImageView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.tvPkTitle = Utils.findRequiredViewAsType(source, R.id.tv_pk_title, "field 'tvPkTitle'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_select_left, "field 'imgSelectLeft' and method 'onClick'");
    target.imgSelectLeft = Utils.castView(view, R.id.img_select_left, "field 'imgSelectLeft'", ImageView.class);
    view7f090404 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing one
    // on to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.imgLeftChoose = Utils.findRequiredViewAsType(source, R.id.img_left_choose, "field 'imgLeftChoose'", ImageView.class);
    // Same pattern as the left selection image; both listeners end in the one onClick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_select_right, "field 'imgSelectRight' and method 'onClick'");
    target.imgSelectRight = Utils.castView(view, R.id.img_select_right, "field 'imgSelectRight'", ImageView.class);
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.imgRightChoose = Utils.findRequiredViewAsType(source, R.id.img_right_choose, "field 'imgRightChoose'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.imgLeftCover = Utils.findRequiredViewAsType(source, R.id.img_left_cover, "field 'imgLeftCover'", ImageView.class);
    target.imgRightCover = Utils.findRequiredViewAsType(source, R.id.img_right_cover, "field 'imgRightCover'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.pkRoundIcon = Utils.findRequiredViewAsType(source, R.id.pk_round_icon, "field 'pkRoundIcon'", ImageView.class);
    target.pkCons = Utils.findRequiredViewAsType(source, R.id.pk_cons, "field 'pkCons'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the views are
    // released.
    ChoicenessFragment.PkViewHolder target = this.target;
    // A second call finds target already null and fails here, before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewBanner = null;
    target.tvAward = null;
    target.tvPkTitle = null;
    target.imgCover = null;
    target.imgSelectLeft = null;
    target.tvLeftText = null;
    target.imgLeftChoose = null;
    target.imgSelectRight = null;
    target.tvRightText = null;
    target.imgRightChoose = null;
    target.tvDate = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvOther = null;
    target.imgLeftCover = null;
    target.imgRightCover = null;
    target.tvTips = null;
    target.pkRoundIcon = null;
    target.pkCons = null;

    // The listeners are removed as well as the references dropped, because each listener still
    // points at the old holder through target.
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
  }
}
