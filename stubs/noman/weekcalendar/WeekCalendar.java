// Stand-in for WeekCalendar (noman.weekcalendar): only the members this app calls.
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

/**
 * One week, Sunday to Saturday: weekday names over day numbers, the selected day in a circle.
 * Tapping a day selects it and tells the listener; a horizontal swipe of a quarter of the width
 * shows the previous or next week. Dates set from code do not call the listener.
 */
public class WeekCalendar extends View {

    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DateTime weekStart;
    private DateTime selected;
    private float downX;
    private OnDateClickListener listener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        circle.setColor(0xFF5B4FE0);
        setSelectedDate(DateTime.now());
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public void setStartDate(DateTime startDate) {
        setSelectedDate(startDate);
    }

    /** Selects the day and shows its week. */
    public void setSelectedDate(DateTime date) {
        selected = date.withTimeAtStartOfDay();
        weekStart = selected.minusDays(selected.getDayOfWeek() % 7);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (64 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float h = getHeight();
        float shift = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            DateTime day = weekStart.plusDays(i);
            float cx = cell * i + cell / 2;
            paint.setColor(0xFF666666);
            canvas.drawText(NAMES[i], cx, h / 4 + shift, paint);
            boolean isSelected = day.equals(selected);
            if (isSelected) {
                canvas.drawCircle(cx, h * 3 / 4, Math.min(cell, h / 2) * 0.4f, circle);
            }
            paint.setColor(isSelected ? Color.WHITE : 0xFF333333);
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, h * 3 / 4 + shift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A lift more than a quarter of the width from the press jumps a whole week with no
            // scrolling (300 px left on a 1000 px view shows the next week); the WeekCalendar
            // library pages weeks with a ViewPager instead.
            if (Math.abs(dx) > getWidth() / 4f) {
                weekStart = weekStart.plusWeeks(dx < 0 ? 1 : -1);
                invalidate();
            } else {
                int index = Math.max(0, Math.min(6, (int) (event.getX() / (getWidth() / 7f))));
                selected = weekStart.plusDays(index);
                invalidate();
                if (listener != null) {
                    listener.onDateClick(selected);
                }
            }
        }
        return true;
    }
}
