/*
 * Fills one doctor row in a consultation list: avatar, title, hospital, a name with a main-doctor
 * tag, and three service entries named tuwen, phone and xianxia. When its flag is "Y", each entry
 * is enabled and shows "¥ " followed by its pocket string at the larger size. Otherwise it is
 * disabled and shows a fixed label at the smaller size. Every branch sets text, size and enabled
 * state, so recycled rows carry nothing over.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class HospitalizeDoctorItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.myImageview)
    public MyImageView myImageview;
    @BindView(R.id.tv_doctor_name)
    public TextView tv_doctor_name;
    @BindView(R.id.tv_doctor_tag)
    public TextView tv_doctor_tag;
    @BindView(R.id.tv_doctor_title)
    public TextView tv_doctor_title;
    @BindView(R.id.tv_doctor_hospital)
    public TextView tv_doctor_hospital;
    @BindView(R.id.flowlayout)
    public FlowLayout flowlayout;
    @BindView(R.id.tv_line)
    public TextView tv_line;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_tuwen)
    TextView tv_tuwen;
    @BindView(R.id.tv_xianxia)
    TextView tv_xianxia;

    public HospitalizeDoctorItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void bindData(final Context context, DoctorInfoModel doctorInfoModel) {
        flowlayout.setHeightStatus(1);
        String pic = doctorInfoModel.getPic();
        if (!TextUtils.isEmpty(pic)) {
            // A failed load shows the default icon through error(), and an empty url sets that
            // icon directly.
            Glide.with(context).load(pic).error(R.drawable.doctor_icon).into(myImageview);
        } else {
            myImageview.setImageResource(R.drawable.doctor_icon);
        }
        // Title, hospital and name are cleared when empty, so a recycled row shows no earlier
        // text.
        String postitle = doctorInfoModel.getPostitle();
        if (!TextUtils.isEmpty(postitle)) {
            tv_doctor_title.setText(postitle);
        } else {
            tv_doctor_title.setText("");
        }
        String hospital = doctorInfoModel.getHospital();
        if (!TextUtils.isEmpty(hospital)) {
            tv_doctor_hospital.setText(hospital);
        } else {
            tv_doctor_hospital.setText("");
        }

        if ("Y".equals(doctorInfoModel.getIsmain())) {
            tv_doctor_tag.setVisibility(View.VISIBLE);
            tv_doctor_name.setTextColor(context.getResources().getColor(R.color.doctor_info_purple_text_color));
        } else {
            tv_doctor_tag.setVisibility(View.GONE);
            tv_doctor_name.setTextColor(Color.parseColor("#180C42"));

        }
        String doctorInfoModelName = doctorInfoModel.getName();

        if (!TextUtils.isEmpty(doctorInfoModelName)) {
            tv_doctor_name.setText(doctorInfoModelName);
        } else {
            tv_doctor_name.setText("");
        }

        // For example, isimgtext "Y" with imgtextpocket "20" shows "¥ 20" at 14sp. Any other flag,
        // null included, disables the entry and shows the label at 12sp.
        if ("Y".equals(doctorInfoModel.getIsimgtext())) {
            tv_tuwen.setEnabled(true);
            tv_tuwen.setTextSize(14f);
            tv_tuwen.setText("¥ " + doctorInfoModel.getImgtextpocket());
        } else {
            tv_tuwen.setEnabled(false);
            tv_tuwen.setTextSize(12f);
            tv_tuwen.setText("图文咨询");
        }

        // The same rule applies with isappoint and appointpocket.
        if ("Y".equals(doctorInfoModel.getIsappoint())) {
            tv_phone.setEnabled(true);
            tv_phone.setTextSize(14f);
            tv_phone.setText("¥ " + doctorInfoModel.getAppointpocket());
        } else {
            tv_phone.setEnabled(false);
            tv_phone.setTextSize(12f);
            tv_phone.setText("电话咨询");
        }
        // The same rule applies with isvisit and visitpocket.
        if ("Y".equals(doctorInfoModel.getIsvisit())) {
            tv_xianxia.setEnabled(true);
            tv_xianxia.setTextSize(14f);
            tv_xianxia.setText("¥ " + doctorInfoModel.getVisitpocket());
        } else {
            tv_xianxia.setEnabled(false);
            tv_xianxia.setTextSize(12f);
            tv_xianxia.setText("线下咨询");

        }
    }
}
