package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhoneOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneOrderDescActivity target;

  private View viewCancel;
  private View viewDelivery;
  private View viewPayConfirm;

  public PhoneOrderDescActivity_ViewBinding(PhoneOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneOrderDescActivity_ViewBinding(final PhoneOrderDescActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvAppointState = Utils.findRequiredViewAsType(source, R.id.tv_appoint_state, "field 'tvAppointState'", TextView.class);
    target.tvAppointDes = Utils.findRequiredViewAsType(source, R.id.tv_appoint_des, "field 'tvAppointDes'", TextView.class);
    target.llCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'llCancelOrder'", LinearLayout.class);
    target.ivOpenToPay = Utils.findRequiredViewAsType(source, R.id.iv_open_to_pay, "field 'ivOpenToPay'", ImageView.class);
    target.rlGoToPay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rlGoToPay'", ConstraintLayout.class);
    target.tvTvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_tv_appoint_time, "field 'tvTvAppointTime'", TextView.class);
    target.tvAppointMoney = Utils.findRequiredViewAsType(source, R.id.tv_appoint_money, "field 'tvAppointMoney'", TextView.class);
    target.tvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tvOrderDes'", TextView.class);
    target.ivDocIcon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'ivDocIcon'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDocPostitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tvDocPostitle'", TextView.class);
    target.tvDocHospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tvDocHospital'", TextView.class);
    target.tvMySymptom = Utils.findRequiredViewAsType(source, R.id.tv_my_symptom, "field 'tvMySymptom'", TextView.class);
    target.tvSymptomDes = Utils.findRequiredViewAsType(source, R.id.tv_symptom_des, "field 'tvSymptomDes'", TextView.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.rcyMedicineDetail = Utils.findRequiredViewAsType(source, R.id.rcy_medicine_detail, "field 'rcyMedicineDetail'", RecyclerView.class);
    target.llMedicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'llMedicine'", LinearLayout.class);
    target.llConfirmPayMedicine = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pay_medicine, "field 'llConfirmPayMedicine'", LinearLayout.class);
    // The three buttons go to onViewClicked, which switches on the id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    viewCancel = Utils.findRequiredView(source, R.id.bt_phone_cancel_order, "field 'btPhoneCancelOrder' and method 'onViewClicked'");
    target.btPhoneCancelOrder = Utils.castView(viewCancel, R.id.bt_phone_cancel_order, "field 'btPhoneCancelOrder'", Button.class);
    viewCancel.setOnClickListener(click);
    viewDelivery = Utils.findRequiredView(source, R.id.tv_medicine_delivery, "field 'tvMedicineDelivery' and method 'onViewClicked'");
    target.tvMedicineDelivery = Utils.castView(viewDelivery, R.id.tv_medicine_delivery, "field 'tvMedicineDelivery'", TextView.class);
    viewDelivery.setOnClickListener(click);
    viewPayConfirm = Utils.findRequiredView(source, R.id.btn_pay_confirm, "field 'btnPayConfirm' and method 'onViewClicked'");
    target.btnPayConfirm = Utils.castView(viewPayConfirm, R.id.btn_pay_confirm, "field 'btnPayConfirm'", Button.class);
    viewPayConfirm.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    PhoneOrderDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvAppointState = null;
    target.tvAppointDes = null;
    target.llCancelOrder = null;
    target.ivOpenToPay = null;
    target.rlGoToPay = null;
    target.tvTvAppointTime = null;
    target.tvAppointMoney = null;
    target.tvOrderDes = null;
    target.btPhoneCancelOrder = null;
    target.ivDocIcon = null;
    target.tvDocName = null;
    target.tvDocPostitle = null;
    target.tvDocHospital = null;
    target.tvMySymptom = null;
    target.tvSymptomDes = null;
    target.rcyPhoto = null;
    target.llPhoto = null;
    target.rcyMedicineDetail = null;
    target.llMedicine = null;
    target.tvMedicineDelivery = null;
    target.llConfirmPayMedicine = null;
    target.btnPayConfirm = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;
    viewPayConfirm.setOnClickListener(null);
    viewPayConfirm = null;

    super.unbind();
  }
}
