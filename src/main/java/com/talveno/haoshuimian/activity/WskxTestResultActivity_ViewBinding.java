/*
 * Looks up each required view of the result screen by id, casts it and stores it in the activity's
 * fields. It also wires the back image to the activity's click handler through a debouncing
 * listener. Unbinding reverses this: it nulls every field, detaches the listener and then lets the
 * base binding clean up its own views.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.recyclerview.MyRecyclerView;

public class WskxTestResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on unbind, which marks the bindings as already cleared.
   */
  private WskxTestResultActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View imgResultBackView;

  @UiThread
  public WskxTestResultActivity_ViewBinding(WskxTestResultActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WskxTestResultActivity_ViewBinding(final WskxTestResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with a message naming both the field and the method if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_result_back, "field 'imgResultBack' and method 'onClicked'");
    target.imgResultBack = Utils.castView(view, R.id.img_result_back, "field 'imgResultBack'", ImageView.class);
    imgResultBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvRcy = Utils.findRequiredViewAsType(source, R.id.tv_rcy, "field 'tvRcy'", MyRecyclerView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WskxTestResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgResultBack = null;
    target.tvResult = null;
    target.tvRcy = null;
    target.tvRealName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvEdu = null;
    target.llTop = null;
    target.llBottom = null;

    imgResultBackView.setOnClickListener(null);
    imgResultBackView = null;

    // The base class is unbound last, after this subclass has released its own references.
    super.unbind();
  }
}
