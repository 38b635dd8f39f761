/*
 * Binds the views of a video detail screen to the fields of a VideoDetailActivity and routes
 * clicks on nine of those views to its single onViewClicked method. The constructor looks up each
 * view by id in a root view, casts it to the declared type, and assigns it to the activity. For
 * each clickable view, it also keeps the view in a private field so that unbind can later detach
 * the listener. The unbind method reverses this: it clears the activity's fields, removes every
 * listener it installed, and then hands off to the base binding.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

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

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Extends the base binding, so the fields and listeners that the parent type declares are bound
 * and released together with these.
 */
public class VideoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the binding as already
   * released.
   */
  private VideoDetailActivity target;

  /**
   * The view2131… fields keep each view that received a click listener, because unbind needs them
   * to remove the listeners, and the activity holds no field for every one of them.
   */
  private View view2131296420;

  private View view2131297195;

  private View view2131297192;

  private View view2131297193;

  private View view2131297201;

  private View view2131297199;

  private View view2131296505;

  private View view2131296906;

  private View view2131297194;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups find nothing and fail.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup failures name the target field or method in their message, because ButterKnife's
   * required-view helpers throw IllegalStateException with that text when an id is absent or the
   * view has the wrong class.
   */
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    // Runs first so that the base type's bindings are in place before this type assigns its own.
    super(target, source);

    this.target = target;

    // Plain fields are found and cast in one step; views that also take a click are looked up with
    // findRequiredView and then cast separately, so the same View object can feed the field, the
    // stored reference and the listener.
    target.videoDetailVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_detail_video_player, "field 'videoDetailVideoPlayer'", JCVideoPlayerStandard.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_detail_video_back, "field 'videoDetailVideoBack' and method 'onViewClicked'");
    target.videoDetailVideoBack = Utils.castView(view, R.id.video_detail_video_back, "field 'videoDetailVideoBack'", LinearLayout.class);
    view2131296420 = view;
    // DebouncingOnClickListener filters out a rapid second tap while a click is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so onViewClicked must branch on the
        // view's id to tell the nine sources apart.
        target.onViewClicked(p0);
      }
    });
    target.videoDetailVideoMoney = Utils.findRequiredViewAsType(source, R.id.video_detail_video_money, "field 'videoDetailVideoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_detail_video_relook_click, "field 'videoDetailVideoRelookClick' and method 'onViewClicked'");
    target.videoDetailVideoRelookClick = Utils.castView(view, R.id.video_detail_video_relook_click, "field 'videoDetailVideoRelookClick'", LinearLayout.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_detail_video_login_click, "field 'videoDetailVideoLoginClick' and method 'onViewClicked'");
    target.videoDetailVideoLoginClick = Utils.castView(view, R.id.video_detail_video_login_click, "field 'videoDetailVideoLoginClick'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoDetailVideoDoctorImg = Utils.findRequiredViewAsType(source, R.id.video_detail_video_doctor_img, "field 'videoDetailVideoDoctorImg'", CircleImageView.class);
    target.videoDetailVideoDoctorName = Utils.findRequiredViewAsType(source, R.id.video_detail_video_doctor_name, "field 'videoDetailVideoDoctorName'", TextView.class);
    target.videoDetailVideoDoctorHos = Utils.findRequiredViewAsType(source, R.id.video_detail_video_doctor_hos, "field 'videoDetailVideoDoctorHos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_detail_video_doctor_click, "field 'videoDetailVideoDoctorClick' and method 'onViewClicked'");
    target.videoDetailVideoDoctorClick = Utils.castView(view, R.id.video_detail_video_doctor_click, "field 'videoDetailVideoDoctorClick'", LinearLayout.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoDetailVideoXuanjiRcy = Utils.findRequiredViewAsType(source, R.id.video_detail_video_xuanji_rcy, "field 'videoDetailVideoXuanjiRcy'", RecyclerView.class);
    target.videoDetailVideoPinglunRcy = Utils.findRequiredViewAsType(source, R.id.video_detail_video_pinglun_rcy, "field 'videoDetailVideoPinglunRcy'", RecyclerView.class);
    target.videoDetailVideoAllPinglunText = Utils.findRequiredViewAsType(source, R.id.video_detail_video_all_pinglun_text, "field 'videoDetailVideoAllPinglunText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_detail_video_all_pinglun_click, "field 'videoDetailVideoAllPinglunClick' and method 'onViewClicked'");
    target.videoDetailVideoAllPinglunClick = Utils.castView(view, R.id.video_detail_video_all_pinglun_click, "field 'videoDetailVideoAllPinglunClick'", LinearLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoDetailVideoHavePinglunShow = Utils.findRequiredViewAsType(source, R.id.video_detail_video_have_pinglun_show, "field 'videoDetailVideoHavePinglunShow'", LinearLayout.class);
    // The empty-comments panel is clickable as well, so tapping it reaches the same onViewClicked
    // handler as the "all comments" row.
    view = Utils.findRequiredView(source, R.id.video_detail_video_no_pinglun_show, "field 'videoDetailVideoNoPinglunShow' and method 'onViewClicked'");
    target.videoDetailVideoNoPinglunShow = Utils.castView(view, R.id.video_detail_video_no_pinglun_show, "field 'videoDetailVideoNoPinglunShow'", LinearLayout.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoFlEmotionview = Utils.findRequiredViewAsType(source, R.id.video_fl_emotionview, "field 'videoFlEmotionview'", FrameLayout.class);
    target.videoDetailVideoTitle = Utils.findRequiredViewAsType(source, R.id.video_detail_video_title, "field 'videoDetailVideoTitle'", TextView.class);
    target.videoDetailNoBuyShow = Utils.findRequiredViewAsType(source, R.id.video_detail_no_buy_show, "field 'videoDetailNoBuyShow'", LinearLayout.class);
    target.videoDetailMain = Utils.findRequiredViewAsType(source, R.id.video_detail_main, "field 'videoDetailMain'", LinearLayout.class);
    target.videoDetailViewNum = Utils.findRequiredViewAsType(source, R.id.video_detail_view_num, "field 'videoDetailViewNum'", TextView.class);
    target.videoDetailCommentCount = Utils.findRequiredViewAsType(source, R.id.video_detail_comment_count, "field 'videoDetailCommentCount'", TextView.class);
    target.videoDetailGoodNum = Utils.findRequiredViewAsType(source, R.id.video_detail_good_num, "field 'videoDetailGoodNum'", TextView.class);
    target.videoDetailGoodLayout = Utils.findRequiredViewAsType(source, R.id.video_detail_good_layout, "field 'videoDetailGoodLayout'", LinearLayout.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    target.videoDetailDesc = Utils.findRequiredViewAsType(source, R.id.video_detail_desc, "field 'videoDetailDesc'", TextView.class);
    target.videoDetailViewCountLayout = Utils.findRequiredViewAsType(source, R.id.video_detail_view_count_layout, "field 'videoDetailViewCountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_three_point, "field 'rlThreePoint' and method 'onViewClicked'");
    target.rlThreePoint = Utils.castView(view, R.id.rl_three_point, "field 'rlThreePoint'", RelativeLayout.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View with no cast, so any view class is accepted under this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // The field name fr_share is used as it stands, since the binding writes directly to that name
    // on the activity.
    view = Utils.findRequiredView(source, R.id.fr_share, "field 'fr_share' and method 'onViewClicked'");
    target.fr_share = Utils.castView(view, R.id.fr_share, "field 'fr_share'", FrameLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    // Only a click is bound here: the activity gets no field for this view, so the view lives
    // solely in view2131297194 until unbind.
    view = Utils.findRequiredView(source, R.id.video_detail_video_buy, "method 'onViewClicked'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; the activity's view fields are null afterwards, so code that runs
   * later must not touch them.
   */
  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second call fails fast here instead of releasing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before anything else, so a later call sees null and stops at
    // the check above.
    this.target = null;

    // Nulling these 31 fields drops the activity's references to the view hierarchy, so the views
    // can be garbage-collected once the activity is gone.
    target.videoDetailVideoPlayer = null;
    target.videoDetailVideoBack = null;
    target.videoDetailVideoMoney = null;
    target.videoDetailVideoRelookClick = null;
    target.videoDetailVideoLoginClick = null;
    target.videoDetailVideoDoctorImg = null;
    target.videoDetailVideoDoctorName = null;
    target.videoDetailVideoDoctorHos = null;
    target.videoDetailVideoDoctorClick = null;
    target.videoDetailVideoXuanjiRcy = null;
    target.videoDetailVideoPinglunRcy = null;
    target.videoDetailVideoAllPinglunText = null;
    target.videoDetailVideoAllPinglunClick = null;
    target.videoDetailVideoHavePinglunShow = null;
    target.videoDetailVideoNoPinglunShow = null;
    target.videoFlEmotionview = null;
    target.videoDetailVideoTitle = null;
    target.videoDetailNoBuyShow = null;
    target.videoDetailMain = null;
    target.videoDetailViewNum = null;
    target.videoDetailCommentCount = null;
    target.videoDetailGoodNum = null;
    target.videoDetailGoodLayout = null;
    target.pileLayout = null;
    target.videoDetailDesc = null;
    target.videoDetailViewCountLayout = null;
    target.rlThreePoint = null;
    target.viewLine = null;
    target.imgShare = null;
    target.fr_share = null;
    target.commentLayout = null;

    // Each listener's anonymous class captures the activity, so removing it from the view breaks
    // the path from a view that outlives the activity back to that activity.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;

    // The base type releases its own bindings last, after this type has cleared everything it
    // added.
    super.unbind();
  }
}
