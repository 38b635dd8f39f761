/*
 * Connects the menu screen's clickable views through ButterKnife bindings. The constructor looks
 * up five ids in the root view and casts four of them into the activity's typed fields. Each view
 * gets a debounced listener that passes the clicked view to onClicked, which switches on its id.
 * Each view is also kept in a field here so unbind can detach its listener. unbind works once: it
 * clears the activity's fields, removes the five listeners, and then lets the base binding clear
 * its own state.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class WskxCardMenuActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WskxCardMenuActivity target;

    /**
     * These fields exist only so unbind can remove the listeners, since the activity's own fields
     * do not cover the history view.
     */
    private View tvDesClickable;
    private View imgExitClickable;
    private View imgStartGameClickable;
    private View imgContinueGameClickable;
    private View historyClickable;

    public WskxCardMenuActivity_ViewBinding(WskxCardMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WskxCardMenuActivity_ViewBinding(final WskxCardMenuActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes' and method 'onClicked'");
        // castView fails if the view is not a TextView, rather than storing a view of the wrong
        // type in the field.
        target.tvDes = Utils.castView(view, R.id.tv_des, "field 'tvDes'", TextView.class);
        tvDesClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onClicked can tell the five ids apart.
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_exit, "field 'imgExit' and method 'onClicked'");
        target.imgExit = Utils.castView(view, R.id.img_exit, "field 'imgExit'", ImageView.class);
        imgExitClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_start_game, "field 'imgStartGame' and method 'onClicked'");
        target.imgStartGame = Utils.castView(view, R.id.img_start_game, "field 'imgStartGame'", ImageView.class);
        imgStartGameClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_continue_game, "field 'imgContinueGame' and method 'onClicked'");
        target.imgContinueGame = Utils.castView(view, R.id.img_continue_game, "field 'imgContinueGame'", ImageView.class);
        imgContinueGameClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        // History only triggers the click handler, and the activity has no field for it, so no
        // castView follows.
        view = Utils.findRequiredView(source, R.id.history, "method 'onClicked'");
        historyClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copying target into a local first lets its fields still be cleared after this.target is
        // set to null.
        WskxCardMenuActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvDes = null;
        target.imgExit = null;
        target.imgStartGame = null;
        target.imgContinueGame = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        tvDesClickable.setOnClickListener(null);
        tvDesClickable = null;
        imgExitClickable.setOnClickListener(null);
        imgExitClickable = null;
        imgStartGameClickable.setOnClickListener(null);
        imgStartGameClickable = null;
        imgContinueGameClickable.setOnClickListener(null);
        imgContinueGameClickable = null;
        historyClickable.setOnClickListener(null);
        historyClickable = null;

        super.unbind();
    }
}
