/*
 * Fills one row of the doctor list with an avatar, title, hospital, name and a tag that marks a
 * main doctor. ButterKnife injects the views into the annotated fields when the holder is
 * constructed. bindData sets every view in both branches, so a recycled row keeps nothing from the
 * doctor it showed before.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.vh;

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
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class HospitalizeMentalItemViewHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.tv_line)
    public TextView tv_line;

    public HospitalizeMentalItemViewHolder(View itemView) {
        super(itemView);
        // Must run before bindData, which relies on the injected fields.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Context context, DoctorInfoModel model) {
        String imageUrl = model.getPic();
        // With a URL, Glide loads the image and shows the default icon if loading fails; with no
        // URL, the icon is set directly and no request is made.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.doctor_icon)
                    .into(myImageview);
        } else {
            myImageview.setImageResource(R.drawable.doctor_icon);
        }

        String doctorTitle = model.getPostitle();
        // An empty title, hospital or name clears that view's text.
        if (!TextUtils.isEmpty(doctorTitle)) {
            tv_doctor_title.setText(doctorTitle);
        } else {
            tv_doctor_title.setText("");
        }

        String doctorHospital = model.getHospital();
        if (!TextUtils.isEmpty(doctorHospital)) {
            tv_doctor_hospital.setText(doctorHospital);
        } else {
            tv_doctor_hospital.setText("");
        }

        String ismain = model.getIsmain();
        // The check is null-safe: any value other than exactly "Y", null included, hides the tag
        // and gives the name a fixed dark colour.
        if ("Y".equals(ismain)) {
            tv_doctor_tag.setVisibility(View.VISIBLE);
            tv_doctor_name.setTextColor(context.getResources().getColor(R.color.doctor_info_purple_text_color));
        } else {
            tv_doctor_tag.setVisibility(View.GONE);
            tv_doctor_name.setTextColor(Color.parseColor("#180C42"));
        }

        // The name is set after its colour; the two steps do not depend on each other.
        String doctorName = model.getName();
        if (!TextUtils.isEmpty(doctorName)) {
            tv_doctor_name.setText(doctorName);
        } else {
            tv_doctor_name.setText("");
        }
    }
}
