package com.talveno.haoshuimian.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MatterModel;

import java.util.List;

/**
 * Rows of the common-problem list: one question title per row. The list is kept by reference, so
 * the screen refills it and calls notifyDataSetChanged.
 */
public class MatterAdapter extends BaseAdapter {

    private final List<MatterModel> models;
    private final Context context;

    public MatterAdapter(List<MatterModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_service_matter, parent, false);
        }
        TextView tvMatter = convertView.findViewById(R.id.tv_matter);
        tvMatter.setText(models.get(position).title);
        // The separator is drawn between rows only.
        View sep = convertView.findViewById(R.id.sep);
        if (sep != null) {
            sep.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }
}
