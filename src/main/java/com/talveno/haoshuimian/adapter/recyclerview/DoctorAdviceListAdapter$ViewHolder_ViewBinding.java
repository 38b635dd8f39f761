/*
 * Wires the row views of a DoctorAdviceListAdapter.ViewHolder to their layout ids and later
 * releases them. The constructor looks up each view under the given source view and stores it in
 * the matching holder field. unbind clears those same fields and drops the holder reference, so it
 * can run only once per binding. A field added to the holder needs both a lookup here and a
 * matching null assignment in unbind.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.waterRipple.WaterRippleFrameLayout;

public class DoctorAdviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields get filled. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private DoctorAdviceListAdapter.ViewHolder target;

  public DoctorAdviceListAdapter$ViewHolder_ViewBinding(DoctorAdviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field text only appears in that error message.
    target.missionAdviceImg = Utils.findRequiredViewAsType(source, R.id.mission_advice_img, "field 'missionAdviceImg'", ImageView.class);
    target.missionAdviceBall = Utils.findRequiredViewAsType(source, R.id.mission_advice_ball, "field 'missionAdviceBall'", ImageView.class);
    target.missionAdviceTitle = Utils.findRequiredViewAsType(source, R.id.mission_advice_title, "field 'missionAdviceTitle'", TextView.class);
    target.missionAdviceStatusImg = Utils.findRequiredViewAsType(source, R.id.mission_advice_status_img, "field 'missionAdviceStatusImg'", ImageView.class);
    target.missionAdviceStatusText = Utils.findRequiredViewAsType(source, R.id.mission_advice_status_text, "field 'missionAdviceStatusText'", TextView.class);
    target.missionAdviceStatus = Utils.findRequiredViewAsType(source, R.id.mission_advice_status, "field 'missionAdviceStatus'", LinearLayout.class);
    target.missionAdviceContent = Utils.findRequiredViewAsType(source, R.id.mission_advice_content, "field 'missionAdviceContent'", RecyclerView.class);
    target.missionAdviceFooter = Utils.findRequiredViewAsType(source, R.id.mission_advice_footer, "field 'missionAdviceFooter'", TextView.class);
    target.customClick = Utils.findRequiredViewAsType(source, R.id.custom_click, "field 'customClick'", LinearLayout.class);
    // These four footers are bound as plain View, so any view type in the layout is accepted for
    // them.
    target.doctorAdviceFooter = Utils.findRequiredView(source, R.id.doctor_advice_footer, "field 'doctorAdviceFooter'");
    target.doctorAdviceFooter1 = Utils.findRequiredView(source, R.id.doctor_advice_footer1, "field 'doctorAdviceFooter1'");
    target.doctorAdviceFooter2 = Utils.findRequiredView(source, R.id.doctor_advice_footer2, "field 'doctorAdviceFooter2'");
    target.waterRippleFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_water_ripple, "field 'waterRippleFrameLayout'", WaterRippleFrameLayout.class);
    target.doctorAdviceFooter3 = Utils.findRequiredView(source, R.id.doctor_advice_footer3, "field 'doctorAdviceFooter3'");
    target.missionAdviceBall2 = Utils.findRequiredViewAsType(source, R.id.mission_advice_ball2, "field 'missionAdviceBall2'", ImageView.class);
    target.llWaterRipple = Utils.findRequiredViewAsType(source, R.id.ll_water_ripple, "field 'llWaterRipple'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorAdviceListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked spent, while the holder is still reached
    // through the local copy.
    this.target = null;

    target.missionAdviceImg = null;
    target.missionAdviceBall = null;
    target.missionAdviceTitle = null;
    target.missionAdviceStatusImg = null;
    target.missionAdviceStatusText = null;
    target.missionAdviceStatus = null;
    target.missionAdviceContent = null;
    target.missionAdviceFooter = null;
    target.customClick = null;
    target.doctorAdviceFooter = null;
    target.doctorAdviceFooter1 = null;
    target.doctorAdviceFooter2 = null;
    target.waterRippleFrameLayout = null;
    target.doctorAdviceFooter3 = null;
    target.missionAdviceBall2 = null;
    target.llWaterRipple = null;
  }
}
