/*
 * Binds the activity's annotated view fields to views in the layout by id, and sends header-row
 * clicks to onViewClicked. unbind reverses this. Each required lookup fails when its view is
 * missing or has the wrong type.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SleepClassCommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepClassCommentListActivity target;

  private View headClickView;

  /**
   * The one-argument form searches the window's decor view for the views.
   */
  public SleepClassCommentListActivity_ViewBinding(SleepClassCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepClassCommentListActivity_ViewBinding(final SleepClassCommentListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.videoCommentHeadImg = Utils.findRequiredViewAsType(source, R.id.video_comment_head_img, "field 'videoCommentHeadImg'", CircleImageView.class);
    target.videoCommentHeadText = Utils.findRequiredViewAsType(source, R.id.video_comment_head_text, "field 'videoCommentHeadText'", TextView.class);
    // The header view is looked up once as a plain View and kept in headClickView so unbind can
    // remove its listener, then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.video_comment_head_click, "field 'videoCommentHeadClick' and method 'onViewClicked'");
    target.videoCommentHeadClick = Utils.castView(view, R.id.video_comment_head_click, "field 'videoCommentHeadClick'", LinearLayout.class);
    headClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.videoCommentRcy = Utils.findRequiredViewAsType(source, R.id.video_comment_rcy, "field 'videoCommentRcy'", RecyclerView.class);
    target.videoCommentTrefresh = Utils.findRequiredViewAsType(source, R.id.video_comment_trefresh, "field 'videoCommentTrefresh'", TwinklingRefreshLayout.class);
    target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", LinearLayout.class);
    target.videoFlEmotionview = Utils.findRequiredViewAsType(source, R.id.video_fl_emotionview, "field 'videoFlEmotionview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SleepClassCommentListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding null views; the delayed runnable in the
    // activity checks videoCommentTrefresh for null before using it.
    target.videoCommentHeadImg = null;
    target.videoCommentHeadText = null;
    target.videoCommentHeadClick = null;
    target.videoCommentRcy = null;
    target.videoCommentTrefresh = null;
    target.videoRl = null;
    target.videoFlEmotionview = null;

    headClickView.setOnClickListener(null);
    headClickView = null;

    super.unbind();
  }
}
