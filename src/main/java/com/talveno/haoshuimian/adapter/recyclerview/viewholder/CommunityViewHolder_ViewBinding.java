/*
 * Connects CommunityViewHolder's annotated fields and click method to the views of a row, and
 * undoes this in unbind. The constructor finds each id in source and casts it to the field's type.
 * For the three clickable ids it also keeps the view so that unbind can remove its listener.
 * Clicks go through DebouncingOnClickListener, which filters rapid repeated taps, and then to
 * onClickView. unbind works once, and a second call throws IllegalStateException.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityViewHolder_ViewBinding implements Unbinder {
  private CommunityViewHolder target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public CommunityViewHolder_ViewBinding(final CommunityViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.itemCommunityImg = Utils.findRequiredViewAsType(source, R.id.item_community_img, "field 'itemCommunityImg'", CircleImageView.class);
    target.itemCommunityName = Utils.findRequiredViewAsType(source, R.id.item_community_name, "field 'itemCommunityName'", TextView.class);
    target.itemCommunityTime = Utils.findRequiredViewAsType(source, R.id.item_community_time, "field 'itemCommunityTime'", TextView.class);
    target.itemCommunityContext = Utils.findRequiredViewAsType(source, R.id.item_community_context, "field 'itemCommunityContext'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
    target.itemCommunityDzImg = Utils.findRequiredViewAsType(source, R.id.item_community_dz_img, "field 'itemCommunityDzImg'", ImageView.class);
    target.itemCommunityDzText = Utils.findRequiredViewAsType(source, R.id.item_community_dz_text, "field 'itemCommunityDzText'", TextView.class);
    // A clickable view is looked up once and then cast. That same view fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.item_community_dz_click, "field 'itemCommunityDzClick' and method 'onClickView'");
    target.itemCommunityDzClick = Utils.castView(view, R.id.item_community_dz_click, "field 'itemCommunityDzClick'", LinearLayout.class);
    viewSource1 = view;
    // All three listeners call the same onClickView, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.itemCommunityPlText = Utils.findRequiredViewAsType(source, R.id.item_community_pl_text, "field 'itemCommunityPlText'", TextView.class);
    target.footer = Utils.findRequiredView(source, R.id.item_community_footer, "field 'footer'");
    target.itemCommunityGf = Utils.findRequiredViewAsType(source, R.id.item_community_gf, "field 'itemCommunityGf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commuity_info_video, "field 'commuityInfoVideo' and method 'onClickView'");
    target.commuityInfoVideo = Utils.castView(view, R.id.commuity_info_video, "field 'commuityInfoVideo'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_community_pl_click, "field 'itemCommunityPlClick' and method 'onClickView'");
    target.itemCommunityPlClick = Utils.castView(view, R.id.item_community_pl_click, "field 'itemCommunityPlClick'", LinearLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityViewHolder target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here and does not null
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommunityImg = null;
    target.itemCommunityName = null;
    target.itemCommunityTime = null;
    target.itemCommunityContext = null;
    target.nineGrid = null;
    target.itemCommunityDzImg = null;
    target.itemCommunityDzText = null;
    target.itemCommunityDzClick = null;
    target.itemCommunityPlText = null;
    target.footer = null;
    target.itemCommunityGf = null;
    target.commuityInfoVideo = null;
    target.itemCommunityPlClick = null;

    // Removing the listeners drops the references that lead from the views back to the holder.
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
