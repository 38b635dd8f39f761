/*
 * Butter Knife binding for RevisitStep4InsideFragment. It finds each annotated view by id, checks
 * its type and assigns the fragment's fields. It also attaches debouncing click listeners to
 * tv_copy and tv_logistics_information, and both call onViewClicked, which tells them apart by
 * view id. unbind clears the fragment's fields and removes both listeners before the base binding
 * is released.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class RevisitStep4InsideFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RevisitStep4InsideFragment target;

    /**
     * Held only so unbind can remove its listener; the fragment keeps no field for the logistics
     * button.
     */
    private View logisticsInformationView;

    /**
     * Holds the same view as target.tvCopy, so the listener can still be removed after the
     * fragment field is nulled.
     */
    private View tvCopyView;


    public RevisitStep4InsideFragment_ViewBinding(RevisitStep4InsideFragment target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the requested type, so a
        // layout mismatch fails here rather than later.
        target.tvExpressStatus = Utils.findRequiredViewAsType(view, R.id.tv_express_status, "field 'tvExpressStatus'", TextView.class);
        target.noExpress = Utils.findRequiredViewAsType(view, R.id.no_express, "field 'noExpress'", TextView.class);
        target.tvExpressName = Utils.findRequiredViewAsType(view, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
        target.tvExpressNum = Utils.findRequiredViewAsType(view, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);

        View view1;
        // tv_copy is both a field and a click target, so it is looked up once, then cast, and the
        // same view gets the listener.
        view1 = Utils.findRequiredView(view, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView.
        target.tvCopy = Utils.castView(view1, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view1;
        // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked
        // with the clicked view.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });

        target.llExpress = Utils.findRequiredViewAsType(view, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        target.tvPatientName = Utils.findRequiredViewAsType(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPatientAddress = Utils.findRequiredViewAsType(view, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
        target.rcyMedicine4 = Utils.findRequiredViewAsType(view, R.id.rcy_medicine4, "field 'rcyMedicine4'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);

        // Only the click method is bound here, so the view is not assigned to any fragment field.
        view1 = Utils.findRequiredView(view, R.id.tv_logistics_information, "method 'onViewClicked'");
        logisticsInformationView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    }

    @Override
    public void unbind() {
        RevisitStep4InsideFragment target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
        target.tvExpressStatus = null;
        target.noExpress = null;
        target.tvExpressName = null;
        target.tvExpressNum = null;
        target.tvCopy = null;
        target.llExpress = null;
        target.tvPatientName = null;
        target.tvPhone = null;
        target.tvPatientAddress = null;
        target.rcyMedicine4 = null;
        target.tvTotal = null;

        // Listeners are removed so the views no longer call back into the fragment.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        logisticsInformationView.setOnClickListener(null);
        logisticsInformationView = null;


        // The base class releases its own bindings only after this class has cleared its own.
        super.unbind();
    }
}
