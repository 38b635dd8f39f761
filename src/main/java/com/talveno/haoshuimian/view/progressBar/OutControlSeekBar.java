/*
 * Draws a circular control: a ring with an icon in its center and, while progress is below 100, a
 * colored arc over the ring whose sweep tracks progress. At 100, or while marked selected, the
 * icon changes to a completed image. The first draw that reaches 100 plays a short scale pulse,
 * remembered in isSelect until setProgress rearms it. status picks between two image sets and two
 * arc colors. Sizes come from layout attributes and the images are decoded in onMeasure, so
 * drawing depends on both.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.talveno.haoshuimian.R;

public class OutControlSeekBar extends View {
    private RectF circleRectF = new RectF();
    private RectF imageRectF = new RectF();
    private RectF bigImageRectF = new RectF();
    private int centX;
    private int centY;
    private float progress = 0;
    private float startAngle = 0;
    private float sweepAngle = 0;
    private int circleRadius;
    private int smallImageWidth;
    private int bigImageWidth;
    private int viewWidth;
    private int viewHeight;
    private Bitmap normalBitmap;
    private Bitmap normalCompleteBitmap;
    private Bitmap activeBitmap;
    private Bitmap activeCompleteBitmap;
    private Bitmap needDraw;
    private Bitmap needDrawLast;
    /**
     * True once the completion pulse has played; keeps onDraw from restarting it on every redraw
     * at 100.
     */
    private boolean isSelect=false;
    /**
     * Externally set flag that shows the completed image regardless of progress.
     */
    private boolean selected = false;
    private boolean status=false;
    /**
     * Skips initAttr, so all sizes stay 0 and the ring and icon are laid out at (0, 0) with no
     * size.
     */
    public OutControlSeekBar(Context context) {
        super(context);
    }

    public OutControlSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Center comes from the attribute sizes read in initAttr, not from getMeasuredWidth, so
        // the ring sits in the middle of the declared size.
        centX = viewWidth / 2;
        centY = viewHeight / 2;
        circleRectF.left = centX - circleRadius;
        circleRectF.right = centX + circleRadius;
        circleRectF.top = centY - circleRadius;
        circleRectF.bottom = centY + circleRadius;

        imageRectF.left = centX - smallImageWidth / 2;
        imageRectF.right = centX + smallImageWidth / 2;
        imageRectF.top = centY - smallImageWidth / 2;
        imageRectF.bottom = centY + smallImageWidth / 2;

        bigImageRectF.left = centX - bigImageWidth / 2;
        bigImageRectF.right = centX + bigImageWidth / 2;
        bigImageRectF.top = centY - bigImageWidth / 2;
        bigImageRectF.bottom = centY + bigImageWidth / 2;

        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.out_c_seek_bar_dh);
        normalCompleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.out_c_seek_bar_y);
        activeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.out_c_seek_bar_dk);
        activeCompleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.out_c_seek_bar_k);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutControlSeekBar);
        // Reads the styleable entries by index, each with a default in pixels; the radius defaults
        // to 40 and the icon box to 88.
        viewHeight = typedArray.getDimensionPixelSize(2, 225);
        viewWidth = typedArray.getDimensionPixelSize(4, 225);
        circleRadius = typedArray.getDimensionPixelSize(1, 40);
        smallImageWidth = typedArray.getDimensionPixelSize(3, 88);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //判断是否开启 如果开启显示开启的进度
        if(status){
            needDraw=activeBitmap;
            needDrawLast=activeCompleteBitmap;
        }else{
            needDraw=normalBitmap;
            needDrawLast=normalCompleteBitmap;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#e1dcf7"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        // Base ring; the progress arc below shares this paint, so it has the same 6 px stroke.
        canvas.drawCircle(centX, centY, circleRadius, paint);

        // selected wins over progress, so no arc and no pulse are drawn while it is set.
        if (selected){
            canvas.drawBitmap(needDrawLast, null, imageRectF, paint);
        }else {
            if (progress >= 100) {
                if (!isSelect){
                    // Scales the whole view up to 120% around its center over 200 ms.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(200);
                    startAnimation(scaleAnimation);
                    isSelect=true;

                }
                canvas.drawBitmap(needDrawLast, null, imageRectF, paint);
            } else {
                if(status){
                    paint.setColor(Color.parseColor("#a8a8a8"));
                }else{
                    paint.setColor(Color.parseColor("#968cff"));
                }
                canvas.drawBitmap(needDraw, null, imageRectF, paint);
                // startAngle 0 starts the arc at the 3 o'clock position and Android sweeps
                // clockwise; e.g. progress 25 gives sweepAngle 90, a quarter ring down to 6
                // o'clock.
                canvas.drawArc(circleRectF, startAngle, sweepAngle, false, paint);
            }
        }
    }

    public void setProgress(float progress) {
        // Clamps only the top; values at or below 0 are kept as given and also clear selected.
        if (progress > 100) progress = 100;
        if (progress <= 0 && selected){
            selected = false;
        }
        // A drop in progress while not selected rearms the pulse, so the next climb to 100 plays
        // it again.
        if (progress<this.progress && !selected){
            isSelect = false;
        }
        this.progress = progress;
        sweepAngle = progress / 100 * 360;
        invalidate();
    }

    public void setStatus(boolean status) {
        // No redraw here; the new image set and arc color show on the next invalidate, e.g. the
        // next setProgress.
        this.status = status;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        // Overrides View's selected state without calling super, so it only sets this class's flag
        // and triggers no redraw.
        this.selected = selected;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
