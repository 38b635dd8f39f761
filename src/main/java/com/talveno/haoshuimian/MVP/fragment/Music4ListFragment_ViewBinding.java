/*
 * Binds the music list fragment's views and routes taps on the buy-VIP notice banner to the
 * fragment's onClick, then undoes both on unbind. Each view is required by id and type, so a
 * layout missing one fails at bind time rather than later.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.Version4NoDataView;

public class Music4ListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Music4ListFragment target;

  /**
   * Kept so that unbind can detach the banner's click listener.
   */
  private View llBuyVipNoticeView;

  public Music4ListFragment_ViewBinding(final Music4ListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.version4NoDataView = Utils.findRequiredViewAsType(source, R.id.version4_no_data_view, "field 'version4NoDataView'", Version4NoDataView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvVipNotice = Utils.findRequiredViewAsType(source, R.id.tv_vip_notice, "field 'tvVipNotice'", TextView.class);
    View view;
    // Looked up untyped because the same view is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_buy_vip_notice, "field 'llBuyVipNotice' and method 'onClick'");
    target.llBuyVipNotice = Utils.castView(view, R.id.ll_buy_vip_notice, "field 'llBuyVipNotice'", LinearLayout.class);
    llBuyVipNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Music4ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version4NoDataView = null;
    target.recycler_view = null;
    target.tvVipNotice = null;
    target.llBuyVipNotice = null;

    // Clearing the listener breaks the banner's link to the fragment; the base binding is released
    // last.
    llBuyVipNoticeView.setOnClickListener(null);
    llBuyVipNoticeView = null;

    super.unbind();
  }
}
