/*
 * Binds the views of a HostPanel2 to its fields and later clears them. The constructor looks up
 * eight views by resource id inside a source view and assigns each one, cast to the expected type,
 * to the matching field of the target. unbind sets those fields back to null. It must follow
 * construction and may run only once.
 */
package com.talveno.haoshuimian.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class HostPanel2_ViewBinding implements Unbinder {
    private HostPanel2 target;

    /**
     * Uses the target itself as the root to search, so the target must already hold its inflated
     * child views.
     */
    public HostPanel2_ViewBinding(HostPanel2 target) {
        this(target, target);
    }

    public HostPanel2_ViewBinding(HostPanel2 target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is not found under source or
        // the view is not of the requested class. A layout change therefore fails here rather than
        // leaving a null field to fail later.
        target.liveRoomDoctorImg = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_img, "field 'liveRoomDoctorImg'", MyImageView.class);
        target.liveRoomDoctorName = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_name, "field 'liveRoomDoctorName'", TextView.class);
        target.liveRoomDoctorPower = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_power, "field 'liveRoomDoctorPower'", TextView.class);
        target.liveRoomDoctorHospital = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_hospital, "field 'liveRoomDoctorHospital'", TextView.class);
        target.liveRoomDoctorFClick = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_f_click, "field 'liveRoomDoctorFClick'", TextView.class);
        target.liveRoomDoctorHave = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_have, "field 'liveRoomDoctorHave'", LinearLayout.class);
        target.liveRoomDoctorNo = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_no, "field 'liveRoomDoctorNo'", TextView.class);
        target.liveRoomDoctorRcy = Utils.findRequiredViewAsType(source, R.id.live_room_doctor_rcy, "field 'liveRoomDoctorRcy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled first, so a second call to
        // unbind throws instead of running twice.
        HostPanel2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveRoomDoctorImg = null;
        target.liveRoomDoctorName = null;
        target.liveRoomDoctorPower = null;
        target.liveRoomDoctorHospital = null;
        target.liveRoomDoctorFClick = null;
        target.liveRoomDoctorHave = null;
        target.liveRoomDoctorNo = null;
        target.liveRoomDoctorRcy = null;
    }
}
