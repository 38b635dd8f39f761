/*
 * Draws a grey ring, a colored arc from the top running clockwise in proportion to currentProgress
 * / maxProgress, and the progress as an integer centered as text. setMax and setCurrent set the
 * range and target. drawProgress jumps to the target; startProgress animates to it. A background
 * timer posts a message every 4 ms to a Handler, and each message advances the value and redraws.
 * Detaching stops the timer.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.common_lib.CommentUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CircleProgressBar extends View {
    /**
     * Field initializers run after the super constructor, so getContext is already usable for the
     * dp conversion.
     */
    private float PbWidth = CommentUtil.dpToPx(getContext(), 4);                 //progressbar out circle width
    private float mRadius;                                           //progressbar out circle radius
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Divisor in onDraw, so setMax needs a nonzero value before the view draws.
     */
    private float maxProgress = 0;      //曲线最大进度值
    private float currentProgress = 0;  //曲线当前进度值
    /**
     * Target set by setCurrent. currentProgress is the animated value actually drawn.
     */
    private float currentNum = 0;
    /**
     * Amount added per timer tick, set by startProgress to one thousandth of the maximum.
     */
    private float spaceProgress = 0;
    private ScheduledExecutorService executorService;
    private String score="0";

    private int pbFirstColor=Color.parseColor("#dedede");
    private int pbSecondColor=Color.parseColor("#19cda9");
    private float scoreSize=CommentUtil.dpToPx(getContext(),20);
    private int scoreColor=Color.parseColor("#22def0");
    private String scoreConstant="分";
    private float scoreConstantSize=CommentUtil.dpToPx(getContext(),12);
    private int scoreConstantColor=Color.parseColor("#22def0");


    /**
     * Built without a Looper, so it runs on the thread that created the view. Progress fields and
     * postInvalidate are touched there, not on the timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Steps while one more step stays at or below the target. E.g. max 100 (step 0.1)
                // and target 37.25: about 372 ticks, roughly 1.5 s at 4 ms each, then the else
                // branch snaps to 37.25.
                if (currentProgress <= currentNum-spaceProgress) {
                    currentProgress += spaceProgress;
                    // Floor then int cast, so 37.9 is shown as "37".
                    setScore(((int)Math.floor(currentProgress))+"");
                    postInvalidate();
                } else {
                    // Stops the timer and lands exactly on the target so the last partial step
                    // does not overshoot.
                    executorService.shutdown();
                    currentProgress = currentNum;
                    setScore(((int)Math.floor(currentProgress))+"");
                    postInvalidate();
                }
            }
        }
    };


    private RectF arcRectF=new RectF();
    private Rect rectScore=new Rect();
    private Paint paint;
    private Paint textPaint;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStrokeWidth(PbWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        textPaint=new Paint();
        textPaint.setTextSize(scoreSize);
        textPaint.setColor(scoreColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 测量控件大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        // Radius comes from width only. The stroke is centered on the circle, so e.g. width 200px
        // and stroke 12px give radius 94, with the outer edge at 94 + 6 = 100, touching the sides.
        mRadius = (measuredWidth - PbWidth) / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //根据进度计算在圆弧上扫过的角度
        float sweepAngle = currentProgress * 360 / maxProgress;

        //绘制进度圆弧
        //灰色
        paint.setColor(pbFirstColor);
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, mRadius, paint);
        //绿色
        //画绿色条
        paint.setColor(pbSecondColor);
        // Inset by half the stroke so the arc sits on the grey ring. Its top edge is at PbWidth /
        // 2 rather than centered on measuredHeight, so it lines up with the ring only when the
        // view is square.
        arcRectF.set(PbWidth / 2, PbWidth / 2, mRadius * 2 + PbWidth / 2, mRadius * 2 + PbWidth / 2);
        //从圆弧的-90度角开始，顺时针画圆弧
        canvas.drawArc(arcRectF, -90, sweepAngle, false, paint);


        /**
         * 绘制文本进度值
         */
        //分数
       textPaint.getTextBounds(score, 0, score.length(), rectScore);
        // x centers the measured text width. The baseline sits half the text height below center,
        // placing the glyphs about on the middle.
        canvas.drawText(score, measuredWidth/2-rectScore.width()/2 , measuredHeight/2+rectScore.height()/2 , textPaint);

    }

    public void setMax(float max1) {
        maxProgress = max1;
    }

    public void setCurrent(float currentProgress) {
        // Sets the target only. Nothing changes on screen until drawProgress or startProgress.
        currentNum = currentProgress;
    }

    private void setScore(String score){
        this.score=score;
    }

    public void setColor(String firstColor,String secondColor,String scoreTextColor,String contantColor){
        // Null or empty arguments keep the current color. Color.parseColor throws
        // IllegalArgumentException on an unknown format. Ring colors are read in onDraw; the score
        // color is pushed to textPaint now. No redraw is requested.
        if (!TextUtils.isEmpty(firstColor)){
            pbFirstColor=Color.parseColor(firstColor);
        }
        if (!TextUtils.isEmpty(secondColor)){
            pbSecondColor=Color.parseColor(secondColor);
        }
        if (!TextUtils.isEmpty(scoreTextColor)){
            scoreColor=Color.parseColor(scoreTextColor);
            textPaint.setColor(scoreColor);
        }
        if (!TextUtils.isEmpty(contantColor)){
            scoreConstantColor=Color.parseColor(contantColor);
        }
    }

    /**
     * Shows the target at once, with no animation.
     */
    public void drawProgress(){
        currentProgress=currentNum;
        setScore(((int)Math.floor(currentProgress))+"");
        postInvalidate();
    }

    public void startProgress(){
        // A full sweep from 0 to max takes 1000 ticks, about 4 s at 4 ms each.
        spaceProgress = maxProgress / 1000;
        // Stops any earlier timer so only one feeds the handler. currentProgress is not reset, so
        // a new animation continues from the value already drawn.
        if(executorService!=null){
            executorService.shutdown();
        }
        executorService = Executors.newScheduledThreadPool(1);
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }, 0, 4,
                TimeUnit.MILLISECONDS);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and drops queued tick messages so progress stops changing after the view
        // leaves the window.
        if(executorService!=null){
            executorService.shutdown();
            handler.removeMessages(0);
        }
    }
}
