/*
 * Lists common problem categories fetched from the server and opens a detail list for the one
 * tapped. initView builds an empty adapter and initHttpData fills it once the response arrives.
 * The activity itself is the adapter's click listener and passes the tapped model on to
 * MatterListActivity.
 */
package com.talveno.haoshuimian.modules.community;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.MatterListActivity;
import com.talveno.haoshuimian.adapter.recyclerview.CommonProblemTypeAdapter;
import com.talveno.haoshuimian.model.CommonProblemTypeModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonProblemTypeActivity extends BaseActivity
        implements CommonProblemTypeAdapter.OnItemClickListener {
    private static final String TAG = "CommonProblemTypeActivity";
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CommonProblemTypeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_common_problem_type;
    }

    @Override
    protected void initView() {
        setMyTitle("常见问题");
        // Starts with null data; rows appear only after the request below succeeds and hands the
        // parsed list to the adapter.
        adapter = new CommonProblemTypeAdapter(this, null);
        adapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected void initHttpData() {
        HttpUtils request = new HttpUtils(this);
        request.setBaseActivity(this);
        Map<String, String> map = new HashMap<>();
        // Registers CommonProblemTypeModel as the item class, so the response reaches onSucceed as
        // a typed list instead of a raw string.
        request.setFastParseJsonType(2, CommonProblemTypeModel.class);
        // Sends an empty parameter map; onFailed does nothing, so on failure the empty list stays
        // as it is.
        request.request("https://service.app.example/v3/patient/Personal/commonProblemType", map
                , new Callback<List<CommonProblemTypeModel>>() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(String s, String s1, List<CommonProblemTypeModel> commonProblemTypeModels) {
                        // Replaces the adapter's data with the parsed categories.
                        adapter.setProblemTypeModels(commonProblemTypeModels);

                    }

                    @Override
                    public void onFinish(int what) {

                    }

                    @Override
                    public void onFailed(int what, Response response) {

                    }
                });
    }

    @Override
    public void onItemClick(CommonProblemTypeModel problemTypeModel, int position) {

        Intent intent=new Intent(this,MatterListActivity.class);
        // The receiving screen must read the model under this exact key; putExtra accepts it only
        // because the model type is Serializable or Parcelable.
        intent.putExtra("EXTRA_PROBLEM_MODEL",problemTypeModel);
        startActivity(intent);
    }
}
