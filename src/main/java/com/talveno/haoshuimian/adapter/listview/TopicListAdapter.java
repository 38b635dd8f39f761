package com.talveno.haoshuimian.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.TopicsModel;

import java.util.List;

/**
 * Topic picker rows: each shows the topic name as the server sends it (e.g. "#失眠#").
 */
public class TopicListAdapter extends BaseAdapter {

    private final List<TopicsModel> models;
    private final Context context;

    public TopicListAdapter(List<TopicsModel> models, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community_topic, parent, false);
        }
        TextView name = convertView.findViewById(R.id.item_community_topic_text);
        name.setText(models.get(position).name);
        return convertView;
    }
}
