/*
 * Assigns SimpleVideoFragment's four view fields from the inflated layout and routes the close
 * button's clicks to onClickView. ButterKnife.bind in onViewCreated builds this object, and the
 * Unbinder kept there calls unbind from onDestroyView, which clears the fields and removes the
 * listener.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class SimpleVideoFragment_ViewBinding implements Unbinder {
    private SimpleVideoFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View mainVideoShowCloseClickView;

    @UiThread
    public SimpleVideoFragment_ViewBinding(final SimpleVideoFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id. The quoted text names the field in
        // that error.
        target.mainVideoShow = Utils.findRequiredView(source, R.id.main_video_show, "field 'mainVideoShow'");
        target.mainVideoPlay = Utils.findRequiredView(source, R.id.main_video_play, "field 'mainVideoPlay'");
        target.mainVideoVideo = Utils.findRequiredViewAsType(source, R.id.main_video_video, "field 'mainVideoVideo'", JCVideoPlayerStandard.class);
        View view;
        // The close button is looked up once. It is cast to ImageView for the field and reused as
        // the click target.
        view = Utils.findRequiredView(source, R.id.main_video_show_close_click, "field 'mainVideoShowCloseClick' and method 'onClickView'");
        target.mainVideoShowCloseClick = Utils.castView(view, R.id.main_video_show_close_click, "field 'mainVideoShowCloseClick'", ImageView.class);
        mainVideoShowCloseClickView = view;
        // The debouncing listener ignores a click that arrives before an earlier one has been
        // handled, so a quick double tap cannot start two slide-down animations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SimpleVideoFragment target = this.target;
        // unbind works once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainVideoShow = null;
        target.mainVideoPlay = null;
        target.mainVideoVideo = null;
        target.mainVideoShowCloseClick = null;

        // Removing the listener means the view no longer holds a reference to the fragment.
        mainVideoShowCloseClickView.setOnClickListener(null);
        mainVideoShowCloseClickView = null;
    }
}
