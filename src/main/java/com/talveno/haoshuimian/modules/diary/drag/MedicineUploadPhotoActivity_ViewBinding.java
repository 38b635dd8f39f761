/*
 * Binds MedicineUploadPhotoActivity's title bar and image fields and routes clicks on the image
 * and on the upload button to the same onViewClicked(View), which tells them apart by view id. The
 * single-argument constructor uses the window's decor view as the root. unbind clears the fields
 * and both listeners and may be called only once.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

public class MedicineUploadPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicineUploadPhotoActivity target;

  private View ivImgView;

  /**
   * The upload button has no field in the activity, so this reference is the only way to detach
   * its listener later.
   */
  private View uploadView;

  public MedicineUploadPhotoActivity_ViewBinding(MedicineUploadPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineUploadPhotoActivity_ViewBinding(final MedicineUploadPhotoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleBarUploaadMedicine = Utils.findRequiredViewAsType(source, R.id.title_bar_upload_medicine, "field 'titleBarUploaadMedicine'", WhiteTitleBarViewWithLine.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // A missing tv_upload in the layout makes this lookup throw, even though no field is bound to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineUploadPhotoActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarUploaadMedicine = null;
    target.ivImg = null;

    // Removing both listeners drops the views' references to listeners that hold the activity.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;

    super.unbind();
  }
}
