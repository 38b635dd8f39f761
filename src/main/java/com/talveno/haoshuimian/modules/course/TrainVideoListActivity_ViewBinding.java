/*
 * Binds the TrainVideoListActivity layout's views to the activity's fields and wires the
 * about-image click, then clears them again on unbind. The constructor looks up each view by id
 * under the given root. A view that is missing or of the wrong type fails there. It keeps the
 * clicked view so unbind can detach its listener. unbind may run only once: a second call finds
 * the target already null and throws.
 */
package com.talveno.haoshuimian.modules.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.titlebar.GrayTitleBarViewWithLine;

public class TrainVideoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainVideoListActivity target;

  private View imgAboutCbtView;

  public TrainVideoListActivity_ViewBinding(TrainVideoListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TrainVideoListActivity_ViewBinding(final TrainVideoListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cbtTitleBar = Utils.findRequiredViewAsType(source, R.id.cbt_title_bar, "field 'cbtTitleBar'", GrayTitleBarViewWithLine.class);
    target.cbtTitle = Utils.findRequiredViewAsType(source, R.id.cbt_title, "field 'cbtTitle'", TextView.class);
    target.cbtSubtitle = Utils.findRequiredViewAsType(source, R.id.cbt_subtitle, "field 'cbtSubtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_about_cbt, "field 'imgAboutCbt' and method 'onViewClicked'");
    target.imgAboutCbt = Utils.castView(view, R.id.img_about_cbt, "field 'imgAboutCbt'", ImageView.class);
    imgAboutCbtView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous tap is still pending, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.videoListRcv = Utils.findRequiredViewAsType(source, R.id.video_list_rcv, "field 'videoListRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainVideoListActivity target = this.target;
    // The null check turns a repeated unbind into an explicit error instead of silently nulling
    // fields on an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbtTitleBar = null;
    target.cbtTitle = null;
    target.cbtSubtitle = null;
    target.imgAboutCbt = null;
    target.tvContent = null;
    target.videoListRcv = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // target activity.
    imgAboutCbtView.setOnClickListener(null);
    imgAboutCbtView = null;

    super.unbind();
  }
}
