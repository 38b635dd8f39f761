/*
 * Draws only a line chart's y-axis labels, in a separate view. The labels are right-aligned to the
 * view's right edge and spaced evenly upward from the bottom margin. The text is grey at 12dp, and
 * the bottom and top margins are fixed at 20dp and 25dp. setLable and onMeasure both compute the
 * spacing, and onDraw places each label vertically centred on its grid position.
 */
package com.talveno.haoshuimian.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChartAxisY extends View {
    private Paint textPaint;
    private List<String> lables = new ArrayList<>();
    private float xToBottom = dpToPx(getContext(), 20);
    private float xToTop = dpToPx(getContext(), 25);
    private float yToLeft = dpToPx(getContext(), 3);

    private float textSize = dpToPx(getContext(), 12);
    /**
     * Gap between labels; it stays 0 until two or more labels are set.
     */
    private float spaceY;
    private int measuredWidth;
    private int measuredHeight;

    public LineChartAxisY(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        if (lables.size() > 1) {
            // Example: height 500, margins 60 and 75 and six labels give (500 - 60 - 75) / 5 = 73
            // px.
            spaceY = (measuredHeight - xToBottom - xToTop) / (lables.size() - 1);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTexts(canvas);
    }

    /**
     * 绘制y的文字
     * @param canvas
     */
    private void drawTexts(Canvas canvas) {
        if (lables.size() == 0){
            return;
        }
        for (int i = 0; i < lables.size(); i++) {
            String text = lables.get(i);
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            float textWidth = rect.width();
            // Right-aligns each label so it ends yToLeft (3dp) before the view's right edge.
            float tt = measuredWidth - yToLeft - textWidth;
            // Adding half the text height lowers the baseline so the glyphs centre on the grid y;
            // rect.height() / 2 is integer division, so text 21 px high shifts down by 10.
            float value = measuredHeight - xToBottom + rect.height() / 2 - i * spaceY;
            drawText(canvas, text, tt, value);
        }

    }


    /**
     * 绘制y的文字
     * @param canvas
     * @param text
     * @param x
     * @param y
     */
    private void drawText(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * 设置y轴的数据
     * @param lables
     */
    public void setLable(List<String> lables) {
        this.lables = lables;
        if (lables.size() > 1) {
            // If this runs before the first measure, the spacing is based on a height of 0;
            // onMeasure recomputes it from the real height.
            this.spaceY = (measuredHeight - xToBottom - xToTop) / (lables.size() - 1);
        }
        // postInvalidate lets this be called from a background thread as well as from the UI
        // thread.
        postInvalidate();
    }

    public float dpToPx(Context context, float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }
}
