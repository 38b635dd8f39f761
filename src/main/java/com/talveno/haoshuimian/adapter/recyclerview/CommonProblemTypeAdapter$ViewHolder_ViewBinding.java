/*
 * Binds a CommonProblemTypeAdapter.ViewHolder to its item layout: the constructor looks up the
 * required title text view, icon image view and container, and routes container clicks through a
 * debouncing listener to the holder's onClickView. unbind reverses this, nulling the holder's view
 * fields and detaching the click listener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class CommonProblemTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonProblemTypeAdapter.ViewHolder target;

  private View containerView;

  @UiThread
  public CommonProblemTypeAdapter$ViewHolder_ViewBinding(CommonProblemTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    // The container is kept in a field so that unbind can remove the click listener it sets here.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClickView'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemTypeAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_icon = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
