/*
 * Binds the music detail screen's views to fields on the target activity and sends four of those
 * views' clicks to its onViewClicked method. The constructor looks up each view in the source
 * view, casts it and stores it on the target, so every field is set before the activity uses it.
 * The four clickable views are also kept on this object so that unbind can remove their listeners.
 * unbind then reverses the work: it clears the target's fields, detaches those listeners and
 * finally hands off to the base binding.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.MusicDetailAnimView;
import com.talveno.haoshuimian.view.RotateImageView;

/**
 * Extends the base activity binding, so the base class binds its own fields before this class
 * binds the detail-screen fields.
 */
public class MusicDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private MusicDetailActivity target;

    /**
     * The four fields below hold the views that got click listeners, so unbind can reach them
     * again and detach those listeners.
     */
    private View view7f0903db;
    private View view7f090407;
    private View view7f0905c5;
    private View view7f090316;

    /**
     * Uses the window's decor view as the search root, so every required id must be found anywhere
     * in the activity's full view tree.
     */
    public MusicDetailActivity_ViewBinding(MusicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Calls super first, so the base class's fields are bound before this class's fields.
     */
    public MusicDetailActivity_ViewBinding(final MusicDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names both the field
        // and the method in that error.
        view = Utils.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack' and method 'onViewClicked'");
        target.imgLeftBack = Utils.castView(view, R.id.img_left_back, "field 'imgLeftBack'", ImageView.class);
        view7f0903db = view;
        // The debouncing listener filters rapid repeat clicks. All four clickable views call the
        // same onViewClicked, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        view7f090407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; a view of the wrong
        // type fails here instead of later in the activity.
        target.tvBuyVipNotice = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip_notice, "field 'tvBuyVipNotice'", TextView.class);
        target.imgRotateArt = Utils.findRequiredViewAsType(source, R.id.img_rotate_art, "field 'imgRotateArt'", RotateImageView.class);
        target.tvMusicType = Utils.findRequiredViewAsType(source, R.id.tv_music_type, "field 'tvMusicType'", TextView.class);
        target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
        target.imgMusicLine = Utils.findRequiredViewAsType(source, R.id.img_music_line, "field 'imgMusicLine'", ImageView.class);
        target.recyclerGuide = Utils.findRequiredViewAsType(source, R.id.recycler_guide, "field 'recyclerGuide'", RecyclerView.class);
        target.tvTimePlay = Utils.findRequiredViewAsType(source, R.id.tv_time_play, "field 'tvTimePlay'", TextView.class);
        target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.tvMusicTimeClose = Utils.findRequiredViewAsType(source, R.id.tv_music_time_close, "field 'tvMusicTimeClose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_buy_vip_notice, "field 'llBuyVipNotice' and method 'onViewClicked'");
        target.llBuyVipNotice = Utils.castView(view, R.id.ll_buy_vip_notice, "field 'llBuyVipNotice'", LinearLayout.class);
        view7f0905c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        // Bound as a plain View with no cast, so any view type in the layout is accepted.
        target.topPlaceHolder = Utils.findRequiredView(source, R.id.top_place_holder, "field 'topPlaceHolder'");
        target.musicDetailAnimView = Utils.findRequiredViewAsType(source, R.id.music_detail_anim_view, "field 'musicDetailAnimView'", MusicDetailAnimView.class);
        view = Utils.findRequiredView(source, R.id.fr_share, "field 'fr_share' and method 'onViewClicked'");
        target.fr_share = Utils.castView(view, R.id.fr_share, "field 'fr_share'", FrameLayout.class);
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target before anything else makes a second unbind call throw instead of
        // clearing fields twice.
        MusicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeftBack = null;
        target.imgShare = null;
        target.tvBuyVipNotice = null;
        target.imgRotateArt = null;
        target.tvMusicType = null;
        target.tvMusicName = null;
        target.imgMusicLine = null;
        target.recyclerGuide = null;
        target.tvTimePlay = null;
        target.tvTimeTotal = null;
        target.seekbar = null;
        target.tvMusicTimeClose = null;
        target.llBuyVipNotice = null;
        target.llContainer = null;
        target.loadingView = null;
        target.topPlaceHolder = null;
        target.musicDetailAnimView = null;
        target.fr_share = null;

        // Each listener holds the activity, so detaching it lets the activity be released even
        // while the views live on.
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
        view7f090407.setOnClickListener(null);
        view7f090407 = null;
        view7f0905c5.setOnClickListener(null);
        view7f0905c5 = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;

        // The base class unbinds last, after this class's fields and listeners have been cleared.
        super.unbind();
    }
}
