/*
 * Draws one star at a time flying down-left across the view and fading out, with a new shot
 * started on each PauseResumeTimer event. On each event the listener picks a random start and end
 * point and a drawable, then starts an AnimatorSet that runs a position animator and a fade
 * animator together. Each position update posts a redraw, and onDraw reads both animators'
 * fractions to place the star and set its alpha. A non-null animatorSet marks a started animation,
 * and animationPaused gates redraws between pauseAnimation and resumeAnimation.
 */
package com.talveno.haoshuimian.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.PauseResumeTimer;

import java.util.Arrays;
import java.util.List;

/**
 * Draw shooting star effect over its parent using canvas by
 * changing the location of the image and alpha channel of the image.
 * It will create two {@link ValueAnimator} to do the jod.
 * <p>
 * Call {@link #startAnimation()} ()} to start the animation and {@link #stopAnimation()}
 * to release the resources while animation is working. It will ignore repetitive calls
 * and exceptional call (e.g. call {@link #stopAnimation()} ()} while no animation is working)
 */
public class ShootingStarView extends View {

    private static final String TAG = "ShootingStarView";

    /**
     * Share of each shot that passes at full opacity; the alpha interpolator outputs 0 until this
     * fraction.
     */
    private static final float FADING_START = 0.3F;

    private static final long SHOOT_DURATION = 3000L;
    /**
     * Angle in degrees used both for the direction of travel and for tilting the drawable.
     */
    private static final int SHOOT_ANGLE = 25;

    /**
     * Both values go to PauseResumeTimer, whose events decide when each shot begins.
     */
    private static final long INITIAL_DELAY = 500L;
    private static final long ANIMATION_DURATION = 4000L;
    private PauseResumeTimer timer;

    private List<Drawable> starDrawables;
    private Drawable currentStar;

    /**
     * Neither animator's value is read; only their animated fractions feed getCurrentX,
     * getCurrentY and getCurrentAlpha.
     */
    private ValueAnimator xyAnimator, alphaAnimator;
    private AnimatorSet animatorSet;

    private int startX, startY;
    private int endX, endY;

    /**
     * With the fade interpolator, alpha stays 255 until FADING_START and reaches 0 at the end of
     * the shot.
     */
    private int startAlpha = 255;
    private int endAlpha = 0;

    /**
     * Last fraction that caused a redraw, so repeated updates with the same fraction do not
     * invalidate again.
     */
    private float prevAnimatedFraction;

    private boolean animationPaused = false;

    public ShootingStarView(Context context) {
        this(context, null);
    }

    public ShootingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        starDrawables = Arrays.asList(
                ContextCompat.getDrawable(context, R.drawable.star),
                ContextCompat.getDrawable(context, R.drawable.star_two)
        );

        // Drawable used until the first timer event chooses one.
        currentStar = starDrawables.get(0);

        timer = new PauseResumeTimer(INITIAL_DELAY, ANIMATION_DURATION);
    }

    public void startAnimation() {

        // A non-null set means the animation was already started, so repeated calls do nothing.
        if (animatorSet != null) {
            return;
        }

        xyAnimator = ValueAnimator.ofInt(0, 1);
        alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Input 0.3 gives 0, input 0.65 gives 0.35 / 0.7 = 0.5 (alpha about 127), and
                // input 1 gives 1.
                if (input < FADING_START) {
                    return 0;
                }

                return (input - FADING_START) / (1 - FADING_START);
            }
        });

        animatorSet = new AnimatorSet();
        // AnimatorSet applies this duration to each child, so both animators run 3000 ms in step.
        animatorSet.setDuration(SHOOT_DURATION);
        animatorSet.playTogether(xyAnimator, alphaAnimator);

        //Each update will redraw star when animation fraction changed.
        xyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // While paused, updates are ignored so no redraw is posted.
                if (animationPaused)
                    return;

                float fraction = animation.getAnimatedFraction();
                if (fraction != prevAnimatedFraction) {
                    prevAnimatedFraction = fraction;
                    ViewCompat.postInvalidateOnAnimation(ShootingStarView.this);
                }
            }
        });

        timer.setListener(new PauseResumeTimer.Listener() {
            @Override
            public void onEvent(int what) {
                // Position and drawable are set before start so the first frame already uses them;
                // the position uses the current width at each shot.
                prepareRandomPosition();
                // The modulo keeps the index inside the list, e.g. event 3 with two drawables
                // picks index 1.
                currentStar = starDrawables.get(what % starDrawables.size());
                animatorSet.start();
            }
        });
        timer.start();
    }


    public void pauseAnimation() {
        // Only acts on a started, not yet paused animation, so repeated pauses are no-ops.
        if (animatorSet != null && !animationPaused) {
            animationPaused = true;
            animatorSet.pause();
            timer.pause();
        }

    }

    public void resumeAnimation() {
        if (animatorSet == null)
            return;

        if (animationPaused) {
            animationPaused = false;
            animatorSet.resume();
            timer.resume();
        }
    }

    public void stopAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            // Clearing the set makes onDraw draw nothing and lets startAnimation build a fresh set
            // later.
            animatorSet = null;
        }
        // The timer is stopped even if no animation was started.
        timer.stop();

        animationPaused = false;

        // Forces a redraw so the last star frame is erased.
        invalidate();
    }

    public boolean isPaused() {
        return animatorSet != null && animationPaused;
    }

    /*
     * Randomly set startX,startY,endX,endY: the star starts either on the top edge
     * or on the right edge and shoots down-left at SHOOT_ANGLE.
     */
    private void prepareRandomPosition() {
        /**
         * 这里为了箭头尽量避免陷入屏幕内部，
         * 对箭头位置的控制分成右边和上边两部份
         * 而箭头生成右边还是上边由0,1的随机数决定
         */

        int viewWidth = getWidth();
        // Largest random offset applied to the start point along the chosen edge.
        int maxSlope = viewWidth / 4;

        double random = Math.random();

        // Width 400 and random 0.25: maxSlope 100, offset 100 × (0.5 − 1) = −50, so the star
        // starts at (350, 0) and viewWidth becomes 350.
        if (random < 0.5) {//以width为起始点,在上边出现
            // the travel length below follows this start position
            viewWidth = (int) (viewWidth + maxSlope * (2 * random - 1));
            startX = viewWidth;
            startY = 0;
        } else {//从右边出现
            startX = viewWidth;
            // Random in [0.5, 1) gives startY from 0 up to just under maxSlope on the right edge.
            startY = (int) (maxSlope * (2 * random - 1));
        }

        // Travel length is viewWidth along SHOOT_ANGLE: width 400 from the right edge gives endX =
        // (int)(400 − 362.5) = 37 and endY = startY + 169.
        endX = (int) (startX - viewWidth * Math.cos(Math.toRadians(SHOOT_ANGLE)));
        endY = (int) (startY + viewWidth * Math.sin(Math.toRadians(SHOOT_ANGLE)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn before startAnimation or after stopAnimation.
        if (animatorSet == null)
            return;

        drawStar(canvas, currentStar, getCurrentX(), getCurrentY(), getCurrentAlpha());
    }

    /*
     * We fade out star once FADING_START of its animation has passed.
     */
    private int getCurrentAlpha() {
        // Uses the fade animator's interpolated fraction, so alpha only starts to drop after
        // FADING_START.
        return computeCurrentValue(startAlpha, endAlpha, alphaAnimator.getAnimatedFraction());
    }

    private int getCurrentY() {
        // X and Y share the same fraction, so the star moves along a straight line.
        return computeCurrentValue(startY, endY, xyAnimator.getAnimatedFraction());
    }

    private int getCurrentX() {
        return computeCurrentValue(startX, endX, xyAnimator.getAnimatedFraction());
    }

    private void drawStar(Canvas canvas, Drawable star, int x, int y, int alpha) {
        // Places the drawable's bottom-left corner at (x, y).
        star.setBounds(
                x,
                y - star.getIntrinsicHeight(),
                x + star.getIntrinsicWidth(),
                y);
        star.setAlpha(alpha);
        // Save and restore keep the rotation from affecting anything drawn later on this canvas.
        canvas.save();
        // Tilts the drawable counterclockwise by SHOOT_ANGLE about its bottom-left corner.
        canvas.rotate(-SHOOT_ANGLE, x, y);
        star.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the timer and cancels the animators when the view leaves the window.
        stopAnimation();
    }

    private int computeCurrentValue(int startValue, int endValue, float fraction) {
        // Linear interpolation truncated to int, e.g. 255 to 0 at fraction 0.5 gives 127.
        return (int) (startValue + (endValue - startValue) * fraction);
    }
}
