/*
 * Lists the questions in one common-problem category and opens a question's detail screen when a
 * row is tapped. init reads the category model from the intent, and initView sets the screen title
 * from it and attaches the adapter over models. initHttpData requests that category's questions by
 * typeid. A 200 reply replaces the whole list rather than appending to it, and each tap passes the
 * tapped question's problemid and title to MatterInfoActivity.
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
import com.talveno.haoshuimian.adapter.listview.MatterAdapter;
import com.talveno.haoshuimian.model.CommonProblemTypeModel;
import com.talveno.haoshuimian.model.MatterModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatterListActivity extends BaseActivity {

    /**
     * Intent key under which the launching screen must put a parcelable CommonProblemTypeModel.
     */
    public static final String EXTRA_PROBLEM_MODEL = "EXTRA_PROBLEM_MODEL";

    @BindView(R.id.matter_list)
    ListView matterList;


    private MatterAdapter matterAdapter;
    /**
     * Created with the field, so the adapter is given a real list. Replies refill this same list
     * in place.
     */
    private List<MatterModel> models = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Without this extra the model is null, and both initView and initHttpData dereference it.
        commonProblemTypeModel = (CommonProblemTypeModel) getIntent().getParcelableExtra(EXTRA_PROBLEM_MODEL);
    }

    private CommonProblemTypeModel commonProblemTypeModel;

    @Override
    protected void initView() {
        setMyTitle(commonProblemTypeModel.getTitle());
        matterAdapter = new MatterAdapter(models, this);
        matterList.setAdapter(matterAdapter);
        matterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MatterListActivity.this, MatterInfoActivity.class);
                // Both extras come from the tapped row's model, under the names that
                // MatterInfoActivity reads.
                intent.putExtra("problemid", models.get(i).problemid);
                intent.putExtra("title", models.get(i).title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("typeid", commonProblemTypeModel.getTypeid());
        httpUtils.request("https://api.sleepapp.example/v3/patient/Personal/commonProblem", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                if (responseCode.equals("200")) {
                    // The reply body itself is parsed as the array, with no field taken out first.
                    // clear followed by addAll replaces the earlier contents.
                    List<MatterModel> matterModels = JSONObject.parseArray(response, MatterModel.class);
                    models.clear();
                    models.addAll(matterModels);
                    matterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_matter_list;
    }
}
