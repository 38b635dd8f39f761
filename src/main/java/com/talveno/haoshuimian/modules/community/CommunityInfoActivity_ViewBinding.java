/*
 * Binds the views of the community detail screen to fields on a CommunityInfoActivity and wires
 * three of them to its onViewClicked handler. The constructor first lets BaseActivity_ViewBinding
 * bind its own views, then looks up each view by resource id under the given root and assigns it
 * to the matching target field. Clickable views are also kept in fields of this class so that
 * unbind can detach their listeners. unbind reverses the work: it nulls every target field,
 * removes the listeners, then calls the base unbind, and it may run only once per binding.
 */
package com.talveno.haoshuimian.modules.community;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.PileLayout;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityInfoActivity target;

  /**
   * Holds the no-data view only so unbind can remove its click listener; the other two view fields
   * below exist for the same reason.
   */
  private View view7f0901e2;

  private View view7f0901da;

  private View view7f0901d6;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's whole view tree.
   */
  public CommunityInfoActivity_ViewBinding(CommunityInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityInfoActivity_ViewBinding(final CommunityInfoActivity target, View source) {
    // The base binding runs first, so views it owns are set before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.communityInfoImg = Utils.findRequiredViewAsType(source, R.id.community_info_img, "field 'communityInfoImg'", CircleImageView.class);
    target.communityInfoName = Utils.findRequiredViewAsType(source, R.id.community_info_name, "field 'communityInfoName'", TextView.class);
    target.communityInfoGf = Utils.findRequiredViewAsType(source, R.id.community_info_gf, "field 'communityInfoGf'", ImageView.class);
    target.communityInfoContent = Utils.findRequiredViewAsType(source, R.id.community_info_content, "field 'communityInfoContent'", TextView.class);
    target.communityInfoNinGid = Utils.findRequiredViewAsType(source, R.id.community_info_ninGid, "field 'communityInfoNinGid'", NineGridView.class);
    target.communityInfoGoodsText = Utils.findRequiredViewAsType(source, R.id.community_info_goods_text, "field 'communityInfoGoodsText'", TextView.class);
    target.communityInfoPlRcy = Utils.findRequiredViewAsType(source, R.id.community_info_pl_rcy, "field 'communityInfoPlRcy'", RecyclerView.class);
    target.communityInfoGoodsNumEmotionview = Utils.findRequiredViewAsType(source, R.id.community_info_goods_num_emotionview, "field 'communityInfoGoodsNumEmotionview'", FrameLayout.class);
    target.communityInfoScroll = Utils.findRequiredViewAsType(source, R.id.community_info_scroll, "field 'communityInfoScroll'", MyScrollview.class);
    target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
    target.communityInfoMain = Utils.findRequiredViewAsType(source, R.id.community_info_main, "field 'communityInfoMain'", LinearLayout.class);
    // Views that are both a field and a click target are found untyped first, so the same
    // reference can be cast for the field and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.community_info_nodata, "field 'communityInfoNodata' and method 'onViewClicked'");
    target.communityInfoNodata = Utils.castView(view, R.id.community_info_nodata, "field 'communityInfoNodata'", LinearLayout.class);
    view7f0901e2 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked is not re-entered
    // by a double tap on this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.communityInfoTime = Utils.findRequiredViewAsType(source, R.id.community_info_time, "field 'communityInfoTime'", TextView.class);
    // Same pattern as the no-data view: field, stored reference, then a listener that forwards to
    // the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.community_info_delete_click, "field 'communityInfoDeleteClick' and method 'onViewClicked'");
    target.communityInfoDeleteClick = Utils.castView(view, R.id.community_info_delete_click, "field 'communityInfoDeleteClick'", RelativeLayout.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view also shares onViewClicked, which has to tell the three views apart by their
    // ids.
    view = Utils.findRequiredView(source, R.id.commuity_info_video, "field 'commuityInfoVideo' and method 'onViewClicked'");
    target.commuityInfoVideo = Utils.castView(view, R.id.commuity_info_video, "field 'commuityInfoVideo'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.communtiyGoodShow = Utils.findRequiredViewAsType(source, R.id.communtiy_good_show, "field 'communtiyGoodShow'", LinearLayout.class);
    target.commuityInfoNinShow = Utils.findRequiredViewAsType(source, R.id.commuity_info_nin_show, "field 'commuityInfoNinShow'", LinearLayout.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.communtiy_pile_layout, "field 'pileLayout'", PileLayout.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.communtiy_join_num, "field 'tvJoinNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityInfoActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on the view fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the check above catches any later call.
    this.target = null;

    target.communityInfoImg = null;
    target.communityInfoName = null;
    target.communityInfoGf = null;
    target.communityInfoContent = null;
    target.communityInfoNinGid = null;
    target.communityInfoGoodsText = null;
    target.communityInfoPlRcy = null;
    target.communityInfoGoodsNumEmotionview = null;
    target.communityInfoScroll = null;
    target.trefresh = null;
    target.communityInfoMain = null;
    target.communityInfoNodata = null;
    target.communityInfoTime = null;
    target.communityInfoDeleteClick = null;
    target.commuityInfoVideo = null;
    target.communtiyGoodShow = null;
    target.commuityInfoNinShow = null;
    target.pileLayout = null;
    target.tvJoinNum = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners after unbind.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
