/*
 * Binds TrainHtmlActivity's web view and close button, and sends debounced taps on the button to
 * the activity's no-argument onViewClicked. unbind clears both fields, detaches the listener and
 * then lets the base class unbind.
 */
package com.talveno.haoshuimian.modules.chat;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class TrainHtmlActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainHtmlActivity target;

  /**
   * Holds the close button only so unbind can remove its click listener.
   */
  private View view7f090b54;

  public TrainHtmlActivity_ViewBinding(TrainHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainHtmlActivity_ViewBinding(final TrainHtmlActivity target, View source) {
    super(target, source);

    this.target = target;

    target.trainHtmlWebview = Utils.findRequiredViewAsType(source, R.id.train_html_webview, "field 'trainHtmlWebview'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.train_html_close, "field 'trainHtmlClose' and method 'onViewClicked'");
    target.trainHtmlClose = Utils.castView(view, R.id.train_html_close, "field 'trainHtmlClose'", ImageView.class);
    view7f090b54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because only one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrainHtmlActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.")
;
    this.target = null;

    target.trainHtmlWebview = null;
    target.trainHtmlClose = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // activity reachable.
    view7f090b54.setOnClickListener(null);
    view7f090b54 = null;

    super.unbind();
  }
}
