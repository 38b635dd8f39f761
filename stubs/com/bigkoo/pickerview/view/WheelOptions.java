// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, a modified copy): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the first three WheelViews found inside a view as up to three option columns. With
 * linkage the second column lists the children of the first column's current item, and the third
 * those of the second; without it they list the first child list.
 */
public class WheelOptions<T> {

    private final WheelView[] wheels = new WheelView[3];
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private boolean linkage;
    private OnChangeListener changeListener;

    /**
     * Takes the first three WheelViews met in a depth-first walk of the view, in that order, where
     * the library looks its wheels up by the ids options1 to options3.
     */
    public WheelOptions(View view) {
        List<WheelView> found = new ArrayList<>();
        collect(view, found);
        for (int i = 0; i < wheels.length && i < found.size(); i++) {
            wheels[i] = found.get(i);
        }
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            if (wheels[i] != null) {
                wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (linkage) {
                            refill(column + 1, 0);
                        }
                        if (changeListener != null) {
                            int[] items = getCurrentItems();
                            changeListener.onChanged(items[0], items[1], items[2]);
                        }
                    }
                });
            }
        }
    }

    private static void collect(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2,
                          List<? extends List<? extends List<T>>> options3, boolean linkage) {
        this.items2 = options2;
        this.items3 = options3;
        this.linkage = linkage;
        if (wheels[0] != null) {
            wheels[0].setItems(options1);
            wheels[0].setCurrentItem(0);
        }
        refill(1, 0);
    }

    /** Gives the column its items for the current choice in the columns left of it, from column on. */
    private void refill(int column, int selection) {
        if (column > 2 || wheels[column] == null) {
            return;
        }
        List<?> data = null;
        int i1 = wheels[0] == null ? 0 : wheels[0].getCurrentItem();
        int i2 = wheels[1] == null ? 0 : wheels[1].getCurrentItem();
        if (column == 1 && items2 != null && !items2.isEmpty()) {
            data = items2.get(linkage ? Math.min(i1, items2.size() - 1) : 0);
        } else if (column == 2 && items3 != null && !items3.isEmpty()) {
            List<? extends List<T>> level = items3.get(linkage ? Math.min(i1, items3.size() - 1) : 0);
            data = level.isEmpty() ? null : level.get(linkage ? Math.min(i2, level.size() - 1) : 0);
        }
        wheels[column].setVisibility(data == null ? View.GONE : View.VISIBLE);
        wheels[column].setItems(data);
        wheels[column].setCurrentItem(selection);
        refill(column + 1, 0);
    }

    public void setLabels(String label1, String label2, String label3) {
        String[] labels = {label1, label2, label3};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null && labels[i] != null) {
                wheels[i].setLabel(labels[i]);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setCyclic(cyclic);
            }
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        if (wheels[0] != null) {
            wheels[0].setCurrentItem(option1);
        }
        refill(1, option2);
        if (wheels[2] != null && wheels[2].getVisibility() == View.VISIBLE) {
            wheels[2].setCurrentItem(option3);
        }
    }

    public int[] getCurrentItems() {
        int[] items = new int[3];
        for (int i = 0; i < wheels.length; i++) {
            items[i] = wheels[i] == null ? 0 : wheels[i].getCurrentItem();
        }
        return items;
    }

    /** Hears every change of a column made by the user. */
    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    public interface OnChangeListener {
        void onChanged(int option1, int option2, int option3);
    }
}
