/*
 * Connects the medicine list screen's fields to the views of its window and sends taps on the
 * search bar and on the upload text to onViewClicked. A missing id or a wrong view type makes the
 * lookup throw an exception naming the field. The clickable views are stored so unbind can remove
 * their listeners and clear every bound field.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

public class MedicineListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MedicineListActivity target;

    private View llSearchView;
    private View tvUploadMedicineView;

    public MedicineListActivity_ViewBinding(MedicineListActivity target) {
        // With no source view given, lookups search the whole window through its decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MedicineListActivity_ViewBinding(MedicineListActivity target, View source) {
        super(target, source);

        this.target = target;

        // One local is reused for both clickable views; each is copied to its own field before the
        // next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // Debouncing drops a tap that arrives before an earlier one has finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rcyMedicineList = Utils.findRequiredViewAsType(source, R.id.rcy_medicine_List, "field 'rcyMedicineList'", RecyclerView.class);
        target.rcyMedicineDetail = Utils.findRequiredViewAsType(source, R.id.rcy_medicine_detail, "field 'rcyMedicineDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_medicine, "field 'tvUploadMedicine' and method 'onViewClicked'");
        target.tvUploadMedicine = Utils.castView(view, R.id.tv_upload_medicine, "field 'tvUploadMedicine'", TextView.class);
        tvUploadMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleBarMedicineList = Utils.findRequiredViewAsType(source, R.id.title_bar_medicine_list, "field 'titleBarMedicineList'", WhiteTitleBarViewWithLine.class);
    }

    @Override
    public void unbind() {
        MedicineListActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The screen's view references are cleared before the listeners are detached, and the base
        // bindings are released last.
        target.llSearch = null;
        target.rcyMedicineList = null;
        target.rcyMedicineDetail = null;
        target.tvUploadMedicine = null;
        target.titleBarMedicineList = null;

        llSearchView.setOnClickListener(null);
        llSearchView = null;
        tvUploadMedicineView.setOnClickListener(null);
        tvUploadMedicineView = null;

        super.unbind();
    }
}
