/*
 * Draws a bar chart's y-axis labels to the left of a vertical axis, plus one horizontal line per
 * label across the plot area. The constructor reads margins and colours from styled attributes and
 * builds three paints: one for text, one for the dashed grid and one for the solid axis. setLable
 * stores the labels and the spacing between them, and onMeasure recomputes that spacing from the
 * real height. onDraw works from the bottom up: it draws each label and its line, solid for the
 * first and dashed for the rest, then draws the vertical axis. getYAxisHeight reports the span
 * between the top and bottom margins.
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

public class BarChartAxisXY extends View {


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
    private float textSize = dpToPx(getContext(), 11);

    private static final String TAG = "BarChartAxisXY";
    /**
     * Vertical pixel gap between consecutive labels; it stays 0 until at least two labels are
     * known.
     */
    private float spaceY;
    /**
     * Last measured height, or a 200dp fallback that setLable sets before the first measure.
     */
    private int measuredHeight;
    private int bigWidth;
    private int axisMarginLeft;
    private int axisMarginRight;

    private int dashLineColor;    //线颜色
    private int axisColor;    //轴颜色
    private int textColor;    //字体颜色


    public BarChartAxisXY(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index from the BarChartAxisXY styleable; when one is absent,
        // margins default to 100 px and the label gap to 15 px.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BarChartAxisXY);
        axisMarginLeft = ta.getDimensionPixelSize(3, 100);
        axisMarginRight = ta.getDimensionPixelSize(4, 100);
        axisMarginBottom = ta.getDimensionPixelSize(2, 100);
        axisMarginTop = ta.getDimensionPixelSize(5, 100);
        textToLineMargin = ta.getDimensionPixelSize(7, 15);

        textColor = ta.getColor(6, Color.BLACK);
        dashLineColor = ta.getColor(8, Color.BLACK);
        axisColor = ta.getColor(0, Color.BLACK);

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
        // Dash pattern is a 4dp stroke followed by a 2dp gap, taken from dimension resources.
        linePaint.setPathEffect(new DashPathEffect(new float[]{getResources().getDimension(R.dimen.my4dp), getResources().getDimension(R.dimen.my2dp)}, 0));

        bigLinePaint = new Paint();
        bigLinePaint.setColor(axisColor);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bigWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        if (lables.size() > 1) {
            // Example: height 600, bottom 60, top 75 and four labels give (600 - 60 - 75) / 3 =
            // 155 px between labels. With one label the value is left unchanged, which does not
            // matter because index 0 is offset by 0.
            this.spaceY = (measuredHeight - axisMarginBottom - axisMarginTop) / (lables.size() - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTexts(canvas);
        // Vertical axis from the top edge down to the bottom margin at x = axisMarginLeft, drawn
        // after the grid so it covers the left ends of the lines.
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


            // Right-aligns the label against the axis: with axisMarginLeft 100, gap 15 and text
            // width 30, the text starts at x 55 and ends at 85.
            float tt = axisMarginLeft - textToLineMargin - textWidth;
            // Index 0 sits on the bottom margin and each later label moves up by spaceY, so the
            // list runs from bottom to top; this y is the text baseline.
            float value = measuredHeight - axisMarginBottom - i * spaceY;
            drawText(canvas, text, tt, value);
            // The bottom line is the solid base axis; all higher lines are dashed grid lines that
            // stop axisMarginRight short of the right edge.
            if (i == 0) {
                canvas.drawLine(axisMarginLeft, value, bigWidth - axisMarginRight, value, bigLinePaint);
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
        // The shared Path is reset just above, so segments from earlier grid lines do not pile up
        // and get redrawn; reusing one Path avoids allocating inside onDraw.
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
        // Before the first measure the height is still 0, so a 200dp fallback gives a usable
        // spacing; onMeasure replaces both values once layout runs.
        if (measuredHeight == 0) {
            measuredHeight = (int) dpToPx(getContext(), 200);
        }
        this.lables = lables;
        if (lables.size() > 1) {
            this.spaceY = (measuredHeight - axisMarginBottom - axisMarginTop) / (lables.size() - 1);
        }
        // invalidate has to be called on the UI thread, unlike postInvalidate.
        invalidate();
    }

    public float dpToPx(Context context, float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    public float getYAxisHeight() {
        // Pixel span between the top and bottom margins, for example 600 - 60 - 75 = 465; Math.abs
        // keeps the result non-negative when the margins exceed the height.
        return Math.abs(measuredHeight - axisMarginBottom - axisMarginTop);
    }
}
