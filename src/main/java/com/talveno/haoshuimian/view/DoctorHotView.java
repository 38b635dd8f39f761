/*
 * Draws a horizontal row of `count` equal bars spread across the measured width, and fills them
 * from left to right according to `degree`. Each 10 units of degree fills one whole bar, and the
 * remainder fills part of the next bar. `setDegree` stores the value and triggers a redraw.
 * `onMeasure` caches the size that `drawRect` uses for spacing, and `onDraw` only delegates to
 * `drawRect`. Every bar, whatever its state, also gets the background bitmap stretched over it.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;

public class DoctorHotView extends View {
    private static final String TAG = "DoctorHotView";
    /**
     * Default of 10 bars, which the styleable integer at index 1 can override.
     */
    private int count=10;//一共个数
    /**
     * Each 10 units stands for one bar, so 35 fills bars 0 to 2 and half of bar 3.
     */
    private float degree;//当前角度
    private float lineWidth;
    private float lineHeight;
    private float width;
    private float height;




    private int selectColor = Color.parseColor("#9288FF");
    private int unSelectColor = Color.parseColor("#4d9288FF");
    private Paint selectPaint;
    private Paint unSelectPaint;
    private Paint roundPaint;
    private Bitmap bitmapBg;
    private Context context;

    public DoctorHotView(Context context) {
        super(context);
        init(context, null);
    }

    public DoctorHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Invalidates so that `onDraw` repaints with the new fill.
     */
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Decoded once here, then drawn over every bar on each `onDraw`.
        bitmapBg = BitmapFactory.decodeResource(getResources(), R.drawable.hot_view_bg1);
        lineWidth = CommentUtil.dip2px(context, 3);
        lineHeight = CommentUtil.dip2px(context, 9);

        // Attributes are read by index: 0 is the fill color, 1 is count, 2 is bar height and 3 is
        // bar width; the dp values set just above act as defaults when XML omits them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoctorHotView);
        selectColor = typedArray.getColor(0, selectColor);
        lineWidth = typedArray.getDimension(3, lineWidth);
        lineHeight = typedArray.getDimension(2, lineHeight);
        count = typedArray.getInt(1, count);
        typedArray.recycle();
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        // Only the selected color is configurable; the unselected paint keeps the fixed
        // translucent color from the field.
        selectPaint.setColor(selectColor);
        selectPaint.setStyle(Paint.Style.FILL);
        unSelectPaint = new Paint();
        unSelectPaint.setAntiAlias(true);
        unSelectPaint.setColor(unSelectColor);
        unSelectPaint.setStyle(Paint.Style.FILL);

        roundPaint = new Paint();
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because `drawRect` needs the width to compute the gaps between bars.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
    }

    private void drawRect(Canvas canvas) {

        // Splits the space left after all bars into count-1 equal gaps; for example width 300, bar
        // width 9 and count 10 give (300-90)/9 ≈ 23.3 px, and bar i starts at i*(23.3+9).
        float distance = (width - lineWidth * count) / (count - 1);//距离
        // Integer part picks the partly filled bar and `jz` keeps the remainder; degree 35 gives
        // bar 3 with remainder 5.
        int currentPosition = (int) (degree / 10);
        Log.d(TAG, "drawRect: " + currentPosition);
        float jz = degree % 10;
        for (int i = 0; i < count; i++) {
            if (i < currentPosition) {
                float left = i * (distance + lineWidth);
                float right = left + lineWidth;
                canvas.drawRect(left, 0, right, lineHeight, selectPaint);
                RectF rectF = new RectF(left, 0, right, lineHeight);
                // The bitmap is drawn after the colored rect, so it overlays the fill.
                canvas.drawBitmap(bitmapBg, null, rectF, roundPaint);
            } else if (i > currentPosition) {
                float left = i * (distance + lineWidth);
                float right = left + lineWidth;
                canvas.drawRect(left, 0, right, lineHeight, unSelectPaint);
                RectF rectF = new RectF(left, 0, right, lineHeight);
                canvas.drawBitmap(bitmapBg, null, rectF, roundPaint);
            } else {
                float left = i * (distance + lineWidth);
                // The selected part covers `jz/10` of the bar; a remainder of 5 fills the left
                // half.
                float right = left + jz / 10 * lineWidth;
                canvas.drawRect(left, 0, right, lineHeight, selectPaint);
                float left1 = right;
                float right1 = left + lineWidth;
                canvas.drawRect(left1, 0, right1, lineHeight, unSelectPaint);
                // The overlay spans the whole bar, covering both the filled part and the unfilled
                // part.
                RectF rectF = new RectF(left, 0, right1, lineHeight);
                canvas.drawBitmap(bitmapBg, null, rectF, roundPaint);
            }
        }
    }
}
