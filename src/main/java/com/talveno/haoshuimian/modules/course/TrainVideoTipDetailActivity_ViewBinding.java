/*
 * Binds the tip-detail activity's view fields to the views found under a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that source.
 * The two-argument constructor lets the base binding run first, then looks up each id and casts it
 * to the field's type. unbind may run only once: it drops the target, nulls every field it set,
 * and then hands over to the base class.
 */
package com.talveno.haoshuimian.modules.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrainVideoTipDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity; it becomes null after unbind, and that null is
   * what the guard there detects.
   */
  private TrainVideoTipDetailActivity target;

  public TrainVideoTipDetailActivity_ViewBinding(TrainVideoTipDetailActivity target) {
    // The decor view is the window's root, so every id set by the activity's content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public TrainVideoTipDetailActivity_ViewBinding(TrainVideoTipDetailActivity target, View source) {
    // The base binding runs first, so its fields are bound before the ones below.
    super(target, source);

    this.target = target;

    // The lookup fails if the id is absent or the view is not of the given class; the quoted field
    // name goes into that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rcyTipDetail = Utils.findRequiredViewAsType(source, R.id.rcy_tip_detail, "field 'rcyTipDetail'", RecyclerView.class);
    target.frEmotionview = Utils.findRequiredViewAsType(source, R.id.fr_emotionview, "field 'frEmotionview'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
    target.tv_all_comments = Utils.findRequiredViewAsType(source, R.id.tv_all_comments, "field 'tv_all_comments'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrainVideoTipDetailActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields of an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rcyTipDetail = null;
    target.frEmotionview = null;
    target.llContent = null;
    target.trefresh = null;
    target.tv_all_comments = null;
    target.ll_no_data = null;

    // The base class is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
