/*
 * Decorates points of a hellocharts line chart. Ordinary points are drawn only when their line
 * holds a single value. The highlighted point gets a vertical dashed guide, a ringed dot and a
 * bubble drawable above it that carries the point's label. Sizes and colors are resolved once from
 * resources in the constructor. The Paint, Path, RectF and Rect fields are reused scratch objects,
 * so each draw resets the paint's path effect, style and color before use.
 */
package com.talveno.haoshuimian.view.hellocharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.renderer.LineChartRenderer;

public class BubblePointDecorator implements LineChartRenderer.PointDecorator {
    private float pointRadius;

    private int pointColor;

    private float ringWidth;

    /**
     * This is the outer disk radius, pointRadius plus ringWidth. The ring shows as a band
     * ringWidth wide around the dot.
     */
    private float ringRadius;

    private int ringColor;

    private Drawable bubble;

    private Paint paint;

    private float bubbleMargin;

    private int defaultTextSize;

    private int textColor;

    private Path path = new Path();

    private RectF rectF = new RectF();

    /**
     * These are fractions of the visible viewport height, measured up from its bottom, where the
     * dashed guide starts and ends.
     */
    private float dashStartPercent;

    private float dashEndPercent;

    private float dashWidth = 1f;

    /**
     * Dash pattern of 4 pixels drawn and 4 skipped, applied with phase 0 in the constructor.
     */
    private float[] dashIntervals = new float[] {4 , 4};

    private DashPathEffect dashPathEffect ;


    /**
     * The dash fractions are stored as given. Values of 0 and 1 would span the full visible
     * height.
     */
    public BubblePointDecorator(Context context,float dashStartPercent,float dashEndPercent) {
        this.dashPathEffect= new DashPathEffect(dashIntervals, 0);
        this.dashStartPercent = dashStartPercent;
        this.dashEndPercent = dashEndPercent;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        pointRadius = context.getResources().getDimension(R.dimen.mat_heart_chart_point_diameter) / 2;
        pointColor = ContextCompat.getColor(context,R.color.heart_rate_chart_line);

        ringWidth = CommentUtil.dpToPx(context, 3);
        ringRadius = pointRadius + ringWidth;
        ringColor = ContextCompat.getColor(context,R.color.bg_mat);

        bubbleMargin = CommentUtil.dpToPx(context,7);
        defaultTextSize = context.getResources().getDimensionPixelSize(R.dimen.my14sp );
        textColor = ContextCompat.getColor(context,R.color.heart_rate_bubble_text);


        bubble = ContextCompat.getDrawable(context,R.drawable.ic_mat_chart_bubble);
    }

    @Override
    public boolean drawPoint(Canvas canvas, ChartComputator computator, Line line, PointValue value, float rawX, float rawY) {
        // only a single-value line gets its point drawn
        if (line.getValues().size() == 1) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pointColor);
            rectF.set(rawX - pointRadius, rawY - pointRadius, rawX + pointRadius, rawY + pointRadius);
            canvas.drawOval(rectF, paint);
        }

        return true;
    }

    @Override
    public boolean drawHighlightPoint(Canvas canvas, ChartComputator computator, Line line, PointValue value, float rawX, float rawY) {
        Viewport vp = computator.getVisibleViewport();
        // Example: with viewport bottom 40, top 120 and dashStartPercent 0.1, this gives 40 + 80 ×
        // 0.1 = 48 in chart units, which is converted to pixels below.
        float vpDownY = vp.bottom + (vp.top - vp.bottom) * dashStartPercent;
        float vpTopY = vp.bottom + (vp.top - vp.bottom) * dashEndPercent;

        float dashStartY = computator.computeRawY(vpDownY);
        float dashTopY = computator.computeRawY(vpTopY);



        // The shared paint may still carry the settings from drawPoint or text drawing, so the
        // dash effect and stroke style are set here.
        paint.setPathEffect(dashPathEffect);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(pointColor);
        path.reset();
        path.moveTo(rawX,dashStartY);
        path.lineTo(rawX,dashTopY);
        canvas.drawPath(path,paint);

        // The ring disk is drawn first and the smaller point disk on top of it. Reversing the
        // order would hide the dot.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ringColor);
        rectF.set(rawX - ringRadius, rawY - ringRadius, rawX + ringRadius, rawY + ringRadius);
        canvas.drawOval(rectF, paint);

        paint.setColor(pointColor);
        rectF.set(rawX - pointRadius, rawY - pointRadius, rawX + pointRadius, rawY + pointRadius);
        canvas.drawOval(rectF, paint);

        char[] valueChars = value.getLabelAsChars();
        float bubbleWidth = bubble.getIntrinsicWidth();
        float bubbleHeight = bubble.getIntrinsicHeight();
        // The bubble is centered horizontally on the point, with its bottom bubbleMargin above it.
        // Example: a 60×70 bubble at rawX 200, rawY 300 with margin 21 gets bounds 170, 209, 230,
        // 279.
        bubble.setBounds((int) (rawX-bubbleWidth/2), (int)(rawY-bubbleMargin-bubbleHeight), (int)(rawX+bubbleWidth/2), (int)(rawY-bubbleMargin));
        bubble.draw(canvas);


        paint.setColor(textColor);
        // The size is chosen so that "99" spans 59% of the bubble width, whatever the actual label
        // is. Longer labels may overflow.
        paint.setTextSize(computeTextSize(paint, bubbleWidth * 0.59f, "99"));
        if (valueChars != null && valueChars.length > 0) {
            paint.getTextBounds(valueChars, 0, valueChars.length, rect);
            // The text center sits bubbleWidth/2 below the bubble top, which is the middle of a
            // square the width of the bubble at its top.
            drawTextCenteredAt(canvas, valueChars,  rawX, rawY-bubbleMargin-bubbleHeight + bubbleWidth/2, rect, paint);
        }

        return true;
    }

    /**
     * Scratch bounds that getTextBounds fills before centering.
     */
    private Rect rect = new Rect();

    // scales the default text size so that the demo text fits the given width
    private float computeTextSize(Paint paint, float width, String demo) {
        paint.setTextSize(defaultTextSize);
        float textDemoWith = paint.measureText(demo);
        // Example: a default size of 42 px, "99" measuring 30 px and a width of 35.4 give 42 ×
        // 35.4 / 30 = 49.56 px.
        return defaultTextSize * width / textDemoWith;
    }

    private void drawTextCenteredAt(Canvas canvas, char[] text, float x,
                                    float y, Rect bounds, Paint paint) {
        Rect textBounds = bounds;

        // The bounds are relative to the baseline origin, so subtracting their midpoint centers
        // the glyph box on the target point.
        float x1 = x - (textBounds.left + textBounds.right) / 2;
        float y1 = y - (textBounds.top + textBounds.bottom) / 2;
        canvas.drawText(text, 0, text.length, x1, y1, paint);
    }

    public float getBubbleHeight() {
        // This is the full distance the bubble reaches above a point's center: the margin plus the
        // drawable's intrinsic height.
        return bubbleMargin + bubble.getIntrinsicHeight();
    }
}
