// Stand-in for CalendarView (com.haibin:calendarview): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month grid: a title row (tap its left or right end for the previous or next month), a row of
 * weekday names and the days in weeks starting on Sunday. The selected day is drawn in a circle.
 * Tapping a day selects it and tells the listener (isClick true); scrollToCalendar and
 * scrollToCurrent select a day and tell the listener with isClick false.
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        mark.setColor(0xFF5B4FE0);
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * This stub ignores smoothScroll and jumps straight to the month of the day, while the library
     * animates the change of month when smoothScroll is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(new Calendar(year, month, day), false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), smoothScroll);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(day, isClick);
        }
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c;
    }

    private float rowHeight() {
        return getHeight() / 8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (8 * 36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float row = rowHeight();
        float shift = -(text.descent() + text.ascent()) / 2;
        text.setColor(0xFF333333);
        canvas.drawText("‹", cell / 2, row / 2 + shift, text);
        canvas.drawText(shownYear + "年" + shownMonth + "月", getWidth() / 2f, row / 2 + shift, text);
        canvas.drawText("›", getWidth() - cell / 2, row / 2 + shift, text);
        text.setColor(0xFF666666);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, row * 1.5f + shift, text);
        }
        java.util.Calendar c = firstOfMonth();
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int pos = lead + d - 1;
            float x = cell * (pos % 7) + cell / 2;
            float y = row * (2 + pos / 7) + row / 2;
            boolean isSelected = selected.getYear() == shownYear && selected.getMonth() == shownMonth && selected.getDay() == d;
            if (isSelected) {
                canvas.drawCircle(x, y, Math.min(cell, row) * 0.4f, mark);
            }
            text.setColor(isSelected ? Color.WHITE : 0xFF333333);
            canvas.drawText(String.valueOf(d), x, y + shift, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float cell = getWidth() / 7f;
        int rowIndex = (int) (event.getY() / rowHeight());
        int column = Math.min(6, (int) (event.getX() / cell));
        if (rowIndex == 0) {
            if (column == 0 || column == 6) {
                java.util.Calendar c = firstOfMonth();
                c.add(java.util.Calendar.MONTH, column == 0 ? -1 : 1);
                shownYear = c.get(java.util.Calendar.YEAR);
                shownMonth = c.get(java.util.Calendar.MONTH) + 1;
                invalidate();
            }
        } else if (rowIndex >= 2) {
            java.util.Calendar c = firstOfMonth();
            int day = (rowIndex - 2) * 7 + column - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
            if (day >= 1 && day <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                select(new Calendar(shownYear, shownMonth, day), true);
            }
        }
        return true;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so nothing here ever calls this method; the library calls
         * it when a day outside the range set on the view is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
