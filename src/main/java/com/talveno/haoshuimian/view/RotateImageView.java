/*
 * Spins an image without stopping, one full turn every 7.2 seconds, and keeps that spin going
 * across window detach, lifecycle pause and saved state. The isRotating flag drives all of it:
 * startRotation and stopRotation set it, onAttachedToWindow and onRestoreInstanceState restart the
 * animator from it, and the lifecycle callbacks pause or resume only while it is true. When the
 * context is a LifecycleOwner, the constructor registers the view as its observer, so pausing
 * follows the host's lifecycle.
 */
package com.talveno.haoshuimian.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class RotateImageView extends AppCompatImageView implements DefaultLifecycleObserver {
    private static final long ROTATION_DURATION = 7200L;
    // Bundle Extras
    private static final String EXTRA_IS_ROTATING = "EXTRA_IS_ROTATING";
    private static final String EXTRA_SUPER_STATE = "EXTRA_SUPER_STATE";
    // Rotation
    private ValueAnimator rotationAnimator;
    private boolean isRotating;

    public RotateImageView(@NonNull Context context) {
        this(context, null);
    }

    public RotateImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
    }

    public void startRotation() {
        // Cancels any earlier animator first, so repeated calls never leave two animators setting
        // the rotation at once.
        stopRotation();
        isRotating = true;
        // The starting angle is captured so a restart continues from where the view was instead of
        // snapping to 0. For example, starting at 300 degrees with an animated value of 100 gives
        // 400, which wraps to 40.
        final float currentRotation = getRotation();
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setDuration(ROTATION_DURATION);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float)animation.getAnimatedValue();
                float currentValue = currentRotation + value;
                if (currentValue > 360F) {
                    currentValue -= 360F;
                }
                setRotation(currentValue);
            }
        });
        rotationAnimator.start();
    }

    public void stopRotation() {
        isRotating = false;
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the animator but leaves isRotating true, so reattaching
        // restarts the spin from the current angle.
        if (isRotating && (rotationAnimator == null || !rotationAnimator.isStarted())) {
            startRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    /**
     * Target of the DefaultLifecycleObserver callbacks above. It acts only while a spin is active,
     * so a stopped view stays stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (isRotating && rotationAnimator != null) {
            rotationAnimator.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (isRotating && rotationAnimator != null) {
            rotationAnimator.resume();
        }
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_ROTATING, isRotating);
        bundle.putParcelable(EXTRA_SUPER_STATE, superState);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Parcelable state) {
        Parcelable superState = state;
        // Only a Bundle carries the saved flag. Any other state goes to the superclass unchanged,
        // and isRotating keeps its current value.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            isRotating = bundle.getBoolean(EXTRA_IS_ROTATING);
            superState = bundle.getParcelable(EXTRA_SUPER_STATE);
        }

        super.onRestoreInstanceState(superState);

        if (isRotating) {
            startRotation();
        }
    }
}
