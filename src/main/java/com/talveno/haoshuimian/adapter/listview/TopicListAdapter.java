package com.talveno.haoshuimian.adapter.listview;

import android.content.Context;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.TopicsModel;

import java.util.List;

/**
 * Topic picker rows: each shows the topic name as the server sends it (e.g. "#失眠#").
 */
public class TopicListAdapter extends TextListAdapter<TopicsModel> {

    public TopicListAdapter(List<TopicsModel> models, Context context) {
        super(models, context, R.layout.item_community_topic, R.id.item_community_topic_text);
    }

    @Override
    protected String textOf(TopicsModel model) {
        return model.name;
    }
}
