/*
 * Draws a sign-in progress bar made of several parts: a track line across the view's middle, a
 * gradient fill from the left edge, a coin image with text above the track's right end, and
 * day-label images with text below both the right end and the fill's tip. Callers set the maximum,
 * the target (with setCurrentProgress) and the labels, then call startProgress. A one-thread
 * scheduler then posts a message every 4 ms, and the handler steps currentProgress toward the
 * target and redraws. The layout Y positions come from onMeasure, so onDraw relies on a measure
 * pass having run.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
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
 * @ClassName: HorizontalProgressBar
 * @Description: 签到横向进度条
 */
public class HorizontalProgressBar extends View {

    private LinearGradient mLinearGradient;

    private float maxProgress = 100;//最大进度值
    private float currentProgress = 0;//默认进度

    private float PbWidth = CommentUtil.dpToPx(getContext(), 5);//进度条背景宽度
    private float lineWidth = CommentUtil.dpToPx(getContext(), 0.5f);//线高度
    private float coinTextDistance = CommentUtil.dpToPx(getContext(), 40 / 3f);//硬币文字到硬币距离
    private float dayTextDistance = CommentUtil.dpToPx(getContext(), 12);//天数文字到天数距离
    private float photoDistance = CommentUtil.dpToPx(getContext(), 5);//天数图片到进度条距离
    private float dayBitMapWidth = CommentUtil.dpToPx(getContext(), 50 / 3f);//天数宽度
    private float dayBitMapHight = CommentUtil.dpToPx(getContext(), 25);//天数高度
    private float coinBitMapWidth = CommentUtil.dpToPx(getContext(), 55 / 3f);//硬币宽度
    private float coinBitMapHight = CommentUtil.dpToPx(getContext(), 75 / 3f);//硬币高度
    private float paddingRightLength = CommentUtil.dpToPx(getContext(), 22.666666f);//距离右边距离;

    private float trackTopY;//进度条背景顶线y
    private float trackBottomY;//进度条背景底线y

    private float lineStartX;//进度线开始x
    private float lineEndX;//进度线结束x

    private float coinBoxBottomY;//硬币图片框底线y
    private float dayBoxTopY;//天数图片框Y

    private float barStartX;//进度条背景开始X
    private float barEndX;//进度条背景结束X

    /**
     * Step added per tick, set by startProgress to maxProgress / 1000, so a full bar takes 1000
     * ticks of 4 ms, about 4 seconds.
     */
    private float spaceProgress;//进度移动间隔数(动画)

    private int measuredWidth;//View宽度
    private int measuredHeight;//View高度

    /**
     * Target that the animation moves currentProgress toward; set by setCurrentProgress, while
     * currentProgress is what onDraw actually shows.
     */
    private float currentNum = 0;//目标进度
    private String dayCount = "0";//总天数
    private String coinCount = "0";//积分档次
    private String dayCurrent = "0";//当前天数

    private float coinTextSize = CommentUtil.dpToPx(getContext(), 10);
    private float dayTextSize = CommentUtil.dpToPx(getContext(), 9);
    private float dayConstantSize = CommentUtil.dpToPx(getContext(), 8);
    private String dayContant = "天";

    /**
     * Built with the no-argument constructor, so it runs on the thread that created the view; the
     * scheduler thread only sends message 0, and every change to currentProgress happens here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Steps only while a full step still fits below the target; e.g. max 100, target
                // 50 gives step 0.1 and about 500 ticks, then the else branch snaps to exactly 50.
                // A target below the current value snaps at once, so the bar never animates
                // backwards.
                if (currentProgress <= currentNum - spaceProgress){
                    currentProgress += spaceProgress;
                    postInvalidate();
                }else {
                    // Stops further ticks; messages already queued still arrive, find
                    // currentProgress equal to the target and land here again, which only repeats
                    // the snap.
                    executorService.shutdown();
                    currentProgress = currentNum;
                    postInvalidate();
                }
            }
        }
    };
    private Paint paint = new Paint();
    private Paint textPaint = new Paint();
    private final Paint progressPaint = new Paint();

    private ScheduledExecutorService executorService;
    private Bitmap coinBitmap;
    private Bitmap dayBitmap;

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        coinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_coin_num);
        dayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign_day_lable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        lineStartX = 0;
        // Track top edge, 1 px above the centered band of height PbWidth; the coin image sits with
        // its bottom on this line and the day images start just below the track.
        trackTopY = (measuredHeight - PbWidth) / 2 - 1;
        lineEndX = measuredWidth;
        coinBoxBottomY = (measuredHeight - PbWidth) / 2 - 1;
        barStartX = 0;
        trackBottomY = trackTopY + PbWidth + 1;
        barEndX = measuredWidth;
        dayBoxTopY = trackTopY + PbWidth + 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取进度长度
        float currentLength = (measuredWidth - paddingRightLength) * currentProgress / maxProgress;
        paint.setStrokeWidth(PbWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.sign_view_progress_color));
        // Background track spans the full width at mid-height; it is drawn first so the images,
        // text and fill paint over it.
        canvas.drawLine(0, measuredHeight / 2, measuredWidth, measuredHeight / 2, paint);
        //图片绘制区域
        RectF coinRectf = new RectF(measuredWidth - coinBitMapWidth / 2 - paddingRightLength,
                coinBoxBottomY - coinBitMapHight,
                measuredWidth - paddingRightLength + coinBitMapWidth / 2,
                coinBoxBottomY);
        // Both right-hand images are centered on measuredWidth - paddingRightLength: the coin rect
        // ends at coinBoxBottomY above the track, and the day rect starts photoDistance below it.
        RectF dayRectf = new RectF(measuredWidth - dayBitMapWidth / 2 - paddingRightLength,
                dayBoxTopY + photoDistance,
                measuredWidth - paddingRightLength + dayBitMapWidth / 2,
                dayBoxTopY + dayBitMapHight + photoDistance);
        // currentLength is the fill's end, and full progress reaches measuredWidth -
        // paddingRightLength, the center of the right-hand images, not the view edge; e.g. width
        // 1000 px, padding 68 px, progress 50 of 100 gives 466 px. The current-day label is
        // centered on that point, so it rides with the fill.
        RectF dayCurrentRectf = new RectF(currentLength - dayBitMapWidth / 2,
                dayBoxTopY + photoDistance,
                currentLength + dayBitMapWidth / 2,
                dayBoxTopY + dayBitMapHight + photoDistance);
        //画硬币
        canvas.drawBitmap(coinBitmap, null, coinRectf, paint);
        //画天数
        canvas.drawBitmap(dayBitmap, null, dayRectf, paint);
        //画天数
        canvas.drawBitmap(dayBitmap, null, dayCurrentRectf, paint);
        //画硬币里面的文字
        textPaint.setTextSize(coinTextSize);
        textPaint.setColor(Color.WHITE);
        Rect eachTextRect = new Rect();
        // Text is centered on an image by subtracting half its measured bound width from the
        // image's center x; the coin text baseline sits coinTextDistance above the track edge,
        // inside the coin image.
        textPaint.getTextBounds(coinCount, 0, coinCount.length(), eachTextRect);
        canvas.drawText(coinCount,
                measuredWidth - paddingRightLength - eachTextRect.width() / 2,
                coinBoxBottomY - coinTextDistance,
                textPaint);
        //画天数里面的文字
        textPaint.setTextSize(dayTextSize);
        textPaint.setColor(getResources().getColor(R.color.sign_view_yellow));
        Rect dayTextRect = new Rect();
        textPaint.getTextBounds(dayCount, 0, dayCount.length(), dayTextRect);
        // Baseline is the text's own height plus dayTextDistance below the track's lower edge,
        // placing the number inside the day image.
        canvas.drawText(dayCount,
                measuredWidth - paddingRightLength - dayTextRect.width() / 2,
                dayBoxTopY + dayTextRect.height() + dayTextDistance,
                textPaint);
        //画当前进度天数里面的文字
        textPaint.setTextSize(dayTextSize);
        textPaint.setColor(getResources().getColor(R.color.sign_view_blue2));
        Rect dayCurrentTextRect = new Rect();
        textPaint.getTextBounds(dayCurrent, 0, dayCurrent.length(), dayCurrentTextRect);
        canvas.drawText(dayCurrent,
                currentLength - dayCurrentTextRect.width() / 2,
                dayBoxTopY + dayCurrentTextRect.height() + dayTextDistance,
                textPaint);
        //画天数描述头
        textPaint.setTextSize(dayConstantSize);
        textPaint.setColor(getResources().getColor(R.color.sign_view_black1));
        Rect dayConstantTextRect = new Rect();
        textPaint.getTextBounds(dayContant, 0, dayContant.length(), dayConstantTextRect);
        // The 天 suffix goes under each day number: its baseline adds its own height and 2 dp to
        // the number's baseline, once at the right end and once under the moving label.
        canvas.drawText(dayContant,
                measuredWidth - paddingRightLength - dayConstantTextRect.width() / 2,
                dayBoxTopY + dayTextRect.height() + dayConstantTextRect.height() + dayTextDistance + CommentUtil.dpToPx(getContext(), 2),
                textPaint);
        canvas.drawText(dayContant,
                currentLength - dayConstantTextRect.width() / 2,
                dayBoxTopY + dayCurrentTextRect.height() + dayConstantTextRect.height() + dayTextDistance + CommentUtil.dpToPx(getContext(), 2),
                textPaint);
        //画进度
        mLinearGradient = new LinearGradient(0, 0, currentLength, 0,
                new int[]{Color.parseColor("#5171ff"), Color.parseColor("#03faff")}, null,
                Shader.TileMode.REPEAT);
        // The gradient runs from x 0 to currentLength, so the whole two-color ramp fits the filled
        // part and must be rebuilt each frame as currentLength changes.
        progressPaint.setShader(mLinearGradient);
        progressPaint.setStrokeWidth(PbWidth);
        progressPaint.setColor(getResources().getColor(R.color.sign_view_blue1));
        canvas.drawLine(0, measuredHeight / 2, currentLength, measuredHeight / 2, progressPaint);
    }

    /**
     * Read by onDraw and by startProgress for the step size, so set it before startProgress.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Stores only the target; nothing moves or redraws until startProgress runs.
     */
    public void setCurrentProgress(float currentProgress) {
        this.currentNum = currentProgress;
    }

    /**
     * 说明:设置底部标签
     *
     * @param dayCurrent 当前天数
     * @param dayCount   总天数
     * @param coinCount  积分值
     */
    public void setProgressLable(String dayCurrent, String dayCount, String coinCount) {
        // Labels are not redrawn here; they appear on the next frame, such as the first animation
        // tick.
        this.dayCurrent = dayCurrent;
        this.dayCount = dayCount;
        this.coinCount = coinCount;
    }

    /**
     * 开始绘制
     */
    public void startProgress() {
        // One thousandth of the maximum per tick, e.g. max 30 gives 0.03.
        spaceProgress = maxProgress / 1000;
        if (executorService != null) {
            // Stops a running animation so only one scheduler feeds the handler; currentProgress
            // is not reset, so the new run continues from where the bar stands.
            executorService.shutdownNow();
        }
        executorService = Executors.newScheduledThreadPool(1);
        //每4毫秒刷新一次
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 0;
                // Runs on the scheduler thread, so it only hands message 0 to the handler instead
                // of touching view state.
                handler.sendMessage(message);
            }
        }, 0, 4, TimeUnit.MILLISECONDS);
    }

}
