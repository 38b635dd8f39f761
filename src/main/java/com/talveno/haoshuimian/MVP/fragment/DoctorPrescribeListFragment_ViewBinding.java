/*
 * Binds DoctorPrescribeListFragment's list and no-data views on top of the base binding. The super
 * constructor binds BaseFragment's own views first, then this class finds recyclerview and
 * viewNoData by id. unbind clears these two fields before handing off to the base unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class DoctorPrescribeListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DoctorPrescribeListFragment target;

    public DoctorPrescribeListFragment_ViewBinding(DoctorPrescribeListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    }

    @Override
    public void unbind() {
        DoctorPrescribeListFragment target = this.target;
        // Calling unbind a second time throws here, before the base class is reached.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
        target.viewNoData = null;

        // The base fields are released last, after this class's own fields.
        super.unbind();
    }
}
