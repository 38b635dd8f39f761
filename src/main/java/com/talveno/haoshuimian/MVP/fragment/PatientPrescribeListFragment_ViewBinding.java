/*
 * Binds PatientPrescribeListFragment to its layout. The constructor finds the RecyclerView and the
 * no-data view in the source view and stores them in the fragment's fields. unbind clears those
 * fields before the base class unbinds. Either lookup throws if its view is absent from the
 * layout.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class PatientPrescribeListFragment_ViewBinding extends BaseFragment_ViewBinding {

    private PatientPrescribeListFragment target;

    public PatientPrescribeListFragment_ViewBinding(PatientPrescribeListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source,  R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredView(source,  R.id.view_no_data, "field 'viewNoData'");
    }

    @Override
    public void unbind() {
        PatientPrescribeListFragment target = this.target;
        // The first unbind nulls target, so a second unbind ends here with an exception instead of
        // touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.viewNoData = null;

        super.unbind();
    }
}
