/*
 * Draws y-axis labels to the left of a vertical axis and a horizontal line per label across the
 * plot, reading the same BarChartAxisXY styleable as the bar-chart axis. In this view every line,
 * the bottom one included, is dashed, and each label is shifted vertically from its line by a
 * fixed offset. A single label gets a defined spacing, and the fallback height used before
 * measuring comes from a styled attribute. setLable, onMeasure and onDraw share the labels,
 * measuredHeight and spaceY, and onMeasure replaces the values set by setLable once layout runs.
 */
package com.talveno.haoshuimian.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

public class NewLineChartAxisXY extends View {


    /**
     * 画轴的画笔
     */
    private Paint textPaint;
    private Paint linePaint;
    private Paint bigLinePaint;
    /**
     * 文字到线的距离
     */
    private float textToLineMargin;
    private Path path = new Path();
    private List<String> lables = new ArrayList<>();
    /**
     * xy轴到边缘的距离
     */
    private float axisMarginBottom = dpToPx(getContext(), 20);
    private float axisMarginTop = dpToPx(getContext(), 25);
    private float textSize = dpToPx(getContext(), 12);

    private static final String TAG = "NewLineChartAxisXY";
    private float spaceY;
    private int measuredHeight;
    private int bigWidth;
    private int axisMarginLeft;
    private int axisMarginRight;

    private int dashLineColor;    //线颜色
    private int axisColor;    //轴颜色
    private int textColor;    //字体颜色

    /**
     * 未测量时使用的高度
     */
    private final int axisHeight;


    public NewLineChartAxisXY(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the same attribute indexes as BarChartAxisXY; margins default to 100 px and the
        // label gap to 15 px.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BarChartAxisXY);
        axisMarginLeft = ta.getDimensionPixelSize(3, 100);
        axisMarginRight = ta.getDimensionPixelSize(4, 100);
        axisMarginBottom = ta.getDimensionPixelSize(2, 100);
        axisMarginTop = ta.getDimensionPixelSize(5, 100);
        textToLineMargin = ta.getDimensionPixelSize(7, 15);
        textColor = ta.getColor(6, Color.BLACK);
        dashLineColor = ta.getColor(8, Color.BLACK);
        axisColor = ta.getColor(0, Color.BLACK);
        axisHeight = ta.getDimensionPixelSize(1, 200);
        ta.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint = new Paint();
        linePaint.setColor(dashLineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new DashPathEffect(new float[]{getResources().getDimension(R.dimen.my4dp), getResources().getDimension(R.dimen.my2dp)}, 0));

        bigLinePaint = new Paint();
        bigLinePaint.setColor(axisColor);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bigWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        if (lables.size() != 0) {
            // Math.max(1, ...) makes a single label divide by 1 instead of 0. Example: height 400,
            // margins 60 and 75 and one label give 265, which index 0 never uses; three labels
            // give 265 / 2 = 132.5.
            this.spaceY = (measuredHeight - axisMarginBottom - axisMarginTop) / Math.max(1, lables.size() - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTexts(canvas);
        // Vertical axis from the top edge to the bottom margin at axisMarginLeft, drawn over the
        // left ends of the grid lines.
        canvas.drawLine(axisMarginLeft, 0, axisMarginLeft, getHeight() - axisMarginBottom, bigLinePaint);

    }

    /**
     * 绘制y的文字
     *
     * @param canvas
     */
    private void drawTexts(Canvas canvas) {
        if (lables.size() == 0) {
            return;
        }
        for (int i = 0; i < lables.size(); i++) {
            String text = lables.get(i);
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            float textWidth = rect.width();


            // Right-aligns the label textToLineMargin left of the axis: left 100, gap 15 and width
            // 30 put it at x 55.
            float tt = axisMarginLeft - textToLineMargin - textWidth;
            // Index 0 is at the bottom margin, and each later label is spaceY higher.
            float value = measuredHeight - axisMarginBottom - i * spaceY;
            // The baseline is offset from the line by 9dp minus the text gap; where 9dp is 27 px
            // and the gap is 15 px, the text sits 12 px below the line's y.
            drawText(canvas, text, tt, value - textToLineMargin + dpToPx(getContext(), 9));
            if (i == 0) {
                drawDashedLine(axisMarginLeft, value, bigWidth - axisMarginRight, value, canvas);
            } else {
                drawDashedLine(axisMarginLeft, value, bigWidth - axisMarginRight, value, canvas);
            }
        }

    }

    /**
     * 绘制虚线
     *
     * @param canvas
     */
    private void drawDashedLine(float startX, float startY, float stopX, float stopY, Canvas canvas) {
        //起点
        path.reset();
        // The Path is reset just above, so segments do not pile up across calls; one shared Path
        // avoids allocating in onDraw.
        path.moveTo(startX, startY);
        //终点
        path.lineTo(stopX, stopY);

        canvas.drawPath(path, linePaint);
    }


    /**
     * 绘制y的文字
     *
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
     *
     * @param lables
     */
    public void setLable(List<String> lables) {
        // Before the first measure the height is 0, so the styled axisHeight gives a spacing to
        // use until onMeasure supplies the real height.
        if (measuredHeight == 0) {
            measuredHeight = axisHeight;
        }
        this.lables = lables;
        if (lables.size() != 0) {
            this.spaceY = (measuredHeight - axisMarginBottom - axisMarginTop) / Math.max(1, lables.size() - 1);
        }
        // invalidate has to be called on the UI thread.
        invalidate();
    }

    public float dpToPx(Context context, float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    public float getYAxisHeight() {
        // Span between the top and bottom margins, the height the labels are spread over; Math.abs
        // keeps it non-negative when the margins exceed the height.
        return Math.abs(measuredHeight - axisMarginBottom - axisMarginTop);
    }
}
