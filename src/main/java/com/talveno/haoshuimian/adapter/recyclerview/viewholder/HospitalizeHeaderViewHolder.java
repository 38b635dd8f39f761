package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorAskMyDoctorModel;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.view.imageview.MyImageView;

/**
 * Header of the doctor-consultation list (fragment_hospitalize_header), bound with
 * ButterKnife.bind(holder, headerView). It shows the user's own doctor, or a scan prompt when
 * there is none, the fast video / phone consult and online revisit entries with their notes from
 * the server, and an unread-message badge. Taps go to the OnHeaderClickListener given to init.
 */
public class HospitalizeHeaderViewHolder {

    public interface OnHeaderClickListener {
        /**
         * Fast consult of the given type ("video" or "phone"); busId is empty for a new one.
         */
        void onNowCallAsk(String type, String busId);

        void onRevisitAppoint();

        void onScanClick();

        void intoSearchDoctor();
    }

    @BindView(R.id.view_top_bg)
    View view_top_bg;
    @BindView(R.id.ll_my_doctor)
    View ll_my_doctor;
    @BindView(R.id.ll_no_doctor)
    View ll_no_doctor;
    @BindView(R.id.myImageview)
    MyImageView myImageview;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.tv_doctor_title)
    TextView tv_doctor_title;
    @BindView(R.id.tv_doctor_hospital)
    TextView tv_doctor_hospital;
    @BindView(R.id.tv_consult_desc)
    TextView tv_consult_desc;
    @BindView(R.id.tv_revisit_desc)
    TextView tv_revisit_desc;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;

    private OnHeaderClickListener listener;
    private Activity activity;
    private DoctorAskMyDoctorModel myDoctor;

    public void init(OnHeaderClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        setMyDoctor(null, false, null, null);
        setMessageVisibility(View.GONE, 0);
    }

    /**
     * The header background, whose height sets how far the page scrolls before the light title
     * bar is fully shown.
     */
    public View getView_top_bg() {
        return view_top_bg;
    }

    /**
     * Shows the user's doctor (or the scan prompt when doctor is null) and the notes of the
     * consult and revisit entries. isChat is true right after a doctor was bound by scanning; the
     * card shows that doctor the same way.
     */
    public void setMyDoctor(DoctorAskMyDoctorModel doctor, boolean isChat, String consult, String revisit) {
        this.myDoctor = doctor;
        if (doctor == null) {
            ll_my_doctor.setVisibility(View.GONE);
            ll_no_doctor.setVisibility(View.VISIBLE);
        } else {
            ll_my_doctor.setVisibility(View.VISIBLE);
            ll_no_doctor.setVisibility(View.GONE);
            Glide.with(myImageview.getContext()).load(doctor.pic).placeholder(R.drawable.doctor_icon)
                    .error(R.drawable.doctor_icon).into(myImageview);
            tv_doctor_name.setText(doctor.name);
            tv_doctor_title.setText(doctor.postitle);
            tv_doctor_hospital.setText(doctor.hospital);
        }
        setNote(tv_consult_desc, consult);
        setNote(tv_revisit_desc, revisit);
    }

    private static void setNote(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    /**
     * Unread message badge; counts above 99 read "99+".
     */
    public void setMessageVisibility(int visibility, int count) {
        tv_message_count.setVisibility(visibility);
        tv_message_count.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @OnClick({R.id.ll_my_doctor, R.id.ll_no_doctor, R.id.tv_video_ask, R.id.tv_phone_ask,
            R.id.ll_revisit, R.id.ll_search_doctor})
    void onClick(View view) {
        if (listener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_my_doctor) {
            if (myDoctor != null && activity != null) {
                Intent intent = new Intent(activity, DoctorInfoActivity.class);
                intent.putExtra("doctorid", myDoctor.doctorid);
                activity.startActivity(intent);
            }
        } else if (id == R.id.ll_no_doctor) {
            listener.onScanClick();
        } else if (id == R.id.tv_video_ask) {
            listener.onNowCallAsk("video", "");
        } else if (id == R.id.tv_phone_ask) {
            listener.onNowCallAsk("phone", "");
        } else if (id == R.id.ll_revisit) {
            listener.onRevisitAppoint();
        } else if (id == R.id.ll_search_doctor) {
            listener.intoSearchDoctor();
        }
    }
}
