/*
 * Binds six views of MedicalBookDetialActivity onto its fields and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. The base class binds first and is released last. unbind may run only
 * once per binding, because a second call throws.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

public class MedicalBookDetialActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicalBookDetialActivity target;

  /**
   * The decor view holds the activity's content only after the layout is set, so this constructor
   * must run after that point or the required lookups below fail.
   */
  public MedicalBookDetialActivity_ViewBinding(MedicalBookDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalBookDetialActivity_ViewBinding(MedicalBookDetialActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is absent under source or the
    // view is of another type, so a layout change that drops one of these ids fails at bind time.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.rcyMyMedicalBook = Utils.findRequiredViewAsType(source, R.id.rcy_my_medical_book, "field 'rcyMyMedicalBook'", RecyclerView.class);
    target.llMyMedicalBook = Utils.findRequiredViewAsType(source, R.id.ll_my_medical_book, "field 'llMyMedicalBook'", LinearLayout.class);
    target.rcyMyChemicalList = Utils.findRequiredViewAsType(source, R.id.rcy_my_chemical_list, "field 'rcyMyChemicalList'", RecyclerView.class);
    target.llMyChemicalList = Utils.findRequiredViewAsType(source, R.id.ll_my_chemical_list, "field 'llMyChemicalList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalBookDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above instead of
    // silently running twice.
    this.target = null;

    target.flowLayout = null;
    target.editText = null;
    target.rcyMyMedicalBook = null;
    target.llMyMedicalBook = null;
    target.rcyMyChemicalList = null;
    target.llMyChemicalList = null;

    super.unbind();
  }
}
