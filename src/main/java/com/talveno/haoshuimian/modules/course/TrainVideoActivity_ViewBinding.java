/*
 * Wires TrainVideoActivity's views. The constructor looks up each required view by id under the
 * source view, stores it in a field on the activity, and gives nine of them a
 * DebouncingOnClickListener. Every listener forwards to the same onViewClicked(View), which must
 * tell the views apart by the view it is passed. Each clickable view is also kept in a private
 * field here, so that unbind can remove its listener after nulling the activity's fields. unbind
 * works once; a second call throws.
 */
package com.talveno.haoshuimian.modules.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class TrainVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Set to null by unbind; a null value means the bindings have already been cleared.
	 */
	private TrainVideoActivity target;

	/**
	 * One field for each view that gets a click listener. They are held only so unbind can set
	 * each listener back to null.
	 */
	private View view7f0802bc;
	private View view7f080355;
	private View view7f0802d0;
	private View view7f0803cd;
	private View view7f0802ae;
	private View view7f0802b8;
	private View view7f0802b6;
	private View view7f08034b;
	private View view7f0802b4;

	public TrainVideoActivity_ViewBinding(TrainVideoActivity target) {
		// Uses the whole window's decor view as the search root, so any id in the activity's
		// layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	public TrainVideoActivity_ViewBinding(final TrainVideoActivity target, View source) {
		super(target, source);

		this.target = target;

		// Reused for each clickable lookup, so that one reference can both fill the activity field
		// and receive the listener.
		View view;
		target.videoMainImg = Utils.findRequiredViewAsType(source, R.id.video_main_img, "field 'videoMainImg'", ImageView.class);
		target.videoClass = Utils.findRequiredViewAsType(source, R.id.video_class, "field 'videoClass'", TextView.class);
		target.videoTabLayout = Utils.findRequiredViewAsType(source, R.id.video_tab_layout, "field 'videoTabLayout'", XTabLayout.class);
		target.videoViewpager = Utils.findRequiredViewAsType(source, R.id.video_viewpager, "field 'videoViewpager'", ViewPager.class);
		target.trainVideoVideo = Utils.findRequiredViewAsType(source, R.id.train_video_video, "field 'trainVideoVideo'", JCVideoPlayerStandard.class);
		// Finding the view and casting it are separate steps, so the uncast View can also be
		// stored below. The message names both the field and the method, and is used if the id is
		// missing.
		view = Utils.findRequiredView(source, R.id.train_video_title_left_click, "field 'trainVideoTitleLeftClick' and method 'onViewClicked'");
		target.trainVideoTitleLeftClick = Utils.castView(view, R.id.train_video_title_left_click, "field 'trainVideoTitleLeftClick'", ImageView.class);
		view7f0802bc = view;
		// The debouncing listener ignores a click that comes while an earlier click is still being
		// handled, so a fast double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.trainVideoTitle = Utils.findRequiredViewAsType(source, R.id.train_video_title, "field 'trainVideoTitle'", TextView.class);
		// The field trainVideoTitleRightClick is filled from the view with id
		// train_video_title_click.
		view = Utils.findRequiredView(source, R.id.train_video_title_click, "field 'trainVideoTitleRightClick' and method 'onViewClicked'");
		target.trainVideoTitleRightClick = Utils.castView(view, R.id.train_video_title_click, "field 'trainVideoTitleRightClick'", ImageView.class);
		view7f080355 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.train_video_show_close_click, "field 'trainVideoShowCloseClick' and method 'onViewClicked'");
		target.trainVideoShowCloseClick = Utils.castView(view, R.id.train_video_show_close_click, "field 'trainVideoShowCloseClick'", ImageView.class);
		view7f0802d0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.trainVideoPlay = Utils.findRequiredViewAsType(source, R.id.train_video_play, "field 'trainVideoPlay'", RelativeLayout.class);
		target.trainVideoShow = Utils.findRequiredViewAsType(source, R.id.train_video_show, "field 'trainVideoShow'", RelativeLayout.class);
		target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", ConstraintLayout.class);
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		// Bound as a plain View with no cast, so any view type is accepted for this id.
		target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
		// Also used for layout containers, not just buttons; a tap anywhere in this LinearLayout
		// reaches onViewClicked.
		view = Utils.findRequiredView(source, R.id.ll_train_video_vip, "field 'll_train_video_vip' and method 'onViewClicked'");
		target.ll_train_video_vip = Utils.castView(view, R.id.ll_train_video_vip, "field 'll_train_video_vip'", LinearLayout.class);
		view7f0803cd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ll_pro_vip = Utils.findRequiredViewAsType(source, R.id.ll_pro_vip, "field 'll_pro_vip'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_buy_pro_vip, "field 'tv_buy_pro_vip' and method 'onViewClicked'");
		target.tv_buy_pro_vip = Utils.castView(view, R.id.tv_buy_pro_vip, "field 'tv_buy_pro_vip'", TextView.class);
		view7f0802ae = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ll_buy_vip = Utils.findRequiredViewAsType(source, R.id.ll_buy_vip, "field 'll_buy_vip'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'tv_buy_vip' and method 'onViewClicked'");
		target.tv_buy_vip = Utils.castView(view, R.id.tv_buy_vip, "field 'tv_buy_vip'", TextView.class);
		view7f0802b8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tv_viptip = Utils.findRequiredViewAsType(source, R.id.tv_viptip, "field 'tv_viptip'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_vip_buy, "field 'img_vip_buy' and method 'onViewClicked'");
		// Throws if the view with this id is not a Button.
		target.img_vip_buy = Utils.castView(view, R.id.img_vip_buy, "field 'img_vip_buy'", Button.class);
		view7f0802b6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_buy_video, "field 'btn_buy_video' and method 'onViewClicked'");
		target.btn_buy_video = Utils.castView(view, R.id.btn_buy_video, "field 'btn_buy_video'", Button.class);
		view7f08034b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// This view has no field on the activity. It is only given a listener, so the reference
		// kept here is the only way unbind can reach it.
		view = Utils.findRequiredView(source, R.id.img_vip_close, "method 'onViewClicked'");
		view7f0802b4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Reads target into a local before clearing the field, so the nulling below still has the
		// activity to work on.
		TrainVideoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Drops the activity's references to views from this hierarchy, so they can be freed once
		// the views are gone.
		target.videoMainImg = null;
		target.videoClass = null;
		target.videoTabLayout = null;
		target.videoViewpager = null;
		target.trainVideoVideo = null;
		target.trainVideoTitleLeftClick = null;
		target.trainVideoTitle = null;
		target.trainVideoTitleRightClick = null;
		target.trainVideoShowCloseClick = null;
		target.trainVideoPlay = null;
		target.trainVideoShow = null;
		target.head_layout = null;
		target.collapsingToolbarLayout = null;
		target.divider = null;
		target.toolbar = null;
		target.app_bar_layout = null;
		target.ll_train_video_vip = null;
		target.ll_pro_vip = null;
		target.tv_buy_pro_vip = null;
		target.ll_buy_vip = null;
		target.tv_buy_vip = null;
		target.tv_viptip = null;
		target.img_vip_buy = null;
		target.btn_buy_video = null;

		// Each anonymous listener holds the final target. Removing the listeners stops these views
		// from keeping the activity alive through them.
		view7f0802bc.setOnClickListener(null);
		view7f0802bc = null;
		view7f080355.setOnClickListener(null);
		view7f080355 = null;
		view7f0802d0.setOnClickListener(null);
		view7f0802d0 = null;
		view7f0803cd.setOnClickListener(null);
		view7f0803cd = null;
		view7f0802ae.setOnClickListener(null);
		view7f0802ae = null;
		view7f0802b8.setOnClickListener(null);
		view7f0802b8 = null;
		view7f0802b6.setOnClickListener(null);
		view7f0802b6 = null;
		view7f08034b.setOnClickListener(null);
		view7f08034b = null;
		view7f0802b4.setOnClickListener(null);
		view7f0802b4 = null;

		// The base bindings are cleared last, after this class has let go of everything it set up.
		super.unbind();
	}
}
