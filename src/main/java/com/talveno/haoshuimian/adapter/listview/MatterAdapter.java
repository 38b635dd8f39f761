/*
 * Feeds common-problem rows to a ListView through TextListAdapter, which inflates the row and sets
 * its text from each model's title; getView then shows or hides the row's separator.
 */
package com.talveno.haoshuimian.adapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MatterModel;

import java.util.List;

/**
 * Rows of the common-problem list: one question title per row, with a separator between rows.
 */
public class MatterAdapter extends TextListAdapter<MatterModel> {

    public MatterAdapter(List<MatterModel> models, Context context) {
        super(models, context, R.layout.item_custom_service_matter, R.id.tv_matter);
    }

    @Override
    protected String textOf(MatterModel model) {
        return model.title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        View sep = view.findViewById(R.id.sep);
        if (sep != null) {
            // Set both ways because rows are recycled. Only the last row hides it: with 4 rows,
            // position 3 hides it.
            sep.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return view;
    }
}
