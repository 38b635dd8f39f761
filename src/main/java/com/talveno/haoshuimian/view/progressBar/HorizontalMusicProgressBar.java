/*
 * Draws a horizontal progress bar: a full-width dark track line with a gradient line over it whose
 * length is currentProgress's share of maxProgress. setCurrentProgress redraws at once.
 * startProgress animates from zero to the value that was set. It uses a single-thread scheduler
 * whose task posts a message every 4 ms to the handler. The handler adds one thousandth of the
 * maximum per message and redraws, then stops the scheduler and snaps to the target once less than
 * one step is left. Both lines run along the centre of the size saved by onMeasure.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 水平进度条.
 */
public class HorizontalMusicProgressBar extends View {


    //最大进度
    private float maxProgress = 100.0f;
    /**
     * Drawn value in maxProgress units; during an animation the handler changes it on every tick.
     */
    private float currentProgress = 0;

    private int measuredHeight;
    private int measuredWidth;
    /**
     * Line thickness, 5 dp in pixels, for both the track and the progress line; getContext() is
     * usable because field initializers run after the View constructor.
     */
    private float PbWidth = CommentUtil.dpToPx(getContext(), 5f);
    private float lineWidth = CommentUtil.dpToPx(getContext(), 0.5f);

    private float paddingRightLength = CommentUtil.dpToPx(getContext(), 0f);
    private LinearGradient mLinearGradient;

    private float bottomEndX;
    private ScheduledExecutorService executorService;
    private float bottomEndY;
    private float bottomY;
    private float bottomStartX;
    private float topEndX;
    private float topEndY;
    private float topY;
    private float topStartX;
    /**
     * Animation target, copied from currentProgress by startProgress.
     */
    private float currentNum;
    /**
     * Made with the no-argument constructor during construction, so ticks are handled on the
     * constructing thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Steps while a full step still fits below the target; max 100 with target 30
                    // gives step 0.1 and about 300 ticks, at least 1.2 seconds.
                    if (currentProgress <= currentNum - spaceProgress) {
                        currentProgress = currentProgress + spaceProgress;
                        postInvalidate();
                    } else {
                        // Stops the ticks and sets the exact target, removing float drift; a
                        // target under one step ends here on the first tick, and messages still
                        // queued only repeat this branch.
                        executorService.shutdown();
                        currentProgress = currentNum;
                        postInvalidate();
                    }
                    break;
            }
        }
    };
    /**
     * Amount added per tick, set by startProgress to maxProgress / 1000.
     */
    private float spaceProgress;
    private Paint paint = new Paint();
    private Paint textPaint = new Paint();
    //画笔，画到圆弧上
    private final Paint progressPaint = new Paint();

    public HorizontalMusicProgressBar(Context context,  AttributeSet attrs) {
        super(context, attrs);
        //抗锯齿
        progressPaint.setAntiAlias(true);
        //空心圆弧
        progressPaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onDraw( Canvas canvas) {
        // Progress end in pixels: width 320, progress 75 and max 100 give 240.
        float endNum = ((measuredWidth - paddingRightLength) * currentProgress) / maxProgress;

        // The track paint is configured on every draw, and its stroke matches the progress line's
        // thickness.
        paint.setStrokeWidth(PbWidth);
        paint.setAntiAlias(true);  //设置画笔的锯齿效果 。 
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#2d3275"));
        // The track is drawn first over the full width, so the progress line drawn after it covers
        // its left part; with Paint's default butt cap both lines end flat.
        canvas.drawLine(0 , measuredHeight/2, measuredWidth, measuredHeight/2, paint);



        //设置渐变色
        mLinearGradient = new LinearGradient(0, 0, endNum, 0, new int[]{0xFF5171FF, 0xFF03FAFF}, null, Shader.TileMode.REPEAT);
        // The gradient spans x 0 to endNum, so its colours follow the filled length and it is
        // rebuilt each draw.
        progressPaint.setShader(mLinearGradient);//设置渐变
        progressPaint.setStrokeWidth(PbWidth);

        progressPaint.setColor(getResources().getColor(R.color.sign_view_blue1));
        // At zero progress this line has zero length, so only the track shows.
        canvas.drawLine(0 , measuredHeight/2, endNum, measuredHeight/2, progressPaint);
    }



    /**
     * Saves the size onDraw uses and derives edge positions around the centre line; height 20 with
     * PbWidth 10 gives topY 4 and bottomY 15.
     */
    @Override
    protected void onMeasure( int widthMeasureSpec,  int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        //最上面
        topStartX = 0;
        topY = (measuredHeight - PbWidth) / 2 - 1;
        topEndX = measuredWidth;
        topEndY = (measuredHeight - PbWidth) / 2 - 1;

        //下面
        bottomStartX = 0;
        bottomY = topY + PbWidth + 1;
        bottomEndX = measuredWidth;
        bottomEndY = topY + PbWidth + 1;
    }


    /**
     * Does not redraw; the value is read at the next draw and by the next startProgress.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }


    /**
     * Sets the value shown next and the target for a following startProgress.
     */
    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        postInvalidate();
    }


    /**
     * Any running scheduler is stopped with shutdownNow and replaced, so one scheduler sends ticks
     * at a time.
     */
    public void startProgress() {
        spaceProgress = maxProgress / 1000;
        currentNum = currentProgress;
        currentProgress = 0;
        if (executorService != null) {
            executorService.shutdownNow();
        }
        executorService = Executors.newScheduledThreadPool(1);
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // The scheduler thread only posts message 0; the handler applies the step and
                // requests the redraw.
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }, 0, 4, TimeUnit.MILLISECONDS);
    }

}
