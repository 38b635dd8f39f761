/*
 * Static helpers for UI animations: a shooting-star sweep across the screen, a three-layer wave
 * setup, expanding and collapsing the main page message control, slide-in and slide-out, and width
 * tweens. Each method builds its own animator, hooks up listeners that set the final visibility,
 * image or color, and starts it right away. None of the methods keeps state between calls. The
 * methods that read the screen width cast the context to Activity, so they need an Activity
 * context or they throw ClassCastException.
 */
package com.talveno.haoshuimian.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.waveview.WaveView;

import java.util.Random;

public class AnimUtils {


    /**
     * 开始星星过度动画,属性动画实现
     *
     * @param context
     * @param img
     * @param duration
     */
    public static void startStarAnim(Context context, final ImageView img, long duration) {

        // Half the diagonal of a square image. The vertical path is raised by this much so the
        // image starts just above its start point. For example, a 100px image gives 70.
        int paddingLeft = (int) (img.getWidth() * Math.sin(Math.toRadians(45)));

        int screenWidth = CommentUtil.getDisplayWidth((Activity) context);

        // For example, a 1080px-wide screen gives a quarter width of 270 and a start band from 810
        // to 1080.
        int paddingHorizontal = screenWidth / 4;

        int great = screenWidth * 3 / 4;


        // Values 0 to 9 pick a start on the top edge and 10 to 19 pick one on the right edge. Each
        // choice moves a tenth of a quarter screen along that edge.
        int x = new Random().nextInt(20);

        int endY, endX;
        int startY, startX;

        // 随机选取起点，沿45度方向向左下方划过
        if (x < 10) {
            startY = 0;

            // With x = 5 on a 1080 screen: startX = 810 + 135 = 945. endX = (945 / 0.7071 - 945) *
            // 0.7071, which gives 276, and endY = 669. The image moves 669 left and 669 down.
            startX = great + x * paddingHorizontal / 10;

            endX = (int) (((float) (startX / Math.sin(Math.toRadians(45))) - startX) * Math.sin(Math.toRadians(45)));

            // Horizontal and vertical travel are equal (startX - endX), which keeps the path at 45
            // degrees.
            endY = startX - endX;

        } else {
            startX = screenWidth;

            // With x = 15 on a 1080 screen: startY = 135. endX = 1080 - 764 = 316, and endY = 764
            // + 135 = 898. Both axes travel about 764px.
            startY = (x - 10) * paddingHorizontal / 10;

            endX = ((int) (startX - (Math.sin(Math.toRadians(45)) * startX)));

            endY = (int) (startX * Math.sin(Math.toRadians(45)) + startY);

        }

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(img, "translationX", startX, endX);
        animator1.setDuration(duration);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(img, "translationY", startY - paddingLeft, endY - paddingLeft);
        animator2.setDuration(duration);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(img, "alpha", 1f, 0f);
        animator3.setDuration(duration);

        animator3.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Returns 0 until 80% of the run, so alpha stays at 1. It then rises linearly to
                // 1, so alpha drops from 1 to 0. At 0.9 it returns 0.5, giving alpha 0.5.
                if (input >= 0.8) {
                    return 5 * input - 4;
                }
                return 0f;
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2, animator3);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets alpha, so a reused image that ended at 0 becomes visible again.
                img.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (img != null) {
                    // Holds alpha at 0 after the sweep so the star stays hidden at its end
                    // position.
                    img.setAlpha(0f);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        set.start();

    }

    /**
     * 初始化第一轮启动动态效果
     */
    public static void initWaveView(Context context, WaveView waveView) {
        // The screen width sets the scale for wave lengths and offsets. An 8dp amplitude sets the
        // scale for the wave heights.
        float width = CommentUtil.getDisplayWidth((Activity) context);
        float waveWidth = width * 2;//多留出一个波浪屏幕距离,即两个屏幕距离，才能实现无缝滚动的效果
        float waveHeight = CommentUtil.dpToPx(context, 8);// 波纹振幅

        final float dp = CommentUtil.dpToPx(context, 3);

        // Base period for the three layers. Their durations work out to 3600ms, about 4147ms and
        // about 2534ms, so the layers move out of step.
        long duration = 8000L;

        // The first layer uses 0.76 of two screen widths (1.52 screens), with an 8.96dp amplitude
        // and a 4.56dp fixed height. The second is a translucent white layer. The third has a
        // 6.864dp amplitude and no fixed height.
        waveView.addWaveData(new WaveView.WaveData[]{
                new WaveView.WaveData()
                        .setWaveLength(waveWidth * 0.76f)
                        .setWaveHeight(waveHeight * 1.12f)
                        .setFixedHeight(dp * 1.52f)
                        .setOffset(width * 0.1f)
                        .setStartColor(ContextCompat.getColor(context, R.color.wave_one_start))
                        .setEndColor(ContextCompat.getColor(context, R.color.wave_one_end))
                        .setAlpha(0.75f)
                        .setDuration((long) (duration * 0.5 * 0.9))
                        .setRight(true)
                        .setGradientOrientation(1),

                new WaveView.WaveData()
                        .setWaveLength(width * 1.2f)
                        .setWaveHeight(waveHeight)
                        .setFixedHeight(CommentUtil.dpToPx(context, 2) * 0.57f)
                        .setOffset(0f)
                        .setStartColor(ContextCompat.getColor(context, android.R.color.white))
                        .setEndColor(ContextCompat.getColor(context, android.R.color.white))
                        .setAlpha(0.4f)
                        .setDuration((long) (duration * 0.72 * 0.72))
                        .setRight(true),

                new WaveView.WaveData()
                        .setWaveLength(width * 0.7f * 1.06f)
                        .setWaveHeight(waveHeight * 0.6f * 1.43f)
                        .setFixedHeight(0f)
                        .setOffset(width * 0.1f)
                        .setStartColor(ContextCompat.getColor(context, R.color.wave_three_start))
                        .setEndColor(ContextCompat.getColor(context, android.R.color.white))
                        .setAlpha(1f)
                        .setDuration((long) (duration * 0.72 * 0.44f))
                        .setRight(true)
                        .setGradientOrientation(1)
        });

        // Starts only after all three layers are added.
        waveView.startAnimation();

    }

    /**
     * 主页面消息按钮点击展开收起动画
     *
     * @param context
     * @param mainFragmentMessageLeft
     * @param mainFragmentMessageRightClick
     * @param mainFragmentMessageRightImg
     * @param start
     */
    public static void stretchContractionAnimation(final Context context, final View mainFragmentMessageLeft, final View mainFragmentMessageRightClick, final ImageView mainFragmentMessageRightImg, final boolean start) {
        // When start is true, ratio runs from 1 to 0 and the left view grows from zero width into
        // place. When it is false, ratio runs from 0 to 1 and the left view shrinks away.
        ValueAnimator valueAnimator;
        if (start) {
            valueAnimator = ValueAnimator.ofFloat(1, 0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, 1f);

        }
        valueAnimator.setDuration(200);
        valueAnimator.start();
        valueAnimator.setStartDelay(1);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (float) animation.getAnimatedValue();
                // Made visible on every frame, so the collapse stays on screen until the end
                // listener hides it.
                mainFragmentMessageLeft.setVisibility(View.VISIBLE);
                if (start) {
                    // Swaps the right control to its half-circle background while expanding, so it
                    // joins the growing left panel.
                    mainFragmentMessageRightClick.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.main_message_circle_half));
                }
                // Scaling from the center while shifting right by half the width keeps the panel's
                // right edge fixed. At ratio 1 it is a point at that edge, and at ratio 0 it is
                // full size at its layout position.
                mainFragmentMessageLeft.setScaleX(1f - ratio);
                mainFragmentMessageLeft.setTranslationX(ratio * mainFragmentMessageLeft.getWidth() / 2);

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After expanding, the icon shows the close image. After collapsing, the
                // full-circle background and message icon come back and the left panel is hidden.
                if (start) {
                    mainFragmentMessageRightImg.setImageResource(R.drawable.main_fragment_close);
                } else {
                    mainFragmentMessageRightClick.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.main_message_circle));
                    mainFragmentMessageRightImg.setImageResource(R.drawable.main_little_message);
                    mainFragmentMessageLeft.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * TranslateAnimation实现平移动画
     *
     * @param view
     */
    public static void showTranslateAnim(final View view) {
        // Stops any slide still running on the view, so a new show starts from its own start
        // point.
        view.clearAnimation();
        //xfromValue, xtoValue, ystartValue, ytoValue
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view becomes VISIBLE only when the slide ends, so a view that starts hidden
                // does not show during the slide.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public static void hideTranslateAnim(View view) {
        // Slides the view down by its own height from its current position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden at the end. A TranslateAnimation moves only the drawing, not the view, so
                // the view would otherwise be drawn back in place.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * 属性动画渐进显示
     *
     * @param view
     * @param fromWidth
     * @param toWidth
     * @param fromColor
     * @param toColor
     */
    public static void showScalePropertyAnim(View view, int fromWidth, final int toWidth, final int fromColor, final int toColor) {
        final View targetView = view;
        // Tweens the layout width in pixels. The view must already have layout params, or the
        // listener's write to width throws.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.width = curValue;
                targetView.setLayoutParams(layoutParams);
                // The target color is applied only on the frame whose value equals toWidth. For
                // example, from 100 to 300 the color changes only when the width reaches 300.
                if (curValue == toWidth) {
                    // CardView takes its color through setCardBackgroundColor. Other views get a
                    // plain background color.
                    if (targetView instanceof CardView) {
                        ((CardView) targetView).setCardBackgroundColor(toColor);
                    } else {
                        targetView.setBackgroundColor(toColor);
                    }
                }
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // The set's 200ms duration is applied to the single width animator it holds.
        animatorSet.setDuration(200);
        animatorSet.playTogether(valueAnimator);
        animatorSet.start();
    }

    /**
     * 动画关闭
     *
     * @param view
     * @param fromWidth
     * @param toWidth
     * @param fromColor
     * @param toColor
     */
    public static void showShrinkPropertyAnim(View view, int fromWidth, final int toWidth, final int fromColor, final int toColor) {
        final View targetView = view;
        // Same width tween and final color swap as the show method. Only the caller's choice of
        // widths makes it shrink.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.width = curValue;
                targetView.setLayoutParams(layoutParams);
                // Color changes only when the width reaches toWidth exactly, on the last frame.
                if (curValue == toWidth) {
                    if (targetView instanceof CardView) {
                        ((CardView) targetView).setCardBackgroundColor(toColor);
                    } else {
                        targetView.setBackgroundColor(toColor);
                    }
                }
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(valueAnimator);
        animatorSet.start();
    }
}
