/*
 * Hooks into hellocharts axis label drawing. It claims only labels whose which argument is 1 and
 * draws them left-aligned, starting labelWidth to the left of rawX. Afterwards it restores the
 * caller's paint alignment.
 */
package com.talveno.haoshuimian.view.hellocharts;

import android.graphics.Canvas;
import android.graphics.Paint;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.renderer.AxesRenderer;

public class AlignLeftAxesLabelHelper implements AxesRenderer.AxesHelper{
    @Override
    public boolean shouldHandleLabel(Axis axis, int which, int position) {
        return which == 1;
    }

    @Override
    public void drawLabel(Canvas canvas, Axis axis, int which, int position, char[] labels, int labelOffset, int labelLength, float rawX, float rawY, Paint textPaint, int labelWidth, int labelHeight, int touchToLabelSpacing) {
        // This repeats the shouldHandleLabel check, so a direct call for any other axis draws
        // nothing.
        if (which != 1) {
            return;
        }

        final Paint.Align oldAlign = textPaint.getTextAlign();
        textPaint.setTextAlign(Paint.Align.LEFT);
        // With LEFT alignment, x is the text's left edge. For example, rawX 100 and labelWidth 30
        // start the text at 70.
        canvas.drawText(labels, labelOffset, labelLength, (rawX - labelWidth) , rawY, textPaint);
        // The paint comes from the caller, so its previous alignment is put back to leave it
        // unchanged.
        textPaint.setTextAlign(oldAlign);
    }


}
