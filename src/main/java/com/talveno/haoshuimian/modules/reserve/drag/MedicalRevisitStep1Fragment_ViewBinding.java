/*
 * Binds nine of the fragment's view fields from the given view and routes clicks on the confirm
 * button and on the sex and birthday frames to onViewClicked. The three clickable views are kept
 * here so that unbind can detach their listeners after clearing the fields. Binding fails when any
 * required view is missing or has the wrong type.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MedicalRevisitStep1Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private MedicalRevisitStep1Fragment target;

  /**
   * Kept only so that unbind can remove the listener; the two fields below do the same for the sex
   * and birthday frames.
   */
  private View btnConfirmClickView;

  private View framelayoutInfoSexView;

  private View framelayoutInfoBirthdayView;

  public MedicalRevisitStep1Fragment_ViewBinding(final MedicalRevisitStep1Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", TextView.class);
    target.tvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvInfoSex'", TextView.class);
    target.tvInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tvInfoBirthday'", TextView.class);
    target.etInfoEditcardNum = Utils.findRequiredViewAsType(source, R.id.et_info_editcard_num, "field 'etInfoEditcardNum'", TextView.class);
    target.rcyMzbl = Utils.findRequiredViewAsType(source, R.id.rcy_mzbl, "field 'rcyMzbl'", RecyclerView.class);
    target.rcyMzblRightShow = Utils.findRequiredViewAsType(source, R.id.rcy_mzbl_right_show, "field 'rcyMzblRightShow'", LinearLayout.class);
    View view;
    // The confirm button is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_click, "field 'btn_confirm_click' and method 'onViewClicked'");
    target.btn_confirm_click = Utils.castView(view, R.id.btn_confirm_click, "field 'btn_confirm_click'", TextView.class);
    btnConfirmClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.medicalRevisitFirstShow = Utils.findRequiredViewAsType(source, R.id.medical_revisit_first_show, "field 'medicalRevisitFirstShow'", LinearLayout.class);
    target.goToAccountVerification = Utils.findRequiredViewAsType(source, R.id.goToAccountVerification, "field 'goToAccountVerification'", TextView.class);
    // The sex and birthday frames are click targets only and are not stored in fragment fields.
    view = Utils.findRequiredView(source, R.id.framelayout_info_sex, "method 'onViewClicked'");
    framelayoutInfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.framelayout_info_birthday, "method 'onViewClicked'");
    framelayoutInfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalRevisitStep1Fragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfoName = null;
    target.tvInfoSex = null;
    target.tvInfoBirthday = null;
    target.etInfoEditcardNum = null;
    target.rcyMzbl = null;
    target.rcyMzblRightShow = null;
    target.btn_confirm_click = null;
    target.medicalRevisitFirstShow = null;
    target.goToAccountVerification = null;

    // Removing the listeners stops these views from calling into the released fragment.
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    framelayoutInfoSexView.setOnClickListener(null);
    framelayoutInfoSexView = null;
    framelayoutInfoBirthdayView.setOnClickListener(null);
    framelayoutInfoBirthdayView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
