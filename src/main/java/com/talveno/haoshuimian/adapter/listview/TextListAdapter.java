package com.talveno.haoshuimian.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List rows showing one text per item, from a row layout and the id of its text view. The list
 * is kept by reference: the screen refills it and calls notifyDataSetChanged.
 */
abstract class TextListAdapter<T> extends BaseAdapter {

    private final List<T> models;
    private final Context context;
    private final int layoutRes;
    private final int textId;

    TextListAdapter(List<T> models, Context context, int layoutRes, int textId) {
        this.models = models;
        this.context = context;
        this.layoutRes = layoutRes;
        this.textId = textId;
    }

    protected abstract String textOf(T model);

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
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        TextView text = convertView.findViewById(textId);
        text.setText(textOf(models.get(position)));
        return convertView;
    }
}
