/*
 * Binds the step-two fragment's views with ButterKnife. The constructor looks up six required
 * views in the root view and stores them in the fragment's fields. It also wires the
 * online-customer text to the fragment's onViewClick through a debouncing listener. unbind undoes
 * all of this and may run only once per binding.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRevisitStep2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null in unbind, so a null value here means the binding is already released and a second
   * unbind throws.
   */
  private MedicalRevisitStep2Fragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view that got it.
   */
  private View onlineCustomerView;

  public MedicalRevisitStep2Fragment_ViewBinding(final MedicalRevisitStep2Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.imgDocPic = Utils.findRequiredViewAsType(source, R.id.img_doc_pic, "field 'imgDocPic'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_online_customer, "field 'tvOnlineCustomer' and method 'onViewClick'");
    target.tvOnlineCustomer = Utils.castView(view, R.id.tv_online_customer, "field 'tvOnlineCustomer'", TextView.class);
    onlineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.imageCircle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'imageCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDocPic = null;
    target.tvDocName = null;
    target.tvOnlineCustomer = null;
    target.tvNotice = null;
    target.tvRemind = null;
    target.imageCircle = null;

    // Removes the listener so the view can no longer call back into the released fragment, and
    // does so before control passes to the base binding's unbind.
    onlineCustomerView.setOnClickListener(null);
    onlineCustomerView = null;

    super.unbind();
  }
}
