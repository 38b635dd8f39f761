/*
 * A panel inflated from `widget_host_panel2` that shows a live room's doctor. `setData` switches
 * between the empty-state text and the info block. It then loads the avatar with Glide, fills the
 * name, position and hospital texts, builds the detail list, and sets the follow label. `memberid`
 * and `isfollow` are kept from the last non-null info.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.MVP.model.LiveDoctorModel;
import com.talveno.haoshuimian.MVP.model.LiveMemberInfo;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.LiveDoctorAdapter;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class HostPanel2 extends LinearLayout {

    @BindView(R.id.live_room_doctor_no)
    TextView liveRoomDoctorNo;
    @BindView(R.id.live_room_doctor_have)
    LinearLayout liveRoomDoctorHave;
    @BindView(R.id.live_room_doctor_img)
    MyImageView liveRoomDoctorImg;
    @BindView(R.id.live_room_doctor_name)
    TextView liveRoomDoctorName;
    @BindView(R.id.live_room_doctor_power)
    TextView liveRoomDoctorPower;
    @BindView(R.id.live_room_doctor_hospital)
    TextView liveRoomDoctorHospital;
    @BindView(R.id.live_room_doctor_f_click)
    TextView liveRoomDoctorFClick;
    @BindView(R.id.live_room_doctor_rcy)
    RecyclerView liveRoomDoctorRcy;

    private String memberid;
    private String isfollow;

    public HostPanel2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_host_panel2, this);
        // Binds the annotated fields to children of the inflated layout.
        ButterKnife.bind(this, view);

    }

    public void setData(LiveMemberInfo info) {
        // Null info shows only the empty-state text; fields from an earlier call are left as they
        // were.
        if(info==null)
        {
            liveRoomDoctorHave.setVisibility(GONE);
            liveRoomDoctorNo.setVisibility(VISIBLE);
            return;
        }
        liveRoomDoctorHave.setVisibility(VISIBLE);
        liveRoomDoctorNo.setVisibility(GONE);
        memberid=info.memberid;
        isfollow=info.isfollow;
        // The avatar loads asynchronously into the image view through Glide, using this view's
        // context.
        Glide.with(getContext()).load(info.avatar).into(liveRoomDoctorImg);
        liveRoomDoctorName.setText(info.name);
        liveRoomDoctorPower.setText(info.position);
        liveRoomDoctorHospital.setText(info.hospital);
        initRcy(info.detail);
        // Only "1" counts as followed; any other value shows the follow prompt, and a null
        // `isfollow` throws here.
        if(info.isfollow.equals("1"))
        {
            liveRoomDoctorFClick.setText("已关注");
        }else
        {
            liveRoomDoctorFClick.setText("关注");
        }

    }

    private void initRcy(List<LiveDoctorModel> list) {
        // Each call creates a new layout manager and adapter, replacing any list shown before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        liveRoomDoctorRcy.setLayoutManager(linearLayoutManager);
        LiveDoctorAdapter liveDoctorAdapter = new LiveDoctorAdapter(getContext(), list);
        liveRoomDoctorRcy.setAdapter(liveDoctorAdapter);
    }
}
