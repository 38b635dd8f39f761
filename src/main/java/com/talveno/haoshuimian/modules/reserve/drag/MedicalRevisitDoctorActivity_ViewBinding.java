/*
 * ButterKnife view binding for MedicalRevisitDoctorActivity. The constructor looks up each
 * required view under a source view, stores it in the activity's matching field, and wires three
 * clickable views so their clicks go to onViewClicked. unbind reverses this: it clears the fields,
 * detaches the listeners and then lets the base binding clean up its own part.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRevisitDoctorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicalRevisitDoctorActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View tvGoNowView;
  private View llNoticeView;
  private View layoutDoctorinfoView;

  /**
   * With no source given, views are searched in the activity window's decor view, so the layout
   * must already be set.
   */
  public MedicalRevisitDoctorActivity_ViewBinding(MedicalRevisitDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalRevisitDoctorActivity_ViewBinding(final MedicalRevisitDoctorActivity target,
      View source) {
    // The base binding handles the views that BaseActivity declares before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.imgDoctorIcon = Utils.findRequiredViewAsType(source, R.id.img_doctor_icon, "field 'imgDoctorIcon'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    // findRequiredView fails when the id is missing, with a message naming the field and method.
    // The cast then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_go_now, "field 'tvGoNow' and method 'onViewClicked'");
    target.tvGoNow = Utils.castView(view, R.id.tv_go_now, "field 'tvGoNow'", TextView.class);
    tvGoNowView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'bottomNotice'", LinearLayout.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_doctorinfo, "field 'layoutDoctorinfo' and method 'onViewClicked'");
    target.layoutDoctorinfo = Utils.castView(view, R.id.layout_doctorinfo, "field 'layoutDoctorinfo'", RelativeLayout.class);
    layoutDoctorinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is kept as a plain View, so it needs no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bindDoctorLayout = Utils.findRequiredViewAsType(source, R.id.bind_doctor_layout, "field 'bindDoctorLayout'", LinearLayout.class);
    target.framelayoutDoctorContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_doctor_container, "field 'framelayoutDoctorContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitDoctorActivity target = this.target;
    // The target is cleared before anything else, so a second call to unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctorIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvSubtitle = null;
    target.tvGoNow = null;
    target.tvNotice = null;
    target.llNotice = null;
    target.bottomNotice = null;
    target.tvBottomNotice = null;
    target.ivCover = null;
    target.layoutDoctorinfo = null;
    target.line = null;
    target.bindDoctorLayout = null;
    target.framelayoutDoctorContainer = null;

    // Removing the listeners stops the views from holding references back to this activity after
    // unbinding.
    tvGoNowView.setOnClickListener(null);
    tvGoNowView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    layoutDoctorinfoView.setOnClickListener(null);
    layoutDoctorinfoView = null;

    // The base class is cleaned up last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
