/*
 * Draws a progress ring, a flat-coloured full circle with a sweep-gradient arc on top, plus three
 * lines of text stacked around the centre. Callers set the maximum and the target with setMax and
 * setCurrent, then call drawProgress to jump straight to the target or startProgress to animate
 * toward it. The animation uses a single-thread scheduler that posts a message every 4 ms to a
 * Handler. On each message the Handler advances currentProgress by one thousandth of the maximum,
 * refreshes the centre number and its colour, and redraws until the target is reached. The centre
 * number's colour is blended between the gradient's start and end colours by the fraction of the
 * maximum reached.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 环形渐变圆环
 */

public class EvaluateCircleProgressBar extends View {
    //第一个圆环的颜色
    private int pbFirstColor = Color.parseColor("#dedede");
    /**
     * End colour of the gradient arc, and the end point of the centre-text colour blend.
     */
    private int pbSecondColor = Color.parseColor("#2aa3fe");
    /**
     * Defaults to the end colour, so if the start-colour attribute is absent the arc draws in a
     * single colour.
     */
    private int pbGradientStartColor = pbSecondColor;
    //第一个圆环的宽度;
    private float PbWidth = CommentUtil.dpToPx(getContext(), 8);
    //进度条的最大值;
    private float maxProgress = 0;
    //当前进度;控制进度;
    private float currentProgress = 0;
    /**
     * Target value stored by setCurrent. currentProgress is the value actually drawn, and it moves
     * toward this target.
     */
    private float currentNum = 0;
    /**
     * Amount added on each 4 ms tick, set to maxProgress / 1000. For example, a maximum of 100
     * gives 0.1 per tick, so a full sweep takes about 1000 ticks, roughly four seconds.
     */
    private float spaceProgress = 0;
    private float mRadius;//圆环半径;
    private Paint paint;
    private RectF rectF = new RectF();
    /**
     * Scratch bounds reused for each text line in onDraw, so it holds only the most recently
     * measured line.
     */
    private Rect rect = new Rect();
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Replaced on every startProgress call; the old scheduler is shut down first so only one ticks
     * at a time.
     */
    private ScheduledExecutorService executorService;

    //top
    private float textSizeTop;
    private int textColorTop;
    private String textTop;
    private float textMarginTop;
    //center
    private float textSizeCenter;
    private int textColorCenter;
    private String textCenter;
    //bottom
    private float textSizeBottom;
    private int textColorBottom;
    private String textBottom;
    private float textMarginBottom;
    /**
     * Built in onSizeChanged and rebuilt by setColor, always centred on the view.
     */
    private Shader foregroundShader;
    private TextPaint textPaint;

    public EvaluateCircleProgressBar(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet);

        // The dimension defaults of 10 passed below are in pixels, because getDimension returns
        // pixels.
        TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.EvaluateCircleProgressBar);
        pbFirstColor = typedArray.getColor(R.styleable.EvaluateCircleProgressBar_pb_first_color, pbFirstColor);
        pbSecondColor = typedArray.getColor(R.styleable.EvaluateCircleProgressBar_pb_second_color, pbSecondColor);
        pbGradientStartColor = typedArray.getColor(R.styleable.EvaluateCircleProgressBar_pb_gradient_start_color, pbGradientStartColor);
        textSizeTop = typedArray.getDimension(R.styleable.EvaluateCircleProgressBar_circle_text_size_top, 10);
        textSizeCenter = typedArray.getDimension(R.styleable.EvaluateCircleProgressBar_circle_text_size_center, 10);
        textSizeBottom = typedArray.getDimension(R.styleable.EvaluateCircleProgressBar_circle_text_size_bottom, 10);
        textColorTop = typedArray.getColor(R.styleable.EvaluateCircleProgressBar_circle_text_color_top, Color.BLACK);
        textColorCenter = typedArray.getColor(R.styleable.EvaluateCircleProgressBar_circle_text_color_center, Color.BLACK);
        textColorBottom = typedArray.getColor(R.styleable.EvaluateCircleProgressBar_circle_text_color_bottom, Color.BLACK);
        // textCenter is later replaced by drawProgress and by the animation handler. textBottom
        // can also be replaced through setTextBottom.
        textTop = typedArray.getString(R.styleable.EvaluateCircleProgressBar_circle_text_top);
        textCenter = typedArray.getString(R.styleable.EvaluateCircleProgressBar_circle_text_center);
        textBottom = typedArray.getString(R.styleable.EvaluateCircleProgressBar_circle_text_bottom);
        textMarginTop = typedArray.getDimension(R.styleable.EvaluateCircleProgressBar_circle_text_margin_top, 10);
        textMarginBottom = typedArray.getDimension(R.styleable.EvaluateCircleProgressBar_circle_text_margin_bottom, 10);
        typedArray.recycle();
        paint = new Paint();
        // One paint, and so one stroke width, serves both the background circle and the progress
        // arc; only colour and shader are switched between the two.
        paint.setStrokeWidth(PbWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // 消除锯齿;
        paint.setDither(true);// 设置高精度
        // Round caps extend each arc end by half the stroke width; onDraw offsets the rotation to
        // account for this.
        paint.setStrokeCap(Paint.Cap.ROUND);// 设置线头为圆角
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = this.getMeasuredHeight();
        // The radius comes from the width alone. For example, a width of 200 px and a stroke of 24
        // px give 88, so the outer edge of the stroke touches the left and right edges of the
        // view.
        measuredWidth = this.getMeasuredWidth();
        //计算圆环的半径;
        mRadius = (measuredWidth - PbWidth) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A SweepGradient runs clockwise from 3 o'clock, from the start colour to the end colour.
        // Because onDraw rotates the canvas, the gradient rotates with it.
        foregroundShader = new SweepGradient(w / 2, h / 2, pbGradientStartColor, pbSecondColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts progress to degrees. For example, 30 of a maximum of 120 gives a 90-degree
        // sweep.
        float sweep = currentProgress * 360 / maxProgress;
        paint.setColor(pbFirstColor);
        // Clears the shader so the background circle draws in the flat first colour instead of the
        // gradient.
        paint.setShader(null);
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, mRadius, paint);
        paint.setShader(foregroundShader);
        canvas.save();
        // Angle in degrees taken up by half of a round cap. For a stroke of 24 and a radius of 88
        // it is asin(24/176), about 7.8 degrees.
        float arcRotation = (float) (Math.asin(PbWidth / (2 * mRadius)) / Math.PI * 180);
        // The canvas turns by -(90 + arcRotation) and the arc then starts at +arcRotation, so the
        // arc still begins at 12 o'clock. The extra turn moves only the gradient's seam back by
        // the cap's width, which keeps the round start cap in the start colour.
        canvas.rotate(-(90 + arcRotation), this.getWidth() / 2, this.getHeight() / 2);//旋转弧度;
        // Square of side 2*mRadius inset by half a stroke, so its centre lies at mRadius +
        // PbWidth/2 on both axes.
        rectF.set(PbWidth / 2, PbWidth / 2, mRadius * 2 + PbWidth / 2, PbWidth / 2 + mRadius * 2);
        canvas.drawArc(rectF, arcRotation, sweep, false, paint);
        canvas.restore();

        // 获取圆心坐标
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        //center text
        textPaint.setColor(textColorCenter);
        textPaint.setTextSize(textSizeCenter);
        // The measured height is kept so the top and bottom lines can be spaced from the centre
        // line.
        textPaint.getTextBounds(textCenter, 0, textCenter.length(), rect);
        float center = rect.height();
        drawTextCenteredAt(canvas, textCenter, centerX, centerY, rect, textPaint);

        //top text
        textPaint.setColor(textColorTop);
        textPaint.setTextSize(textSizeTop);
        textPaint.getTextBounds(textTop, 0, textTop.length(), rect);
        float top = rect.height();
        // Places the top line's centre so that the gap between the two text boxes equals
        // textMarginTop. For example, centerY 100, centre text 40 px tall, top text 20 px and
        // margin 10 give 100 - 10 - 30 = 60, which leaves a 10 px gap.
        drawTextCenteredAt(canvas, textTop, centerX, (float) (centerY - textMarginTop - (center + top) / 2), rect, textPaint);

        //bottom text
        textPaint.setColor(textColorBottom);
        textPaint.setTextSize(textSizeBottom);
        textPaint.getTextBounds(textBottom, 0, textBottom.length(), rect);
        float bottom = rect.height();
        // Mirror of the top placement: the bottom box starts textMarginBottom below the centre
        // box.
        drawTextCenteredAt(canvas, textBottom, centerX, (float) (centerY + textMarginBottom + (center + bottom) / 2), rect, textPaint);
    }

    private void drawTextCenteredAt(Canvas canvas, String text, float x, float y, Rect bound, TextPaint paint) {
        // Text bounds are relative to the baseline origin, so subtracting their midpoint puts the
        // box centre at (x, y). For example, bounds from top -30 to bottom 0 put the baseline at y
        // + 15.
        canvas.drawText(text, x - (bound.left + bound.right) / 2, y - (bound.top + bound.bottom) / 2, paint);
    }

    // 设置最大值;
    public void setMax(float max) {
        // Does not redraw. It must be called before startProgress, because the step size is
        // computed from it.
        this.maxProgress = max;
    }

    // 设置当前值;
    public void setCurrent(float progress) {
        // Stores the target only; nothing changes on screen until drawProgress or startProgress is
        // called.
        this.currentNum = progress;
    }

    //对下边的数字进行赋值;
    public void setTextBottom(String textBottom) {
        this.textBottom = textBottom;
        invalidate();
    }


    // 设置颜色;
    public void setColor(String inCircleColor, String outCircleColor) {
        // A null or empty string keeps the current colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(inCircleColor)) {
            pbFirstColor = Color.parseColor(inCircleColor);
        }
        if (!TextUtils.isEmpty(outCircleColor)) {
            pbSecondColor = Color.parseColor(outCircleColor);
            // Only the end colour changes; the gradient keeps pbGradientStartColor and the view's
            // current size.
            foregroundShader = new SweepGradient(getWidth() / 2, getHeight() / 2, pbGradientStartColor, pbSecondColor);
        }
        postInvalidate();
    }

    //立刻绘制当前进度
    public void drawProgress() {
        currentProgress = currentNum;
        // Rounded for display, so 72.5 shows as 73.
        textCenter = String.valueOf(Math.round(currentProgress));
        // Blend fraction of current over maximum. At half the maximum the colour sits midway
        // between the gradient's start and end colours.
        textColorCenter = mixColor(pbGradientStartColor, pbSecondColor, currentProgress / maxProgress);
        postInvalidate();
    }

    public void startProgress() {
        currentProgress = 0;
        postInvalidate();
        // Step for each tick; see spaceProgress.
        spaceProgress = maxProgress / 1000;
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
        executorService = Executors.newScheduledThreadPool(1);
        // Ticks fire on the scheduler's thread every 4 ms. Each tick only posts a message, so all
        // state changes happen on the Handler's thread.
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);

            }
        }, 0, 4, TimeUnit.MILLISECONDS);
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Steps forward while at least one full step remains. Otherwise it snaps to the
                // target and stops the scheduler. For example, with a target of 50 and a step of
                // 0.1, this takes about 500 ticks.
                if (currentProgress <= currentNum - spaceProgress) {
                    currentProgress = currentProgress + spaceProgress;
                } else {
                    // shutdown prevents further ticks, but messages already queued still arrive;
                    // they take this branch again and re-apply the same target.
                    executorService.shutdown();
                    currentProgress = currentNum;
                }
                textCenter = String.valueOf(Math.round(currentProgress));
                textColorCenter = mixColor(pbGradientStartColor, pbSecondColor, currentProgress / maxProgress);
                postInvalidate();
            }
        }
    };

    // 按比例混合两种颜色（含透明度）
    private int mixColor(int color1, int color2, float amount) {
        // Splits each colour into alpha, red, green and blue so every channel is blended
        // separately.
        int[] start = {Color.alpha(color1), Color.red(color1), Color.green(color1), Color.blue(color1)};
        int[] end = {Color.alpha(color2), Color.red(color2), Color.green(color2), Color.blue(color2)};
        int[] mixed = new int[4];
        for (int i = 0; i < 4; i++) {
            // Linear blend per channel, truncated toward zero. For example, amount 0.5 between 0
            // and 201 gives 100.
            mixed[i] = (int) ((1.0f - amount) * start[i] + end[i] * amount);
        }
        return Color.argb(mixed[0], mixed[1], mixed[2], mixed[3]);
    }
}
