/*
 * Loads topic types from the server into a list and returns the tapped topic to the caller as a
 * result. initView installs the adapter over models and sets a click handler. initHttpData, which
 * refreshView also reruns, fills models for display and a parallel data list of TopicModel
 * objects. A tap sends back the TopicModel at the same position under the DATA key and closes the
 * screen, so both lists must keep the same length and order.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.listview.TopicListAdapter;
import com.talveno.haoshuimian.model.TopicsModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.shuyu.textutillib.model.TopicModel;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicListActivity extends BaseActivity {
    /**
     * Extra key under which the chosen TopicModel is returned to the caller.
     */
    public static final String DATA = "data";
    @BindView(R.id.user_list)
    ListView userList;
    private TopicListAdapter adapter;
    /**
     * Result objects handed back on tap; index i here matches index i in models.
     */
    private List<TopicModel> data = new ArrayList<>();
    /**
     * Rows shown by the adapter, filled from the parsed response.
     */
    private List<TopicsModel> models = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        goneAllView();
        setMyTitle("话题列表");
        adapter = new TopicListAdapter(models,this);
        userList.setAdapter(adapter);
        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes data, not models. The cast requires TopicModel to implement
                // Serializable, or a ClassCastException is thrown.
                intent.putExtra(DATA,(Serializable) data.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh repeats the whole request, which rebuilds both lists.
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        String url = "https://service.sleepclinic.example/v3/patient/Discovery/topicType";
        HttpUtils httpUtils = new HttpUtils(TopicListActivity.this);
        httpUtils.setBaseActivity(this);
        httpUtils.request(url, new HashMap<String, String>(), new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String message, String code, String data) {
                // Only code "200" updates the lists; any other code leaves the current rows in
                // place.
                if (code.equals("200")) {
                    List<TopicsModel> topicsModels = JSONObject.parseArray(data, TopicsModel.class);
                    // Both lists are emptied before refilling, so a repeated request does not
                    // append duplicates.
                    models.clear();
                    TopicListActivity.this.data.clear();
                    models.addAll(topicsModels);

                    for (int i = 0; i < models.size(); i++) {
                        String topicsName = models.get(i).name;
                        TopicModel model = new TopicModel();
                        // Drops the first and last characters of the name; for example, "#sleep#"
                        // (7 characters) becomes "sleep". A name needs at least two characters for
                        // substring(1, length-1) to succeed.
                        model.setTopicName(topicsName.substring(1, topicsName.length()-1));
                        // The topic id is just the list index as a string ("0", "1", ...), so ids
                        // only hold meaning within this response.
                        model.setTopicId(i+"");
                        TopicListActivity.this.data.add(model);
                    }
                    // The adapter reads models, so one notify after both lists are rebuilt
                    // refreshes the visible rows.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_topic_list;
    }
}
