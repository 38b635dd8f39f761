/*
 * A FrameLayout that keeps adding pooled ImageViews showing bitmaps, animates each one, then
 * removes it and returns it to the pool. A boolean styled attribute picks the mode. In Bezier mode
 * a single bitmap flies from near the bottom centre to the left edge along a curve shaped by two
 * random points. In straight mode one of six bitmaps drifts up and to the right while it fades and
 * grows. startAnimation hooks a PauseResumeTimer whose events call addSelectPic with the index
 * stored by setCurrentPosition. Pause, resume and stop reach the timer only after a start, and
 * detaching from the window stops it.
 */
package com.talveno.haoshuimian.view.bubbling;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.util.Pools;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.PauseResumeTimer;

import java.util.Random;

public class UserLikeAnimationView extends FrameLayout {

    /**
     * Supplies the random control points used by getPointF.
     */
    Random mRandom = new Random();
    private int mWidth;
    private int mHeight;
    /**
     * In straight mode all six slots are filled; in Bezier mode only slot 0 is used, and
     * addSelectPic forces index 0.
     */
    private Bitmap[] mDrawables;

    private Interpolator mAccAndDec;

    /**
     * The default -1 fails the range check in addSelectPic, so straight mode shows nothing until
     * setCurrentPosition supplies 0 to 5.
     */
    private int currentPosition = -1;

    private boolean isAnimBezier = false;
    private ImageViewPool imageViewPool = new ImageViewPool();

    /**
     * Styled attributes are read by index: 0 is the mode flag, 1 is the Bezier bitmap, and 2 to 7
     * are the six straight-mode bitmaps. Only the bitmaps the chosen mode needs are decoded. The
     * timer gets 20 as its second argument in Bezier mode and 600 otherwise.
     */
    public UserLikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAccAndDec = new AccelerateDecelerateInterpolator();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserLikeAnimationView);
        int resId1 = typedArray.getResourceId(2, 0);
        int resId2 = typedArray.getResourceId(3, 0);
        int resId3 = typedArray.getResourceId(4, 0);
        int resId4 = typedArray.getResourceId(5, 0);
        int resId5 = typedArray.getResourceId(6, 0);
        int resId6 = typedArray.getResourceId(7, 0);
        int resId7 = typedArray.getResourceId(1, 0);

        isAnimBezier = typedArray.getBoolean(0, false);
        // The array is recycled only after every value has been read, because it must not be used
        // once it is returned.
        typedArray.recycle();
        mDrawables = new Bitmap[6];
        if (isAnimBezier) {
            mDrawables[0] = BitmapFactory.decodeResource(getResources(), resId7);
            timer = new PauseResumeTimer(0L, 20L);
        } else {
            Bitmap bd1 = BitmapFactory.decodeResource(getResources(), resId1);
            Bitmap bd2 = BitmapFactory.decodeResource(getResources(), resId2);
            Bitmap bd3 = BitmapFactory.decodeResource(getResources(), resId3);
            Bitmap bd4 = BitmapFactory.decodeResource(getResources(), resId4);
            Bitmap bd5 = BitmapFactory.decodeResource(getResources(), resId5);
            Bitmap bd6 = BitmapFactory.decodeResource(getResources(), resId6);
            mDrawables[0] = bd1;
            mDrawables[1] = bd2;
            mDrawables[2] = bd3;
            mDrawables[3] = bd4;
            mDrawables[4] = bd5;
            mDrawables[5] = bd6;
            timer = new PauseResumeTimer(0L, 600L);
        }
    }

    public UserLikeAnimationView(Context context) {
        this(context, null);
    }

    public UserLikeAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached size feeds the Bezier start and end points and the random control points; it
        // stays 0 until the first size change.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    private void setupLayoutParams(ImageView imgView) {
        LayoutParams lp = (LayoutParams) imgView.getLayoutParams();
        if (null == lp) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        }
        // Centring every child means the straight-mode translations are measured from the layout's
        // centre.
        lp.gravity = Gravity.CENTER;
        imgView.setLayoutParams(lp);
    }

    private PauseResumeTimer timer;

    /**
     * Takes an ImageView from the pool, centres it, adds it and starts the animator for the
     * current mode; AnimatorEndListener later detaches and recycles it. An out-of-range index adds
     * nothing.
     */
    public void addSelectPic(int index) {
        if (isAnimBezier) {
            index = 0;
        }
        if (index >= 0 && index < mDrawables.length) {
            ImageView imgView = imageViewPool.obtain(getContext());
            imgView.setImageBitmap(mDrawables[index]);
            setupLayoutParams(imgView);
            addView(imgView);
            if (isAnimBezier) {
                Animator animator = getBezierAnimator(imgView);
                animator.addListener(new AnimatorEndListener(imgView));
                animator.start();
            } else {
                Animator animator = getAnimator(imgView);
                animator.addListener(new AnimatorEndListener(imgView));
                animator.start();
            }
        }
    }

    private Animator getAnimator(ImageView target) {
        AnimatorSet set = getStartAnimator(target);
        Animator bezierValueAnimator = getLineMovingValueAnimator(target);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(set, bezierValueAnimator);
        set.setTarget(target);
        return animatorSet;
    }

    private AnimatorSet getStartAnimator(View target) {
        // Alpha keyframes 0, 1, 1, 0 are spaced evenly over 3000 ms, so the image fades in for
        // 1000 ms, stays opaque until 2000 ms, then fades out while both scales grow from 0.3 to
        // 0.7.
        Animator alphaAnim = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f, 1f, 0f);
        Animator scaleXAnim = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.3f, 0.7f);
        Animator scaleYAnim = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.3f, 0.7f);
        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.setDuration(3000);
        enterAnimatorSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim);
        enterAnimatorSet.setTarget(target);
        return enterAnimatorSet;
    }

    private Animator getLineMovingValueAnimator(ImageView target) {
        Drawable drawable = target.getDrawable();
        int objWidth = drawable.getIntrinsicWidth();
        int objHeigh = drawable.getIntrinsicHeight();
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        int startX = objWidth / 6;
        // For a 600x800 view and a 60x60 drawable, the centred child sits at (270, 370). endX =
        // 270 moves it to x = 540, flush with the right edge, and endY = -370 lifts it to the top
        // edge.
        int endX = (viewWidth - objWidth) / 2;
        // The start is nudged slightly right and up from the centre, e.g. by (10, -10) for a 60 px
        // drawable.
        int startY = -objHeigh / 6;
        int endY = -(viewHeight - objHeigh) / 2;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, View.TRANSLATION_X, startX, endX),
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, startY, endY));
        animatorSet.setDuration(3000);
        return animatorSet;
    }

    /**
     * 获取贝塞尔动画
     */
    private Animator getBezierAnimator(ImageView target) {
        // The image shrinks from full size to 0.4 and fades out while the curve animator moves it.
        // The set's 800 ms duration and accelerate-decelerate interpolator apply to all four
        // children.
        Animator alphaAnim = ObjectAnimator.ofFloat(target, View.ALPHA, 1, 0f);
        Animator scaleXAnim = ObjectAnimator.ofFloat(target, View.SCALE_X, 1, 0.4f);
        Animator scaleYAnim = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1, 0.4f);
        Animator bezierValueAnimator = getBezierMovingValueAnimator(target);
        AnimatorSet animatorSet = new AnimatorSet();
        //将所有动画合并到动画集合中
        animatorSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim, bezierValueAnimator);
        animatorSet.setInterpolator(mAccAndDec);
        animatorSet.setDuration(800);
        animatorSet.setTarget(target);
        return animatorSet;
    }

    /**
     * 获取贝塞尔曲线
     */
    private ValueAnimator getBezierMovingValueAnimator(ImageView target) {
        // The two random points are owned by the evaluator and return to the pool through its
        // recyclePoints when this animator stops.
        PicPointEvaluator picPointEvaluator = new PicPointEvaluator(getPointF(2), getPointF(1));
        Drawable drawable = target.getDrawable();
        drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // The start is at the horizontal centre, one drawable height above the bottom; the end is
        // on the left edge at a fifth of the height. For example, a 600x800 view with a 60 px
        // drawable gives a start of (300, 740) and an end of (0, 160).
        PointF startP = PointFPool.obtain(mWidth / 2, mHeight - intrinsicHeight);
        PointF endP = PointFPool.obtain(0, mHeight / 5);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(picPointEvaluator, startP, endP);
        valueAnimator.setTarget(target);
        valueAnimator.addUpdateListener(new BezierAnimatorUpdateListener(target));
        // Gives the evaluator's points and the pooled start and end points back to PointFPool once
        // the animator stops.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                recyclePoints();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                recyclePoints();
            }

            private void recyclePoints() {
                picPointEvaluator.recyclePoints();
                PointFPool.recycle(startP);
                PointFPool.recycle(endP);
            }
        });
        return valueAnimator;
    }

    /**
     * Returns a point with x in [0, 5/6 of width) and y in [0, height). Random.nextInt needs a
     * positive bound, so the view must be at least 2 px wide and 1 px high.
     */
    private PointF getPointF(int scale) {
        return PointFPool.obtain(mRandom.nextInt(mWidth * 5 / 6), mRandom.nextInt(mHeight));
    }


    /**
     * Scales dp by the display density and truncates toward zero; for example, 10 dp at density
     * 2.0 gives 20.
     */
    public int dpToPx(final Context context, final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    /**
     * setX and setY place the image at the evaluated point within the parent regardless of its
     * centre gravity; each evaluated point is then returned to PointFPool.
     */
    private class BezierAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        BezierAnimatorUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            PointFPool.recycle(pointF);
        }
    }

    /**
     * True from startAnimation until stopAnimation, including while paused.
     */
    private boolean isStarted = false;

    /**
     * Registers the timer listener and starts the timer only once; further calls return early
     * until stopAnimation clears the flag.
     */
    public void startAnimation() {
        if (isStarted) {
            return;
        }
        isStarted = true;

        timer.setListener(new PauseResumeTimer.Listener() {
            @Override
            public void onEvent(int count) {
                if (isAnimBezier) {
                    // In Bezier mode addImage is queued on this view's message queue instead of
                    // running inside the timer callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            addImage();
                        }
                    });

                } else {
                    // Images are added only when count mod 8 is 0, 1 or 2. For example, counts 8,
                    // 9 and 10 add an image and counts 11 to 15 skip, giving bursts of three
                    // followed by a gap of five events.
                    int curIndex = count % 8;
                    if (curIndex >= 0 && curIndex < 3) {
                        addImage();
                    }
                }
            }
        });
        timer.start();
    }

    /**
     * Before startAnimation, pause and resume do nothing.
     */
    public void pauseAnimation() {
        if (isStarted) {
            timer.pause();
        }
    }

    public void resumeAnimation() {
        if (isStarted) {
            timer.resume();
        }
    }

    public void stopAnimation() {
        if (isStarted) {
            // Clearing the flag lets a later startAnimation register a new listener and start the
            // timer again.
            timer.stop();
            isStarted = false;
        }
    }


    /**
     * Uses the index last given to setCurrentPosition; Bezier mode replaces it with 0.
     */
    private void addImage() {
        addSelectPic(currentPosition);
    }


    /**
     * Detaches the image from this layout and returns it to imageViewPool whether its animator
     * ends or is cancelled.
     */
    private class AnimatorEndListener extends AnimatorListenerAdapter {

        private View mView;

        AnimatorEndListener(View mView) {
            this.mView = mView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(mView);
            imageViewPool.recycle(mView);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            removeView(mView);
            imageViewPool.recycle(mView);
        }
    }


    /**
     * Holds up to 10 idle ImageViews, and obtain creates a new one when the pool is empty.
     */
    static class ImageViewPool {

        private Pools.SimplePool<ImageView> imageViewSimplePool;

        ImageViewPool() {
            imageViewSimplePool = new Pools.SimplePool<>(10);
        }

        public ImageView obtain(Context context) {
            ImageView img = imageViewSimplePool.acquire();
            if (img == null) {
                img = new ImageView(context);
            }
            return img;
        }

        /**
         * Alpha, scale and translation are reset so a reused view does not begin from the previous
         * animation's final state; anything that is not an ImageView is ignored.
         */
        public void recycle(View imageView) {
            if (imageView instanceof ImageView) {
                imageView.setAlpha(1f);
                imageView.setScaleX(1f);
                imageView.setScaleY(1f);
                imageView.setTranslationX(0f);
                imageView.setTranslationY(0f);
                imageViewSimplePool.release(((ImageView) imageView));
            }
        }

    }

    /**
     * Sets the bitmap index for later timer events; Bezier mode ignores it.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so no further images are added once the view has left the window.
        stopAnimation();
    }

    public boolean isAnimStarted() {
        return isStarted;
    }
}
