/*
 * Spawns small icons that travel in curves toward the edges of this frame while fading out. Once
 * startAnimation has run, each timer event posts addSelectPic onto this view's queue. That call
 * takes an ImageView from a small pool, gives it the next of four bitmaps and a matching layout
 * slot, and adds it. It then starts an AnimatorSet that fades the icon out while moving it along a
 * path chosen by the same slot index. The set is stored in the icon's tag so pauseAnimation and
 * resumeAnimation can reach every running icon through the child list. When the set ends or is
 * cancelled, the icon is removed and returned to the pool.
 */
package com.talveno.haoshuimian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.util.Pools;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.PauseResumeTimer;
import com.talveno.haoshuimian.view.bubbling.PicPointEvaluator;
import com.talveno.haoshuimian.view.bubbling.PointFPool;

import java.util.List;
import java.util.Random;

public class MusicDetailAnimView extends FrameLayout {
    private static final String TAG = "MusicDetailAnimView";
    private Context context;
    /**
     * The four icon bitmaps, decoded once in init. Their index doubles as the slot index that
     * imgPos cycles through, so the array length sets the cycle length.
     */
    private Bitmap[] mDrawables;
    private float musicRoundCircleheight;
    private float musicRoundCircleWidth;
    /**
     * Drives icon spawning: each event it reports adds one icon through the listener set in
     * startAnimation, and pause, resume and stop are forwarded to it.
     */
    private PauseResumeTimer timer;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.img_anim1)
    ImageView imgAnim1;
    @BindView(R.id.img_anim2)
    ImageView imgAnim2;
    @BindView(R.id.img_anim3)
    ImageView imgAnim3;
    @BindView(R.id.img_anim4)
    ImageView imgAnim4;
    @BindViews({R.id.img_anim1, R.id.img_anim2, R.id.img_anim3, R.id.img_anim4})
    List<ImageView> imgs;
    /**
     * Reuses detached icon views; see ImageViewPool for the reset done before reuse.
     */
    private ImageViewPool imageViewPool = new ImageViewPool();
    /**
     * Size of this view in pixels, recorded in onSizeChanged and used to bound the random path
     * points. Both stay 0 until the first size change.
     */
    private int mWidth;
    private int mHeight;
    private Random mRandom = new Random();
    /**
     * Guards against double starts and keeps pause and resume from acting before startAnimation.
     */
    private boolean isStarted = false;
    /**
     * Next slot index. It advances by one per icon and is wrapped into 0..3 at the start of
     * addSelectPic, so successive icons use slots 0, 1, 2, 3, 0 and so on; stopping does not reset
     * it.
     */
    private int imgPos = 0;

    public MusicDetailAnimView(Context context) {
        super(context);
        init(context);
    }

    public MusicDetailAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout children before ButterKnife.bind
        // looks them up by id; binding first would fail on the missing views.
        LayoutInflater.from(context).inflate(R.layout.view_music_detail_anim, this);
        ButterKnife.bind(this);
        Bitmap drawable1 = BitmapFactory.decodeResource(getResources(), R.drawable.music_anim_icon1);
        Bitmap drawable2 = BitmapFactory.decodeResource(getResources(), R.drawable.music_anim_icon2);
        Bitmap drawable3 = BitmapFactory.decodeResource(getResources(), R.drawable.music_anim_icon3);
        Bitmap drawable4 = BitmapFactory.decodeResource(getResources(), R.drawable.music_anim_icon4);
        mDrawables = new Bitmap[4];
        mDrawables[0] = drawable1;
        mDrawables[1] = drawable2;
        mDrawables[2] = drawable3;
        mDrawables[3] = drawable4;
        timer = new PauseResumeTimer(0, 800);
        musicRoundCircleheight = CommentUtil.dip2px(context, 83);
        musicRoundCircleWidth = CommentUtil.dip2px(context, 83);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These equal w and h here; they bound the random points chosen in getPointF and
        // getEndPoint.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    /**
     * Places an icon in one of four FrameLayout slots: 0 is bottom-center raised 33dp, 1 is
     * left-center inset 50dp, 2 is top-center lowered 30dp, and any other value is right-center
     * inset 50dp. This slot is where its path starts.
     */
    private void setupLayoutParams(ImageView imageView, int pos) {
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        // A fresh ImageView has no params until it is added. A pooled one keeps the FrameLayout
        // params from its previous use, which are then overwritten below.
        if (layoutParams == null) {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (pos == 0) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            layoutParams.setMargins(0, 0, 0, CommentUtil.dip2px(context, 33));
        } else if (pos == 1) {
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(CommentUtil.dip2px(context, 50), 0, 0, 0);
        } else if (pos == 2) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(0, CommentUtil.dip2px(context, 30), 0, 0);
        } else {
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(0, 0, CommentUtil.dip2px(context, 50), 0);
        }
        imageView.setLayoutParams(layoutParams);
    }


    public void addSelectPic() {
        // Wrap the slot index: with four bitmaps, an imgPos of 4 becomes 0.
        if (imgPos >= mDrawables.length) {
            imgPos = imgPos % mDrawables.length;
        }
        final ImageView imageView = imageViewPool.obtain(getContext());
        imageView.setImageBitmap(mDrawables[imgPos]);
        setupLayoutParams(imageView, imgPos);
        addView(imageView);
        // Captured now because imgPos is incremented before the posted runnable runs.
        final int tempPos = imgPos;
        // Deferring the animator until after the view is added lets a layout pass set its left and
        // top, which become the path's start point.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                Animator animator = getAnimator(imageView, tempPos);
                // Removes the icon and returns it to the pool once the whole set finishes.
                animator.addListener(new AnimatorEndListener(imageView));
                animator.start();
            }
        });
        imgPos++;
    }

    private Animator getAnimator(ImageView imageView, int pos) {
        Animator startAnim = getStartAnimator(imageView);
        Animator bezierAnimator = getBezierMovingValueAnimator(imageView, pos);
        AnimatorSet animatorSet = new AnimatorSet();
        // Random total duration of 3000 to 4499 ms. setDuration on the set applies it to both
        // child animators, so the fade and the path finish together.
        long duration = 3000 + mRandom.nextInt(1500);
        Log.d(TAG, "getAnimator: duration=" + duration);
        animatorSet.setDuration(duration);
        animatorSet.playTogether(startAnim, bezierAnimator);
        animatorSet.setTarget(imageView);
        // Tagging the view with its set lets pauseAnimation and resumeAnimation find it by walking
        // the children.
        imageView.setTag(animatorSet);
        return animatorSet;
    }

    private Animator getStartAnimator(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        alpha.setTarget(view);
        return alpha;
    }

    private Animator getLineMovingValueAnimator(ImageView imageView) {
        int degree = mRandom.nextInt(360);
        Drawable drawable = imageView.getDrawable();
        int imgW = drawable.getIntrinsicWidth();
        int imgH = drawable.getIntrinsicHeight();
        int w = mWidth / 2;
        int h = mHeight / 2;
        int startX = 0, startY = 0, endX = 0, endY = 0;
        if (degree > 0 && degree <= 90) {
            startX = imgW / 2;
            startY = imgH / 2;
            endX = (int) (w * Math.cos(degree));
            endY = (int) (h * Math.sin(degree));
        } else if (degree > 90 && degree <= 180) {
            startX = -imgW / 2;
            startY = imgH / 2;
            endX = -(int) (w * Math.sin(degree - 90));
            endY = (int) (h * Math.cos(degree - 90));
        } else if (degree > 180 && degree <= 270) {
            startX = -imgW / 2;
            startY = -imgH / 2;
            endX = -(int) (w * Math.cos(degree - 180));
            endY = -(int) (h * Math.sin(degree - 180));
        } else {
            startX = imgW / 2;
            startY = -imgH / 2;
            endX = (int) (w * Math.sin(degree - 270));
            endY = -(int) (h * Math.cos(degree - 270));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator tranX = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, startX, endX);
        ObjectAnimator tranY = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, startY, endY);
        animatorSet.playTogether(tranX, tranY);
        animatorSet.setDuration(3000);
        return animatorSet;
    }

    /**
     * Builds the moving path from a start at the icon's current top-left, a slot-dependent end
     * point, and two random points near that slot's corner given to PicPointEvaluator. The
     * evaluator then supplies each frame's position.
     */
    private ValueAnimator getBezierMovingValueAnimator(ImageView imageView, int pos) {
        PicPointEvaluator bezierEvaluator = new PicPointEvaluator(getPointF(pos), getPointF(pos));
        bezierEvaluator.setDouble(true);
        // 起始点(组件左上角坐标)
        final PointF start = PointFPool.obtain(imageView.getLeft(), imageView.getTop());
        PointF end = getEndPoint(pos);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(bezierEvaluator, start, end);
        valueAnimator.setTarget(imageView);

        valueAnimator.addUpdateListener(new BezierAnimatorUpdateListener(imageView));
        // Whether the animation ends or is cancelled, the evaluator's points and the pooled start
        // and end points are handed back.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                recyclePoints();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                recyclePoints();
            }

            private void recyclePoints() {
                bezierEvaluator.recyclePoints();
                PointFPool.recycle(start);
                PointFPool.recycle(end);
            }
        });
        return valueAnimator;
    }

    /**
     * Returns a random point within randomRange pixels of one corner of this view: slot 0 is
     * bottom-left, 1 top-left, 2 top-right, and other values bottom-right. For example, with a
     * 600x600 view and a randomRange of 90, slot 2 gives x in 511..600 and y in 0..89.
     */
    private PointF getPointF(int pos) {
        int height = viewMiddle.getHeight();
        int randomRange = CommentUtil.dip2px(context, 30);
        int x;
        int y;
        if (pos == 0) {
            x = mRandom.nextInt(randomRange);
            y = mHeight - mRandom.nextInt(randomRange);
        } else if (pos == 1) {
            x = mRandom.nextInt(randomRange);
            y = mRandom.nextInt(randomRange);
        } else if (pos == 2) {
            y = mRandom.nextInt(randomRange);
            x = (mWidth - mRandom.nextInt(randomRange));
        } else {
            x = (mWidth - mRandom.nextInt(randomRange));
            y = mHeight - mRandom.nextInt(randomRange);
        }
        return PointFPool.obtain(x, y);
    }

    /**
     * Picks the path's end near the middle of one edge: slot 0 the left edge just below
     * mid-height, 1 the top edge just left of mid-width, 2 the right edge just above mid-height,
     * and other values the bottom edge just right of mid-width. With a 600x600 view and a range of
     * 90, slot 0 ends at x 0..89 and y 300..389. Each path thus runs from its slot past one
     * corner's points to the next edge.
     */
    private PointF getEndPoint(int pos) {
        int randomRange = CommentUtil.dip2px(context, 30);
        int x;
        int y;
        if (pos == 0) {
            x = mRandom.nextInt(randomRange);
            y = mHeight / 2 + mRandom.nextInt(randomRange);
        } else if (pos == 1) {
            x = mWidth / 2 - mRandom.nextInt(randomRange);
            y = mRandom.nextInt(randomRange);
        } else if (pos == 2) {
            x = mWidth - mRandom.nextInt(randomRange);
            y = mHeight / 2 - mRandom.nextInt(randomRange);
        } else {
            x = mWidth / 2 + mRandom.nextInt(randomRange);
            y = mHeight - mRandom.nextInt(randomRange);
        }
        return PointFPool.obtain(x, y);
    }

    /**
     * A second call while running returns early, so only one listener is set and the timer is
     * started once.
     */
    public void startAnimation() {
        if (isStarted) return;
        isStarted = true;
        timer.setListener(new PauseResumeTimer.Listener() {
            @Override
            public void onEvent(int event) {
                // Each event is posted to this view's queue, so the addView in addSelectPic runs
                // on the UI thread whichever thread the timer reports from.
                MusicDetailAnimView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        addImage();
                    }
                });
            }
        });
        timer.start();
    }

    /**
     * Pauses spawning and every running icon set; children with no tag are skipped.
     */
    public void pauseAnimation() {
        if (isStarted) {
            timer.pause();
            for (int i = 0; i < getChildCount(); i++) {
                AnimatorSet animator = (AnimatorSet) getChildAt(i).getTag();
                if (animator != null) {
                    animator.pause();
                }
            }
        }
    }

    /**
     * Mirror of pauseAnimation: continues the timer and each tagged set.
     */
    public void resumeAnimation() {
        if (isStarted) {
            timer.resume();
            for (int i = 0; i < getChildCount(); i++) {
                AnimatorSet animator = (AnimatorSet) getChildAt(i).getTag();
                if (animator != null) {
                    animator.resume();
                }
            }
        }
    }

    /**
     * Stops spawning only; icons already in flight keep animating until their sets end.
     */
    public void stopAnimation() {
        if (isStarted) {
            timer.stop();
            isStarted = false;
        }
    }

    private void addImage() {
        addSelectPic();
    }

    public boolean isAnimStarted() {
        return isStarted;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the timer from posting new icons to a view that has left the
        // window.
        stopAnimation();
    }

    /**
     * Keeps up to three released ImageViews. obtain falls back to a new ImageView when the pool is
     * empty, and a release beyond capacity is simply not kept.
     */
    static class ImageViewPool {
        private Pools.SimplePool<ImageView> imageViewSimplePool = new Pools.SimplePool<>(3);

        public ImageView obtain(Context context) {
            ImageView imageView = imageViewSimplePool.acquire();
            if (imageView == null) {
                imageView = new ImageView(context);
            }
            return imageView;
        }

        public void recycle(View imageView) {
            if (imageView instanceof ImageView) {
                // Reset the properties that the animators change, so a reused view starts opaque,
                // unscaled and at its layout position.
                imageView.setAlpha(1f);
                imageView.setScaleX(1f);
                imageView.setScaleY(1f);
                imageView.setTranslationX(0);
                imageView.setTranslationY(0);
                imageViewSimplePool.release((ImageView) imageView);
            }
        }
    }


    /**
     * Moves the target to each animated point using absolute setX and setY, then returns the point
     * to PointFPool, so the point must not be used after this callback.
     */
    private class BezierAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        BezierAnimatorUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            target.setX(point.x);
            target.setY(point.y);
            PointFPool.recycle(point);
        }
    }

    /**
     * Detaches the icon from this frame and hands it back to the pool when its set finishes or is
     * cancelled.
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
}
