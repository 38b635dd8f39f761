package com.talveno.haoshuimian.view.autoflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout filled from a FlowAdapter. Tapping a chip toggles its checked (selected) state;
 * getCheckedViews returns the checked chips in layout order.
 */
public class AutoFlowLayout<T> extends FlowLayout {

    private FlowAdapter<T> adapter;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                }
            });
            addView(view);
        }
    }

    public FlowAdapter<T> getAdapter() {
        return adapter;
    }

    public List<View> getCheckedViews() {
        List<View> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                checked.add(child);
            }
        }
        return checked;
    }
}
