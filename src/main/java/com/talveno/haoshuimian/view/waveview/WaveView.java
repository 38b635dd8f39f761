/*
 * Draws each WaveData as a sine band filled down to the bottom edge with a two-colour linear
 * gradient. WaveData is a fluent builder for one layer's shape and motion. addWaveData appends
 * layers in draw order, so later layers paint over earlier ones. The animator only asks for a
 * redraw every frame, and onDraw works out each layer's sideways shift from wall-clock time since
 * startAnimation.
 */
package com.talveno.haoshuimian.view.waveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Layers of sine waves along the bottom of the view. Each layer has its own wavelength,
 * amplitude, base height, colours and period, and scrolls sideways once startAnimation runs.
 */
public class WaveView extends View {

    public static class WaveData {
        float waveLength = 1;
        float waveHeight;
        float fixedHeight;
        float offset;
        int startColor;
        int endColor;
        float alpha = 1f;
        long duration = 3000;
        boolean right = true;
        /**
         * 0: colours run left to right; 1: top to bottom.
         */
        int gradientOrientation;

        public WaveData setWaveLength(float waveLength) {
            // Clamped to at least 1 because onDraw divides by the wavelength.
            this.waveLength = Math.max(1, waveLength);
            return this;
        }

        public WaveData setWaveHeight(float waveHeight) {
            this.waveHeight = waveHeight;
            return this;
        }

        public WaveData setFixedHeight(float fixedHeight) {
            this.fixedHeight = fixedHeight;
            return this;
        }

        public WaveData setOffset(float offset) {
            this.offset = offset;
            return this;
        }

        public WaveData setStartColor(int startColor) {
            this.startColor = startColor;
            return this;
        }

        public WaveData setEndColor(int endColor) {
            this.endColor = endColor;
            return this;
        }

        public WaveData setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public WaveData setDuration(long duration) {
            // At least 1 ms so the modulo in onDraw never divides by zero.
            this.duration = Math.max(1, duration);
            return this;
        }

        public WaveData setRight(boolean right) {
            this.right = right;
            return this;
        }

        public WaveData setGradientOrientation(int gradientOrientation) {
            this.gradientOrientation = gradientOrientation;
            return this;
        }
    }

    private final List<WaveData> waves = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private long startTime;
    private ValueAnimator animator;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addWaveData(WaveData[] data) {
        for (WaveData wave : data) {
            waves.add(wave);
        }
        invalidate();
    }

    public void startAnimation() {
        if (animator != null) {
            return;
        }
        // Motion is timed from here rather than from the animator's value, so layers with
        // different periods stay independent; a repeated call returns early and keeps the old
        // start time.
        startTime = System.currentTimeMillis();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The 1000 ms cycle doesn't matter: the animated value is never read, and the endless
        // repeat just keeps frames coming.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no running animator elapsed is 0, so each layer is drawn still at its own offset.
        long elapsed = animator == null ? 0 : System.currentTimeMillis() - startTime;
        for (WaveData wave : waves) {
            // Phase moves one wavelength per period; with duration 3000, waveLength 400 and 4500
            // ms elapsed it is 1500/3000*400 = 200 px, half a wave.
            float phase = (float) (elapsed % wave.duration) / wave.duration * wave.waveLength;
            float shift = wave.offset + (wave.right ? phase : -phase);
            // The mean line sits waveHeight above fixedHeight, so troughs touch h - fixedHeight
            // and crests reach h - fixedHeight - 2*waveHeight.
            float base = h - wave.fixedHeight - wave.waveHeight;
            path.reset();
            path.moveTo(0, h);
            // Sampled every 4 px; when the width is not a multiple of 4 the last sample falls
            // short of w, and the closing lineTo finishes the edge.
            for (int x = 0; x <= w; x += 4) {
                double angle = 2 * Math.PI * (x - shift) / wave.waveLength;
                path.lineTo(x, base + (float) (wave.waveHeight * Math.sin(angle)));
            }
            path.lineTo(w, h);
            path.close();
            // Orientation 1 runs the gradient from the crest tops to the bottom; any other value
            // runs it across the width.
            Shader shader = wave.gradientOrientation == 1
                    ? new LinearGradient(0, base - wave.waveHeight, 0, h, wave.startColor, wave.endColor, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, w, 0, wave.startColor, wave.endColor, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Set for each layer because the paint is shared; an alpha of 0.5 gives 127.
            paint.setAlpha((int) (255 * wave.alpha));
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
