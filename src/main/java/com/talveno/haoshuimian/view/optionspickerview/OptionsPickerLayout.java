/*
 * Hosts three wheel views inflated from a layout and passes picker data, labels, cyclic scrolling
 * and selection on to a WheelOptions built around this layout. The constructor must inflate and
 * bind before WheelOptions is created. The setters pad short varargs to three entries so one- and
 * two-level pickers reuse the three-argument calls. Only the three-level setPicker also keeps the
 * lists in fields.
 */
package com.talveno.haoshuimian.view.optionspickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;

public class OptionsPickerLayout extends FrameLayout {
    private static final String TAG = "OptionsPickerLayout";
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;
    @BindView(R.id.options3)
    WheelView options3;
    @BindView(R.id.container)
    View container;

    private ArrayList<String> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private WheelOptions<String> wheelOptions;

    public OptionsPickerLayout(Context context) {
        this(context, null);
    }

    public OptionsPickerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching the inflated layout to this view lets ButterKnife.bind find the wheel ids in
        // this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.options_picker_layout, this, true);
        ButterKnife.bind(this);

        // Created only after inflation and binding, so the wheel views already exist in this
        // hierarchy.
        wheelOptions = new WheelOptions<>(this);
    }

    /**
     * Single-level picker: the second and third levels are passed as null and linkage is off.
     */
    public void setPicker(ArrayList<String> options1Items) {
        wheelOptions.setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        // Only this overload keeps the lists in fields; the other two pass theirs straight to
        // WheelOptions.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;

        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setLabels(String... labels) {
        // An empty call leaves any earlier labels unchanged.
        if (labels.length == 0) {
            // 无标题
            return;
        }

        // Pads missing labels with empty strings, e.g. ("kg") becomes {"kg", "", ""}. Labels past
        // the third are ignored.
        if (labels.length < 3) {
            String[] tempLabels = new String[]{"", "", ""};
            System.arraycopy(labels, 0, tempLabels, 0, labels.length);
            labels = tempLabels;
        }

        wheelOptions.setLabels(labels[0], labels[1], labels[2]);
    }

    public void setCyclic(boolean cyclic) {
        // 设置是否循环滚动
        wheelOptions.setCyclic(cyclic);
    }

    public void setSelectOptions(int... selectOptions) {
        if (selectOptions.length == 0) {
            // 无默认选中项
            return;
        }
        // Pads missing indexes with 0, e.g. (2) becomes {2, 0, 0}, so unspecified wheels select
        // their first item.
        if (selectOptions.length < 3) {
            int[] tempLabels = new int[3];
            System.arraycopy(selectOptions, 0, tempLabels, 0, selectOptions.length);
            selectOptions = tempLabels;
        }
        wheelOptions.setCurrentItems(selectOptions[0], selectOptions[1], selectOptions[2]);
    }

    /**
     * Reads the index from the array WheelOptions returns. An index outside that array throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getCurrentItemIndex(int dimensionIndex) {
        int[] indexes = wheelOptions.getCurrentItems();
        return indexes[dimensionIndex];
    }

    /**
     * Applied to all three wheels, whatever number of levels was given to setPicker.
     */
    public void setEmptyMiddleBg() {
        options1.setEmptyMiddleBg();
        options2.setEmptyMiddleBg();
        options3.setEmptyMiddleBg();
    }
}
