/*
 * Binds the verification screen's annotated view fields: the constructor looks up each id in the
 * given view tree and casts it to the field's type, and unbind clears every field again. A missing
 * view or wrong type makes findRequiredViewAsType throw, with the field name in the message.
 */
package com.talveno.haoshuimian.packagelv.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class ClinicOrderAccountVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClinicOrderAccountVerificationActivity target;

    public ClinicOrderAccountVerificationActivity_ViewBinding(ClinicOrderAccountVerificationActivity target) {
        // With no view given, the window's decor view is used as the root, so every id must be
        // found in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ClinicOrderAccountVerificationActivity_ViewBinding(ClinicOrderAccountVerificationActivity target, View source) {
        // The base binding runs first, so the base activity's views are set before this class's
        // fields.
        super(target, source);

        this.target = target;

        target.goToAccountVerification = Utils.findRequiredViewAsType(source, R.id.goToAccountVerification, "field 'goToAccountVerification'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_mzbl, "field 'recyclerView'", RecyclerView.class);
        target.rcyMzblRightShow = Utils.findRequiredViewAsType(source, R.id.rcy_mzbl_right_show, "field 'rcyMzblRightShow'", LinearLayout.class);
        target.btn_confirm_click = Utils.findRequiredViewAsType(source, R.id.btn_confirm_click, "field 'btn_confirm_click'", TextView.class);
        target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", TextView.class);
        target.tvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvInfoSex'", TextView.class);
        target.tvInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tvInfoBirthday'", TextView.class);
        target.etInfoEditcardNum = Utils.findRequiredViewAsType(source, R.id.et_info_editcard_num, "field 'etInfoEditcardNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ClinicOrderAccountVerificationActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goToAccountVerification = null;
        target.recyclerView = null;
        target.rcyMzblRightShow = null;
        target.btn_confirm_click = null;
        target.etInfoName = null;
        target.tvInfoSex = null;
        target.tvInfoBirthday = null;
        target.etInfoEditcardNum = null;

        // The subclass fields are cleared before the base binding releases its own fields.
        super.unbind();
    }
}
