/*
 * Fills a header with one doctor's details from DoctorAskMyDoctorModel. The constructor looks up
 * the views once under the given view. toBindData writes the name, hospital, a fixed type label,
 * the price with a yuan sign, the appointment description and the post title, then loads the
 * avatar with Glide. The view passed to toBindData is used only to get a Context for Glide.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorAskMyDoctorModel;
import com.talveno.haoshuimian.modules.command.IViewHolder;
import com.talveno.haoshuimian.utils.Date;

public class MentalHealthHeaderVH extends IViewHolder<DoctorAskMyDoctorModel> {

    ImageView ivAvatar;

    TextView doctorName;

    TextView doctorHospital;

    TextView doctorType;

    TextView doctorTime;

    TextView doctorPrice;

    TextView doctorPosition;

    /**
     * The lookups use plain findViewById, so any id that is missing leaves its field null, and
     * toBindData then fails when it touches that field.
     */
    public MentalHealthHeaderVH(View view) {
        ivAvatar = view.findViewById(R.id.myImageview);
        doctorName = view.findViewById(R.id.tv_doctor_name);
        doctorHospital = view.findViewById(R.id.tv_doctor_hospital);
        doctorType = view.findViewById(R.id.tv_type);
        doctorTime = view.findViewById(R.id.tv_time);
        doctorPrice = view.findViewById(R.id.tv_price);
        doctorPosition = view.findViewById(R.id.tv_doctor_position);
    }

    @Override
    public void toBindData(View view, DoctorAskMyDoctorModel data) {
        doctorName.setText(data.getName());
        doctorHospital.setText(data.getHospital());

        // The type label is the same for every doctor and does not come from the model.
        doctorType.setText("视频咨询");
        // The price is concatenated after the sign; for example, a price of 150 shows "¥150".
        doctorPrice.setText("¥" + data.getPrice());

        doctorTime.setText(data.getAppointdesc());

        doctorPosition.setText(data.getPostitle());

        // No placeholder or error image is set, so the avatar shows whatever Glide puts there when
        // the URL fails.
        Glide.with(view.getContext()).load(data.getPic()).into(ivAvatar);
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
