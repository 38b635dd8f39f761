/*
 * Binds the music player screen's views to fields on the target activity, covering tabs, pager,
 * seek bar, player layouts, a guide list and a no-data panel. Five of these views also send their
 * clicks to the activity's onViewClicked method. The constructor binds the views in order and
 * fails at the first id that is missing or has the wrong type. The five clickable views are kept
 * on this object so that unbind can detach their listeners after it clears the target's fields,
 * then it defers to the base binding.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.packagelv.view.CircleSeekBar;

public class MusicNew2Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null once unbind has run; a second unbind call checks this field and throws.
     */
    private MusicNew2Activity target;

    /**
     * These five fields hold the views with click listeners, each bound in the constructor and
     * detached in unbind.
     */
    private View view7f09041a;
    private View view7f090421;
    private View view7f0903d5;
    private View view7f09057f;
    private View view7f090afb;

    /**
     * Convenience form that uses the activity window's decor view as the root for every lookup.
     */
    public MusicNew2Activity_ViewBinding(MusicNew2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous listeners below can capture it and forward clicks to
     * it.
     */
    public MusicNew2Activity_ViewBinding(final MusicNew2Activity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The tab layout, pager and circular seek bar are fields only; no listeners are attached
        // to them here.
        target.tabMusic = Utils.findRequiredViewAsType(source, R.id.tab_music, "field 'tabMusic'", XTabLayout.class);
        target.musicViewpager = Utils.findRequiredViewAsType(source, R.id.music_viewpager, "field 'musicViewpager'", ViewPager.class);
        target.circleSeekbar = Utils.findRequiredViewAsType(source, R.id.circle_seekbar, "field 'circleSeekbar'", CircleSeekBar.class);
        // The back image is both stored as a field and wired for clicks; the cast to ImageView
        // throws if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'onViewClicked'");
        target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
        view7f09041a = view;
        // Every clickable view here gets its own debouncing listener, and each one calls the same
        // onViewClicked, which branches on the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.texttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'texttitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgsearch, "field 'imgsearch' and method 'onViewClicked'");
        target.imgsearch = Utils.castView(view, R.id.imgsearch, "field 'imgsearch'", ImageView.class);
        view7f090421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both player layouts and their containers must exist in the layout even if only one is
        // visible, because each lookup is required.
        target.layoutplayer1 = Utils.findRequiredViewAsType(source, R.id.layoutplayer1, "field 'layoutplayer1'", RelativeLayout.class);
        target.textimeStart = Utils.findRequiredViewAsType(source, R.id.textime_start, "field 'textimeStart'", TextView.class);
        target.texttimeEnd = Utils.findRequiredViewAsType(source, R.id.texttime_end, "field 'texttimeEnd'", TextView.class);
        target.llContainernew = Utils.findRequiredViewAsType(source, R.id.ll_containernew, "field 'llContainernew'", LinearLayout.class);
        target.layoutplayer2 = Utils.findRequiredViewAsType(source, R.id.layoutplayer2, "field 'layoutplayer2'", RelativeLayout.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.recyclerGuide = Utils.findRequiredViewAsType(source, R.id.recycler_guide, "field 'recyclerGuide'", RecyclerView.class);
        // The guidance image is clickable, while the guidance layout bound just after it is a
        // field only.
        view = Utils.findRequiredView(source, R.id.img_guidance, "field 'imgGuidance' and method 'onViewClicked'");
        target.imgGuidance = Utils.castView(view, R.id.img_guidance, "field 'imgGuidance'", ImageView.class);
        view7f0903d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutGuidance = Utils.findRequiredViewAsType(source, R.id.layout_guidance, "field 'layoutGuidance'", LinearLayout.class);
        // A clickable LinearLayout: the whole row gets the listener, not a child view.
        view = Utils.findRequiredView(source, R.id.layouyonclick, "field 'layouyonclick' and method 'onViewClicked'");
        target.layouyonclick = Utils.castView(view, R.id.layouyonclick, "field 'layouyonclick'", LinearLayout.class);
        view7f09057f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgplay2 = Utils.findRequiredViewAsType(source, R.id.imgplay2, "field 'imgplay2'", ImageView.class);
        target.layoutbg = Utils.findRequiredViewAsType(source, R.id.layoutbg, "field 'layoutbg'", LinearLayout.class);
        target.layoutbgzry = Utils.findRequiredViewAsType(source, R.id.layoutbgzry, "field 'layoutbgzry'", LinearLayout.class);
        target.llContainernewzry = Utils.findRequiredViewAsType(source, R.id.ll_containernewzry, "field 'llContainernewzry'", LinearLayout.class);
        // The reload text routes its clicks through onViewClicked like the other clickable views,
        // and the no-data layout bound next holds it.
        view = Utils.findRequiredView(source, R.id.text_reload, "field 'textReload' and method 'onViewClicked'");
        target.textReload = Utils.castView(view, R.id.text_reload, "field 'textReload'", TextView.class);
        view7f090afb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", LinearLayout.class);
        // These last two views are fields only and need no cleanup beyond being set to null.
        target.imgmusciplay = Utils.findRequiredViewAsType(source, R.id.imgmusciplay, "field 'imgmusciplay'", ImageView.class);
        target.layoutfragemne = Utils.findRequiredViewAsType(source, R.id.layoutfragemne, "field 'layoutfragemne'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the method can still reach
        // the activity's fields below.
        MusicNew2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so any later use
        // of them in the activity fails with a NullPointerException.
        target.tabMusic = null;
        target.musicViewpager = null;
        target.circleSeekbar = null;
        target.imgback = null;
        target.texttitle = null;
        target.imgsearch = null;
        target.layoutplayer1 = null;
        target.textimeStart = null;
        target.texttimeEnd = null;
        target.llContainernew = null;
        target.layoutplayer2 = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.recyclerGuide = null;
        target.imgGuidance = null;
        target.layoutGuidance = null;
        target.layouyonclick = null;
        target.imgplay2 = null;
        target.layoutbg = null;
        target.layoutbgzry = null;
        target.llContainernewzry = null;
        target.textReload = null;
        target.layoutNodata = null;
        target.imgmusciplay = null;
        target.layoutfragemne = null;

        // Listeners are removed only after the fields are cleared; the stored view references let
        // this still reach each clicked view.
        view7f09041a.setOnClickListener(null);
        view7f09041a = null;
        view7f090421.setOnClickListener(null);
        view7f090421 = null;
        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;
        view7f09057f.setOnClickListener(null);
        view7f09057f = null;
        view7f090afb.setOnClickListener(null);
        view7f090afb = null;

        // The base binding unbinds last, after this class has finished its own cleanup.
        super.unbind();
    }
}
