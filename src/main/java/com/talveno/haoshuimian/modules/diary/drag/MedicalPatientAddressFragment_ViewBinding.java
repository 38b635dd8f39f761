/*
 * Binds the address-form fragment's views and clicks. The constructor looks up each required view
 * in the given root, stores it in the fragment's field, and routes clicks on six views to the
 * fragment's single onClick(View). That method tells the clicks apart by view id. The six clicked
 * views are also kept here so unbind can detach their listeners. unbind must run at most once: it
 * clears the fragment's fields and listeners, then hands over to the base class.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

/**
 * Holds the fragment and its click views only between construction and unbind; after unbind both
 * are null.
 */
public class MedicalPatientAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MedicalPatientAddressFragment target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can remove that
   * listener after the fragment's field is cleared.
   */
  private View deleteNameClickView;

  private View deletePhoneClickView;

  private View sectionClickView;

  private View deleteDetailClickView;

  private View confirmClickView;

  private View selectClickView;

  public MedicalPatientAddressFragment_ViewBinding(final MedicalPatientAddressFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or of another type, so the layout must contain every bound id.
    target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
    // Looked up once, then both cast into the fragment field and given a listener, so the field
    // and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.img_address_delete_name, "field 'imgAddressDeleteName' and method 'onClick'");
    target.imgAddressDeleteName = Utils.castView(view, R.id.img_address_delete_name, "field 'imgAddressDeleteName'", ImageView.class);
    deleteNameClickView = view;
    // The debouncing listener drops rapid repeat clicks, and each listener forwards the view to
    // target.onClick, where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_address_delete_phone, "field 'imgAddressDeletePhone' and method 'onClick'");
    target.imgAddressDeletePhone = Utils.castView(view, R.id.img_address_delete_phone, "field 'imgAddressDeletePhone'", ImageView.class);
    deletePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressSection = Utils.findRequiredViewAsType(source, R.id.tv_address_section, "field 'tvAddressSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.framelayout_address_cection, "field 'framelayoutAddressCection' and method 'onClick'");
    target.framelayoutAddressCection = Utils.castView(view, R.id.framelayout_address_cection, "field 'framelayoutAddressCection'", FrameLayout.class);
    sectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_address_delete_detail, "field 'imgAddressDeleteDetail' and method 'onClick'");
    target.imgAddressDeleteDetail = Utils.castView(view, R.id.img_address_delete_detail, "field 'imgAddressDeleteDetail'", ImageView.class);
    deleteDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_confirm, "field 'btnAddressConfirm' and method 'onClick'");
    target.btnAddressConfirm = Utils.castView(view, R.id.btn_address_confirm, "field 'btnAddressConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgselect is bound for display only; the click goes to its container layout_select, not to
    // the image.
    target.imgselect = Utils.findRequiredViewAsType(source, R.id.imgselect, "field 'imgselect'", ImageView.class);
    // layout_select has no field in the fragment, so it is found here only to attach a click
    // listener, and selectClickView is its only reference.
    view = Utils.findRequiredView(source, R.id.layout_select, "method 'onClick'");
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears down in reverse of construction: fields first, then listeners, then the base class's own
   * bindings.
   */
  @Override
  public void unbind() {
    MedicalPatientAddressFragment target = this.target;
    // A second unbind, or one on an already-cleared binding, fails here rather than with a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the guard above trips even if a later step throws.
    this.target = null;

    target.etAddressName = null;
    target.imgAddressDeleteName = null;
    target.etAddressPhone = null;
    target.imgAddressDeletePhone = null;
    target.tvAddressSection = null;
    target.framelayoutAddressCection = null;
    target.etAddressDetail = null;
    target.imgAddressDeleteDetail = null;
    target.btnAddressConfirm = null;
    target.imgselect = null;

    // Removing the listeners stops clicks reaching a fragment whose view fields are now null.
    deleteNameClickView.setOnClickListener(null);
    deleteNameClickView = null;
    deletePhoneClickView.setOnClickListener(null);
    deletePhoneClickView = null;
    sectionClickView.setOnClickListener(null);
    sectionClickView = null;
    deleteDetailClickView.setOnClickListener(null);
    deleteDetailClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;

    // The base class unbinds last, after this class has cleared everything it set.
    super.unbind();
  }
}
