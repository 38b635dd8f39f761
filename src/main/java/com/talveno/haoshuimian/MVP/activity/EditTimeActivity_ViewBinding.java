/*
 * Connects EditTimeActivity to its layout: each annotated field is looked up by id in the source
 * view, required to exist and cast to its type. The four rows and the OK view get debouncing
 * listeners that forward to onViewClicked. These five clickable views are kept so that unbind can
 * detach their listeners after nulling every field, and a second unbind fails.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class EditTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private EditTimeActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View editTiemClick1View;

  private View editTiemClick2View;

  private View editTiemClick3View;

  private View editTiemClick4View;

  private View editTimeOkClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set for
   * the lookups to succeed.
   */
  public EditTimeActivity_ViewBinding(EditTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base class binds its own views first; the fields and listeners for this class follow.
   */
  public EditTimeActivity_ViewBinding(final EditTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editTime1Text1 = Utils.findRequiredViewAsType(source, R.id.edit_time1_text1, "field 'editTime1Text1'", TextView.class);
    target.editTime1Text2 = Utils.findRequiredViewAsType(source, R.id.edit_time1_text2, "field 'editTime1Text2'", TextView.class);
    target.editTime1Img = Utils.findRequiredViewAsType(source, R.id.edit_time1_img, "field 'editTime1Img'", ImageView.class);
    // findRequiredView throws if the id is missing, naming the field and method in its message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.edit_tiem_click1, "field 'editTiemClick1' and method 'onViewClicked'");
    target.editTiemClick1 = Utils.castView(view, R.id.edit_tiem_click1, "field 'editTiemClick1'", LinearLayout.class);
    editTiemClick1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a row or on OK runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTime2Text = Utils.findRequiredViewAsType(source, R.id.edit_time2_text, "field 'editTime2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_tiem_click2, "field 'editTiemClick2' and method 'onViewClicked'");
    target.editTiemClick2 = Utils.castView(view, R.id.edit_tiem_click2, "field 'editTiemClick2'", LinearLayout.class);
    editTiemClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTime3Text = Utils.findRequiredViewAsType(source, R.id.edit_time3_text, "field 'editTime3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_tiem_click3, "field 'editTiemClick3' and method 'onViewClicked'");
    target.editTiemClick3 = Utils.castView(view, R.id.edit_tiem_click3, "field 'editTiemClick3'", LinearLayout.class);
    editTiemClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTime4Text = Utils.findRequiredViewAsType(source, R.id.edit_time4_text, "field 'editTime4Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_tiem_click4, "field 'editTiemClick4' and method 'onViewClicked'");
    target.editTiemClick4 = Utils.castView(view, R.id.edit_tiem_click4, "field 'editTiemClick4'", LinearLayout.class);
    editTiemClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_time_ok_click, "field 'editTimeOkClick' and method 'onViewClicked'");
    target.editTimeOkClick = Utils.castView(view, R.id.edit_time_ok_click, "field 'editTimeOkClick'", TextView.class);
    editTimeOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views with no click handling.
    target.editTime1Text3 = Utils.findRequiredViewAsType(source, R.id.edit_time1_text3, "field 'editTime1Text3'", TextView.class);
    target.editTime4Text1 = Utils.findRequiredViewAsType(source, R.id.edit_time4_text1, "field 'editTime4Text1'", TextView.class);
    target.editTime4Text2 = Utils.findRequiredViewAsType(source, R.id.edit_time4_text2, "field 'editTime4Text2'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTimeActivity target = this.target;
    // A second call to unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above trips on any later call.
    this.target = null;

    target.editTime1Text1 = null;
    target.editTime1Text2 = null;
    target.editTime1Img = null;
    target.editTiemClick1 = null;
    target.editTime2Text = null;
    target.editTiemClick2 = null;
    target.editTime3Text = null;
    target.editTiemClick3 = null;
    target.editTime4Text = null;
    target.editTiemClick4 = null;
    target.editTimeOkClick = null;
    target.editTime1Text3 = null;
    target.editTime4Text1 = null;
    target.editTime4Text2 = null;

    // Listeners are removed from the kept views so that they no longer reference the activity.
    editTiemClick1View.setOnClickListener(null);
    editTiemClick1View = null;
    editTiemClick2View.setOnClickListener(null);
    editTiemClick2View = null;
    editTiemClick3View.setOnClickListener(null);
    editTiemClick3View = null;
    editTiemClick4View.setOnClickListener(null);
    editTiemClick4View = null;
    editTimeOkClickView.setOnClickListener(null);
    editTimeOkClickView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
