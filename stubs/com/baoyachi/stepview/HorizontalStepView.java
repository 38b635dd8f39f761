// Stand-in for StepView (com.baoyachi:StepView, a modified copy): only the members this app calls.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps spread evenly across the width: an icon per step on a line (done parts in the completed
 * colour), the step's text under it. The last step has its own icons for done and not done.
 */
public class HorizontalStepView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<StepBean> steps = new ArrayList<>();
    private int completedLineColor = 0xFF7D64FA;
    private int uncompletedLineColor = 0xFFEFE5FF;
    private int completedTextColor = 0xFF333333;
    private int uncompletedTextColor = 0xFF999999;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;
    private Drawable lastUndoIcon;
    private Drawable lastCompletedIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> stepBeans) {
        steps = stepBeans == null ? new ArrayList<StepBean>() : stepBeans;
        requestLayout();
        invalidate();
        return this;
    }

    /** Text size in sp. */
    public HorizontalStepView setTextSize(int textSize) {
        textPaint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        uncompletedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        uncompletedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        return this;
    }

    /** Icon of the last step while it is not done. */
    public HorizontalStepView setStepsViewIndicatorLastestUndoIcon(Drawable icon) {
        lastUndoIcon = icon;
        return this;
    }

    /** Icon of the last step once it is done. */
    public HorizontalStepView setStepsViewIndicatorCompletedIcon(Drawable icon) {
        lastCompletedIcon = icon;
        return this;
    }

    private float iconSize() {
        return 20 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float h = iconSize() * 1.5f + (textPaint.descent() - textPaint.ascent()) * 1.5f;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private Drawable iconFor(int index) {
        StepBean step = steps.get(index);
        boolean last = index == steps.size() - 1;
        if (step.getState() == StepBean.STEP_COMPLETED) {
            return last && lastCompletedIcon != null ? lastCompletedIcon : completeIcon;
        }
        if (last && lastUndoIcon != null) {
            return lastUndoIcon;
        }
        return step.getState() == StepBean.STEP_CURRENT ? attentionIcon : defaultIcon;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = steps.size();
        if (n == 0) {
            return;
        }
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
        float cy = getPaddingTop() + iconSize() * 0.75f;
        float half = iconSize() / 2;
        for (int i = 0; i < n - 1; i++) {
            float x1 = getPaddingLeft() + slot * i + slot / 2;
            linePaint.setColor(steps.get(i + 1).getState() == StepBean.STEP_COMPLETED ? completedLineColor : uncompletedLineColor);
            // Every connecting segment is drawn as a solid line in this stub, whereas the library
            // draws the segments that are not yet done as dashed lines.
            canvas.drawLine(x1 + half, cy, x1 + slot - half, cy, linePaint);
        }
        for (int i = 0; i < n; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2;
            Drawable icon = iconFor(i);
            if (icon != null) {
                icon.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
                icon.draw(canvas);
            } else {
                linePaint.setColor(steps.get(i).getState() == StepBean.STEP_COMPLETED ? completedLineColor : uncompletedLineColor);
                canvas.drawCircle(cx, cy, half / 2, linePaint);
            }
            StepBean step = steps.get(i);
            if (step.getName() != null && !step.getName().isEmpty()) {
                textPaint.setColor(step.getState() == StepBean.STEP_COMPLETED ? completedTextColor : uncompletedTextColor);
                canvas.drawText(step.getName(), cx, cy + half - textPaint.ascent() + half / 2, textPaint);
            }
        }
    }
}
