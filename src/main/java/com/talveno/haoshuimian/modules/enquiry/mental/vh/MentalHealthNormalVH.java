/*
 * Fills a doctor card for MentalDoctorsAdapter from a DoctorInfoModel. The constructor only stores
 * the item view. Each toBindData call looks up the views under the item view, then sets the name,
 * hospital, appointment description, price with a yuan sign and post title, and loads the avatar
 * with Glide. Because every text view is written on each call, a recycled card shows only the
 * current doctor.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.utils.Date;

public class MentalHealthNormalVH extends RecyclerView.ViewHolder {

    /**
     * These fields are assigned in toBindData, not in the constructor, so they stay null until the
     * first bind.
     */
    ImageView imageAvatar;

    TextView doctorName;

    TextView doctorHospital;

    TextView doctorType;

    TextView doctorTime;

    TextView doctorPrice;

    TextView doctorPosition;

    public MentalHealthNormalVH(View itemView) {
        super(itemView);

    }

    public void toBindData(DoctorInfoModel doctorInfo) {

        // The lookups run again on every bind; each one searches the item view's hierarchy.
        imageAvatar = itemView.findViewById(R.id.myImageview);
        doctorName = itemView.findViewById(R.id.tv_doctor_name);
        doctorHospital = itemView.findViewById(R.id.tv_doctor_hospital);
        doctorType = itemView.findViewById(R.id.tv_type);
        doctorTime = itemView.findViewById(R.id.tv_time);
        doctorPrice = itemView.findViewById(R.id.tv_price);
        doctorPosition = itemView.findViewById(R.id.tv_doctor_position);


        doctorName.setText(doctorInfo.getName());
        doctorHospital.setText(doctorInfo.getHospital());

        doctorTime.setText(doctorInfo.getAppointdesc());

        // For example, a price of 200 shows as "¥200".
        doctorPrice.setText("¥" + doctorInfo.getPrice());

        doctorPosition.setText(doctorInfo.getPostitle());

        // The Context comes from the item view; with no placeholder set, a failed load leaves the
        // avatar to Glide's default handling.
        Glide.with(itemView.getContext()).load(doctorInfo.getPic()).into(imageAvatar);
    }


    private String getDateTime(Long time) {

        if (Date.INSTANCE.compareYear(time * 1000) > 0) {
            // 明年
            return Date.INSTANCE.getDateTime(time, "yyyy年MM月dd日 HH:00");
        } else {
            if (Date.INSTANCE.compareMonth(time * 1000) > 0
                    || Date.INSTANCE.compareDay(time * 1000) > 1) {
                return Date.INSTANCE.getDateTime(time, "MM月dd日 HH:00");
            } else {
                if (Date.INSTANCE.compareMonth(time * 1000) == 0
                        || Date.INSTANCE.compareDay(time * 1000) == 1) {
                    return "明天" + Date.INSTANCE.getDateTime(time, "HH");
                } else {
                    return Date.INSTANCE.getDateTime(time, "yyyy年MM月dd日 HH:00");
                }
            }

        }
    }
}
