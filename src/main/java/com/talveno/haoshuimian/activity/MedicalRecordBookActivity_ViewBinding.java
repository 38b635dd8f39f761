/*
 * Binds the list, refresh layout and empty-state view of MedicalRecordBookActivity onto its fields
 * and nulls them on unbind. The base class binding runs first and is released last. A second
 * unbind throws.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MedicalRecordBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicalRecordBookActivity target;

  public MedicalRecordBookActivity_ViewBinding(MedicalRecordBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalRecordBookActivity_ViewBinding(MedicalRecordBookActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type under source throws here, naming the field.
    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", ListView.class);
    target.recordTrefresh = Utils.findRequiredViewAsType(source, R.id.record_trefresh, "field 'recordTrefresh'", TwinklingRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalRecordBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's delayed refresh-finish runnable sees recordTrefresh as null and
    // skips its calls.
    target.recordList = null;
    target.recordTrefresh = null;
    target.llNoData = null;

    super.unbind();
  }
}
