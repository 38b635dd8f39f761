// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, a modified copy): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** A year wheel and a month wheel in a bottom sheet; confirm reports the first day of that month. */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH
    }

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private int startYear = 1900;
    private int endYear = 2100;
    private OnTimeSelectListener listener;

    /**
     * The type is ignored and a year wheel and a month wheel are always built, where the library
     * picks its wheels from the type; here YEAR_MONTH is the only type.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        yearWheel = new WheelView(context);
        yearWheel.setLabel("年");
        monthWheel = new WheelView(context);
        monthWheel.setLabel("月");
        content.addView(yearWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(monthWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        monthWheel.setItems(months);
        setRange(startYear, endYear);
        setTime(new Date());
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = Math.max(startYear, endYear);
        List<Integer> years = new ArrayList<>();
        for (int y = this.startYear; y <= this.endYear; y++) {
            years.add(y);
        }
        yearWheel.setItems(years);
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        yearWheel.setCurrentItem(c.get(Calendar.YEAR) - startYear);
        monthWheel.setCurrentItem(c.get(Calendar.MONTH));
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
            listener.onTimeSelect(c.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
