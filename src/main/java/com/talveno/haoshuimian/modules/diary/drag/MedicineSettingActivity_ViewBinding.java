/*
 * Connects MedicineSettingActivity's annotated view fields to views in a given root and routes
 * clicks on the auto-start text to onViewClicked. The single-argument constructor uses the
 * window's decor view as that root. unbind reverses the binding and may be called only once.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

public class MedicineSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicineSettingActivity target;

  private View medicineSettingOpenClickView;

  public MedicineSettingActivity_ViewBinding(MedicineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineSettingActivity_ViewBinding(final MedicineSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so layout and field types must stay in step.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", Version4NoDataView.class);
    target.titleBarMedicineSetting = Utils.findRequiredViewAsType(source, R.id.title_bar_medicine_setting, "field 'titleBarMedicineSetting'", WhiteTitleBarViewWithLine.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.frOut = Utils.findRequiredViewAsType(source, R.id.fr_out, "field 'frOut'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.medicine_setting_open_click, "field 'medicineSettingOpenClick' and method 'onViewClicked'");
    target.medicineSettingOpenClick = Utils.castView(view, R.id.medicine_setting_open_click, "field 'medicineSettingOpenClick'", TextView.class);
    // Kept so that unbind can detach the listener after the target field is cleared.
    medicineSettingOpenClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedicineSettingActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.noDataView = null;
    target.titleBarMedicineSetting = null;
    target.loadingView = null;
    target.frOut = null;
    target.medicineSettingOpenClick = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    medicineSettingOpenClickView.setOnClickListener(null);
    medicineSettingOpenClickView = null;

    // The parent's bindings are released last, after this class's own fields are cleared.
    super.unbind();
  }
}
