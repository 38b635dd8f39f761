/*
 * Connects `NowCallResultActivity`'s annotated view fields to views in a root view and routes
 * clicks from four buttons to its `onViewClicked` through ButterKnife's
 * `DebouncingOnClickListener`. The clickable views are kept in fields so that `unbind` can detach
 * their listeners. `unbind` nulls every bound field and may be called only once.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class NowCallResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until `unbind`. A null value marks the bindings as already cleared.
   */
  private NowCallResultActivity target;

  /**
   * These four fields keep the clickable views so that `unbind` can remove their listeners.
   */
  private View view2131296552;

  private View view2131296538;

  private View view2131296539;

  private View view2131296576;

  public NowCallResultActivity_ViewBinding(NowCallResultActivity target) {
    // With only an activity, the binding uses its window's decor view as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NowCallResultActivity_ViewBinding(final NowCallResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups: ButterKnife fails with an exception if an id is missing from the layout or
    // the view has a different type.
    target.ll_doc_accept = Utils.findRequiredViewAsType(source, R.id.ll_doc_accept, "field 'll_doc_accept'", LinearLayout.class);
    target.ll_cancel_order = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'll_cancel_order'", LinearLayout.class);
    target.ll_no_accept = Utils.findRequiredViewAsType(source, R.id.ll_no_accept, "field 'll_no_accept'", LinearLayout.class);
    target.ll_finish_order = Utils.findRequiredViewAsType(source, R.id.ll_finish_order, "field 'll_finish_order'", LinearLayout.class);
    target.ll_back_money = Utils.findRequiredViewAsType(source, R.id.ll_back_money, "field 'll_back_money'", LinearLayout.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_doc_postitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tv_doc_postitle'", TextView.class);
    target.tv_d_name = Utils.findRequiredViewAsType(source, R.id.tv_d_name, "field 'tv_d_name'", TextView.class);
    target.tv_d_postitle = Utils.findRequiredViewAsType(source, R.id.tv_d_postitle, "field 'tv_d_postitle'", TextView.class);
    target.tv_time_long = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tv_time_long'", TextView.class);
    target.iv_doc_head = Utils.findRequiredViewAsType(source, R.id.iv_doc_head, "field 'iv_doc_head'", ImageView.class);
    target.iv_doc_icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'iv_doc_icon'", ImageView.class);
    target.tv_phone_show_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_show_num, "field 'tv_phone_show_num'", TextView.class);
    // The cancel button is both a field and a click target, so it is looked up once, cast into the
    // field and stored for `unbind`.
    view = Utils.findRequiredView(source, R.id.bt_wait_cancel_order, "field 'bt_wait_cancel_order' and method 'onViewClicked'");
    target.bt_wait_cancel_order = Utils.castView(view, R.id.bt_wait_cancel_order, "field 'bt_wait_cancel_order'", Button.class);
    view2131296552 = view;
    // The debouncing listener drops rapid repeat clicks before they reach `onViewClicked`, which
    // helps avoid sending duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_zhengzhuang = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // These buttons have no field in the activity; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_ask_again, "method 'onViewClicked'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ask_money, "method 'onViewClicked'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_doctor, "method 'onViewClicked'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NowCallResultActivity target = this.target;
    // A second `unbind` throws, because `target` was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_doc_accept = null;
    target.ll_cancel_order = null;
    target.ll_no_accept = null;
    target.ll_finish_order = null;
    target.ll_back_money = null;
    target.tv_doc_name = null;
    target.tv_doc_postitle = null;
    target.tv_d_name = null;
    target.tv_d_postitle = null;
    target.tv_time_long = null;
    target.iv_doc_head = null;
    target.iv_doc_icon = null;
    target.tv_phone_show_num = null;
    target.bt_wait_cancel_order = null;
    target.tv_zhengzhuang = null;
    target.tv_desc = null;

    // Listeners are cleared so that the views no longer hold the activity through their anonymous
    // listeners.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
