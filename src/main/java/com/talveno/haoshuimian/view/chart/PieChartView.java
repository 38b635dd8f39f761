package com.talveno.haoshuimian.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of the breathing report. Each piece takes its share of the sum of all values, starting
 * at twelve o'clock and going clockwise. A piece's marker text is drawn outside the pie at the end
 * of a short marker line, or inside the piece when the piece asks for it.
 */
public class PieChartView extends View {

    public static class PieceDataHolder {
        private final float value;
        private final int color;
        private final String marker;
        private final boolean markerOutside;

        /**
         * markerOutside true draws the marker text outside the pie with a marker line, false
         * inside the piece.
         */
        public PieceDataHolder(float value, int color, String marker, boolean markerOutside) {
            this.value = value;
            this.color = color;
            this.marker = marker;
            this.markerOutside = markerOutside;
        }
    }

    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<PieceDataHolder> pieces = new ArrayList<>();
    private float markerLineLength;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        textPaint.setTextSize(11 * density);
        markerLineLength = 20 * density;
    }

    /**
     * Length of the marker line in pixels.
     */
    public void setMarkerLineLength(float markerLineLength) {
        this.markerLineLength = markerLineLength;
        invalidate();
    }

    public void setData(List<PieceDataHolder> data) {
        pieces.clear();
        if (data != null) {
            pieces.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (PieceDataHolder piece : pieces) {
            total += piece.value;
        }
        if (total <= 0) {
            return;
        }
        float textSpace = markerLineLength + textPaint.getTextSize() * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - textSpace;
        if (radius <= 0) {
            radius = Math.min(cx, cy);
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float start = -90;
        for (PieceDataHolder piece : pieces) {
            float sweep = piece.value / total * 360f;
            piecePaint.setColor(piece.color);
            canvas.drawArc(oval, start, sweep, true, piecePaint);
            drawMarker(canvas, piece, cx, cy, radius, start + sweep / 2f);
            start += sweep;
        }
    }

    private void drawMarker(Canvas canvas, PieceDataHolder piece, float cx, float cy, float radius, float angle) {
        if (piece.marker == null) {
            return;
        }
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float textWidth = textPaint.measureText(piece.marker);
        if (piece.markerOutside) {
            float x1 = cx + cos * radius;
            float y1 = cy + sin * radius;
            float x2 = cx + cos * (radius + markerLineLength);
            float y2 = cy + sin * (radius + markerLineLength);
            linePaint.setColor(piece.color);
            canvas.drawLine(x1, y1, x2, y2, linePaint);
            textPaint.setColor(piece.color);
            float tx = cos >= 0 ? x2 + 4 : x2 - 4 - textWidth;
            canvas.drawText(piece.marker, tx, y2 - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        } else {
            textPaint.setColor(Color.WHITE);
            float x = cx + cos * radius * 0.6f - textWidth / 2f;
            float y = cy + sin * radius * 0.6f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(piece.marker, x, y, textPaint);
        }
    }
}
