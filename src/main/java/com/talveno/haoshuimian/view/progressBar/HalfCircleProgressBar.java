/*
 * Draws a score gauge: 33 short arc ticks around the upper part of a circle, filled in the score
 * colour up to the current progress. The score number and its unit sit at the circle centre with a
 * caption below. Callers set the maximum and the target with setMaxProgress and setCurrent, then
 * call startProgress. startProgress starts a single-thread scheduler that posts a message every 4
 * ms to a Handler. The Handler advances currentProgress by one thousandth of the maximum, updates
 * the displayed score and redraws until the target is reached.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 半圆形分段进度条
 */

public class HalfCircleProgressBar extends View {
    //分数及进度的颜色
    private int scoreColor = getResources().getColor(R.color.sleep_diary_yellow);
    /**
     * Colour of unfilled ticks and of the caption text.
     */
    private int constantColor = getResources().getColor(R.color.sleep_diary_gray3);
    //圆环的宽度;
    private float PbWidth = CommentUtil.dpToPx(App.getInstance(), 4.5f);
    //进度条的最大值;
    private float maxProgress = 0;
    //当前进度;控制进度;
    private float currentProgress = 0;
    private float currentNum = 0;
    private float spaceProgress = 0;
    private float scoreSize = CommentUtil.dpToPx(App.getInstance(), 20);
    /**
     * Shown until the first animation tick replaces it.
     */
    private String scoreValue = "95";
    private String scoreUnit = "分";
    private String content = "睡眠得分";
    private float textConstantSize = CommentUtil.dpToPx(App.getInstance(), 12);


    private ScheduledExecutorService executorService;
    private float circleX;
    private float circleY;
    private float mRadius;//圆环半径;
    private Paint mPaint = new Paint();
    /**
     * Same stroke as mPaint but in the score colour; it is drawn over the grey ticks.
     */
    private final Paint progressPaint;
    private Paint textPaint;
    private Paint textConstantPaint;
    private int measuredWidth;
    private int measuredHeight;


    public HalfCircleProgressBar(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet);

        mPaint.setStrokeWidth(PbWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(constantColor);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(PbWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(scoreColor);

        textPaint = new Paint();
        textPaint.setTextSize(scoreSize);
        textPaint.setColor(scoreColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true); // 消除锯齿;
        textPaint.setDither(true);// 设置高精度
        textPaint.setStrokeCap(Paint.Cap.ROUND);// 设置线头为圆角

        textConstantPaint = new Paint();
        textConstantPaint.setTextSize(textConstantSize);
        textConstantPaint.setAntiAlias(true);
        textConstantPaint.setStyle(Paint.Style.STROKE);
        textConstantPaint.setAntiAlias(true); // 消除锯齿;
        textConstantPaint.setDither(true);// 设置高精度
        textConstantPaint.setStrokeCap(Paint.Cap.ROUND);// 设置线头为圆角
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = this.getMeasuredHeight();
        // Radius is two thirds of the height (integer division) minus the stroke. The centre sits
        // one stroke plus the radius from the top; for example, a height of 150 and a stroke of 12
        // give a radius of 88 and a centre y of 100.
        measuredWidth = this.getMeasuredWidth();
        //计算圆环的半径;
        mRadius = (measuredHeight * 2) / 3 - PbWidth;

        circleX = getMeasuredWidth() / 2;
        circleY = PbWidth + mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = new RectF(circleX - mRadius, circleY - mRadius, circleX + mRadius, circleY + mRadius);
        // Angles run clockwise from 3 o'clock. Ticks are 2 degrees long and spaced 7.5 degrees
        // apart from 150; the last starts at 150 + 32*7.5 = 390, that is 30 degrees, so the ticks
        // span the top and leave a gap at the bottom.
        for (int i = 0; i < 33; i++) {
            canvas.drawArc(rectF, 150 + i * 7.5f, 2, false, mPaint);
        }
        // Number of ticks to fill. For example, 50 of a maximum of 100 gives floor(16.5) = 16
        // ticks.
        int num = (int) Math.floor(currentProgress * 33 / maxProgress);
        for (int i = 0; i < num; i++) {
            canvas.drawArc(rectF, 150 + i * 7.5f, 2, false, progressPaint);
        }



        Rect mBounds1 = new Rect();
        textPaint.getTextBounds(scoreValue, 0, scoreValue.length(), mBounds1);

        Rect mBounds2 = new Rect();
        textConstantPaint.getTextBounds(scoreUnit, 0, scoreUnit.length(), mBounds2);
        // Starting x that centres the combined widths of the number and the unit on the circle
        // centre.
        float x = (circleX - (mBounds1.width() + mBounds2.width()) / 2);
        // The baseline sits on the circle centre, so the number is drawn just above it.
        float y = circleY;
        canvas.drawText(scoreValue, x, y, textPaint);
        // One paint draws both the unit and the caption, so its colour is set before each.
        textConstantPaint.setColor(scoreColor);
        canvas.drawText(scoreUnit, x + mBounds1.width() + CommentUtil.dpToPx(App.getInstance(), 3), y, textConstantPaint);

        textConstantPaint.setColor(constantColor);
        
        Rect mBounds3 = new Rect();
        textConstantPaint.getTextBounds(content, 0, content.length(), mBounds3);
        // Caption is centred horizontally; its baseline is its own height plus 6 dp below the
        // circle centre.
        canvas.drawText(content, circleX - (mBounds3.width() / 2), circleY + mBounds3.height() + CommentUtil.dpToPx(App.getInstance(), 6), textConstantPaint);
    }

    // 设置最大值;
    public void setMaxProgress(float max) {
        // Does not redraw. It must be called before startProgress, because the step size comes
        // from it.
        this.maxProgress = max;
    }

    // 设置当前值;
    public void setCurrent(float progress) {
        // Stores the target only; it is used by the next startProgress.
        this.currentNum = progress;
    }

    //设置显示的分数;
    private void setScoreValue(String scoreValue) {
        // Called only from the Handler, on every tick.
        this.scoreValue = scoreValue;
    }


    public void startProgress() {
        currentProgress = 0;
        // Step per 4 ms tick. For example, a maximum of 100 gives 0.1, so a full run takes about
        // four seconds.
        spaceProgress = maxProgress / 1000;
        // Stops any running scheduler so only one feeds the Handler.
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
        executorService = Executors.newScheduledThreadPool(1);
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);

            }
        }, 0, 4, TimeUnit.MILLISECONDS);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Steps while at least one full step remains, otherwise snaps to the target and
                // stops the scheduler. The score is floored, so 72.9 shows as 72.
                if (currentProgress <= currentNum - spaceProgress) {
                    currentProgress = currentProgress + spaceProgress;
                    setScoreValue((int) Math.floor(currentProgress) + "");
                    postInvalidate();
                } else {
                    // Messages already queued after shutdown still arrive and re-apply the same
                    // target.
                    executorService.shutdown();
                    currentProgress = currentNum;
                    setScoreValue((int) Math.floor(currentProgress) + "");
                    postInvalidate();
                }


            }
        }
    };


}
