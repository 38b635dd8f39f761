// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, a modified copy): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.ArrayList;
import java.util.List;

/** Up to three linked option wheels in a bottom sheet; confirm reports the chosen indexes. */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelOptions<T> wheelOptions;
    private final TextView timeText;
    private OnOptionsSelectListener selectListener;

    public OptionsPickerView(Context context) {
        super(context);
        timeText = new TextView(context);
        timeText.setGravity(Gravity.CENTER);
        timeText.setTextColor(0xFF2A2A2A);
        timeText.setVisibility(TextView.GONE);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(timeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 3; i++) {
            content.addView(new WheelView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheelOptions = new WheelOptions<>(content);
    }

    public void setPicker(ArrayList<T> options1Items) {
        wheelOptions.setPicker(options1Items, null, null, false);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(new ArrayList<>(options1Items));
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setLabels(String... labels) {
        String[] three = new String[3];
        System.arraycopy(labels, 0, three, 0, Math.min(3, labels.length));
        wheelOptions.setLabels(three[0], three[1], three[2]);
    }

    public void setSelectOptions(int... options) {
        int[] three = new int[3];
        System.arraycopy(options, 0, three, 0, Math.min(3, options.length));
        wheelOptions.setCurrentItems(three[0], three[1], three[2]);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    /** Shows or hides the text left of the wheels (see setTimeText). */
    public void showText(boolean show) {
        timeText.setVisibility(show ? TextView.VISIBLE : TextView.GONE);
    }

    public void setTimeText(String text) {
        timeText.setText(text);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        selectListener = listener;
    }

    public void setOnOptionsScrollListener(final OnOptionsScrollListener listener) {
        wheelOptions.setOnChangeListener(new WheelOptions.OnChangeListener() {
            @Override
            public void onChanged(int option1, int option2, int option3) {
                listener.onOptionsScroll(option1, option2, option3);
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (selectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            selectListener.onOptionsSelect(items[0], items[1], items[2]);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public interface OnOptionsScrollListener {
        void onOptionsScroll(int options1, int option2, int options3);
    }
}
