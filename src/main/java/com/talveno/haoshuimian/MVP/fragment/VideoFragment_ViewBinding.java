package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

/**
 * Binds VideoFragment's views and its three clicks (the category bar, the category list cover and
 * the no-data retry), all routed to onViewClick.
 */
public class VideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoFragment target;

  private View viewNoDataClick;

  private View viewChangeType;

  private View viewChooseType;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.tv_no_data_click, "field 'tvNoDataClick' and method 'onViewClick'");
    target.tvNoDataClick = Utils.castView(view, R.id.tv_no_data_click, "field 'tvNoDataClick'", TextView.class);
    viewNoDataClick = view;
    view.setOnClickListener(click);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewVideo'", RecyclerView.class);
    target.videoTrefresh = Utils.findRequiredViewAsType(source, R.id.video_trefresh, "field 'videoTrefresh'", TwinklingRefreshLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.rcyChooseType = Utils.findRequiredViewAsType(source, R.id.rcy_choose_type, "field 'rcyChooseType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_video_type, "field 'llChangeVideoType' and method 'onViewClick'");
    target.llChangeVideoType = Utils.castView(view, R.id.ll_change_video_type, "field 'llChangeVideoType'", LinearLayout.class);
    viewChangeType = view;
    view.setOnClickListener(click);
    target.tvNetErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_net_error_msg, "field 'tvNetErrorMsg'", TextView.class);
    target.tvNetErrorLoadingMsg = Utils.findRequiredViewAsType(source, R.id.tv_net_error_loading_msg, "field 'tvNetErrorLoadingMsg'", TextView.class);
    target.imgNetErrorCircle = Utils.findRequiredViewAsType(source, R.id.img_net_error_circle, "field 'imgNetErrorCircle'", ImageView.class);
    target.viewNetError = Utils.findRequiredViewAsType(source, R.id.view_net_error, "field 'viewNetError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType' and method 'onViewClick'");
    target.llChooseType = Utils.castView(view, R.id.ll_choose_type, "field 'llChooseType'", LinearLayout.class);
    viewChooseType = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoDataClick = null;
    target.llNoData = null;
    target.recyclerViewVideo = null;
    target.videoTrefresh = null;
    target.tvTypeName = null;
    target.rcyChooseType = null;
    target.llChangeVideoType = null;
    target.tvNetErrorMsg = null;
    target.tvNetErrorLoadingMsg = null;
    target.imgNetErrorCircle = null;
    target.viewNetError = null;
    target.llChooseType = null;

    viewNoDataClick.setOnClickListener(null);
    viewNoDataClick = null;
    viewChangeType.setOnClickListener(null);
    viewChangeType = null;
    viewChooseType.setOnClickListener(null);
    viewChooseType = null;

    super.unbind();
  }
}
