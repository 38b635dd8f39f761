/*
 * Draws a 240-degree arc gauge made of up to four coloured segments over a wider background track.
 * setColorPercentage stores four fractions of the arc and requests a redraw. onDraw then lays the
 * segments end to end from the arc's start, each sweeping 240 degrees times its fraction. The
 * canvas is moved to the circle centre and rotated 150 degrees, so the track runs clockwise from
 * lower left, over the top, to lower right.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.common_lib.CommentUtil;

/**
 * 控件：四色分段半圆环
 */

public class HalfCircleView extends View {
    private int measuredWidth;
    private int measuredHeight;
    private float circleX;
    private float circleY;
    /**
     * Track stroke (20 dp) is wider than the segment stroke (12 dp).
     */
    private float circleBackWidth = CommentUtil.dpToPx(getContext(),20);
    private float circleWidth = CommentUtil.dpToPx(getContext(),12);
    private int circleBackColor = Color.parseColor("#23000000");
    private int color1 = Color.parseColor("#19cda9");
    private int color2 = Color.parseColor("#22def0");
    private int color3 = Color.parseColor("#ffb431");
    private int color4 = Color.parseColor("#ff8431");
    /**
     * radius is the centre line of the track stroke; mRadius is the centre line of the segment
     * strokes.
     */
    private float radius;
    private float mRadius;//圆环半径
    private Paint backPaint = new Paint();
    private Paint mPaint1;
    private Paint mPaint2;
    private Paint mPaint3;
    private Paint mPaint4;
    /**
     * Fractions of the 240-degree arc; for example, 0.25 gives a 60-degree segment.
     */
    private float p1 = 0,p2=0,p3=0,p4=0;
    private int[] colors = {Color.RED, Color.BLUE};
    private float[] positions = new float[4];
    public HalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        backPaint.setStrokeWidth(circleBackWidth);
        backPaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(circleBackColor);
        // Round caps give the track rounded ends; the segment paints below use round caps too.
        backPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint1 = new Paint();
        mPaint1.setStrokeWidth(circleWidth);
        mPaint1.setAntiAlias(true);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(color1);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);

        mPaint2 = new Paint();
        mPaint2.setStrokeWidth(circleWidth);
        mPaint2.setAntiAlias(true);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(color2);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);

        mPaint3 = new Paint();
        mPaint3.setStrokeWidth(circleWidth);
        mPaint3.setAntiAlias(true);
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setColor(color3);
        mPaint3.setStrokeCap(Paint.Cap.ROUND);

        mPaint4 = new Paint();
        mPaint4.setStrokeWidth(circleWidth);
        mPaint4.setAntiAlias(true);
        mPaint4.setStyle(Paint.Style.STROKE);
        mPaint4.setColor(color4);
        mPaint4.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = this.getMeasuredHeight();
        // The radii are set so the segments share the track's inner edge. For example, a height of
        // 150, a track of 60 px and segments of 36 px give radius 70 and mRadius 58, so both inner
        // edges are at 40. circleY places the track's outer edge at the top of the view.
        measuredWidth = this.getMeasuredWidth();
        //计算圆环的半径;
        radius = measuredHeight * 2.0f / 3.0f - circleBackWidth/2;
        mRadius = radius - circleBackWidth / 2 + circleWidth / 2;//圆环半径

        circleX = measuredWidth / 2;
        circleY = radius + circleBackWidth/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After the translate and rotate, angle 0 lies at 150 degrees on the screen, so every arc
        // below starts at the gauge's lower-left end.
        canvas.translate(circleX, circleY);
        canvas.rotate(150);

        RectF rectF0 = new RectF(-radius,-radius, radius, radius);
        // The track sweeps the full 240 degrees and ends at 390, that is 30 degrees on the screen.
        canvas.drawArc(rectF0,0,240,false,backPaint);

        RectF rectF = new RectF(-mRadius, -mRadius, mRadius, mRadius);
        // Each segment starts where the previous one ends; fractions that sum to 1 fill the track
        // exactly.
        float sweepAngle1 = 240 * p1;
        canvas.drawArc(rectF, 0, sweepAngle1, false, mPaint1);
        float sweepAngle2 = 240 * p2;
        canvas.drawArc(rectF, sweepAngle1, sweepAngle2, false, mPaint2);
        float sweepAngle3 = 240 * p3;
        canvas.drawArc(rectF, sweepAngle1 + sweepAngle2, sweepAngle3, false, mPaint3);
        float sweepAngle4 = 240 * p4;
        canvas.drawArc(rectF, sweepAngle1 + sweepAngle2+sweepAngle3, sweepAngle4, false, mPaint4);

    }



    public void setPositions(float[] positions) {
        this.positions[0] = 0;
        // Scales each input to two thirds (240/360) and accumulates. For example, inputs 0.3 and
        // 0.3 give 0, 0.2, 0.4 and 1.
        this.positions[1] = 0+positions[0]*240/360;
        this.positions[2] = positions[1]*240/360+this.positions[1];
        this.positions[3] = 1;
    }


    public void setColorPercentage(float p1,float p2,float p3,float p4){
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        // postInvalidate allows the fractions to be set from a background thread.
        postInvalidate();

    }

}
