/*
 * An overlay that fades in and out over 600 ms and takes every touch while it is shown. isVisible
 * holds the wanted state, which can differ from the real visibility during a fade. show,
 * showImmediate and hide each return early if that state is already in place.
 */
package com.talveno.haoshuimian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class LoadingView extends FrameLayout {

    private boolean isVisible;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts from the visibility set in XML.
        isVisible = getVisibility() == VISIBLE;
    }

    public void show() {
        if(isVisible)
            return;
        isVisible = true;
        // Alpha is set to 0 before the view becomes visible, so the fade-in starts from
        // transparent.
        if (getVisibility() != VISIBLE) {
            setAlpha(0);
            setVisibility(VISIBLE);
        }
        // Setting this listener replaces the one hide put on the view's shared animator, so a
        // fade-out still running does not set GONE.
        animate().alpha(1.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).start();

    }

    public void showImmediate(){
        if(isVisible)
            return;
        isVisible = true;
        // Calling super skips the override, which is why isVisible is set by hand just above.
        super.setVisibility(VISIBLE);
        animate().cancel();
        setAlpha(1.0f);
    }

    public void hide() {
        if(!isVisible)
            return;
        isVisible = false;
        if (getVisibility() == VISIBLE) {
            animate().alpha(0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The flag is checked again because show or showImmediate may have run during
                    // the fade.
                    if(!isVisible) {
                        setVisibility(GONE);
                    }
                }
            }).start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the flag in step with direct visibility calls, including the GONE set at the end
        // of hide.
        isVisible = visibility == VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps it from reaching the views under the overlay.
        return true;
    }
}
