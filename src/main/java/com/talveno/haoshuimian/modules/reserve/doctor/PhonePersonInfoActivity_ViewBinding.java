/*
 * Wires PhonePersonInfoActivity to its views. It looks up the name field and the two labels into
 * the activity's fields. Clicks on the sex row, the birth row and the finish button are routed to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class PhonePersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhonePersonInfoActivity target;

  private View viewUserInfoSex;

  private View viewUserInfoBirth;

  private View viewFinishInfo;

  public PhonePersonInfoActivity_ViewBinding(PhonePersonInfoActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public PhonePersonInfoActivity_ViewBinding(final PhonePersonInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type, naming the
    // field in the message.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_user_info_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_info_sex, "field 'tv_user_info_sex'", TextView.class);
    target.tv_user_info_birth = Utils.findRequiredViewAsType(source, R.id.tv_user_info_birth, "field 'tv_user_info_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_sex, "method 'onViewClicked'");
    viewUserInfoSex = view;
    // The debouncing listener ignores clicks that follow another too quickly, so a fast double tap
    // opens a picker or saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info_birth, "method 'onViewClicked'");
    viewUserInfoBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finsh_info, "method 'onViewClicked'");
    viewFinishInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhonePersonInfoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_user_info_sex = null;
    target.tv_user_info_birth = null;

    // Listeners are removed so these views no longer hold a reference back to the activity through
    // the click callbacks.
    viewUserInfoSex.setOnClickListener(null);
    viewUserInfoSex = null;
    viewUserInfoBirth.setOnClickListener(null);
    viewUserInfoBirth = null;
    viewFinishInfo.setOnClickListener(null);
    viewFinishInfo = null;

    super.unbind();
  }
}
