/*
 * Connects a LiveRoomSettingView to its layout. It fills the view's eight bound fields from a
 * source view and routes clicks on each of the five radio buttons to the view's onClick through a
 * debouncing listener. Each clickable button is also kept in a field of this class so that unbind
 * can detach its listener. unbind nulls the target's fields, then removes the listeners, and may
 * be called only once.
 */
package com.talveno.haoshuimian.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class LiveRoomSettingView_ViewBinding implements Unbinder {
    private LiveRoomSettingView target;

    /**
     * Each of these holds one clickable button only so unbind can remove its listener. The two
     * radio groups and the title get no listener and no field here.
     */
    private View view2131298305;
    private View view2131298306;
    private View view2131298310;
    private View view2131298309;
    private View view2131298308;

    public LiveRoomSettingView_ViewBinding(LiveRoomSettingView target) {
        // The view is its own search root, which matches ButterKnife.bind(this) being called from
        // LiveRoomSettingView.init after inflation.
        this(target, target);
    }

    /**
     * target is final because the anonymous listeners below capture it to forward clicks.
     */
    public LiveRoomSettingView_ViewBinding(final LiveRoomSettingView target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps, so one untyped view can both fill the typed
        // field and receive the click listener. Either step throws, naming the field, if the id is
        // missing or the view has another class.
        view = Utils.findRequiredView(source, R.id.rb_music_close, "field 'rbMusicClose' and method 'onClick'");
        target.rbMusicClose = Utils.castView(view, R.id.rb_music_close, "field 'rbMusicClose'", RadioButton.class);
        view2131298305 = view;
        // A click on this button that passes the debouncing base class ends in target.onClick with
        // the clicked view, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_music_open, "field 'rbMusicOpen' and method 'onClick'");
        target.rbMusicOpen = Utils.castView(view, R.id.rb_music_open, "field 'rbMusicOpen'", RadioButton.class);
        view2131298306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The radio groups are only looked up and cast, because onClick is bound to the individual
        // buttons and not to the groups.
        target.rgMusic = Utils.findRequiredViewAsType(source, R.id.rg_music, "field 'rgMusic'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_video_stand, "field 'rbVideoStand' and method 'onClick'");
        target.rbVideoStand = Utils.castView(view, R.id.rb_video_stand, "field 'rbVideoStand'", RadioButton.class);
        view2131298310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_video_high, "field 'rbVideoHigh' and method 'onClick'");
        target.rbVideoHigh = Utils.castView(view, R.id.rb_video_high, "field 'rbVideoHigh'", RadioButton.class);
        view2131298309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_video_flu, "field 'rbVideoFlu' and method 'onClick'");
        target.rbVideoFlu = Utils.castView(view, R.id.rb_video_flu, "field 'rbVideoFlu'", RadioButton.class);
        view2131298308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rgVideo = Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'rgVideo'", RadioGroup.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveRoomSettingView target = this.target;
        // Nulling this.target before any clearing means a repeated call throws here and leaves
        // everything as it is.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbMusicClose = null;
        target.rbMusicOpen = null;
        target.rgMusic = null;
        target.rbVideoStand = null;
        target.rbVideoHigh = null;
        target.rbVideoFlu = null;
        target.rgVideo = null;
        target.title = null;

        // Listener removal uses the references stored in this class, because the target's fields
        // were nulled just above. Removing the listener also drops its captured reference to the
        // target.
        view2131298305.setOnClickListener(null);
        view2131298305 = null;
        view2131298306.setOnClickListener(null);
        view2131298306 = null;
        view2131298310.setOnClickListener(null);
        view2131298310 = null;
        view2131298309.setOnClickListener(null);
        view2131298309 = null;
        view2131298308.setOnClickListener(null);
        view2131298308 = null;
    }
}
