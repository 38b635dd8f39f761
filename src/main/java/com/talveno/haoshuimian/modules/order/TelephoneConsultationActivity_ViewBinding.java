/*
 * Connects TelephoneConsultationActivity's three view fields to views looked up by id under a root
 * view, the window's decor view when no root is given. The base binding runs first, and unbind
 * undoes both in reverse.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class TelephoneConsultationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TelephoneConsultationActivity target;

  public TelephoneConsultationActivity_ViewBinding(TelephoneConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TelephoneConsultationActivity_ViewBinding(TelephoneConsultationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollview.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TelephoneConsultationActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nowCallScroll = null;
    target.llNoMessage = null;

    // The base binding is released only after this class's own fields are nulled.
    super.unbind();
  }
}
